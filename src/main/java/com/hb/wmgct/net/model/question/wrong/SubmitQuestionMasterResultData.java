/*
 * Carries the single flag returned when a question is marked as mastered; it is false until set.
 */
package com.hb.wmgct.net.model.question.wrong;

/**
 * 标记掌握
 */
public class SubmitQuestionMasterResultData {
    private boolean mastered;// 是否掌握（是：true）

    public boolean isMastered() {
        return mastered;
    }

    public void setMastered(boolean mastered) {
        this.mastered = mastered;
    }
}
