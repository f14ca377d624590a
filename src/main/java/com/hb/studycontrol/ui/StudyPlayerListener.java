/*
 * Unlike CourseWareChangeListener, no fragment is passed; the player-change call carries the whole
 * play-list result along with the new courseware.
 */
package com.hb.studycontrol.ui;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;

/**
 * 学习界面对外的监听：课件切换，以及需要换播放界面的课件切换
 */
public interface StudyPlayerListener {
    public void onCourseWareChange(CourseWareModel model);

    public void onStudyPlayerChange(CourseWareModel model, GetCourseResourceInfoResultData resultData);
}
