/*
 * Holds one page of previously answered papers. The history list is created empty on first read,
 * and the page number starts at 1 unless it is set to another value.
 */
package com.hb.wmgct.net.model.paper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取历史表中的已做过的试卷列表的结构体
 * */
public class GetAnsweredPaperListResultData {

    private List<AnswerHistoryModel> answerHistoryList;
    /**
     * Because of this initializer, an instance whose page number was never set reports page 1, not
     * 0.
     */
    private int pageNo = 1;

    public List<AnswerHistoryModel> getAnswerHistoryList() {
        if (answerHistoryList == null)
            answerHistoryList = new ArrayList<>();
        return answerHistoryList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setAnswerHistoryList(List<AnswerHistoryModel> answerHistoryList) {
        this.answerHistoryList = answerHistoryList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
