/*
 * Applies server replies to the B-type single-choice view's markSwitch and currentQuestion. For
 * either reply, a head code of 200 copies the returned flag into both, keeping the switch and the
 * model equal. Any other code changes neither and shows the head's message as a toast.
 */
package com.hb.wmgct.ui.paper;

import android.os.Message;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.SubmitQuestionMarkResultData;
import com.hb.wmgct.net.model.question.wrong.SubmitQuestionMasterResultData;
import com.hb.wmgct.util.ToastUtil;

/**
 * 单选题B型处理器
 * 
 */
class QuestionSingleChoiceViewBHandler extends NetworkResponseHandler {

	final QuestionSingleChoiceView_B view;

	QuestionSingleChoiceViewBHandler(QuestionSingleChoiceView_B view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// 标记试题的结果
		case 776:
			// msg.obj must be a ResultObject for both handled message codes, or the cast throws.
			final ResultObject markResultObject = (ResultObject) msg.obj;
			if (markResultObject.getHead().getCode() == 200) {
				final SubmitQuestionMarkResultData data = ResultObject.getData(
						markResultObject, SubmitQuestionMarkResultData.class);
				this.view.markSwitch.setChecked(data.isMarked());
				this.view.currentQuestion.setMarked(data.isMarked());
			} else {
				ToastUtil.showToast(view.context, markResultObject.getHead()
						.getMessage());
			}

			break;
		// 掌握试题的结果
		case 787:
			final ResultObject masterResultObject = (ResultObject) msg.obj;
			if (masterResultObject.getHead().getCode() == 200) {
				final SubmitQuestionMasterResultData data = ResultObject
						.getData(masterResultObject,
								SubmitQuestionMasterResultData.class);
				// markSwitch also shows the mastered flag here, so it reflects whichever reply
				// arrived last.
				this.view.markSwitch.setChecked(data.isMastered());
				this.view.currentQuestion.setMastered(data.isMastered());
			} else {
				ToastUtil.showToast(view.context, masterResultObject.getHead()
						.getMessage());
			}

			break;
		}
	}

}
