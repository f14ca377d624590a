/*
 * Holds one page of exam papers. The list is created empty on first read. Unlike the
 * answered-paper list, pageNO has no initializer, so it is 0 until it is set.
 */
package com.hb.wmgct.net.model.paper;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷列表结构体
 */
public class GetExamPaperListResultData {

    /**
     * 当前页数
     **/
    private int pageNO;

    /**
     * 试卷列表，元素类型：ExamPaperModel
     **/
    private List<ExamPaperModel> examList;


    public List<ExamPaperModel> getExamList() {
        if (examList == null)
            examList = new ArrayList<>();
        return examList;
    }

    public int getPageNO() {
        return pageNO;
    }


    public void setExamList(List<ExamPaperModel> examList) {
        this.examList = examList;
    }

    /**
     * The parameter pageNo is stored in the field pageNO. The accessors keep the capital O, so
     * code that relies on accessor names must use getPageNO and setPageNO.
     */
    public void setPageNO(int pageNo) {
        this.pageNO = pageNo;
    }
}
