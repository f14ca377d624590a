/*
 * Logs a user in through CAS, either by account and password or with extra third-party fields, and
 * turns the JSON reply into a ResultObject. Each call builds an https URL from host and path,
 * sends it through CasApi or CasThirdPartyApi, and parses the reply as a CASModel. The reply then
 * sets the result head: code 200 when its state is true and 501 otherwise. A single static
 * listener, shared by all instances, is told when a reply comes back null or empty.
 */
package com.hb.cas.auth;

import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hb.cas.net.model.CASModel;
import com.hb.cas.net.model.ResultHeader;
import com.hb.cas.net.model.ResultObject;

/**
 * 用户登录客户端
 */
public class CasLoginClient {
	
	private String appId;
	private String appSecret;
	private String host;
	private String path;
	/**
	 * Static, so setOnLoginAbnormal on any instance replaces the listener for all of them.
	 */
	private static LoginAbnormalListener loginAbnormalListener;
	private String serviceName;
	private String serviceKey;

	public CasLoginClient(String _appId, String _appSecret,
			String _host, String _serviceName, String _serviceNameKey, String _path){
		this.appId = _appId;
		this.appSecret = _appSecret;
		this.host = _host;
		this.serviceName = _serviceName;
		// The key is the two strings joined, e.g. "k-" and "app" give "k-app".
		this.serviceKey = _serviceNameKey + serviceName;
		this.path = _path;
	}
	
	/**
	 * 账号登录
	 */
	public ResultObject accountLogin(Handler handler, String name, String pwd){
			//构造返回输入model
		CASModel cas = new CASModel();
		ResultObject resultObject = new ResultObject();
		CasApi.setIsDebug(true);
		// With no host nothing is sent and the returned ResultObject has no head; the same happens
		// when an exception is caught below, which is only logged.
		if (host != null) {
			try {
				String reply = CasApi.login(appId, appSecret, serviceKey,
	                    "https://" + host+path, name, pwd);
				// An empty or null reply notifies the listener but still goes on to parsing, where
				// a null model gives code 501 with a fixed failure message.
				if(reply == null || reply.equals("")){	
					loginAbnormalListener.onLoginAbnormal();
					Log.e("cas error", "cas认证异常");
				}
				cas = JSON.parseObject(reply, CASModel.class);
				ResultHeader rh = new ResultHeader();
				if(cas == null){
					rh.setCode(501);
                	rh.setMessage("登录失败");
				}else{
					// The server's message is passed through whatever the code.
					if(cas.isState()){
                		rh.setCode(200);
                	}else{
                		rh.setCode(501);
                	}
                	rh.setMessage(cas.getMsg());
				}
				resultObject.setHead(rh);
			} catch (Exception e) {
				Log.e("cas error", "cas请求格式有误");
			}
		}
		return resultObject;
	}	
	
	
	/**
	 * 第三方登录
	 *
	 * @param name the name
	 * @param pwd the pwd
	 * @param thirdPartyType the type
	 * @param thirdPartyId the id
	 * @param extendInfo the info
	 * @param extenfInfo the extenf info
	 * @return the result
	 */
	public ResultObject accountLoginThirdParty(Handler handler, String name, String pwd, String thirdPartyType,String thirdPartyId,
		String extendInfo,String extenfInfo)
	{
		//构造返回输入model
		CASModel cas = new CASModel();
		ResultObject resultObject = new ResultObject();
		// Follows the same flow as accountLogin, passing the third-party fields on to
		// CasThirdPartyApi.
		CasThirdPartyApi.setIsDebug(true);
		if (host != null) {
			try {
				String reply = CasThirdPartyApi.login(appId, appSecret, serviceKey,
						"https://" + host+path, name, pwd, thirdPartyType,thirdPartyId,extendInfo,extenfInfo);
				if(reply == null || reply.equals("")){
					loginAbnormalListener.onLoginAbnormal();
					Log.e("cas error", "cas认证异常");
				}
				cas = JSON.parseObject(reply, CASModel.class);
				ResultHeader rh = new ResultHeader();
				if(cas == null){
					rh.setCode(501);
                	rh.setMessage("登录失败");
				}else{
					if(cas.isState()){
                		rh.setCode(200);
                	}else{
                		rh.setCode(501);
                	}
                	rh.setMessage(cas.getMsg());
				}
				resultObject.setHead(rh);
			} catch (Exception e) {
				Log.e("cas error", "cas请求格式有误");
			}
		}
		return resultObject;
	}


	public void setOnLoginAbnormal(LoginAbnormalListener l){
		loginAbnormalListener = l;
	}

	
}
