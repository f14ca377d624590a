/*
 * Builds and shows Android dialogs from the app's layouts. createDialog wraps any view and places
 * the window by a numeric position code. The confirm helpers inflate dialog_layout and fill its
 * text and button labels. They attach one listener to both buttons, which forwards to a
 * ConfirmDialogCallback with 0 for confirm and 1 for cancel. Their int overloads only resolve
 * string resources and delegate. The loading dialog is the only one returned without being shown.
 */
package com.hb.wmgct.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.ui.videoplayer.VideoPlayerDefaultControlView;
import com.hb.wmgct.R;

/**
 * dialog工具类
 */
public class DialogHelper {

	/**
	 * Shows v in a dialog of the given theme and returns it already showing. context must be an
	 * Activity, because it is cast to one to read the display size. animations 0 keeps the theme's
	 * window animation. position 1 spans the width at the bottom, and 2 sits at the right with its
	 * height taken from the second value of DensityUtil.getScreenPixels. 3 wraps content in the
	 * middle, and any other value keeps the theme's attributes.
	 */
	public static Dialog createDialog(Context context, View v, int theme, int animations, int position) {
		Dialog dialog = new Dialog(context, theme);
		dialog.setContentView(v);
		Window dialogWindow = dialog.getWindow();

		int widthPixels = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		int heightPixels = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		int[] screenPixels = DensityUtil.getScreenPixels(context);

		if (animations != 0) {
			dialogWindow.setWindowAnimations(animations);
		}

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		switch (position) {
		// 屏幕底部
		case 1:
			lp.x = 0;
			// y is the full display height, pushing the window toward the bottom edge; e.g. on a
			// 1920-pixel-high display y is 1920.
			lp.y = heightPixels;
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			break;

		// 屏幕右侧
		case 2:
			VideoPlayerDefaultControlView v1 = new VideoPlayerDefaultControlView(context);

			// Likewise x is the full display width, pushing the window toward the right edge.
			lp.x = widthPixels;
			lp.y = 0;
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = screenPixels[1];
			break;

		// 屏幕中间
		case 3:
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			break;

		default:
			break;
		}

		// Applies the edited attributes to the window before show().
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		return dialog;
	}

