/*
 * Both callbacks hand over the new courseware together with the study fragment that raised the
 * switch.
 */
package com.hb.studycontrol.ui;

import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 课件切换监听。onStudyPlayerChange表示新课件类型需要换另一种播放界面。
 */
public interface CourseWareChangeListener {
    public void onCourseWareChange(CourseWareModel model, StudyViewBaseFragment fragment);

    public void onStudyPlayerChange(CourseWareModel model, StudyViewBaseFragment fragment);
}
