/*
 * Queues store and product requests on the shared HttpTaskRunner, pairing each one with a task id
 * from 1025 to 1032, the StoreNetwork class name and a method name string. Arguments are packed
 * into an Object array, with numbers turned into strings first, and the class holds no state.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.StoreNetwork;

/**
 * 
 * 功能：商品
 *
 */
public class StoreApi {

	/**
	 * 方法功能：获取商品列表
	 * 
	 * @param handler
	 * @param lowestPrice
	 * @param highestPrice
	 * @param produceKindId
	 * @param pageIndex
	 * @param pageSize
	 * @param keyword
	 */
	public static void getCommodityList(Handler handler, double lowestPrice, double highestPrice, int produceKindId,
			int pageIndex, int pageSize, int keyword) {
		// Every value, the doubles included, becomes a String in parameter order. For prices 9.5
		// and 100 the first two elements are "9.5" and "100.0", since String.valueOf on a double
		// always prints a decimal part.
		Object params[] = { String.valueOf(lowestPrice), String.valueOf(highestPrice), String.valueOf(produceKindId),
				String.valueOf(pageIndex), String.valueOf(pageSize), String.valueOf(keyword) };
		HttpTaskRunner.getInstance().setTask(1026, handler,
				StoreNetwork.class.getName(), "getCommodityList", params);
	}

	/**
	 * 方法功能： 获取所有首页推荐商品
	 * 
	 * @param handler
	 */
	public static void getHomeProduce(Handler handler) {
		Object params[] = { "" };
		// Sends a one-element array even though nothing is requested, like the no-input calls in
		// the other API classes.
		HttpTaskRunner.getInstance().setTask(1025, handler,
				StoreNetwork.class.getName(), "getHomeProduce", params);
	}

	/**
	 * 方法功能：获取商品详情
	 * 
	 * @param handler
	 * @param productSkuId
	 */
	public static void getCommodityDetail(Handler handler, String productSkuId) {
		Object params[] = { productSkuId };
		// The sku id goes through unchanged. The next three detail calls send the same
		// single-element array and differ only in task id and method name.
		HttpTaskRunner.getInstance().setTask(1027, handler,
				StoreNetwork.class.getName(), "getCommodityDetail", params);
	}

	/**
	 * 方法功能：获取商品详情课程目录
	 * 
	 * @param handler
	 * @param productSkuId
	 */
	public static void getCommodityDetailCourseCatalogList(Handler handler, String productSkuId) {
		Object params[] = { productSkuId };
		HttpTaskRunner.getInstance().setTask(1028,
				handler, StoreNetwork.class.getName(), "getCommodityDetailCourseCatalogList", params);
	}

	/**
	 * 方法功能：获取商品详情试卷目录
	 * 
	 * @param handler
	 * @param productSkuId
	 */
	public static void getCommodityDetailPaperCatalogList(Handler handler, String productSkuId) {
		Object params[] = { productSkuId };
		HttpTaskRunner.getInstance().setTask(1029,
				handler, StoreNetwork.class.getName(), "getCommodityDetailPaperCatalogList", params);
	}

	/**
	 * 方法功能：获取商品详情教师列表
	 * 
	 * @param handler
	 * @param productSkuId
	 */
	public static void getCommodityDetailTeacherList(Handler handler, String productSkuId) {
		Object params[] = { productSkuId };
		HttpTaskRunner.getInstance().setTask(1030,
				handler, StoreNetwork.class.getName(), "getCommodityDetailTeacherList", params);
	}

	/**
	 * 方法功能：获取商品Html详情
	 * 
	 * @param handler
	 * @param productSkuId
	 */
	public static void getCommodityHtmlDetail(Handler handler, String productSkuId) {
		Object params[] = { productSkuId };
		HttpTaskRunner.getInstance().setTask(1031, handler,
				StoreNetwork.class.getName(), "getCommodityHtmlDetail", params);
	}

	/**
	 * 方法功能：获取教辅课程详情下课件列表
	 * 
	 * @param handler
	 * @param postId
	 * @param goodsId
	 */
	public static void getCommodityDetailCourseWareList(Handler handler, String postId, String goodsId) {
		// Both ids stay in signature order, post id first; swapping them would still compile
		// because the array is untyped.
		Object params[] = { postId, goodsId };
		HttpTaskRunner.getInstance().setTask(1032,
				handler, StoreNetwork.class.getName(), "getCommodityDetailCourseWareList", params);
	}

}
