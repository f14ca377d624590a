/*
 * Lists a course's chapters and their coursewares and lets the user start offline downloads of
 * them. The chapter list comes either from a JSON intent extra or from a network request whose
 * reply arrives in onMessageResult. Either way expandChapters copies saved download states from
 * the local DAOs into the models, hands them to the adapter and expands the groups. Downloads are
 * started through DownloadTaskManager, and the activity listens to OfflineManager between onCreate
 * and onDestroy. Its callbacks look up stored coursewares by vsid and refresh only the adapter
 * rows of this course, while downloadedCount feeds the selected-count label.
 */
package com.hb.wmgct.ui.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.ResourceModel;
import com.hb.vplayer.offline.DownloadListener;
import com.hb.vplayer.offline.OffineExtraModel;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.dao.ChapterDao;
import com.hb.wmgct.sqlite.dao.CourseDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

/**
 * 下载课程
 */

public class DownloadCourseActivity extends BaseFragmentActivity implements View.OnClickListener, DownloadListener {

    private CustomTitleBar titleBar;
    private ExpandableListView chapterListView;
    private RelativeLayout downloadManagerButton;
    private CourseModel course;
    private List<ChapterModel> chapterList;
    private String courseId;
    /**
     * Defaults to 1 when the intent carries no play type, and is passed on to the chapter-list
     * request.
     */
    private int playType = 1;
    DownloadCourseAdapter adapter;
    private TextView selectedCountText;
    /**
     * Accumulates: setCoursewareDownloadType adds each matched stored courseware with a non-zero
     * state, and onCreated adds one per created download task.
     */
    private int downloadedCount = 0;

