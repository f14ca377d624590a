/*
 * Carries the ability values of one exam, per exam type, together with their legend names.
 */
package com.hb.wmgct.net.model.evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * description：获取综合能力评价 - 获取某次考试能力评价的能力值信息，按考试类型独立返回数据model类
 */
public class GetEvaluationByTypeModel
{
    /**
     * 能力值
     */
    private List<AbilityValuesModel> abilityValues;

    /**
     * 图例名称 类似维度名称
     */
    private List<String> legendNameList;

    public List<AbilityValuesModel> getAbilityValues()
    {
        if (null == abilityValues) {
            abilityValues = new ArrayList<>();
        }

        return abilityValues;
    }

    /**
     * Unlike getAbilityValues, which creates and stores an empty list on null, this returns the
     * field as it is and may return null.
     */
    public List<String> getLegendNameList()
    { return legendNameList; }

    public void setAbilityValues(List<AbilityValuesModel> abilityValues)
    {
        this.abilityValues = abilityValues;
    }

    public void setLegendNameList(List<String> legendNameList)
    {
        this.legendNameList = legendNameList;
    }

}
