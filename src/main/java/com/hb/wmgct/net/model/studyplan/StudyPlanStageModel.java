/*
 * Serializable model of one study plan stage: its time span, plan and actual progress, advice,
 * recommended products and task list. GetStudyPlanResultData reads the current-stage flag of each
 * stage to work out the overall step index. Both list getters create an empty list on first use,
 * so callers never see null.
 */
package com.hb.wmgct.net.model.studyplan;

import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanStageModel implements Serializable{
	
	private float actualProgress;//实际进度百分比
	/**
	 * The flag that GetStudyPlanResultData.getCurrentStageIndex scans for; it takes the first
	 * stage with it set.
	 */
	private boolean isCurrentStage;//是否为当前阶段
	private String endTime;//阶段结束时间
	private String identification ;//阶段标识
	private float planProgress ;//规划进度百分比
	private int progressProportion;
	private List<ProductSkuModel> recommendProduct;//推荐商品
	/**
	 * Kept as a string and never used in the step calculation, which relies only on list position
	 * and the current-stage flag.
	 */
	private String stageIndex;//阶段编号
	private String startTime;//阶段开始时间
	private String studyAdvice;//学习建议	
	private List<StageTaskModel> taskList;//阶段任务列表

	
	public float getActualProgress() {
		return actualProgress;
	}
	
	public String getEndTime() {
		return endTime;
	}
	public String getIdentification() {
		return identification;
	}
	public float getPlanProgress() {
		return planProgress;
	}
	public int getProgressProportion() {
		return progressProportion;
	}
	/**
	 * Lazily creates and stores an empty list, so elements added to the result remain on this
	 * stage.
	 */
	public List<ProductSkuModel> getRecommendProduct() {
		if (recommendProduct == null){
			recommendProduct = new ArrayList<ProductSkuModel>();
		}
			
		return recommendProduct;
	}
	public String getStageIndex() {
		return stageIndex;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getStudyAdvice() {
		return studyAdvice;
	}
	/**
	 * Same lazy creation as the product list; a later setTaskList(null) is undone on the next
	 * call.
	 */
	public List<StageTaskModel> getTaskList() {
		if (taskList == null)
		{
			taskList = new ArrayList<StageTaskModel>();
		}
		return taskList;
	}
	/**
	 * The getter is isCurrentStage and the setter is setCurrentStage, so bean-style mappers see
	 * this as a property named currentStage.
	 */
	public boolean isCurrentStage() {
		return isCurrentStage;
	}
	public void setActualProgress(float actualProgress) {
		this.actualProgress = actualProgress;
	}
	public void setCurrentStage(boolean isCurrentStage) {
		this.isCurrentStage = isCurrentStage;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setIdentification(String identification) {
		this.identification = identification;
	}
	public void setPlanProgress(float planProgress) {
		this.planProgress = planProgress;
	}
	public void setProgressProportion(int progressProportion) {
		this.progressProportion = progressProportion;
	}
	public void setRecommendProduct(List<ProductSkuModel> recommendProduct) {
		this.recommendProduct = recommendProduct;
	}
	public void setStageIndex(String stageIndex) {
		this.stageIndex = stageIndex;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStudyAdvice(String studyAdvice) {
		this.studyAdvice = studyAdvice;
	}
	public void setTaskList(List<StageTaskModel> taskList) {
		this.taskList = taskList;
	}
	
}
