/*
 * Sends one HTTP GET or POST to the CAS server with Apache HttpClient and returns the response
 * body as text. Request params are appended as a query string, and calls that are not logins also
 * send the cookies held in CasSessionStore. Every response that sets cookies replaces the contents
 * of that store, so later calls send the cookies from the latest such response. For a login call
 * the body is parsed as a CASModel, and a successful login also records the cookie details in a
 * LoginCookieModel held by CasSessionHolder.
 */
package com.hb.cas.auth;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hb.cas.net.HttpError.HttpIOException;
import com.hb.cas.net.HttpError.HttpProtocolException;
import com.hb.cas.net.model.CASModel;
import com.hb.cas.net.model.LoginCookieModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 此类为内部使用开发，为认证系统提供帮助
 */
public class CasHttpHelper {
	
	
	/**
	 * Holds the most recent response; each call works from its own local copy.
	 */
	static HttpResponse lastResponse = null;

	
	/**
	 * 设置session
	 */
	private static void storeCookies(HttpResponse response) {
		// One model collects every Set-Cookie header, and setCookie keeps the raw header text, so
		// after the loop it holds the last header's text. The JSESSIONID and Path fields keep
		// whichever header set them last.
		LoginCookieModel  lm = new LoginCookieModel();
		Header[] headers =  response.getHeaders("Set-Cookie");
		headers.toString();
		if(headers!=null)
		{
			for(int i=0;i<headers.length;i++){
	    		String oHeader = headers[i].getValue();
	    		lm.setCookie(oHeader);
	    		// Each header is split into its ';'-separated attributes, e.g. "JSESSIONID=abc;
	    		// Path=/app" gives "JSESSIONID=abc" and " Path=/app", which set the id value "abc"
	    		// and the path value "/app".
	    		String [] hsss = oHeader.split(";");
	    		for(int j = 0;j<hsss.length;j++)
	    		{
		    		// Split at the first "=" only: "a=b=c" gives value "b=c".
		    		String [] rts = hsss[j].split("=", 2);
		    		String cookieName = rts[0].trim();
		    		String cookieValue = "";
		    		if(rts.length>1)
		    		{
		    			cookieValue = rts[1].trim();
		    		}
		    		if(cookieName.equals("JSESSIONID")){
		    			lm.setJSEESSIONID(cookieName);
		    			lm.setIdValue(cookieValue);
		    		}else if(cookieName.equalsIgnoreCase("Path")){
		    			lm.setPath(cookieName);
		    			lm.setPathValue(cookieValue);
		    		}
	    		}
	    		// The holder is given the same model after each header, so it reflects all headers
	    		// read so far.
	    		CasSessionHolder.setLoginCookieModel(lm);
	    	}
		}
	}

	/**
	 * Returns the body decoded with the given encoding; isLogin decides whether stored cookies are
	 * sent and whether the reply is read as a login result.
	 */
	public static String getRequest(String url,Map<String, Object> params, Map<String, String> httpHeaders,
			String encoding,boolean isPost,boolean isLogin) {

		HttpUriRequest request=null;
		String responseText = null;
		HttpResponse lastResponse = null;
		try {

			if (params != null && params.size() > 0) {
				String getUrl = url;
				if (getUrl.indexOf("?") == -1) {
					getUrl += "?";
				} else {
					getUrl += "&";
				}
				for (Map.Entry<String, Object> entry : params.entrySet()){ 
					getUrl += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(),"utf-8") + "&";
				}
				url = getUrl.substring(0, getUrl.length() - 1);
			}
			// Establish connection
			BasicHttpParams hparams = new BasicHttpParams();
			// Connect timeout is 15 s, read timeout 20 s and socket buffer 8192 bytes, and a new
			// client is built on every call.
			HttpConnectionParams.setConnectionTimeout(hparams, 15000);
			HttpConnectionParams.setSoTimeout(hparams, 20000);
			HttpConnectionParams.setSocketBufferSize(hparams, 8192);
			HttpClient httpClient = new DefaultHttpClient(hparams);

			httpClient.getParams().setParameter(
					"http.protocol.allow-circular-redirects", true);

			if (isPost) {
				request = new HttpPost(url);
			} else {
				request = new HttpGet(url);
			}
			
			//非登录 则要带cookie
			if(!isLogin){
				// Each stored name/value pair goes out as its own Cookie header.
				Map<String, String> map=CasSessionStore.getSessionId();
				for (Map.Entry<String, String> entry : map.entrySet()) {
					//当sessionid的值是""的时候，就不需要串入Cookie中了
					if(String.valueOf(entry.getValue()).equals("\"\"")){
						((HttpRequestBase)request).addHeader("Cookie", entry.getKey()+"=");
					}else{
						((HttpRequestBase)request).addHeader("Cookie", entry.getKey()+"="+entry.getValue());
					}
				}
			}
			
			if (httpHeaders != null) {
				for (Map.Entry<String, String> entry : httpHeaders.entrySet()){
					((HttpRequestBase)request).addHeader(entry.getKey().toString(), entry.getValue().toString());
				}
			}
			
			((HttpRequestBase)request).addHeader("X-Requested-With", "X-Requested-With");
			
			lastResponse = httpClient.execute(request);
			CasHttpHelper.lastResponse = lastResponse;
			lastResponse.getStatusLine().getStatusCode();
			Header[] headers = lastResponse.getAllHeaders();
			int x = 0;
			// Only a response with at least one Set-Cookie clears the store, at its first such
			// header, so the store then holds only this response's cookies. A response without
			// Set-Cookie leaves the earlier cookies in place.
			for (Header header : headers) {
				if (header.getName().equals("Set-Cookie")) {
					if (x == 0) {
						CasSessionStore.clearAllSession();
					}
					x++;
					String value = header.getValue();
					// The name is the text before the first '=', so "JSESSIONID=abc; Path=/"
					// stores JSESSIONID with the value "abc".
					StringTokenizer st=new StringTokenizer(value,"=");
					if(st.hasMoreElements()){
						String key=st.nextToken();
						// The value is the text between the first "=" and the next ";", and may be empty.
						int eq = value.indexOf('=', value.indexOf(key) + key.length());
						int semi = eq < 0 ? -1 : value.indexOf(';', eq);
						String value2 = eq < 0 ? "" : (semi < 0 ? value.substring(eq + 1) : value.substring(eq + 1, semi));
						StringTokenizer st2=new StringTokenizer(value2,";");
						String value3 = "";
						if(st2.hasMoreElements()){
							value3=st2.nextToken();
						}
						CasSessionStore.setSessionId(key, value3);
					}
				}
			}
			responseText = EntityUtils.toString(lastResponse.getEntity(), encoding);
		} catch (ClientProtocolException e) {
			if (e.getMessage() != null)
				Log.e("cas error:", e.getMessage().toString());
			e.printStackTrace();
			// The method declares no checked exceptions, so each failure is rethrown wrapped in an
			// HttpError type that carries the caught exception's message and cause.
			throw (new HttpProtocolException(e.getMessage(), e.getCause()));
		} catch (IOException e) {
			if (e.getMessage() != null)
				Log.e("cas error:", e.getMessage().toString());
			e.printStackTrace();
			throw (new HttpIOException(e.getMessage(), e.getCause()));
		}
		
		request.abort();
		
		// Only a login reply is parsed as a CASModel, and when its state is true the response's
		// Set-Cookie headers are also saved through storeCookies.
		CASModel casModel = isLogin ? JSON.parseObject(responseText, CASModel.class) : null;
		if(casModel != null && casModel.isState()){
			storeCookies(lastResponse);
		}

		return responseText;
		
	}
	
	
}
