/*
 * Passes handout selection and show/hide events to the factory's current child, acting only when
 * that child is a MultiViewFragment; for any other child, or none, both events are dropped.
 */
package com.hb.studycontrol.ui;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.multiview.MultiViewFragment;

/**
 * 将讲义事件转发给多画面组件
 */
class HandOutForwarder implements HandOutListener {
    final StudyViewFactoryFragment factory;

    HandOutForwarder(StudyViewFactoryFragment fragment) {
        this.factory = fragment;
    }

    @Override
    public void onHandOutSelected(HandOutModel model) {
        if ((factory.currentFragment instanceof MultiViewFragment)) {
            // Any exception from setting the data or from logging, such as a null model reaching
            // getPlayUrl, is printed and swallowed so the caller never sees it.
            try {
                ((MultiViewFragment) factory.currentFragment).setHandOutData(model);
                Logger.d("onHandOutSelected", "onHandOutSelected:" + model.getPlayUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHandOutShow(boolean showHandout) {
        // Unlike selection, this call is not wrapped, so exceptions from the child reach the
        // caller.
        if ((factory.currentFragment instanceof MultiViewFragment)) {
            ((MultiViewFragment) factory.currentFragment).onHandOutShow(showHandout);
        }
    }
}
