/*
 * Result holding an exchanged flag, a course id and an ExaminationPointModel. The flag defaults to
 * false and the point model to null until each is set.
 */
package com.hb.wmgct.net.model.question.real;

import com.hb.wmgct.net.model.course.ExaminationPointModel;

public class JudgeIsExchangedResultData {

    private boolean exchanged;
    private String courseId;
    private ExaminationPointModel pointModel;

    public ExaminationPointModel getPointModel() {
        return pointModel;
    }

    public void setPointModel(ExaminationPointModel pointModel) {
        this.pointModel = pointModel;
    }

    /**
     * Replaces a null id with an empty string and keeps it, so callers can compare the result
     * without a null check.
     */
    public String getCourseId() {
        if(courseId == null){
            courseId = "";
        }
        return courseId;
    }

    public boolean isExchanged() {
        return exchanged;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExchanged(boolean exchanged) {
        this.exchanged = exchanged;
    }
}
