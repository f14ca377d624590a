/*
 * Radio button that centres its text and compound drawable together horizontally by shifting the
 * canvas before the normal draw.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class BottomRadioButtonView extends RadioButton{

	public BottomRadioButtonView(Context context) {
		super(context);
	}
	
	public BottomRadioButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BottomRadioButtonView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
	}
	
    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable[] compoundDrawables = getCompoundDrawables();
        
        if (null != compoundDrawables) {
        	// getCompoundDrawables returns left, top, right and bottom in that order, so index 0
        	// is the left drawable, beside the text on the same line.
        	final Drawable drawableTop = compoundDrawables[0];
        	
            if (null != drawableTop) {
                final TextPaint textPaint = getPaint();
                final String text = getText().toString();
                final float textWidth = textPaint.measureText(text);
                final int drawablePadding = getCompoundDrawablePadding();
                final int drawableWidth = drawableTop.getIntrinsicWidth();
                final float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts by half the unused width: a 200 px button with 60 px text, a 40 px
                // drawable and 10 px padding gives a 110 px body and a 45 px shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        
        super.onDraw(canvas);
    }

}
