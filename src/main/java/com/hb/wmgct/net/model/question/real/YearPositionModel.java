/*
 * Serializable record of a year, a question id, a position and a group position, with plain
 * accessors and no defaults.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;

public class YearPositionModel implements Serializable {
    private String year;
    /**
     * The two int positions are package-private rather than private, so classes in this package
     * can read and write them without the accessors; both default to 0.
     */
    int position;
    int groupPosition;
    private String questionId;

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getPosition() {
        return position;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getYear() {
        return year;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
