/*
 * Starts playback of the activity's videoUrl and videoName on its player fragment unless the
 * activity is already finishing. Exceptions from the player are printed and swallowed.
 */
package com.hb.wmgct.ui.player;

class PlayVideoTask implements Runnable{
    final VideoPlayerActivity activity;
    
    PlayVideoTask(VideoPlayerActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Posted work may run after finish was called, so it checks first.
        if(!activity.isFinishing()){
            try {
                activity.playerFragment.playSingleVideo(activity.videoUrl, activity.videoName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
