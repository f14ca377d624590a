/*
 * Wraps a transparent-themed KeyInterceptDialog whose cancel-on-back and cancel-on-outside-touch
 * both follow touchOut. showDialog stores the listener, shows the dialog, sets its layout and
 * hands the window to the listener. The same stored listener later receives back-key presses
 * through KeyInterceptDialog.
 */
package com.hb.wmgct.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.BaseFragmentActivity;

public class DialogWrapper {

    private Dialog dialog = null;
    private Context context = null;
    DialogWindowListener listener;

    @SuppressWarnings("deprecation")
    public DialogWrapper(Context context, Boolean touchOut) {
        super();
          this.context = context;
          dialog = new KeyInterceptDialog(this,this.context,R.style.Theme_Dialog_Transparent);
          dialog.setCancelable(touchOut);
          dialog.setCanceledOnTouchOutside(touchOut);
    }

    /**
	 * 关闭对话框
	 */
	@SuppressWarnings("deprecation")
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();

		}
	}

    public void showDialog(int resid,DialogWindowListener l) {
        if(dialog==null && resid==0){
            return;
        }
        // A dialog is not shown while either kind of host activity is finishing.
        if (context instanceof BaseFragmentActivity) {
            if (((BaseFragmentActivity) context).isFinishing()) {
                return;
            }
        }
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
        }
        // The listener is stored before showing, so that back presses on this dialog reach it.
        listener = l;
        dialog.show();
        dialog.setContentView(resid);
        Window mOutView = dialog.getWindow();
        if(listener!=null){
            listener.showWindowDetail(mOutView);
        }

    }
}
