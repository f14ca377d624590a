/*
 * ActiveAndroid model for T_DOWNLOAD_CHAPTER with chapterId, chapterName and courseId columns. The
 * courseware list and the three counters carry no @Column, so they are never saved and are filled
 * in memory by callers. equals and hashCode both use chapterId, so chapters can be keyed or
 * deduplicated by id.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "T_DOWNLOAD_CHAPTER")
public class DBDownloadChapter extends Model {
	@Column(name = "chapterId")
	private String chapterId;

	@Column(name = "chapterName")
	private String chapterName;

	@Column(name = "courseId")
	private String courseId;

	private List<DBDownloadCourseWare> courseWareList;// 课件资源
	private int courseWareNumbers;
	private int courseWareHaveDownloadedNumbers;
	private int courseWareHaveDownloadedSize;

	public DBDownloadChapter() {
	}

	/**
	 * Requires this chapter's chapterId to be non-null; a null argument, another type or a
	 * different id returns false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean bReturn = false;
		if (o != null && (o instanceof DBDownloadChapter)) {
			DBDownloadChapter chapter = (DBDownloadChapter) o;
			bReturn= getChapterId().equals(chapter.getChapterId());
		}
		return bReturn;
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null id, otherwise the id's own hash.
		return chapterId == null ? 0 : chapterId.hashCode();
	}

	public String getChapterId() {
		return chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getCourseId() {
		return courseId;
	}

	public int getCourseWareHaveDownloadedNumbers() {
		return courseWareHaveDownloadedNumbers;
	}

	public int getCourseWareHaveDownloadedSize() {
		return courseWareHaveDownloadedSize;
	}

	public List<DBDownloadCourseWare> getCourseWareList() {
		// Created lazily so callers can add to the list without a null check.
		if (courseWareList == null) {
			courseWareList = new ArrayList<DBDownloadCourseWare>();
		}
		return courseWareList;
	}

	public int getCourseWareNumbers() {
		return courseWareNumbers;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseWareHaveDownloadedNumbers(int courseWareHaveDownloadedNumbers) {
		this.courseWareHaveDownloadedNumbers = courseWareHaveDownloadedNumbers;
	}

	public void setCourseWareHaveDownloadedSize(int courseWareHaveDownloadedSize) {
		this.courseWareHaveDownloadedSize = courseWareHaveDownloadedSize;
	}

	public void setCourseWareList(List<DBDownloadCourseWare> courseWareList) {
		// A null argument is ignored and the current list is kept.
		if (courseWareList != null) {
			this.courseWareList = courseWareList;
		}
	}

	public void setCourseWareNumbers(int courseWareNumbers) {
		this.courseWareNumbers = courseWareNumbers;
	}
}
