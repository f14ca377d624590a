package com.hb.wmgct.net.model.question.real;

/**
 * One real question of a year: its year, type (A1, A4, B, C, X), id and whether it was answered.
 */
public class YearInfoModel {
    private String year;
    private String type;
    private String questionId;
    private boolean answered;

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
