/*
 * Holds one exam point's id, name, point type and question object type, passed in and out through
 * plain accessors with no null handling. It implements Serializable, so it can be carried inside
 * the serializable course model's exam point list.
 */
package com.hb.wmgct.net.model.course;

import java.io.Serializable;

/**
 * description：课程考点描述
 */
public class ExaminationPointModel implements Serializable
{
    /**
     * 考点id
     */
    private String examinationPointId;

    /**
     * 考点名称
     */
    private String examinationPointName;

    /**
     * 考点类型
     */
    private int examinationPointType;

    /**
     * 题目类型
     */
    private int questionObjectType;

    public String getExaminationPointId()
    {
        return examinationPointId;
    }

    public String getExaminationPointName()
    {
        return examinationPointName;
    }

    /**
     * Both type fields are returned as raw int codes; this class does not define what they mean.
     */
    public int getExaminationPointType()
    {
        return examinationPointType;
    }

    public int getQuestionObjectType()
    {
        return questionObjectType;
    }

    public void setExaminationPointId(String examinationPointId)
    {
        this.examinationPointId = examinationPointId;
    }

    public void setExaminationPointName(String examinationPointName)
    {
        this.examinationPointName = examinationPointName;
    }

    public void setExaminationPointType(int examinationPointType)
    {
        this.examinationPointType = examinationPointType;
    }

    public void setQuestionObjectType(int questionObjectType)
    {
        this.questionObjectType = questionObjectType;
    }

}
