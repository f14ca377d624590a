/*
 * Result that wraps a list of QuestionModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class GetRealQuestionIndexListResultData {


    private List<QuestionModel> answerQuestionDtos;

    /**
     * When the list is null, stores a new empty ArrayList and returns it, so the caller never gets
     * null and its additions are kept.
     */
    public List<QuestionModel> getAnswerQuestionDtos() {
        if(answerQuestionDtos == null){
            answerQuestionDtos = new ArrayList<>();
        }
        return answerQuestionDtos;
    }

    public void setAnswerQuestionDtos(List<QuestionModel> answerQuestionDtos) {
        this.answerQuestionDtos = answerQuestionDtos;
    }
}
