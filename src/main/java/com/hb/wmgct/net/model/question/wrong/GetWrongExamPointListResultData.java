/*
 * Holds one page of wrong-question knowledge points as two separate lists of
 * WrongExaminePointModel, together with the requested page number. Both list getters create and
 * store an empty list on first read when none was set. Callers can therefore add to the returned
 * list, and the change stays on this object.
 */
package com.hb.wmgct.net.model.question.wrong;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习知识点
 */
public class GetWrongExamPointListResultData {
    /**
     * Has the same element type as examinePoints; nothing here merges or compares the two lists.
     */
    private List<WrongExaminePointModel> enumerationQuestions;
    // 知识点列表
    private List<WrongExaminePointModel> examinePoints;
    // 分页请求页数
    private int pageNO;

    public List<WrongExaminePointModel> getEnumerationQuestions() {
        if (enumerationQuestions == null) {
            enumerationQuestions = new ArrayList<>();
        }
        return enumerationQuestions;
    }

    public List<WrongExaminePointModel> getExaminePoints() {
        if (examinePoints == null) {
            examinePoints = new ArrayList<>();
        }
        return examinePoints;
    }

    public int getPageNO() {
        return pageNO;
    }

    public void setEnumerationQuestions(List<WrongExaminePointModel> enumerationQuestions) {
        this.enumerationQuestions = enumerationQuestions;
    }

    public void setExaminePoints(List<WrongExaminePointModel> examinePoints) {
        this.examinePoints = examinePoints;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }
}
