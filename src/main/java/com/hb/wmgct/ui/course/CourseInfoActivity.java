/*
 * Hosts course study: an embedded study player above a pager of course tabs. An intent carrying a
 * course id is required. After setup, one blocking request fetches course info, the chapter list
 * and resource info together. onMessageResult splits that reply and passes the parts in order to
 * handleCourseInfo, handleChapterList and handleResourceInfo. These fill the intro, catalog and
 * note tabs, swap in fully downloaded local copies, and start the chosen courseware. Test mode,
 * which is forced when no network is available, shows fewer tabs, uses play type 1 instead of 2,
 * and plays offline; sharing pauses the player and remembers whether it was playing, so a failed
 * share can resume it.
 */
package com.hb.wmgct.ui.course;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.studycontrol.net.model.Event.EventPlayerShare;
import com.hb.studycontrol.net.model.course.ChapterModel;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.ui.StudyViewFactoryFragment;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.account.CourseManager;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.net.model.course.GetCourseCompleteInfoResultData;
import com.hb.wmgct.net.model.course.GetCourseInfoResultData;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.download.DownloadCourseActivity;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.NetworkUtil;
import com.hb.wmgct.util.ShareDialog;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class CourseInfoActivity extends BaseFragmentActivity implements View.OnClickListener {

    private CustomTitleBar titleBar;
    private View closeView;
    StudyViewFactoryFragment studyFragment;
    private TextView courseNameView;
    private View shareView;
    private Button downloadButton;
    
    RadioGroup tabGroup;
    private RadioButton testButton;
    
    ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    
    private String courseId;
    /**
     * Optional courseware to start with; when it is missing or empty, handleResourceInfo falls
     * back to the last played courseware.
     */
    private String coursewareId;
    
    private CourseModel course;
    private CourseIntroductionFragment introFragment;
    CourseCatalogFragment catalogFragment;
    private CourseNoteFragment noteFragment;
    private CourseStrengthenExamPointFragment examPointFragment;
    
    /**
     * Chapters converted to the study-control ChapterModel type; null until a successful
     * chapter-list reply.
     */
    List<ChapterModel> chapters;
    /**
     * Null until handleResourceInfo succeeds, and playCourseWare returns early while it is null.
     */
    GetCourseResourceInfoResultData resourceInfo;

    private boolean testMode=false;
    /**
     * Set by finish() so that replies arriving afterwards stop before touching views;
     * isFinishing() alone is checked as well.
     */
    private boolean finishing=false;
    
    private void initViews() {
        titleBar=(CustomTitleBar)findViewById(R.id.courseTitleBar);
        closeView=findViewById(R.id.overlayCloseBtn);
        
        tabGroup=(RadioGroup)findViewById(R.id.courseTabGroup);
        
        testButton=(RadioButton)findViewById(R.id.tab_test_paper);
        
        viewPager=(ViewPager)findViewById(R.id.course_viewpager);

        courseNameView=(TextView)findViewById(R.id.courseTitleName);
        shareView=findViewById(R.id.course_collect_share_view);
        downloadButton=(Button)findViewById(R.id.course_download_btn);
        
        studyFragment = new StudyViewFactoryFragment();
        FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
        // The player fragment goes into its container through a transaction; commit() only
        // schedules it, it does not run immediately.
        fTransaction.replace(R.id.course_player_container,studyFragment ,"");
        fTransaction.commit();
    }
    
    private void handleCourseInfo(ResultObject obj){
        
        if(obj.getHead().getCode()==200){
            // The result data is cast straight to CourseModel and stored, because sharing,
            // downloading and onDestroy all read it later.
            this.course=(CourseModel)ResultObject.getData(obj, GetCourseInfoResultData.class);
            
            if(course.isTimeout()){
                // A timed-out course only shows a confirm dialog with the exit listener; no tab
                // receives the course.
                DialogHelper.showConfirmDialog(this,
                        R.string.dialog_notice, 
                        R.string.course_timeout_message,
                        R.string.dialog_enter,
                        R.string.course_timeout_cancel, 
                        new CourseInfoExitDialogListener(this));
            }else{
                if(isFinishing()||finishing)
                    return;
                courseNameView.setText(course.getCourseName());
                
                introFragment.setCourseModel(course);
                
                // Passes the current play type so the catalog's own chapter request matches test
                // or normal mode.
                catalogFragment.setCourseModel(course,getPlayType());
                
                if(course.getCourseType()==3){
                    examPointFragment.setCourseModel(course);
                    testButton.setVisibility(View.GONE);
                }else{
                    testButton.setVisibility(View.GONE);
                }
                
            }
        }else{
            ToastUtil.showToast(this, obj.getHead().getMessage());
            
            // Any non-200 reply shows the server message and closes the activity.
            finish();
        }
    }
    
    private void requestShare(Integer tag){
        // Pausing first records wasPlaying, which handleShareContent relies on to resume after a
        // failed share.
        pausePlayer();
        lockLoadData();
        // The tag travels with the request: 1 comes from the share button and 2 from the player's
        // share event. handleShareContent picks the dialog layout from the tag in the reply.
        BasicDataApi.getShareContent(networkHandler, 10, course.getCourseId(),tag);
    }
    
    private boolean parseIntent(Intent it){
        boolean result=true;
        courseId=it.getStringExtra(".PARAM_COURSE_ID");
        
        coursewareId=it.getStringExtra(".PARAM_COURSEWARE_ID");
        
        testMode=it.getBooleanExtra(".PARAM_COURSE_ISTEST", false);
        
        // A missing or empty course id makes the intent invalid. A valid id while offline forces
        // test mode even when the extra was false.
        if(courseId!=null&&!"".equals(courseId)){
            if(!NetworkUtil.isNetworkAvailable(this)){
                testMode=true;
            }
        }else{
            result=false;
        }
        
        return result;
    }

    private void setupViews(){
        //1.title bar
        titleBar.setCenterText(getString(R.string.study_courseinfo_title));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        
        titleBar.setOnTitleClickListener(new CourseInfoTitleBarListener(this));
        
        //2.player
        studyFragment.setOnStudyPlayerChangeListener(new CourseInfoPlayerListener(this));
        
        //3.tab
        int tabCount=tabGroup.getChildCount();
        
        if(!testMode){
            int j=0;
            // In normal mode, each RadioButton child takes the next label from the tab text array
            // in order, so the labels follow the button order.
            for(int i=0;i<tabCount;i++){
                View v=tabGroup.getChildAt(i);
                if(v instanceof RadioButton){
                    ((RadioButton)v).setText(getResources().getStringArray(R.array.course_tab_text)[j++]);
                }
            }
        }else{
            
            int j=0;
            
            for(int i=0;i<tabCount;i++){
                View v=tabGroup.getChildAt(i);
                if(v instanceof RadioButton){
                    // In test mode only the first RadioButton gets a label, the one at array index
                    // 1. Children 0 and 1 are shown and the rest become INVISIBLE, which still
                    // keeps their layout space.
                    if(j==0){
                        ((RadioButton)v).setText(getResources().getStringArray(R.array.course_tab_text)[1]);
                        j++;
                    }
                }
                if (i == 0 || i==1) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.INVISIBLE);
                    
                }
            }
        }
        tabGroup.setOnCheckedChangeListener(new CourseInfoTabListener(this));
        
        //4.fragment
        introFragment=new CourseIntroductionFragment();
        
        // Pages in normal mode are intro, catalog and notes; test mode adds only the catalog, so
        // the pager has a single page.
        if(!testMode)
            addTab(introFragment);
        
        catalogFragment=new CourseCatalogFragment();
        addTab(catalogFragment);
        
        noteFragment=new CourseNoteFragment();
        if(!testMode)
            addTab(noteFragment);
        
        examPointFragment=new CourseStrengthenExamPointFragment();
        
        // A limit of 4 covers all three pages, so each fragment keeps its view alive while data
        // arrives.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new CourseInfoPageChangeListener(this));
        
        // Checking the catalog tab fires the tab listener just set, which selects the initial
        // page.
        tabGroup.check(R.id.tab_course_catalog);
        
        //share
        shareView.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        
        //Load Data
        lockLoadData_Block();
        // One blocking request for the whole course; its reply arrives as connection 2313.
        CourseApi.getCourseCompleteInfo(blockNetworkHandler, courseId,"",getPlayType());
    }
    
    private void handleChapterList(ResultObject obj){
        
        if(isFinishing()){
            return;
        }
        
        if(obj.getHead().getCode()==200){
            GetChapterListResultData data=ResultObject.getData(obj, GetChapterListResultData.class);
            // A JSON round trip converts the app's chapter models into the study-control
            // ChapterModel type.
            chapters=JSON.parseArray(JSON.toJSONString(data.getChapterList()),ChapterModel.class);
            if (chapters == null) {
                downloadButton.setVisibility(View.GONE);
            } else {
                // The download button is hidden when there are no chapters, whether the list is
                // null or empty.
                if (chapters.size() <= 0) {
                    downloadButton.setVisibility(View.GONE);
                }
            }
            List<CourseWareModel> courseWareList=new ArrayList<CourseWareModel>();
            if(chapters!=null)
            for(ChapterModel model:chapters){
                    // Flattens every chapter's coursewares into one list for the note tab, for
                    // example two chapters with 3 and 2 coursewares give 5 entries.
                    courseWareList.addAll(model.getCoursewareList());
            }
            noteFragment.setData(course,courseWareList);
        }
    }
    
    private int getPlayType(){
        // Play type 1 in test mode and 2 otherwise; it is used for the course request, the catalog
        // and the download screen.
        if(testMode){
            return 1;
        }else{
            return 2;
        }
    }
    
    private ShareDialog shareDialog;
    
    private void handleShareContent(ResultObject obj) {
        if (obj.getHead().getCode() == 200) {
            GetShareContentResultData data = ResultObject.getData(obj,GetShareContentResultData.class);
            Integer tag = data.getTag();
            shareDialog = new ShareDialog(this, data);
            // Tag 1 uses one choice layout and tag 2 the other; any other tag builds the dialog
            // without showing it.
            if (tag == 1) {
                shareDialog.showChices();
            } else if (tag == 2) {
                shareDialog.showChoicesH();
            }
            shareDialog.setBeforeShareListener(new ShareCancelCallback(this));
            shareDialog.setAfterShareListener(new ShareStatusCallback(this));
        } else {
            ToastUtil.showToast(this, getString(R.string.study_share_error));
            // The player was paused in requestShare, so a failed share reply resumes it if it had
            // been playing.
            resumePlayer();
        }
    }
    
    private void handleResourceInfo(ResultObject obj){
        
        if(isFinishing()){
            return;
        }
        
        if(obj.getHead().getCode()==200){
            resourceInfo=ResultObject.getData(obj, GetCourseResourceInfoResultData.class);
            
            if(resourceInfo!=null){
                // use the local copy of fully downloaded coursewares
                for(CourseWareModel courseWareM:resourceInfo.getCoursewarePlayList()){
                	DBDownloadCourseWare coursewareById=CoursewareDao.getCoursewareById(courseWareM.getCoursewareId());
                    if(coursewareById!=null){
                    	if(coursewareById.getVsid()!=null&&!"".equals(coursewareById.getVsid())){
                    		OfflineFileInfo fileInfo = OfflineManager.getInstance().getFileInfo(coursewareById.getVsid());
                    		if(fileInfo!=null&&fileInfo.getPercent()==100){
                    			courseWareM.setVsid(coursewareById.getVsid());
                    		}
                    	}
                    }
                }
                
                String id=this.coursewareId;
                
                // An explicit courseware id from the intent wins; otherwise the last played
                // courseware is used.
                if(id==null||"".equals(id)){
                    id=resourceInfo.getLastPlayCoursewareId();
                }
                
                CourseWareModel model=resourceInfo.getCourseWareModelById(id);
                
                if(model!=null){
                    AppConfig.getInstance().getCurrentUser().getUserId();
                    try {
                        playCourseWare(model.getCoursewareId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtil.showToast(this,"无法定位课程资源");
                    finish();
                }
                
                // Copies multimedia lists and types from the resource info onto the chapter
                // coursewares with the same id, skipping any it cannot match. This needs chapters,
                // which is why the combined reply handles the chapter list first.
                if(!testMode&&chapters!=null){
                    //播放信息
                    for(ChapterModel chapter:chapters){
                        for(CourseWareModel courseware:chapter.getCoursewareList()){
                            CourseWareModel cModel=resourceInfo.getCourseWareModelById(courseware.getCoursewareId());
                            if(cModel==null)
                                continue;
                            
                            courseware.setMultimediaList(cModel.getMultimediaList());
                            courseware.setType(cModel.getType());
                            
                        }
                    }
                    downloadButton.setVisibility(View.VISIBLE);
                }
            }
        }else{
            ToastUtil.showToast(this, obj.getHead().getMessage());
            
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Starts in portrait; onConfigurationChanged reads this requested orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        setContentView(R.layout.course_info_layout);

        // An invalid intent closes the activity before any view or EventBus setup, but onDestroy
        // still unregisters.
        if(!parseIntent(getIntent())){
            //非法进入
            ToastUtil.showToast(this, getString(R.string.error_data_invalid));
            finish();
        }else{
            initViews();
            setupViews();
            
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        
        // 课程学习情况加入到待同步的列表中
        if (course != null && !course.isTimeout() && !testMode) {
            CourseManager.getInstances().addCourseToList(course.getCourseId());
        }
        
        super.onDestroy();
    }
    
    @Override
    public void finish() {
        // Set before super.finish() so that handlers already on their way see it.
        finishing=true;
        super.finish();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(titleBar!=null){
            int orientation=this.getRequestedOrientation();
            // Checks the requested orientation, not newConfig. Landscape hides the title bar and
            // close button and goes full screen. Portrait restores the title bar and close button.
            if(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE==orientation||ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE==orientation){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                
                titleBar.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
            }else{
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleBar.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
            }
            if(studyFragment!=null){
                // Tells the player it is selected again after every orientation change.
                studyFragment.onSelectedFragment(true);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(studyFragment!=null){
            // The player sees every key first, but its return value is ignored and the activity's
            // default handling still runs.
            studyFragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.overlayCloseBtn:
            finish();
            break;
        case R.id.course_collect_share_view:
            // Sharing needs the loaded course for its id, so taps before the course loads do
            // nothing.
            if (course != null) {
                requestShare(1);
            }
            break;
        case R.id.course_download_btn:{
                if(course==null){
                    ToastUtil.showToast(this, "数据异常");
                    return;
                }
                Intent intent=new Intent(this,DownloadCourseActivity.class);
                intent.putExtra(".PARAM_COURSE_ID", course.getCourseId());
                Bundle b=new Bundle();
                // The download screen receives the course model, the play type and, when loaded,
                // the chapters as a JSON string.
                b.putSerializable(".PARAM_COURSE_MODEL", course);
                b.putInt(".PARAM_COURSE_PLAY_TYPE", getPlayType());
                if(chapters!=null){
                    b.putString(".PARAM_CHAPTER_LIST",JSON.toJSONString(chapters));
                }
                intent.putExtras(b);
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }
    
    protected BaseFragment addTab(BaseFragment f) {

        // The pager adapter is created on the first addTab call; setupViews adds pages before it
        // attaches the adapter to the ViewPager.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        }


        if (f != null && pagerAdapter != null) {
            pagerAdapter.addTab(f);
        }

        return f;
    }
    
    @Override
    protected void onMessageResult(int connID, Object resultObj) {
        
        if(resultObj!=null){
            switch(connID){
            case 2306:
                handleCourseInfo((ResultObject)resultObj);
                break;
            case 2307:
                handleChapterList((ResultObject)resultObj);
                break;
            case 2309:
                handleResourceInfo((ResultObject)resultObj);
                break;
            case 2313:
                // Splits the combined reply and handles each part with its own header code. Course
                // info goes first so the note tab gets the course, and the chapter list before
                // resource info so playback and the merge have chapters.
                if(!isFinishing()){
                    GetCourseCompleteInfoResultData data=ResultObject.getData((ResultObject)resultObj, GetCourseCompleteInfoResultData.class);
                    
                    handleCourseInfo(data.getCourseInfo());
                    handleChapterList(data.getCourseChapterList());
                    handleResourceInfo(data.getCourseResourceInfo());
                }
                break;
            case 521:
                handleShareContent((ResultObject) resultObj);
                break;
            default:
                break;
            }
        }
    }
    
    final void notifyFragmentSelected(){
        if(viewPager!=null){
            int page=viewPager.getCurrentItem();
            
            // Marks the current page as selected and every other BaseFragment page as not
            // selected.
            for(int i=0;i<pagerAdapter.getCount();i++){
                Fragment f=pagerAdapter.getItem(i);
                
                if(f instanceof BaseFragment){
                    if(i==page){
                        ((BaseFragment) f).onSelectedFragment(true);
                    }else{
                        ((BaseFragment)f).onSelectedFragment(false);
                    }
                }
            }
        }
    }
    
    private boolean wasPlaying;
    
    private void pausePlayer(){
        // Reset first so that, without a player, resumePlayer never starts playback.
        wasPlaying=false;
        if(studyFragment!=null){
            wasPlaying=studyFragment.isPlaying();
            studyFragment.pauseStudy();
        }
    }
    
    final void resumePlayer(){
        if(studyFragment!=null){
            if(wasPlaying){
                studyFragment.startStudy();
            }
        }
    }
    
    @Subcriber(tag = ".Event_Share")
	private void onEventShare(EventPlayerShare event) {
		requestShare(2);
	}
    
    public void playCourseWare(String courseWareId) {
        if (studyFragment == null) {
            return;
        }
        
        if (resourceInfo == null) {
            return;
        }

        // While offline, playback needs a play-list entry with a non-empty vsid, meaning a local
        // copy; otherwise only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable(this)
                && (resourceInfo.getCourseWareModelById(courseWareId) == null
                || resourceInfo.getCourseWareModelById(courseWareId).getVsid().equals(""))) {
            ToastUtil.showToast(this, getString(R.string.study_no_network_play));
        } else if (NetworkUtil.isNetworkAvailable(this) && NetworkUtil.getNetworkState(this) == 2
                && ConfigModel.getInstance().isOnlyWifiPlay()) {
            // mobile network while playback is limited to Wi-Fi
            View v = LayoutInflater.from(this).inflate(R.layout.course_download_start_layout, null);
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar) v.findViewById(R.id.fileDownloadProgress);
            TextView progressText = (TextView) v.findViewById(R.id.fileDownloadProgressText);
            // On a network whose state is 2 and with Wi-Fi-only playback set, the user must
            // confirm. CoursePlayDialogListener receives the courseware id so it can continue.
            DialogHelper.showConfirmDialog(this,
                    "", "您当前正在使用移动网络\n继续播放将消耗流量",
                    getString(R.string.dialog_cancel),
                    getString(R.string.study_continue),
                    new CoursePlayDialogListener(this, courseWareId));
        } else {
            String userId=AppConfig.getInstance().getCurrentUser().getUserId();
            try {
                // Passes the resource info, the chapters and the offline flag from
                // shouldPlayOffline; any exception from the player shows a toast and nothing more.
                studyFragment.setData(userId, "", 
                        resourceInfo.getCourseId(), 
                        courseWareId, 
                        resourceInfo, 
                        chapters,
                        shouldPlayOffline(),
                        true,
                        false,
                        true);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, "无法播放课程资源");
            }
        }
    }
    
    final boolean shouldPlayOffline(){
        
        // Offline whenever test mode is on or no network is available; for example, online in
        // normal mode returns false.
        if(!NetworkUtil.isNetworkAvailable(this))
            if(!testMode)
                return true;
        if(testMode)
            return true;
        return false;
    }
}
