/*
 * Groups paper catalog entries under a package id and name; GetProductDeatilPaperCatalogResultData
 * holds a list of these.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductPaperCatalogPackageModel implements Serializable {
    private List<ProductPaperCatalogModel> paperList;
    private String paperPackageId;
    private String paperPackageName;

    public List<ProductPaperCatalogModel> getPaperList() {
        // An unset list yields a new empty list on each call without storing it, so entries must
        // be set through setPaperList to be kept.
        return paperList == null ? new ArrayList<ProductPaperCatalogModel>() : paperList;
    }

    public String getPaperPackageId() {
        return paperPackageId;
    }

    public String getPaperPackageName() {
        return paperPackageName;
    }

    public void setPaperList(List<ProductPaperCatalogModel> paperList) {
        this.paperList = paperList;
    }

    public void setPaperPackageId(String paperPackageId) {
        this.paperPackageId = paperPackageId;
    }

    public void setPaperPackageName(String paperPackageName) {
        this.paperPackageName = paperPackageName;
    }
}
