/*
 * Base for the hand-out panes of the multi-view screen. A subclass only implements showHandOut,
 * while every playback member is answered here with a neutral value.
 */
package com.hb.studycontrol.ui.multiview;

import android.view.KeyEvent;

import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 多画面中讲义(网页、图片、错误提示)的基类。讲义没有播放进度，播放相关的方法都不做事。
 * setData(HandOutModel)可在界面创建前后多次调用，界面存在时立即显示新讲义。
 */
public abstract class MultiBaseFragment extends StudyViewBaseFragment {

    protected HandOutModel handOutModel;

    /**
     * The model is stored before the view check, so a call made before the view exists is not
     * lost; it just draws nothing yet.
     */
    public void setData(HandOutModel model) {
        this.handOutModel = model;
        if (getView() != null) {
            showHandOut();
        }
    }

    /**
     * 界面已创建时显示handOutModel
     */
    protected abstract void showHandOut();

    /**
     * Position and length are both 0 and each play control is a no-op, so callers that poll
     * progress see an item with no length.
     */
    @Override
    public int getCurPosition() {
        return 0;
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public void initStudyPlay(String path, String title, int layoutId, String coursewareId) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPlayUrlEmptyEvent() {
    }

    @Override
    public void pauseStudy() {
    }

    @Override
    public boolean seek(int msec) {
        return false;
    }

    @Override
    public void startStudy() {
    }

    @Override
    public void stopStudy() {
    }
}
