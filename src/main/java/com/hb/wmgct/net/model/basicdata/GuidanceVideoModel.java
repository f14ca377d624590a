/*
 * Serializable bean for one guidance video, listed by GetGuidanceVideoListResultData: teacher id,
 * name and photo path plus the video image and URL.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * App导向视频类
 */
public class GuidanceVideoModel implements Serializable {

	/**
	 * Every field is a plain string with no null handling, so each getter returns null until the
	 * matching setter runs.
	 */
	private String						teacherId;				// 教师ID
	private String						teacherName;			// 教师姓名
	private String						teacherPicPath;			// 教师照片路径
	/**
	 * Image and URL are stored exactly as given; nothing here checks that they are well formed.
	 */
	private String						videoImage;				// 视频图片
	private String						videoUrl;				// 视频URL地址

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getTeacherPicPath() {
		return teacherPicPath;
	}

	public String getVideoImage() {
		return videoImage;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTeacherPicPath(String teacherPicPath) {
		this.teacherPicPath = teacherPicPath;
	}

	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
