package com.hb.wmgct.net.model.paper;

/**
 * 获取试卷内容结构体
 **/
public class GetExamPaperDetailResultData extends ExamPaperModel{

}
