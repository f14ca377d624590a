/*
 * Static wrappers for the course-related server calls. Each method puts its parameters into a
 * HashMap, wraps the map in a RequestObject, sends its string form through HttpUtil to the host
 * from AppConfig, and parses the reply into a ResultObject with fastjson. When the device is
 * offline, the outline, course info and resource info calls first try the local download tables
 * through the DAO classes. If anything is stored, they build a result with head code 200 from it;
 * if nothing is stored, they fall through to the server request. getCourseCompleteInfo chains
 * three of these calls and stops at the first one whose head code is not 200. Exceptions are
 * caught and logged, and the method returns null if no reply was parsed before the failure.
 */
package com.hb.wmgct.net.interfaces.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hb.studycontrol.net.model.course.MultimediaModel;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.CoursewareModel;
import com.hb.wmgct.net.model.course.DeleteNoteResultData;
import com.hb.wmgct.net.model.course.GetChapterListResultData;
import com.hb.wmgct.net.model.course.GetCourseCompleteInfoResultData;
import com.hb.wmgct.net.model.course.GetCourseInfoResultData;
import com.hb.wmgct.net.model.course.GetCourseListResultData;
import com.hb.wmgct.net.model.course.GetCourseResourceInfoResultData;
import com.hb.wmgct.net.model.note.GetNoteListResultData;
import com.hb.wmgct.sqlite.dao.ChapterDao;
import com.hb.wmgct.sqlite.dao.CourseDao;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.dao.MediaDao;
import com.hb.wmgct.sqlite.model.DBDownloadChapter;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.sqlite.model.DBDownloadMedia;
import com.hb.wmgct.util.NetworkUtil;

import java.util.HashMap;
import java.util.List;

