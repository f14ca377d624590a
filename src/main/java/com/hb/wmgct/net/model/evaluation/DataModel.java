/*
 * Holds one dimension's ability values for the trend chart, one value for each date in the range.
 */
package com.hb.wmgct.net.model.evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * description：能力趋势 - 一个维度按日期排列的能力值
 */
public class DataModel
{
    /**
     * 能力值,与日期范围一一对应
     */
    private List<Integer> data;

    public List<Integer> getData()
    {
        // Created lazily so callers always get a list, never null.
        if (null == data) {
            data = new ArrayList<>();
        }

        return data;
    }

    public void setData(List<Integer> data)
    {
        this.data = data;
    }

}
