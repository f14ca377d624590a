/*
 * One exchangeable package record with its counts, id, name, picture path, type, unit and validity
 * date, copied in and out through plain accessors with no checks or computed values.
 */
package com.hb.wmgct.net.model.order;

/**
 * 兑换需知实体类
 */
public class ExchangeRecordModel {

    /**
     * allExchangeCount : 可兑换数量
     * exchangePackageId : 兑换套餐Id
     * exchangePackageName : 套餐名称
     * exchangePackagePicPath : 图片地址
     * exchangePackageType : 类型
     * exchangedCount : 已兑换数
     * typeUnit : 类型单位
     * validDate : 有效日期
     */

    private int allExchangeCount;
    private String exchangePackageId;
    private String exchangePackageName;
    /**
     * The picture path is stored as an opaque string; nothing here loads or checks it.
     */
    private String exchangePackagePicPath;
    /**
     * The package type is a bare int with no range check, so any value set is returned unchanged.
     */
    private int exchangePackageType;
    /**
     * No check ties this count to allExchangeCount, so it is not kept at or below that total here.
     */
    private int exchangedCount;
    private String typeUnit;
    /**
     * The validity date stays a string, so no date parsing or format check happens in this class.
     */
    private String validDate;

    public int getAllExchangeCount() {
        return allExchangeCount;
    }

    public String getExchangePackageId() {
        return exchangePackageId;
    }

    public String getExchangePackageName() {
        return exchangePackageName;
    }

    public String getExchangePackagePicPath() {
        return exchangePackagePicPath;
    }

    public int getExchangePackageType() {
        return exchangePackageType;
    }

    public int getExchangedCount() {
        return exchangedCount;
    }

    public String getTypeUnit() {
        return typeUnit;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setAllExchangeCount(int allExchangeCount) {
        this.allExchangeCount = allExchangeCount;
    }

    public void setExchangePackageId(String exchangePackageId) {
        this.exchangePackageId = exchangePackageId;
    }

    public void setExchangePackageName(String exchangePackageName) {
        this.exchangePackageName = exchangePackageName;
    }

    public void setExchangePackagePicPath(String exchangePackagePicPath) {
        this.exchangePackagePicPath = exchangePackagePicPath;
    }

    public void setExchangePackageType(int exchangePackageType) {
        this.exchangePackageType = exchangePackageType;
    }

    public void setExchangedCount(int exchangedCount) {
        this.exchangedCount = exchangedCount;
    }

    public void setTypeUnit(String typeUnit) {
        this.typeUnit = typeUnit;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
