/*
 * Hosts course video playback inside a study view fragment: course-ware data arrives through
 * setData or the playback-init event, is resolved to a resource URL and handed to one of two
 * player views, and startStudy then schedules autoplay while the progress manager tracks study.
 * Seeking is checked against maxProgress, so a learner cannot jump past the farthest watched point
 * unless the course is complete, in test mode, or forwarding is allowed globally. A gravity
 * sensor, the zoom and back buttons and a lock toggle together choose between the portrait small
 * control bar and the landscape default control bar. Lifecycle callbacks pair sensor and event-bus
 * registration with their removal, and release and restore the player across pause and resume.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.net.model.Event.EventOrientationChanged;
import com.hb.studycontrol.net.model.Event.EventPlayInitFinish;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.ResourceModel;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.vplayer.HBVideoPlayerView;
import com.hb.vplayer.OnHBVideoListener;
import com.hb.vplayer.PlayerManager;
import com.hb.vplayer.VideoPlayer;
import com.hb.vplayer.baidu.HBVideoPlayerView_BD;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * Acts as its own gravity-sensor listener, so onSensorChanged drives automatic rotation while the
 * listener is registered between onResume and onPause and while the screen is not locked.
 */
public class VideoPlayerFragment extends StudyViewBaseFragment implements SensorEventListener
{

    /**
     * Player created for index 0; used for course ware whose vsid is empty, and also the view that
     * initControl installs first.
     */
    private HBVideoPlayerView primaryPlayer;
    /**
     * Player created lazily for index 1; used only when the course ware carries a vsid, together
     * with the resource's second URL.
     */
    private HBVideoPlayerView secondaryPlayer;
    
    /**
     * One listener instance is shared by both players and is reattached each time either player is
     * selected.
     */
    private OnHBVideoListener videoListener = new FragmentVideoListener(this);

    private String videoUrl;

    private boolean studying = false;

    private int initSeek;

    /**
     * Landscape control bar; it is also the only control bar when screen switching is disabled.
     */
    VideoPlayerDefaultControlView defaultControlView;
    /**
     * Portrait control bar; it stays null when screenChangeEnable is false, so code that sets it
     * assumes switching is enabled.
     */
    VideoPlayerSmallControlView smallControlView;

    private Boolean handOutType = false; // 是否为展示讲义类型，默认是false，不是
    private int unusedIndex = 0;
    private int unusedCount = 0;
    private boolean firstLoad = true; // 是否第一次加载默认课件
    private Thread statusThread; // 等待控制视图创建的线程，onDestroy时中断
    
    // 当前课件类型，0 表示尚未设置
    private int courseWareType = 0;

    /**
     * Farthest point the learner may seek to without a warning; loadCourseWare resets it to the
     * start point, and the progress listeners installed in initControl receive it.
     */
    int maxProgress = -1; // 当前课件的最大进度
    /**
     * Completion percentage from the init event; a value of exactly 100 lifts every seek
     * restriction and makes playback restart from 0.
     */
    private double progress = 0;
    private boolean initPlay = true;

    /**
     * Mirrors the lifecycle: true from onPause until the next onResume.
     */
    boolean paused = false;

