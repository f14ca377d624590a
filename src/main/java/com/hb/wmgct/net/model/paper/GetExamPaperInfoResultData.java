package com.hb.wmgct.net.model.paper;

/**
 * 获取试卷信息结构体，返回试卷相关信息
 */
public class GetExamPaperInfoResultData extends ExamPaperInfoModel {
}
