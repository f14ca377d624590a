package com.hb.studycontrol.net.http;

/**
 * Errors thrown by the study platform's http layer. The position of each type in errorClasses sets
 * the Message code ReflectiveInvokeTask sends: index 0..4 maps to what 2..6.
 */
public class HttpError {

	// The index of a type here selects the message code sent by ReflectiveInvokeTask
	public static final Class[] errorClasses = {
		HttpProtocolException.class,
		HttpIOException.class,
		XmlParserException.class,
		XmlIOException.class,
		ReflectionException.class
	};

	/**
	 * Inside HttpError this name hides java.lang.RuntimeException. All five error types extend it.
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
