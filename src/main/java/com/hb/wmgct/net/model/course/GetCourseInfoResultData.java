package com.hb.wmgct.net.model.course;

import java.io.Serializable;

/**
 * description：课程信息数据
 */
public class GetCourseInfoResultData extends CourseModel implements Serializable
{
}
