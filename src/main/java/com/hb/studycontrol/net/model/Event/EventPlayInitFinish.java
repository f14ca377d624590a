/*
 * Carries the outcome of a play init to subscribers: a success flag, the course and courseware
 * ids, the saved progress and last position, and the raw platform data.
 */
package com.hb.studycontrol.net.model.Event;

/**
 * Posted with tag ".Event_PlayInit_Finished" when the study platform answered the play init.
 */
public class EventPlayInitFinish {

	/**
	 * False by default, so an event built without setting it reports failure.
	 */
	private boolean isSuccess;// 初始化是否成功
	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private double progress;// 学习进度(百分比)
	/**
	 * An unset value reads as 0, the same as starting from the beginning.
	 */
	private long lastPosition;// 上次播放到的位置
	/**
	 * Kept untyped, so subscribers must cast or convert it to the shape they expect.
	 */
	private Object data;// 平台返回的初始化数据

	public String getCourseId() {
		return courseId;
	}

	public String getCourseWareId() {
		return courseWareId;
	}

	public Object getData() {
		return data;
	}

	public boolean getIsSuccess() {
		return isSuccess;
	}

	public long getLastPosition() {
		return lastPosition;
	}

	public double getProgress() {
		return progress;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseWareId(String courseWareId) {
		this.courseWareId = courseWareId;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setLastPosition(long lastPosition) {
		this.lastPosition = lastPosition;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}
}
