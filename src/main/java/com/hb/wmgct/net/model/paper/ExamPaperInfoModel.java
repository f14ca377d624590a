/*
 * Describes an exam paper before it is taken: its time window, explanation text, mode type, time
 * length, forced-submission flag, name and total score. The class is Serializable and only stores
 * these values. Only getName applies a default, returning "" when no name was set; every other
 * getter returns null, 0 or false if its field was never assigned.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

/**
 * 简介：试卷基本信息结构体
 */
public class ExamPaperInfoModel implements Serializable {

    /**
     * Begin and end times are kept as plain strings, and nothing here parses or checks them, so
     * their format is whatever the setter received.
     */
    private String beginTime;
    private String endTime;
    private String examExplain;
    /**
     * Any int is accepted as the mode type, and no mapping to a label exists in this class.
     */
    private int examModeType;
    private String examPaperId;
    private String examRoundId;
    private int examTimeLength;
    private boolean mandatorySubmission;
    private String name;
    private float totalScore;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamExplain() {
        return examExplain;
    }

    public int getExamModeType() {
        return examModeType;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getExamRoundId() {
        return examRoundId;
    }

    public int getExamTimeLength() {
        return examTimeLength;
    }

    /**
     * The "" default is written back into the field, so a paper with no name serializes with an
     * empty name once this getter has run.
     */
    public String getName() {
        if(name == null)
            name = "";
        return name;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public boolean isMandatorySubmission() {
        return mandatorySubmission;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamExplain(String examExplain) {
        this.examExplain = examExplain;
    }

    public void setExamModeType(int examModeType) {
        this.examModeType = examModeType;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamRoundId(String examRoundId) {
        this.examRoundId = examRoundId;
    }

    public void setExamTimeLength(int examTimeLength) {
        this.examTimeLength = examTimeLength;
    }

    public void setMandatorySubmission(boolean mandatorySubmission) {
        this.mandatorySubmission = mandatorySubmission;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
