/*
 * Maps one local study record to a row of T_STUDY_RECORD through ActiveAndroid, which reads and
 * writes each annotated field by its column name. It keeps the local resume position and the
 * resource length next to the position and progress last confirmed by the platform. It also keeps
 * the init reply as a JSON string and an update time. StudyPlatformHandler.submitStudyProgress
 * takes a record like this as input.
 */
package com.hb.studycontrol.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 本地学习记录，每个用户、班级、课程、课件一行。studyPosition是本地学到的位置，
 * platformStudyPosition是平台已确认的位置，两者相等时无需再提交。
 */
@Table(name = "T_STUDY_RECORD")
public class DBStudyRecord extends Model {
    /**
     * Column names equal the field names; renaming one changes the table layout that existing rows
     * were written with.
     */
    @Column(name = "userId")
    private String userId;

    @Column(name = "classId")
    private String classId;

    @Column(name = "courseId")
    private String courseId;

    @Column(name = "coursewareId")
    private String coursewareId;

    @Column(name = "platformCourseId")
    private String platformCourseId;

    @Column(name = "studyPlatformType")
    private int studyPlatformType;

    @Column(name = "studyPosition")
    private long studyPosition;

    @Column(name = "resourceLength")
    private long resourceLength;

    @Column(name = "platformStudyPosition")
    private long platformStudyPosition;

    /**
     * A double, matching CoreModel.studySchedule, while the position and length fields are longs.
     */
    @Column(name = "platformStudyProgress")
    private double platformStudyProgress;

    /**
     * Starts as an empty string rather than null, so a new instance returns a non-null value until
     * a setter or a database load replaces it.
     */
    @Column(name = "studyInitData")
    private String studyInitData = "";

    /**
     * The class never sets this itself, so it stays 0 until a caller supplies a time.
     */
    @Column(name = "lastUpdateTime")
    private long lastUpdateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    /**
     * This field has no getter, so its value is read back only through its database column; the
     * same holds for studyPlatformType, platformStudyProgress and lastUpdateTime.
     */
    public void setPlatformCourseId(String platformCourseId) {
        this.platformCourseId = platformCourseId;
    }

    public void setStudyPlatformType(int studyPlatformType) {
        this.studyPlatformType = studyPlatformType;
    }

    public long getStudyPosition() {
        return studyPosition;
    }

    public void setStudyPosition(long studyPosition) {
        this.studyPosition = studyPosition;
    }

    public long getResourceLength() {
        return resourceLength;
    }

    public void setResourceLength(long resourceLength) {
        this.resourceLength = resourceLength;
    }

    public long getPlatformStudyPosition() {
        return platformStudyPosition;
    }

    public void setPlatformStudyPosition(long platformStudyPosition) {
        this.platformStudyPosition = platformStudyPosition;
    }

    public void setPlatformStudyProgress(double platformStudyProgress) {
        this.platformStudyProgress = platformStudyProgress;
    }

    /**
     * 平台初始化返回的数据(JSON)，未初始化时为""
     */
    public String getStudyInitData() {
        return studyInitData;
    }

    public void setStudyInitData(String studyInitData) {
        this.studyInitData = studyInitData;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
