/*
 * Hosts one study child at a time (video player, multi-view, PDF viewer or error view) in a layout
 * that also holds an anti-fake fragment and a background logo. setData picks the child from the
 * selected courseware's type, attaches forwarders that relay its events back through this class's
 * package fields, and swaps it into the content container; playSingleVideo does the same for a
 * single video URL in test mode. Playback calls, key events and position queries are delegated to
 * the current child. EventBus events resize the container between a width*7/12 strip and full
 * height.
 */
package com.hb.studycontrol.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.R;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.studycontrol.net.model.Event.EventOrientationChanged;
import com.hb.studycontrol.net.model.Event.EventPdfReaderSizeChanged;
import com.hb.studycontrol.net.model.course.ChapterModel;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.MultimediaModel;
import com.hb.studycontrol.net.model.course.ResourceModel;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.ErrorView.ErrorViewFragment;
import com.hb.studycontrol.ui.antifakeview.AntiFakeFragment;
import com.hb.studycontrol.ui.multiview.MultiViewFragment;
import com.hb.studycontrol.ui.pdfreader.PdfViewerFragment;
import com.hb.studycontrol.ui.videoplayer.VideoPlayerFragment;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 学习工厂
 */
public class StudyViewFactoryFragment extends Fragment {

    /**
     * Each loader call creates a new instance of the chosen child type; these fields keep the most
     * recent of each.
     */
    private VideoPlayerFragment videoPlayerFragment;
    private PdfViewerFragment pdfViewerFragment;
    private MultiViewFragment multiViewFragment;
    private StudyViewBaseFragment errorFragment;
    /**
     * The child every delegating method acts on; package-visible so the forwarders can reach it.
     * It stays set when a setData type matches no case.
     */
    StudyViewBaseFragment currentFragment;
    /**
     * Kept across view recreations so the same inflated layout and bound logo are reused.
     */
    private View rootView;


    private boolean testMode;
    /**
     * Created once, on the first setData or playSingleVideo, and retargeted by the forwarders on
     * each courseware change.
     */
    AntiFakeFragment antiFakeFragment;
    /**
     * Assigned only when antiFakeFragment is first created; later loads reuse it for their content
     * transactions.
     */
    private FragmentManager fragmentManager;

    /**
     * 播放器背景图标.
     */
    private ImageView logoView;

