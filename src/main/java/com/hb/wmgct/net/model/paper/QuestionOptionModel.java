/*
 * Describes one answer option of a question: its id, its text and whether the user picked it.
 * QuestionModel sorts its options by this id and clears the picked flag in initOption.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

/**用户试题配置项模型*/
public class QuestionOptionModel implements Serializable {

	/**选项内容*/
	private String content;
	/**是否为用户所选*/
	private boolean isUser;
	/**选项id*/
	private String optionId;

	/**获取选项内容*/
	public String getContent() {
		return content;
	}
	
	/**获取是否为用户所选*/
	public boolean getIsUser() {
		return isUser;
	}
	
	/**获取选项id*/
	public String getOptionId() {
		return optionId;
	}
	
	/**设置选项内容*/
	public void setContent(String content) {
		this.content = content;
	}
	
	/**设置是否为用户所选*/
	public void setIsUser(boolean isUser) {
		this.isUser = isUser;
	}
	
	/**设置选项id*/
	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}
}
