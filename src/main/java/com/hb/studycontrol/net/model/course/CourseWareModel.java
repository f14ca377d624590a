package com.hb.studycontrol.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件对象
 */
public class CourseWareModel implements Serializable {

	private String coursewareId;// 课件Id
	private String coursewareName;// 课件名称
	private int coursewareLength;// 课件时长(秒)
	private int type;// 课件类型 1:pdf 2:视频 3:多视图
	private String vsid;// 已下载课件的点播id
	private int downloadState;// 下载状态
	private String multimediaId;// 媒体Id
	private List<MultimediaModel> multimediaList;// 媒体集合
	private List<ResourceModel> resList;// 资源集合
	private List<HandOutModel> sheetList;// 讲义集合

	/**
	 * Two models are equal when their courseware ids are equal.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof CourseWareModel
				&& String.valueOf(((CourseWareModel) o).getCoursewareId()).equals(String.valueOf(this.getCoursewareId()));
	}

	@Override
	public int hashCode() {
		return String.valueOf(coursewareId).hashCode();
	}

	public String getCoursewareId() {
		return coursewareId;
	}

	public int getCoursewareLength() {
		return coursewareLength;
	}

	public String getCoursewareName() {
		return coursewareName;
	}

	public int getDownloadState() {
		return downloadState;
	}

	/**
	 * Without an own id, the id of the first media entry is used.
	 */
	public String getMultimediaId() {
		if ((multimediaId == null || multimediaId.equals("")) && getMultimediaList().size() > 0) {
			return getMultimediaList().get(0).getMultimediaId();
		}
		return multimediaId;
	}

	/**
	 * Never null; the stored list can be added to.
	 */
	public List<MultimediaModel> getMultimediaList() {
		if (multimediaList == null) {
			multimediaList = new ArrayList<MultimediaModel>();
		}
		return multimediaList;
	}

	/**
	 * Without an own resource list, the first media entry's list is returned. Never null.
	 */
	public List<ResourceModel> getResList() {
		if ((resList == null || resList.size() == 0) && getMultimediaList().size() > 0) {
			return getMultimediaList().get(0).getResList();
		}
		if (resList == null) {
			resList = new ArrayList<ResourceModel>();
		}
		return resList;
	}

	/**
	 * Without an own handout list, the first media entry's lecture list is returned. Never null.
	 */
	public List<HandOutModel> getSheetList() {
		if ((sheetList == null || sheetList.size() == 0) && getMultimediaList().size() > 0) {
			return getMultimediaList().get(0).getLectureList();
		}
		if (sheetList == null) {
			sheetList = new ArrayList<HandOutModel>();
		}
		return sheetList;
	}

	public int getType() {
		return type;
	}

	/**
	 * Never null: a missing vsid reads as "".
	 */
	public String getVsid() {
		if (vsid == null) {
			vsid = "";
		}
		return vsid;
	}

	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}

	public void setCoursewareLength(int coursewareLength) {
		this.coursewareLength = coursewareLength;
	}

	public void setCoursewareName(String coursewareName) {
		this.coursewareName = coursewareName;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public void setMultimediaId(String multimediaId) {
		this.multimediaId = multimediaId;
	}

	public void setMultimediaList(List<MultimediaModel> multimediaList) {
		this.multimediaList = multimediaList;
	}

	public void setResList(List<ResourceModel> resList) {
		this.resList = resList;
	}

	public void setSheetList(List<HandOutModel> sheetList) {
		this.sheetList = sheetList;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVsid(String vsid) {
		this.vsid = vsid;
	}
}