    //播放器是否自动播放，默认是false
    private boolean autoPlay = false;
    //播放器是否显示默认图标
    private boolean displayPlayerBg = false;
    /**
     * Package-visible so the forwarders can notify it; set only through
     * setOnStudyPlayerChangeListener.
     */
    StudyPlayerListener studyPlayerListener;

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Logger.d("home", "StudyViewFactoryFragment");
        // A retained rootView may still be attached to the previous container; Android allows a
        // view only one parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

        } else {
            // Inflated once; bindViews applies the current displayPlayerBg to the logo right away.
            rootView = inflater.inflate(R.layout.study_viewfactory_fg, null);
            bindViews(rootView);
        }
        // Registered each time the view is created. Unregistered when the view is destroyed.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Balances the register in onCreateView so the bus drops this instance while no view
        // exists.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void bindViews(View view) {
        logoView = (ImageView) view.findViewById(R.id.img_logo);
        setPlayerBgVisible(displayPlayerBg);
    }

    @Subcriber(tag = ".Event_OrientationChanged")
    private void onOrientationChanged(EventOrientationChanged dto) {

        // The event payload is unused; the height is recomputed from the activity's requested
        // orientation.
        adjustPlayerHeight();
    }

    @Subcriber(tag = ".Event_PdfReader_SizeChanged")
    private void onPdfReaderSizeChanged(EventPdfReaderSizeChanged dto) {
        if (dto == null) {
            return;
        }
        // Flag 0 restores the strip height: a 1080-pixel-wide screen gives 1080 / (12/7), about
        // 630 after the int cast; any other flag expands to full height.
        if (dto.getSizeFlag() == 0) {
            // 将窗口缩回原本大小

            int screenWidth = ScreenUtils.getScreenPixels(getActivity())[0];
            int pdfContentHeight = (int) (screenWidth / (12f / 7));

            View contentView = this.getView();
            contentView.getLayoutParams().height = pdfContentHeight;
            contentView.setLayoutParams(contentView.getLayoutParams());
        } else {
            // 将窗口撑大
            int[] screenPixels = ScreenUtils.getScreenPixels(getActivity());

            View contentView = this.getView();
            contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(contentView.getLayoutParams());
        }
        // The current child is re-notified as selected after every resize.
        if (this.currentFragment != null) {
            this.currentFragment.onSelectedFragment(true);
        }

    }

    /**
     * 调整播放器高度
     */
    protected void adjustPlayerHeight() {
        // Uses the orientation the activity requested, not the sensed one; only the two portrait
        // constants give the strip height, and every other value, including unspecified, gives
        // full height.
        int screenOrientation = getActivity().getRequestedOrientation();
        // 随屏幕旋转而调整视频或仿真器高度
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            // 调整为竖屏高度，即宽度*7/12
            int screenWidth = ScreenUtils.getScreenPixels(getActivity())[0];
            int screenHeight = (int) (screenWidth / (12f / 7));

            View contentView = this.getView();
            contentView.getLayoutParams().height = screenHeight;
            contentView.setLayoutParams(contentView.getLayoutParams());

        } else {

            int[] screenPixels = ScreenUtils.getScreenPixels(getActivity());
            int screenWidth = screenPixels[0];
            int screenHeight = screenPixels[1];

            View contentView = this.getView();
            // 重设全屏可触摸区域
            contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(contentView.getLayoutParams());

        }

    }

    /**
     * Not a framework callback, so the host must pass key events here; returns false when no child
     * is loaded, leaving the key unhandled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.currentFragment != null) {
            return this.currentFragment.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void onSelectedFragment(boolean isSelected) {
        // The getView check keeps adjustPlayerHeight, which dereferences the view, from running
        // while no view exists.
        if (isSelected && getView() != null) {
            adjustPlayerHeight();
            if (this.currentFragment != null) {
                this.currentFragment.onSelectedFragment(true);
            }
        }

    }

    /**
     * pauseStudy, startStudy, stopStudy and seek do nothing until a child has been loaded.
     */
    public void pauseStudy() {
        if (this.currentFragment != null) {
            this.currentFragment.pauseStudy();
        }
    }

    public void startStudy() {
        if (this.currentFragment != null) {
            this.currentFragment.startStudy();
        }
    }

    public void stopStudy() {
        if (this.currentFragment != null) {
            this.currentFragment.stopStudy();
        }
    }

    public void seek(int sec) {
        if (this.currentFragment != null) {
            this.currentFragment.seek(sec);
        }
    }


    /**
     * Overwritten by each loader: playSingleVideo forces true, setData takes its argument.
     */
    public void setIsTest(boolean isTest) {
        testMode = isTest;
    }

    public boolean isTest() {

        return testMode;
    }

    /**
     * Both position and length queries return 0 when no child is loaded.
     */
    public int getCurPosition() {
        int ret = 0;
        if (this.currentFragment != null) {
            ret = this.currentFragment.getCurPosition();
        }
        return ret;
    }


    public int getLength() {
        int ret = 0;
        if (this.currentFragment != null) {
            ret = this.currentFragment.getLength();
        }
        return ret;
    }

    public boolean isPlaying() {

        if (this.currentFragment != null) {
            return this.currentFragment.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Dropped when no child exists; it is not kept for a later child.
     */
    public void setLogo(int visitCount, String guestName) {

        if (this.currentFragment != null) {
            this.currentFragment.setLogo(visitCount, guestName);
        }
    }

    public void setOnStudyPlayerChangeListener(StudyPlayerListener listener) {
        // A null listener is ignored, so once set the listener cannot be cleared through this
        // method.
        if (listener != null) {
            this.studyPlayerListener = listener;
        }
    }


    /**
     * Only stored; it takes effect at the next setPlayerBgVisible call made by bindViews or a
     * loader.
     */
    public void setDisplayPlayerBg(boolean displayPlayerBg) {
        this.displayPlayerBg = displayPlayerBg;
    }

    /**
     * Needs logoView to be bound. When showing, the logo is handed to currentFragment if one exists. Only toggles
     * between VISIBLE and INVISIBLE, so GONE is left untouched.
     */
    public void setPlayerBgVisible(boolean isVisible) {
        if (isVisible) {
            if (logoView.getVisibility() == View.INVISIBLE) {
                logoView.setVisibility(View.VISIBLE);
            }
            if (this.currentFragment != null) {
                this.currentFragment.setImgLogo(logoView);
            }
        } else {
            if (logoView.getVisibility() == View.VISIBLE) {
                logoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Plays videoUrl in a fresh VideoPlayerFragment; throws for a null or empty URL, or before the
     * activity and view exist. Test mode is forced on, ids are empty, sharing is off, and autoPlay
     * keeps whatever the last setData set, false by default.
     */
    public void playSingleVideo(String videoUrl, String coursewareName) throws Exception {
        if (videoUrl == null || "".equals(videoUrl)) {
            throw new Exception("videoUrl 不能为空");
        }
        if (this.getActivity() == null || this.getView() == null) {
            throw new Exception("页面加载完成后，再调用");
        }

        this.setIsTest(true);
        // A new player is created on every call, so the content container is always replaced.
        videoPlayerFragment = new VideoPlayerFragment();
        currentFragment = videoPlayerFragment;
        if (currentFragment != null) {
            setPlayerBgVisible(displayPlayerBg);
            // The anti-fake fragment is added once; later loads leave it in its own container.
            if (antiFakeFragment == null) {
                antiFakeFragment = new AntiFakeFragment();
                //初始化Fragment对象
                fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = this.fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.fl_antifake_content, antiFakeFragment);
                transaction.commit();

            }

            //在这里设置水印
            currentFragment.setOnCourseWareChangeListener(new SingleVideoForwarder(this));
            // The play list holds one courseware of type 2, with an empty id and the given name,
            // whose single multimedia entry has one resource carrying videoUrl.
            GetCourseResourceInfoResultData data = new GetCourseResourceInfoResultData();
            data.setCourseId("");
            data.setTest(true);
            List<CourseWareModel> listCw = new ArrayList<>();
            CourseWareModel cwm = new CourseWareModel();
            cwm.setType(2);
            cwm.setCoursewareId("");
            cwm.setCoursewareName(coursewareName);
            ResourceModel sourceModel = new ResourceModel();
            sourceModel.setResUrl(videoUrl);
            List<MultimediaModel> mmList = new ArrayList<>();
            MultimediaModel m = new MultimediaModel();
            m.getResList().add(sourceModel);
            mmList.add(m);
            cwm.setMultimediaList(mmList);
            listCw.add(cwm);
            data.setCoursewarePlayList(listCw);//设置播放的列表
            // commit only schedules the replace, so the child's lifecycle has not yet run when its
            // setData is called below.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.layout_fgcontent, currentFragment);
            transaction.commit();
            // Mirrors the test flag into the progress manager singleton.
            StudyProgressManager.getInstance().setIsTest(this.isTest());
            currentFragment.setParamShareable(false);
            currentFragment.setData("", "", "", "", data, true, false, autoPlay);
        }


    }

    /**
     * Loads the courseware paramCourseWareId from the given result data into a child chosen by its
     * type; throws only when the data is null, and passes ids, chapter list and flags to the
     * child.
     */
    public void setData(String paramUserId, String paramClassId, String paramCourseId,
                        String paramCourseWareId, GetCourseResourceInfoResultData paramCoursewareListResultData,
                        List<ChapterModel> paramChapterList, boolean isTest, boolean isSelect, boolean isAutoPlay, boolean isShowShareAndSubmitWorkButton) throws Exception {

        if (paramCoursewareListResultData == null) {
            throw new Exception("data 不能为空");
        }

        // Remembered so the content container is replaced only when a new child was created.
        StudyViewBaseFragment lastFragment = this.currentFragment;

        StudyControl.getInstance().setLogined(true);//模拟登录了

        // A null class id reaches the child as an empty string; the other ids go through
        // unchanged.
        String activeClassId = paramClassId;
        if (activeClassId == null) {
            activeClassId = "";
        }
        this.autoPlay = isAutoPlay;
        this.setIsTest(isTest);//设置是否测试模式

        // Type 2 selects a video player, 3 a multi-view and 1 a PDF viewer or error view; any
        // other type creates nothing and keeps the previous child, which then receives the new
        // data in place.
        CourseWareModel temp = paramCoursewareListResultData.getCourseWareModelById(paramCourseWareId);
        switch (temp.getType()) {
            case 2:

                videoPlayerFragment = new VideoPlayerFragment();
                this.currentFragment = videoPlayerFragment;

                break;
            case 3://双画面或者多画面
                multiViewFragment = new MultiViewFragment();
                this.currentFragment = multiViewFragment;
                break;
            case 1://仅以pdf结尾的资源使用PDF阅读器，其余显示错误页
                // Only the first resource's URL decides. The extension is the text after the last
                // dot, compared case-sensitively, so "notes.pdf" opens the reader while
                // "notes.PDF", a null URL or an empty URL falls to the error view; a URL with no
                // dot is compared whole.
                String realSourceUrl = temp.getResList().get(0).getResUrl();
                if (realSourceUrl != null && !realSourceUrl.equals("")) {
                    String type = realSourceUrl.substring(realSourceUrl.lastIndexOf(".") + 1);
                    if (type.equals("pdf")) {
                        pdfViewerFragment = new PdfViewerFragment();
                        this.currentFragment = pdfViewerFragment;
                        // This break leaves the switch, skipping the error-view fallback.
                        break;
                    }
                }
                errorFragment = new ErrorViewFragment();
                this.currentFragment = errorFragment;
                break;
            default:
                break;
        }


        // Null only when the type matched no case and no child was loaded before.
        if (currentFragment != null) {
            setPlayerBgVisible(displayPlayerBg);
            if (antiFakeFragment == null) {
                antiFakeFragment = new AntiFakeFragment();
                //初始化Fragment对象
                fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = this.fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.fl_antifake_content, antiFakeFragment);
                transaction.commit();

            }

            //在这里设置水印
            currentFragment.setOnCourseWareChangeListener(new CourseWareForwarder(this));
            // Forwarders are attached before the child's setData, and each new child gets its own
            // set.
            currentFragment.setOnCourseWareProgressUpdateListener(new CourseWareProgressForwarder(this));
            currentFragment.setOnHandOutSelectedListener(new HandOutForwarder(this));
            StudyProgressManager.getInstance().setIsTest(this.isTest());
            currentFragment.setParamShareable(isShowShareAndSubmitWorkButton);
            // The normalised class id and the stored autoPlay are passed, not the raw arguments.
            currentFragment.setData(paramUserId, activeClassId, paramCourseId, paramCourseWareId, paramCoursewareListResultData, isTest, isSelect, autoPlay);
            currentFragment.setParamChapterList(paramChapterList);
            // Gives the child a back-reference to this factory.
            currentFragment.setStudyViewFactoryFragment(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When an unmatched type kept the same child, the transaction is begun but never
            // committed, so the container stays as it is.
            if (lastFragment != currentFragment) {
                transaction.replace(R.id.layout_fgcontent, currentFragment);
                transaction.commit();
            }
        }

        // Only a selected load resizes the container here.
        if (isSelect) {
            adjustPlayerHeight();
        }
    }

}
