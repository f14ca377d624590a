/*
 * Progress dialog that shows a rotating spinner and a message from an inflated layout. show starts
 * the animation and then posts a DialogSizeAdjuster, so the window is resized to the content's
 * measured size after layout. dismiss stops the animation before closing. ProgressController
 * creates, configures and shows these dialogs.
 */
package com.hb.wmgct.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.hb.wmgct.R;

/**
 * 自定义的进度条对话框
 * 
 */
class ProgressDialog extends Dialog
{

    final ProgressController owner;
    /**
     * Package-visible so that DialogSizeAdjuster can read its measured size.
     */
    View contentView;
    private Animation showAnimation;
    private View animatedView;
    private TextView messageView;

    public ProgressDialog(ProgressController pc, Context context)
    {
        // The no-theme constructor uses the CustomizeProgressDialog style.
        this(pc, context, R.style.CustomizeProgressDialog);
    }

    public ProgressDialog(ProgressController pc, Context context, int theme)
    {
        super(context, theme);
        owner = pc;
        initView(context);
    }

    private void initView(Context context)
    {
        // 加载Layout
        contentView = LayoutInflater.from(context).inflate(
                R.layout.public_progress_dialog, null);
        animatedView = contentView.findViewById(R.id.progress_bar);
        messageView = (TextView)contentView.findViewById(R.id.progress_text);
        setContentView(contentView);
        // 加载动画
        showAnimation = AnimationUtils.loadAnimation(context,
                R.anim.spinner_rotate);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss()
    {
        try
        {
            // Clearing the animation is wrapped so that a failure there is only printed and
            // super.dismiss still runs.
            if (animatedView != null)
            {
                animatedView.clearAnimation();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * 设置显示的消息
     * 
     * @param message
     */
    public void setMessage(String message)
    {
        if (messageView != null)
        {
            messageView.setText(message);
        }
    }

    @Override
    public void show()
    {
        // The dialog is shown first, so its window exists before the animation starts and the
        // resize is posted.
        super.show();
        if (animatedView != null)
        {
            animatedView.startAnimation(showAnimation);
            // 按内容大小调整窗口尺寸
            animatedView.post(new DialogSizeAdjuster(this));
        }
    }
}
