/*
 * Provides drawables for images embedded in radio button HTML text. Each image source gets a
 * placeholder-backed wrapper, and an asynchronous load of the source starts with a fixed suffix
 * appended.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.hb.common.android.util.ImageLoader2;
import com.nostra13.universalimageloader.core.ImageLoader;

class RadioButtonImageGetter implements Html.ImageGetter {
    
    final QuestionRadioButton rb;
    
    RadioButtonImageGetter(QuestionRadioButton radioButton) {
        rb = radioButton;
    }
    
    @Override
    public Drawable getDrawable(String source) {
        RadioButtonImageDrawable drawable = new RadioButtonImageDrawable(rb, rb.getContext());
        
        // placeholder
        drawable.setDrawable(rb.getResources().getDrawable(rb.placeholderResId));
        // The placeholder size decides the space the text reserves until the bitmap replaces it.
        drawable.setBounds(0, 0, rb.placeholderWidth, rb.placeholderHeight);
        
        // controls text.
        drawable.view = rb;
        
        // The listener keeps this getter so it can reach the radio button afterwards; the wrapper
        // is returned before the image arrives.
        ImageLoader.getInstance().loadImage(
                source + "&tbtId=0&type=Mobile",
                ImageLoader2.getDisplayImageOptions(),
                new RadioButtonImageLoadingListener(this, drawable));
        
        return drawable;
    }
    
}
