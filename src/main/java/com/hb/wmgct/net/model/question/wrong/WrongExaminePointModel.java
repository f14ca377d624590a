/*
 * One knowledge point in the wrong-question lists, with two ids, a name and three counts:
 * answered, wrong and not-mastered questions.
 */
package com.hb.wmgct.net.model.question.wrong;

import java.io.Serializable;

public class WrongExaminePointModel implements Serializable {
    /**
     * The three counts are independent ints; nothing here checks that wrongQuestionCount or
     * notMasterQuestionCount stays at or below answerCount.
     */
    private int answerCount;
    private String enumerationId;
    private String examinePointId;
    private String name;
    private int notMasterQuestionCount;
    private int wrongQuestionCount;

    public int getAnswerCount() {
        return answerCount;
    }

    public String getEnumerationId() {
        // Null is replaced by an empty string and stored. This getter and getExaminePointId
        // therefore never return null, while getName can.
        if (enumerationId == null) {
            enumerationId = "";
        }
        return enumerationId;
    }

    public String getExaminePointId() {
        if (examinePointId == null) {
            examinePointId = "";
        }
        return examinePointId;
    }

    public String getName() {
        return name;
    }

    public int getNotMasterQuestionCount() {
        return notMasterQuestionCount;
    }

    public int getWrongQuestionCount() {
        return wrongQuestionCount;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNotMasterQuestionCount(int notMasterQuestionCount) {
        this.notMasterQuestionCount = notMasterQuestionCount;
    }

    public void setWrongQuestionCount(int wrongQuestionCount) {
        this.wrongQuestionCount = wrongQuestionCount;
    }
}
