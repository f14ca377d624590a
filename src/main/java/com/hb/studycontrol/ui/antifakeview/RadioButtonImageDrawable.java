/*
 * Works like the check box image wrapper but for a radio button: a placeholder delegate is painted
 * until a bitmap loads. The wrapper then swaps in the bitmap and sizes itself to its
 * density-scaled dimensions, capped at the radio button's content width. Bounds set on the wrapper
 * are copied onto the delegate.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hb.common.android.image.BitmapUtil;
import com.hb.common.android.util.Logger;

public class RadioButtonImageDrawable extends BitmapDrawable {
    
    /**
     * Delegate drawn in place of this wrapper; when null, BitmapDrawable's own draw runs.
     */
    public Drawable drawable;
    public View     view;
    final QuestionRadioButton radioButton;
    private Context context;
    

    public RadioButtonImageDrawable(QuestionRadioButton radioButton, Context context) {
        this.radioButton = radioButton;
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        if (null != drawable) {
            drawable.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    public void setBitmap(Bitmap b) {
        setDrawable(BitmapUtil.bitmapToDrawable(context, b));

        Rect rect = getBounds();
        int left = rect.left;
        int top = rect.top;

        float scale = radioButton.getResources().getDisplayMetrics().density;
        int srcW = (int) (b.getWidth() * scale);
        int srcH = (int) (b.getHeight() * scale);

        if (null != view) {
            // Content width: measured width minus left and right padding.
            int tw = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();

            if (tw == 0) { // view not measured yet, retry later.
                // The retry is posted only while the radio button is shown. The delegate swap
                // above has already happened, so until then the bitmap draws inside the
                // placeholder bounds.
                if (radioButton.isShown()) {
                    Logger.i("", "reloading ...");
                    radioButton.postDelayed(radioButton.reloadRunnable,
                            200);
                }

                return;
            }

            // Example: a 400x100 bitmap at density 1.5 gives 600x150; with 300 available, srcH =
            // 150*300/600 = 75 and srcW = 300.
            if (srcW > tw) {
                srcH = (int) (srcH * tw * 1.0f / (b.getWidth() * scale));
                srcW = tw;
            }

            setBounds(left, top, left + srcW, top + srcH);
        }
    }
    
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        
        if (null != drawable) {
            Rect rect = getBounds();
            drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
    
    /**
     * Stores the delegate, then passes the current bounds through setBounds so the delegate
     * receives them too.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        
        Rect rect = getBounds();
        setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
