/*
 * Shows a modal confirmation dialog whose title, message and confirm label are chosen by a type
 * and status pair, and reports a confirm tap back to a callback. newInstance stores the context
 * and callback. showDialog builds and shows a fresh Dialog and tags the confirm button with a
 * DialogChoice. onClick dismisses the dialog and, for confirm only, passes that tag to the
 * callback. showDialog must run before any tap can reach onClick, because the buttons only get
 * their listener there.
 */
package com.hb.wmgct.ui.question.real;

import android.app.Dialog;
import android.content.Context;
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
 * 按类型和状态显示提示内容的选择对话框
 *
 */

public class ButtonDialog implements View.OnClickListener {

	private Context context;

	private View dialogView;

	private Dialog dialog;

	/**
	 * Receives the DialogChoice on confirm; onClick calls it without a null check, so newInstance
	 * needs a non-null listener.
	 */
	private OnButtonClickListener listener;

	private ButtonDialog() {

	}

	/**
	 * Returns a new object on every call.
	 */
	public static ButtonDialog newInstance(Context ctx,
			OnButtonClickListener myListener) {
		ButtonDialog created = new ButtonDialog();
		created.listener = myListener;
		created.context = ctx;
		return created;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle_button:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		case R.id.confirm_button:
			// The tag was set in showDialog, so it carries the type and status the dialog was
			// opened with.
			DialogChoice dial = (DialogChoice) v.getTag();
			if (dialog != null && dialog.isShowing()) {
				// Dismissal happens before the callback runs, so the callback sees the dialog
				// already closed.
				dialog.dismiss();
			}
			listener.onButtonClick(dial);
			break;
		default:

			break;
		}
	}

	/**
	 * @param type 类型(1或2)
	 * @param status 状态(0,1,2)
	 * @param question_num 题号
	 */
	public void showDialog(int type, int status, String question_num) {
		// Each call inflates a new view and creates a new Dialog, replacing the ones held in the
		// fields.
		dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_selector_layout, null);
		TextView title_tv = (TextView) dialogView
				.findViewById(R.id.dialogtitle_tv);
		TextView content_tv = (TextView) dialogView
				.findViewById(R.id.dialogcontent_tv);
		Button cancle_button = (Button) dialogView
				.findViewById(R.id.cancle_button);
		Button confirm_button = (Button) dialogView
				.findViewById(R.id.confirm_button);

		dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setContentView(dialogView);

		dialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = dialog.getWindow();
		// The cast requires the context to be a BaseFragmentActivity; any other Context throws
		// ClassCastException here.
		int width = ((BaseFragmentActivity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		WindowManager.LayoutParams windowparams = dialogWindow
				.getAttributes();
		// The window is the screen width less 90 dp; for example, on a 1080 px wide screen where
		// dip2px gives 270 px for 90 dp, the dialog is 810 px wide.
		windowparams.width = width - DensityUtil.dip2px(context, 90.0F);
		windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(windowparams);
		dialog.show();

		// The choice is attached to the confirm button so onClick can return it without extra
		// fields.
		DialogChoice temp = new DialogChoice();
		temp.setType(type);
		temp.setStatus(status);
		confirm_button.setTag(temp);

		// Types 1 and 2 differ only in the title for status 0 and 1 and in the confirm label for
		// status 2. Status 0 fills there_is_last_question with question_num, and statuses 1 and 2
		// fill there_is_next_question. Any other type or status leaves the layout's own texts and
		// visibility.
		switch (type) {
		case 1:
			switch (status) {
			case 0:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.already_first)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_last_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.affirm));
				break;
			case 1:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.submit_tips)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_next_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.submit_question));
				
				break;
			case 2:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.finish_all)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_next_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.re_edit_review));
				
				break;
			default:

				break;
			}
			break;
		case 2:
			switch (status) {
			case 0:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.unknown_last)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_last_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.affirm));
				break;
			case 1:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.unknown_next)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_next_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.submit_question));
				break;
			case 2:
				title_tv.setText(Html.fromHtml(context
						.getString(R.string.finish_all)));
				content_tv.setVisibility(View.VISIBLE);
				content_tv.setText(context
						.getString(R.string.there_is_next_question,
								question_num));
				confirm_button.setText(context
						.getString(R.string.close_dialog));
				break;
			default:

				break;
			}

			break;
		default:

			break;
		}
		// Listeners are attached last, after the texts are set and the dialog is already visible.
		cancle_button.setOnClickListener(this);
		confirm_button.setOnClickListener(this);
	}
}
