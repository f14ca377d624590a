/*
 * Holds one answer as a serializable value: the question id, an integer question type and the list
 * of answer strings. The accessors are plain, with no defaults, so unset fields read as null or 0.
 */
package com.hb.wmgct.net.model.question;

import java.io.Serializable;
import java.util.List;

public class AnswerModel implements Serializable {

    private List<String> answersResult;

    private String questionId;

    private int questionType;

    public List<String> getAnswersResult() {
        return answersResult;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setAnswersResult(List<String> answersResult) {
        this.answersResult = answersResult;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
