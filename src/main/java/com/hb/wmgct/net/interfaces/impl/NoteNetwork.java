/*
 * Paged list calls for the my-notes screens. Both send the page number, a fixed page size of 10
 * and their filters to the server, then parse the reply with fastjson. On a 200 head, they convert
 * the data to a typed list object and stamp it with the requested page number. Errors are logged
 * and give null if no reply was parsed.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.GetCourseListResultData;
import com.hb.wmgct.net.model.course.GetCoursewareResultData;

import java.util.HashMap;

public class NoteNetwork {
	// 我的笔记的课程列表接口
	public static ResultObject getMyNoteCourseList(String pageNo,
			String courseType, String sortMode, String subjectId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageNo", pageNo);
		// The page size is fixed at 10, matching the note list in the course calls.
		map.put("pageSize", "10"); // 此处应该定义一个常量
		map.put("courseType", courseType);
		map.put("sortMode", sortMode);
		map.put("subjectId", subjectId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/getMyNoteCourseList", request.toString());

			ret = JSON.parseObject(result, ResultObject.class);
			// pageNo is sent as a string and parsed to an int only here. A non-numeric value makes
			// parseInt throw; the exception is caught below, and the parsed reply is returned
			// without its data being reset.
			if (ret != null && ret.getHead().getCode() == 200) {
				GetCourseListResultData data = ret
						.getData(ret, GetCourseListResultData.class);
				data.setPageNO(Integer.parseInt(pageNo));
				ret.setData(data);
			}
		} catch (Exception e) {
			Logger.e("network", "getMyNoteCourseList  error:", e);
		}
		return ret;
	}

	// 我的笔记的课件列表接口
	public static ResultObject getMyNoteCourseWareList(String pageNo,
			String courseId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageNo", pageNo);
		map.put("pageSize", "10"); // 此处应该定义一个常量
		map.put("courseId", courseId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/getMyNoteCoursewareList", request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
			// The same rule as the course list applies: the page stamp is set only on a 200 reply
			// and is parsed from the string pageNo.
			if (ret != null && ret.getHead().getCode() == 200) {
				GetCoursewareResultData data = ret.getData(ret,
						GetCoursewareResultData.class);
				data.setPageNO(Integer.parseInt(pageNo));
				ret.setData(data);
			}
		} catch (Exception e) {
			Logger.e("network", "getMyNoteCourseWareList  error:", e);
		}
		return ret;
	}
}
