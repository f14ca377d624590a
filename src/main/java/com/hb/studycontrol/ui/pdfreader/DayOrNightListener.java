/*
 * DayNightToggleHandler implements it to refresh the brightness bar.
 */
package com.hb.studycontrol.ui.pdfreader;

/**
 * 日间/夜间模式切换后的通知，参数为切换后的模式
 */
interface DayOrNightListener {
    void OnDayOrNighChange(DefaultBottomSideView.TIAN mode);
}
