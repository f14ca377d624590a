/*
 * Abstract base fragment for a study player screen. It inflates one layout holding stacked frame
 * layers for core content, touch, help, status and control, and callers or subclasses place a view
 * into each layer through the setters. Callers hand in the user, class, course and courseware ids
 * plus the courseware list through setData, while subclasses supply playback such as startStudy,
 * seek and getLength. Listener fields relay courseware progress and handout events outward, and
 * each instance is created with a PlayMessageHandler bound to itself.
 */
package com.hb.studycontrol.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.course.ChapterModel;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.vplayer.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

public abstract class StudyViewBaseFragment extends Fragment{
	/**
	 * 根视图
	 */
	private View rootView;
	/**
	 * 课件加载界面控制器
	 */
	protected FrameLayout coreLayout;
	protected FrameLayout touchLayout;
	protected FrameLayout helpLayout;// 帮助层
	protected FrameLayout statusLayout;// 状态层
	protected FrameLayout controlLayout;// 控制层
	protected ImageView imgLogo;
	/**
	 * 核心文件加载界面
	 */

	public View viewCore;
	/**
	 * 触屏层
	 */
	protected View touchView;
	/**
	 * 帮助层
	 */
	public View helpView;// 帮助层
	/**
	 * 状态层
	 */
	public View statusView;// 状态层
	/**
	 * Built at construction with a reference to this fragment; setPlayMesageHandler can replace
	 * it.
	 */
	public PlayMessageHandler playMessageHandler = new PlayMessageHandler(this);
	/**
	 * 控制层
	 */
	public View controlView;// 控制层
	/**
	 * 视图代理类
	 */
	private StudyViewFactoryFragment studyViewFactoryFragment;
	/**
	 * 播放器
	 */
	protected VideoPlayer videoPlayer;
	/**
	 * 课程ID
	 */
	protected String paramCourseId;
	/**
	 * 课件ID
	 */
	protected String paramCourseWareId;
	/**
	 * 班级ID
	 */
	protected String paramClassId;
	/**
	 * 用户ID
	 */
	protected String paramUserId;
	/**
	 * 添加课件计数监听
	 */
	protected CourseWareProgressListener progressUpdateListener;
	protected boolean paramDataFlag = false;
	protected boolean test;
	/**
	 * 课件列表数据
	 */
	protected GetCourseResourceInfoResultData paramCoursewareListResultData;
	
	/**章节数据集**/
	protected List<ChapterModel> paramChapterList;
	/**
	 * 是否可以旋转
	 */
	protected boolean screenChangeEnable;
	/**
	 * 是否可以分享
	 */
	protected boolean paramShareable;
	/**
	 * 记录当前课件进度
	 */
	protected double currentCourseWareProgress;
	/**
	 * 是否播放器切换
	 */
	protected boolean playerChange = false;
	/**
	 * 课件和讲义切换事件
	 */
	protected CourseWareChangeListener courseWareChangeListener;
	/**
	 * Receives both handout selection and show-or-hide calls from onHandOutSelected and
	 * onHandOutViewShow; while it is null, those calls do nothing.
	 */
	protected HandOutListener handOutSelectedListener;
	/**
	 * 课件Logo设计数据
	 */
	protected int logoResId;
	protected String logoText;
	
	/**学习平台课程ID**/
	protected String mPlatformCourseId;
	
