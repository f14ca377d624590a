/*
 * Combines an exam paper's schedule data (time window, length, ids, repeat counts, type code,
 * stage) with one user's attempt state (answer paper id, entry and completion times, scores, pass
 * and progress flags, remaining time). Most String getters replace null with "" and store it.
 * getStage does not do this and can return null. Numeric and boolean fields fall back to Java
 * defaults of 0 and false. getPaperType turns a numeric type code into its display label and does
 * not read any instance field.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

/**
 * 简介：试卷基本信息结构体
 */
public class ExamPaperModel implements Serializable {

    private String beginTime;
    private String endTime;
    private int examTimeLength;
    private String examinationId;
    private String examRoundId;
    private String name;
    /**
     * repeatCount and historyRepeatCount are stored separately, and no check links them, for
     * example that one is not larger than the other.
     */
    private int repeatCount;
    private int historyRepeatCount;
    private int paperTypes;
    private String stage;

    /**
     * Replaces a null value with "" and stores it. After this read the field is no longer null, so
     * a later serialization writes "" instead of null. The time, id and name getters below use the
     * same pattern.
     */
    public String getBeginTime() {
        if (beginTime == null)
            beginTime = "";
        return beginTime;
    }

    public String getEndTime() {
        if (endTime == null)
            endTime = "";
        return endTime;
    }

    public int getExamTimeLength() {
        return examTimeLength;
    }

    public String getExaminationId() {
        if (examinationId == null)
            examinationId = "";
        return examinationId;
    }

    public String getExamRoundId() {
        if (examRoundId == null)
            examRoundId = "";
        return examRoundId;
    }

    public String getName() {
        if(name == null)
            name = "";
        return name;
    }

    /*试卷类型(1:综合测验,2:单科测验，3:自测测验)*/
    public String getPaperType(int type) {
        String paperTypeName = "";
        switch (type) {
            case 1:
                paperTypeName = "综合测验";
                break;
            case 2:
                paperTypeName = "单科测验";
                break;
            case 3:
                paperTypeName = "自测测验";
                break;
        }
        return paperTypeName;
    }

    public int getPaperTypes() {
        return paperTypes;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamTimeLength(int examTimeLength) {
        this.examTimeLength = examTimeLength;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public void setExamRoundId(String examRoundId) {
        this.examRoundId = examRoundId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getHistoryRepeatCount() {
        return historyRepeatCount;
    }

    public void setHistoryRepeatCount(int historyRepeatCount) {
        this.historyRepeatCount = historyRepeatCount;
    }

    public void setPaperTypes(int paperTypes) {
        this.paperTypes = paperTypes;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * These attempt-state fields belong to the same instance as the schedule fields above, even
     * though they are declared after the methods. They are serialized together with them.
     */
    private String answerPaperId;
    private String completeTime;
    private String enterTime;
    private float passScore;
    private int questionCount;

    private float winRatePercent;

    /**
     * score, passScore and totalScore are independent floats, and no check limits score to the
     * range 0 to totalScore.
     */
    private float totalScore;
    /**
     * passed is stored as given rather than computed from score and passScore. If these values are
     * set separately, passed can disagree with the scores.
     */
    private boolean passed;
    private boolean started;
    /**
     * The started, complete, miss and markComplete flags are set independently, so no order
     * between them, such as started before complete, is enforced.
     */
    private boolean complete;
    private float score;
    private boolean markComplete;
    private long surplusTime;
    private boolean miss;

    public boolean isMiss() {
        return miss;
    }

    public void setMiss(boolean miss) {
        this.miss = miss;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Unlike the other String getters, this one returns null unchanged when no stage was set, so
     * callers must handle null.
     */
    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setAnswerPaperId(String answerPaperId) {
        this.answerPaperId = answerPaperId;
    }

    /**
     * Uses the same null-to-"" default as the schedule ids, so callers can compare the answer
     * paper id without a null check.
     */
    public String getAnswerPaperId() {
        if (answerPaperId == null)
            answerPaperId = "";
        return answerPaperId;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCompleteTime() {
        if (completeTime == null)
            completeTime = "";
        return completeTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getEnterTime() {
        if (enterTime == null)
            enterTime = "";
        return enterTime;
    }

    public void setPassScore(float passScore) {
        this.passScore = passScore;
    }

    public float getPassScore() {
        return passScore;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    public void setWinRatePercent(float winRatePercent) {
        this.winRatePercent = winRatePercent;
    }

    public float getWinRatePercent() {
        return winRatePercent;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public boolean isMandatorySubmission() {
        return mandatorySubmission;
    }

    public void setMandatorySubmission(boolean mandatorySubmission) {
        this.mandatorySubmission = mandatorySubmission;
    }

    /**
     * Declared after its accessors, which Java allows. It defaults to false until
     * setMandatorySubmission is called.
     */
    private boolean mandatorySubmission;

    public void setMarkComplete(boolean markComplete) {
        this.markComplete = markComplete;
    }

    public boolean isMarkComplete() {
        return markComplete;
    }

}
