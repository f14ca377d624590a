/*
 * Receives player state and progress callbacks for a VideoPlayerFragment and passes them on to its
 * status view, logo image, study progress service and both control views. Each callback returns at
 * once if there is no status view. If the status view is finishing, it calls destroyPlay and does
 * nothing more. When the fragment is of handout type, the progress service and the logo are left
 * alone. The status view is cast to VideoPlayerDefaultStatusView, so another view type fails here
 * with a ClassCastException.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.vplayer.OnHBVideoListener;
import com.hb.vplayer.PlayerStates;
import com.hb.vplayer.VideoPlayer;

/**
 * 视频播放监听类<br>
 * 根据播放状态与进度更新状态视图、学习进度服务及控制视图
 */
class FragmentVideoListener implements OnHBVideoListener
{

    final  VideoPlayerFragment fragment;

    FragmentVideoListener(VideoPlayerFragment fragmentPara)
    {
        this.fragment = fragmentPara;
    }
    /**
     * 返回播放状态<br>
     * @param state 播放状态
     */
    @Override
    public void onStateChanged(VideoPlayer video, PlayerStates state)
    {
        if (fragment.getStatusView() == null)
            return;
        final VideoPlayerDefaultStatusView defaultView = (VideoPlayerDefaultStatusView)fragment.getStatusView();
        // Returning here also skips the control views below, so they receive no further states
        // once finishing starts.
        if (defaultView.isFinishing())
        {
            defaultView.destroyPlay();
            return;
        }
        if (state == PlayerStates.END)//播放完成
        {
            Logger.d("PlayerStates", "PlayerStates.END");
            // On END, a non-handout fragment shows the logo again and stops progress tracking.
            if (!fragment.isHandOutType())
            {
                if(fragment.getImgLogo() != null){
                    fragment.getImgLogo().setVisibility(View.VISIBLE);
                }
                StudyProgressManager.getInstance().stopService();
            }
        }
        else if (state == PlayerStates.PLAY)//播放
        {
        	// PLAY lifts the loading lock that SEEKING or LOADING set, then starts tracking and
        	// hides the logo for non-handout content.
        	defaultView.unLockLoadData();
            Logger.d("PlayerStates", "PlayerStates.PLAY");
            if (!fragment.isHandOutType())
            {
                StudyProgressManager.getInstance().startService();
            }
            if (!fragment.isHandOutType())
            {                
                if(fragment.getImgLogo() != null){
                    fragment.getImgLogo().setVisibility(View.GONE);
                }
            }
            defaultView.hideErrorVew();
            View controlview = fragment.getControlView();
            // The control view gets auto change enabled only when it is a
            // VideoPlayerDefaultControlView.
            if (controlview != null && controlview instanceof VideoPlayerDefaultControlView)
            {
                ((VideoPlayerDefaultControlView)fragment.getControlView()).setAutoChange(true);
            }
        }
        else if (state == PlayerStates.PAUSE)//暂停
        {
            if (!fragment.isHandOutType())
            {
                StudyProgressManager.getInstance().pauseService();
            }
        }
        else if (state == PlayerStates.SEEKING)//SEEK
        {
            // SEEKING and LOADING lock loading only when it is not already locked, so repeated
            // events do not lock it twice; SEEKED or PLAY unlock it.
            if (!defaultView.isLockLoadData())
            {
            	Logger.d("PlayerStates", "PlayerStates.SEEKING");
                defaultView.lockLoadData();
            }
            defaultView.hideErrorVew();
        }
        else if (state == PlayerStates.SEEKED) //SEKED
        {
        	 defaultView.unLockLoadData();
             Logger.d("PlayerStates", "PlayerStates.SEEKED");
        }
        else if (state == PlayerStates.LOADING) //播放加载
        {
            if (!defaultView.isLockLoadData())
            {
                defaultView.lockLoadData();
            }
            Logger.d("PlayerStates", "PlayerStates.LOADING");

            defaultView.hideErrorVew();
        }

        // Both control views get every state, including states not handled above, once the status
        // view steps are done.
        if (this.fragment.defaultControlView != null)
        {
            this.fragment.defaultControlView.onStateChanged((VideoPlayer)fragment.getViewCore(), state);
        }
        if (this.fragment.smallControlView != null)
        {
            this.fragment.smallControlView.onStateChanged((VideoPlayer)fragment.getViewCore(), state);
        }
    }

    /**
     * 播放进度cache <br>
     * @param Progress 缓冲进度
     */
    @Override
    public void onPlayingBufferCache(int Progress)
    {
    	
    }

    /**
     * 播放进度更新 播放时长total,以及当前播放时长current<br>
     * 
     * @param total 播放时长
     * @param current 当前播放时长
     */
    @Override
    public void onPlayProgressUpdate(VideoPlayer video, int total, int current)
    {
        if (fragment.getStatusView() == null)
            return;
        // Current is clamped to total before use, e.g. total 100 and current 103 are recorded and
        // forwarded as 100.
        if (current > total)
        {
            current = total;
        }
        final VideoPlayerDefaultStatusView defaultView = (VideoPlayerDefaultStatusView)fragment.getStatusView();
        if (defaultView.isFinishing())
        {
            defaultView.destroyPlay();
            return;
        }
        if (!fragment.isHandOutType())
        {
            // Non-handout progress is recorded on the status view before the fragment's
            // per-courseware progress hook runs.
            defaultView.recordStudyPlay(current, total, false);
            fragment.onCourseWareProgressUpdateSeparator();
        }
        if (this.fragment.defaultControlView != null)
        {
            this.fragment.defaultControlView.onPlayheadUpdated((VideoPlayer)fragment.getViewCore(), total, current);
        }
        if (this.fragment.smallControlView != null)
        {
            this.fragment.smallControlView.onPlayheadUpdated((VideoPlayer)fragment.getViewCore(), total, current);
        }
        
    }

    @Override
    public boolean onError(VideoPlayer viewCore, int what, int extra)
    {
        return false;
    }
}
