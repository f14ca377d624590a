/*
 * Paged result holding a page number and two lists of RealExaminePointModel, one for enumeration
 * questions and one for examine points.
 */
package com.hb.wmgct.net.model.question.real;

import java.util.ArrayList;
import java.util.List;

public class GetRealExamPointListResultData {


    /**
     * Int with no initialiser, so it reads 0 until it is set.
     */
    private int pageNO;
    private List<RealExaminePointModel> enumerationQuestions;
    private List<RealExaminePointModel> examinePoints;

    /**
     * Replaces a null list with a stored empty ArrayList, so repeated calls return the same object
     * and items the caller adds are kept.
     */
    public List<RealExaminePointModel> getEnumerationQuestions() {
        if(enumerationQuestions == null){
            enumerationQuestions = new ArrayList<>();
        }
        return enumerationQuestions;
    }

    /**
     * Follows the same lazy empty-list rule as the enumeration list.
     */
    public List<RealExaminePointModel> getExaminePoints() {
        if(examinePoints == null){
            examinePoints = new ArrayList<>();
        }
        return examinePoints;
    }

    public int getPageNO() {
        return pageNO;
    }

    public void setEnumerationQuestions(List<RealExaminePointModel> enumerationQuestions) {
        this.enumerationQuestions = enumerationQuestions;
    }

    public void setExaminePoints(List<RealExaminePointModel> examinePoints) {
        this.examinePoints = examinePoints;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }
}
