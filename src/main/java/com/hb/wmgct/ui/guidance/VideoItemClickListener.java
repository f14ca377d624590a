/*
 * When a banner item is tapped, opens VideoPlayerActivity and passes the matching video's URL in
 * the ".PARAM_VIDEO_URL" extra.
 */
package com.hb.wmgct.ui.guidance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.ui.player.VideoPlayerActivity;

// 导向视频条目点击监听器
class VideoItemClickListener implements AdapterView.OnItemClickListener {
    private final GuidanceActivity activity;

    VideoItemClickListener(GuidanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        // If there is no list or it is empty, nothing is started.
        if (activity.videoList != null) {
            int count = activity.videoList.size();
            
            if(count > 0) {
                // The modulo wraps positions past the list end, e.g. position 7 with 3 videos
                // picks index 1.
                intent.putExtra(".PARAM_VIDEO_URL", activity.videoList.get(position % count).getVideoUrl());
                activity.startActivity(intent);
            }
        }
    }
}
