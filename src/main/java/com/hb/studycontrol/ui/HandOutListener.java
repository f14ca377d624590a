/*
 * onHandOutShow passes true to show handouts and false to hide them.
 */
package com.hb.studycontrol.ui;

import com.hb.studycontrol.net.model.course.HandOutModel;

/**
 * 讲义选中与显示/隐藏的监听
 */
public interface HandOutListener {
    public void onHandOutSelected(HandOutModel model);

    public void onHandOutShow(boolean showHandout);
}
