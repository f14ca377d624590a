/*
 * ActiveAndroid model for table T_ACTIONLOG: one row per logged action, storing the user id, a
 * time and an action text, all as strings with plain accessors.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "T_ACTIONLOG")
public class DBActionLog extends Model {
    @Column(name = "userId")
    private String userId;

    /**
     * Time is free text, so any ordering or parsing depends on the format callers write.
     */
    @Column(name = "time")
    private String time;

    @Column(name = "action")
    private String action;

    public String getAction() {
        return action;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
