/*
 * Holds the ability figures for one named dimension: the total actual value, its average and the
 * original value, each as a float. The accessors pass values in and out unchanged, and the class
 * implements Serializable.
 */
package com.hb.wmgct.net.model.evaluation;

import java.io.Serializable;

/**
 * description：能力值
 */
public class AbilityValuesModel implements Serializable
{
    /**
     * 总实际值
     */
    private float abilityValue;

    /**
     * 平均总实际值
     */
    private float averageAbilityValue;

    /**
     * 维度名称
     */
    private String dimensionName;

    /**
     * 原始值
     */
    private float originalAbilityValue;

    /**
     * An unset float field reads as 0.0, so a zero cannot be told apart from a value that was
     * never set.
     */
    public float getAbilityValue()
    {
        return abilityValue;
    }

    public float getAverageAbilityValue()
    {
        return averageAbilityValue;
    }

    public String getDimensionName()
    {
        return dimensionName;
    }

    public float getOriginalAbilityValue()
    {
        return originalAbilityValue;
    }

    public void setAbilityValue(float abilityValue)
    {
        this.abilityValue = abilityValue;
    }


    public void setAverageAbilityValue(float averageAbilityValue)
    {
        this.averageAbilityValue = averageAbilityValue;
    }

    public void setDimensionName(String dimensionName)
    {
        this.dimensionName = dimensionName;
    }

    public void setOriginalAbilityValue(float originalAbilityValue)
    {
        this.originalAbilityValue = originalAbilityValue;
    }

}
