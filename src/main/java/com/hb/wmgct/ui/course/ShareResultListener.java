/*
 * Reports the outcome of a share to the user with a toast for cancel, error or success. Only on
 * success does it report back through BasicDataApi.
 */
package com.hb.wmgct.ui.course;

import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.util.ShareResultCallback;
import com.hb.wmgct.util.ToastUtil;

/**
 * 提交结果分享回调侦听器
 * 
 *
 */
class ShareResultListener implements ShareResultCallback {

	/**
	 * 课程界面对象
	 */
	private final MyCourseActivity activity;

	/**
	 * 获取分享信息响应对象
	 */
	private final GetShareContentResultData data;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            课程界面对象
	 */
	public ShareResultListener(MyCourseActivity activity, GetShareContentResultData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void cancel(Integer shareType) {
		ToastUtil.showToast(activity, "取消分享");
	}

	@Override
	public void error(Integer shareType) {
		ToastUtil.showToast(activity, "分享错误");
	}

	@Override
	public void success(Integer shareType) {
		ToastUtil.showToast(activity, "分享成功");

		// The report uses the business type and value from the share-content response given at
		// construction, plus the share type passed in.
		BasicDataApi.shareSuccess(activity.networkHandler, data.getBusinessType(), data.getBusinessValue(), shareType);
	}
}
