package com.hb.wmgct.ui.paper;

/**
 * 计时变化监听器
 */
public interface TimeChangeListener {

    /**
     * 计时变化的回调
     */
    public abstract void onChanged(int cur, int remain);
}
