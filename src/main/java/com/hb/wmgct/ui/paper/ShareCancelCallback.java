/*
 * Shows a toast when the user cancels before sharing; the adapter registers it as the share
 * dialog's before-share listener.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.util.ShareCallback;
import com.hb.wmgct.util.ToastUtil;

//分享取消回调函数
class ShareCancelCallback implements ShareCallback {

    final  AnswerHistoryAdapter adapter;
     ShareCancelCallback(AnswerHistoryAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void cancel() {
        ToastUtil.showToast(adapter.context, "分享前取消了！！！");
    }

}
