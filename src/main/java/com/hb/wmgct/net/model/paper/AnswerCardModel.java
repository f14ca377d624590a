/*
 * Groups the questions of one category on an answer card, with a position and a type name. The
 * question list is created empty on first read, so callers can add to it directly.
 */
package com.hb.wmgct.net.model.paper;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡中的每一类题卡
 * */
public class AnswerCardModel {

    private int position;
    private List<QuestionModel> questionList;
    private String typeName;

    public int getPosition() {
        return position;
    }

    /**
     * Returns the stored instance, so items added here stay in the model. A list given to
     * setQuestionList replaces it, and null is turned back into a new empty list on the next read.
     */
    public List<QuestionModel> getQuestionList() {
        if (null == questionList)
            questionList = new ArrayList<>();
        return questionList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionList(List<QuestionModel> questionList) {
        this.questionList = questionList;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
