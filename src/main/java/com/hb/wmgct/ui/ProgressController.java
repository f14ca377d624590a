/*
 * Shows and hides progress dialogs for one activity, keeping a non-blocking dialog and a blocking
 * dialog apart. Each lock call adds to its counter and shows a fresh dialog in place of the old
 * one. Each unlock call takes one off the counter and dismisses that dialog only when the counter
 * reaches zero, so overlapping loads share one visible spinner. Callers pair lockLoadData with
 * unLockLoadData and lockLoadData_Block with unLockLoadData_Block.
 */
package com.hb.wmgct.ui;

import android.app.Activity;

public class ProgressController
{

    /**
     * Package-visible because ProgressKeyListener decrements it when the back key dismisses the
     * non-blocking dialog; that can drive it negative, which lockLoadData clamps.
     */
    int lockCount = 0;
    private int blockLockCount = 0;
    /**
     * Blocking and non-blocking dialogs are tracked separately, so each kind can be shown and
     * dismissed without touching the other.
     */
    private ProgressDialog blockingProgressDialog;
    private Activity activity;
    private ProgressDialog progressDialog;

    public ProgressController(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * 显示进度条
     * 
     * @param message 显示文字
     * @param isBlocking 是否阻塞屏幕交互
     */
    protected void showProgress(String message, boolean isBlocking)
    {
        // 设置进度条内容
        if (!activity.isFinishing())
        {
            // An existing dialog of the same kind is dismissed and replaced, never reused, so the
            // newest message is the one shown.
            if (isBlocking)
            {
                if (blockingProgressDialog != null
                        && !activity.isFinishing())
                {
                    blockingProgressDialog.dismiss();
                    blockingProgressDialog = null;
                }
                blockingProgressDialog = new ProgressDialog(this,
                        activity);
                blockingProgressDialog.setMessage(message);
                // The blocking dialog cannot be cancelled; only unLockLoadData_Block removes it.
                blockingProgressDialog.setCancelable(false);
                blockingProgressDialog.show();
            }
            else
            {
                if (progressDialog != null && !activity.isFinishing())
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(this, activity);
                progressDialog.setMessage(message);
                // The non-blocking dialog can be cancelled, and its back-key listener keeps
                // lockCount in step.
                progressDialog.setCancelable(true);
                progressDialog
                        .setOnKeyListener(new ProgressKeyListener(this));
                // Any exception from show is swallowed, so a failed show does not stop the
                // caller's load.
                try
                {

                    if (progressDialog != null)
                    {
                        progressDialog.show();
                    }
                }
                catch (Exception e)
                {
                }

            }
        }
    }

    /**
     * 隐藏进度条
     */

    public void dismissProgress(boolean isBlocking)
    {
        // 1>阻塞式
        if (isBlocking)
        {
            // A dialog is left alone while the activity is finishing.
            if (blockingProgressDialog != null && !activity.isFinishing())
            {
                blockingProgressDialog.dismiss();
                blockingProgressDialog = null;
            }
        }
        // 2>非阻塞
        else
        {
            if (progressDialog != null && !activity.isFinishing())
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    public void lockLoadData(String message)
    {
        // Clamping undoes the drift left by back-key dismissals, so the next lock counts from 1.
        if (lockCount < 0)
            lockCount = 0;

        ++lockCount;
        showProgress(message, false);
    }

    /**
     * 始终在UI线程调用方法
     * 
     * @param message
     */
    public void lockLoadData_Block(String message)
    {
        if (blockLockCount < 0)
            blockLockCount = 0;

        ++blockLockCount;
        showProgress(message, true);
    }

    public void unLockLoadData()
    {
        // Example: two locks make the count 2; the first unlock leaves 1 and the dialog stays, and
        // the second unlock reaches 0 and dismisses it.
        if (lockCount > 0)
        {
            --lockCount;

            if (lockCount == 0)
                dismissProgress(false);
        }
        else
            dismissProgress(false);
    }

    public void unLockLoadData_Block()
    {
        if (blockLockCount > 0)
        {
            --blockLockCount;

            if (blockLockCount == 0)
                dismissProgress(true);
        }
        else
            dismissProgress(true);
    }
}
