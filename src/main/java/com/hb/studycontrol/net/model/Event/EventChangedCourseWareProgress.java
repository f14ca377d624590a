package com.hb.studycontrol.net.model.Event;

/**
 * Posted with tag ".Event_ChangedCourseWareProgress" after the platform accepted a progress submit.
 */
public class EventChangedCourseWareProgress {

	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private double schedule;// 学习进度

	public String getCourseId() {
		return courseId;
	}

	public String getCourseWareId() {
		return courseWareId;
	}

	public double getSchedule() {
		return schedule;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseWareId(String courseWareId) {
		this.courseWareId = courseWareId;
	}

	public void setSchedule(double schedule) {
		this.schedule = schedule;
	}
}
