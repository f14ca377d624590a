/*
 * Event object that pairs a question model with an int type.
 */
package com.hb.wmgct.net.model.question;

import com.hb.wmgct.net.model.paper.QuestionModel;

public class QuestionAnsweredAndRefreshUIEvent {

    private QuestionModel questionModel;

    private int type;

    /**
     * Creates and keeps a new empty QuestionModel when none is set, even after
     * setQuestionModel(null), so callers never receive null.
     */
    public QuestionModel getQuestionModel() {
        if(questionModel == null){
            questionModel = new QuestionModel();
        }
        return questionModel;
    }

    public int getType() {
        return type;
    }

    public void setQuestionModel(QuestionModel questionModel) {
        this.questionModel = questionModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
