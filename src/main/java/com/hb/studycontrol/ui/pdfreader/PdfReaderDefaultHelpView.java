package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * PDF操作提示层，点击后隐藏
 */
public class PdfReaderDefaultHelpView extends FrameLayout implements View.OnClickListener {

    public PdfReaderDefaultHelpView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        TextView hintText = new TextView(context);
        hintText.setTextColor(Color.WHITE);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("左右滑动翻页，点击页面显示或隐藏控制栏\n(点击关闭提示)");
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setVisibility(View.GONE);
    }
}
