/*
 * A product record holding an id, name, picture path and comment, a detail text, price, subject,
 * validity date, the ints homeType and produceType, and a list of SKUs. None of these values is
 * checked.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceModel implements Serializable {
    /**
     * Plain ints with no range checks; this class does not interpret their values.
     */
    private int homeType;
    private String imagetextDetail;
    private String produceId;
    private String produceName;
    private String producePicComment;
    private String producePicPath;
    /**
     * A double kept as received with no rounding. It sits beside the per-SKU prices in
     * ProductSkuModel and is not derived from them.
     */
    private double producePrice;
    private List<ProductSkuModel> produceSkuList;
    private int produceType;
    private String subject;
    /**
     * Kept as a string; nothing here parses or validates it.
     */
    private String validDate;

    public int getHomeType() {
        return homeType;
    }

    public String getImagetextDetail() {
        return imagetextDetail;
    }

    public String getProduceId() {
        return produceId;
    }

    public String getProduceName() {
        return produceName;
    }

    public String getProducePicComment() {
        return producePicComment;
    }

    public String getProducePicPath() {
        return producePicPath;
    }

    public double getProducePrice() {
        return producePrice;
    }

    public List<ProductSkuModel> getProduceSkuList() {
        // When no SKU list was set, each call returns a new empty list that is not stored. Callers
        // can iterate without a null check, but additions are not kept.
        return produceSkuList == null ? new ArrayList<ProductSkuModel>() : produceSkuList;
    }

    public int getProduceType() {
        return produceType;
    }

    public String getSubject() {
        return subject;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public void setImagetextDetail(String imagetextDetail) {
        this.imagetextDetail = imagetextDetail;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public void setProducePicComment(String producePicComment) {
        this.producePicComment = producePicComment;
    }

    public void setProducePicPath(String producePicPath) {
        this.producePicPath = producePicPath;
    }

    public void setProducePrice(double producePrice) {
        this.producePrice = producePrice;
    }

    public void setProduceSkuList(List<ProductSkuModel> produceSkuList) {
        this.produceSkuList = produceSkuList;
    }

    public void setProduceType(int produceType) {
        this.produceType = produceType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
