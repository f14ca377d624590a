package com.hb.wmgct.net.http;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionMap implements Serializable {
	
	/**
	 * <p/>
	 * Variable name:sessionIDData
	 * <p/>
	 * Description:SessionID缓存
	 */
	private Map<String, String> sessionIDData = new HashMap<String, String>();
	
	/**
	 * @return the sessionIDData
	 */
	public Map<String, String> getSessionIDData() {
		// A null map, for example after setSessionIDData(null), is replaced here, so callers never
		// get null.
		if(this.sessionIDData == null)
			sessionIDData = new HashMap<String, String>();
		return sessionIDData;
	}

	/**
	 * @param sessionIDData the sessionIDData to set
	 * 注意!!!此方法会重置sessionIDData!!!
	 */
	public void setSessionIDData(Map<String, String> sessionIDData) {
		// Replaces the whole map, so keys registered earlier through HttpUtil.addSaveSessionKey
		// are lost.
		this.sessionIDData = sessionIDData;
	}

}
