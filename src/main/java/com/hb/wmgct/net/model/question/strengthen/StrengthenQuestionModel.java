/*
 * One subject's entry in the strengthening list: its id, its display name and its total count,
 * with equality decided by subject id alone.
 */
package com.hb.wmgct.net.model.question.strengthen;

import java.io.Serializable;

public class StrengthenQuestionModel implements Serializable {
    private String subjectId;
    private String subjectName;
    /**
     * GetStrengthenQuestionListResultData sums this value and uses it to drop entries whose count
     * is zero.
     */
    private int totalStrengthenCount;

    /**
     * 重写equal方法把对象保存到list中indexof后返回的是整形，判断是否重复是通过subjectId进行比较
     * PS：contain判断是否包含的时候因为重写equal方法也会判断连同subjectId
     */
    @Override
    public boolean equals(Object o) {
        // The comparison runs on this object's getSubjectId() against the other model's id. When
        // the other id is null, String.equals yields false.
        boolean result = false;
        if (o != null && o instanceof StrengthenQuestionModel) {
            StrengthenQuestionModel model = (StrengthenQuestionModel) o;
            String subjectId = model.getSubjectId();
            if (getSubjectId().equals(subjectId)) {
                result = true;
            }
        }
        return result;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalStrengthenCount() {
        return totalStrengthenCount;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalStrengthenCount(int totalStrengthenCount) {
        this.totalStrengthenCount = totalStrengthenCount;
    }
}
