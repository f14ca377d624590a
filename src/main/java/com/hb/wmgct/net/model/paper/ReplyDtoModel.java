/*
 * Bundles one mock exam answer paper id with the list of per-question answer items sent for it.
 * The getter creates and stores an empty list when none is set, so callers can append items
 * directly.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**用户答题信息*/
public class ReplyDtoModel implements Serializable {

	/**模拟考试id*/
	private String answerExamPaperId;
	/**用户答案信息*/
	private List<QuestionItemModel> questionItems;
	
	/**获取模拟考试id*/
	public String getAnswerExamPaperId() {
		return answerExamPaperId;
	}
	/**获取用户答案信息*/
	public List<QuestionItemModel> getQuestionItems() {
		if(null == questionItems) {
			questionItems = new ArrayList<QuestionItemModel>();
		}
		return questionItems;
	}
	
	/**设置模拟考试id*/
	public void setAnswerExamPaperId(String answerExamPaperId) {
		this.answerExamPaperId = answerExamPaperId;
	}
	/**设置用户答案信息*/
	public void setQuestionItems(List<QuestionItemModel> questionItems) {
		this.questionItems = questionItems;
	}
	
	
}
