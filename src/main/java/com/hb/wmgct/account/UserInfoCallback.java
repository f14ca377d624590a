package com.hb.wmgct.account;

public interface UserInfoCallback {


	/**
	 * 描述： 0-登陆失败 -1-补全信息未完成 1-登陆成功
	 * 
	 * @param resultType
	 *            void
	 */
	public void saveUserInfo(int resultType);

}
