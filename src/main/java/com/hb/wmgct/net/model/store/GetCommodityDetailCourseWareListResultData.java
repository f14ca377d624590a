/*
 * Pairs a course id with its courseware list. The list getter creates and stores an empty list
 * when none was set, so it never returns null and additions made through it stay on this object.
 */
package com.hb.wmgct.net.model.store;

import com.hb.wmgct.net.model.course.CoursewareModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCommodityDetailCourseWareListResultData implements Serializable {
    private String courseId;
    private List<CoursewareModel> coursewareList;

    public String getCourseId() {
        return courseId;
    }

    public List<CoursewareModel> getCoursewareList() {
        if (coursewareList == null) {
            coursewareList = new ArrayList<>();
        }
        return coursewareList;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursewareList(List<CoursewareModel> coursewareList) {
        this.coursewareList = coursewareList;
    }
}
