/*
 * Holds the figures of one comprehensive evaluation: initial, current, average and total ability,
 * scores, conquer rate, test time, time used and paper name. Most accessors pass values through
 * unchanged. getConquer and getCreateTime rewrite their field on read, so a first read can change
 * what later reads and serialization see.
 */
package com.hb.wmgct.net.model.evaluation;

import java.io.Serializable;

/**
 * description：获取综合能力评价 - 综合能力详情对应返回数据model类
 */
public class GetComprehensiveEvaluationResultData implements Serializable
{
    /**
     * 平均能力值
     */
    private float averageAbility;

    /**
     * 平均分数
     */
    private float avgScore;

    /**
     * 征服率
     */
    private float conquer;

    /**
     * 综合能力评价测试时间
     */
    private String createTime;

    /**
     * 当前能力值
     */
    private float currentAbility;

    /**
     * 考试使用时间
     */
    private int examUseTime;

    /**
     * 初始能力值
     */
    private float initAbility;

    /**
     * 试卷名称
     */
    private String name;

    /**
     * 总得分
     */
    private float score;

    /**
     * 总能力值
     */
    private float totalAbility;

    public float getAverageAbility()
    {
        return averageAbility;
    }

    public float getAvgScore()
    {
        return avgScore;
    }

    public float getConquer()
    {
        // 征服率为 -1 时按 0 返回
        if (-1 == conquer) {
            // The -1 is replaced in the field itself, not only in the return value. For example,
            // after setConquer(-1) the first getConquer() returns 0 and the field then holds 0.
            // Any other value, negative ones included, is returned as is, and the exact float
            // comparison leaves -1.0001 unmapped.
            conquer = 0;
        }

        return conquer;
    }

    public String getCreateTime()
    {
        if (null == createTime) {
            // Null becomes an empty string and is stored, so this getter never returns null.
            createTime = "";
        }

        return createTime;
    }

    public float getCurrentAbility()
    {
        return currentAbility;
    }

    public int getExamUseTime()
    {
        // Unlike the other numeric fields, this one is an int; this class does not state its unit.
        return examUseTime;
    }

    public float getInitAbility()
    {
        return initAbility;
    }

    public String getName()
    {
        return name;
    }

    public float getScore()
    {
        return score;
    }

    public float getTotalAbility()
    {
        return totalAbility;
    }

    public void setAverageAbility(float averageAbility)
    {
        this.averageAbility = averageAbility;
    }

    public void setAvgScore(float avgScore)
    {
        this.avgScore = avgScore;
    }

    public void setConquer(float conquer)
    {
        this.conquer = conquer;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setCurrentAbility(float currentAbility)
    {
        this.currentAbility = currentAbility;
    }

    public void setExamUseTime(int examUseTime)
    {
        this.examUseTime = examUseTime;
    }

    public void setInitAbility(float initAbility)
    {
        this.initAbility = initAbility;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public void setTotalAbility(float totalAbility)
    {
        this.totalAbility = totalAbility;
    }

}
