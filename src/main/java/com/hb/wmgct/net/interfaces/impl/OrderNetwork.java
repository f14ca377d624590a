/*
 * Static wrappers for the order endpoints on the configured server host. Every method except
 * reqGeneratePayOrder puts its arguments into a HashMap and wraps it in a RequestObject. It sends
 * requestObject.toString() to a path under user/orderController through HttpUtil.getRquestUrl_hb,
 * then parses the reply into a ResultObject with fastjson. For submitOrder and the three paged
 * lists, a head code of 200 makes the method convert the data into a typed object, stamp it with a
 * value kept only on the client (the pay flag or the page number), and put it back. No state is
 * kept between calls, and a method returns null when the request or the parse throws.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetExchangeRecordHistoryListResultData;
import com.hb.wmgct.net.model.order.GetExchangeRecordListResultData;
import com.hb.wmgct.net.model.order.GetOrderListResultData;
import com.hb.wmgct.net.model.order.SubmitOrderParam;
import com.hb.wmgct.net.model.order.SubmitOrderResultData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 *
 */
@SuppressWarnings("rawtypes")
public class OrderNetwork {

	/**
	 * 作用：提交订单
	 */
	public static ResultObject submitOrder(List<SubmitOrderParam> produceInfoLsList, Integer payType) {
		// Stays null if HttpUtil or the parse throws. Once it is assigned, it is returned even if
		// the processing below fails, because this catch does not reset it.
		ResultObject resultObject = null;
		Map map = new HashMap();//主数据
		// The list is sent under produceInfoList. payType is not sent and is only used after the
		// reply arrives.
		map.put("produceInfoList", produceInfoLsList);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		Logger.d("lt", "====requestObj====" + requestObject);
		try {
			// The body is the same toString() output logged above. The host is read from the
			// AppConfig singleton on every call.
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/createOrder", requestObject.toString());
			Logger.d("lt", "====strHttpResult====" + strHttpResult);
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
			if(resultObject != null){
				// getHead() is read without a null check, so a reply that lacks a head throws
				// here. The exception is logged and the parsed but unconverted result is returned.
				if(resultObject.getHead().getCode() == 200){
					SubmitOrderResultData submitOrderResultData = com.hb.wmgct.net.model.ResultObject.getData(resultObject, SubmitOrderResultData.class);
					// Copies the caller's payType onto the typed data, e.g. payType 2 gives a pay
					// flag of 2. If getData returns null, this call throws and resultObject keeps
					// the raw parse.
					submitOrderResultData.setPayFlag(payType);
					// After a 200 reply, getData holds a SubmitOrderResultData instead of the data
					// as fastjson parsed it.
					resultObject.setData(submitOrderResultData);
				}
			}
		} catch (Exception e) {
			Logger.d("network", "submitOrder  error:" + e);
		}

		return resultObject;
	}

