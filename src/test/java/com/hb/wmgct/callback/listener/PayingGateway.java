package com.hb.wmgct.callback.listener;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests only: a payment service that pays. It confirms the order to the notify URL in the order
 * info, as the payment gateway does, and answers "paid" (9000). The billing stand-in never pays.
 */
public final class PayingGateway {

	private static final PayTask.Gateway UNPAID = PayTask.gateway;

	private PayingGateway() {
	}

	public static void install() {
		PayTask.gateway = new PayTask.Gateway() {
			@Override
			public String pay(String orderInfo) {
				try (InputStream in = new URL(field(orderInfo, "notify_url") + "?out_trade_no="
						+ field(orderInfo, "out_trade_no")).openStream()) {
					in.readAllBytes();
				} catch (Exception e) {
					return "resultStatus={4000};result={};memo={" + e + "}";
				}
				return "resultStatus={9000};result={" + orderInfo + "};memo={}";
			}
		};
	}

	public static void uninstall() {
		PayTask.gateway = UNPAID;
	}

	private static String field(String orderInfo, String name) {
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : "";
	}
}
