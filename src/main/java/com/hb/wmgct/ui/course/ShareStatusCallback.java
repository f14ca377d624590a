/*
 * Reports each share outcome (cancelled, failed or succeeded) with its own toast and then resumes
 * the course page's player, whatever platform was used.
 */
package com.hb.wmgct.ui.course;

import com.hb.wmgct.util.ShareResultCallback;
import com.hb.wmgct.util.ToastUtil;

class ShareStatusCallback implements ShareResultCallback {

    final CourseInfoActivity activity;

    ShareStatusCallback(CourseInfoActivity ac) {
        this.activity = ac;
    }

    @Override
    public void cancel(Integer platform) {
        ToastUtil.showToast(activity, "取消分享");
        activity.resumePlayer();
    }

    @Override
    public void error(Integer platform) {
        ToastUtil.showToast(activity, "分享错误");
        activity.resumePlayer();
    }

    @Override
    public void success(Integer platform) {
        ToastUtil.showToast(activity, "分享成功");
        activity.resumePlayer();
    }

}
