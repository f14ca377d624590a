/*
 * Request envelope that toString turns into JSON with a data part and a head part. getHead creates
 * a RequestHeader on demand, so the serialized text always includes a filled header.
 */
package com.hb.wmgct.net.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 请求包体
 */

public class RequestObject {

    /**
     * 请求键值对
     */
    private Object data;
    /**
     * 请求头
     */
    private RequestHeader head;

    public Object getData() {
        return data;
    }

    public RequestHeader getHead() {
        if (this.head == null) {
            this.head = new RequestHeader();
        }
        return this.head;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Copies each entry into a fresh JSONObject; a null map leaves any earlier data untouched.
     */
    public void setData(Map<String, Object> data) {
        if (data != null) {
            JSONObject json = new JSONObject();
            for (String key : data.keySet()) {
                json.put(key, data.get(key));
            }
            this.data = json;
        }
    }

    public void setHead(RequestHeader head) {
        this.head = head;
    }

    /**
     * 转换为Json字符串
     *
     * @return
     */
    @Override
    public String toString() {
        // fastjson reads through getData and getHead, and that read triggers the header's lazy
        // fields.
        return JSON.toJSONString(this);
    }
}
