/*
 * One page of product SKUs, with the page number and total size both taken as given.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetProductListResultData implements Serializable {
    private int pageNo;
    private List<ProductSkuModel> produceSkuList;
    private int totalSize;

    public int getPageNo() {
        return pageNo;
    }

    public List<ProductSkuModel> getProduceSkuList() {
        // Each call with no list set returns a different new empty list that this object does not
        // keep, so fill the list through setProduceSkuList.
        return produceSkuList == null ? new ArrayList<ProductSkuModel>() : produceSkuList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setProduceSkuList(List<ProductSkuModel> produceSkuList) {
        this.produceSkuList = produceSkuList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
