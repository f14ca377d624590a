/*
 * One page of exchange history entries with its page number and total record count, read and
 * written through plain accessors.
 */
package com.hb.wmgct.net.model.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换订单列表数据实体类
 */
public class GetExchangeRecordHistoryListResultData {
    /**
     * 兑换套餐列表
     */
    private List<ExchangeRecordHistoryModel> exchangeItemList;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 总记录数
     */
    private int totalSize;

    public List<ExchangeRecordHistoryModel> getExchangeItemList() {
        // Returns a new, unstored empty list when none was set, so callers can iterate without a
        // null check but cannot add items through it.
        return exchangeItemList == null ? new ArrayList<>() : exchangeItemList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setExchangeItemList(List<ExchangeRecordHistoryModel> exchangeItemList) {
        this.exchangeItemList = exchangeItemList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
