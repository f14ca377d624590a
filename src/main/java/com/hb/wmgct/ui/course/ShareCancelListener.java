/*
 * Shows a "share cancelled" toast on the course screen when a share is cancelled.
 */
package com.hb.wmgct.ui.course;

import com.hb.wmgct.util.ShareCallback;
import com.hb.wmgct.util.ToastUtil;

/**
 * 分享回调侦听器
 * 
 *
 */
class ShareCancelListener implements ShareCallback {

	/**
	 * 课程界面对象
	 */
	private final MyCourseActivity activity;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            课程界面对象
	 */
	public ShareCancelListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
		ToastUtil.showToast(activity, "取消分享");
	}
}
