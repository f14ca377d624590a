/*
 * Carries the exam points returned by a strengthen-exam-point query. The getter creates and stores
 * an empty list when none was set, so it never returns null.
 */
package com.hb.wmgct.net.model.course;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查询强化考点对应数据类
 */
public class GetCourseStrengthenExamPointResultData
{
    //经常反复做错的考点列表
    private List<ExaminationPointModel> examinationPointList;

    public List<ExaminationPointModel> getExaminationPointList()
    {
        if (null == examinationPointList) {
            examinationPointList = new ArrayList<>();
        }

        return examinationPointList;
    }

    public void setExaminationPointList(List<ExaminationPointModel> examinationPointList)
    {
        this.examinationPointList = examinationPointList;
    }

}
