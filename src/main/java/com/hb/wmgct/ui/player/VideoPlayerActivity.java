/*
 * Plays one video given by URL and name in the intent, through StudyViewFactoryFragment. onCreate
 * reads the extras and finishes if the URL is missing; otherwise it adds the fragment, registers
 * the listener and checks the network. With no network it finishes; when getNetworkState returns 2
 * and the only-Wi-Fi setting is on it asks through a confirm dialog, whose WifiPlayConfirmListener
 * may call startPlayback; otherwise it plays at once.
 */
package com.hb.wmgct.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hb.studycontrol.ui.StudyViewFactoryFragment;
import com.hb.wmgct.R;
import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.NetworkUtil;
import com.hb.wmgct.util.ToastUtil;

/**
 * 视频播放界面，使用课件管理模块的播放界面StudyViewFactoryFragment实现
 */
public class VideoPlayerActivity extends BaseFragmentActivity {
    private View container;

    /**
     * Package-private so PlayVideoTask can reach the fragment and the video fields.
     */
    StudyViewFactoryFragment playerFragment;

    String videoUrl;

    String videoName;

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        this.container = this.findViewById(R.id.player_container);

        playerFragment = new StudyViewFactoryFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces whatever is in player_container; commit is asynchronous, so the fragment is not
        // attached yet when onCreate continues.
        ft.replace(R.id.player_container, playerFragment, "");
        ft.commit();
    }

    /**
     * 读取intent中的参数
     * 
     * @param intent 意图参数
     * @return true - 读取成功；false - 读取失败
     */
    private boolean readVideoParams(Intent intent) {
        videoUrl = intent.getStringExtra(".PARAM_VIDEO_URL");
        videoName = intent.getStringExtra(".PARAM_VIDEO_NAME");

        // A null or empty URL counts as a failed read and makes onCreate finish.
        if (videoUrl == null || "".equals(videoUrl)) {
            return false;
        }

        // A missing name becomes an empty string, so playSingleVideo never receives null for it.
        if (videoName == null) {
            videoName = "";
        }
        
        return true;
    }
    
    final void startPlayback(){
        // Posted rather than called directly, so playback is not started inside onCreate, before
        // the fragment committed in initPlayer is attached. Called from onCreate and from
        // WifiPlayConfirmListener.
        container.post(new PlayVideoTask(this));
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        playerFragment.setOnStudyPlayerChangeListener(new StudyPlayerChangeListener(this));
    }

    @Override
    protected void onMessageResult(int startId, Object o) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        // Player setup happens only when the intent holds a URL.
        if (!readVideoParams(getIntent())) {
            ToastUtil.showToast(this, "无视频源");
            finish();
        } else {
            initPlayer();
            bindListeners();

            // The fragment is already added when these checks run, so a failed check finishes an
            // activity whose player exists.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showToast(this, getString(R.string.errormsg_net_disable));
                this.finish();
            } else if (NetworkUtil.getNetworkState(this) == 2
                    && ConfigModel.getInstance().isOnlyWifiPlay()) {
                View content = LayoutInflater.from(this).inflate(R.layout.dialog_progress_download, null);
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar)content.findViewById(R.id.pb_datause);
                TextView tv_flowused = (TextView)content.findViewById(R.id.tv_flowused);
                
                // Playback waits for the dialog; WifiPlayConfirmListener starts it or finishes the
                // activity.
                DialogHelper.showConfirmDialog(this, "", "您当前正在使用移动网络\n继续播放将消耗流量", getString(R.string.cancel), getString(R.string.confirm), new WifiPlayConfirmListener(this)); 
            } else {
                startPlayback();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (playerFragment != null) {
            // Keys go to the fragment first; its result is ignored and the base class still
            // handles every key.
            playerFragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
