package com.hb.wmgct.callback.listener;

/**
 * 支付结果
 * <p>
 * Parses the text the pay task returns, "resultStatus={9000};result={...};memo={...}". A part that
 * is missing leaves its value null; a value may itself hold ';' or braces.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		// split only before the next "key={", so ';' inside a value stays in it
		for (String part : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
			if (part.startsWith("resultStatus={")) {
				resultStatus = getValue(part, "resultStatus");
			} else if (part.startsWith("result={")) {
				result = getValue(part, "result");
			}
		}
	}

	private String getValue(String part, String key) {
		int start = key.length() + 2;
		int end = part.lastIndexOf("}");
		return end >= start ? part.substring(start, end) : part.substring(start);
	}

	/** 支付状态码，"9000"为成功，"8000"为处理中 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
