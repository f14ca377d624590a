/*
 * One order with its times, number, price, SKU list and a state code. getOrderState maps the raw
 * state once into a smaller set of values and overwrites the field, guarded by orderStateMapped,
 * while setOrderState stores a new raw value and clears the guard so the next read maps again.
 */
package com.hb.wmgct.net.model.order;

import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderModel implements Serializable {

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 支付截止时间
     */
    private String orderDeadline;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单付款时间
     */
    private String orderPayTime;
    /**
     * 订单价格
     */
    private double orderPrice;
    /**
     * 订单状态
     */
    private int orderState;
    /**
     * True once orderState holds the mapped value; being transient, Java serialization does not
     * write it, so a deserialized order starts with false.
     */
    private transient boolean orderStateMapped;
    /**
     * 商品sku列表
     */
    private List<ProductSkuModel> produceSkuList;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the field as it is now: the raw value only until getOrderState first runs, the
     * mapped value after that.
     */
    public int getOrderActualState() {
        return orderState;
    }

    public String getOrderDeadline() {
        return orderDeadline;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderState() {
        // 将服务端返回的订单状态归并为界面使用的状态，并写回字段
        if (orderStateMapped) {
            return orderState;
        }
        orderStateMapped = true;
        // Worked cases: raw 1 stays 1; 2, 3 or 4 become 2; 5 or 6 become 3; 7 becomes 4; any other
        // value, such as 0 or 9, becomes 0.
        switch (orderState) {
            case 1:
                break;
            case 2:
            case 3:
            case 4:
                orderState = 2;
                break;
            case 7:
                orderState = 4;
                break;
            case 5:
            case 6:
                orderState = 3;
                break;
            default:
                orderState = 0;
                break;
        }
        return orderState;
    }

    public List<ProductSkuModel> getProduceSkuList() {
        return produceSkuList == null ? new ArrayList<>() : produceSkuList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderDeadline(String orderDeadline) {
        this.orderDeadline = orderDeadline;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
        // Clearing the flag makes the next getOrderState map this new raw value instead of
        // returning it unchanged.
        this.orderStateMapped = false;
    }

    public void setProduceSkuList(List<ProductSkuModel> produceSkuList) {
        this.produceSkuList = produceSkuList;
    }
}
