/*
 * Holds a reply's head. When the reply has no code the int stays 0, which is not the success
 * value.
 */
package com.hb.studycontrol.net.model;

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
