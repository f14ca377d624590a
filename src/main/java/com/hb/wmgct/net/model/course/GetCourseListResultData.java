/*
 * Wraps one page of course results with its page number. The course list getter creates and stores
 * an empty list on null, so callers always get a list they can append to.
 */
package com.hb.wmgct.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：获取课程列表返回对应数据model
 */
public class GetCourseListResultData implements Serializable
{
    /**
     * 课程列表
     */
    private List<CourseModel> courseList;
    /**
     * 请求页
     */
    private int pageNO;

    public List<CourseModel> getCourseList()
    {
        if (null == courseList) {
            courseList = new ArrayList<>();
        }

        return courseList;
    }

    public int getPageNO()
    {
        return pageNO;
    }

    public void setCourseList(List<CourseModel> courseList)
    {
        this.courseList = courseList;
    }

    public void setPageNO(int pageNO)
    {
        this.pageNO = pageNO;
    }

}
