/*
 * Lays playback controls over a video player and keeps them in step with a StudyViewBaseFragment,
 * which owns the courseware list, the current courseware id and the player itself. Only the
 * (Context, fragment) constructor builds the UI. It inflates the layout, looks up the child views,
 * sets their visibility and listeners, then builds the catalog, resource-level and hand-out
 * pop-ups. Player callbacks feed the playhead into the progress bar, time text and hand-out
 * selection, and the end of playback can start the next courseware. switchCourseWare works out the
 * target index and refreshes the navigation buttons, catalog mark and title; playPrevious and
 * playNext then start that courseware through the fragment.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.net.model.Event.EventPlayerShare;
import com.hb.studycontrol.net.model.course.ChapterModel;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.widget.BaseComboBox;
import com.hb.vplayer.PlayerStates;
import com.hb.vplayer.VideoPlayer;

import java.util.ArrayList;

import org.android.eventbus.eventbus.EventBus;

/**
 * 播放控制界面
 */
public class VideoPlayerDefaultControlView extends RelativeLayout implements VideoPlayerListener, View.OnClickListener {

    /**
     * 环境对象
     */
    private Context context;
    /**
     * 播放控制界面布局对象
     */
    private View controlLayout;
    /**
     * 控制栏顶部布局对象
     */
    private View topLayout;
    /**
     * 控制栏底部布局对象
     */
    private View bottomLayout;
    /**
     * 播放名称
     */
    private TextView nameText;
    /**
     * 返回按钮
     */
    private ImageView backButton;
    /**
     * 课件按钮
     */
    CheckedTextView courseWareView;

    /**
     * 开始、暂停按钮
     */
    private ImageView playButton;
    /**
     * 上一个按钮
     */
    private ImageView previousButton;
    /**
     * 下一个按钮
     */
    private ImageView nextButton;
    /**
     * 时间栏
     */
    private TextView timeText;
    /**
     * 音视频按钮
     */
    CheckedTextView videoLevelView;
    /**
     * 锁屏按钮
     */
    private ImageView lockButton;
    /**
     * 进度条
     */
    private SeekBar progressBar;
    /**
     * 缩放按钮
     */
    private ImageView zoomOutButton;

    /**
     * 讲义标记资源目录
     */
    CheckedTextView handOutDirView;
    /**
     * 讲义标记文件列表展示
     */
    private TextView handOutFileView;
    /**
     * 分享按钮
     */
    private View shareButton;
    /**
     * 设置按钮的布局对象
     */
    private View settingButton;

    /**
     * 课程目录组合框
     */
    VideoPlayerCourseCatalogComboBox courseCatalogCombo;
    /**
     * 讲义目录组合框
     */
    BaseComboBox handOutDirCombo;
    /**
     * 音视频组合控件
     */
    BaseComboBox videoLevelCombo;
    /**
     * 设置
     */
    private BaseComboBox settingCombo;
    /**
     * 资源适配器
     */
    ResLevelAdapter resourceAdapter;

    private final int initialIndex = 0;
    private final int noIndex = -1;
    private final int firstIndex = 1;
    /**
     * 播放结束后是否自动切换到下一个课件
     */
    boolean autoChange = true;
    private int seekPosition = 0;
    /**
     * 是否可以拖动播放进度标志
     */
    private boolean seekEnabled = true;
    /**
     * 是否停止
     */
    private boolean stopped = false;
    private int savedPosition = 0;
    /**
     * 当前播放进度
     */
    private int currentProgress = -1;

    /**
     * 是否显示讲义
     */
    private boolean handOutShown = false;
    private int lastHandOutIndex = 0;

    /**
     * 进度变化的监听接口
     */
    private OnPlayerProgressChangeListener progressChangeListener;
    private boolean lockEnabled = false;
    /**
     * Fragment对象
     */
    StudyViewBaseFragment fragment;

    public VideoPlayerDefaultControlView(Context context) {
        super(context);
    }

    public VideoPlayerDefaultControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerDefaultControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The only constructor that inflates and wires the layout; the other three leave every view
     * field null, so the click and update methods below need this one.
     */
    public VideoPlayerDefaultControlView(Context context, StudyViewBaseFragment fragment) {
        super(context);
        initView(context, fragment);
    }

