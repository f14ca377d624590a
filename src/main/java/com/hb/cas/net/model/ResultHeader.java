/*
 * Plain holder for a result code and message. A new instance has code 0 and a null message.
 */
package com.hb.cas.net.model;

/**
 * 登录结果头: 200 成功, 501 认证失败
 */
public class ResultHeader {

	private int code;// 返回码
	private String message;// 返回信息

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
