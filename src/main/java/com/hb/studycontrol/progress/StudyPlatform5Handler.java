/*
 * Drives progress tracking for platform type 5. The roomId-style initStudyPlay sends the init
 * request. onResult handles its reply by keeping and persisting the init data, setting the submit
 * interval and notifying the outcome. submitStudyProgress rebuilds the init data from a record's
 * stored JSON to send its position, and onSubmitResult posts a progress-changed event and updates
 * the local record when the server accepts it.
 */
package com.hb.studycontrol.progress;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.interfaces.StudyPlayApi;
import com.hb.studycontrol.net.model.Event.EventChangedCourseWareProgress;
import com.hb.studycontrol.net.model.ResultObject;
import com.hb.studycontrol.net.model.study.PlayInitResultData_5;
import com.hb.studycontrol.net.model.study.SubmitPlayProgressResultData_5;
import com.hb.studycontrol.sqlite.dao.StudyRecordDao;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import org.android.eventbus.eventbus.EventBus;

public class StudyPlatform5Handler extends StudyPlatformHandler {


    @Override
    public void initStudyPlay(String userId, String classId, String roomId, String courseId, String courseWareId, String lessonId, int worktype, String authConfig) {
        // Of the parameters, only userId, roomId, courseId and courseWareId are sent; the manager
        // passes its class id here as roomId.
        StudyPlayApi.playInit_5(initCallback, userId, roomId, courseId, courseWareId);
    }

    @Override
    public void initStudyPlay(String userId,String classId,String courseId,String courseWareId,
                              String token,String recordId,String abilityId,int courseType) {
    }
    /**********协议通用方法**************/

    @Override
    protected void onResult(int taskType,Object obj){
        switch(taskType){
            // On a 200 head code, the init data is kept on the handler and saved with an empty
            // lesson id. Its interval becomes the one ProgressSubmitTask reschedules with, and
            // success is reported.
            case 1795:
                ResultObject resultObject = (ResultObject) obj;

                PlayInitResultData_5 playInitResultData_5 = ResultObject.getData(resultObject,
                        PlayInitResultData_5.class);
                if(resultObject.getHead().getCode() == 200){
                    setPlayInitData(playInitResultData_5);
                    StudyRecordDao.saveInitData(playInitResultData_5.getUserId(),playInitResultData_5.getClassId()
                            ,playInitResultData_5.getCourseId(),playInitResultData_5.getCourseWareId(), "", playInitResultData_5.getStudySchedule()
                            ,playInitResultData_5.getStudyCurrentScale() ,playInitResultData_5);
                    setIntervalTime(playInitResultData_5.getIntervalTime());
                    notifyInitResult(true, playInitResultData_5.getCourseId(), playInitResultData_5.getCourseWareId(),playInitResultData_5.getStudySchedule(), playInitResultData_5.getStudyCurrentScale(),playInitResultData_5);
                }else{
                    // Any other head code reports failure, still passing along the fields parsed
                    // from the reply.
                    notifyInitResult(false, playInitResultData_5.getCourseId(), playInitResultData_5.getCourseWareId(),playInitResultData_5.getStudySchedule(),playInitResultData_5.getStudyCurrentScale(),playInitResultData_5);
                }
                break;
            default:
                // An unexpected task type reports failure with empty ids, zero progress and no
                // data.
                notifyInitResult(false,"","",0,0,null);
                break;
        }
    }

    @Override
    protected void onSubmitResult(int taskType,Object obj){
        switch (taskType){
            case 1796:
                ResultObject resultObject = (ResultObject) obj;

                SubmitPlayProgressResultData_5 r = ResultObject.getData(resultObject,
                        SubmitPlayProgressResultData_5.class);
                // Replies with other head codes are ignored, so the local record keeps its
                // unsubmitted values.
                if(resultObject.getHead().getCode() == 200){
                    long scale = r.getStudyCurrentScale();

                    EventChangedCourseWareProgress ecwp = new EventChangedCourseWareProgress();
                    ecwp.setCourseId(r.getCourseId());
                    ecwp.setCourseWareId(r.getCourseWareId());
                    // Listeners subscribed under the ".Event_ChangedCourseWareProgress" tag get
                    // the course and courseware ids but no schedule for this platform.
                    EventBus.getDefault().post(ecwp,".Event_ChangedCourseWareProgress");

                    // Platform 5 reports only a current scale, so the schedule is written as 0.0.
                    StudyRecordDao.updateSubmitResult(r.getRecordId(),scale,0.0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void submitStudyProgress(DBStudyRecord record){
        // Records whose init data is the empty string are skipped without a request.
        if("".equals(record.getStudyInitData())){
            return;
        }
        PlayInitResultData_5 initData = null;
        // A parse failure is only printed; initData stays null and the check below returns
        // silently.
        try{
            initData = JSON.parseObject(record.getStudyInitData(),PlayInitResultData_5.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(initData == null){
            return;
        }
        Logger.i("record", "record.getStudyPosition():"+record.getStudyPosition());
        // The primary key and custom data come from the init reply, and the position and ids come
        // from the record.
        StudyPlayApi.submitPlayProgress_5(submitCallback, initData.getPrimaryKey(),record.getUserId()
                , record.getClassId(), record.getCourseId(), record.getCoursewareId()
                , record.getStudyPosition(),record.getId(),initData.getCustomData());
    }
}
