/*
 * Holds how many course and paper commodities the home page shows.
 */
package com.hb.wmgct.net.model.basicdata;

/**
 * 首页展示相关商品个数的类
 */
public class HomeCommodityCountModel {

	/**
	 * Both counts start at 4, so an instance whose setters are never called reports 4 and 4; the
	 * setters accept any int, zero or negative included.
	 */
	private int							courseCommodityCount	= 4;		// 课程商品展示个数，默认4个
	private int							paperCommodityCount		= 4;		// 试卷商品展示个数，默认4个

	public int getCourseCommodityCount() {
		return courseCommodityCount;
	}

	public int getPaperCommodityCount() {
		return paperCommodityCount;
	}

	public void setCourseCommodityCount(int courseCommodityCount) {
		this.courseCommodityCount = courseCommodityCount;
	}

	public void setPaperCommodityCount(int paperCommodityCount) {
		this.paperCommodityCount = paperCommodityCount;
	}

}
