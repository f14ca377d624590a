/*
 * Result type for test paper info; it adds nothing to ExamPaperInfoModel.
 */
package com.hb.wmgct.net.model.paper;

public class GetTestPaperInfoResultData extends ExamPaperInfoModel{

}
