/*
 * Records one past attempt at an exam paper: its paper ids, entry time, mode, score, a conquer
 * value and whether marking is complete. Only the entry time has a non-null default; the other
 * fields are returned exactly as set. The class implements Serializable, so all of these fields
 * form its serialized state.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

public class AnswerHistoryModel implements Serializable {

    private float conquer;
    private String enterTime;
    private int examMode;
    private String examPaperId;
    private float score;
    private String historyAnswerExamPaperId;
    private boolean markComplete;

    public float getConquer() {
        return conquer;
    }

    /**
     * A null entry time is replaced by "" and kept in the field, so later reads and serialization
     * see "" rather than null. The id getters do not do this and can still return null.
     */
    public String getEnterTime() {
        if (enterTime == null)
            enterTime = "";
        return enterTime;
    }

    public int getExamMode() {
        return examMode;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getHistoryAnswerExamPaperId() {
        return historyAnswerExamPaperId;
    }

    public float getScore() {
        return score;
    }

    public boolean isMarkComplete() {
        return markComplete;
    }

    public void setConquer(float conquer) {
        this.conquer = conquer;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public void setExamMode(int examMode) {
        this.examMode = examMode;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setHistoryAnswerExamPaperId(String historyAnswerExamPaperId) {
        this.historyAnswerExamPaperId = historyAnswerExamPaperId;
    }

    public void setMarkComplete(boolean markComplete) {
        this.markComplete = markComplete;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