    /**
     * 当前seek到的位置
     *
     * @param progress 当前播放进度
     */
    private void updateProgress(boolean isFromUser,int progress) {

        // Repeated ticks at the same position do nothing. currentProgress is reset to -1 in
        // initControlUI so the first tick after initialisation, even at 0, passes this check.
        if (currentProgress != progress) {
            currentProgress = progress;

            if (fragment != null) {
                // The bar and time text only change while the fragment's control view is shown,
                // but currentProgress and the hand-out sync below still advance while it is
                // hidden.
                if (fragment.getControlView().isShown()) {
                    int length = fragment.getLength();
                    progressBar.setMax(length);
                    progressBar.setProgress(currentProgress);
                    // Positions are split as seconds into hours, minutes and seconds, e.g.
                    // progress 3725 with length 5400 gives "01:02:05/01:30:00".
                    String progressText = (String.format("%02d:%02d:%02d/%02d:%02d:%02d", (currentProgress / 3600), (currentProgress % 3600 / 60),
                            (currentProgress % 60), (length / 3600), (length % 3600 / 60), (length % 60)));
                    timeText.setText(progressText);
                }

                CourseWareModel courseWareModel = fragment.
                        getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
                // Keeps the hand-out selection matched to the playhead, assuming the sheets are in
                // ascending time-point order. The handOutDirCombo adapter must be a
                // HandOutAdapter, which initHandOutCombo sets up for the same courseware.
                if(courseWareModel != null && courseWareModel.getSheetList().size()>0){
                    int i=0;
                    // Checks each half-open window [t(i), t(i+1)) except the last sheet's. With
                    // time points 0, 60 and 120, progress 90 selects index 1. The play-index check
                    // means the fragment is only told once each time the window changes.
                    for(i=0;i<courseWareModel.getSheetList().size()-1;i++){
                        if (currentProgress>=courseWareModel.getSheetList().get(i).getTimePoint()
                                    && currentProgress<courseWareModel.getSheetList().get(i+1).getTimePoint()
                                    && ((HandOutAdapter)handOutDirCombo.getAdapter()).getPlayIndex()!=i){
                            ((HandOutAdapter)handOutDirCombo.getAdapter()).setPlayIndex(i);
                            fragment.onHandOutSelected(courseWareModel.getSheetList().get(i));
                        }
                    }

                    // After the loop i equals the last index, so this handles the open-ended last
                    // sheet: with the same points, progress 130 matches no window above and
                    // selects index 2 here.
                    if (i<(courseWareModel.getSheetList().size()))
                        if (currentProgress>=courseWareModel.getSheetList().get(i).getTimePoint()) {
                            Logger.d("position_i:","i:"+i);
                            if (((HandOutAdapter) handOutDirCombo.getAdapter()).getPlayIndex() != i) {
                                ((HandOutAdapter) handOutDirCombo.getAdapter()).setPlayIndex(i);
                                fragment.onHandOutSelected(courseWareModel.getSheetList().get(i));
                            }
                        }
                }


            }
        }
    }

