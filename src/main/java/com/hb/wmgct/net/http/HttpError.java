/*
 * Defines the unchecked exception types that the HTTP helpers throw. Each one extends the nested
 * RuntimeException, so InvokeTask can catch all of them in a single clause. The order of
 * EXCEPTION_TYPES decides which Handler message code each type is turned into.
 */
package com.hb.wmgct.net.http;

public class HttpError {
	
	// The index of a type here selects the message code sent by InvokeTask
	public static final Class[] EXCEPTION_TYPES = {
		HttpProtocolException.class,
		HttpIOException.class,
		XmlParserException.class,
		XmlIOException.class,
		ReflectionException.class
	};

	/**
	 * Inside HttpError this name hides java.lang.RuntimeException. The sibling classes extend this
	 * nested class, not the standard one.
	 */
	public static class RuntimeException extends java.lang.RuntimeException {
		
		public RuntimeException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	public static class HttpIOException extends RuntimeException {

		public HttpIOException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	public static class HttpProtocolException extends RuntimeException {

		public HttpProtocolException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	public static class ReflectionException extends RuntimeException {
		
		public ReflectionException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	public static class XmlIOException extends RuntimeException {
		
		public XmlIOException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

	public static class XmlParserException extends RuntimeException {

		public XmlParserException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

	}

}
