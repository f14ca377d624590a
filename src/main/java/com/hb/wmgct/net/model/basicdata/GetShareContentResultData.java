package com.hb.wmgct.net.model.basicdata;

/**
 * 获取分享内容信息列表结果类
 */
public class GetShareContentResultData {

	/**
	 * businessType and tag are Integer, so null means not set. Unboxing either one to int while
	 * null throws NullPointerException.
	 */
	private Integer						businessType;										// 分享业务类型
	private String						businessValue;										// 分享业务值
	/**
	 * content, name and url have no defaults and may be null.
	 */
	private String						content;
	private String						name;
	private Integer						tag;
	private String						url;

	/**
	 * @return the businessType
	 */
	public Integer getBusinessType() {
		return businessType;
	}

	/**
	 * @return the businessValue
	 */
	public String getBusinessValue() {
		return businessValue;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the tag
	 */
	public Integer getTag() {
		return tag;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param businessType
	 *            the businessType to set
	 */
	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	/**
	 * @param businessValue
	 *            the businessValue to set
	 */
	public void setBusinessValue(String businessValue) {
		this.businessValue = businessValue;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(Integer tag) {
		this.tag = tag;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
