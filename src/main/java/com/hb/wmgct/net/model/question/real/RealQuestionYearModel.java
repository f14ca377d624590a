/*
 * Serializable summary for one year, holding a year string, total and complete counts, and a list
 * of RealQuestionTypeModel entries.
 */
package com.hb.wmgct.net.model.question.real;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealQuestionYearModel implements Serializable {


    private String year;
    private int totalRealQuestionCount;
    private int completeRealQuestionCount;
    private List<RealQuestionTypeModel> questionTypeList;

    public int getCompleteRealQuestionCount() {
        return completeRealQuestionCount;
    }

    public List<RealQuestionTypeModel> getQuestionTypeList() {
        // Returns a new empty list that is not saved when the field is null, so items added to
        // that result are not kept by this object.
        return questionTypeList == null ? new ArrayList<RealQuestionTypeModel>() : questionTypeList;
    }

    public int getTotalRealQuestionCount() {
        return totalRealQuestionCount;
    }

    public String getYear() {
        // Stores an empty string in place of null, so later calls return the same non-null value.
        if(year == null){
            year = "";
        }
        return year;
    }

    public void setCompleteRealQuestionCount(int completeRealQuestionCount) {
        this.completeRealQuestionCount = completeRealQuestionCount;
    }

    public void setQuestionTypeList(List<RealQuestionTypeModel> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public void setTotalRealQuestionCount(int totalRealQuestionCount) {
        this.totalRealQuestionCount = totalRealQuestionCount;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
