/*
 * Polling loop for the title center view: each run calls updateTime and, while that returns true,
 * posts timerRunnable again 500 ms later.
 */
package com.hb.wmgct.ui.paper;

class PaperCoreTitleCenterPoller implements Runnable {

    final PaperCoreTitleCenterView titleCenterView;

    PaperCoreTitleCenterPoller(PaperCoreTitleCenterView titleCenterView){
        this.titleCenterView = titleCenterView;
    }

    @Override
    public void run() {
        // 更新时间并监测是否需要发送下一个任务
        if (titleCenterView.updateTime()) {
            titleCenterView.handler.postDelayed(titleCenterView.timerRunnable, 500L);
        }
    }
}
