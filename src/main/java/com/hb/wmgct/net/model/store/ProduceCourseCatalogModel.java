/*
 * One course entry in a product's catalog: whether it allows audition, its id and name, its
 * courseware and its teachers, with equality decided by course id.
 */
package com.hb.wmgct.net.model.store;

import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.net.model.course.CoursewareModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceCourseCatalogModel implements Serializable {
    private boolean auditionAble;
    private String courseId;
    private String courseName;
    private List<CoursewareModel> coursewareList;
    private List<TeacherModel> teacherList;

    @Override
    public boolean equals(Object o) {
        boolean isContain = false;
        if (o != null && o instanceof ProduceCourseCatalogModel) {
            ProduceCourseCatalogModel produceCourseCatalogModel = (ProduceCourseCatalogModel) o;
            // getCourseId turns null into an empty string on both sides, so two entries with no id
            // are equal. Ids "c1" and "c1" match whatever the names or lists hold.
            isContain = getCourseId().equals(produceCourseCatalogModel.getCourseId());
        }
        return isContain;
    }

    public String getCourseId() {
        if (courseId == null) {
            courseId = "";
        }
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<CoursewareModel> getCoursewareList() {
        // coursewareList is created and stored when unset, while getTeacherList below hands out an
        // empty list it does not store. Only courseware added through its getter is kept.
        if (coursewareList == null) {
            coursewareList = new ArrayList<>();
        }
        return coursewareList;
    }

    public List<TeacherModel> getTeacherList() {
        return teacherList == null ? new ArrayList<TeacherModel>() : teacherList;
    }

    public boolean isAuditionAble() {
        return auditionAble;
    }

    public void setAuditionAble(boolean auditionAble) {
        this.auditionAble = auditionAble;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursewareList(List<CoursewareModel> coursewareList) {
        this.coursewareList = coursewareList;
    }

    public void setTeacherList(List<TeacherModel> teacherList) {
        this.teacherList = teacherList;
    }
}
