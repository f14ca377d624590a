/*
 * Result holding one int, examUseTime, which stays 0 until the setter is called.
 */
package com.hb.wmgct.net.model.question;

public class SubmitQuestionAnswerResultData {


    private int examUseTime;

    public int getExamUseTime() {
        return examUseTime;
    }

    public void setExamUseTime(int examUseTime) {
        this.examUseTime = examUseTime;
    }
}