    /**
     * Switches playback to the given course ware and starts from currentPoint, or hands off to the
     * change listener when the course-ware type differs from the one already showing.
     */
    private void loadCourseWare(String itemId, int currentPoint)
    {
        Activity activity = getActivity();
        // A finishing or detached activity means there is no UI to load into, so nothing is
        // stopped or changed.
        if(activity==null || activity.isFinishing())
        {
            return;
        }
        // 停止播放
        if(viewCore != null && viewCore instanceof VideoPlayer)
        {
            ((VideoPlayer)getViewCore()).pause();
            ((VideoPlayer)getViewCore()).stop();
        }
        // Stored before the type check so the control view and later lookups refer to the new
        // item.
        setParamCourseWareId(itemId);
        // 重置控制栏界面
        if(getControlView()!=null && getControlView() instanceof VideoPlayerDefaultControlView)
        {
            ((VideoPlayerDefaultControlView)getControlView()).initControlUI();
        }

        boolean isChange = false; // 记录打开的课件类型是否改变

        // The model is expected to exist for itemId; getType is called on it without a null check.
        CourseWareModel courseWareModel = paramCoursewareListResultData.getCourseWareModelById(itemId);
        int courseWareTypeNew = courseWareModel.getType();
        // A stored type of 0 means nothing has played yet, so the first load never counts as a
        // change; for example, going from type 1 to type 2 sets isChange, while 0 to 2 does not.
        if((courseWareTypeNew != courseWareType) && courseWareType != 0)
        {
            isChange = true;
        }
        courseWareType = courseWareTypeNew;
        setParamCourseWareId(itemId);

        Logger.d("isChange", "isChange:" + isChange);

        // 当课件类型改变，调用改变监听，否则正常加载视频
        if(isChange && courseWareChangeListener != null)
        {
            // The listener takes over and no URL is set here, so startStudy and the maxProgress
            // reset are skipped on this path.
            courseWareChangeListener.onStudyPlayerChange(courseWareModel, this);
        }
        else
        {
            
            CourseWareModel model = paramCoursewareListResultData.getCourseWareModelById(itemId);
            // Uses the first resource only; an empty resource list throws
            // IndexOutOfBoundsException here.
            videoUrl = model.getResList().get(0).getResUrl();
            // Players are only swapped when the current core is already a VideoPlayer; otherwise
            // the URL is computed but not applied.
            if(viewCore != null && viewCore instanceof VideoPlayer)
            {
                if(model.getVsid().equals(""))
                {
                    // 无vsid，使用第一个播放器
                    setViewCore(ensurePrimaryPlayer());
                    ((VideoPlayer)viewCore).setVideoUrl(videoUrl);
                }
                else
                {
                    // 有vsid，使用第二个播放器
                     videoUrl = model.getResList().get(0).getResUrl2();
                     // The vsid path needs the alternate URL and the vsid passed to the player,
                     // which only the index-1 player is given.
                     setViewCore(ensureSecondaryPlayer());
                    ((VideoPlayer)viewCore).setVideoUrl(videoUrl,"",model.getVsid());
                }
                ((VideoPlayer)viewCore).seek(currentPoint);
            }

            // The start position becomes the seek limit, so resuming at a saved point lets the
            // learner move freely only behind it.
            maxProgress = currentPoint;
            startStudy();
            if(firstLoad)
            {
                // Runs once per fragment: firstLoad is cleared right after, so later course-ware
                // switches do not schedule it again.
                StudyControl.getHandler().postDelayed(new HideHandOutRunnable(this), 3000);
                firstLoad = false;
            }
        }
    }
    
    /**
     * Creates the index-0 player on first use and reuses it afterwards; the listener is set on
     * every call, so callers always get a player wired to videoListener.
     */
    private HBVideoPlayerView ensurePrimaryPlayer(){
        if(primaryPlayer==null){
            primaryPlayer = PlayerManager.createVideoPlayer(getActivity(),0);
        }
        primaryPlayer.setOnHBVideoListener(videoListener);
        return primaryPlayer;
    }
    
    /**
     * Same pattern as ensurePrimaryPlayer, but for the index-1 player.
     */
    private HBVideoPlayerView ensureSecondaryPlayer(){
        if(secondaryPlayer==null){
            secondaryPlayer = PlayerManager.createVideoPlayer(getActivity(),1);
        }
        secondaryPlayer.setOnHBVideoListener(videoListener);
        return secondaryPlayer;
    }

    @Override
    public int getLength()
    {
        // Returns 0 rather than failing when no video player is installed, so callers can treat 0
        // as an unknown length.
        if(viewCore == null
                 || !(viewCore instanceof VideoPlayer))
        {
            return 0;
        }
        return ((VideoPlayer)viewCore).getDuration();
    }

