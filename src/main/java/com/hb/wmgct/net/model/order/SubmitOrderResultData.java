/*
 * Result of submitting an order: the order number, an int pay flag and the total amount as
 * BigDecimal, all stored as received.
 */
package com.hb.wmgct.net.model.order;

import java.math.BigDecimal;

/**
 * 提交订单界面实体类
 */
public class SubmitOrderResultData {

    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 支付标识
     */
    private int payFlag;
    /**
     * 支付总金额
     */
    private BigDecimal totalAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public BigDecimal getTotalAmount() {
        // Null until set, since BigDecimal is an object type, so arithmetic on the result needs a
        // value to be present.
        return totalAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
