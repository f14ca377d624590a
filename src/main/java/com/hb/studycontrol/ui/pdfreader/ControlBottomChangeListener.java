/*
 * Implemented by ControlBottomChangeHandler, which maps the type to a bar status.
 */
package com.hb.studycontrol.ui.pdfreader;

/**
 * 默认底栏上点了进度或亮度，要换成对应的底栏
 */
interface ControlBottomChangeListener {
    void onBottomChange(DefaultBottomSideView.BottomType type);
}