    @Override
    public void startStudy()
    {
        // An empty URL means nothing can play, so studying stays unchanged and no autoplay is
        // scheduled.
        if(viewCore != null
                 && !((VideoPlayer)viewCore).getVideoUrl().equals(""))
        {
            studying = true;
            // Autoplay is posted on the player view's own queue with a one-second delay instead of
            // running inline.
            viewCore.postDelayed(new AutoPlayRunnable(this), 1000);
        }
    }

    @Override
    public void stopStudy()
    {
        // Clearing studying also stops onResume and onPause from restoring or releasing the player
        // later.
        if(viewCore != null)
        {
            ((VideoPlayer)viewCore).stop();
            studying = false;
        }
    }

    /**
     * Copies the course parameters into the base fragment and, when the play list is not empty,
     * starts the first resource of the requested course ware.
     */
    @Override
    public void setData(String paramUserId, String paramClassId, String courseId, String courseWareId,
            GetCourseResourceInfoResultData resultData, boolean paramFlag, boolean screenChangeEnable,
            boolean dataFlag)
    {
        this.paramUserId = paramUserId;
        this.paramClassId = paramClassId;
        paramCourseId = courseId;
        paramCourseWareId = courseWareId;
        paramCoursewareListResultData = resultData;
        this.test = paramFlag;
        this.screenChangeEnable = screenChangeEnable;
        paramDataFlag = dataFlag;
        if(paramCoursewareListResultData != null)
        {
            List<CourseWareModel> coursewarePlayList = resultData.getCoursewarePlayList();
            if(coursewarePlayList != null && coursewarePlayList.size() != 0)
            {
                // A null course id is stored as an empty string so later calls never receive null.
                mPlatformCourseId = paramCoursewareListResultData.getCourseId() == null ? ""
                        : paramCoursewareListResultData.getCourseId();
                CourseWareModel model = resultData.getCourseWareModelById(courseWareId);
                // A missing model or one without resources cannot play, so the exception status is
                // shown instead.
                if(model != null && model.getResList().size() != 0)
                {
                    initStudyPlay(model.getCoursewareId(), mPlatformCourseId, model.getType(),
                            model.getResList().get(0).getResUrl());
                }
                else
                {
                    // Kept in statusThread so onDestroy can interrupt it if the fragment goes away
                    // first.
                    statusThread = new ExceptionStatusThread(this);
                    statusThread.start();
                }
            }
        }
    }

    /**
     * Validates the URL, then either reports a type change or notifies the course-ware listener
     * and initialises the progress manager with the same identifiers.
     */
    @Override
    public void initStudyPlay(String paramCoursewareId, String courseId, int courseType,
            String videoUrl)
    {
        // Both null and empty URLs wait for the status view instead of starting the progress
        // manager.
        if(videoUrl == null || videoUrl.equals(""))
        {
            statusThread = new StatusViewWaitThread(this);
            statusThread.start();
            return;
        }

        boolean isChange = false;
        int courseWareTypeNew = courseType;
        // Same rule as loadCourseWare: a stored type of 0 never counts as a change.
        if((courseWareTypeNew != courseWareType) && courseWareType != 0)
        {
            isChange = true;
        }
        courseWareType = courseWareTypeNew;
        setParamCourseWareId(paramCoursewareId);

        // 当课件类型改变，调用改变监听，否则正常加载视频
        if(isChange && courseWareChangeListener != null)
        {
            CourseWareModel model = paramCoursewareListResultData.getCourseWareModelById(paramCoursewareId);
            courseWareChangeListener.onStudyPlayerChange(model, this);
        }
        else
        {
            // Looked up again here because the progress manager needs the model's multimedia id; a
            // missing model throws when getMultimediaId is called.
            CourseWareModel model = paramCoursewareListResultData.getCourseWareModelById(paramCoursewareId);
            Logger.d("mCourseWareChangeListener", " mCourseWareChangeListener.onCourseWareChange(model, VideoPlayerFragment.this)11;");
            if(courseWareChangeListener != null)
            {
                Logger.d("mCourseWareChangeListener", " mCourseWareChangeListener.onCourseWareChange(model, VideoPlayerFragment.this);");
                courseWareChangeListener.onCourseWareChange(model, VideoPlayerFragment.this);
            }

            // 初始化进度管理器
            StudyProgressManager.getInstance().initStudyPlay(paramUserId,
                    paramClassId,
                    paramCourseId,
                    paramCoursewareId,
                    courseId,
                    courseType,
                    videoUrl,
                    model.getMultimediaId(),
                    paramCoursewareListResultData.getOriginalAbilityId());
        }

    }

