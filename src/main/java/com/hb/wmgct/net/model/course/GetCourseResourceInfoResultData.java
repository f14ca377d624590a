package com.hb.wmgct.net.model.course;

import java.io.Serializable;

/**
 * description：获取课件相关信息返回数据
 */
public class GetCourseResourceInfoResultData extends com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData implements Serializable
{
}
