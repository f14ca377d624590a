/*
 * Callback that receives the list of answered question models after an answer changes.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.List;

/**
 * 应答变化侦听器
 */
public interface AnswerChangeListener {
	void onChangeAnswer(List<QuestionModel> answerQuestions);
}
