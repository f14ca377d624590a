/*
 * Drives progress tracking for platform type 6. The token-style initStudyPlay maps the course type
 * to a type string and sends the init request. onResult keeps and persists the reply, taking the
 * lesson id, schedule and scale from its core block and the interval from its objectives policy.
 * submitStudyProgress checks init data, login state and platform settings before sending a
 * position. When the courseware is timed by schedule, that call also sends a percentage.
 * onSubmitResult publishes the returned schedule and writes it to the local record.
 */
package com.hb.studycontrol.progress;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.net.interfaces.StudyPlayApi;
import com.hb.studycontrol.net.model.Event.EventChangedCourseWareProgress;
import com.hb.studycontrol.net.model.ResultObject;
import com.hb.studycontrol.net.model.study.CoreModel;
import com.hb.studycontrol.net.model.study.PlayInitResultData_6;
import com.hb.studycontrol.net.model.study.SubmitPlayProgressResultData_6;
import com.hb.studycontrol.sqlite.dao.StudyRecordDao;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import org.android.eventbus.eventbus.EventBus;

public class StudyPlatform6Handler extends StudyPlatformHandler {



    /**
     * This roomId-style overload is used for platform 5 and does nothing here.
     */
    @Override
    public void initStudyPlay(String userId, String classId, String roomId, String courseId, String courseWareId
            , String lessonId, int worktype, String authConfig) {
    }

    @Override
    public void initStudyPlay(String userId,String classId,String courseId,String courseWareId,
                              String token,String recordId,String abilityId,int courseType) {
        // A null class id is sent as an empty string.
        if(classId == null){
            classId = "";
        }
        String type = "";
        // Maps the course type to the request's type string: 1 "pdf", 2 "single", 3 "three", 4
        // "scorm"; -1 and any unlisted value give "".
        switch(courseType){
            case -1:
                type = "";
                break;
            case 2:
                type = "single";
                break;
            case 3:
                type = "three";
                break;
            case 4:
                type = "scorm";
                break;
            case 1:
                type = "pdf";
                break;
        }

        StudyPlayApi.playInit_6(initCallback,userId,classId,courseId,courseWareId,token,abilityId,type,recordId);
    }

    /**********协议通用方法**************/

    @Override
    protected void onResult(int taskType,Object obj){
        switch(taskType){
            // On a 200 head code the init data is kept and saved with the core's lesson id,
            // schedule and scale. The interval comes from objectives.policy, and the double
            // schedule is truncated to long for the notification.
            case 1797:
                ResultObject resultObject = (ResultObject) obj;

                PlayInitResultData_6 playInitResultData = ResultObject.getData(resultObject,
                        PlayInitResultData_6.class);

                if(resultObject.getHead().getCode() == 200){
                    setPlayInitData(playInitResultData);
                    StudyRecordDao.saveInitData(playInitResultData.getUserId(),playInitResultData.getClassId(),playInitResultData.getCourseId(),playInitResultData.getCourseWareId()
                            ,playInitResultData.getCore().getLessonId(),playInitResultData.getCore().getStudySchedule(),playInitResultData.getCore().getStudyCurrentScale(),playInitResultData);
                    setIntervalTime(playInitResultData.getObjectives().getPolicy().getIntervalTime());
                    notifyInitResult(true,playInitResultData.getCourseId(),
                            playInitResultData.getCourseWareId(),(long) playInitResultData.getCore().getStudySchedule(),
                            playInitResultData.getCore().getStudyCurrentScale(),playInitResultData);
                }else{
                    // Any other head code reports failure with the fields parsed from the reply.
                    notifyInitResult(false,playInitResultData.getCourseId(),
                            playInitResultData.getCourseWareId(),(long) playInitResultData.getCore().getStudySchedule(),
                            playInitResultData.getCore().getStudyCurrentScale(),playInitResultData);
                }
                break;
            default:
                // An unexpected task type reports failure with empty ids, zeros and no data.
                notifyInitResult(false,"","",0,0,null);
                break;
        }
    }

