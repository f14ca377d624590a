/*
 * Result that wraps a list of YearInfoListModel groups. The getter stores an empty ArrayList when
 * the field is null, so it never returns null.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class GetYearInfoListResultData {
    private List<YearInfoListModel> yearInfoList;

    public List<YearInfoListModel> getYearInfoList() {
        if(yearInfoList == null){
            yearInfoList = new ArrayList<>();
        }
        return yearInfoList;
    }

    public void setYearInfoList(List<YearInfoListModel> yearInfoList) {
        this.yearInfoList = yearInfoList;
    }
}
