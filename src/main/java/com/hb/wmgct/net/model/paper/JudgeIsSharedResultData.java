/*
 * Reply to the query of whether a paper is shared; shared stays false until it is set.
 */
package com.hb.wmgct.net.model.paper;

/**
 * 是否已分享
 */
public class JudgeIsSharedResultData {
    private boolean shared;// 是否已分享（是：true）

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
