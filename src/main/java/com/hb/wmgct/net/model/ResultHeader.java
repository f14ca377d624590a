/*
 * Status part of a server reply: code 200 means success, message carries the text, and a 401 also
 * brings back the last logged-in account.
 */
package com.hb.wmgct.net.model;

/**
 * 返回头
 */

public class ResultHeader {

    /**
     * 返回码,200为成功
     */
    private int code;
    /**
     * 返回信息
     */
    private String message;
    /**
     * 账号,401时带回最后登录的账号
     */
    private String account;

    public String getAccount() {
        return account;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
