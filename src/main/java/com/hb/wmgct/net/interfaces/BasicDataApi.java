/*
 * Queues requests for reference data (province and school lists, guidance videos, teachers,
 * activities, subjects, chapters, enumerations, share content, adverts and share reports) on the
 * HttpTaskRunner singleton. Each call names BasicDataNetwork and the target method as strings.
 * Each method builds an Object[] from its arguments and calls setTask with a code from the 513–523
 * range and the caller's Handler; no state is held.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.BasicDataNetwork;

public class BasicDataApi {
    //  获取所有省份以及所属学校信息
    public static void getProvinceSchoolList(Handler handler) {
        Object[] parms={""};
        HttpTaskRunner.getInstance().setTask(513, handler,
                BasicDataNetwork.class.getName(), "getProvinceSchoolList", parms);
    }
    //获取视频引导信息
    public static void getGuidanceVideoList(Handler handler, int pageindex, int pagesize) {
        // Paging values are sent as text, so pageindex 1 and pagesize 20 become "1" and "20".
        Object[] parms={String.valueOf(pageindex), String.valueOf(pagesize)};
        HttpTaskRunner.getInstance().setTask(515, handler,
                BasicDataNetwork.class.getName(), "getGuidanceVideoList", parms);
    }
    //获取教师列表
    public static void getTeacherList(Handler handler, int keyWordType, int keyword) {
        // Here the two ints are autoboxed to Integer rather than turned into strings, unlike the
        // paging call above.
        Object[] parms={keyWordType, keyword};
        HttpTaskRunner.getInstance().setTask(516, handler,
                BasicDataNetwork.class.getName(), "getTeacherList", parms);
    }
    //获取活动列表
    public static void getActivityList(Handler handler, int status) {
        Object[] parms={String.valueOf(status)};
        HttpTaskRunner.getInstance().setTask(517, handler,
                BasicDataNetwork.class.getName(), "getActivityList", parms);
    }
    //得到所有科目列表数据
    public static void getSubjectList(Handler handler, String category) {
        // String.valueOf on a String returns it unchanged, but a null category becomes the text
        // "null"; getChapterList below passes null through as null.
        Object[] parms={String.valueOf(category)};
        HttpTaskRunner.getInstance().setTask(518, handler,
                BasicDataNetwork.class.getName(), "getSubjectList", parms);
    }
    //获取章的列表
    public static void getChapterList(Handler handler, String category) {
        Object[] parms={category};
        HttpTaskRunner.getInstance().setTask(519, handler,
                BasicDataNetwork.class.getName(), "getChapterList", parms);
    }
    //获得一个枚举数据列表
    public static void getEnumerationList(Handler handler, String typeId) {
        Object[] parms={typeId};
        HttpTaskRunner.getInstance().setTask(520, handler,
                BasicDataNetwork.class.getName(), "getEnumerationList", parms);
    }

    public static void getShareContent(Handler handler, int shareScene, String shareEntityType, Integer code) {
        // Both getShareContent overloads use code 521 and the same method name. They differ only
        // in array length: three elements here, with a possibly null code, and two in the overload
        // below.
        Object[] parmases={shareScene, shareEntityType,code};
        HttpTaskRunner.getInstance().setTask(521, handler,
                BasicDataNetwork.class.getName(),"getShareContent",parmases);
    }

    public static void getShareContent(Handler handler, int shareScene, String shareEntityType) {
        Object[] parmases={shareScene, shareEntityType};
        HttpTaskRunner.getInstance().setTask(521, handler,
                BasicDataNetwork.class.getName(),"getShareContent",parmases);
    }



//    获取广告信息
    public static void getAdvertisementInfo(Handler handler, int position){
        // Position is boxed, not turned into text. Code 523 is used here, while shareSuccess below
        // has 522.
        Object[] parmases={position};
        HttpTaskRunner.getInstance().setTask(523, handler,
                BasicDataNetwork.class.getName(),"getAdvertisementInfo",parmases);

    }
    /**
     * 分享成功
     *
     * @param handler
     * @param type
     * @param id
     * @param shareMedia
     */
    public static void shareSuccess(Handler handler, int type, String id, int shareMedia) {
        Object[] params = {type, id, shareMedia};
        HttpTaskRunner.getInstance().setTask(522, handler,
                BasicDataNetwork.class.getName(), "shareSuccess", params);
    }
}
