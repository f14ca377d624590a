/*
 * Keeps cookies in one static map shared by all callers. getSessionId returns that map itself,
 * setSessionId replaces the value of an existing name, and clearAllSession empties it.
 */
package com.hb.cas.auth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 认证系统下发的全部cookie (name -> value), sent back with every non-login request.
 */
public class CasSessionStore {

	private static Map<String, String> sessionId = new LinkedHashMap<String, String>();

	public static Map<String, String> getSessionId() {
		return sessionId;
	}

	public static void clearAllSession() {
		sessionId.clear();
	}

	public static void setSessionId(String key, String value) {
		sessionId.put(key, value);
	}
}
