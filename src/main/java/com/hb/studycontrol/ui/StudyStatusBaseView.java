/*
 * Base for the status layer over a study fragment: subclasses store a StudyStatus, report it back
 * and are tied to their fragment through setDependView. The three constructors pass their
 * arguments straight to FrameLayout.
 */
package com.hb.studycontrol.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 状态层视图的基类
 */
public abstract class StudyStatusBaseView extends FrameLayout {

    public StudyStatusBaseView(Context context) {
        super(context);
    }

    public StudyStatusBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyStatusBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract StudyStatus getStudyStatus();

    public abstract void setStudyStatus(StudyStatus status);

    public abstract void setDependView(StudyViewBaseFragment fragment);
}
