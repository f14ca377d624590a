/*
 * Serializable description of one study task inside a plan stage: its id, name, unit, total,
 * completed and pending counts, progress percentage, a view-permission flag and recommended
 * products. Every accessor is a plain getter or setter except the product list getter, which never
 * returns null.
 */
package com.hb.wmgct.net.model.studyplan;

import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StageTaskModel implements Serializable{
	
	/**
	 * The completed count, pending count and taskCount are stored as given; nothing here keeps
	 * them adding up to the total.
	 */
	private int completedNumber;//已完成任务数量
	/**
	 * Held as an int flag rather than a boolean, so callers compare it against whatever codes the
	 * server sends.
	 */
	private int hasGrantAuthorization ;//是否有权限可查看进度
	private int incompleteNumber ;//未完成任务数量
	private List<ProductSkuModel> recommendProductList ;//推荐商品列表ProductSkuModel
	private int taskCount;//任务总量
	private String taskId;//学习任务ID
	private String taskName;//学习任务名
	/**
	 * Stored as given, with no clamping to any range.
	 */
	private float taskProgress ;//学习任务实际进度百分比
	private String taskUnit;//任务计量单位
	

	public int getCompletedNumber() {
		return completedNumber;
	}

	public int getHasGrantAuthorization() {
		return hasGrantAuthorization;
	}


	public int getIncompleteNumber() {
		return incompleteNumber;
	}


	/**
	 * Creates and keeps an empty list on first access when none was set, so the returned list can
	 * be added to.
	 */
	public List<ProductSkuModel> getRecommendProductList() {
		if (recommendProductList == null)
			recommendProductList = new ArrayList<ProductSkuModel>();
		return recommendProductList;
	}
	public int getTaskCount() {
		return taskCount;
	}
	
	public String getTaskId() {
		return taskId;
	}
	public String getTaskName() {
		return taskName;
	}

	public float getTaskProgress() {
		return taskProgress;
	}
	public String getTaskUnit() {
		return taskUnit;
	}

	public void setCompletedNumber(int completedNumber) {
		this.completedNumber = completedNumber;
	}

	public void setHasGrantAuthorization(int hasGrantAuthorization) {
		this.hasGrantAuthorization = hasGrantAuthorization;
	}

	public void setIncompleteNumber(int incompleteNumber) {
		this.incompleteNumber = incompleteNumber;
	}

	/**
	 * Passing null is allowed; the next getter call replaces it with a fresh empty list.
	 */
	public void setRecommendProductList(List<ProductSkuModel> recommendProductList) {
		this.recommendProductList = recommendProductList;
	}

	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setTaskProgress(float taskProgress) {
		this.taskProgress = taskProgress;
	}

	public void setTaskUnit(String taskUnit) {
		this.taskUnit = taskUnit;
	}

}
