/*
 * Groups three ResultObject parts of a full course response: the chapter list, the basic info and
 * the resource info. Each getter creates and stores a new ResultObject when its field is null, so
 * no getter returns null and repeated calls return the same object.
 */
package com.hb.wmgct.net.model.course;

import com.hb.wmgct.net.model.ResultObject;

import java.io.Serializable;

/**
 * description：获取课程完整信息返回数据
 */
public class GetCourseCompleteInfoResultData implements Serializable
{
    /**
     * 课件章节列表
     */
    private ResultObject courseChapterList;

    /**
     * 课程基本信息
     */
    private ResultObject courseInfo;

    /**
     * 课程资源信息
     */
    private ResultObject courseResourceInfo;

    public ResultObject getCourseChapterList()
    {
        // Storing the created object matters because changes made to the returned ResultObject
        // stay in this instance and are seen by later calls.
        if (null == courseChapterList) {
            courseChapterList = new ResultObject();
        }

        return courseChapterList;
    }

    public ResultObject getCourseInfo()
    {
        if (null == courseInfo) {
            courseInfo = new ResultObject();
        }

        return courseInfo;
    }

    public ResultObject getCourseResourceInfo()
    {
        if (null == courseResourceInfo) {
            courseResourceInfo = new ResultObject();
        }

        return courseResourceInfo;
    }

    public void setCourseChapterList(ResultObject courseChapterList)
    {
        this.courseChapterList = courseChapterList;
    }

    public void setCourseInfo(ResultObject courseInfo)
    {
        this.courseInfo = courseInfo;
    }

    public void setCourseResourceInfo(ResultObject courseResourceInfo)
    {
        this.courseResourceInfo = courseResourceInfo;
    }

}
