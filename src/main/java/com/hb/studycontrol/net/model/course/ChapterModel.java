/*
 * A serializable chapter record holding an id, a name and its CourseWareModel list, which the
 * getter creates lazily.
 */
package com.hb.studycontrol.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 章节对象
 */
public class ChapterModel implements Serializable {

	private String chapterId;// 章节Id
	private String chapterName;// 章节名称
	private List<CourseWareModel> coursewareList;// 课件集合

	public String getChapterId() {
		return chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	/**
	 * Never null; the stored list can be added to.
	 */
	public List<CourseWareModel> getCoursewareList() {
		// A list set from outside is returned as it is, so a list that cannot be changed will
		// still refuse adds.
		if (coursewareList == null) {
			coursewareList = new ArrayList<CourseWareModel>();
		}
		return coursewareList;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	/**
	 * Null is accepted here; the next getCoursewareList call replaces it with an empty list.
	 */
	public void setCoursewareList(List<CourseWareModel> coursewareList) {
		this.coursewareList = coursewareList;
	}
}