	/**
	 * 作用：获取订单列表
	 */
	public static ResultObject getOrderList(String type, String pageNo) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		// type is sent under orderState, and pageSize is fixed at ten rows per page.
		map.put("orderState", type);
		map.put("pageNo", pageNo);
		map.put("pageSize", "10");
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/findOrderPage", requestObject.toString());
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
			if(resultObject != null){
				if(resultObject.getHead().getCode() == 200){
					GetOrderListResultData pointForChangegoodResultData = com.hb.wmgct.net.model.ResultObject.getData(resultObject, GetOrderListResultData.class);
					// Integer.valueOf turns the page string "3" into 3 on the typed page. A
					// non-numeric pageNo throws only after the request has gone out, and the
					// unconverted result is then returned.
					pointForChangegoodResultData.setPageNo(Integer.valueOf(pageNo));
					resultObject.setData(pointForChangegoodResultData);
				}
			}
		} catch (Exception e) {
			Logger.e("network", "getOrderList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 作用：阿里支付宝支付 -- 获取参数
	 */
	public static ResultObject getALiPayParameter(String orderNo, String payType) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		// The order number goes under orderId here, while getOrderDeatil, cancelOrder and delOrder
		// send it as orderNo. payType is not part of the request.
		map.put("orderId", orderNo);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		Logger.d("lt", "== requestObj ==" + requestObject);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/getAlipayParameter", requestObject.toString());
			Logger.d("lt", "==strHttpResult==" + strHttpResult);
			// The code is not checked and the data is not converted. The catch below forces null,
			// so callers get either the parsed reply or nothing.
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			resultObject = null;
			Logger.e("network", "getALiPayParameter  error:", e);
		}
		return resultObject;
	}

	/**
	 * 作用：微信支付 -- 生成预支付订单（返回固定数据）
	 */
	public static ResultObject reqGeneratePayOrder(String body, String out_trade_no, String total_fee, String spbill_create_ip) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		map.put("body", body);
		map.put("out_trade_no", out_trade_no);
		map.put("total_fee", total_fee);
		map.put("spbill_create_ip", spbill_create_ip);
		try {
			// No HTTP call is made. The result is parsed from the JSON literal below, so whatever
			// the arguments, it has head code 200 and the same nonce_str and prepay_id on every
			// call.
			String strJson = "{\n" +
					"    \"head\": {\n" +
					"        \"code\":200,\n" +
					"        \"message\": \"\"\n" +
					"    },\n" +
					"    \"data\": {\n" +
					"        \"nonce_str\": \"1234567890\",\n" +
					"        \"prepay_id\": \"wx9878375823985738758\"\n" +
					"    }\n" +
					"}";
			resultObject = JSON.parseObject(strJson, ResultObject.class);
		} catch (Exception e) {
			Logger.d("lt", "--------------" + e);
			resultObject = null;
		}
		return resultObject;
	}

	/**
	 * 作用：获取(资源)兑换记录列表
	 * */
	public static ResultObject getExchangeRecordList(String pageNo) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		map.put("pageNo", pageNo);
		map.put("pageSize", "10");
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			// Paged like getOrderList with ten rows per page, but without an orderState filter.
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/getUserResourceExchangeCountPage", requestObject.toString());
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
			if(resultObject != null){
				if(resultObject.getHead().getCode() == 200){
                    GetExchangeRecordListResultData getExchangeRecordListResultData = com.hb.wmgct.net.model.ResultObject.getData(resultObject, GetExchangeRecordListResultData.class);
					// Same page stamping as getOrderList, e.g. "1" becomes 1. A non-numeric pageNo
					// throws after the request, and the unconverted result is returned.
					getExchangeRecordListResultData.setPageNo(Integer.valueOf(pageNo));
					resultObject.setData(getExchangeRecordListResultData);
				}
			}
		} catch (Exception e) {
			Logger.e("network", "getExchangeRecordList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 作用：根据订单编号获取订单详情
	 * */
	public static ResultObject getOrderDeatil(String orderId) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		// The detail lookup sends the value under orderNo, even though the parameter is named
		// orderId.
		map.put("orderNo", orderId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/findOrderDetail", requestObject.toString());
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			resultObject = null;
			Logger.e("network", "getOrderDeatil  error:", e);
		}
		return resultObject;
	}

	/**
	 * 作用：根据兑换记录编号获取兑换详情
	 * */
	public static ResultObject getExchangeRecordInfo(String orderId) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		// The id is sent as exchangePackageId, the same key that getExchangeRecordHistoryList uses
		// to page through records.
		map.put("exchangePackageId", orderId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/getUserResourceExchangeInfoById", requestObject.toString());
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			resultObject = null;
			Logger.e("network", "getExchangeRecordInfo  error:", e);
		}
		return resultObject;
	}

	/**
	 * 作用：取消订单
	 * */
	public static ResultObject cancelOrder(String orderId) {
		ResultObject resultObject = null;
		Map map = new HashMap();
		map.put("orderNo", orderId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			// cancelOrder and delOrder send the same orderNo payload and differ only in their
			// path. Neither checks the reply's code before returning it.
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/cancelOrder", requestObject.toString());
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			resultObject = null;
			Logger.e("network", "cancelOrder  error:", e);
		}
		return resultObject;
	}

    /**
     * 作用：删除订单
     * */
    public static ResultObject delOrder(String orderId) {
        ResultObject resultObject = null;
        Map map = new HashMap();
        map.put("orderNo", orderId);
        RequestObject requestObject = new RequestObject();
        requestObject.setData(map);
        try {
            String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/deleteOrder", requestObject.toString());
            resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
        } catch (Exception e) {
            resultObject = null;
            Logger.e("network", "delOrder  error:", e);
        }
        return resultObject;
    }

    /**
     * 作用：获取兑换记录历史列表
     * */
    public static ResultObject getExchangeRecordHistoryList(String exchangePackageId, String pageNo) {
        ResultObject resultObject = null;
        Map map = new HashMap();
        map.put("exchangePackageId", exchangePackageId);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        RequestObject requestObject = new RequestObject();
        requestObject.setData(map);
        try {
            String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/orderController/getUserResourceExchangeLogPage", requestObject.toString());
            resultObject = JSON.parseObject(strHttpResult, ResultObject.class);
            if(resultObject != null){
                if(resultObject.getHead().getCode() == 200){
                    GetExchangeRecordHistoryListResultData getExchangeRecordHistoryListResultData = com.hb.wmgct.net.model.ResultObject.getData(resultObject, GetExchangeRecordHistoryListResultData.class);
                    // The typed history page gets the numeric page, e.g. "2" becomes 2. Only
                    // replies with code 200 are converted; other replies keep their data as
                    // parsed.
                    getExchangeRecordHistoryListResultData.setPageNo(Integer.valueOf(pageNo));
                    resultObject.setData(getExchangeRecordHistoryListResultData);
                }
            }
        } catch (Exception e) {
            Logger.e("network", "getExchangeRecordHistoryList  error:", e);
        }
        return resultObject;
    }
}
