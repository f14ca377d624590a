/*
 * Runnable, posted after a ProgressDialog is shown, that sizes the dialog's window to the measured
 * width and height of the dialog's content view.
 */
package com.hb.wmgct.ui;

import android.view.Window;
import android.view.WindowManager;

class DialogSizeAdjuster implements Runnable
{
  final ProgressDialog dialog;


  DialogSizeAdjuster(ProgressDialog dialog)
  {
    this.dialog = dialog;
  }


  @Override
  public void run()
  {
    Window w = this.dialog.getWindow();
    WindowManager.LayoutParams lp = w.getAttributes();
    lp.width = this.dialog.contentView.getMeasuredWidth();
    lp.height = this.dialog.contentView.getMeasuredHeight();
    w.setAttributes(lp);
  }
}
