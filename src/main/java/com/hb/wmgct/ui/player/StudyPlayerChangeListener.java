/*
 * Receives study-player and courseware change callbacks from the player fragment; both bodies are
 * empty, so these changes have no effect here.
 */
package com.hb.wmgct.ui.player;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.ui.StudyPlayerListener;

class StudyPlayerChangeListener implements StudyPlayerListener {
    final VideoPlayerActivity activity;
    
    StudyPlayerChangeListener(VideoPlayerActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onStudyPlayerChange(CourseWareModel courseWare, GetCourseResourceInfoResultData courseResInfo) {
    }

    @Override
    public void onCourseWareChange(CourseWareModel nextCourseWare) {
    }

}
