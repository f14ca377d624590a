/*
 * Carries one page of per-subject wrong-question statistics together with overall totals for
 * answers, wrong questions and win rate. The list getter and getFilterData treat an unset list
 * differently: the getter stores five blank rows, while getFilterData returns an empty list and
 * creates nothing.
 */
package com.hb.wmgct.net.model.question.wrong;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习科目
 */
public class GetWrongQuestionListResultData {
    private int pageNO;
    private int totalAnswerCount;
    /**
     * Kept as a float exactly as received; it is not computed here from the two counts.
     */
    private float winRatePercent;
    private List<WrongQuestionListModel> wrongQuestionList;
    private int wrongQuestionsCount;

    // 过滤没有错题的条目
    public List<WrongQuestionListModel> getFilterData() {
        List<WrongQuestionListModel> wrongQuestions = new ArrayList<>();
        // Reads the field directly; when it is unset, an empty list is returned. The five
        // placeholder rows the getter adds all have wrongQuestionsCount 0 and are dropped here.
        if (wrongQuestionList == null) {
            return wrongQuestions;
        }
        for (int i = 0; i < wrongQuestionList.size(); i++) {
            // Source order is kept, so counts [2, 0, 1] give the first and third rows.
            if (wrongQuestionList.get(i).getWrongQuestionsCount() != 0) {
                wrongQuestions.add(wrongQuestionList.get(i));
            }
        }
        return wrongQuestions;
    }

    public int getPageNO() {
        return pageNO;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public float getWinRatePercent() {
        return winRatePercent;
    }

    public List<WrongQuestionListModel> getWrongQuestionList() {
        if (wrongQuestionList == null) {
            wrongQuestionList = new ArrayList<>();
            // Five default WrongQuestionListModel rows are stored in the field, so later calls
            // return the same list, and getSubjectId on each row yields an empty string.
            for (int i = 0; i < 5; i++) {
                WrongQuestionListModel model = new WrongQuestionListModel();
                wrongQuestionList.add(model);
            }
        }
        return wrongQuestionList;
    }

    public int getWrongQuestionsCount() {
        return wrongQuestionsCount;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;
    }

    public void setWinRatePercent(float winRatePercent) {
        this.winRatePercent = winRatePercent;
    }

    public void setWrongQuestionList(List<WrongQuestionListModel> wrongQuestionList) {
        this.wrongQuestionList = wrongQuestionList;
    }

    public void setWrongQuestionsCount(int wrongQuestionsCount) {
        this.wrongQuestionsCount = wrongQuestionsCount;
    }
}
