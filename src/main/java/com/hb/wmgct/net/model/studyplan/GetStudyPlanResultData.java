/*
 * Serializable study plan response holding a stored stage index, a self-test expiry date, days
 * until the exam, today's date and a list of StudyPlanStageModel stages. When the stage list has
 * entries, the reported stage index comes from whichever stage is flagged current, not from the
 * stored field. The list and self-test date getters replace null with empty values, and the
 * today's date setter turns year/month/day markers into hyphens.
 */
package com.hb.wmgct.net.model.studyplan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetStudyPlanResultData implements Serializable{
	
	private int stageIndex;//当前学习阶段
	private String selfTestDate;//限免自测到期日期
	private int distanceExamStartDays;//距离考试开考天数
	private String todayDate;//今天日期
	private List<StudyPlanStageModel> stageList;//阶段列表

	
	/**
	 * Maps the current-stage flag onto one step scale, whatever the list shape; counts other than
	 * 5, 4 or 2 fall through and return 0.
	 */
	public int getCurrentStageIndex()//当前学习阶段
	{
		int stepIndex = 0;
		
		// With no stages to inspect, the stored index is the only source.
		if (stageList == null || stageList.size() == 0)
			stepIndex = stageIndex;

		else
		{
			List<StudyPlanStageModel> p = getStageList();
			int count = p.size();
			
			//5个节点模型
			if (count == 5)
			{
				// Five stages map directly, e.g. current flag on the third stage gives 2; no
				// flagged stage leaves 0.
				for (int i = 0; i < count; i++)
				{
					if (stageList.get(i).isCurrentStage())
					{
						stepIndex = i;
						break;
					}
				}
			}
			//正常4个节点模型
			else if (count == 4)
			{
				// Four stages are shifted up by one, e.g. the flag on the second stage gives 2, so
				// they line up with the five-stage numbering; no flag still gives 0.
				for (int i = 0; i < count; i++)
				{
					if (stageList.get(i).isCurrentStage())
					{
						stepIndex = i + 1;
						break;
					}
				}
			}
			//特殊2个节点模型
			else if (count == 2)
			{
				// Two stages only yield 1 or 4: the first stage maps to step 1, and anything else,
				// including no flag at all, maps to 4.
				if (stageList.get(0).isCurrentStage())
					stepIndex = 1;
				else
					stepIndex = 4;
			}
		}

		return stepIndex;
	}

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

	
	/**
	 * Returns the same value as getCurrentStageIndex; the stored field wins only when the list is
	 * null or empty.
	 */
	public int getStageIndex() {
		if (stageList == null || stageList.size() == 0)
		{
			return stageIndex;
		}
		else
		{
			return getCurrentStageIndex(); 
		}
	}

	/**
	 * Lazily creates and keeps an empty list, so callers never get null and later additions stick
	 * to this object.
	 */
	public List<StudyPlanStageModel> getStageList() {
		if (stageList == null)
		{
			stageList = new ArrayList<StudyPlanStageModel>();
		}
		return stageList;
	}

	/**
	 * Out-of-range indexes, including any index on an empty list, return null instead of throwing.
	 */
	public StudyPlanStageModel getStudyPlanStageModel(int index) {
		List<StudyPlanStageModel> p = getStageList();
		int count = p.size();
		if (index < 0 || index >= count)
		{
			return null;
		}
		return stageList.get(index);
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

	public void setStageList(List<StudyPlanStageModel> stageList) {
		this.stageList = stageList;
	}

	/**
	 * Rewrites a date such as 2020年5月1日 to 2020-5-1; null is stored unchanged.
	 */
	public void setTodayDate(String todayDate) {
		if(todayDate != null)
			todayDate = todayDate.replace("年", "-").replace("月", "-").replace("日", "");
		this.todayDate = todayDate;
	}

	

}
