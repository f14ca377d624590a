/*
 * One page of exchange records plus page number and total size, with the list getter standing in
 * an empty list for null.
 */
package com.hb.wmgct.net.model.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换详情需知实体类
 */
public class GetExchangeRecordListResultData {

    private List<ExchangeRecordModel> exchangeRecordList;
    private int pageNo;
    private int totalSize;

    public List<ExchangeRecordModel> getExchangeRecordList() {
        // Each call on a null field builds a separate empty list, so additions to the result are
        // not kept.
        return exchangeRecordList == null ? new ArrayList<>() : exchangeRecordList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setExchangeRecordList(List<ExchangeRecordModel> exchangeRecordList) {
        this.exchangeRecordList = exchangeRecordList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
