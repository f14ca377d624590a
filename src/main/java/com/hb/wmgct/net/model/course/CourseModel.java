/*
 * Extends the same-named course model from another package with course type, exam points, expiry
 * time, note count, stage, a teacher list and a timeout flag. Neither list getter returns null,
 * but they differ: the exam point list is created once and stored, while the teacher list is not.
 */
package com.hb.wmgct.net.model.course;

import com.hb.wmgct.net.model.basicdata.TeacherModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：课程信息
 */
public class CourseModel extends com.hb.studycontrol.net.model.course.CourseModel implements Serializable
{
    /**
     * 类型
     */
    private int courseType;

    /**
     * 课程考点列表
     */
    private List<ExaminationPointModel> examinationPointList;

    /**
     * 课程过期时间
     */
    private String expireTime;

    /**
     * 笔记个数
     */
    private int noteCount;

    /**
     * 所属阶段
     */
    private String stage;

    /**
     * 授课老师列表
     */
    private List<TeacherModel> teacherList;

    /**
     * 课程是否过期
     */
    private boolean timeout;

    public int getCourseType()
    {
        return courseType;
    }

    public List<ExaminationPointModel> getExaminationPointList()
    {
        // An empty list is stored on the first null read, so items later added through the
        // returned list stay in this object.
        if (null == examinationPointList) {
            examinationPointList = new ArrayList<>();
        }

        return examinationPointList;
    }

    public String getExpireTime()
    {
        return expireTime;
    }

    public int getNoteCount()
    {
        return noteCount;
    }

    public String getStage()
    {
        return stage;
    }

    public List<TeacherModel> getTeacherList()
    {
        // When the field is null, a fresh empty list is returned each time and is not stored, so
        // items added to it do not reach this object; call setTeacherList to keep them.
        return (null == teacherList) ? new ArrayList<TeacherModel>() : teacherList;
    }

    public boolean isTimeout()
    {
        return timeout;
    }

    public void setCourseType(int courseType)
    {
        this.courseType = courseType;
    }

    public void setExaminationPointList(List<ExaminationPointModel> examinationPointList)
    {
        this.examinationPointList = examinationPointList;
    }

    public void setExpireTime(String expireTime)
    {
        this.expireTime = expireTime;
    }

    public void setNoteCount(int noteCount)
    {
        this.noteCount = noteCount;
    }

    public void setStage(String stage)
    {
        this.stage = stage;
    }

    public void setTeacherList(List<TeacherModel> teacherList)
    {
        this.teacherList = teacherList;
    }

    public void setTimeout(boolean timeout)
    {
        this.timeout = timeout;
    }

}
