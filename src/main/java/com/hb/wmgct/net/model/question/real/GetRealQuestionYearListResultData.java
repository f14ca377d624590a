/*
 * Paged result with a page number and a list of RealQuestionYearModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class GetRealQuestionYearListResultData {

    private int pageNO;
    private List<RealQuestionYearModel> realQuestionList;

    public int getPageNO() {
        return pageNO;
    }

    public List<RealQuestionYearModel> getRealQuestionList() {
        // When the field is null, each call returns a fresh empty list that is not stored, so
        // items added to it are not kept by this object.
        return realQuestionList == null ? new ArrayList<RealQuestionYearModel>() : realQuestionList;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setRealQuestionList(List<RealQuestionYearModel> realQuestionList) {
        this.realQuestionList = realQuestionList;
    }

}