public class CourseNetwork {
	/**
	 * 获得指定课程对象的课程大纲
	 * 
	 * @param courseId
	 *            课程id
	 * @param courseType
	 *            课程类型
	 * @return
	 */
	public static ResultObject getCourseChapterList(String courseId, Integer courseType) {
		// The local copy is consulted only when there is no network. With a connection the server
		// is always asked, so downloaded outlines never replace what the server returns.
		if (!NetworkUtil.isNetworkAvailable(WmgctApplication.getContext())) {
			// 无网络时优先使用本地已下载的课程大纲，本地没有时仍然请求服务器
			List<DBDownloadChapter> chapterList = ChapterDao
					.getDBDownloadChapterWithCourseId(courseId);
			// An empty list means no chapter of this course is stored locally, so control drops to
			// the server request below.
			if (chapterList.size() > 0) {
				ResultObject ret = new ResultObject();
				// Code 200 makes the locally built result look like a successful server reply,
				// which is what getCourseCompleteInfo checks before it moves on to the next step.
				ret.getHead().setCode(200);
				GetChapterListResultData data = new GetChapterListResultData();
				for (DBDownloadChapter dbc : chapterList) {
					ChapterModel model = new ChapterModel();
					model.setChapterId(dbc.getChapterId());
					model.setChapterName(dbc.getChapterName());
					// Coursewares are looked up per chapter id, so each chapter model gets only
					// its own items, in the order the DAO returns them.
					List<DBDownloadCourseWare> dcwList = CoursewareDao
							.getCoursewareListByChapterId(model.getChapterId());
					for (DBDownloadCourseWare dcw : dcwList) {
						CoursewareModel cw = new CoursewareModel();
						cw.setCoursewareId(dcw.getCourseWareId());
						cw.setCoursewareName(dcw.getCourseWareName());
						cw.setType(dcw.getCourseWareType());
						cw.setCoursewareLength(dcw.getCourseWareLength());
						model.getCoursewareList().add(cw);
					}
					data.getChapterList().add(model);
				}
				ret.setData(data);
				return ret;
			}
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("courseId", courseId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = null;
			// courseType 2 selects the user course controller path; any other value uses the
			// commodity path. For example, 1 goes to home/mobileCommodity/getCourseOutline.
			if (courseType == 2) {
				result = HttpUtil.getRquestUrl_hb(
						AppConfig.getInstance().getServerHost(),
						"user/mobileCourseController/getCourseOutline",
						request.toString());
			} else {
				result = HttpUtil
						.getRquestUrl_hb(
								AppConfig.getInstance().getServerHost(),
								"home/mobileCommodity/getCourseOutline",
								request.toString());
			}

			// No typed conversion of the data is done here, unlike getCourseList or
			// getCourseResourceInfo; the parsed reply is handed back as it is.
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getCourseChapterList  error:", e);
		}
		// The result is null when the request or parsing threw before ret was assigned.
		return ret;
	}

	/**
	 * 获取指定课程对象的完整信息（包括课程大纲、课程资源信息）
	 * 
	 * @param courseId
	 *            课程id
	 * @param courseType
	 *            课程类型
	 * @param lastPlayCoursewareId
	 *            课程的最后一次播放的课件id
	 * @return
	 */
	public static ResultObject getCourseCompleteInfo(String courseId,
			String lastPlayCoursewareId, Integer courseType) {
		// The outer result starts with code 200, but its head is overwritten below by the head of
		// the last call that ran.
		ResultObject ret = new ResultObject();
		ret.getHead().setCode(200);

		GetCourseCompleteInfoResultData data = new GetCourseCompleteInfoResultData();

		/**
		 * 获得指定课程对象的信息
		 */
		data.setCourseInfo(getCourseInfo(courseId, courseType));

		// The steps run in the order course info, outline, resources, and each runs only after the
		// previous one reported 200. For example, if the outline returns 500, resources are not
		// fetched and the outer head carries that 500.
		if (data.getCourseInfo().getHead().getCode() == 200) {
			/**
			 * 获得指定课程对象的课程大纲
			 */
			data.setCourseChapterList(getCourseChapterList(courseId, courseType));

			if (data.getCourseChapterList().getHead().getCode() == 200) {
				/**
				 * 获取指定课程对象的课程资源信息
				 */
				data.setCourseResourceInfo(getCourseResourceInfo(courseId,
						lastPlayCoursewareId, courseType));
				ret.setHead(data.getCourseResourceInfo().getHead());
			} else {
				ret.setHead(data.getCourseChapterList().getHead());
			}
		} else {
			ret.setHead(data.getCourseInfo().getHead());
		}

		// data holds whichever sub-results were fetched; the setters of skipped steps are never
		// called.
		ret.setData(data);
		return ret;
	}

	/**
	 * 获取指定课程对象的信息
	 * 
	 * @param courseId
	 *            课程id
	 * @param courseType
	 *            课程类型
	 * @return 服务器返回数据对象
	 */
	public static ResultObject getCourseInfo(String courseId, Integer courseType) {
		// Offline, one stored course row is enough. Only id, name, picture path and type are
		// filled from it, so any other fields of the data object keep their defaults.
		if (!NetworkUtil.isNetworkAvailable(WmgctApplication.getContext())) {
			// 无网络时优先使用本地已下载的课程信息，本地没有时仍然请求服务器
			DBDownloadCourse dc = CourseDao.getCourse(courseId);
			if (dc != null) {
				ResultObject ret = new ResultObject();
				ret.getHead().setCode(200);
				GetCourseInfoResultData data = new GetCourseInfoResultData();
				data.setCourseId(dc.getCourseId());
				data.setCourseName(dc.getCourseName());
				data.setCoursePicPath(dc.getCoursePicPath());
				data.setCourseType(dc.getCourseType());
				ret.setData(data);
				return ret;
			}
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("courseId", courseId);
		RequestObject request = new RequestObject();
		request.setData(map);
		ResultObject ret = null;
		try {
			String result = null;
			// The same endpoint split as the outline call applies: 2 goes to the user course
			// controller and other values go to the commodity path.
			if (courseType == 2) {
				result = HttpUtil.getRquestUrl_hb(
						AppConfig.getInstance().getServerHost(),
						"user/mobileCourseController/getLessonById",
						request.toString());
			} else {
				result = HttpUtil
						.getRquestUrl_hb(
								AppConfig.getInstance().getServerHost(),
								"home/mobileCommodity/getLessonById",
								request.toString());
			}

			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getCourseInfo  error:", e);
		}
		return ret;
	}

	/**
	 * 获取课程列表
	 * 
	 * @param type
	 *            课程类型
	 * @param complete
	 *            课程的完成状态
	 * @param subjectId
	 *            科目id
	 * @param pageNo
	 *            当前页数
	 * @param pageSize
	 *            页面大小
	 * @return
	 */
	public static ResultObject getCourseList(Integer type, Integer complete,
			String subjectId, Integer pageNo, Integer pageSize) {
		// All five parameters are put into the map as given, null values included.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("complete", complete);
		map.put("subjectId", subjectId);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {

			String result = HttpUtil.getRquestUrl_hb(
					AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/getMyCoursePage",
					request.toString());

			ret = JSON.parseObject(result, ResultObject.class);
			if (request != null) {
				// The typed list data is pulled out and stamped with the requested page number, so
				// the caller can tell which page this reply belongs to.
				GetCourseListResultData d = ret.getData(
						ret, GetCourseListResultData.class);
				if (d != null) {
					d.setPageNO(pageNo);
					ret.setData(d);
				}
			}

		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getExamPaperList  error:", e);
		}
		return ret;
	}

	/**
	 * 删除指定笔记对象
	 * 
	 * @param noteIdList
	 *            笔记id数组
	 * @return
	 */
	public static ResultObject delCourseNote(List<String> noteIdList) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The id list is sent under the key noteList.
		map.put("noteList", noteIdList);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.postRequestPortal_hb(AppConfig
					.getInstance().getServerHost(), "", request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
			// Only on a 200 reply are the requested ids attached to the response data, so the
			// caller knows which notes the delete covered.
			if (ret != null && ret.getHead().getCode() == 200) {
				DeleteNoteResultData data = ret.getData(ret,
						DeleteNoteResultData.class);
				data.setNoteIdList(noteIdList);
				ret.setData(data);
			}
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "delCourseNote  error:", e);
		}
		return ret;
	}

