/*
 * Static helpers that fetch commodity data from the server for list, detail and home screens. Each
 * method packs its arguments into a HashMap and wraps it in a RequestObject. It sends that JSON
 * text through HttpUtil.getRquestUrl_hb to an endpoint under the AppConfig server host, then
 * parses the reply into a ResultObject with fastjson. Exceptions inside the try are logged rather
 * than thrown, and the result stays null if the failure comes before parsing finishes. Two methods
 * replace the reply's untyped data with a typed model stamped with a request argument when the
 * head code is 200. No state is kept between calls.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.config.OnlineConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.HomeCommodityCountModel;
import com.hb.wmgct.net.model.store.GetCommodityDetailCourseWareListResultData;
import com.hb.wmgct.net.model.store.GetProductListResultData;

import java.util.HashMap;

public class StoreNetwork {


    /**
     * 获取背书商品的课程目录信息
     * @param productSkuId 商品id
     * @return
     */
    public static ResultObject getCommodityDetailCourseCatalogList(String productSkuId){
        // The map key is spelled produceSkuId, and every sku-based request in this class uses that
        // same spelling, so keep them consistent when editing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", productSkuId);
        RequestObject request = new RequestObject();
        // The cast selects setData(Object), so the HashMap is stored as is instead of being copied
        // into a JSONObject by the Map overload; either way it is written out as a JSON object.
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // The request text holds the data map plus an automatically filled head; fastjson maps
            // the reply onto ResultObject and leaves its data as a generic JSON value.
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findLessonPackageV2", request.toString()), ResultObject.class);
        } catch (Exception e) {
            // On any failure here the method returns null, so callers must null-check before
            // reading the head.
            Logger.e("network","getCommodityDetailCourseCatalogList  error:",e);
        }
        return result;
    }


    /**
     * 获取课程的课件列表
     * @param skuId
     * @param courseId
     * @return
     */
    public static ResultObject getCommodityDetailCourseWareList(String skuId,String courseId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", skuId);
        // Both ids are sent; the courseId picks which course's outline comes back for the given
        // sku.
        map.put("courseId",courseId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/getCourseOutlineV2", request.toString()), ResultObject.class);
            // getHead() never returns null because ResultObject creates an empty header on demand,
            // so only the result itself needs a null check.
            if (result!=null && result.getHead().getCode()==200){
                // The untyped data is re-parsed into GetCommodityDetailCourseWareListResultData
                // and tagged with the requested courseId, so the id that was asked for travels
                // with the reply.
                GetCommodityDetailCourseWareListResultData data = ResultObject.getData(result, GetCommodityDetailCourseWareListResultData.class);
                data.setCourseId(courseId);
                result.setData(data);
            }
        } catch (Exception e) {
            Logger.e("network","getCommodityDetailCourseWareList  error:",e);
        }
        return result;
    }



    /**
     * 获取背书商品的试卷目录信息
     * @param productSkuId 商品id
     * @return
     */
    public static ResultObject getCommodityDetailPaperCatalogList(String productSkuId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", productSkuId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // Same request shape as the course catalog call, aimed at the exam directory endpoint.
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findExamDirectoryByProduceSkuId", request.toString()), ResultObject.class);
        } catch (Exception e) {
            Logger.e("network","getCommodityDetailPaperCatalogList  error:",e);
        }
        return result;
    }
    /**
     * 获取背书商品的主播老师信息
     * @param productSkuId 商品id
     * @return
     */
    public static ResultObject getCommodityDetailTeacherList(String productSkuId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", productSkuId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findTeacherByName", request.toString()), ResultObject.class);
        } catch (Exception e) {
            Logger.e("network","getCommodityDetailTeacherList  error:",e);
        }
        return result;
    }

    /**
     * 获取背书商品的详细信息
     * @param productSkuId 商品id
     * @return
     */
    public static ResultObject getCommodityDetail(String productSkuId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", productSkuId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // Returns the untyped result; callers convert its data with ResultObject.getData.
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findCommoditySkuDetail", request.toString()), ResultObject.class);
        } catch (Exception e) {
            Logger.e("network","getCommodityDetail  error:",e);
        }
        return result;
    }


    /**
     * 获取背书商品的图文详情
     * @param productSkuId 商品id
     * @return
     */
    public static ResultObject getCommodityHtmlDetail(String productSkuId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("produceSkuId", productSkuId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findCommodityImagetextDetails", request.toString()), ResultObject.class);
        } catch (Exception e) {
            Logger.e("network","getCommodityHtmlDetail  error:",e);
        }
        return result;
    }




    /**
     *
     * @param lowPrice 最低价格
     * @param highPrice 最高价格
     * @param orderByCondition 排序类型（0：默认排序；1：按发布时间排序；2：按热度排序；）
     * @param sortOrder 排序方式（0：降序；1：升序）
     * @param equipmentType 商品类型（0：所有类型；1：套餐；2：课程；3：试卷包；4：试卷）
     * @param pageNo 页码
     * @return
     */
    public static ResultObject getCommodityList(String lowPrice, String highPrice, String orderByCondition, String sortOrder, String equipmentType,String pageNo){
        HashMap<String, Object> map = new HashMap<>();
        // A price of exactly "-1.0" or an equipmentType of "-1" means no filter, so that key is
        // left out; for example lowPrice "-1.0" with highPrice "200" sends only highPrice. A null
        // argument throws here, before the try, and reaches the caller.
        if (!lowPrice.equals("-1.0"))
            map.put("lowPrice", lowPrice);
        if (!highPrice.equals("-1.0"))
            map.put("highPrice", highPrice);
        map.put("orderByCondition", orderByCondition);
        map.put("sortOrder", sortOrder);
        if (!equipmentType.equals("-1"))
            map.put("equipmentType", equipmentType);
        map.put("pageNo",pageNo);
        // Page size is fixed at ten items per request.
        map.put("pageSize","10");
        RequestObject request = new RequestObject();
        // No cast here, so the Map overload copies the entries into a JSONObject.
        request.setData(map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findCommoditySkuPageList", request.toString()), ResultObject.class);
            // Only a head code of 200 triggers conversion to GetProductListResultData.
            if (result!=null && result.getHead().getCode()==200){
                GetProductListResultData data=ResultObject.getData(result, GetProductListResultData.class);
                // The page number is stamped on the data, e.g. pageNo "3" becomes 3; a non-numeric
                // pageNo throws, is logged, and the untyped result is still returned.
                data.setPageNo(Integer.valueOf(pageNo));
                result.setData(data);
            }
            // The three switches below only build a readable summary for the log and do not change
            // the request; unmatched values leave their label empty.
            String orderType="";
            // A non-numeric orderByCondition, sortOrder or equipmentType throws here after the
            // request has finished, so logging is skipped but result is still returned.
            switch (Integer.valueOf(orderByCondition)){
                case 0:
                    orderType="默认排序";
                    break;
                case 1:
                    orderType="按发布时间排序";
                    break;
                case 2:
                    orderType="按热度排序";
                    break;
            }

            String status="";
            switch (Integer.valueOf(sortOrder)){
                case 0:
                    status="方式为降序";
                    break;
                case 1:
                    status="方式为升序";
                    break;
            }
            String equipType="";
            switch (Integer.valueOf(equipmentType)){
                case -1:
                    equipType="没有选择准备";
                    break;
                case 0:
                    equipType="没有选择准备";
                    break;
                case 1:
                    equipType="含课程、试卷套餐";
                    break;
                case 2:
                    equipType="仅含课程";
                    break;
                case 3:
                    equipType="仅含试卷包";
                    break;
                case 4:
                    equipType="仅含试卷";
                    break;
            }
            // For orderByCondition 2, sortOrder 0, equipmentType 2 and both prices "-1.0", this
            // logs 按热度排序, 方式为降序, 仅含课程, 没有选择最低价 and 没有选择最高价 on separate lines.
            Logger.i("当前的请求为:",
                    orderType+"\n"
                    +status+"\n"
                    +equipType+"\n"
                    +(lowPrice.equals("-1.0") ? "没有选择最低价" :"最低价为"+lowPrice)+"\n"
                    +(highPrice.equals("-1.0") ? "没有选择最高价" :"最高价为"+highPrice)
            );


        } catch (Exception e) {
            Logger.e("network","getCommodityList  error:",e);
        }
        return result;
    }


    public static ResultObject getHomeProduce(String productSkuId){
        // The counts are read outside the try block, so an exception from OnlineConfig reaches the
        // caller instead of being logged.
        HomeCommodityCountModel model= OnlineConfig.homeCommodityCount();
        HashMap<String, Object> map = new HashMap<>();
        // Each count is sent as text, e.g. 6 becomes "6".
        map.put("courseNo", String.valueOf(model.getCourseCommodityCount()));
        map.put("paperNo",String.valueOf(model.getPaperCommodityCount()));
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/mobileCommodity/findAppHomeReCommendCommodityList", request.toString()), ResultObject.class);
        } catch (Exception e) {
            Logger.e("network","getHomeProduce  error:",e);
        }
        return result;
    }
}
