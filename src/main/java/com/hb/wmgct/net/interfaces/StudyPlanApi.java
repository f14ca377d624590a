/*
 * Queues study-plan requests on the shared HttpTaskRunner with task ids 1793 to 1796, the
 * StudyPlanNetwork class name, a method name string and an Object array of arguments.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.StudyPlanNetwork;

/**
 * 功能：作战计划
 *
 */
public class StudyPlanApi{
	/**
	 * 数据查询
	 * @param handler
	 */
	public static void getStudyPlan(Handler handler) {
		Object params[] = { "" };
		HttpTaskRunner.getInstance().setTask(1793, handler,
				StudyPlanNetwork.class.getName(), "getStudyPlan", params);
	}
	
	/**
	 * 方法功能：获取阶段任务
	 * 
	 * @param handler
	 * @param otherOrderDetailId
	 *            订单明细编号
	 */
	@Deprecated
	public static void getStageTask(Handler handler, String otherOrderDetailId) {
		// The order detail id is the only element and is passed unchanged; although the method is
		// marked deprecated, it still queues its task.
		Object params[] = { otherOrderDetailId };
		HttpTaskRunner.getInstance().setTask(1794, handler,
				StudyPlanNetwork.class.getName(), "getStageTask", params);
	}
	/**
	 * 方法功能： 获取商品（无阶段任务的商品）
	 * @param handler
	 */
	public static void getRecommendProductWithNostage(Handler handler) {
		Object params[] = { "" };
		HttpTaskRunner.getInstance().setTask(1795, handler,
				StudyPlanNetwork.class.getName(), "getRecommendProductWithNostage", params);
	}
	
	/**
	 * 方法功能： 获取作战计划状态
	 * @param handler
	 */
	public static void getStudyPlanState(Handler handler) {
		Object params[] = { "" };
		HttpTaskRunner.getInstance().setTask(1796, handler,
				StudyPlanNetwork.class.getName(), "getStudyPlanState", params);
	}
	
}
