/*
 * Static helpers that send GET, POST, PUT and DELETE requests with the Apache client and return
 * the reply as an entity, a stream or a string. The two portal methods do the most work. They
 * build the URL, attach a JSESSIONID cookie taken from CasSessionHolder or from the last portal
 * POST, and turn a 401 into a synthetic JSON body. They also record the Set-Cookie value in the
 * shared SessionMap and rethrow transport failures as HttpError types, which InvokeTask maps to
 * message codes. sessionMap and cookieValue are static, so every caller in the process shares
 * them.
 */
package com.hb.wmgct.net.http;

import com.hb.cas.auth.CasSessionHolder;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.sqlite.model.DBAccount;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	
	/**
	 * Cache of session values. Keys are registered by addSaveSessionKey and values are filled in
	 * by updateSessionValue. setSessionIDData replaces the whole object.
	 */
	private static SessionMap sessionMap = new SessionMap();

	/**
	 * Holds the cookie value from the last portal POST that got status 200 and whose first
	 * Set-Cookie had a non-empty value. It is sent as the POST JSESSIONID when CasSessionHolder
	 * supplies none, and it starts empty.
	 */
	private static String cookieValue = "";
	

	/**
	 * Returns the response body stream on status 200. Any other status, or any exception (which is
	 * only printed), gives null. The caller must close the stream.
	 */
	public static InputStream DeleteRequest(String url){
		InputStream is = null;
		try{
			HttpClient httpClient = new DefaultHttpClient();
			HttpDelete delete = new HttpDelete(url);
			HttpResponse  response = httpClient.execute(delete);
			if(response!=null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				is =  response.getEntity().getContent();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}


	/**
	 * Builds a JSON body that the portal methods return in place of a 401 reply. Type 1 is used
	 * for the logout URL and reports head code 200 with an empty message, so the caller sees a
	 * success code. Any other type reports code 401 with the last stored account name. The account
	 * is empty when there is no last account, its type is not 0, or its name is null or empty.
	 */
	private static synchronized String buildErrorBody(int type) {
		String result = "";
		if(type == 1) {
			result = "{\n"
					+ "    \"head\": {\n"
					+ "        \"code\": 200,\n"
					+ "        \"message\": \"\"\n"
					+ "    },\n"
					+ "    \"data\": {\n"
					+ "    }\n"
					+ "}";
		} else {
			DBAccount last = AccountDao.getLastAccount();
			if (last == null || last.getAccountType() != 0 || last.getAccount() == null || last.getAccount().equals("")) {
				result = "{\n"
						+ "    \"head\": {\n"
						+ "        \"code\": 401,\n"
						+ "        \"account\": \""	+ ""
						+ "\"\n    },\n"
						+ "    \"data\": {}\n"
						+ "}";
			} else {
				result = "{\n"
						+ "    \"head\": {\n"
						+ "        \"code\": 401,\n"
						+ "        \"account\": \""	+ last.getAccount()
						+ "\"\n    },\n"
						+ "    \"data\": {}\n"
						+ "}";
			}
		}

		return result;
	}
	/**
	 * 更新sessionID缓存
	 * 
	 * @param sessionKey
	 * 要更新的sessionID键值
	 * @param sessionValue
	 * 最新的sessionID值
	 */
	private static void updateSessionValue(String sessionKey, String sessionValue) {
		// A null key stores nothing.
		if (sessionKey == null)
			return;
		Map<String, String> sessionIDData = sessionMap.getSessionIDData();
		// Matching is by substring: the first registered key found inside sessionKey takes the
		// value. For example, with key "api/" registered, the sessionKey "base/api/list?" matches.
		// If no registered key is contained, the value is dropped. When several keys match,
		// HashMap iteration order decides which one wins.
		Iterator<String> iter = sessionIDData.keySet().iterator();
		// 循环查找一个键值
		while (iter.hasNext()) {
			String mapKey = iter.next();
			if (sessionKey.indexOf(mapKey) >= 0) {
				sessionIDData.put(mapKey, sessionValue);
				return;
			}
		}
		
	}

	/**
	 * Registers a key with a null value, so later responses whose URL contains it get their
	 * session value recorded. Registering an existing key resets its value to null.
	 */
	public static void addSaveSessionKey(String sessionKey) {
		Map<String, String> sessionIDData = sessionMap.getSessionIDData();
		sessionIDData.put(sessionKey, null);
		
	}
	
	/**
	 * 将流转换成字符串
	 * 
	 * @param is
	 *            输入流
	 * @return 字符串
	 */
	public static String convertStreamToString(InputStream is) {
		// Reads line by line and appends a newline after every line, so "a\r\nb" becomes "a\nb\n".
		// A read error is printed and the text read so far is returned. The stream is closed
		// either way, and is must not be null.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}
	
	/**
	 * 发送get请求
	 * 
	 * @param url
	 * @return
	 */
	public static HttpEntity getRequest(String url) {
		// Returns the entity only for status 200. Other statuses, protocol errors and IO errors
		// are logged and give null. The connect timeout is 15 s and the read timeout is 20 s.
		HttpEntity entity = null;
		Logger.d("HttpUtil", "url=" + url);
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
		HttpGet get = new HttpGet(url);// Http中get方式提交数据
		HttpResponse response = null;// http get response 服务器的响应
		try {
			response = httpClient.execute(get);
		} catch (ClientProtocolException e) {
			Logger.e("HttpUtil", "ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			Logger.e("HttpUtil", "IOException");
			e.printStackTrace();
		}// 执行 ，向服务器发送请求
		if (response != null) {
			int httpStatusCode = response.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK == httpStatusCode) {// 服务器的response响应码，OK是200
				entity = response.getEntity();
			} else{
				Logger.e("HttpUtil", "Request Error");
			}
		}
		return entity;
	}
	/**
	 * 把门户的请求地址和参数拼接，调用getRequestPortal方法，返回请求数据
	 * 
	 * @param baseUrl
	 *            baseUrl服务器
	 * @param url
	 *            链接
	 * @param requestString
	 *            JSON格式的请求参数
	 */
	public static String getRquestUrl_hb(String baseUrl, String url, String requestString) {
		// Wraps the JSON string as the single parameter requestString, so getRequestPortal
		// URL-encodes it into the query string.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("requestString", requestString);
		return getRequestPortal(baseUrl, url, map);
	}

	/**
	 * 
	 * @Title: postRequest
	 * @Description: 发送post请求到服务器
	 */
	public static HttpEntity postRequest(String url, List<NameValuePair> params) {
		// Null params send an empty form body. As in getRequest, the entity is returned only on
		// status 200, and failures are logged and give null.
		HttpEntity entity = null;
		if (params != null) {
			Logger.d("HttpUtil", "Post:" + url + "\n" + params.toString());			
		}
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
		HttpPost post = new HttpPost(url);// 创建HttpPost对象
		HttpResponse httpResponse = null;// 服务器的响应
		try {// 设置编码
			post.setEntity(new UrlEncodedFormEntity(params != null ? params : new ArrayList<NameValuePair>(), HTTP.UTF_8));
			httpResponse = httpClient.execute(post);
		} catch (ClientProtocolException e) {
			Logger.e("HttpUtil", "ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			Logger.e("HttpUtil", "IOException");
			e.printStackTrace();
		}
		if (httpResponse != null) {
			int httpStatusCode = httpResponse.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK == httpStatusCode) {
				entity = httpResponse.getEntity();
			}
		}
		return entity;
	}

	/**
	 * 
	 * @功能描述：请求服务器方法
	 * @param baseUrl
	 *            基础url，包括ip和端口
	 * @param url
	 *            附加在基础url后面的具体url的路径
	 * @param param
	 *            map格式请求参数
	 * @return
	 */
	public static String getRequestPortal(String baseUrl, String url,
			Map<String, Object> param) {
		// finalURL always ends in "?". It is also the key later passed to updateSessionValue, so
		// it is kept apart from strUrl, which gets the parameters.
		String finalURL = baseUrl + url + "?";
        if (param == null)
            param = new HashMap<String, Object>();
		try {
			String strUrl = finalURL;
			if (param != null && param.size() > 0) {
				Logger.d("HttpUtil", "getParam>>" + param.toString());
				// strUrl already contains "?", so this branch always adds "&". For example, base
				// "h/", url "a" and params {requestString: "x y"} build "h/a?&requestString=x+y&",
				// and the trailing "&" is then cut off.
				if (strUrl.indexOf("?") == -1) {
					strUrl += "?";
				} else {
					strUrl += "&";
				}
				Iterator<Map.Entry<String, Object>> iter = param.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, Object> entry = iter
							.next();
					// Null values are skipped. If every value is null, "h/a?&" loses its last char
					// and the URL is just finalURL.
					if (entry.getValue() != null) {
						strUrl += entry.getKey()
								+ "="
								+ URLEncoder.encode(entry.getValue().toString(),
										"utf-8") + "&";
					}
				}
				strUrl = strUrl.substring(0, strUrl.length() - 1);
			}
			Logger.i("HttpUtil", "GetURL = " + strUrl);
			HttpParams httpParams = new BasicHttpParams();
			int CONNECTION_TIMEOUT = 15 * 1000// 设置请求超时15秒钟
					, SO_TIMEOUT = 20 * 1000; // 设置等待数据超时20秒钟
			HttpConnectionParams.setConnectionTimeout(httpParams,
					CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
			int socketBufferSize = 8192;
			HttpConnectionParams.setSocketBufferSize(httpParams,
					socketBufferSize);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpGet get = new HttpGet(strUrl);

			// A cookie is sent only when CasSessionHolder has a login cookie model with a
			// non-empty JSEESSIONID. Its value comes from getIdValue, and cookieValue is not used
			// for GET.
			String jsessionId = "";
           if(CasSessionHolder.getLoginCookieModel()!=null &&
					CasSessionHolder.getLoginCookieModel().getJSEESSIONID()!=null &&
						!CasSessionHolder.getLoginCookieModel().getJSEESSIONID().equals("")) {
                jsessionId=CasSessionHolder.getLoginCookieModel().getIdValue();
           }
            if (jsessionId != null && jsessionId != "") {
				get.addHeader("Cookie", "JSESSIONID=" + jsessionId);
				
				// The session id is logged only when the _env string resource equals "dev".
				if("dev".equals(WmgctApplication.getContext().getResources().getString(R.string._env))) {
					Logger.d("", "JSESSIONID=" + jsessionId);
				}
			}
			
			get.addHeader("Accept-Language","zh-CN, en-US");
			HttpResponse response = httpClient.execute(get);
			int responseCode = response.getStatusLine().getStatusCode();
            
            // A 401 aborts the request and returns a synthetic body from buildErrorBody instead of
            // throwing. The logout path gets type 1 and any other URL gets type 0, and the
            // Set-Cookie handling below is skipped.
            if(responseCode==401){
				if (get != null) {
                     get.abort();
                 }
				if(url.indexOf("user/student/frontDoLogout")>=0){
					return buildErrorBody(1);
				}else{
					return buildErrorBody(0);
				}
            }
			// Only the first Set-Cookie header is read. The second "="-separated token of its first
			// ";" part is stored under finalURL.
			Header[] headers = response.getAllHeaders();
			for (Header header : headers) {
				if (header.getName().equals("Set-Cookie")) {
					StringTokenizer st = new StringTokenizer(header.getValue(), ";");
					if (st.countTokens() != 0) {
						// sessionStr存储第一个session标示，包含sessionid等的信息
						String sessionStr = st.nextToken();
						StringTokenizer st2 = new StringTokenizer(sessionStr,"=");
						if (st2.countTokens() > 1) {
							// This skips the cookie name, so "JSESSIONID=abc" yields "abc". A part
							// without "=" stores nothing, and a value that contains "=" is cut at
							// it.
							st2.nextToken();
							String value = st2.nextToken();
							Logger.d("HttpUtil", "jsessionID = " + value);
							updateSessionValue(finalURL, value);
						}
					}
					break;
				}
			}
			// Every non-401 reply is read as UTF-8 whatever its status, so an error page comes
			// back as plain text.
			HttpEntity entity = response.getEntity();
			String retSrc = EntityUtils.toString(entity, "utf-8");
			Logger.i("response text",retSrc);
			if(get != null) {
				get.abort();
			}
			return retSrc;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw new HttpError.HttpProtocolException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpError.HttpIOException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 
	 * @功能描述：把门户的请求地址和参数拼接，调用postRequestPortal方法，返回请求数据
	 * @param baseUrl
	 *            baseUrl服务器
	 * @param url
	 *            链接
	 * @param requestString
	 *            JSON格式的请求参数
	 * @return 返回请求数据
	 */
	public static String postRequestPortal_hb(String baseUrl, String url,
			String requestString) {
		// Sends the JSON string as the raw POST body, under the requestData key that
		// postRequestPortal reads.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("requestData", requestString);
		return postRequestPortal(baseUrl, url, map);
	}

	/**
	 * 
	 * @功能描述：采用门户的请求参数方式
	 * @param baseUrl
	 *            基础url，包括ip和端口
	 * @param url
	 *            附加在基础url后面的具体url的路径
	 * @param param
	 *            map格式请求参数
	 * @return
	 */
	public static String postRequestPortal(String baseUrl, String url,
			Map<String, Object> param) {
		String strResult = "";
        String postUrl = baseUrl + url;
		try {
			// param must be non-null and contain requestData. Otherwise this line throws
			// NullPointerException, which the catches below do not handle.
			Logger.i("HttpUtil", String.format("postUrl>>%s \n params>>%s", postUrl, param.get("requestData").toString()));
			HttpParams httpParams = new BasicHttpParams();
			int CONNECTION_TIMEOUT = 15 * 1000// 设置请求超时15秒钟
					, SO_TIMEOUT = 20 * 1000; // 设置等待数据超时20秒钟
			HttpConnectionParams.setConnectionTimeout(httpParams,
					CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
			int socketBufferSize = 8192;
			HttpConnectionParams.setSocketBufferSize(httpParams,
					socketBufferSize);
			
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost post = new HttpPost(postUrl);
			// 设置请求头
			post.addHeader("Accept-Language","zh-CN, en-US");
			post.addHeader("Connection", "Keep-Alive"); 
            // The cookie comes from CasSessionHolder when it has a non-empty JSEESSIONID, and from
            // cookieValue otherwise. cookieValue stays empty until a portal POST has received one,
            // and a Cookie header is sent in both cases.
            String jsessionId ="";
			if(CasSessionHolder.getLoginCookieModel()!=null &&
					CasSessionHolder.getLoginCookieModel().getJSEESSIONID()!=null &&
						!CasSessionHolder.getLoginCookieModel().getJSEESSIONID().equals("")) {
			 jsessionId=CasSessionHolder.getLoginCookieModel().getIdValue();
			}
			if (jsessionId != null && jsessionId != "") {
				post.addHeader("Cookie", "JSESSIONID=" + jsessionId);
			} else {
				post.addHeader("Cookie", "JSESSIONID=" + cookieValue);
			}
			
			// The body is the requestData value's toString, sent as UTF-8 with content type
			// application/json.
			StringEntity entity = new StringEntity(param.get("requestData").toString(),  "utf-8");
			entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
			post.setEntity(entity);
			HttpResponse response = httpClient.execute(post);
            int responseCode=response.getStatusLine().getStatusCode();
            // Handled the same way as in getRequestPortal: a synthetic body, no exception, and no
            // cookie read.
            if(responseCode==401){
                if (post != null) {
                      post.abort();
                  }
				if(url.indexOf("user/student/frontDoLogout")>=0){
					return buildErrorBody(1);
				}else{
					return buildErrorBody(0);
				}
            }
			// Any status other than 200 and 401 returns an empty string, and neither the body nor
			// the cookies are read.
			if (response != null) {
				int httpStatusCode = response.getStatusLine().getStatusCode();
				if (HttpStatus.SC_OK == httpStatusCode) {
					Header[] headers = response.getAllHeaders();
					for (Header header : headers) {
						// Only the first Set-Cookie header is used. Its first ";" part is split on
						// "=", so "JSESSIONID=abc; Path=/" gives the value abc. An empty value
						// leaves cookieValue unchanged. Otherwise the value goes into cookieValue
						// for later POSTs and into the session map under postUrl.
						if (header.getName().equals("Set-Cookie")) {
							StringTokenizer st = new StringTokenizer(
									header.getValue(), ";");
							if (st.countTokens() != 0) {
								StringTokenizer st2 = new StringTokenizer(
										st.nextToken(), "=");
								if (st2.countTokens() != 0) {
									String name = st2.nextToken();
									String value = st2.hasMoreTokens() ? st2.nextToken() : "";
									if ("".equals(value) || value == null) {
										break;
									}
									cookieValue = value;
									updateSessionValue(postUrl, cookieValue);
								}
							}
							break;
						}
					}

					HttpEntity entityResult = response.getEntity();
					strResult = EntityUtils.toString(entityResult, "utf-8");
					Logger.i("response text",strResult);
				}
			}
			if(post != null) {
               post.abort();
            }
			return strResult;
		} catch (ClientProtocolException e) {
			// Failures are mapped to HttpError types as in getRequestPortal, so InvokeTask sends
			// code 2 or 3.
			e.printStackTrace();
			throw new HttpError.HttpProtocolException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpError.HttpIOException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * 
	 * @param url
	 *            发送地址
	 * @param postContent
	 *            发送内容
	 * @return 响应流
	 */
	public static InputStream putRequest(String url,
			List<NameValuePair> postContent) {
		// Returns the body stream on status 200, else null. Any exception is printed and gives
		// null, and the caller must close the stream.
		InputStream is = null;
		try {
			if (postContent != null) {
				Logger.v("HttpUtil", "Put:" + url + "\n"
						+ postContent.toString());
			}
			HttpClient httpClient = new DefaultHttpClient();
			HttpPut put = new HttpPut(url);
			put.setEntity(new UrlEncodedFormEntity(postContent, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(put);
			if (httpResponse != null) {
				int httpStatusCode = httpResponse.getStatusLine()
						.getStatusCode();
				if (HttpStatus.SC_OK == httpStatusCode) {
					is = httpResponse.getEntity().getContent(); // 取出应答流
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
	
	/**
	 * @return the sessionIDData
	 */
	public static SessionMap getSessionIDData() {
		// Returns the shared instance itself, so changes made through it affect later
		// updateSessionValue calls.
		return sessionMap;
	}

	/**
	 * @param sessionIDData
	 *            the sessionIDData to set
	 */
	public static void setSessionIDData(SessionMap sessionIDData) {
		// A null argument installs an empty SessionMap, so sessionMap stays non-null.
		if(sessionIDData == null)
			sessionMap = new SessionMap();
		else
			sessionMap = sessionIDData;
	}
	
}
