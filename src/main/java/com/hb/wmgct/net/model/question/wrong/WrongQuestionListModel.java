/*
 * One subject's row of wrong-question statistics: id, name, answer total, win rate and wrong
 * count, with equality decided by subject id alone.
 */
package com.hb.wmgct.net.model.question.wrong;

import java.io.Serializable;

public class WrongQuestionListModel implements Serializable {
    private String subjectId;
    private String subjectName;
    private int totalAnswerCount;
    /**
     * A float as received; it is not derived from the two counts.
     */
    private float winRatePercent;
    /**
     * GetWrongQuestionListResultData.getFilterData drops rows where this is zero.
     */
    private int wrongQuestionsCount;

    /**
     * 重写equal方法把对象保存到list中indexof后返回的是整形，判断是否重复是通过subjectId进行比较
     * PS：contain判断是否包含的时候因为重写equal方法也会判断连同subjectId
     */
    @Override
    public boolean equals(Object o) {
        // getSubjectId turns null into an empty string on both sides. Two rows with no subject id,
        // such as the five placeholders GetWrongQuestionListResultData creates, therefore compare
        // equal, and indexOf on such a list returns 0 for any of them.
        boolean result = false;
        if (o != null && o instanceof WrongQuestionListModel) {
            WrongQuestionListModel model = (WrongQuestionListModel) o;
            String subjectId = model.getSubjectId();
            if (getSubjectId().equals(subjectId)) {
                result = true;
            }
        }
        return result;
    }

    public String getSubjectId() {
        if (subjectId == null) {
            subjectId = "";
        }
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public float getWinRatePercent() {
        return winRatePercent;
    }

    public int getWrongQuestionsCount() {
        return wrongQuestionsCount;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;
    }

    public void setWinRatePercent(float winRatePercent) {
        this.winRatePercent = winRatePercent;
    }

    public void setWrongQuestionsCount(int wrongQuestionsCount) {
        this.wrongQuestionsCount = wrongQuestionsCount;
    }
}
