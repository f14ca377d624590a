/*
 * Paged result with a page number and a list of per-subject RealQuestionModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class GetRealQuestionListResultData {


    private int pageNO;
    private List<RealQuestionModel> realQuestionList;

    public int getPageNO() {
        return pageNO;
    }

    /**
     * Stores an empty ArrayList when the list is null, so later calls return that same list.
     */
    public List<RealQuestionModel> getRealQuestionList() {
        if(realQuestionList == null){
            realQuestionList = new ArrayList<>();
        }
        return realQuestionList;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setRealQuestionList(List<RealQuestionModel> realQuestionList) {
        this.realQuestionList = realQuestionList;
    }

}
