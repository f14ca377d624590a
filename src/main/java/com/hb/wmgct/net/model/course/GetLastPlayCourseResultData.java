/*
 * Pairs the last played course with the last played courseware. They are stored independently and
 * neither getter guards against null, so callers must check both before use.
 */
package com.hb.wmgct.net.model.course;

/**
 * description：最后一次播放的课件信息
 */
public class GetLastPlayCourseResultData
{
    /**
     * 最后一次播放的课程
     */
    private CourseModel lastCourse;

    /**
     * 最后一次播放的课件
     */
    private CoursewareModel lastCourseWare;

    public CourseModel getLastCourse()
    {
        return lastCourse;
    }

    public CoursewareModel getLastCourseWare()
    {
        return lastCourseWare;
    }

    public void setLastCourse(CourseModel lastCourse)
    {
        this.lastCourse = lastCourse;
    }

    public void setLastCourseWare(CoursewareModel lastCourseWare)
    {
        this.lastCourseWare = lastCourseWare;
    }

}
