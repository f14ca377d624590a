/*
 * Dispatches network replies for AnswerHistoryAdapter by message code: 1300 goes to share status
 * handling, 521 opens the share dialog and 522 confirms a recorded share. Null results and any
 * other code are ignored.
 */
package com.hb.wmgct.ui.paper;

import android.os.Message;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.model.ResultObject;

class AnswerHistoryHandler extends NetworkResponseHandler{

    final AnswerHistoryAdapter adapter;

     AnswerHistoryHandler(AnswerHistoryAdapter adapter) {
        this.adapter = adapter;
    }



    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultObject result = (ResultObject) msg.obj;
        if (result != null) {
            switch (msg.what) {
                case 1300:
                    adapter.handleShareStatus(result);
                    break;

                case 521:
                    adapter.handleShareContent(result);

                    break;

                case 522:
                    adapter.onShareRecorded(result);
                    break;

            }
        }
    }

}
