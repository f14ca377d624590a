package com.hb.studycontrol.ui;

/**
 * Progress ticks of the shown child. The only receivers the factory holds are the anti-fake overlay
 * and the external StudyPlayerListener; neither takes progress (the anti-fake check has no question
 * source), so the ticks stop here.
 */
class CourseWareProgressForwarder implements CourseWareProgressListener {
    final StudyViewFactoryFragment factory;

    CourseWareProgressForwarder(StudyViewFactoryFragment fragment) {
        this.factory = fragment;
    }

    @Override
    public void onCourseWareProgressUpdate(StudyViewBaseFragment fragment) {
    }
}
