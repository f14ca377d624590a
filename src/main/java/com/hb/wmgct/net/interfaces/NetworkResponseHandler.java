/*
 * Handler base class that sorts network results by msg.what before passing them on. Codes 1–5 and
 * 7–10 each set a log text and, when toasts are enabled, show a short toast. Any other code whose
 * obj is a ResultObject is checked for head code 601, which starts an automatic login. Afterwards,
 * a non-ResultObject obj is replaced by an empty ResultObject and the message goes to
 * Handler.handleMessage.
 */
package com.hb.wmgct.net.interfaces;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.activeandroid.util.Log;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.net.model.ResultObject;

public class NetworkResponseHandler extends Handler {
    private final static String logTag = NetworkResponseHandler.class.getCanonicalName();
    /**
     * This is set only by the constructor. When it is false, showToast does nothing, but
     * handleMessage still logs and forwards every message.
     */
    protected boolean toastEnabled = true;

    /**
     * Construct an instance with error toasts enabled
     */
    public NetworkResponseHandler() {

    }

    /**
     *
     * @param isToastEnabled if true then error toasts are shown
     */
    public NetworkResponseHandler(boolean isToastEnabled) {
        this.toastEnabled = isToastEnabled;
    }

    private void showToast(String message) {
        if (toastEnabled) {
            Toast.makeText(WmgctApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    public static boolean isConnectNetwork() {
        // Uses the application context, so it can be called without an Activity. When there is no
        // active network the info is null and the result is false.
        ConnectivityManager cm = (ConnectivityManager) WmgctApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isConnected();
        }
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

        // This text reaches the log at the end; for code 3 it is also the toast. Other codes
        // show the fixed strings given to showToast.
        String toastStr = "";
        Log.d(logTag, "network msg>>" + msg.what);
        if (10 == msg.what) // 未定义异常
        {
            toastStr = "未定义的错误";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (3 == msg.what) // 网络连接异常
        {
            // Code 3 expects obj to be a String or null; any other type would throw
            // ClassCastException here. The text chosen is the same either way, and it is replaced
            // when isConnectNetwork reports no connection.
            String obj = (String) msg.obj;
            if (null != obj) {
                toastStr = "网络连接异常";
            } else {
                toastStr = "网络连接异常";
            }
            if (!isConnectNetwork()) {
                toastStr = "网络有点闹不住";
            }

            NetworkResponseHandler.this.showToast(toastStr);
        } else if (1 == msg.what) // 没有接口函数实现
        {
            toastStr = "没有找到接口函数";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (2 == msg.what) // HTTP协议错误
        {
            toastStr = "HTTP协议错误";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (4 == msg.what) // XML解析错误
        {
            toastStr = "XML解析错误";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (5 == msg.what) // XML通讯错误
        {
            toastStr = "XML通讯错误";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (7 == msg.what) // 没有找到反射类
        {
            toastStr = "没有找到反射类";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (8 == msg.what) // 反射调用时指针出错
        {
            toastStr = "反射调用时指针出错";
            NetworkResponseHandler.this.showToast("网络或数据异常");
        } else if (9 == msg.what) // 反射安全出错
        {
            toastStr = "反射安全出错";
            NetworkResponseHandler.this.showToast("网络或数据异常");

        } else if (null != msg.obj && msg.obj instanceof ResultObject) {
            try {
                // A null head makes getHead().getCode() throw. The catch below ignores that and
                // any autoLogin failure, so the message is still forwarded.
                ResultObject obj = (ResultObject) msg.obj;
                // 601: session expired, log in again
                if (obj.getHead().getCode() == 601) {
                    new LoginManager().autoLogin();
                }
            } catch (Exception e) {

            }
        }
        // Ensures obj is a ResultObject from here on, so error codes and null results reach
        // super.handleMessage with an empty ResultObject instead of null or a String.
        if (null == msg.obj || !(msg.obj instanceof ResultObject)) {
            msg.obj = new ResultObject();
        }
        Log.d(logTag, "network return info>>" + toastStr);
        super.handleMessage(msg);
    }


}
