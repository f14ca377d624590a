package com.hb.cas.net.model;

import java.io.Serializable;

/**
 * 登录成功后认证系统下发的cookie: the last Set-Cookie header, the session cookie's name
 * ("JSESSIONID") and value, and the Path attribute's name and value.
 */
public class LoginCookieModel implements Serializable {

	private String cookie;// 整个Set-Cookie头
	private String JSEESSIONID;// 会话cookie名
	private String idValue;// 会话id
	private String path;// Path属性名
	private String pathValue;// Path属性值

	public String getCookie() {
		return cookie;
	}

	public String getIdValue() {
		return idValue;
	}

	public String getJSEESSIONID() {
		return JSEESSIONID;
	}

	public String getPath() {
		return path;
	}

	public String getPathValue() {
		return pathValue;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public void setJSEESSIONID(String JSEESSIONID) {
		this.JSEESSIONID = JSEESSIONID;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPathValue(String pathValue) {
		this.pathValue = pathValue;
	}
}
