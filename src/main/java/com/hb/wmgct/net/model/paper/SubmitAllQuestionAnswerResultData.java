/*
 * Response body for submitting all answers, holding only whether this was the first submission.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

/**提交用户的全部答案响应实体*/
public class SubmitAllQuestionAnswerResultData implements Serializable{

	/**是否是首次提交*/
	private boolean firstSubmit;
	
	/**是否是首次提交*/
	public boolean isFirstSubmit() {
		return firstSubmit;
	}
	
	/**是否是首次提交*/
	public void setFirstSubmit(boolean firstSubmit) {
		this.firstSubmit = firstSubmit;
	}
	
}