    @Override
    protected void findControl(View rootView)
    {
        super.findControl(rootView);
    }

    @Override
    public <T extends View> T findView(View rootView, int viewId)
    {
        // Unchecked cast: a wrong T only fails with ClassCastException where the caller stores the
        // result.
        return (T)rootView.findViewById(viewId);
    }
    
    @Override
    public void onPlayUrlEmptyEvent(){
        // Only the default control bar offers the retry-on-error state; with the small bar this
        // does nothing.
        View view = getControlView();
        if(view!=null && view instanceof VideoPlayerDefaultControlView){
            ((VideoPlayerDefaultControlView)getControlView()).setPlayWhenErrorEnable();
            ((VideoPlayerDefaultStatusView)getStatusView()).getLoadView().setVisibility(View.INVISIBLE);
        }
    }
    
    // 播放讲义
    public void playHandOut(String videoUrl){
        // Reuses the current player with the new URL, then goes through seek so its rules apply to
        // the jump to 0.
        if(viewCore != null && viewCore instanceof VideoPlayer){
            ((VideoPlayer)viewCore).setVideoUrl(videoUrl);
        }
        this.seek(0);
        // 重新启动进度监听
        this.startStudy();
    }

    // 设置显示轮标
    @Override
    public void setLogo(int resId, String resInfo)
    {
        // Only stores the values; showing them is left to the base fragment.
        this.logoResId = resId;
        this.logoText = resInfo;
    }
    
    @Override
    public int getCurPosition()
    {
        // Returns 0 when no video player exists, matching getLength.
        if(viewCore == null
                 || !(viewCore instanceof VideoPlayer))
        {
            return 0;
        }
        return ((VideoPlayer)viewCore).getCurrentPosition();
    }

