/*
 * Wraps one page of courseware results with the requested page number.
 */
package com.hb.wmgct.net.model.course;

import java.util.ArrayList;
import java.util.List;

/**
 * description：获取课件列表请求返回数据model
 */
public class GetCoursewareResultData
{
    /**
     * 课件列表
     */
    private List<CoursewareModel> coursewareList;

    /**
     * 请求页
     */
    private int pageNO;

    public List<CoursewareModel> getCoursewareList()
    {
        // When the field is null, a new empty list is returned and not stored, so additions to
        // that list do not reach this object.
        return (null == coursewareList) ? new ArrayList<CoursewareModel>() : coursewareList;
    }

    public int getPageNO()
    {
        return pageNO;
    }

    public void setCoursewareList(List<CoursewareModel> coursewareList)
    {
        this.coursewareList = coursewareList;
    }

    public void setPageNO(int pageNO)
    {
        this.pageNO = pageNO;
    }

}
