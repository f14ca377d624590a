package com.hb.cas.net.model;

/**
 * 登录结果
 */
public class ResultObject {

	private Object data;// 返回数据
	private ResultHeader head;// 返回头

	public Object getData() {
		return data;
	}

	/**
	 * Never returns null. A missing head (the login failed before one was set) reads as a
	 * default ResultHeader, code 0.
	 */
	public ResultHeader getHead() {
		if (this.head == null) {
			this.head = new ResultHeader();
		}
		return this.head;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setHead(ResultHeader head) {
		this.head = head;
	}
}
