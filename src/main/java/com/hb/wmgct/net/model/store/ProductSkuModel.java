/*
 * One product SKU with its title, picture, description, pricing, purchase flag, count and type,
 * plus a list of introduction items. The class only stores and returns values, and getProduceSkuId
 * is the only getter that replaces an unset value.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;
import java.util.List;

public class ProductSkuModel implements Serializable {
    // 有效时间
    private String availableTime;
    // 是否已购买
    private boolean buy;
    /**
     * desc, exchangeStandard and freeContent are free text kept as received.
     */
    private String desc;
    private String exchangeStandard;
    private String freeContent;
    /**
     * Unlike the list getters in the page data classes, getIntroduction returns this field as it
     * is, so it stays null until setIntroduction is called.
     */
    private List<ProductSkuIntroductionModel> introduction;
    // 优惠价
    private double preferentialPrice;
    // 售价
    private double price;
    /**
     * Three prices are held side by side as doubles: price, preferentialPrice and producePrice.
     * None is computed from another here.
     */
    private double producePrice;
    /**
     * produceSkuCount and produceType are ints taken as given; this class neither checks nor
     * interprets them.
     */
    private int produceSkuCount;
    private String produceSkuId;
    private String produceSkuPicPath;
    private String produceSkuTitle;
    private int produceType;
    /**
     * Like availableTime, kept as an unparsed string.
     */
    private String publishTime;

    public String getAvailableTime() {
        return availableTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getExchangeStandard() {
        return exchangeStandard;
    }

    public String getFreeContent() {
        return freeContent;
    }

    public List<ProductSkuIntroductionModel> getIntroduction() {
        return introduction;
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getProducePrice() {
        return producePrice;
    }

    public int getProduceSkuCount() {
        return produceSkuCount;
    }

    public String getProduceSkuId() {
        // Null becomes an empty string and is stored, so ids can be compared with equals without a
        // null check, while the other string getters may still return null.
        if (produceSkuId == null) {
            produceSkuId = "";
        }
        return produceSkuId;
    }

    public String getProduceSkuPicPath() {
        return produceSkuPicPath;
    }

    public String getProduceSkuTitle() {
        return produceSkuTitle;
    }

    public int getProduceType() {
        return produceType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExchangeStandard(String exchangeStandard) {
        this.exchangeStandard = exchangeStandard;
    }

    public void setFreeContent(String freeContent) {
        this.freeContent = freeContent;
    }

    public void setIntroduction(List<ProductSkuIntroductionModel> introduction) {
        this.introduction = introduction;
    }

    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProducePrice(double producePrice) {
        this.producePrice = producePrice;
    }

    public void setProduceSkuCount(int produceSkuCount) {
        this.produceSkuCount = produceSkuCount;
    }

    public void setProduceSkuId(String produceSkuId) {
        this.produceSkuId = produceSkuId;
    }

    public void setProduceSkuPicPath(String produceSkuPicPath) {
        this.produceSkuPicPath = produceSkuPicPath;
    }

    public void setProduceSkuTitle(String produceSkuTitle) {
        this.produceSkuTitle = produceSkuTitle;
    }

    public void setProduceType(int produceType) {
        this.produceType = produceType;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
