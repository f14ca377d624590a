/*
 * One entry in the exchange order history: cost, creation time, deduction count, item id and name,
 * and a list of point names, all kept as plain fields with no derived values.
 */
package com.hb.wmgct.net.model.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换历史订单实体类
 */
public class ExchangeRecordHistoryModel {

    private int cost;
    private String createTime;
    private int deductionCount;
    private String itemId;
    private String itemName;
    private List<String> pointName;

    public int getCost() {
        return cost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeductionCount() {
        return deductionCount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getPointName() {
        // A null point name list yields a fresh empty list on each call; it is not kept, so
        // changes made to it never reach this object.
        return pointName == null ? new ArrayList<>() : pointName;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeductionCount(int deductionCount) {
        this.deductionCount = deductionCount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPointName(List<String> pointName) {
        this.pointName = pointName;
    }
}
