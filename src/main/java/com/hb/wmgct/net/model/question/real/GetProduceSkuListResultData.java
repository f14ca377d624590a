/*
 * Result that wraps a list of ProductSkuModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.util.ArrayList;
import java.util.List;

public class GetProduceSkuListResultData {


    private List<ProductSkuModel> produceSkuList;

    /**
     * Creates and stores an empty ArrayList when the field is null, so callers get a non-null list
     * that they can add to in place.
     */
    public List<ProductSkuModel> getProduceSkuList() {
        if(produceSkuList == null){
            produceSkuList = new ArrayList<>();
        }
        return produceSkuList;
    }

    public void setProduceSkuList(List<ProductSkuModel> produceSkuList) {
        this.produceSkuList = produceSkuList;
    }

}
