/*
 * Fragment that plays a PDF courseware or handout inside the study player. onCreateView builds the
 * layers in initControl: an HBPdfView as view core with a PdfPlayerHandler, plus touch, status,
 * control and optional help views. setData stores the course parameters and may ask
 * StudyProgressManager to initialise play. When an EventPlayInitFinish arrives, onInitFinish
 * resolves the courseware id and downloads its first resource through DownloadManager; handouts
 * are downloaded through playHandOut instead. startStudy loads pdfPath into the view and reports
 * PLAYING to the handler, pauseStudy and stopStudy report PAUSE and END, and zoom clicks or Back
 * swap between the small and large control views, posting a size-changed event.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.net.download.manager.DownloadManager;
import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.R;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.net.model.Event.EventPdfReaderSizeChanged;
import com.hb.studycontrol.net.model.Event.EventPlayInitFinish;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.net.model.course.ResourceModel;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.StudyStatus;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class PdfViewerFragment extends StudyViewBaseFragment {
    /**
     * Cleared by the first successful init event handled outside task mode.
     */
    private boolean firstInit = true;
    PdfReaderSmallControlView smallControlView;
    PdfReaderControlView defaultControlView;
    /**
     * Set only by a successful startStudy; onPause and onResume use it to pause and restart study.
     */
    private boolean studyRunning = false;
    String pdfPath = "";
    private String currentUrl = "";
    PdfPlayerHandler handler = null;
    private KeyDownListener keyDownListener;
    /**
     * In handout mode, initControl skips the help view and uses a white background, and the status
     * view skips progress recording.
     */
    private Boolean handOutType = false;

    private int lastPageNo = -1;
    private int pendingPageNo = -1;


    /**
     * Compared with 2 before downloading: playCourseWare and playHandOut skip the download only
     * when the url is unchanged and the state is 2. The start value of 3 forces the first
     * download.
     */
    int downloadState = 3;

    // 播放课件
    private void playCourseWare(String courseWareId, int currentPosition) {

        CourseWareModel model = paramCoursewareListResultData.getCourseWareModelById(courseWareId);

        // Type 1 is handled here. Other types go to the change listener when one is set; without a
        // listener, they also fall into the download branch.
        if (model.getType() != 1 && courseWareChangeListener != null) {
            courseWareChangeListener.onStudyPlayerChange(model, this);
        } else {

            // The model is looked up again by paramCourseWareId rather than the courseWareId
            // argument; onInitFinish passes that same id. Only the first resource is read, so the
            // list must not be empty.
            model = paramCoursewareListResultData.getCourseWareModelById(paramCourseWareId);

            String url = model.getResList().get(0).getResUrl();
            String md5 = model.getResList().get(0).getMd5Url();

            String dirPath = StudyControl.getFileCacheDir();
            // The file name is the text after the last slash, so a url ending in /docs/a.pdf gives
            // a.pdf.
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            // Downloads again when the url changed or the earlier download is not in state 2, so
            // the same finished url is not fetched twice. Results go to
            // CourseWareDownloadCallback, which holds this fragment.
            if (null == currentUrl || (!currentUrl.equals(url)) || downloadState != 2) {
                currentUrl = url;
                DownloadManager.downFileByMd5(fileName, dirPath, url, "", new CourseWareDownloadCallback(this));
            }

        }
    }


    @Subcriber(tag = ".Event_PlayInit_Finished")
    private void onInitFinish(EventPlayInitFinish event) {
        if (event != null) {
            if (event.getIsSuccess()) {
                if (imgLogo != null){
                    imgLogo.setVisibility(View.GONE);
                }
                // Only a progress of exactly 100 is copied into the fragment.
                double progress = event.getProgress();
                if (progress == 100f) {
                    setCurrentCourseWareProgress(progress);
                }
                int playPosition = ((int) event.getLastPosition());

                GetCourseResourceInfoResultData resultData = getParamCoursewareListResultData();
                if (resultData != null) {
                    int nextIndex = resultData.getCourseWareModelIndex(getParamCourseWareId());
                    // Both branches set paramCourseWareId the same way, from the play-list entry
                    // at the current id's index. The first init outside task mode only clears
                    // firstInit; later events, or task mode, also reset playPosition to 0 for
                    // completed courseware.
                    if (firstInit && !paramDataFlag) {
                        paramCourseWareId = resultData.getCoursewarePlayList().get(nextIndex).getCoursewareId();
                        firstInit = false;
                    } else {
                        if (progress == 100f)
                            playPosition = 0;
                        paramCourseWareId = resultData.getCoursewarePlayList().get(nextIndex).getCoursewareId();
                    }

                    playCourseWare(paramCourseWareId, playPosition);
                }

            } else {
                // A failed init is reported to the handler as an error.
                handler.noticeError();
            }

        }
    }


    @Override
    protected void findControl(View contentView) {
        super.findControl(contentView);

    }

    /**
     * @param <T>   泛型类型
     * @param view  根View
     * @param resId 需要获取的控件ID
     * @return 控件
     * @Title: findView
     * @Description: 快速获取指定id的View
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View view, int resId) {
        View v = view.findViewById(resId);
        return (T) v;
    }

    @Override
    public int getCurPosition() {
        // Returns a 1-based page number, or 0 without a view core; callers of seek pass
        // getCurPosition() - 1 to get back the 0-based page.
        if (viewCore == null) {
            return 0;
        }
        return ((HBPdfView) viewCore).getCurrentPageNo()+1;
    }

    public PdfPlayerHandler getHandler() {
        return handler;
    }

    @Override
    public int getLength() {
        // Without a view core the count is 0, which DefaultBottomSideView shows as 0%.
        if (viewCore == null) {
            return 0;
        }
        return ((HBPdfView) viewCore).getPageCount();
    }

    public void initControl() {
        // Order matters: the handler and touch view must exist before the status view is built,
        // because its initControl registers listeners on both.
        HBPdfView viewCore = new HBPdfView(getActivity());

        setViewCore(viewCore);
        handler = new PdfPlayerHandler(viewCore);

        //触摸控制层
        setTouchView(new PdfReaderDefaultTouchView(getActivity(), this));

        //状态提示层
        setStatusView(new PdfReaderDefaultStatusView(getActivity(), this));

        //普通控制层
        if (screenChangeEnable) {
            // Both control views are always created. With screen change enabled the small one is
            // shown first, otherwise the large one.
            defaultControlView = new PdfReaderControlView(getActivity(), this);
            smallControlView = new PdfReaderSmallControlView(getActivity(), this);
            setControlView(smallControlView);
        } else {
            smallControlView = new PdfReaderSmallControlView(getActivity(), this);
            defaultControlView = new PdfReaderControlView(getActivity(), this);
            setControlView(defaultControlView);
        }


        //讲义播放控制层
        if (!handOutType) {
            setHelpView(new PdfReaderDefaultHelpView(getActivity()));
        } else {
            // Handouts get a white background instead of a help view.
            this.setBackgroundColor(getResources().getColor(R.color.white));
        }
        ((PdfReaderDefaultStatusView) getStatusView()).setOnPlayerStateChangeListener(new PlayerStateChangeHandler(this));
        ((PdfReaderDefaultTouchView) getTouchView()).setOnPageSizeAndTapChangeListener(new PageSizeAndTapChangeHandler(this));
    }

    @Override
    public void initStudyPlay(String paramCourseWareId, String platformCourseId, int courseWareType, String url) {
        setParamCourseWareId(paramCourseWareId);

        CourseWareModel model = paramCoursewareListResultData.getCourseWareModelById(paramCourseWareId);

        // Non-PDF types go to onStudyPlayerChange when a listener is set. Type 1, or any type
        // without a listener, announces onCourseWareChange and asks StudyProgressManager to
        // initialise progress with the model's multimedia id.
        if (courseWareType != 1 && courseWareChangeListener != null) {
            courseWareChangeListener.onStudyPlayerChange(model, this);
        } else {

            if (courseWareChangeListener != null) {
                courseWareChangeListener.onCourseWareChange(model, this);
            }
            StudyProgressManager.getInstance().initStudyPlay(this.paramUserId, this.paramClassId, this.paramCourseId, paramCourseWareId, platformCourseId, courseWareType,
                    url, model.getMultimediaId(), paramCoursewareListResultData.getOriginalAbilityId());
        }
    }

    public Boolean isHandOutType() {
        return handOutType;
    }

    @Override
    public boolean isPlaying() {
        // Playing means only that the activity is not finishing; getActivity must be non-null
        // here.
        return !getActivity().isFinishing();
    }

    /**
     * The zoom button in control 2 switches to the large defaultControlView (size flag 1). In
     * control 1 it switches back to the small view (flag 0).
     */
    public void onClick(View v, int controlId) {
        int viewId = v.getId();
        if (controlId == 2 && viewId == R.id.btn_player_zoomin) {
            setControlView(defaultControlView);
            EventPdfReaderSizeChanged psc = new EventPdfReaderSizeChanged();
            psc.setSizeFlag(1);
            EventBus.getDefault().post(psc, ".Event_PdfReader_SizeChanged");
        } else if (controlId == 1 && viewId == R.id.btn_player_zoomin) {
            setControlView(smallControlView);
            EventPdfReaderSizeChanged psc = new EventPdfReaderSizeChanged();
            psc.setSizeFlag(0);
            // The same flag-0 event is posted by onKeyDown when Back leaves the large view.
            EventBus.getDefault().post(psc, ".Event_PdfReader_SizeChanged");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // initControl runs after the base view exists; registering on the bus then lets
        // onInitFinish receive init events.
        initControl();
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroy() {
        // Releases the PDF view, clears the brightness override, stops the progress service and
        // unregisters from the bus before the base teardown.
        if (viewCore != null) {
            ((HBPdfView) viewCore).onDestroy();
        }
        BrightnessUtil.clearBrightness(getActivity());
        StudyProgressManager.getInstance().stopService();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && getActivity() != null) {
            // Back acts only while the large control view is shown: it returns to the small view
            // and consumes the key. Repeated events, other keys and the small view return false.
            if (defaultControlView != null && defaultControlView == getControlView()) {
                setControlView(smallControlView);
                EventPdfReaderSizeChanged psc = new EventPdfReaderSizeChanged();
                psc.setSizeFlag(0);
                EventBus.getDefault().post(psc, ".Event_PdfReader_SizeChanged");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        // Pauses only if study was started, so a fragment that never loaded reports no PAUSE.
        if (studyRunning) {
            pauseStudy();
        }
        super.onPause();
    }

    @Override
    public void onPlayUrlEmptyEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current screen brightness on each resume, then locks orientation to sensor
        // portrait unless the activity is gone or finishing.
        BrightnessUtil.setBrightness(getActivity(), BrightnessUtil.getScreenBrightness(getActivity()));
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing())
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Restarts study, which reloads the PDF only if the path changed and reports PLAYING
        // again.
        if (studyRunning) {
            startStudy();
        }

    }

    @Override
    public void onSelectedFragment(boolean isSelected) {
        super.onSelectedFragment(isSelected);
        if (isSelected) {
            // On reselection, seeks to the current 0-based page, so the view returns to the page
            // it already shows.
            if (viewCore != null)
                seek(getCurPosition() - 1);
        }
    }

    @Override
    public void onStart() {
        // viewCore is set by initControl from onCreateView, which the fragment lifecycle runs
        // before onStart.
        super.onStart();
        ((HBPdfView) viewCore).onStart();
    }

    @Override
    public void pauseStudy() {
        if (handler != null) {
            // Only reports PAUSE; StatusViewPlayerListener then pauses the progress service unless
            // progress is 100.
            handler.noticeStateChanged(StudyStatus.PAUSE, 0);
        }
    }


    public void playHandOut(String url) {

        String dirPath = StudyControl.getFileCacheDir();
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        // Same reuse rule as playCourseWare; in addition, moving to a new url while the old state
        // is 2 first calls DownloadManager.pauseDownLoad.
        if (null == currentUrl || (!currentUrl.equals(url)) || downloadState != 2) {
            if (null != currentUrl && (!currentUrl.equals(url)) && downloadState == 2) {
                DownloadManager.pauseDownLoad();
            }
            currentUrl = url;
            DownloadManager.downFileByMd5(fileName, dirPath, url, "", new HandOutDownloadCallback(this));
        }
    }

    @Override
    public boolean seek(int msec) {
        if (viewCore == null)
            return false;
        ((HBPdfView) viewCore).moveToPage(msec);
        return true;
    }

    @Override
    public void setData(String userId, String classId, String courseId, String rightId, GetCourseResourceInfoResultData wareData, boolean test, boolean isScreenChange, boolean isTask) {
        this.paramUserId = userId;
        this.paramClassId = classId;
        this.paramCourseId = courseId;
        this.paramCourseWareId = rightId;
        this.paramCoursewareListResultData = wareData;
        this.test = test;

        this.screenChangeEnable = isScreenChange;

        paramDataFlag = isTask;
        // A null platform course id becomes an empty string. Study play is initialised only when
        // the courseware exists and its first resource has a non-null url.
        if (paramCoursewareListResultData != null) {
            mPlatformCourseId = (paramCoursewareListResultData.getCourseId() == null ? "" : paramCoursewareListResultData.getCourseId());
            CourseWareModel courseWareModel = wareData.getCourseWareModelById(rightId);
            if (courseWareModel != null) {
                if (courseWareModel.getResList().size() != 0) {
                    String url = courseWareModel.getResList().get(0).getResUrl();
                    if (url != null)
                        initStudyPlay(rightId, mPlatformCourseId, courseWareModel.getType(), url);
                }
            }

        }


    }

    public void setHandOutType(Boolean handOutType) {
        this.handOutType = handOutType;
    }


    public void setHandler(PdfPlayerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setLogo(int id, String text) {
        this.logoResId = id;
        this.logoText = text;
    }

    public void setOnKeyDownListener(KeyDownListener listener) {
        if (listener != null) {
            this.keyDownListener = listener;
        }
    }

    @Override
    public void startStudy() {
        // The PDF is reloaded only when pdfPath differs from the loaded path. A load failure
        // reports an error instead of moving the state to PLAYING.
        if (viewCore != null) {
            try {
                Uri uri = ((HBPdfView) viewCore).getPdfUri();
                if (uri == null || !uri.getPath().equals(pdfPath)) {
                    ((HBPdfView) viewCore).setPdfUri(Uri.parse(pdfPath));
                }
            } catch (Exception e) {
                // Any exception, including one from getPdfUri, returns early with studyRunning
                // unchanged.
                e.printStackTrace();
                handler.noticeError();
                return;
            }


            handler.noticeStateChanged(StudyStatus.PLAYING, 0);
            studyRunning = true;
        }
    }

    @Override
    public void stopStudy() {
        ((HBPdfView) viewCore).onStop();
        handler.noticeStateChanged(StudyStatus.END, 0);
    }

}
