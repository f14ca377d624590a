/*
 * When a share is cancelled, shows a cancel toast and then resumes the course page's player.
 */
package com.hb.wmgct.ui.course;

import com.hb.wmgct.util.ShareCallback;
import com.hb.wmgct.util.ToastUtil;

class ShareCancelCallback implements ShareCallback {

    final CourseInfoActivity activity;

    ShareCancelCallback(CourseInfoActivity ac) {
        this.activity = ac;
    }

    @Override
    public void cancel() {
        ToastUtil.showToast(activity, "取消分享");
        activity.resumePlayer();
    }

}
