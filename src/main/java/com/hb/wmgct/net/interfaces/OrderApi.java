/*
 * Queues order and payment requests (order lists and details, exchange records, payment
 * parameters, cancel, delete, submit and pay-order generation) on the HttpTaskRunner singleton,
 * naming OrderNetwork and the target method as strings. Codes run from 2049 to 2057 in declaration
 * order, with reqGeneratePayOrder on 2064. Each method wraps its arguments in an Object[], usually
 * turning ints into text, and calls setTask with the caller's Handler.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.OrderNetwork;
import com.hb.wmgct.net.model.order.SubmitOrderParam;

import java.util.List;

public class OrderApi {
    public static void getOrderList(Handler handler, int status, int pageSize) {
        // Both ints become text, so status 1 and pageSize 10 are sent as "1" and "10".
        Object[] params = {String.valueOf(status), String.valueOf(pageSize)};
        HttpTaskRunner.getInstance().setTask(2049, handler,
                OrderNetwork.class.getName(), "getOrderList", params);
    }

    public static void getOrderDeatil(Handler handler, String orderId) {
        Object[] params = {orderId};
        HttpTaskRunner.getInstance().setTask(2050, handler,
                OrderNetwork.class.getName(), "getOrderDeatil", params);
    }

    public static void getExchangeRecordList(Handler handler, int status) {
        Object[] params = {String.valueOf(status)};
        HttpTaskRunner.getInstance().setTask(2051, handler,
                OrderNetwork.class.getName(), "getExchangeRecordList", params);
    }

    public static void getExchangeRecordInfo(Handler handler, String artificialCode) {
        Object[] params = {artificialCode};
        HttpTaskRunner.getInstance().setTask(2052, handler,
                OrderNetwork.class.getName(), "getExchangeRecordInfo", params);
    }

    public static void getExchangeRecordHistoryList(Handler handler, String artificialCode, int endIndex) {
        // endIndex is sent as text after the code string; for example, 30 becomes "30".
        Object[] params = {artificialCode, String.valueOf(endIndex)};
        HttpTaskRunner.getInstance().setTask(2053, handler,
                OrderNetwork.class.getName(), "getExchangeRecordHistoryList", params);
    }

    public static void getAliPayParameter(Handler handler, String orderNumber, int channel) {
        // channel is sent as text after the order number.
        Object[] params = {orderNumber, String.valueOf(channel)};
        HttpTaskRunner.getInstance().setTask(2054, handler,
                OrderNetwork.class.getName(), "getALiPayParameter", params);
    }

    public static void cancelOrder(Handler handler, String orderNumber) {
        Object[] params = {orderNumber};
        HttpTaskRunner.getInstance().setTask(2055, handler,
                OrderNetwork.class.getName(), "cancelOrder", params);
    }

    public static void delOrder(Handler handler, String orderNumber) {
        Object[] params = {orderNumber};
        HttpTaskRunner.getInstance().setTask(2056, handler,
                OrderNetwork.class.getName(), "delOrder", params);
    }

    public static void submitOrder(Handler handler, List<SubmitOrderParam> paramList, Integer payType) {
        // The list and the boxed payType are passed unconverted; a null payType stays null in the
        // array.
        Object[] params = {paramList, payType};
        HttpTaskRunner.getInstance().setTask(2057, handler,
                OrderNetwork.class.getName(),"submitOrder",params);
    }

    public static void reqGeneratePayOrder(Handler handler, String appId, String timeStamp, String nonceStr, String sign) {
        // Four strings go in the fixed order appId, timeStamp, nonceStr, sign; they are not
        // checked or altered here.
        Object[] params = {appId, timeStamp, nonceStr, sign};
        HttpTaskRunner.getInstance().setTask(2064, handler,
                OrderNetwork.class.getName(), "reqGeneratePayOrder", params);
    }
}
