/*
 * Builds and shows the exam pop-ups. One is a notice that closes itself three seconds after
 * showDialog(). The other is a result dialog whose right button reports the pass flag to the
 * hosting activity. newInstance binds a fresh object to a context that must also be a
 * ButtonClickListener, and each showDialog call inflates a new view and Dialog. The self-close
 * goes from a posted ExamSubmitDialogDismissTask to ExamSubmitDialogHandler, which dismisses the
 * dialog. The handler is built along with the object, so both must be created on a thread that has
 * a Looper.
 */
package com.hb.wmgct.ui.paper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;

/**
 * 考试剩余30分钟提示及提交考试结果的dialog
 * 
 */
public class ExamSubmitDialog implements View.OnClickListener{

    /**
     * The context and listener belong to each instance, so every newInstance call creates a new
     * dialog with its own context and listener.
     */
    private Context context;
    /**
     * Receives onButtonClick(0, passed) from the right button; it is the same object as context.
     */
    private ButtonClickListener listener;
    Dialog dialog;
    private View dialogView;
    /**
     * Set only by the scoring showDialog, so it stays false for the timed notice.
     */
    private boolean passed;

    /**
     * Replaced on each showDialog() call; when the handler runs, it removes callbacks for
     * whichever task is stored here then.
     */
    ExamSubmitDialogDismissTask dismissTask;
    /**
     * Created during construction, so the handler binds to the constructing thread's Looper and
     * every posted dismiss runs on that thread.
     */
    Handler handler = new ExamSubmitDialogHandler(this);

    private ExamSubmitDialog() {
    }

    /**
     * The context must implement ButtonClickListener, or the cast throws ClassCastException.
     */
    public static ExamSubmitDialog newInstance(Context context) {
        // Each call creates a new instance bound to the given context.
        ExamSubmitDialog instance = new ExamSubmitDialog();
    	// The cast runs before any dialog is built, so a context that is not a ButtonClickListener
    	// fails here with ClassCastException.
    	instance.listener = (ButtonClickListener) context;
    	instance.context = context;
        return instance;
    }

    @Override
    public void onClick(View v) {
        // Only the result dialog wires the right button; the timed notice hides it and listens on
        // the left button alone.
        switch (v.getId()) {
            case R.id.dialog_button_right:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed first, then the listener is called with code 0 and the
                // stored pass flag.
                listener.onButtonClick(0, passed);
                break;
            case R.id.dialog_button_left:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;

            default:
                break;
        }

    }

    public void showDialog() {
        // Each call inflates a new view and replaces the dialog field, so onClick and the dismiss
        // handler act on the most recent dialog.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_submit_exam, null);
        final TextView dialogMsg = (TextView) dialogView.findViewById(R.id.dialog_content);
        final Button dialogLeft = (Button) dialogView.findViewById(R.id.dialog_button_left);
        final Button dialogRight = (Button) dialogView.findViewById(R.id.dialog_button_right);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.show();
		Resources resource = context.getResources();
		dialogMsg.setText(Html.fromHtml(resource.getString(R.string.tip_exam_time_30)));
		dialogLeft.setText(resource.getString(R.string.i_get));
		// Only the left button is shown and wired here, so tapping it just dismisses the notice.
		dialogRight.setVisibility(View.GONE);
        dialogLeft.setOnClickListener(this);
        // The notice closes itself 3 * 1000 = 3000 ms later through the task and the handler
        // message; the handler checks isShowing, so a notice already closed by its button is not
        // dismissed again.
        this.dismissTask = new ExamSubmitDialogDismissTask(this);
		handler.postDelayed(this.dismissTask, 3 * 1000);
    }

    public void showDialog(boolean flag,int score,int paperTotalScore) {
    	// Stored for onClick, which passes it to the listener when the right button is tapped.
    	this.passed = flag;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_submit_exam, null);
        final TextView score_even = (TextView) dialogView.findViewById(R.id.score_even);
        final TextView dialogMsg = (TextView) dialogView.findViewById(R.id.dialog_content);
        final Button dialogLeft = (Button) dialogView.findViewById(R.id.dialog_button_left);
        final Button dialogRight = (Button) dialogView.findViewById(R.id.dialog_button_right);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // The context must also be a BaseFragmentActivity for this cast; the width is the display
        // width minus DensityUtil.dip2px(context, 90). For example, if that call returns 270 on a
        // 1080-pixel display, the dialog is 810 pixels wide.
        int width = ((BaseFragmentActivity)context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width - DensityUtil.dip2px(context, 45*2);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the changed width and height to the window before show().
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

		Resources resource = context.getResources();
		String content = "";
		String bottomText = "";
		// Both branches choose the score text the same way; only the bottom line differs, continue
		// when passed and retry when not.
		if (flag) {
			// A total of 0 falls back to the score-only string: score 85 with total 100 formats
			// both numbers, while score 85 with total 0 formats only 85.
			if (paperTotalScore != 0) {
				content = resource.getString(R.string.tip_submit_fill_score, score, paperTotalScore);
			}else{
				content = resource.getString(R.string.tip_submit_exam_score, score);
			}
			bottomText = resource.getString(R.string.tip_submit_exam_continue);
		}else{
			if (paperTotalScore != 0) {
				content = resource.getString(R.string.tip_submit_fill_score, score, paperTotalScore);
			}else{
				content = resource.getString(R.string.tip_submit_exam_score, score);
			}
			bottomText = resource.getString(R.string.tip_submit_exam_retry);
		}
		score_even.setText(Html.fromHtml(content));
		dialogMsg.setText(Html.fromHtml(bottomText));
        dialogLeft.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
	}

}
