/*
 * Carries one user answer to a single question of an answer paper, identified by the big question
 * index and the sub-question index, along with the submit type and a tag. Equality and hashing use
 * only the answer paper id, so answers to different questions on the same paper compare equal.
 * removeSameQuestions instead matches on the index pair.
 */
package com.hb.wmgct.net.model.paper;

import java.util.List;

/**提交用户答案供功能专用-单个*/
public class SingleQuestionAnswerModel{

	/**匿名用户的id*/
	private String anonymityUserId;
	/**答卷的id*/
	private String answerExamPaperId;
	/**用户选择的作答答案*/
	private List<String> answersResult;
	/**大题题号*/
	private int index;
	/**小题题号*/
	private int subIndex;
	/**交卷方式*/
	private int submitType;
	
	/**题目标记信息*/
	private int tag;
	
	
	
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(null != o && o instanceof SingleQuestionAnswerModel) {
			SingleQuestionAnswerModel model = (SingleQuestionAnswerModel) o;
			String paperID = model.getAnswerExamPaperId();
			// The id of this object is dereferenced, so it must be set before equals is called;
			// the other object's id may be null and then gives false.
			result = getAnswerExamPaperId().equals(paperID);
		}
		return result;
	}
	
	@Override
	public int hashCode() {
		// A null paper id hashes to 0, and the value stays consistent with equals for equal
		// non-null ids.
		return null == answerExamPaperId ? 0 : answerExamPaperId.hashCode();
	}
	
	/**从列表中移除与所给答案同一题（大题题号和小题题号相同）的答案*/
	public static void removeSameQuestions(List<SingleQuestionAnswerModel> list, List<SingleQuestionAnswerModel> answers) {
		// A null answer list leaves the list unchanged; the target list itself must not be null.
		if (answers == null)
			return;
		for (SingleQuestionAnswerModel answer : answers) {
			// Walks backwards so that removing an element does not shift the next element to be
			// checked. For example, list (3,0), (3,1), (5,0) with answer (3,1) becomes (3,0),
			// (5,0). The paper id is ignored in this match.
			for (int i = list.size() - 1; i >= 0; i--) {
				SingleQuestionAnswerModel model = list.get(i);
				if (model.getIndex() == answer.getIndex() && model.getSubIndex() == answer.getSubIndex())
					list.remove(i);
			}
		}
	}
	
	/**获取匿名用户的id*/
	public String getAnonymityUserId() {
		return anonymityUserId;
	}
	
	/**获取答卷的id*/
	public String getAnswerExamPaperId() {
		return answerExamPaperId;
	}
	
	/**获取用户选择的作答答案*/
	public List<String> getAnswersResult() {
		return answersResult;
	}
	
	/**获取大题题号*/
	public int getIndex() {
		return index;
	}
	
	/**获取小题题号*/
	public int getSubIndex() {
		return subIndex;
	}
	
	/**获取交卷方式*/
	public int getSubmitType() {
		return submitType;
	}
	
	/**获取题目标记信息*/
	public int getTag() {
		return tag;
	}
	
	/**设置匿名用户的id*/
	public void setAnonymityUserId(String anonymityUserId) {
		this.anonymityUserId = anonymityUserId;
	}
	
	/**设置答卷的id*/
	public void setAnswerExamPaperId(String answerExamPaperId) {
		this.answerExamPaperId = answerExamPaperId;
	}
	
	/**设置用户选择的作答答案*/
	public void setAnswersResult(List<String> answersResult) {
		this.answersResult = answersResult;
	}
	
	/**设置大题题号*/
	public void setIndex(int index) {
		this.index = index;
	}
	
	/**设置小题题号*/
	public void setSubIndex(int subIndex) {
		this.subIndex = subIndex;
	}
	
	/**设置交卷方式*/
	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}

	/**设置题目标记信息*/
	public void setTag(int tag) {
		this.tag = tag;
	}
	
	
	
}