	/**
	 * Shows a title-and-message dialog and returns nothing, so the callback's dialog argument is
	 * the only handle on it. Neither button closes the dialog by itself; the callback must dismiss
	 * it, and with a null callback both buttons do nothing.
	 */
	public static void showConfirmDeleteCoursesDialog(Context context, String title, String content, String confirmText, String cancelText,
			ConfirmDialogCallback listener) {

		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		TextView titleView = (TextView) layout.findViewById(R.id.alertTitle);
		TextView contentView = (TextView) layout.findViewById(R.id.contentView);
		TextView customTitleView = (TextView) layout.findViewById(R.id.customTitle);
		Button confirm = (Button) layout.findViewById(R.id.confirmBtn);
		Button cancel = (Button) layout.findViewById(R.id.cancelBtn);

		// Here the title fills alertTitle and customTitle is hidden, the reverse of the String
		// showConfirmDialog, which puts its title into customTitle.
		customTitleView.setVisibility(View.GONE);
		titleView.setText(title);
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(content);
		confirm.setText(confirmText);
		cancel.setText(cancelText);

		Dialog dialog = new Dialog(context, R.style.transparent_dialog);
		// One listener serves both buttons and tells them apart by view id.
		DeleteCoursesClickListener buttonCallback = new DeleteCoursesClickListener(listener, dialog);
		confirm.setOnClickListener(buttonCallback);
		cancel.setOnClickListener(buttonCallback);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Resolves all four string resource ids, then delegates to the String overload; an unknown id
	 * makes getString throw Resources.NotFoundException.
	 */
	public static void showConfirmDialog(Context context, int title, int content, int confirmText, int cancelText,
			ConfirmDialogCallback listener) {

		Resources resources = context.getResources();
		String titleText = resources.getString(title);
		String contentText = resources.getString(content);
		String confirmText2 = resources.getString(confirmText);
		String cancelText2 = resources.getString(cancelText);
		showConfirmDialog(context, titleText, contentText, confirmText2, cancelText2, listener);

	}

	/**
	 * Resolves the title and button ids, then delegates to the custom-view overload.
	 */
	public static void showConfirmDialog(Context context, int title, View view, int confirmText, int cancelText, ConfirmDialogCallback listener) {

		Resources resources = context.getResources();
		String titleText = resources.getString(title);
		String confirmText2 = resources.getString(confirmText);
		String cancelText2 = resources.getString(cancelText);
		showConfirmDialog(context, titleText, view, confirmText2, cancelText2, listener);

	}

	/**
	 * Shows a confirm dialog with view placed inside customView. view must not already have a
	 * parent, or addView throws IllegalStateException. A null or empty title hides customTitle,
	 * and alertTitle is hidden in every case.
	 */
	public static void showConfirmDialog(Context context, String title, View view, String confirmText, String cancelText, ConfirmDialogCallback listener) {

		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		TextView titleView = (TextView) layout.findViewById(R.id.alertTitle);
		TextView customTitleView = (TextView) layout.findViewById(R.id.customTitle);
		Button confirm = (Button) layout.findViewById(R.id.confirmBtn);
		Button cancel = (Button) layout.findViewById(R.id.cancelBtn);

		if (title == null || "".equals(title)) {
			customTitleView.setVisibility(View.GONE);
		} else {
			customTitleView.setVisibility(View.VISIBLE);
			customTitleView.setText(title);
		}
		titleView.setVisibility(View.GONE);

		// Replaces any layout params of view so it fills the container's width and keeps its own
		// height.
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout customView = (RelativeLayout) layout.findViewById(R.id.customView);
		customView.addView(view);

		confirm.setText(confirmText);
		cancel.setText(cancelText);

		Dialog dialog = new Dialog(context, R.style.transparent_dialog);
		ViewDialogClickListener buttonCallback = new ViewDialogClickListener(listener, dialog);
		confirm.setOnClickListener(buttonCallback);
		cancel.setOnClickListener(buttonCallback);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);

		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Shows a text confirm dialog: a non-empty title goes into customTitle, and content is written
	 * into alertTitle, which serves as the message here.
	 */
	public static void showConfirmDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmDialogCallback listener) {

		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
		TextView titleView = (TextView) layout.findViewById(R.id.alertTitle);
		TextView customTitleView = (TextView) layout.findViewById(R.id.customTitle);
		Button confirm = (Button) layout.findViewById(R.id.confirmBtn);
		Button cancel = (Button) layout.findViewById(R.id.cancelBtn);

		if (title == null || "".equals(title)) {
			customTitleView.setVisibility(View.GONE);
		} else {
			customTitleView.setText(title);
			customTitleView.setVisibility(View.VISIBLE);
		}
		titleView.setText(content);
		confirm.setText(confirmText);
		cancel.setText(cancelText);

		Dialog dialog = new Dialog(context, R.style.transparent_dialog);
		TextDialogClickListener buttonCallback = new TextDialogClickListener(listener, dialog);
		confirm.setOnClickListener(buttonCallback);
		cancel.setOnClickListener(buttonCallback);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * @说明 正在登录.... 弹出的对话款
	 */
	public static Dialog showLoginingDialog(Context context, String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.login_disloagview, null);
		// 得到加载view
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
		// 提示文字
		TextView tipTextView = (TextView) view.findViewById(R.id.tv_login_disdlog);
		// 设置加载信息
		tipTextView.setText(msg);
		// 创建dialog
		Dialog loadingDialog = new Dialog(context);
		// 设置布局
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Returned unshown, so the caller must show and later dismiss it.
		return loadingDialog;

	}
}
