/*
 * One page of orders with page number and total record count. It implements Serializable, and
 * default serialization of the list also needs each element to be serializable, which OrderModel
 * declares.
 */
package com.hb.wmgct.net.model.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表实体类
 */
public class GetOrderListResultData implements Serializable {

    /**
     * 订单列表
     */
    private List<OrderModel> orderList;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 总记录数
     */
    private int totalSize;

    public List<OrderModel> getOrderList() {
        // A null order list becomes a new empty list on each call, not saved back to the field.
        return orderList == null ? new ArrayList<>() : orderList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setOrderList(List<OrderModel> orderList) {
        this.orderList = orderList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