	/**
	 * 获取内容控制器
	 * @return View
	 */
	public View getViewCore() {
		return this.viewCore;
	}
	/**
	 * 设置内容控制器
	 * @param viewCore
	 */
	protected void setViewCore(View viewCore) {
		// Before onCreateView has run, coreLayout is null and the view is only stored, not shown;
		// this class does not attach it later, so set it after the view exists.
		this.viewCore = viewCore;
		if(this.coreLayout != null){
			// Clearing first keeps exactly one child in the layer; Android throws if the added
			// view already has a different parent.
			this.coreLayout.removeAllViews();
			coreLayout.addView(this.viewCore);
		}
	}
	/**
	 * 初始化
	 * @param rootView
	 */
	protected void findControl(View rootView){
		// Layer ids come from the study_viewbase_fg layout; a missing id yields null, and the set
		// methods then only store their views.
		coreLayout = (FrameLayout) findView(rootView, R.id.layout_core);
		helpLayout = (FrameLayout) findView(rootView, R.id.layout_help);
		statusLayout = (FrameLayout) findView(rootView, R.id.layout_status);
		touchLayout = (FrameLayout) findView(rootView, R.id.layout_touch);
		controlLayout = (FrameLayout) findView(rootView, R.id.layout_control);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(View rootView, int id){
		
		// The cast is unchecked, so a wrong type parameter fails only with a ClassCastException at
		// the caller's assignment.
		return (T)rootView.findViewById(id);
	}
	public View getControlView() {
		return controlView;
	}
	/**
	 * 获取当前课件
	 * @return
	 */
	public CourseWareModel getCurCourseWareModel(){
		// Returns null until setData has supplied both the list data and a courseware id.
		if(paramCoursewareListResultData != null && paramCourseWareId != null){
			return paramCoursewareListResultData.getCourseWareModelById(paramCourseWareId);
		}
		return null;
	}
	public abstract int getCurPosition();
	public  double getCurrentCourseWareProgress(){
		return this.currentCourseWareProgress;
	}
	
	public View getHelpView() {
		return helpView;
	}

	public ImageView getImgLogo() {
		return imgLogo;
	}
	/**
	 * 获取播放媒体的总时长
	 * @return
	 */
	public abstract int getLength();
	public List<ChapterModel> getParamChapterList() {
		// Unlike CourseModel's getter, the lazily created list is stored, so later additions to it
		// persist.
		if(paramChapterList == null){
			paramChapterList = new ArrayList<ChapterModel>();
		}
		return paramChapterList;
	}
	
	public String getParamClassId() {
		return paramClassId;
	}
	
	public String getParamCourseId() {
		return paramCourseId;
	}
	
	public String getParamCourseWareId() {
		return paramCourseWareId;
	}

	public GetCourseResourceInfoResultData getParamCoursewareListResultData() {
		if(paramCoursewareListResultData == null){
			paramCoursewareListResultData = new GetCourseResourceInfoResultData();
		}
		return paramCoursewareListResultData;
	}
	
	public String getParamUserId() {
		return paramUserId;
	}
	public PlayMessageHandler getPlayMesageHandler() {
		return playMessageHandler;
	}
	public View getStatusView() {
		return statusView;
	}
	public StudyViewFactoryFragment getStudyViewFactoryFragment() {
		return studyViewFactoryFragment;
	}
	public View getTouchView() {
		return touchView;
	}
	public String getmPlatformCourseId() {
		return mPlatformCourseId;
	}
	/**
	 * 设置视频播放地址有数据
	 * 
	 */
	public abstract void initStudyPlay(String path, String title, int layoutId, String coursewareId);
	public boolean isParamShareable() {
		return paramShareable;
	}
	public boolean isPlayerChange() {
		return playerChange;
	}
	/**
	 * 是否正在播放
	 * @return
	 */
	public abstract boolean isPlaying();
	
	public boolean isPortraint(){
		// Any orientation other than portrait, including landscape or undefined, reports false.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return false;
		}else
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
    		return true;
    	}
		return false;
	}
	public boolean isScreenChangeEnable() {
		return screenChangeEnable;
	}
	public boolean isTest() {
		return test;
	}
	public void onCourseWareProgressUpdateSeparator(){
		// Passes this fragment itself so the listener can read ids and progress from it.
		if(progressUpdateListener != null){
			progressUpdateListener.onCourseWareProgressUpdate(this);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the view inflated on an earlier call, detaching it from its old parent first
		// because Android refuses to add a view that still has one. findControl runs only on first
		// inflation, so the layer fields keep pointing at the same views.
		if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
        	// Inflated with a null root, so layout parameters on the root element of the layout
        	// file are not applied by the inflater.
        	rootView = inflater.inflate(R.layout.study_viewbase_fg, null);
        	findControl(rootView);
        }
        return rootView;
	}
	
	/**
	 * 当讲义被选中的时候触发
	 * @param handOutModel
	 */
	public void onHandOutSelected(HandOutModel handOutModel){
		if(handOutSelectedListener != null){
			handOutSelectedListener.onHandOutSelected(handOutModel);
		}
	}
	/**
	 * 显示讲义
	 */
	public void onHandOutViewShow(boolean isShow){
		if(handOutSelectedListener != null){
			handOutSelectedListener.onHandOutShow(isShow);
		}
	}
	/**
	 * 键盘监听
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
	/**
	 * 播放空的课程资源地址
	 */
	public abstract void onPlayUrlEmptyEvent();
	/**
	 * Empty hook that subclasses can override to react when their page is shown or hidden.
	 */
	public void onSelectedFragment(final boolean curShowPageFlag){
		
	}
	public abstract void pauseStudy();
	/**
	 * 播放同步
	 * @param msec 毫秒
	 * @return
	 */
	public abstract boolean seek(int msec);
	
	public void setBackgroundColor(int color){
		// Throws a NullPointerException if called before onCreateView has created rootView.
		this.rootView.setBackgroundColor(color);
	}
	public void setControlView(View controlView) {
		this.controlView = controlView;
		if(this.controlLayout != null){
			this.controlLayout.removeAllViews();
			controlLayout.addView(this.controlView);
		}
	}

	public void setCurrentCourseWareProgress(double mCurrentCourseWareProgress) {
		// Only stores the value; listeners hear of it when onCourseWareProgressUpdateSeparator is
		// called.
		this.currentCourseWareProgress = mCurrentCourseWareProgress;
		
	}

	/**
	 * 设置初始化数据
	 * @param paramUserId
	 * @param paramClassId
	 * @param paramCourseId
	 * @param paramCourseWareId
	 * @param paramCoursewareListResultData
	 * @param test
	 * @param screenChangeEnable
	 * @param paramDataFlag
	 */
    public void setData(String paramUserId, String paramClassId, String paramCourseId, String paramCourseWareId, GetCourseResourceInfoResultData paramCoursewareListResultData,
                        boolean test, boolean screenChangeEnable, boolean paramDataFlag) {
    	// Only stores values; nothing is reloaded or redrawn here, and a null class id stays null
    	// rather than becoming an empty string.
    	this.paramUserId = paramUserId;
    	this.paramClassId = paramClassId;
    	this.paramCourseId = paramCourseId;
    	this.paramCourseWareId = paramCourseWareId;
    	this.paramCoursewareListResultData = paramCoursewareListResultData;
    	this.test = test;
    	this.screenChangeEnable = screenChangeEnable;
    	this.paramDataFlag = paramDataFlag;
    }
    
	public void setHelpView(View helpView) {
		this.helpView = helpView;
		if(this.helpLayout != null){
			this.helpLayout.removeAllViews();
			this.helpLayout.addView(this.helpView);
		}
	}
	public void setImgLogo(ImageView imgLogo) {
		this.imgLogo = imgLogo;
	}
	public void setLogo(int logoResId, String logoText){
		this.logoResId = logoResId;
		this.logoText = logoText;
	}
	public void setOnCourseWareChangeListener(CourseWareChangeListener courseWareChangeListener){
		// A null argument is ignored here and in the two listener setters below, so a registered
		// listener can be replaced but never cleared.
		if(courseWareChangeListener != null){
			this.courseWareChangeListener = courseWareChangeListener;
		}
	}
	public void setOnCourseWareProgressUpdateListener(CourseWareProgressListener progressUpdateListener){
		if(progressUpdateListener != null){
			this.progressUpdateListener = progressUpdateListener;
		}
	}
	public void setOnHandOutSelectedListener(HandOutListener handOutSelectedListener){
		if(handOutSelectedListener != null){
			this.handOutSelectedListener = handOutSelectedListener;
		}
	}
	
	public void setParamChapterList(List<ChapterModel> paramChapterList) {
		this.paramChapterList = paramChapterList;
	}
	
	public void setParamClassId(String paramClassId) {
		this.paramClassId = paramClassId;
	}
	
	public void setParamCourseId(String paramCourseId) {
		this.paramCourseId = paramCourseId;
	}
	
	public void setParamCourseWareId(String paramCourseWareId) {
		this.paramCourseWareId = paramCourseWareId;
	}

	/**
	 * 暂时废弃
	 * @param paramCoursewareListResultData
	 */
	@Deprecated
	public void setParamCoursewareListResultData(GetCourseResourceInfoResultData paramCoursewareListResultData) {
	}
	
	public void setParamShareable(boolean paramShareable) {
		this.paramShareable = paramShareable;
	}

	public void setParamUserId(String paramUserId) {
		this.paramUserId = paramUserId;
	}
	
	public void setPlayMesageHandler(PlayMessageHandler playMessageHandler) {
		this.playMessageHandler = playMessageHandler;
	}
	
	public void setPlayerChange(boolean playerChange) {
		this.playerChange = playerChange;
	}
	public void setScreenChangeEnable(boolean screenChangeEnable) {
		this.screenChangeEnable = screenChangeEnable;
	}
	/**
	 * 设置状态视图
	 * @param statusView
	 */
	public void setStatusView(View statusView) {
		this.statusView = statusView;
		if(this.statusLayout != null){
			this.statusLayout.removeAllViews();
			statusLayout.addView(this.statusView);
		}
	}

	public void setStudyViewFactoryFragment(StudyViewFactoryFragment studyViewFactoryFragment) {
		this.studyViewFactoryFragment = studyViewFactoryFragment;
	}
	public void setTouchView(View touchView) {
		this.touchView = touchView;
		if(touchLayout != null){
			touchLayout.removeAllViews();
			touchLayout.addView(this.touchView);
		}
	}
	
	/**
	 * 设置mPlatformCourseId
	 * @param platformCourseId
	 */
	public void setmPlatformCourseId(String platformCourseId) {
		// Kept apart from paramCourseId, and setData does not set it, so it must be assigned
		// through this setter.
		mPlatformCourseId = platformCourseId;
	}
	/**
	 * 设置开始课程学习
	 */
	public abstract void startStudy();

	public abstract void stopStudy();
}
