/*
 * Carries the type and status pair that ButtonDialog tags onto its confirm button and passes back
 * to the listener.
 */
package com.hb.wmgct.ui.question.real;

public class DialogChoice {
	
	private int type;// 状态类型
	
	private int status;// 状态

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

}
