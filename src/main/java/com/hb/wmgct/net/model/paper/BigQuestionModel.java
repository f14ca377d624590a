package com.hb.wmgct.net.model.paper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One big question of a paper as the server sends it: its id, title and questions. position is
 * set on the client (its index in the paper).
 */
public class BigQuestionModel implements Serializable
{
    private String bigQuestionId;
    private String name;
    private List<QuestionModel> answerQuestionDtos;
    private int position;

    public List<QuestionModel> getAnswerQuestionDtos()
    {
        if (answerQuestionDtos == null)
        {
            answerQuestionDtos = new ArrayList<QuestionModel>();
        }
        return answerQuestionDtos;
    }

    public String getBigQuestionId()
    {
        return bigQuestionId;
    }

    public String getName()
    {
        return name;
    }

    public int getPosition()
    {
        return position;
    }

    public void setAnswerQuestionDtos(List<QuestionModel> answerQuestionDtos)
    {
        this.answerQuestionDtos = answerQuestionDtos;
    }

    public void setBigQuestionId(String bigQuestionId)
    {
        this.bigQuestionId = bigQuestionId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
}
