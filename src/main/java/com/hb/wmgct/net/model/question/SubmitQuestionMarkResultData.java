/*
 * Reply after marking a question; marked is true when the question is now marked.
 */
package com.hb.wmgct.net.model.question;

/**
 * 标记试题
 */
public class SubmitQuestionMarkResultData {
    private boolean marked;// 是否已标记（是：true）

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
