/*
 * Adds no members to the paper question list result and only marks this subtype Serializable.
 */
package com.hb.wmgct.net.model.question.real;

import com.hb.wmgct.net.model.paper.GetExamPaperQuestionListResultData;

import java.io.Serializable;

public class GetRealQuestionContentByQuestionIdResultData extends GetExamPaperQuestionListResultData implements Serializable {


}