    /**
     * Returns true only when the core timing mode is exactly "schedule"; null init data gives
     * false.
     */
    protected boolean isScheduleMode(PlayInitResultData_6 initData){
        boolean flag = false;
        if(initData != null){
            initData.getObjectives();
            CoreModel core = initData.getCore();
            String timingMode = core.getTimingMode();
            if(timingMode.equals("schedule")){
                flag = true;
            }
        }
        return flag;
    }

    @Override
    protected void onSubmitResult(int taskType,Object obj){
        switch (taskType){
            // A 200 reply posts the returned schedule with the course ids on the
            // ".Event_ChangedCourseWareProgress" tag, then stores the scale and schedule on the
            // record by its record id.
            case 1798:
                ResultObject resultObject = (ResultObject) obj;

                SubmitPlayProgressResultData_6 playProgressResultData = ResultObject.getData(resultObject,
                        SubmitPlayProgressResultData_6.class);

                if(resultObject.getHead().getCode() == 200){
                    double schedule = playProgressResultData.getCore().getStudySchedule();
                    int progress = playProgressResultData.getCore().getStudyCurrentScale();

                    EventChangedCourseWareProgress ecwp = new EventChangedCourseWareProgress();
                    ecwp.setCourseId(playProgressResultData.getCourseId());
                    ecwp.setCourseWareId(playProgressResultData.getCourseWareId());
                    ecwp.setSchedule(schedule);
                    EventBus.getDefault().post(ecwp,".Event_ChangedCourseWareProgress");

                    StudyRecordDao.updateSubmitResult(playProgressResultData.getRecordId(),
                            progress,
                            schedule);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void submitStudyProgress(DBStudyRecord record){
        // Each early return below logs and sends nothing: empty init data, a lapsed login,
        // unparsable init data or no business platform model.
        if("".equals(record.getStudyInitData())){
            Logger.e("","初始化数据为空，无法提交进度");
            return;
        }

        if(StudyControl.getInstance().isLogined() == false){
            Logger.w("","帐号登录状态失效");
            return;
        }

        PlayInitResultData_6 initData = null;
        try{
            // A parse failure is only printed and leaves initData null for the check below.
            initData = JSON.parseObject(record.getStudyInitData(),PlayInitResultData_6.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(initData == null){
            Logger.e("","初始化数据格式不对，无法提交进度");
            return;
        }

        // The user, course and courseware ids come from the stored init reply, while the class id
        // comes from the record.
        String userId = initData.getUserId();
        String originalClassId = record.getClassId();
        initData.getObjectives();
        String courseId = initData.getCourseId();
        String courseWareId = initData.getCourseWareId();

        CoreModel core = initData.getCore();

        if(StudyControl.getInstance().getBusinessPlatformModel() == null){
            Logger.e("","未设置平台信息，无法提交进度");
            return;
        }

        long studyPosition = record.getStudyPosition();
        long resourceLength = record.getResourceLength();
        float schedule = 0;
        // The schedule is a percentage only in schedule mode with a known length; e.g. position
        // 300 and length 1200 give 300 * 100 / 1200 = 25.0. A zero length gives 0 and so avoids
        // dividing by zero.
        if(resourceLength != 0 && isScheduleMode(initData)){
            schedule = studyPosition * 100.0F / resourceLength;
        }else{
            schedule = 0;
        }
        // The long position is narrowed to int and sent both as the current scale and as the
        // position.
        int studyCurrentScale = (int)studyPosition;

        Logger.d("",String.format("schedule>>%s studySchedule:%f studyCurrentScale:%d",core.getPrimaryKey(),schedule,studyCurrentScale));

        // The record id is sent as well, and the remaining fields are taken from the core block of
        // the init reply.
        StudyPlayApi.submitPlayProgress_6(submitCallback, userId, originalClassId, courseId, courseWareId, core.getPrimaryKey(),
                studyCurrentScale, schedule
                , (int) studyPosition,core.getCoursewareRecordId(),core.getToken(),
                core.getLessonStatus(),core.getCourseRecordId(),record.getId(),core.getTimingMode(),initData.getOriginalAbilityId());
    }
}
