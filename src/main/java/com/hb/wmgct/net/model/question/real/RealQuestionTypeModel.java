/*
 * Serializable pair of an int question type and its display name, with plain accessors; the name
 * stays null and the type 0 until each is set.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;

public class RealQuestionTypeModel implements Serializable {

    private int questionType;
    private String questionTypeName;

    public int getQuestionType() {
        return questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
}