    /**
     * 切换课件
     *
     * @param delta 跳转的课件数
     * @return 跳转后的课件索引
     */
    final int switchCourseWare(int delta) {
        // -1 is returned when the fragment is null or there is no playlist.
        int index = -1;
        if (fragment != null) {
            //获取课件信息对象
            GetCourseResourceInfoResultData coursewareListResultData = fragment
                    .getParamCoursewareListResultData();
            // With no playlist the catalog still marks the fragment's current courseware id, and
            // the buttons and title are left untouched.
            if (coursewareListResultData == null || coursewareListResultData.getCoursewarePlayList().size() == 0) {
                courseCatalogCombo.getAdapter().setPlayCourseWareId(fragment
                        .getParamCourseWareId());
                return index;
            }

            //获取正在播放课件ID的索引
            index = coursewareListResultData.
                    getCourseWareModelIndex(fragment.getParamCourseWareId());
            // delta is relative to the playing courseware: -1 for previous, +1 for next, 0 to just
            // refresh the UI. For example, with three items and the current one at index 1, delta
            // 1 gives 2.
            index = index + delta;

            // Disabling a button at either end keeps taps from stepping past that end. With three
            // items, index 2 enables previous and disables next.
            if (coursewareListResultData.getCoursewarePlayList().size() > 1) {
                //第一个课件，上一个不可选
                if (index == 0) {
                    previousButton.setEnabled(false);
                    nextButton.setEnabled(true);
                }
                //中间课件，上一个下一个都可以选
                else if (index > 0 && index < coursewareListResultData.getCoursewarePlayList().size() - 1) {
                    previousButton.setEnabled(true);
                    nextButton.setEnabled(true);
                }
                //最后一个课件，下一个不可选
                else {
                    previousButton.setEnabled(true);
                    nextButton.setEnabled(false);
                }
            } else if (coursewareListResultData.getCoursewarePlayList().size() == 1) {
                previousButton.setEnabled(false);
                nextButton.setEnabled(false);
            }


            int listSize = fragment.getParamCoursewareListResultData().getCoursewarePlayList().size();
            if (listSize == 0) return index;
            // An index past the last item returns 0 and leaves the catalog mark and name as they
            // are. playNext treats a result of 0 as a wrap and does not start playback.
            if (index > listSize - 1) return 0;
            //获取当前的课件
            CourseWareModel ware = fragment.getParamCoursewareListResultData()
                    .getCoursewarePlayList().get(index);

            //标记目录中正在播放的课件
            courseCatalogCombo.getAdapter()
                    .setPlayCourseWareId(ware.getCoursewareId());

            //设置课件名称
            String chapterName = null;
            // The title is taken from the matching entry in the chapter lists, found through
            // indexOf and so through equals. If no chapter contains the courseware, the playlist
            // entry's own name is used.
            for (ChapterModel chapter : fragment.getParamChapterList()) {
                int location = chapter.getCoursewareList().indexOf(ware);
                if (location >= 0) {
                    chapterName =
                            chapter.getCoursewareList().get(location)
                                    .getCoursewareName();
                    break;

                }
            }
            if (chapterName == null) {
                chapterName = ware.getCoursewareName();
            }
            nameText.setText(chapterName);
        }
        return index;
    }

    /**
     * Must run after the layout is inflated into this view, since every id is resolved against the
     * inflated children.
     */
    private void findViews() {
        controlLayout = findViewById(R.id.layout_player_control);
        topLayout = findViewById(R.id.layout_player_top);
        bottomLayout = findViewById(R.id.layout_player_bottom);
        nameText = (TextView) findViewById(R.id.tv_player_name);
        backButton = (ImageView) findViewById(R.id.btn_player_back);
        courseWareView = (CheckedTextView) findViewById(R.id.tv_player_course_ware);
        playButton = (ImageView) findViewById(R.id.btn_player_play);
        previousButton = (ImageView) findViewById(R.id.btn_player_pre);
        nextButton = (ImageView) findViewById(R.id.btn_player_next);
        timeText = (TextView) findViewById(R.id.tv_player_time);
        videoLevelView = (CheckedTextView) findViewById(R.id.tv_player_video_level);
        lockButton = (ImageView) findViewById(R.id.iv_player_lock);
        progressBar = (SeekBar) findViewById(R.id.skb_player_progress);
        zoomOutButton = (ImageView) findViewById(R.id.btn_player_zoomout);
        handOutDirView = (CheckedTextView) this.findViewById(R.id.ctv_player_course_handout_dir);
        handOutFileView = (TextView) this.findViewById(R.id.ctv_player_course_handout_file);
        shareButton = findViewById(R.id.btn_player_share);
        settingButton = findViewById(R.id.btn_player_setting);
    }

    private void initView(Context context, StudyViewBaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;

        // Without a fragment nothing is inflated and every view and combo field stays null.
        if (this.fragment != null) {
            LayoutInflater.from(context).inflate(R.layout.videoplayer_control_view, this);
            this.findViews();
            this.setupViews();
        }
    }

