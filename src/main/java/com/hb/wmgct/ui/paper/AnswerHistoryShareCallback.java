/*
 * Handles the share dialog's outcome for the history list, showing a toast for cancel, error or
 * success. On success it reports the share to the server through the adapter's shareHandler, using
 * the business type and value from the share content and the share type used. The adapter then
 * answers that reply by re-querying the shared state.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.util.ShareResultCallback;
import com.hb.wmgct.util.ToastUtil;

//分享结果回调函数
class AnswerHistoryShareCallback implements ShareResultCallback {

    final AnswerHistoryAdapter adapter;
    final  GetShareContentResultData data;

     AnswerHistoryShareCallback(AnswerHistoryAdapter adapter,GetShareContentResultData data){
        this.adapter=adapter;
        this.data=data;
    }

    @Override
    public void cancel(final Integer shareType) {
        ToastUtil.showToast(adapter.context, "分享取消");
    }

    @Override
    public void error(final Integer shareType) {
        ToastUtil.showToast(adapter.context, "分享错误");
    }

    @Override
    public void success(final Integer shareType) {
        ToastUtil.showToast(adapter.context, "分享成功");
        BasicDataApi.shareSuccess(adapter.shareHandler,
                data.getBusinessType(), data.getBusinessValue(),
                shareType);
    }

}
