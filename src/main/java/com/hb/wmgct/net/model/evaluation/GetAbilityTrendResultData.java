/*
 * Holds the data for an ability trend: a list of DataModel values, a date range and a list of
 * dimension names. Each getter creates and stores an empty list on null, so none of the three
 * getters returns null.
 */
package com.hb.wmgct.net.model.evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * description：获取综合能力评价 - 能力能力趋势返回数据model类
 */
public class GetAbilityTrendResultData
{
    /**
     * 能力值
     */
    private List<DataModel> abilityValues;

    /**
     * 日期范围
     */
    private List<String> dateRange;

    /**
     * 维度名称列表
     */
    private List<String> objectNameList;

    /**
     * The three lists are kept independently; nothing here checks that the values, dates and names
     * have matching lengths.
     */
    public List<DataModel> getAbilityValues()
    {
        if (null == abilityValues) {
            abilityValues = new ArrayList<>();
        }

        return abilityValues;
    }

    public List<String> getDateRange()
    {
        if (null == dateRange) {
            dateRange = new ArrayList<>();
        }

        return dateRange;
    }

    public List<String> getObjectNameList()
    {
        if (null == objectNameList) {
            objectNameList = new ArrayList<>();
        }

        return objectNameList;
    }

    public void setAbilityValues(List<DataModel> abilityValues)
    {
        this.abilityValues = abilityValues;
    }

    public void setDateRange(List<String> dateRange)
    {
        this.dateRange = dateRange;
    }

    public void setObjectNameList(List<String> objectNameList)
    {
        this.objectNameList = objectNameList;
    }

}
