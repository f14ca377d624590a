/*
 * Groups a list of YearInfoModel entries under one year string.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class YearInfoListModel {
    private String year;
    private List<YearInfoModel> infos;

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof YearInfoListModel){
            String year = ((YearInfoListModel) obj).getYear();
            return getYear().equals(year);
        }
        return false;
    }

    public List<YearInfoModel> getInfos() {
        // Stores an empty ArrayList when the field is null, so callers always get the same
        // non-null list.
        if(infos == null){
            infos = new ArrayList<>();
        }
        return infos;
    }

    public String getYear() {
        return year;
    }

    public void setInfos(List<YearInfoModel> infos) {
        this.infos = infos;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