    private void setupViews() {
        //判断当前是否可以进行屏幕匹配
        if (!fragment.isScreenChangeEnable()) {
            if (zoomOutButton != null) {
                zoomOutButton.setVisibility(GONE);
            }
            if (lockButton != null) {
                lockButton.setVisibility(GONE);
            }
        }

        //如果是讲义
        if (((VideoPlayerFragment)fragment).isHandOutType()) {
            if (courseWareView.getVisibility() == View.VISIBLE) {
                courseWareView.setVisibility(View.GONE);
            }
            if (handOutFileView.getVisibility() == View.VISIBLE){
                handOutFileView.setVisibility(View.GONE);
            }
            if (handOutDirView.getVisibility() == View.VISIBLE){
                handOutDirView.setVisibility(View.GONE);
            }
            if (previousButton.getVisibility() == View.VISIBLE) {
                previousButton.setVisibility(View.GONE);
            }
            if (nextButton.getVisibility() == View.VISIBLE) {
                nextButton.setVisibility(View.GONE);
            }
            if (videoLevelView.getVisibility() == View.VISIBLE) {
                videoLevelView.setVisibility(View.GONE);
            }
        }

        // handOutShown starts false, so the toggle first offers to show the hand-out.
        if (!handOutShown) {
            handOutFileView.setText(getResources().getString(R.string.player_show_handout));
        }

        if (fragment.isParamShareable()) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the catalog button's space in the bar, unlike GONE. It applies when
        // there is no course id or the platform course id is empty.
        if(fragment.getParamCourseId()==null || "".equals(fragment.getmPlatformCourseId())){
            courseWareView.setVisibility(View.INVISIBLE);
        }

        // Outside hand-out mode the hand-out controls are shown only for courseware of type 3. If
        // the current courseware is not found, their layout visibility is kept.
        if (!((VideoPlayerFragment)fragment).isHandOutType()){
            CourseWareModel courseWareModel = fragment.getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
            if (courseWareModel != null){
                if (courseWareModel.getType() == 3){
                    handOutDirView.setVisibility(View.VISIBLE);
                    handOutFileView.setVisibility(View.VISIBLE);
                }else{
                    handOutDirView.setVisibility(View.GONE);
                    handOutFileView.setVisibility(View.GONE);
                }
            }
        }

        // Every control routes to onClick, which dispatches on the view id. The top and bottom
        // bars are registered too, so they have click listeners of their own.
        backButton.setOnClickListener(this);
        courseWareView.setOnClickListener(this);
        handOutDirView.setOnClickListener(this);
        handOutFileView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        videoLevelView.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Runs last because the combo boxes bind to views found and configured above.
        initControlUI();
    }

    /**
     * 初始化课程目录
     */
    private void initCourseCatalog() {
        // The catalog pop-up hangs from the courseware button, aligned right, and lists the
        // fragment's chapters. Its item and pop-up listeners get this view so they can call back
        // into it.
        if (fragment != null) {
            this.courseCatalogCombo = new VideoPlayerCourseCatalogComboBox(fragment.getActivity());
            this.courseCatalogCombo.setBindView(courseWareView, Gravity.RIGHT);
            CatalogAdapter adapter = new CatalogAdapter(fragment.getActivity());
            adapter.setData(fragment.getParamChapterList());
            adapter.setOnItemClickListener(new ChapterItemClickListener(this));
            courseCatalogCombo.setAdapter(adapter);
            this.courseCatalogCombo.setOnPopupWindowListener(new CatalogPopupListener(this));
        }
    }