    /**
     * Does nothing on a null or empty list; the states are merged before setDatas so the adapter
     * receives models that already carry their download state.
     */
    private void expandChapters() {
        if (null != chapterList && chapterList.size() > 0) {
            setCoursewareDownloadType(chapterList);
            adapter.setDatas(chapterList);

            // Expands every chapter group so each courseware row shows without the user tapping
            // the chapter.
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                chapterListView.expandGroup(i);
            }
        }
    }

    /**
     * 处理获取章节列表结果
     */
    private void handleChapterListResult(ResultObject resultObject) {
        // A reply that arrives after the screen started finishing is dropped, so views that are
        // being torn down are not touched.
        if (!isFinishing()) {
            // Only code 200 is parsed into chapters; any other code shows the server's message and
            // leaves the list as it was.
            if (resultObject.getHead().getCode() == 200) {
                GetChapterListResultData data = ResultObject.getData(resultObject, GetChapterListResultData.class);
                chapterList = data.getChapterList();
                expandChapters();
            } else {
                ToastUtil.showToast(DownloadCourseActivity.this, resultObject.getHead().getMessage());
            }
        }
    }

    @Override
    protected void onMessageResult(int what, Object obj) {
        if (obj != null) {
            switch (what) {
                // Only message 2307 is handled, and its object is cast to the ResultObject
                // carrying the chapter list.
                case 2307:
                    handleChapterListResult((ResultObject) obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 全部下载
     */
    public void downloadAll() {
        // Walks every chapter and courseware in the adapter and queues a task only for those whose
        // state is 0; coursewares with an empty resource list are skipped.
        if (null != adapter) {
            List<ChapterModel> chapters = adapter.getDatas();
            for (int i = 0, length = chapters.size(); i < length; i++) {

                ChapterModel chapter = chapters.get(i);
                List<CourseWareModel> coursewares = chapter.getCoursewareList();
                for (int j = 0, len = coursewares.size(); j < len; j++) {

                    CourseWareModel courseware = coursewares.get(j);
                    int state = courseware.getDownloadState();
                    switch (state) {
                        case 0:
                            List<ResourceModel> listResource = courseware.getResList();
                            if (listResource.size() > 0) {
                                // Only the first resource's second URL is downloaded; when the
                                // task is not created, the loading lock is released here because
                                // no onCreated callback will do it.
                                if (!DownloadTaskManager.getInstance().createDownloadTask(listResource.get(0).getResUrl2(), course, chapter,
                                        courseware)) {
                                    unLockLoadData();
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取传入数据
     */
    public void getBundles() {
        // These extra keys must match those used by the caller that starts this screen; the play
        // type falls back to 1.
        course = (CourseModel) getIntent().getSerializableExtra(".PARAM_COURSE_MODEL");
        playType = getIntent().getIntExtra(".PARAM_COURSE_PLAY_TYPE", 1);
        String chaperListString = getIntent().getStringExtra(".PARAM_CHAPTER_LIST");
        // Without this extra chapterList stays null, and initContral then fetches the chapters
        // over the network instead.
        if (null != chaperListString) {
            chapterList = JSON.parseArray(chaperListString, ChapterModel.class);
        }
    }

    /**
     * 初始化控件
     */
    public void initContral() {
        // course must already be set by getBundles; a missing course extra fails here.
        courseId = course.getCourseId();
        titleBar.setCenterText(getString(R.string.title_course_download));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_TEXT);
        titleBar.setRightButtonText(getString(R.string.download_manager));
        titleBar.setOnTitleClickListener(new CourseTitleClickListener(this));
        adapter = new DownloadCourseAdapter(this);
        chapterListView.setAdapter(adapter);
        chapterListView.setOnChildClickListener(new CourseWareClickListener(this));
        downloadManagerButton.setOnClickListener(this);
        // Starts at 0; setCoursewareDownloadType overwrites it once the chapters are merged.
        selectedCountText.setText("0");
        if (null == chapterList) {
            // The screen is locked while the request runs, and the result is delivered through
            // blockNetworkHandler to onMessageResult.
            lockLoadData_Block();
            CourseApi.getCourseChapterList(blockNetworkHandler, courseId, playType);
        } else {
            expandChapters();
        }
    }

    /**
     * 课件列表点击响应
     */
    public void onChildrenClick(int operateState, ChapterModel chapter, CourseWareModel courseware) {
        // State 0 queues the first resource just as downloadAll does for a single row; states 1 to
        // 4 only show a hint pointing to the download manager, and other values do nothing.
        switch (operateState) {
            case 0:
                List<ResourceModel> list = courseware.getResList();
                if (list.size() > 0) {
                    if (!DownloadTaskManager.getInstance().createDownloadTask(list.get(0).getResUrl2(), course, chapter, courseware)) {
                        unLockLoadData();
                    }
                }
                break;
            case 1:
                ToastUtil.showToast(this, "请到下载管理查看下载进程");
                break;
            case 2:
                ToastUtil.showToast(this, "请到下载管理查看下载进程");
                break;
            case 3:
                ToastUtil.showToast(this, "请到下载管理查看下载进程");
                break;
            case 4:
                ToastUtil.showToast(this, "请到下载管理点击播放");
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 下载管理
            case R.id.down_manage_btn:
                // Opens the download manager and finishes this screen, so going back from the
                // manager does not return here.
                Intent intent = new Intent(DownloadCourseActivity.this, DownloadManagerActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_course);
        // Must stay paired with the removal in onDestroy; it is registered before the data is
        // loaded so no callback is missed.
        OfflineManager.getInstance().addOnFileDownListener(this);
        // Order matters: initContral needs the course from getBundles and the views found by
        // setContral.
        getBundles();
        setContral();
        initContral();
    }

    @Override
    public void onCreated(OfflineFileInfo offineFileInfo, String sessionId) {
        // Creation of a task ends the lock taken by a failed or pending download request.
        unLockLoadData();
        String extra = offineFileInfo.getExtra();
        OffineExtraModel extraModel = null;
        // A new task counts as state 1 unless the file is already at 100 percent, in which case it
        // is shown as state 4.
        int downloadState = 1;
        // Any parse or lookup error here returns early, which also skips the tag-based update
        // below.
        try {
            extraModel = JSON.parseObject(extra, OffineExtraModel.class);
            // 刷新已选择的课件的数目
            downloadedCount++;
            selectedCountText.setText("" + downloadedCount);

            // 刷新开始下载的
            if (offineFileInfo.getPercent() == 100) {
                downloadState = 4;
            }
            // A vsid can map to rows of several courses; only rows whose course id equals this
            // screen's courseId update the adapter.
            List<DBDownloadCourseWare> listCourseWare = CoursewareDao.getCoursewareListByVsid(offineFileInfo.getVsid());
            if (listCourseWare != null) {
                DBDownloadCourseWare courseWare = null;
                for (int i = 0, length = listCourseWare.size(); i < length; i++) {
                    courseWare = listCourseWare.get(i);
                    if (null != courseId && courseWare.getCourseId() != null && courseWare.getCourseId().equals(courseId)) {
                        adapter.updateCourseWareState(courseWare.getCourseWareId(), downloadState, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Also updates the row named by the courseware JSON embedded in the extra's tag; any
        // failure, such as a null extraModel, is ignored.
        try {
            String tag = extraModel.getCourseWareTag();
            CourseWareModel courseware = JSON.parseObject(tag, CourseWareModel.class);
            adapter.updateCourseWareState(courseware.getCoursewareId(), downloadState, true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        OfflineManager.getInstance().removeOnFileDownListener(this);
        super.onDestroy();
    }

    @Override
    public void onFailed(OfflineFileInfo offineFileInfo, String sessionId) {
        // Releases the loading lock so the user can try again.
        unLockLoadData();
        ToastUtil.showToast(this, "下载失败", 0);
    }

    @Override
    public void onProgress(OfflineFileInfo offineFileInfo, String sessionId, int percent) {
        String extra = offineFileInfo.getExtra();
        int downloadState;
        try {
            if (offineFileInfo.getPercent() == 100) {
                downloadState = 4;
            } else {
                downloadState = 2;
            }
            List<DBDownloadCourseWare> listCourseWare = CoursewareDao.getCoursewareListByVsid(offineFileInfo.getVsid());
            if (listCourseWare != null && listCourseWare.size() > 0) {
                for (int i = 0, length = listCourseWare.size(); i < length; i++) {
                    DBDownloadCourseWare courseWare = listCourseWare.get(i);
                    if (null != courseId && courseWare.getCourseId() != null && courseWare.getCourseId().equals(courseId)) {
                        adapter.updateCourseWareState(courseWare.getCourseWareId(), downloadState, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(OfflineFileInfo offineFileInfo, String sessionId) {
        String extra = offineFileInfo.getExtra();
        try {
            List<DBDownloadCourseWare> listCourseWare = CoursewareDao.getCoursewareListByVsid(offineFileInfo.getVsid());
            if (listCourseWare != null && listCourseWare.size() > 0) {
                for (int i = 0, length = listCourseWare.size(); i < length; i++) {
                    DBDownloadCourseWare courseWare = listCourseWare.get(i);
                    if (null != courseId && courseWare.getCourseId() != null && courseWare.getCourseId().equals(courseId)) {
                        adapter.updateCourseWareState(courseWare.getCourseWareId(), 4, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    public void setContral() {
        // Must run before initContral, which configures these views.
        titleBar = (CustomTitleBar) findViewById(R.id.ct_course_title);
        chapterListView = (ExpandableListView) findViewById(R.id.lv_list);
        selectedCountText = (TextView) findViewById(R.id.tv_selected_count);
        downloadManagerButton = (RelativeLayout) findViewById(R.id.down_manage_btn);
    }

    /**
     * 设置课件下载状态
     */
    public void setCoursewareDownloadType(List<ChapterModel> list) {
        // When the course itself is not stored, matched coursewares are reset to 0; otherwise each
        // takes its stored state. Chapters not stored, or without stored or model coursewares, are
        // skipped. For example, a chapter with three models and two stored rows in states 4 and 0
        // gives those models 4 and 0, adds one to downloadedCount and leaves the third model
        // unchanged.
        boolean isCourseExist = CourseDao.isCourseExist(courseId);
        String courseWareId = "";
        String chapterId = "";
        for (int i = 0; i < list.size(); i++) {
            ChapterModel chapter = list.get(i);
            chapterId = chapter.getChapterId();
            if (!ChapterDao.isChapterExist(chapterId)) {
                continue;
            }
            List<DBDownloadCourseWare> listCourseWare = CoursewareDao.getCoursewareListByChapterId(chapterId);
            List<CourseWareModel> listChapterCourseWare = chapter.getCoursewareList();
            if (listChapterCourseWare == null || listChapterCourseWare.size() <= 0 || listCourseWare == null || listCourseWare.size() <= 0) {
                continue;
            }
            for (int j = 0; j < listChapterCourseWare.size(); j++) {
                CourseWareModel courseware = listChapterCourseWare.get(j);
                for (DBDownloadCourseWare courseWare : listCourseWare) {
                    courseWareId = courseWare.getCourseWareId();
                    // Matches by courseware id; the stored id is the receiver, so it must not be
                    // null.
                    if (courseWareId.equals(courseware.getCoursewareId())) {
                        if (!isCourseExist) {
                            courseware.setDownloadState(0);
                        } else {
                            if (courseWare.getDownloadState() != 0) {
                                // 已下载课件数目+1
                                downloadedCount++;
                            }
                            courseware.setDownloadState(courseWare.getDownloadState());
                        }
                        // Stops at the first stored row matching this model.
                        break;
                    }
                }
            }
        }
        selectedCountText.setText(String.valueOf(downloadedCount));
    }
}
