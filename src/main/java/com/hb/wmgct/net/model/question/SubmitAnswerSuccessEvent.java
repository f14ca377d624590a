package com.hb.wmgct.net.model.question;

import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.ArrayList;

/**
 * Posted after answers were submitted, carrying the questions of the current page.
 */
public class SubmitAnswerSuccessEvent {

    private ArrayList<QuestionModel> questionList;

    public ArrayList<QuestionModel> getQuestionList() {
        if(questionList == null){
            questionList = new ArrayList<>();
        }
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionModel> questionList) {
        this.questionList = questionList;
    }
}
