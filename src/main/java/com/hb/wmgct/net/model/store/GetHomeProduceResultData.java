/*
 * Holds two separate ProductSkuModel lists, one for courses and one for papers, each created empty
 * and stored on first read when unset.
 */
package com.hb.wmgct.net.model.store;

import java.util.ArrayList;
import java.util.List;

public class GetHomeProduceResultData {
    private List<ProductSkuModel> courseProduceSkuList;
    private List<ProductSkuModel> paperProduceSkuList;

    public List<ProductSkuModel> getCourseProduceSkuList() {
        // Because the new list is stored, a caller can fill the returned list and read the same
        // items back through this getter later.
        if (courseProduceSkuList == null) {
            courseProduceSkuList = new ArrayList<>();
        }
        return courseProduceSkuList;
    }

    public List<ProductSkuModel> getPaperProduceSkuList() {
        if (paperProduceSkuList == null) {
            paperProduceSkuList = new ArrayList<>();
        }
        return paperProduceSkuList;
    }

    public void setCourseProduceSkuList(List<ProductSkuModel> courseProduceSkuList) {
        this.courseProduceSkuList = courseProduceSkuList;
    }

    public void setPaperProduceSkuList(List<ProductSkuModel> paperProduceSkuList) {
        this.paperProduceSkuList = paperProduceSkuList;
    }
}
