/*
 * A RadioButton with the same placeholder fields as QuestionCheckBox; the 60 by 40 dp placeholder
 * size is converted to pixels for the screen density when the button is built.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.content.Context;
import android.widget.RadioButton;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.R;

/**
 * 选项按钮。文字中的图片先显示占位图(placeholderResId，大小为placeholderWidth×placeholderHeight)，
 * 下载后再替换；按钮还没量出宽度时用reloadRunnable稍后重新排版。
 */
public class QuestionRadioButton extends RadioButton {

    int placeholderResId = R.drawable.bg_image_normal;
    int placeholderWidth;
    int placeholderHeight;
    final Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            // Setting the unchanged text again forces a fresh layout once the button has a
            // measured width.
            setText(getText());
        }
    };

    public QuestionRadioButton(Context context) {
        super(context);
        placeholderWidth = DensityUtil.dip2px(context, 60);
        placeholderHeight = DensityUtil.dip2px(context, 40);
    }
}
