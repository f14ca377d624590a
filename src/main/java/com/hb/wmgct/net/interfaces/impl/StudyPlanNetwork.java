/*
 * Static helpers that query the study plan service. Each builds a RequestObject, sends its JSON
 * text to an endpoint under the AppConfig server host, and parses the reply into a ResultObject
 * with fastjson. The try holds only that assignment, so any exception is logged and the method
 * returns null. Three methods use HttpUtil.getRquestUrl_hb with an empty data map, so their body
 * carries only the automatically filled header; the deprecated stage-task call alone sends stageId
 * and uses postRequestPortal_hb.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;

import java.util.HashMap;

public class StudyPlanNetwork {

    /**
     * 获取阶段性提升计划
     * @param stageId 阶段id
     * @return
     */
    @Deprecated
    public static ResultObject getStageTask(String stageId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("stageId",stageId);
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // Unlike the other calls in this class, this one goes through the portal post helper.
            result = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "", request.toString()), ResultObject.class);

        } catch (Exception e) {
            Logger.e("network","getStageTask  error:",e);
        }
        return result;
    }
    /**
     * 获取学生的学习规划信息
     * @param stageId 阶段id
     * @return
     */
    public static ResultObject getStudyPlan(String stageId){
        // The data map is sent empty, so the request text holds data as {} alongside the header.
        HashMap<String, Object> map = new HashMap<>();
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/studyPlanSchedule/findStudySchedule", request.toString()), ResultObject.class);

        } catch (Exception e) {
            Logger.e("network","getStudyPlan  error:",e);
        }
        return result;
    }

    /**
     * 获取阶段性推荐的商品信息
     * @param stageId 阶段id
     * @return
     */
    public static ResultObject getRecommendProductWithNostage(String stageId){
        HashMap<String, Object> map = new HashMap<>();
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // Same empty-body request as above, aimed at the task detail endpoint.
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/studyPlanSchedule/findTaskDetailInfoByTaskId", request.toString()), ResultObject.class);

        } catch (Exception e) {
            Logger.e("network","getRecommendProductWithNostage  error:",e);
        }
        return result;
    }
    /**
     * 获取学生当前学习方案的预览信息
     * @param stageId 阶段id
     * @return
     */
    public static ResultObject getStudyPlanState(String stageId){
        HashMap<String, Object> map = new HashMap<>();
        RequestObject request = new RequestObject();
        request.setData((Object) map);
        ResultObject result = null;
        try {
            // Returns the plan summary reply untyped; callers convert its data with
            // ResultObject.getData.
            result = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/studyPlanSchedule/findStudentCurrentStudyScheduleSummary", request.toString()), ResultObject.class);

        } catch (Exception e) {
            Logger.e("network","getStudyPlanState  error:",e);
        }
        return result;
    }
}
