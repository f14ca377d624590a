/*
 * Holds one entry of a conquer rate comparison: a name, a head count, a comprehensive ability and
 * a conquer rate. Unlike GetComprehensiveEvaluationResultData, getConquer here returns the stored
 * value as is, so a -1 passes through unchanged.
 */
package com.hb.wmgct.net.model.evaluation;

/**
 * description：征服率对比model
 */
public class GetSchoolConquerResultData
{
    /**
     * 综合能力
     */
    private float comprehensiveAbility;

    /**
     * 征服率
     */
    private float conquer;

    /**
     * 名称
     */
    private String name;

    /**
     * 人数
     */
    private int number;

    public float getComprehensiveAbility()
    {
        return comprehensiveAbility;
    }

    public float getConquer()
    {
        return conquer;
    }

    public String getName()
    {
        return name;
    }

    public int getNumber()
    {
        return number;
    }

    public void setComprehensiveAbility(float comprehensiveAbility)
    {
        this.comprehensiveAbility = comprehensiveAbility;
    }

    public void setConquer(float conquer)
    {
        this.conquer = conquer;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

}
