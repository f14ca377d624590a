/*
 * Holds one page of per-subject strengthening counts and builds two views from the same
 * strengthenQuestionList: getFilterData drops subjects whose count is zero, and
 * getTotalQuestionCount adds up all counts.
 */
package com.hb.wmgct.net.model.question.strengthen;

import java.util.ArrayList;
import java.util.List;

/**
 * 强化练习科目
 */
public class GetStrengthenQuestionListResultData {
    private int pageNO;
    private List<StrengthenQuestionModel> strengthenQuestionList;

    public List<StrengthenQuestionModel> getFilterData() {
        List<StrengthenQuestionModel> strengthenQuestions = new ArrayList<>();
        // Source order is kept, so counts [3, 0, 2] give the first and third entries.
        for (int i = 0; i < strengthenQuestionList.size(); i++) {
            if (strengthenQuestionList.get(i).getTotalStrengthenCount() != 0) {
                strengthenQuestions.add(strengthenQuestionList.get(i));
            }
        }
        return strengthenQuestions;
    }

    public int getPageNO() {
        return pageNO;
    }

    public List<StrengthenQuestionModel> getStrengthenQuestionList() {
        if (strengthenQuestionList == null) {
            strengthenQuestionList = new ArrayList<>();
        }
        return strengthenQuestionList;
    }

    public int getTotalQuestionCount() {
        int sum = 0;
        // Calling the getter in the loop condition creates the list when it is unset, so the
        // direct field read below always sees a list; counts 3, 0 and 2 sum to 5.
        for (int i = 0; i < getStrengthenQuestionList().size(); i++) {
            sum += strengthenQuestionList.get(i).getTotalStrengthenCount();
        }
        return sum;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setStrengthenQuestionList(List<StrengthenQuestionModel> strengthenQuestionList) {
        this.strengthenQuestionList = strengthenQuestionList;
    }
}
