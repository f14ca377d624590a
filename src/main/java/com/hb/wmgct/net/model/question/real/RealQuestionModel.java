/*
 * Serializable per-subject summary with a subject id and name, a correct percentage, and complete,
 * total and incomplete counts. Two instances are equal when their subject ids match, and the
 * incomplete count is derived as total minus complete.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;

public class RealQuestionModel implements Serializable {


    private String subjectId;
    private String subjectName;
    private float correctPercent;
    private int  completeRealQuestionCount;
    private int  totalRealQuestionCount;
    private int incompleteRealQuestionCount;

    /**
     * Compares only subject ids, so the other object must be a RealQuestionModel. This object's id
     * must be set, because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof RealQuestionModel){
            String subjectId = ((RealQuestionModel) obj).getSubjectId();
            return getSubjectId().equals(subjectId);
        }
        return false;
    }

    public int getCompleteRealQuestionCount() {
        return completeRealQuestionCount;
    }

    public float getCorrectPercent() {
        return correctPercent;
    }

    public int getIncompleteRealQuestionCount() {
        // Recomputes and overwrites the stored value on every call, ignoring any value passed to
        // the setter; for example, total 20 and complete 15 give 5.
        incompleteRealQuestionCount = getTotalRealQuestionCount() - getCompleteRealQuestionCount();
        return incompleteRealQuestionCount;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalRealQuestionCount() {
        return totalRealQuestionCount;
    }

    public void setCompleteRealQuestionCount(int completeRealQuestionCount) {
        this.completeRealQuestionCount = completeRealQuestionCount;
    }

    public void setCorrectPercent(float correctPercent) {
        this.correctPercent = correctPercent;
    }

    public void setIncompleteRealQuestionCount(int incompleteRealQuestionCount) {
        this.incompleteRealQuestionCount = incompleteRealQuestionCount;
    }

    public void setSubjectId(String subjectId) {
        // Stores an empty string instead of null, so equals has a non-null id to call on once this
        // setter has run.
        this.subjectId = subjectId == null ? "" : subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalRealQuestionCount(int totalRealQuestionCount) {
        this.totalRealQuestionCount = totalRealQuestionCount;
    }

}
