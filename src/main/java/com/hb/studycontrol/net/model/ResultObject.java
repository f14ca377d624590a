package com.hb.studycontrol.net.model;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;

/**
 * 返回包体: {"head":{"code":..,"message":..},"data":..}
 */
public class ResultObject {

	/**
	 * 返回键值对
	 */
	private Object data;
	/**
	 * 返回头
	 */
	private ResultHeader head;

	/**
	 * Turns the data into clazz by a JSON round trip. A null result or a parse failure yields a
	 * fresh instance.
	 */
	public static <T> T getData(ResultObject result, Class<T> clazz) {
		T t = null;
		try {
			if (result == null) {
				t = clazz.newInstance();
			} else {
				t = JSON.parseObject(JSON.toJSONString(result.getData()), clazz);
				if (t == null) {
					t = clazz.newInstance();
				}
			}
		} catch (Exception e) {
			Logger.e("ResultObject", "getData>>", e);
			try {
				t = clazz.newInstance();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return t;
	}

	public Object getData() {
		return data;
	}

	/**
	 * Never returns null. A missing head is replaced by a default ResultHeader.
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
