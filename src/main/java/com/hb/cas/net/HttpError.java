/*
 * Groups two unchecked exceptions that carry a message and the causing throwable. Callers need not
 * declare them, so they pass upward unless caught.
 */
package com.hb.cas.net;

/**
 * 认证请求的网络错误, both unchecked.
 */
public class HttpError {

	/**
	 * 网络读写错误
	 */
	public static class HttpIOException extends RuntimeException {

		public HttpIOException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	/**
	 * HTTP协议错误
	 */
	public static class HttpProtocolException extends RuntimeException {

		public HttpProtocolException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

}
