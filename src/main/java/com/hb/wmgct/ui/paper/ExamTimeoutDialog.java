/*
 * Shows the exam time-out notice. The notice closes itself three seconds after showDialog() and
 * then reports onButtonClick(1, true) to the hosting activity. One shared object is kept in a
 * static field: newInstance reuses it and rebinds its context and listener. dismissAndNotify
 * clears that field, so the next request builds a fresh object with its own handler. Closing goes
 * from a posted ExamTimeoutDismissTask to ExamTimeoutDialogHandler, which calls dismissAndNotify.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;

/**
 * 考试超时弹框
 */
public class ExamTimeoutDialog implements View.OnClickListener{

    /**
     * The context and listener belong to the instance and are replaced on every newInstance call.
     */
    private Context context;
    private View view;
    private ButtonClickListener listener;
    /**
     * Shared across calls until dismissAndNotify clears it; it holds the context from the last
     * newInstance call.
     */
    private static ExamTimeoutDialog instance;
    private Dialog dialog;

    ExamTimeoutDismissTask dismissTask;
    Handler handler = new ExamTimeoutDialogHandler(this);

    private ExamTimeoutDialog() {
    }

    /**
     * The context must implement ButtonClickListener, or the cast throws ClassCastException.
     */
    public static ExamTimeoutDialog newInstance(Context context) {
    	// The cast runs before the shared object is touched, so a context that is not a
    	// ButtonClickListener leaves the shared object as it was.
    	ButtonClickListener buttonListener = (ButtonClickListener) context;
        if (instance == null) {
            instance = new ExamTimeoutDialog();
        }
        instance.listener = buttonListener;
        instance.context = context;
        return instance;
    }

    @Override
	public void onClick(View v) {

    }

    public void showDialog() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_exam_timeout, null);
        final TextView dialogContent = (TextView)view.findViewById(R.id.dialog_content);
        final ImageView imageView = (ImageView)view.findViewById(R.id.iv_close_dialog);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // As in the submit dialog, the context must be a BaseFragmentActivity, and the width is
        // the display width minus DensityUtil.dip2px(context, 90).
        int width = ((BaseFragmentActivity)context).getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width - DensityUtil.dip2px(context, 45*2);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

		Resources resource = context.getResources();
		dialogContent.setText(Html.fromHtml(resource.getString(R.string.tip_exam_time_out1)));
		imageView.setOnClickListener(this);
        this.dismissTask = new ExamTimeoutDismissTask(this);
		// 3 * 1000 = 3000 ms later the task messages the handler, which calls dismissAndNotify.
		handler.postDelayed(this.dismissTask, 3 * 1000);
    }

    final void dismissAndNotify() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clears the shared field only if it still holds this object; the listener is notified
        // whether or not the dialog was still showing.
        if (instance == this) {
            instance = null;
        }
    	listener.onButtonClick(1, true);
	}
}
