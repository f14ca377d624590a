package com.hb.studycontrol.net.http;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * SessionID缓存, saved and restored with the instance state.
 */
public class SessionMap implements Serializable {

	private Map<String, String> sessionIDData = new HashMap<String, String>();

	/**
	 * Never null: a null map is replaced by an empty one.
	 */
	public Map<String, String> getSessionIDData() {
		if (this.sessionIDData == null)
			sessionIDData = new HashMap<String, String>();
		return sessionIDData;
	}

	/**
	 * 注意!!!此方法会重置sessionIDData!!!
	 */
	public void setSessionIDData(Map<String, String> sessionIDData) {
		this.sessionIDData = sessionIDData;
	}

}
