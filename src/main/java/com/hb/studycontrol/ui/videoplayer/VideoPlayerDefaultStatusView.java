/*
 * Stacks three centred overlays over the player: a loading view, a seeking view and an error text.
 * It also carries the study-progress calls that FragmentVideoListener makes. lockLoadData takes
 * the loading lock and unLockLoadData releases it and hides the seeking view; excetpitonStatus
 * releases the lock and shows the error. isFinishing and destroyPlay let callers stop the study
 * progress service once the hosting activity is gone, and recordStudyPlay sends position and
 * length to StudyProgressManager with ids read from the fragment.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.StudyStatus;
import com.hb.studycontrol.ui.StudyStatusBaseView;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.widget.LoadDataProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放的状态层：加载中、跳转中和出错提示，并记录学习进度
 */
public class VideoPlayerDefaultStatusView extends StudyStatusBaseView
{
    /**
     * A null fragment makes isFinishing false and destroyPlay do nothing, but recordStudyPlay
     * needs it non-null.
     */
    StudyViewBaseFragment fragment;
    /**
     * 播放状态监听，由StatusPlayerEventListener通知
     */
    final List<VideoPlayerListener> listeners = new ArrayList<VideoPlayerListener>();
    /**
     * 加载提示，开始时显示，播放后隐藏
     */
    LoadDataProgressView loadingLayout;
    /**
     * 跳转提示
     */
    LoadDataProgressView seekingLayout;
    private TextView errorView;
    private StudyViewBaseFragment dependView;
    /**
     * Defaults to NODATA on first read, and again after setStudyStatus(null).
     */
    private StudyStatus studyStatus;

    public VideoPlayerDefaultStatusView(Context context, VideoPlayerFragment fragment)
    {
        super(context);
        this.fragment = fragment;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        loadingLayout = new LoadDataProgressView(context);
        addView(loadingLayout, params);

        seekingLayout = new LoadDataProgressView(context);
        // The text is passed in through lockLoadData and the lock is released at once, so the view
        // starts unlocked.
        seekingLayout.lockLoadData("正在跳转...");
        seekingLayout.unLockLoadData();
        addView(seekingLayout, params);

        errorView = new TextView(context);
        errorView.setTextColor(Color.WHITE);
        errorView.setText("视频加载失败，请稍后重试");
        // Hidden until excetpitonStatus shows it; hideErrorVew hides it again.
        errorView.setVisibility(View.GONE);
        addView(errorView, params);
    }

    /**
     * 界面所在的Activity已不存在或正在关闭
     */
    public boolean isFinishing()
    {
        if (fragment != null)
        {
            Activity activity = fragment.getActivity();
            // A detached fragment has no activity, which also counts as finishing.
            return activity == null || activity.isFinishing();
        }
        return false;
    }

    public void destroyPlay()
    {
        if (fragment != null)
        {
            // Only the progress service is stopped; the player itself is not touched here.
            StudyProgressManager.getInstance().stopService();
        }
    }

    /**
     * 记录学习进度(秒)
     */
    public void recordStudyPlay(int currentPlayPos, int totalLength, boolean isFinish)
    {
        String platformCourseId = fragment.getParamCoursewareListResultData().getCourseId();
        // A null course id is sent as an empty string instead.
        if (platformCourseId == null)
        {
            platformCourseId = "";
        }
        StudyProgressManager.getInstance().recordStudyPlay(fragment.getParamUserId(), fragment.getParamClassId(),
                fragment.getParamCourseId(), fragment.getParamCourseWareId(), platformCourseId, currentPlayPos, totalLength, isFinish);
    }

    public boolean isLockLoadData()
    {
        // Reflects only the loading view's lock, not the seeking view's.
        return loadingLayout.isLockLoadData();
    }

    public void lockLoadData()
    {
        loadingLayout.lockLoadData();
    }

    public void unLockLoadData()
    {
        loadingLayout.unLockLoadData();
        // The seeking view is hidden through its visibility, not by unlocking it.
        seekingLayout.setVisibility(View.GONE);
    }

    public void hideErrorVew()
    {
        errorView.setVisibility(View.GONE);
    }

    /**
     * 获取数据或播放出错：隐藏加载提示，显示出错提示
     */
    public void excetpitonStatus()
    {
        // The loading lock is released before the error text is shown.
        unLockLoadData();
        errorView.setVisibility(View.VISIBLE);
    }

    public View getLoadView()
    {
        return loadingLayout;
    }

    public void removeAllOnPlayerStateChangeListener()
    {
        // Empties the listener list that StatusPlayerEventListener notifies.
        listeners.clear();
    }

    @Override
    public StudyStatus getStudyStatus()
    {
        if (studyStatus == null)
        {
            studyStatus = StudyStatus.NODATA;
        }
        return studyStatus;
    }

    @Override
    public void setStudyStatus(StudyStatus status)
    {
        this.studyStatus = status;
    }

    @Override
    public void setDependView(StudyViewBaseFragment fragment)
    {
        this.dependView = fragment;
    }
}
