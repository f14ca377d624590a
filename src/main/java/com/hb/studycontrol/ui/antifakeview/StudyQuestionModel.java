/*
 * Holds one anti-fake check question, with its type, title and whether the statement is true;
 * PageChangeListener writes the learner's choice into it as the checked radio button's id.
 */
package com.hb.studycontrol.ui.antifakeview;

/**
 * 防作弊检查题。answerContentBool为学员选的答案：-1未答，0正确，1错误。
 */
public class StudyQuestionModel {

    private int workType;
    private String qtTitle;
    private boolean correct;
    private int answerContentBool = -1;

    public int getWorkType() {
        return workType;
    }

    public String getQtTitle() {
        return qtTitle;
    }

    /**
     * 题干的说法是否正确
     */
    public boolean isCorrect() {
        return correct;
    }

    public int getAnswerContentBool() {
        return answerContentBool;
    }

    public void setAnswerContentBool(int answerContentBool) {
        this.answerContentBool = answerContentBool;
    }
}
