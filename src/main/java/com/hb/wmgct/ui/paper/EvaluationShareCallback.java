/*
 * Handles the share dialog's outcome on the evaluation report, with a toast for error, cancel or
 * success. On success it reports the share through the activity's networkHandler. It then posts a
 * bare Object on ".SUBMIT_PAPERANSWER_SUCCESS" at once, without waiting for the server's reply.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.util.ShareResultCallback;
import com.hb.wmgct.util.ToastUtil;

import org.android.eventbus.eventbus.EventBus;

class EvaluationShareCallback implements ShareResultCallback {
	final EvaluationReportActivity activity;
	final GetShareContentResultData data;

	EvaluationShareCallback(EvaluationReportActivity activity,
			GetShareContentResultData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void error(final Integer shareType) {
		ToastUtil.showToast(activity, "分享错误");
	}

	@Override
	public void cancel(final Integer shareType) {
		ToastUtil.showToast(activity, "分享取消");
	}

	@Override
	public void success(final Integer shareType) {
		ToastUtil.showToast(activity, "分享成功");
		BasicDataApi.shareSuccess(activity.networkHandler, data.getBusinessType(),
				data.getBusinessValue(), shareType);
		EventBus.getDefault().post(new Object(),
				".SUBMIT_PAPERANSWER_SUCCESS");
	}
}
