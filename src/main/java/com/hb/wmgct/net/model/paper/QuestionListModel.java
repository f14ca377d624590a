/*
 * One card built by formatObjectData: a big question and its questions split into page groups,
 * where each inner list shares one pager index. Both getters create an empty value when none is
 * set.
 */
package com.hb.wmgct.net.model.paper;

import java.util.ArrayList;
import java.util.List;

public class QuestionListModel
{
    private BigQuestionModel bigQuestionModel;
    /**
     * Package-private, so same-package code can reach the field directly and may see null.
     */
    List<List<QuestionModel>> questionList;

    public BigQuestionModel getBigQuestionModel()
    {
        if (bigQuestionModel == null)
        {
            bigQuestionModel = new BigQuestionModel();
        }
        return bigQuestionModel;
    }

    public List<List<QuestionModel>> getQuestionList()
    {
        if (questionList == null)
        {
            questionList = new ArrayList<List<QuestionModel>>();
        }
        return questionList;
    }

    public void setBigQuestionModel(BigQuestionModel bigQuestionModel)
    {
        this.bigQuestionModel = bigQuestionModel;
    }

    public void setQuestionList(List<List<QuestionModel>> questionList)
    {
        this.questionList = questionList;
    }
}
