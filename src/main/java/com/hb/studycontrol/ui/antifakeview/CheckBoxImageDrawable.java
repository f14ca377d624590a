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

/**
 * Shows a placeholder until the loaded image is set.
 * 
 */
public class CheckBoxImageDrawable extends BitmapDrawable {
    
    /**
     * Delegate painted by draw; while null, BitmapDrawable's own draw runs instead.
     */
    public Drawable drawable;
    /**
     * Set by the image getter; setBitmap reads its measured width and padding to cap the image
     * size.
     */
    public View     view;
    final QuestionCheckBox checkBox;
    private Context context;

    public CheckBoxImageDrawable(QuestionCheckBox questionCheckBox, Context context) {
        this.checkBox = questionCheckBox;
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
        
        // Bitmap pixels are multiplied by screen density, e.g. a 300x200 bitmap at density 2 asks
        // for 600x400.
        float scale = checkBox.getResources().getDisplayMetrics().density;
        int srcW = (int) (b.getWidth() * scale);
        int srcH = (int) (b.getHeight() * scale);
        
        // With no view, the new delegate keeps the placeholder bounds and no resize happens.
        if (null != view) {
            // Available width is the measured width minus left and right padding; zero means
            // layout has not run yet.
            int tw = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
            
            if (tw == 0) { // view not measured yet, retry later.
                if (checkBox.isShown()) {
                    Logger.i("", "reloading ...");
                    checkBox.postDelayed(checkBox.reloadRunnable,
                            200);
                }
                
                // The delegate is already swapped here with the placeholder bounds. The resize waits for a
                // later pass, and the retry is only posted while the check box is shown.
                return;
            }
            
            // Wider images shrink to the available width and keep their aspect ratio: with 600x400
            // and tw 500, srcH becomes 400*500/600 = 333 after truncation and srcW becomes 500.
            if (srcW > tw) {
                srcH = (int) (srcH * tw * 1.0f / (b.getWidth() * scale));
                srcW = tw;
            }
            
            // The top-left corner stays where it was; only width and height change.
            setBounds(left, top, left + srcW, top + srcH);
        }
    }
    
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The wrapper's own bounds are set first, so getBounds below returns the new rectangle.
        super.setBounds(left, top, right, bottom);
        
        if (null != drawable) {
            Rect rect = getBounds();
            drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
    
    /**
     * Routes the current bounds through setBounds so a freshly set delegate covers the same
     * rectangle at once.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        
        Rect rect = getBounds();
        setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
