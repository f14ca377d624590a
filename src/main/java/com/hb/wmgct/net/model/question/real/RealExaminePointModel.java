/*
 * Serializable entry for one point, holding a name, two ids, question and answer counts and an int
 * masterDegree. The two id getters turn null into a stored empty string, while the name is
 * returned as stored and may be null.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;

public class RealExaminePointModel implements Serializable {




    private String name;
    private String examinePointId;
    private int questionCount;
    private int answerCount;
    private String enumerationId;
    private int masterDegree;

    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * Writes an empty string into the field when it is null, so later calls and serialization see
     * that value instead of null.
     */
    public String getEnumerationId() {
        if(enumerationId == null){
            enumerationId = "";
        }
        return enumerationId;
    }

    /**
     * Uses the same null-to-empty rule as the enumeration id.
     */
    public String getExaminePointId() {
        if(examinePointId == null){
            examinePointId = "";
        }
        return examinePointId;
    }

    public int getMasterDegree() {
        return masterDegree;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setEnumerationId(String enumerationId) {
        this.enumerationId = enumerationId;
    }

    public void setExaminePointId(String examinePointId) {
        this.examinePointId = examinePointId;
    }

    public void setMasterDegree(int masterDegree) {
        this.masterDegree = masterDegree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

}