    /**
     * 初始化讲义选择框
     */
    private void initHandOutCombo() {
        if (fragment != null) {
            this.handOutDirCombo = new BaseComboBox(fragment.getActivity());
            this.handOutDirCombo.setBindView(handOutDirView, Gravity.CENTER);
            HandOutAdapter adapter = new HandOutAdapter(fragment.getActivity());
            adapter.setFragment(fragment);
            // The hand-out list belongs to the courseware playing now. If that courseware is not
            // found, no adapter is set and handOutDirCombo has no data.
            CourseWareModel model = this.fragment.getParamCoursewareListResultData().getCourseWareModelById(this.fragment.getParamCourseWareId());
            if (model != null) {
                adapter.setData(model.getSheetList());
                Logger.d("model.getLectureList().size():","model.getLectureList().size1111111:"+model.getSheetList().size());
                adapter.setOnClickListener(new HandOutItemClickListener(this));
                this.handOutDirCombo.setAdapter(adapter);
                // Selecting the first sheet straight away makes the fragment show a hand-out
                // before any playhead update arrives.
                if (adapter.getData().size() > 0) {
                    HandOutModel handOutModel = (HandOutModel) this.handOutDirCombo.getAdapter().getData().get(0);
                    if (handOutModel != null) {
                        this.fragment.onHandOutSelected(handOutModel);
                    }
                }
                this.handOutDirCombo.setOnPopupWindowListener(new HandOutPopupListener(this));
                // For type 4 courseware the first sheet is passed to the fragment a second time.
                if (model.getType()==4){
                    ArrayList arrayList=handOutDirCombo.getAdapter().getData();
                    if (arrayList!=null&&arrayList.size()!=0){
                        HandOutModel sheetModel=(HandOutModel)arrayList.get(0);
                        if (sheetModel!=null){
                            this.fragment.onHandOutSelected(sheetModel);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化视频和质量选择框
     */
    private void initVideoLevelCombo() {
        if (fragment != null) {
            this.videoLevelCombo = new BaseComboBox(fragment.getActivity());
            this.videoLevelCombo.setBindView(videoLevelView, Gravity.CENTER);
            this.resourceAdapter = new ResLevelAdapter(fragment.getActivity());


            // The level list holds the current courseware's resources, and the click listener is
            // given that courseware. Nothing is attached if it is not found.
            CourseWareModel courseWare = fragment.getParamCoursewareListResultData().getCourseWareModelById(fragment.getParamCourseWareId());
            if (courseWare != null) {
                this.resourceAdapter.setData(courseWare.getResList());
                this.resourceAdapter.setOnClickListener(new ResourceItemClickListener(this, courseWare));
                this.videoLevelCombo.setAdapter(this.resourceAdapter);
                this.videoLevelCombo.setOnPopupWindowListener(new ResourcePopupListener(this));
            }
        }
    }

    /**
     * Manual navigation clears autoChange, so the end of playback no longer advances on its own
     * until setAutoChange(true) is called.
     */
    private void playPrevious() {
        this.autoChange = false;
        int index = this.switchCourseWare(-1);
        // A negative index means the fragment or the playlist was missing.
        if (index >= 0) {
            CourseWareModel courseware = this.fragment.getParamCoursewareListResultData().getCoursewarePlayList()
                    .get(index);
            // Courseware with no resources is not started. Otherwise its first resource is used,
            // and a null URL is passed on as an empty string.
            if(courseware.getResList().size()==0) return;
            String url=courseware.getResList().get(0).getResUrl() == null?"":courseware.getResList().get(0).getResUrl();
            // The fragment's current id is updated before playback starts, so later
            // switchCourseWare(0) and updateProgress calls look up the new courseware.
            this.fragment.setParamCourseWareId(courseware.getCoursewareId());
            this.fragment.initStudyPlay(courseware.getCoursewareId(), fragment.getmPlatformCourseId(), courseware.getType(), url);
        }
    }

    /**
     * Same flow as playPrevious, but with one more stop condition. This is also the auto-advance
     * path, so an automatic advance clears autoChange as well.
     */
    private void playNext() {
        this.autoChange = false;
        int index = this.switchCourseWare(1);
        int size = this.fragment.getParamCoursewareListResultData().getCoursewarePlayList().size();
        // switchCourseWare returns 0 when stepping past the last item: with three items and the
        // current at index 2, index becomes 3, the result is 0 and nothing plays. A genuine move
        // to index 0 is stopped here too.
        if (size == 0 || index > size - 1||index==0) return;
        CourseWareModel courseware = this.fragment.getParamCoursewareListResultData().getCoursewarePlayList()
                .get(index);
        if(courseware.getResList().size()==0) return;
        String url=courseware.getResList().get(0).getResUrl() == null?"":courseware.getResList().get(0).getResUrl();
        this.fragment.setParamCourseWareId(courseware.getCoursewareId());
        this.fragment.initStudyPlay(courseware.getCoursewareId(), fragment.getmPlatformCourseId(), courseware.getType(), url);

    }

    /**
     * Closes every open pop-up and resets the hand-out toggle to hidden, telling the fragment.
     * handOutFileView is non-null only after inflation, which also means the fragment is set.
     */
    public void closeDialog(){
        if (this.courseCatalogCombo != null) {
            courseCatalogCombo.closeDropDownView();
        }
        if (this.settingCombo != null) {
            settingCombo.closeDropDownView();
        }
        if (this.handOutDirCombo != null) {
            handOutDirCombo.closeDropDownView();
        }
        if (this.handOutFileView != null) {
            this.handOutShown = false;
            handOutFileView.setText(getResources().getString(R.string.player_show_handout));
            this.fragment.onHandOutViewShow(handOutShown);
        }

    }

    public void initControlUI() {
        //是讲义，则都不初始化了
        if (!((VideoPlayerFragment)fragment).isHandOutType()) {
            //初始化课程目录
            this.initCourseCatalog();
            // Delta 0 only refreshes the previous/next state, catalog mark and title for the
            // courseware already set on the fragment.
            this.switchCourseWare(0);
            //初始化音视频选择框
            this.initVideoLevelCombo();
            //初始化讲义选择框
            this.initHandOutCombo();
            currentProgress = -1;
        }

        //初始化设置环境
        FragmentActivity activity = fragment.getActivity();
        // The settings pop-up exists only if its button is visible and the fragment is attached to
        // an activity. The settings click branch uses it without a null check.
        if (settingButton.getVisibility() == View.VISIBLE && activity != null) {
            this.settingCombo = new BaseComboBox(activity);
        }

    }

    public boolean isAutoChange() {
        return this.autoChange;
    }

    public boolean isSeek() {
        return this.seekEnabled;
    }

    public boolean isStop() {
        return this.stopped;
    }

    /**
     * Reports whether a finger is down on the fragment's touch view, which must be a
     * VideoPlayerDefaultTouchView. Returns false when there is no touch view.
     */
    public boolean isTouchDowning() {
        if (fragment.getTouchView() != null) {
            VideoPlayerDefaultTouchView touchView = (VideoPlayerDefaultTouchView) fragment.getTouchView();
            return touchView.isDowning();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_player_back) {
            // Back, lock and zoom are not handled here; each is forwarded to the fragment with the
            // extra argument 1.
            if (fragment != null && fragment instanceof VideoPlayerFragment) {
                ((VideoPlayerFragment) fragment).onClick(v, 1);
            }

        } else if (v.getId() == R.id.tv_player_course_ware) {
            if (fragment == null || courseCatalogCombo == null ||
                    courseCatalogCombo.getAdapter() == null) {
                return;
            }
            // The mark is refreshed before opening, so the list highlights whatever the fragment
            // plays now. The pop-up is two fifths of this view's width, e.g. 400 px for a 1000 px
            // view, and opens upward using this view's measured height.
            courseCatalogCombo.getAdapter().setPlayCourseWareId(fragment
                    .getParamCourseWareId());
            int widthSize = (int) (this.getWidth() * 2.0F / 5.0F);
            int heightSize = this.getMeasuredHeight();
            this.courseCatalogCombo.setDropDownViewWidth(widthSize);
            this.courseCatalogCombo.showDropUpView(heightSize);

        } else if (v.getId() == R.id.ctv_player_course_handout_dir) {
            // Relies on initHandOutCombo having set a HandOutAdapter; the pop-up takes that
            // adapter's item width.
            int width = ((HandOutAdapter) handOutDirCombo.getAdapter()).getItemViewWidth();
            handOutDirCombo.setDropDownViewWidth(width);
            handOutDirCombo.showDropDownView();
        } else if (v.getId() == R.id.btn_player_play) {
            if (fragment != null) {
                // The button's icon is not changed here; onStateChanged swaps it when the player
                // reports PLAY or PAUSE.
                if (fragment.isPlaying()) {
                    fragment.pauseStudy();
                } else {
                    fragment.startStudy();
                }
            }

        } else if (v.getId() == R.id.btn_player_pre) {
            this.playPrevious();

        } else if (v.getId() == R.id.btn_player_next) {
            this.playNext();

        } else if (v.getId() == R.id.tv_player_video_level) {
            if (fragment != null) {
                // Width and upward offset both come from the resource adapter, so the pop-up fits
                // the list of levels.
                int width = ((ResLevelAdapter) videoLevelCombo.getAdapter()).getItemViewWidth();
                int height = ((ResLevelAdapter) videoLevelCombo.getAdapter()).getListViewHeight();
                videoLevelCombo.setDropDownViewWidth(width);
                videoLevelCombo.showDropUpView(height);
            }

        } else if (v.getId() == R.id.ctv_player_course_handout_file) {
            // Toggles between showing and hiding the hand-out, updates the label to offer the
            // opposite action and reports the new state to the fragment.
            if (!handOutShown) {
                handOutShown = true;
                handOutFileView.setText(getResources().getString(R.string.player_hide_handout));
            } else {
                handOutShown = false;
                handOutFileView.setText(getResources().getString(R.string.player_show_handout));
            }

            this.fragment.onHandOutViewShow(handOutShown);

        } else if (v.getId() == R.id.iv_player_lock) {
            if (fragment != null && fragment instanceof VideoPlayerFragment) {
                ((VideoPlayerFragment) fragment).onClick(v, 1);
            }

        } else if (v.getId() == R.id.btn_player_zoomout) {
            if (fragment != null && fragment instanceof VideoPlayerFragment) {
                ((VideoPlayerFragment) fragment).onClick(v, 1);
            }

        } else if (v.getId() == R.id.btn_player_share) {
            // Sharing is not done in this view; an EventPlayerShare is posted on the default
            // EventBus under the ".Event_Share" tag.
            EventPlayerShare event = new EventPlayerShare();
            EventBus.getDefault().post(event, ".Event_Share");

        } else if (v.getId() == R.id.btn_player_setting) {
            if (fragment != null) {
                settingCombo.setBindView(this.settingButton, Gravity.RIGHT);
                // A new settings view is built on each click. Its height is the space between the
                // bars, e.g. 720 − 100 − 120 = 500 px, and the pop-up takes half this view's
                // measured width.
                VideoPlayerSettingView view = new VideoPlayerSettingView(getContext());
                int height = this.getHeight() - topLayout.getHeight() - bottomLayout.getHeight();
                AbsListView.LayoutParams vParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(vParams);
                settingCombo.setContentView(view);
                int width = (int) (((float) getMeasuredWidth() * 1 / 2));
                settingCombo.setDropDownViewWidth(width);
                settingCombo.showDropDownView();
            }
        }
    }

    @Override
    public void onGetPlayInfoSuccess() {

    }

    @Override
    public void onPlayheadUpdated(VideoPlayer player, int duration, int position) {
        // The position is applied to the bar and hand-out selection first, then forwarded to the
        // registered progress listener, if any.
        updateProgress(true,position);
        if (progressChangeListener != null) {
            this.progressChangeListener.onProgressChange(player, position);
        }
    }

    @Override
    public void onProgressChanging(VideoPlayer player, int position) {

    }

    @Override
    public void onStateChanged(VideoPlayer player, PlayerStates state) {
        // At the end of playback, hand-out mode does nothing. Otherwise the next courseware starts
        // only while autoChange is set and the fragment is not paused.
        if (state == PlayerStates.END) {
            //对于讲义
            if (((VideoPlayerFragment)fragment).isHandOutType())  return;
            if (fragment != null && autoChange && !(((VideoPlayerFragment) fragment).isPause())) {
                // Any open catalog pop-up is closed and the button reset to its play icon before
                // the next courseware is loaded.
                courseCatalogCombo.closeDropDownView();
                playButton.setImageResource(R.drawable.player_btn_play);
                playNext();

            }
        } else if (state == PlayerStates.PLAY) {
            playButton.setImageResource(R.drawable.player_btn_pause);

        } else if (state == PlayerStates.PAUSE) {
            playButton.setImageResource(R.drawable.player_btn_play);
        }
    }

    @Override
    public void onTouchClick() {

    }

    /**
     * 设置播放结束后自动切换的标志
     *
     * @param autoChange 自动切换标志
     */
    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    /**
     * 设置进度条位置变化的监听接口
     *
     * @param listener 接口对象
     */
    public void setOnPlayerProgressChangeListener(OnPlayerProgressChangeListener listener) {
        // A null listener is ignored, so once registered the listener cannot be cleared through
        // this method.
        if (listener != null) {
            this.progressChangeListener = listener;
        }
    }

    /**
     * 设置播放按钮可用
     */
    public void setPlayEnable() {
        // Both enable setters do nothing before the layout is inflated, when playButton is still
        // null.
        if (playButton != null) {
            playButton.setEnabled(true);
        }
    }

    /**
     * 设置播放按钮不可用
     */
    public void setPlayWhenErrorEnable() {
        if (playButton != null) {
            playButton.setEnabled(false);
        }
    }

    /**
     * 设置跳转
     *
     * @param seek 是否可以拖动进度条
     */
    public void setSeek(boolean seek) {
        // Only stores the flag for isSeek; this view never reads it itself.
        this.seekEnabled = seek;
    }

    /**
     * 设置停止标识
     *
     * @param stop 是否停止
     */
    public void setStop(boolean stop) {
        this.stopped = stop;
    }

    /**
     * 更新锁屏按钮
     */
    public void updateLockButton() {
        // The icon mirrors the fragment's lock state, so this must be called after that state
        // changes; the lock click itself is only forwarded to the fragment.
        if (fragment != null && fragment instanceof VideoPlayerFragment) {
            if (((VideoPlayerFragment) fragment).isLock()) {
                lockButton.setImageResource(R.drawable.player_btn_lock_pressed);
            } else {
                lockButton.setImageResource(R.drawable.player_btn_lock_normal);
            }
        }
    }
}
