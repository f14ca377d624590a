/*
 * One page of paper packages, with the page number and a total size; nothing here checks totalSize
 * against the list length.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetProductDeatilPaperCatalogResultData implements Serializable {
    private int pageNo;
    private List<ProductPaperCatalogPackageModel> paperPackageList;
    private int totalSize;

    public int getPageNo() {
        return pageNo;
    }

    public List<ProductPaperCatalogPackageModel> getPaperPackageList() {
        // An unset list gives a new empty list on each call that is not stored, so additions to it
        // are lost; assign a list through setPaperPackageList instead.
        return paperPackageList == null ? new ArrayList<ProductPaperCatalogPackageModel>() : paperPackageList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPaperPackageList(List<ProductPaperCatalogPackageModel> paperPackageList) {
        this.paperPackageList = paperPackageList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
