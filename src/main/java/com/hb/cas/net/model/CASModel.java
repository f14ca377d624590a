/*
 * Plain holder for the reply's two fields. state is false and msg is null until they are set.
 */
package com.hb.cas.net.model;

/**
 * 认证系统的应答: {"state":true|false,"msg":"..."}
 */
public class CASModel {

	private boolean state;// 是否认证成功
	private String msg;// 提示信息

	public String getMsg() {
		return msg;
	}

	public boolean isState() {
		return state;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
