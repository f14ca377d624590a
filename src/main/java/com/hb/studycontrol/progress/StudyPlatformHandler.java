/*
 * Base for one study platform's protocol: subclasses start play initialization, send progress
 * submits and interpret the replies. Replies come as Messages on two Handlers bound to the main
 * looper and are passed to onResult and onSubmitResult, so subclass result code runs on the UI
 * thread. Subclasses can keep the parsed init reply and the submit interval in the shared fields.
 * They report the outcome through notifyInitResult, which posts an event on EventBus.
 */
package com.hb.studycontrol.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hb.studycontrol.net.model.Event.EventPlayInitFinish;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import org.android.eventbus.eventbus.EventBus;

/**
 * 学习平台协议的基类。initCallback和submitCallback交给StudyPlayApi，
 * 请求结果(msg.what为任务号或错误码，msg.obj为结果)转到onResult和onSubmitResult。
 */
public abstract class StudyPlatformHandler {

    /**
     * Kept as Object because each platform's init reply is a different class, such as
     * PlayInitResultData_5 or PlayInitResultData_6.
     */
    private Object playInitData;
    /**
     * 提交间隔(秒)，-1表示不提交；初始化成功前为-1
     */
    private int intervalTime = -1;

    /**
     * Bound to the main looper, so even when a request finishes on a worker thread, onResult runs
     * on the UI thread.
     */
    protected final Handler initCallback = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onResult(msg.what, msg.obj);
        }
    };

    protected final Handler submitCallback = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onSubmitResult(msg.what, msg.obj);
        }
    };

    public abstract void initStudyPlay(String userId, String classId, String roomId, String courseId, String courseWareId,
                                       String lessonId, int worktype, String authConfig);

    public abstract void initStudyPlay(String userId, String classId, String courseId, String courseWareId,
                                       String token, String recordId, String abilityId, int courseType);

    protected abstract void onResult(int taskType, Object obj);

    protected abstract void onSubmitResult(int taskType, Object obj);

    public abstract void submitStudyProgress(DBStudyRecord record);

    public Object getPlayInitData() {
        return playInitData;
    }

    public void setPlayInitData(Object playInitData) {
        this.playInitData = playInitData;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * 通知播放界面初始化结果，播放器收到后从上次位置开始加载课件
     * @param schedule 学习进度(百分比)
     * @param position 上次学习位置
     */
    protected void notifyInitResult(boolean isSuccess, String courseId, String courseWareId, long schedule, long position, Object data) {
        EventPlayInitFinish event = new EventPlayInitFinish();
        event.setIsSuccess(isSuccess);
        event.setCourseId(courseId);
        event.setCourseWareId(courseWareId);
        event.setProgress(schedule);
        event.setLastPosition(position);
        event.setData(data);
        // Posted with a tag, so only subscribers registered under that tag receive the event.
        EventBus.getDefault().post(event, ".Event_PlayInit_Finished");
    }
}
