/*
 * Static HTTP helpers over Apache HttpClient that build a new client for each request. The plain
 * get, post, put and delete methods return the entity or stream on status 200 and null otherwise,
 * logging I/O errors. The portal methods send a JSESSIONID cookie from the CAS login holder, or
 * for POST the last cookie seen here. They turn a 401 into a fixed JSON reply, refresh stored
 * session ids from the first Set-Cookie header, and rethrow failures as HttpError exceptions. The
 * _hb methods wrap one string under the key each portal method reads.
 */
package com.hb.studycontrol.net.http;

import com.hb.cas.auth.CasSessionHolder;
import com.hb.common.android.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/** post方式http请求 **/
	public static HttpEntity postRequest(String url, List<NameValuePair> params) {
		// Stays null unless the request completes with status 200, so null covers both network
		// failure and any other status.
		HttpEntity httpEntity = null;

		if (params != null)
			Logger.d("HttpUtil", "Post:" + url + "\n" + params.toString());
		HttpClient httpClient = new DefaultHttpClient();
		// Timeouts are in milliseconds: 15 s to connect and 20 s waiting for data, the same limits
		// every request method here that sets them uses.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 15000);// 连接超时
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 20000);// 数据传输超时
		HttpPost httpPost = new HttpPost(url);
		HttpResponse httpResponse = null;
		try {
			// Form-encodes the pairs as a UTF-8 key=value&... body; a protocol or I/O exception is
			// logged and leaves httpResponse null.
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			httpResponse = httpClient.execute(httpPost);
		} catch (ClientProtocolException e) {
			Logger.e("HttpUtil", "ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			Logger.e("HttpUtil", "IOException");
			e.printStackTrace();
		}
		if (httpResponse != null) {
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			if (HttpURLConnection.HTTP_OK == responseCode) {
				httpEntity = httpResponse.getEntity();
			}
		}
		return httpEntity;
	}

	/** get方式Url请求 **/
	public static HttpEntity getRequest(String url) {
		HttpEntity httpEntity = null;

		Logger.d("HttpUtil", "url=" + url);
		HttpClient httpClient = new DefaultHttpClient();
		// Same 15 s and 20 s limits as postRequest, set here through the raw parameter names.
		httpClient.getParams().setParameter("http.connection.timeout", 15000);
		httpClient.getParams().setParameter("http.socket.timeout", 20000);

		HttpGet httpGet = new HttpGet(url);
		HttpResponse httpResponse = null;
		try {
			httpResponse = httpClient.execute(httpGet);
		} catch (ClientProtocolException e) {
			Logger.e("HttpUtil", "ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			Logger.e("HttpUtil", "IOException");
			e.printStackTrace();
		}
		if (httpResponse != null) {
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			if (HttpURLConnection.HTTP_OK == responseCode) {
				httpEntity = httpResponse.getEntity();
			} else {
				Logger.e("HttpUtil", "Request Error");
			}
		}
		return httpEntity;
	}

	/** delete方式http请求 **/
	public static InputStream DeleteRequest(String url) {
		// On status 200 the content stream is returned unread, so the caller owns it and must
		// close it, for example through convertStreamToString; any exception, including a missing
		// entity, ends in null.
		InputStream inputStream = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpDelete delete = new HttpDelete(url);
			HttpResponse httpResponse = null;
			httpResponse = httpClient.execute(delete);
			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
				inputStream = httpResponse.getEntity().getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/** put方式http请求 **/
	public static InputStream putRequest(String url, List<NameValuePair> nameValuePairs) {
		// Works like DeleteRequest but sends the pairs as a UTF-8 form body; the null check only
		// guards the log line.
		InputStream inputStream = null;
		try {
			if (nameValuePairs != null)
				Logger.v("HttpUtil", "Put:" + url + "\n" + nameValuePairs.toString());
			HttpClient httpClient = new DefaultHttpClient();
			HttpPut put = new HttpPut(url);
			put.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse httpResponse = null;
			httpResponse = httpClient.execute(put);
			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
				inputStream = httpResponse.getEntity().getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public static String convertStreamToString(InputStream is) {
		// Decodes with the platform default charset and appends a newline after every line, so
		// "a\r\nb" becomes "a\nb\n"; the stream is closed even after a read error, returning
		// whatever was read.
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
	 * Last non-empty cookie value from a 200 POST response; postRequestPortal sends it when the
	 * CAS holder gives no session id.
	 */
	private static String appCookie = "";

	/**
	 * 使用HttpGet访问http服务器端接口
	 * 
	 * @param baseUrl
	 * @param path
	 *            访问路径
	 * @return
	 */
	public static String getRequestPortal(String baseUrl, String path, Map<String, Object> map) {
		String getUrl = baseUrl + path + "?";

		Map<String, Object> params = map;
		if (params == null) {
			// A null map is treated as empty, leaving fullUrl as the bare base plus path plus "?".
			params = new HashMap<String, Object>();
		}

		try {
			// 构造最终请求的url字符串
			String fullUrl = getUrl;
			if (params != null && params.size() > 0) {
				String param = "getParam>>" + params.toString();
				Logger.d("HttpUtil", param);
				if (getUrl.indexOf("?") == -1) {
					fullUrl = fullUrl + "?";
				} else {
					fullUrl = fullUrl + "&";
				}
				for (Map.Entry<String, Object> o : params.entrySet()) {
					// A null value drops the whole pair; other values go through toString and are
					// URL-encoded as UTF-8.
					if (o.getValue() == null) {
						continue;
					} else {
						fullUrl += o.getKey() + "=" + URLEncoder.encode(o.getValue().toString(), "utf-8") + "&";
					}
				}
				fullUrl = fullUrl.substring(0, fullUrl.length() - 1);
			}

			Logger.i("HttpUtil", "GetURL = " + fullUrl);

			HttpParams defaultParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(defaultParameters, 15000);// 连接超时15000
			HttpConnectionParams.setSoTimeout(defaultParameters, 20000);// 数据传输超时
			HttpConnectionParams.setSocketBufferSize(defaultParameters, 8192);
			HttpClient httpClient = new DefaultHttpClient(defaultParameters);// 将参数加入HttpClient连接
			HttpGet httpGet = new HttpGet(fullUrl);
			String JSESSIONID = "";
			// An id is taken only when the CAS holder has a login cookie model whose JSEESSIONID
			// is non-empty; otherwise the GET goes out with no Cookie header.
			if (CasSessionHolder.getLoginCookieModel() != null
					&& CasSessionHolder.getLoginCookieModel().getJSEESSIONID() != null
					&& !CasSessionHolder.getLoginCookieModel().getJSEESSIONID().equals("")) {
				JSESSIONID = CasSessionHolder.getLoginCookieModel().getIdValue();
			}

			if (JSESSIONID != null && JSESSIONID != "") {
				// 通过业务传递过来的cookie
				httpGet.addHeader("Cookie", "JSESSIONID=" + JSESSIONID);
			}
			httpGet.addHeader("Accept-Language", "zh-CN, en-US");

			HttpResponse httpResponse = httpClient.execute(httpGet);
			String result = "";
			// A 401 aborts the request and returns the synthesized JSON body instead of the
			// server's, so callers get one shape for unauthorized replies.
			if (httpResponse.getStatusLine().getStatusCode() == 401) {
				if (httpGet != null) {
					httpGet.abort();
				}
				result = buildUnauthorizedResponse(1);
			} else {

				// cookie更新
				for (Header h : httpResponse.getAllHeaders()) {
					if (h.getName().equals("Set-Cookie")) {
						StringTokenizer st = new StringTokenizer(h.getValue(), ";");
						if (st.countTokens() != 0) {
							st = new StringTokenizer(st.nextToken(), "=");
							if (st.countTokens() != 0) {
								// skip cookie name
								st.nextToken();
								if (st.hasMoreTokens()) {
									String jsessionID = st.nextToken();
									Logger.d("HttpUtil", "jsessionID updated");
									// Refreshes the session map entry whose key occurs in the URL;
									// unlike postRequestPortal this leaves appCookie unchanged.
									updateSessionId(getUrl, jsessionID);
								}
							}
						}
						break;
					}
				}
				// Every status except 401, not only 200, has its body decoded as UTF-8 and
				// returned.
				result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");// 为解决中文乱码问题
				Logger.i("response text", result);
				httpGet.abort();
			}
			return result;

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// Rethrown as HttpError types, which must be unchecked since no throws clause is
			// declared; they carry the original message and that exception's cause, not the
			// exception itself.
			throw new HttpError.HttpProtocolException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpError.HttpIOException(e.getMessage(), e.getCause());
		}
	}

	public static String postRequestPortal(String HostAddress, String postPath, Map<String, Object> params) {
		String result = "";
		String postUrl = HostAddress + postPath;

		try {
			// params must be non-null and hold a non-null "requestData" entry; its text is logged
			// here and sent as the request body below.
			Logger.i("HttpUtil", String.format("postUrl>>%s \n params>>%s", postUrl,
					params.get("requestData").toString()));

			HttpParams defaultParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(defaultParameters, 15000);// 连接超时15000
			HttpConnectionParams.setSoTimeout(defaultParameters, 20000);// 数据传输超时
			HttpConnectionParams.setSocketBufferSize(defaultParameters, 8192);
			HttpClient httpClient = new DefaultHttpClient(defaultParameters);
			HttpPost httpPost = new HttpPost(postUrl);

			httpPost.addHeader("Accept-Language", "zh-CN, en-US");
			httpPost.addHeader("Connection", "Keep-Alive");
			String JSESSIONID = "";
			if (CasSessionHolder.getLoginCookieModel() != null
					&& CasSessionHolder.getLoginCookieModel().getJSEESSIONID() != null
					&& !CasSessionHolder.getLoginCookieModel().getJSEESSIONID().equals("")) {
				JSESSIONID = CasSessionHolder.getLoginCookieModel().getIdValue();
			}

			if (JSESSIONID != null && JSESSIONID != "") {
				// 通过业务传递过来的cookie
				httpPost.addHeader("Cookie", "JSESSIONID=" + JSESSIONID);
			} else {
				// Without a login session id, falls back to appCookie, the value kept from an
				// earlier successful POST.
				httpPost.addHeader("Cookie", "JSESSIONID=" + appCookie);
			}

			// The body is the requestData text encoded as UTF-8 and labelled application/json; its
			// content is not checked here.
			StringEntity stringEntity = new StringEntity(params.get("requestData").toString(), "utf-8");
			stringEntity.setContentEncoding("UTF-8");
			stringEntity.setContentType("application/json");

			httpPost.setEntity(stringEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 401) {
				if (httpPost != null) {
					httpPost.abort();
				}
				result = buildUnauthorizedResponse(1);
			} else {
				// Statuses other than 200 and 401 skip cookie handling and leave result as the
				// empty string.
				if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
					for (Header h : httpResponse.getAllHeaders()) {
						if (h.getName().equals("Set-Cookie")) {
							StringTokenizer st = new StringTokenizer(h.getValue(), ";");
							if (st.countTokens() != 0) {
								st = new StringTokenizer(st.nextToken(), "=");
								if (st.countTokens() != 0) {
									// skip cookie name
									st.nextToken();
									// A bare "name=" header yields no second token, so the empty
									// value is ignored and the stored cookie is kept.
									String cookieValue = st.hasMoreTokens() ? st.nextToken() : "";
									if (cookieValue != null && !"".equals(cookieValue)) {
										// Stored both as the fallback cookie for later POSTs and
										// in the session map entry whose key occurs in postUrl.
										appCookie = cookieValue;
										System.out.println("appCookie updated");
										updateSessionId(postUrl, appCookie);
									}
								}
							}
							break;
						}
					}
					result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");// 为解决中文乱码问题
					Logger.i("response text", result);
				}

				// Aborts the request once the body has been read, or left unread for a non-200
				// status.
				if (httpPost != null) {
					httpPost.abort();
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw new HttpError.HttpProtocolException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpError.HttpIOException(e.getMessage(), e.getCause());
		}
		return result;
	}

	// 更新SessionId
	private static void updateSessionId(String str, String value) {
		if (str != null) {
			Map<String, String> data = sessionStore.getSessionIDData();
			Iterator iterator = data.keySet().iterator();
			do {
				if (!iterator.hasNext()) {
					return;
				}
				String key = (String) iterator.next();
				if (str.indexOf(key) >= 0) {
					data.put(key, value);
					return;
				}
			} while (true);
		}
	}

	/**
	 * Map from URL fragment to its latest session id; addSaveSessionKey registers keys and
	 * updateSessionId fills in their values.
	 */
	private static SessionMap sessionStore = new SessionMap();

	public static SessionMap getSessionIDData() {
		return sessionStore;
	}

	public static void setSessionIDData(SessionMap map) {
		if (map == null)
			map = new SessionMap();
		sessionStore = map;
	}

	public static void addSaveSessionKey(String str) {
		// Registers a URL fragment with no id yet; adding an existing key again resets its id to
		// null.
		sessionStore.getSessionIDData().put(str, null);
	}

	/**
	 * 
	 * 未认证response
	 * 
	 */
	private static synchronized String buildUnauthorizedResponse(int type) {
		StringBuilder builder;
		builder = new StringBuilder();
		// Fixed body with head.code 401, an empty account string and an empty data object.
		builder.append("{\n").append("    \"head\": {\n").append("        \"code\": 401,\n")
				.append("        \"account\": \"").append("").append("\"\n").append("    },\n")
				.append("    \"data\": {}\n").append("}");
		return builder.toString();
	}

	/**
	 * 使用HttpGet访问http服务器端接口
	 * 
	 * @param getPath
	 *            访问路径
	 * @return
	 */
	public static String getRquestUrl_hb(String HostAddress, String getPath, String params) {
		Map<String, Object> paramss = new HashMap<String, Object>();
		// The whole string becomes one URL-encoded query parameter, so "a=b" is sent as
		// "?&requestString=a%3Db"; a null string is dropped, leaving only the "?".
		paramss.put("requestString", params);
		return getRequestPortal(HostAddress, getPath, paramss);
	}

	/**
	 * 使用HttpPost访问http服务器端接口
	 * 
	 * @param postPath
	 *            访问路径
	 * @return
	 */
	public static String postRequestPortal_hb(String HostAddress, String postPath, String params) {

		Map<String, Object> paramss = new HashMap<String, Object>();
		// "requestData" is the only key postRequestPortal reads; a null string makes it fail with
		// a NullPointerException when it calls toString.
		paramss.put("requestData", params);
		return postRequestPortal(HostAddress, postPath, paramss);
	}

}
