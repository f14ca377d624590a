package com.hb.studycontrol.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程播放资源: 课件播放列表
 */
public class GetCourseResourceInfoResultData implements Serializable {

	private String courseId;// 课程Id
	private String lastPlayCoursewareId;// 最后播放的课件Id
	private String originalAbilityId;// 能力Id
	private boolean test;// 是否试听
	private List<CourseWareModel> coursewarePlayList;// 播放列表

	public String getCourseId() {
		return courseId;
	}

	/**
	 * The play-list entry with this id, or null.
	 */
	public CourseWareModel getCourseWareModelById(String coursewareId) {
		for (CourseWareModel model : getCoursewarePlayList()) {
			if (model.getCoursewareId() != null && model.getCoursewareId().equals(coursewareId)) {
				return model;
			}
		}
		return null;
	}

	/**
	 * The play-list index of this id; 0 (the first entry) when it is not in the list.
	 */
	public int getCourseWareModelIndex(String coursewareId) {
		List<CourseWareModel> list = getCoursewarePlayList();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCoursewareId() != null && list.get(i).getCoursewareId().equals(coursewareId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Never null; the stored list can be added to.
	 */
	public List<CourseWareModel> getCoursewarePlayList() {
		if (coursewarePlayList == null) {
			coursewarePlayList = new ArrayList<CourseWareModel>();
		}
		return coursewarePlayList;
	}

	public String getLastPlayCoursewareId() {
		return lastPlayCoursewareId;
	}

	public String getOriginalAbilityId() {
		return originalAbilityId;
	}

	public boolean isTest() {
		return test;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCoursewarePlayList(List<CourseWareModel> coursewarePlayList) {
		this.coursewarePlayList = coursewarePlayList;
	}

	public void setLastPlayCoursewareId(String lastPlayCoursewareId) {
		this.lastPlayCoursewareId = lastPlayCoursewareId;
	}

	public void setOriginalAbilityId(String originalAbilityId) {
		this.originalAbilityId = originalAbilityId;
	}

	public void setTest(boolean test) {
		this.test = test;
	}
}