    /**
     * Returns true when the jump was made or allowed, false when it was refused or clamped to
     * maxProgress.
     */
    @Override
    public boolean seek(int sec)
    {
        if(viewCore == null)
        {
            return false;
        }

        if(viewCore != null
                 && viewCore instanceof VideoPlayer
                 && ((VideoPlayer)viewCore).getVideoUrl().equals(""))
        {
            return false;
        }
        int currentProgress = ((VideoPlayer)viewCore).getCurrentPosition();
        int duration = ((VideoPlayer)viewCore).getDuration();
        // Clamps past the end, for example a request of 700 on a 600-long video becomes 600.
        if(sec > duration)
        {
            sec = duration;
        }
        Logger.d("seek", "currentProgress:" + currentProgress);
        Logger.d("seek", "seek:" + sec);
        Logger.d("seek", "maxProgress:" + maxProgress);
        // A finished course or test mode allows any position.
        if(progress==100 || StudyProgressManager.getInstance().isTest()){
            ((VideoPlayer)viewCore).seek(sec);
        }else{
            if(StudyControl.getInstance().getIsForward()){
                // 允许快进
                ((VideoPlayer)viewCore).seek(sec);
            }else{
                // Example with maxProgress 120: current 115 and target 200 is refused with a
                // warning, since current is within 20 of the limit.
                if(maxProgress <= sec && Math.abs(currentProgress - maxProgress) < 20)
                {
                    // 已在最远点附近，不能再快进，弹提示框
                    Toast.makeText(getActivity(), getResources().getString(R.string.fast_forward_remind), Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if(maxProgress > sec && currentProgress < maxProgress)
                {
                    // 跳转到已看过的区域，直接跳转
                    ((VideoPlayer)viewCore).seek(sec);
                }
                else if(maxProgress <= sec && currentProgress < maxProgress)
                {
                    // 快进到未播放的区域，需要手动调整快进时间，快进到已看过的最远点
                    ((VideoPlayer)viewCore).seek(maxProgress);
                    // Example with maxProgress 120: current 60 and target 200 is moved to 120
                    // instead, warned about, and reported as false.
                    Toast.makeText(getActivity(), getResources().getString(R.string.fast_forward_remind), Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if(maxProgress > sec && currentProgress >= maxProgress)
                {
                    // 已经播放到最远或超过最远区域，直接跳转
                    ((VideoPlayer)viewCore).seek(sec);
                }
                else if(maxProgress < sec && currentProgress >= maxProgress)
                {
                    // 快进到未播放的最远区域，弹提示框
                    Toast.makeText(getActivity(), getResources().getString(R.string.fast_forward_remind), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }
    
    // 1：竖屏（或无Activity）；0：其他方向
    protected int getOrientationType(){
        // Defaults to portrait, so a missing activity is treated as portrait.
        int orientationType = 1;
        Activity activity = getActivity();
        if(activity!=null){
            int current = activity.getRequestedOrientation();
            // Any requested orientation other than the two portrait constants, including
            // unspecified, counts as landscape.
            if(current != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && current != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            {
                orientationType = 0;
            }
        }
        return orientationType;
    }
    /**
     * type 0 asks for sensor landscape and type 1 for fixed portrait; a request matching the
     * current type does nothing, and any other value is ignored.
     */
    protected void requestOrientation(int type){
        Activity activity = getActivity();
        if(activity!=null){
            int orientationType = getOrientationType();
            if(type==0 && orientationType!=0)
            {
                //横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            else if(type == 1 && orientationType != 1)
            {
                //竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Only stored and returned here; no code in this class reads it otherwise.
     */
    public boolean isInitPlay()
    {
        return initPlay;
    }

    public void setInitPlay(boolean initPlay)
    {
        this.initPlay = initPlay;
    }

   
    @Override
    public void onSelectedFragment(boolean isSelect) {
        // Restores the control bar that fits the current orientation when this fragment becomes
        // selected again; deselection changes nothing.
        if(isSelect)
        {
            // Without a control view, setup from initControl has not run yet, so nothing is
            // swapped.
            if(getControlView()!=null){
                if(getOrientationType()==1)
                {
                    this.setControlView(smallControlView);
                }
                else
                {
                    this.setControlView(defaultControlView);
                }
            }
           
        }
    }
    
    @Override
    public void pauseStudy() {
        // Pauses only when the core is a video player with a non-empty URL; other cores fall
        // through without action.
        if(viewCore != null
                && (viewCore == null || !(viewCore instanceof VideoPlayer)
                        || !((VideoPlayer)viewCore).getVideoUrl().equals("")))
        {
            Logger.d("home", "pause()");
            if(viewCore != null && viewCore instanceof VideoPlayer)
            {
                ((VideoPlayer)viewCore).pause();
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Builds the player, touch, status, control and help views before the event bus can
        // deliver the init event.
        initControl();
        Logger.d("home", "VideoPlayerFragment");

        // Registered here and removed in onDestroy, so onInitFinish can only run while the
        // fragment exists.
        EventBus.getDefault().register(this);

        manager = (SensorManager)getActivity().getSystemService(Activity.SENSOR_SERVICE);
        // Gravity is used because its x and y components show which way the device is held.
        sensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        return view;
    }
    private SensorManager manager;
    private Sensor sensor;
    
    /**
     * Installs the views in a fixed order: the player core first, then touch and status views, the
     * control bar(s), and the help view last.
     */
    public void initControl()
    {
        // Assigned directly, so a later ensurePrimaryPlayer reuses this instance instead of
        // creating one through PlayerManager.
        primaryPlayer = new HBVideoPlayerView_BD(getActivity());
        setViewCore(primaryPlayer);
        setTouchView(new VideoPlayerDefaultTouchView(getActivity(), this));
        setStatusView(new VideoPlayerDefaultStatusView(getActivity(), this));

        if(this.screenChangeEnable)
        {
            defaultControlView = new VideoPlayerDefaultControlView(getActivity(), this);
            defaultControlView.setOnPlayerProgressChangeListener(new MaxProgressListener(this));

            smallControlView = new VideoPlayerSmallControlView(getActivity(), this);
            smallControlView.setOnPlayerProgressChangeListener(new MaxProgressListener(this));
            // Starts in the bar matching the current orientation: small for portrait, default
            // otherwise.
            if(getOrientationType() == 1 && this.screenChangeEnable)
            {
                this.setControlView(smallControlView);
            }
            else
            {
                this.setControlView(defaultControlView);
            }
        }
        else
        {
            defaultControlView = new VideoPlayerDefaultControlView(getActivity(), this);
            defaultControlView.setOnPlayerProgressChangeListener(new MaxProgressListener(this));
            this.setControlView(defaultControlView);
        }
        setHelpView(new VideoPlayerDefaultHelpView(getActivity()));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        paused = false;
        // Only a session that was studying before onPause is restored, because onPause released
        // the player.
        if(studying)
        {
            // 恢复播放
            if(viewCore != null && viewCore instanceof VideoPlayer)
            {
                ((VideoPlayer)viewCore).recoverRelease();
            }
            startStudy();
        }
        // Automatic rotation is enabled only when screen switching is allowed.
        if(manager != null && screenChangeEnable)
        {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // 全屏时按返回键切回竖屏
        if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && getActivity() != null && this.screenChangeEnable && getControlView()==defaultControlView)
        {
            if(defaultControlView!=null){
                defaultControlView.closeDialog();
            }
            // -1 keeps the sensor from rotating back to landscape until the device is held
            // upright.
            manualOrientation = -1;
            this.unlock();
            this.requestOrientation(1);
        }
        else
        {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void onPause()
    {
        // Removed first so no rotation happens while the fragment is paused.
        if(manager!=null){
            manager.unregisterListener(this);
        }
        paused = true;
        // studying is left true, so onResume knows to recover the released player and call
        // startStudy again.
        if (viewCore != null && studying)
        {
            Logger.d("PlayerStates", "onPause()");
            // 释放播放器
            if(viewCore != null && viewCore instanceof VideoPlayer)
            {
                ((VideoPlayer)viewCore).release();
            }
            pauseStudy();
        }
        
        // The progress service is paused whether or not a video was playing.
        StudyProgressManager.getInstance().pauseService();
        super.onPause();
    }

    @Override
    public boolean isPlaying()
    {
        if(viewCore!=null && viewCore instanceof VideoPlayer){
            return ((VideoPlayer)viewCore).isPlaying();
        }else{
            return false;
        }
    }

    @Override
    public void onDestroy()
    {
        // Tear-down order: player, state listeners, progress service, waiting thread, then the
        // event bus.
        if (viewCore != null && viewCore instanceof VideoPlayer)
        {
            ((VideoPlayer)viewCore).destroy();
        }
        View view = getStatusView();
        if (view != null && view instanceof VideoPlayerDefaultStatusView)
        {
            ((VideoPlayerDefaultStatusView)view).removeAllOnPlayerStateChangeListener();
        }

        StudyProgressManager.getInstance().stopService();

        if (statusThread != null)
        {
            // Stops any status thread still waiting for the control view.
            statusThread.interrupt();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    // 播放初始化完成后产生的事件
    @Subcriber(tag = ".Event_PlayInit_Finished")
    private void onInitFinish(EventPlayInitFinish event)
    {
        // Success resumes from the reported position; failure shows the exception status.
        if(event != null)
        {
            if(event.getIsSuccess())
            {
                // 隐藏轮标
                if(imgLogo != null)
                {
                    imgLogo.setVisibility(View.GONE);
                }
                // A progress of 100 means complete: the start point is reset to 0 and seek no
                // longer limits the learner.
                progress = event.getProgress();
                // 上次播放到的位置
                int currentPoint = (int)event.getLastPosition();
                // 判断录播录课已看完则从头播放，否则从上次位置开始播
                GetCourseResourceInfoResultData courseResourceInfo = getParamCoursewareListResultData();
                if(courseResourceInfo != null)
                {
                    // The index comes from the current id, and the id is then read back from the
                    // play list at that index.
                    int currentCourseWareIndex = courseResourceInfo.getCourseWareModelIndex(getParamCourseWareId()); // 当前课件索引
                    Logger.d("index123", "index:" + currentCourseWareIndex);
                    // Both branches compute the same start point; they differ only in the debug
                    // output.
                    if(firstLoad && !paramDataFlag)
                    {
                        // 第一次加载默认课件
                        currentPoint = progress == 100 ? 0 : currentPoint;
                        paramCourseWareId = courseResourceInfo.getCoursewarePlayList().get(currentCourseWareIndex).getCoursewareId();
                        Logger.d("isAutoChange", "currentPoint=1");
                    }
                    else
                    {
                        currentPoint = progress == 100 ? 0 : currentPoint;
                        if(progress == 100)
                        {
                            Logger.d("isAutoChange", "currentPoint=0");
                        }
                        Logger.d("isAutoChange", "currentPoint=0:" + currentCourseWareIndex);
                        paramCourseWareId = courseResourceInfo.getCoursewarePlayList().get(currentCourseWareIndex).getCoursewareId();
                    }
                    // Starts playback of the chosen course ware at the computed point, for example
                    // 0 when complete or the saved position otherwise.
                    loadCourseWare(paramCourseWareId, currentPoint);
                }
            }
            else
            {
                // 获取数据异常，显示状态视图
                if(statusView != null)
                {
                    ((VideoPlayerDefaultStatusView)statusView).excetpitonStatus();
                }
            }
        }
    }
    /**
     * While true, onSensorChanged ignores all readings.
     */
    private boolean locked = false;
    

    /**
     * flag 2 handles the zoom-in button of the portrait bar, flag 1 the zoom-out, back and lock
     * buttons of the landscape bar; other combinations are ignored.
     */
    public void onClick(View view, int flag)
    {
        int viewId = view.getId();
        if(flag == 2)
        {
            if(viewId == R.id.btn_player_zoomin)
            {
                //切换至全屏
                manualOrientation = 1;
                this.requestOrientation(0);
                return;
            }
        }
        if(flag == 1)
        {
            
            if(viewId == R.id.btn_player_zoomout || viewId == R.id.btn_player_back)
            {
                	// Without screen switching there is no portrait view to go back to, so the
                	// back button closes the activity.
                	if(screenChangeEnable){
                    manualOrientation = -1;
                    this.unlock();
                    this.requestOrientation(1);
                    if(defaultControlView!=null){
                        defaultControlView.closeDialog();
                    }
                	}else{
                		getActivity().finish();
                	}
                return;
            }
            else if(viewId == R.id.iv_player_lock){
            	toggleLock();
            }
        }
    }
    
    /**
     * Flips between lock and unlock, and both refresh the lock button.
     */
    private void toggleLock(){
    	if(locked){
    		unlock();
    	}else{
    		lock();
    	}
    }
    
    private void lock(){
    	locked = true;
    	if(defaultControlView!=null){
    		defaultControlView.updateLockButton();
    	}
    	// Stops sensor updates so the screen keeps its current orientation while locked.
    	this.manager.unregisterListener(this);
        // Requests the current orientation type, which leaves the activity's orientation
        // unchanged.
        this.requestOrientation(this.getOrientationType());
    }
    
    /**
     * Clears the lock, refreshes the button, and resumes sensor updates when allowed.
     */
    private void unlock(){
    	locked = false;
    	if(defaultControlView!=null){
    		defaultControlView.updateLockButton();
    	}
    	// Unlocking re-registers the sensor only when screenChangeEnable is true.
    	if(screenChangeEnable){
    		this.manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    	}
        // As in lock, the request matches the current type and does not rotate the screen.
        this.requestOrientation(this.getOrientationType());
    }

    /**
     * Read by the control bar code to show the lock state.
     */
    public boolean isLock()
    {
        return locked;
    }

    // 操作手机屏幕方向变化
    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1)
    {
    }
    
    // 用来标示player的手动方向变换，1：手动切到横屏（传感器不再转回竖屏）；-1：手动切到竖屏（传感器不再转到横屏）；0：允许在横竖间切换。
    private int manualOrientation  = 0;
    @Override
    public void onSensorChanged(SensorEvent e)
    {
        // Readings are handled only with an activity attached and the screen unlocked.
        Activity activity = getActivity();
        if(activity!=null && !locked){
            float xx = e.values[SensorManager.DATA_X];
            float xy = e.values[SensorManager.DATA_Y];
            float xz = e.values[SensorManager.DATA_Z];
           
            // Sideways hold: |x| at least 5 and above |y|, for example x 9.5 and y 1.0; readings
            // such as x 4 and y 3 match neither branch and change nothing.
            if(Math.abs(xx)>=5  && Math.abs(xx)>Math.abs(xy)){
                // Seeing the device sideways releases a manual landscape hold, so a later upright
                // hold can rotate back.
                if(manualOrientation == 1){
                    manualOrientation = 0;
                }
                // Switches to the landscape bar, requests sensor landscape and posts orientation 1
                // to the event bus unless already landscape or held in portrait by the user.
                if(this.getOrientationType()!=0 && manualOrientation!=-1){
                    this.setControlView(defaultControlView);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    EventOrientationChanged eoc = new EventOrientationChanged();
                    eoc.setOrientation(1);
                    EventBus.getDefault().post(eoc, ".Event_OrientationChanged");
                }
                
            }else if(Math.abs(xy)>=5 && Math.abs(xx)<Math.abs(xy)&& e.values[SensorManager.DATA_Y] > 0){
                // Seeing the device upright releases a manual portrait hold.
                if(manualOrientation == -1){
                    manualOrientation = 0;
                }
                if (this.getOrientationType() != 1 && manualOrientation!=1)
                {
                    // Any dialog of the landscape bar is closed before that bar is replaced.
                    if(defaultControlView!=null){
                        defaultControlView.closeDialog();
                    }
                    this.setControlView(smallControlView);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    EventOrientationChanged eoc = new EventOrientationChanged();
                    // -1 marks the return to portrait for event subscribers, as 1 marks landscape.
                    eoc.setOrientation(-1);
                    EventBus.getDefault().post(eoc, ".Event_OrientationChanged");
                }
            }
           
        }
    }
    



    /**
     * Only stored and returned; no code in this class reads it otherwise.
     */
    public Boolean isHandOutType()
    {
        return handOutType;
    }

    public void setHandOutType(Boolean handOutType)
    {
        this.handOutType = handOutType;
    }

    /**
     * Stored and returned here only; loading uses currentPoint instead.
     */
    public int getInitSeek()
    {
        return initSeek;
    }

    public void setInitSeek(int initSeek)
    {
        this.initSeek = initSeek;
    }

    /**
     * Reflects onPause and onResume unless a caller overrides it with setPause.
     */
    public boolean isPause() {
        return paused;
    }

    public void setPause(boolean isPause) {
        this.paused = isPause;
    }
}
