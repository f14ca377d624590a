package com.hb.wmgct.ui;

import android.view.View;

/**
 * Title标题栏的点击接口
 * 
 */
public interface OnTitleClickListener
{
    /**
     * 标题栏上button被点击
     */
    public void onClick(View v, CustomTitleBar.TITLE_CHILDVIEW_FLAG type);

}
