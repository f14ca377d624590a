/*
 * Reply envelope holding a header and untyped data. getData(result, clazz) converts the data to a
 * model class by writing it back to JSON and parsing that text as clazz. A null result or a failed
 * conversion yields a new instance from the no-argument constructor. It yields null only if that
 * constructor also fails.
 */
package com.hb.wmgct.net.model;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;

/**
 * 返回包体
 */

public class ResultObject {

    /**
     * 返回键值对
     */
    private Object data;
    /**
     * 返回头
     */
    private ResultHeader head;

    public static <T> T getData(ResultObject result, Class<T> clazz) {
        T t = null;
        try {
            if (result == null) {
                t = clazz.newInstance();
            } else {
                // The text round trip turns the generic JSON value left by the first parse into
                // the target type, e.g. GetProductListResultData.
                t = JSON.parseObject(JSON.toJSONString(result.getData()), clazz);
            }
        } catch (Exception e) {
            Logger.e("ResultObject","getData>>",e);
            try {
                t = clazz.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return t;
    }

    public Object getData() {
        return data;
    }

    public ResultHeader getHead() {
        // Creating an empty header on demand lets callers read getHead().getCode() without a
        // separate null check on the header.
        if (this.head == null) {
            this.head = new ResultHeader();
        }
        return this.head;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setHead(ResultHeader head) {
        this.head = head;
    }
}
