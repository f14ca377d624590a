package com.hb.cas.auth;

/**
 * 登录异常监听: called when the authentication system gives an empty reply.
 */
public interface LoginAbnormalListener {

	void onLoginAbnormal();
}
