/*
 * Each call passes the fragment whose progress was just recorded.
 */
package com.hb.studycontrol.ui;

/**
 * 课件播放进度更新的监听，每次记录学习进度后调用
 */
public interface CourseWareProgressListener {
    public void onCourseWareProgressUpdate(StudyViewBaseFragment fragment);
}