	/**
	 * 获取指定笔记对象的列表
	 * 
	 * @param pageNo
	 *            当前页数
	 * @param courseId
	 *            课程id
	 * @param courseWareId
	 *            课件id
	 * @return
	 */
	public static ResultObject getCourseNoteList(String pageNo,
			String courseId, String courseWareId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageNo", pageNo);
		// The page size is fixed at 10.
		map.put("pageSize", "10"); // 此处应该定义一个常量
		map.put("courseId", courseId);
		map.put("courseWareId", courseWareId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(
					AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/getStudyNote",
					request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
			// On success, the page number and courseware id from the request are copied into the
			// data. pageNo must be a decimal integer string. Otherwise parseInt throws, the
			// exception is logged, and the already parsed ret is returned without the setData
			// call.
			if (ret != null && ret.getHead().getCode() == 200) {
				GetNoteListResultData data = ret.getData(ret,
						GetNoteListResultData.class);
				data.setPageNo(Integer.parseInt(pageNo));
				data.setCourseWareId(courseWareId);
				ret.setData(data);
			}
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getCourseNoteList  error:", e);
		}
		return ret;
	}

	/**
	 * 获取指定课程对象的课程资源信息
	 * 
	 * @param courseId
	 *            课程id
	 * @param lastPlayCoursewareId
	 *            当前播放课程id
	 * @param playType
	 *            播放类型
	 * @return
	 */
	public static ResultObject getCourseResourceInfo(String courseId,
			String lastPlayCoursewareId, Integer playType) {
		// Same offline rule as the outline: local coursewares are used only without a network, and
		// only if at least one is stored.
		if (!NetworkUtil.isNetworkAvailable(WmgctApplication.getContext())) {
			// 无网络时优先使用本地已下载的课件资源，本地没有时仍然请求服务器
			List<DBDownloadCourseWare> cwList = CoursewareDao
					.getCoursewareList(courseId);
			if (cwList.size() > 0) {
				ResultObject ret = new ResultObject();
				ret.getHead().setCode(200);
				GetCourseResourceInfoResultData data = new GetCourseResourceInfoResultData();
				data.setCourseId(courseId);
				// A null or empty id leaves lastPlayCoursewareId unset instead of storing an empty
				// string.
				if (lastPlayCoursewareId != null
						&& !"".equals(lastPlayCoursewareId)) {
					data.setLastPlayCoursewareId(lastPlayCoursewareId);
				}
				// Integer.valueOf(2).equals accepts a null playType. A value of 2 gives test
				// false, and any other value, null included, gives true.
				if (Integer.valueOf(2).equals(playType)) {
					data.setTest(false);
				} else {
					data.setTest(true);
				}
				for (DBDownloadCourseWare cw : cwList) {
					CoursewareModel model = new CoursewareModel();
					model.setCoursewareId(cw.getCourseWareId());
					model.setCoursewareName(cw.getCourseWareName());
					model.setType(cw.getCourseWareType());

					// Only coursewares that have a downloaded media record enter the play list.
					// The list can therefore be shorter than cwList, or even empty, while the
					// result still reports 200.
					DBDownloadMedia dfm = MediaDao.getMediaRecord(model
							.getCoursewareId());
					if (dfm != null) {
						MultimediaModel mmodel = new MultimediaModel();
						mmodel.setMultimediaId(dfm.getMultimediaId());
						mmodel.setResList(dfm.getResListModel());
						mmodel.setLectureList(dfm.getLectureModel());
						model.getMultimediaList().add(mmodel);
						data.getCoursewarePlayList().add(model);
					}
				}
				ret.setData(data);
				return ret;
			}
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("courseId", courseId);
		// The courseware id is sent as given, even when empty. The lastPlayCoursewareId field
		// below is only set for a non-empty id.
		map.put("coursewareId", lastPlayCoursewareId);
		map.put("playType", playType);

		RequestObject request = new RequestObject();
		request.setData(map);
		ResultObject ret = null;
		try {
			String result = null;
			// playType 2 uses getPlayLessonInfo; other values use getPlayListenLessonInfo.
			if (playType == 2) {
				result = HttpUtil
						.getRquestUrl_hb(
								AppConfig.getInstance().getServerHost(),
								"user/mobileCourseController/getPlayLessonInfo",
								request.toString());
			} else {
				result = HttpUtil
						.getRquestUrl_hb(
								AppConfig.getInstance().getServerHost(),
								"home/mobileCommodity/getPlayListenLessonInfo",
								request.toString());
			}

			ret = JSON.parseObject(result, ResultObject.class);
			// The server reply gets the same post-processing as the offline branch, so both paths
			// give the caller the same lastPlayCoursewareId and test flag rules.
			if (ret != null) {
				GetCourseResourceInfoResultData d = ret
						.getData(ret, GetCourseResourceInfoResultData.class);
				// A reply whose data cannot be converted is returned as parsed, without the extra
				// fields.
				if (d != null) {
					if (lastPlayCoursewareId != null
							&& !"".equals(lastPlayCoursewareId)) {
						d.setLastPlayCoursewareId(lastPlayCoursewareId);
					}

					if (Integer.valueOf(2).equals(playType)) {
						d.setTest(false);
					} else {
						d.setTest(true);
					}
					ret.setData(d);
				}
			}
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getCourseResourceInfo  error:", e);
		}
		return ret;
	}

	/**
	 * 获取课程的加强考点练习
	 * 
	 * @param courseId 课程id
	 * @return
	 */
	public static ResultObject getCourseStrengthenExamPointList(
			String courseId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only the course id is sent, and the reply is returned as parsed.
		map.put("courseId", courseId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(
					AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/getRecommendSynchronizeQuestion",
					request.toString());

			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getCourseStrengthenExamPointList  error:", e);
		}
		return ret;
	}

	/**
	 * 获取用户最后学习的课程信息
	 * 
	 * @param courseId
	 *            课程主id
	 * @return
	 */
	public static ResultObject getLastPlayCourse(String courseId) {
		HashMap<String, Object> map = new HashMap<String, Object>();

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(
					AppConfig.getInstance().getServerHost(),
					"user/mobileCourseController/UserLastStudyCourseInfo",
					request.toString());
			// The parsed reply is returned without typed conversion.
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Log.e("network", "getLastPlayCourse  error:", e);
		}
		return ret;
	}
}
