/*
 * Serializable record of one recommended item, with a sale title, an image source, a commodity id,
 * a category id and a description, all strings. The accessors store and return values as given,
 * with no defaults, so any field left unset reads as null. It defines no equals, so instances
 * compare by identity.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;

public class RecommendCourseModel implements Serializable{

    private String saleTitle;
    private String imageSrc;
    private String commodityId;
    private String categoryId;
    private String desc;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getSaleTitle() {
        return saleTitle;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setSaleTitle(String saleTitle) {
        this.saleTitle = saleTitle;
    }
}
