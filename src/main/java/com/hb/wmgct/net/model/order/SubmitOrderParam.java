/*
 * Request parameters for submitting an order: the SKU id to buy and the quantity, with no
 * validation, so a zero or negative quantity is kept as given.
 */
package com.hb.wmgct.net.model.order;

public class SubmitOrderParam {

    private String produceSkuId;
    private int purchaseQuantity;

    public String getProduceSkuId() {
        return produceSkuId;
    }

    public int getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setProduceSkuId(String produceSkuId) {
        this.produceSkuId = produceSkuId;
    }

    public void setPurchaseQuantity(int purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }
}
