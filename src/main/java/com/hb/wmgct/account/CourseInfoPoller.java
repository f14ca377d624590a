/*
 * Sends one delayed course-info request for each start call and turns a successful reply into a
 * CourseModel posted on the EventBus. startRunable posts this runnable on the handler for 5000 ms
 * later. run issues the request with the same handler as reply target, and CourseInfoHandler then
 * calls onNetworkResult, which first drops this poller from CourseManager. destoryRunable cancels
 * a request that has not yet been sent.
 */
package com.hb.wmgct.account;

import android.os.Handler;

import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.GetCourseInfoResultData;

import org.android.eventbus.eventbus.EventBus;

/**
 * 延时拉取单个课程信息，并通过EventBus发布更新
 */
public class CourseInfoPoller implements Runnable {

    private String courseId;

    private final int pollIntervalMs = 5000;

    protected Handler handler = new CourseInfoHandler(this);

    public void destoryRunable(){
        handler.removeCallbacks(this);
    }

    public String getCourseId() {
        return courseId;
    }

    public void onNetworkResult(final int msgWhat, final Object response) {
        // 从列表中去除出去
        CourseManager.getInstances().removeCourseToList(getCourseId());
        if (response == null || !(response instanceof ResultObject)) {
            return;
        }
        ResultObject result = (ResultObject) response;
        if (result.getHead().getCode() == 200) {
            // 呼叫更新资料
            GetCourseInfoResultData data = ResultObject.getData(result,
                    GetCourseInfoResultData.class);
            if (data != null) {
                CourseModel courseModel = new CourseModel();
                courseModel.setCourseId(data.getCourseId());
                courseModel.setSchedule(data.getSchedule());
                // EventBus 通知课程信息更新
                EventBus.getDefault().post(courseModel,
                        ".COURSE_INFO_UPDATE");
            }
        }
    }

    @Override
    public void run() {
        CourseApi.getCourseInfo(handler, getCourseId(), 2);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void startRunable(){
        // run never reposts itself, so each call yields at most one request.
        handler.postDelayed(this, pollIntervalMs);
    }
}
