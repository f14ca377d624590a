/*
 * Relays courseware events from a study child fragment to the owning StudyViewFactoryFragment. On
 * a courseware change it first points the factory's anti-fake fragment at the child and its user,
 * class, course and courseware ids, then notifies the factory's study player listener if one is
 * set; player changes go to that listener together with the child's courseware list data.
 */
package com.hb.studycontrol.ui;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 将课件变化转发给防伪组件和外部监听
 */
class CourseWareForwarder implements CourseWareChangeListener {
    /**
     * Read at event time, so a listener or anti-fake fragment assigned to the factory later is
     * still used.
     */
    final StudyViewFactoryFragment factory;

    CourseWareForwarder(StudyViewFactoryFragment fragment) {
        this.factory = fragment;
    }

    @Override
    public void onCourseWareChange(CourseWareModel model, StudyViewBaseFragment fragment) {

        // A null child skips the anti-fake update, but the outside listener is still told of the
        // change.
        if (fragment != null) {
            Logger.d("mCourseWareChangeListener", " onCourseWareChange" + "(CourseWareModel model, StudyViewBaseFragment fragment) ");
            factory.antiFakeFragment.setData(fragment.getParamUserId(), fragment.getParamClassId(), fragment.getParamCourseId(),
                    fragment.getParamCourseWareId());
            factory.antiFakeFragment.setFragment(fragment);
        }

        if (factory.studyPlayerListener != null) {
            factory.studyPlayerListener.onCourseWareChange(model);
        }

    }

    @Override
    public void onStudyPlayerChange(CourseWareModel model, StudyViewBaseFragment fragment) {
        if (factory.studyPlayerListener != null) {
            factory.studyPlayerListener.onStudyPlayerChange(model, fragment.getParamCoursewareListResultData());
        }
    }
}
