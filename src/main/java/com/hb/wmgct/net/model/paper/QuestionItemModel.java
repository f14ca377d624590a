/*
 * Pairs one big question id with its questions for the upload that getAllQuestionAnswer builds;
 * getQuestions creates an empty list when none is set, so it never returns null.
 */
package com.hb.wmgct.net.model.paper;

import java.util.ArrayList;
import java.util.List;

public class QuestionItemModel {
	
	private String bigQuestionId;
	private List<QuestionModel> questions;
	
	public String getBigQuestionId()
	{
		return bigQuestionId;
	}
	public List<QuestionModel> getQuestions()
	{
		if(questions == null)
		{
			questions = new ArrayList<QuestionModel>();
		}
		return questions;
	}
	public void setBigQuestionId(String bigQuestionId)
	{
		this.bigQuestionId = bigQuestionId;
	}
	public void setQuestions(List<QuestionModel> questions)
	{
		this.questions = questions;
	}
	
	
}
