/*
 * Declares no members of its own and is used as the inherited paper question list result under
 * another type name.
 */
package com.hb.wmgct.net.model.question;

import com.hb.wmgct.net.model.paper.GetExamPaperQuestionListResultData;

public class GetQuestionContentResultData extends GetExamPaperQuestionListResultData{

}
