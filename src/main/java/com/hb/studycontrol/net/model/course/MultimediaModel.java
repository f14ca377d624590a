package com.hb.studycontrol.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体对象: 一组清晰度不同的资源和讲义
 */
public class MultimediaModel implements Serializable {

	private String multimediaId;// 媒体Id
	private List<ResourceModel> resList;// 资源集合
	private List<HandOutModel> lectureList;// 讲义集合

	/**
	 * Never null; the stored list can be added to.
	 */
	public List<HandOutModel> getLectureList() {
		if (lectureList == null) {
			lectureList = new ArrayList<HandOutModel>();
		}
		return lectureList;
	}

	public String getMultimediaId() {
		return multimediaId;
	}

	/**
	 * Never null; the stored list can be added to.
	 */
	public List<ResourceModel> getResList() {
		if (resList == null) {
			resList = new ArrayList<ResourceModel>();
		}
		return resList;
	}

	public void setLectureList(List<HandOutModel> lectureList) {
		this.lectureList = lectureList;
	}

	public void setMultimediaId(String multimediaId) {
		this.multimediaId = multimediaId;
	}

	public void setResList(List<ResourceModel> resList) {
		this.resList = resList;
	}
}
