/*
 * Relays courseware events for the single-video path started by playSingleVideo, handling them the
 * same way as CourseWareForwarder: the anti-fake fragment is pointed at the non-null child and its
 * ids, then the factory's study player listener, if set, receives the change. Player changes are
 * forwarded with the courseware list data held by the child.
 */
package com.hb.studycontrol.ui;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.model.course.CourseWareModel;

class SingleVideoForwarder implements CourseWareChangeListener {
    final StudyViewFactoryFragment factory;

    SingleVideoForwarder(StudyViewFactoryFragment fragment) {
        this.factory = fragment;
    }

    @Override
    public void onCourseWareChange(CourseWareModel model, StudyViewBaseFragment fragment) {

        if (fragment != null) {
            Logger.d("mCourseWareChangeListener", " onCourseWareChange" + "(CourseWareModel model, StudyViewBaseFragment fragment) ");
            factory.antiFakeFragment.setData(fragment.getParamUserId(), fragment.getParamClassId(), fragment.getParamCourseId(),
                    fragment.getParamCourseWareId());
            factory.antiFakeFragment.setFragment(fragment);
        }

        // Runs even when the child is null, so the outside listener hears every change.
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
