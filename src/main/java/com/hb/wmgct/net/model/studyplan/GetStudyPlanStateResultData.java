/*
 * Serializable study plan state with the same four scalar fields as the full plan response but no
 * stage list, so getStageIndex simply returns the stored value. getSelfTestDate turns null into an
 * empty string, and setTodayDate converts year/month/day markers into hyphens.
 */
package com.hb.wmgct.net.model.studyplan;

import java.io.Serializable;

public class GetStudyPlanStateResultData implements Serializable{
	
	private int stageIndex;//当前学习阶段
	private String selfTestDate;//限免自测到期日期
	private int distanceExamStartDays;//距离考试开考天数
	private String todayDate;//今天日期

	
	public int getDistanceExamStartDays() {
		return distanceExamStartDays;
	}
	

	public String getSelfTestDate() {
		if (selfTestDate == null)
		{
			selfTestDate = "";
		}
		return selfTestDate;
	}

	
	public int getStageIndex() {
		return stageIndex; 
	}

	public String getTodayDate() {
		return todayDate;
	}

	public void setDistanceExamStartDays(int distanceExamStartDays) {
		this.distanceExamStartDays = distanceExamStartDays;
	}

	public void setSelfTestDate(String selfTestDate) {
		this.selfTestDate = selfTestDate;
	}
	

	public void setStageIndex(int stageIndex) {
		this.stageIndex = stageIndex;
	}
	
	/**
	 * Same conversion as the full plan response, e.g. 2020年5月1日 becomes 2020-5-1; null passes
	 * through.
	 */
	public void setTodayDate(String todayDate) {

		if(todayDate != null)
			todayDate = todayDate.replace("年", "-").replace("月", "-").replace("日", "");
		this.todayDate = todayDate;
	}

	

}
