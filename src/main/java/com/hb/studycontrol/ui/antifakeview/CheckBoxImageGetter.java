/*
 * Supplies drawables for images in check box HTML text: each image source gets a new wrapper
 * showing the check box's placeholder at the placeholder size, plus an asynchronous load of the
 * source with a fixed suffix appended.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.hb.common.android.util.ImageLoader2;
import com.nostra13.universalimageloader.core.ImageLoader;

class CheckBoxImageGetter implements Html.ImageGetter {
    
    final QuestionCheckBox cb;
    
    CheckBoxImageGetter(QuestionCheckBox checkBox) {
        cb = checkBox;
    }
    
    @Override
    public Drawable getDrawable(String source) {
        CheckBoxImageDrawable drawable = new CheckBoxImageDrawable(cb, cb.getContext());
        
        // placeholder
        drawable.setDrawable(cb.getResources().getDrawable(cb.placeholderResId));
        // The text is laid out with these placeholder bounds until the loaded bitmap resizes the
        // wrapper.
        drawable.setBounds(0, 0, cb.placeholderWidth, cb.placeholderHeight);
        
        // controls text.
        drawable.view = cb;
        
        // The wrapper is returned at once, before the image arrives; the listener later fills it
        // in and refreshes the check box text.
        ImageLoader.getInstance().loadImage(
                source + "&tbtId=0&type=Mobile",
                ImageLoader2.getDisplayImageOptions(),
                new CheckBoxImageLoadingListener(this, drawable));
        
        return drawable;
    }
}
