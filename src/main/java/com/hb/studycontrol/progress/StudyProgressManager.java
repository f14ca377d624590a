/*
 * Keeps one shared instance that holds the current user, class, course and courseware ids, the
 * last played position, the platform handler and the single ProgressSubmitTask. getInstance
 * creates these lazily, choosing the handler from the StudyControl platform type. initStudyPlay
 * must run first so the ids are set for the task's record lookups. recordStudyPlay updates the
 * position and saves the record, and startService, pauseService and stopService drive the task.
 * stopService also sends one final submission.
 */
package com.hb.studycontrol.progress;

import android.os.Handler;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.sqlite.dao.StudyRecordDao;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import java.util.List;

/**
 * 操作定时任务的类(开启、暂停、停止)。
 */
public class StudyProgressManager {
    /**
     * These package-private fields are read directly by ProgressSubmitTask on each run.
     */
    StudyPlatformHandler platformHandler;
    String userId,classId,courseId,courseWareId;
    long studyPosition;

    private static StudyProgressManager instance = null;

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that first
     * creates the instance, and the task runs on that thread.
     */
    Handler handler = new Handler();
    private ProgressSubmitTask submitTask;
    private boolean serviceRunning;
    private boolean testMode = false;//测试标志

    protected StudyProgressManager(){
    }

    /**
     * The task is stored on the shared instance and built at most once, so every start and stop
     * acts on the same Runnable.
     */
    private void createSubmitTask(){
        StudyProgressManager parent = instance;
        if(parent.submitTask == null){
            parent.submitTask = new ProgressSubmitTask(this);
            Logger.i("mSubmitProgressRunnable.start()", "mSubmitProgressRunnable.start()");
        }
    }

    public static StudyProgressManager getInstance(){
        if(instance == null){
            instance = new StudyProgressManager();
        }

        // The handler is chosen once; types other than 5 and 6 leave it null, and a later change
        // of platform type does not replace an existing handler.
        if(instance.platformHandler == null) {
            switch (StudyControl.getInstance().getStudyPlatformType()) {
                case 5:
                    instance.platformHandler = new StudyPlatform5Handler();
                    break;
                case 6:
                    instance.platformHandler = new StudyPlatform6Handler();
                    break;
                default:
                    break;
            }
        }
        instance.createSubmitTask();

        return instance;
    }

    public Object getPlayInitData(){
        if(platformHandler != null){
            return platformHandler.getPlayInitData();
        }else{
            return null;
        }
    }

    /**
     * 初始化学习播放。平台6不使用subjectId。
     */
    public void initStudyPlay(String userId,String classId,String courseId,String courseWareId,
                              String subjectId,int courseType,String abilityId,String token,String recordId) {
        this.userId = userId;
        this.classId = classId;
        this.courseId = courseId;
        this.courseWareId = courseWareId;
        if(platformHandler != null){
            // Platform 6 gets the token, record id, ability id and course type. Other platforms
            // get the roomId-style overload with "" as class id, the class id as roomId, subjectId
            // as lesson id, courseType as work type and abilityId as auth config.
            if(StudyControl.getInstance().getStudyPlatformType() == 6){
                platformHandler.initStudyPlay(userId, classId, courseId, courseWareId,token,recordId,abilityId,courseType);
            }else{
                platformHandler.initStudyPlay(userId,"", classId, courseId, courseWareId,subjectId,courseType,abilityId);
            }
        }
    }

    public boolean isTest(){
        return testMode;
    }

    /**
     * A paused task does not reschedule itself. serviceRunning is cleared, so startService will
     * post it again.
     */
    public void pauseService(){
        if(submitTask != null){
            submitTask.pause();
            serviceRunning = false;
        }
    }

    public void recordStudyPlay(String userId,String classId,String courseId,String courseWareId
            ,String recordId,long studyPosition,long resourceLength,boolean closeApp){
        // This position is what ProgressSubmitTask and stopService compare against the stored
        // record.
        this.studyPosition = studyPosition;
        StudyRecordDao.saveStudyRecord(userId,classId,courseId,courseWareId,recordId,studyPosition,resourceLength);
    }

    public void setIsTest(boolean test){
        testMode = test;
    }

    public void startService() {
        if (!serviceRunning) {
            createSubmitTask();
            // A run posted before a pause may still be pending; it is dropped so only one loop runs.
            handler.removeCallbacks(submitTask);
            submitTask.start();
            serviceRunning = true;
        }
    }

    public void stopService() {
        // With no task there is nothing to stop, and no final submission is made.
        if (submitTask != null) {
            submitTask.stop();
            serviceRunning = false;
        } else {
            return;
        }

        // Without the ids set by initStudyPlay there is no record to look up, so no final
        // submission is made.
        if (userId == null)
            return;
        if (classId == null)
            return;
        if (classId == null)
            return;
        if (courseWareId == null)
            return;
        List<DBStudyRecord> recordList = StudyRecordDao.getSubmitList(userId,classId,courseId,courseWareId);
        if (recordList.size() <= 0) {
            return;
        }
        DBStudyRecord record = recordList.get(0);
        // A stored position of 0 is always replaced; e.g. live 200 over stored 0 gives 200, while
        // live 300 over stored 100 keeps 100.
        if (studyPosition - record.getStudyPosition() < 5 ||  record.getStudyPosition() == 0) {
            record.setStudyPosition(studyPosition);
        } else {
            record.setStudyPosition(record.getStudyPosition());
        }
        Logger.i("record.setStudyPosition","record.setStudyPosition:"+studyPosition);
        int intervalTime = platformHandler.getIntervalTime();
        // An interval of -1 suppresses this final submission, as it does in the task.
        if(intervalTime != -1) {
            platformHandler.submitStudyProgress(record);
        }
    }
}
