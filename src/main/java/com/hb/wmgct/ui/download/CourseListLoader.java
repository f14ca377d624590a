/*
 * Builds the course list for the download screens from the local database and hands it to a
 * callback. In mode 2 it keeps only courses that have courseware in state 4, and fills in their
 * courseware list, counts and downloaded size. In mode 1 it keeps courses for which
 * getCoursewareListByStateAdeverse with state 4 returns anything. Any other mode adds nothing.
 */
package com.hb.wmgct.ui.download;

import com.hb.wmgct.sqlite.dao.CourseDao;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;

import java.util.List;

final class CourseListLoader implements Runnable {

	/**
	 * Caller-supplied list that run appends to without clearing it, so earlier entries stay.
	 */
	final List result;
	final int mode;
	final AdapterDataListener callback;

	CourseListLoader(int mode, List result, AdapterDataListener callback) {
		this.mode = mode;
		this.result = result;
		this.callback = callback;
	}

	@Override
	public void run() {
		List<DBDownloadCourse> datas = CourseDao.getAllCourses();
		// A null or empty course table skips the loop but still reaches the callback, which then
		// gets the list unchanged.
		if (datas != null && datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				DBDownloadCourse course = datas.get(i);
				String cid = datas.get(i).getCourseId();
				// 已下载课程
				if (mode == 2) {
					List<DBDownloadCourseWare> haveitems = CoursewareDao
							.getCoursewareListByState(cid, 4);
					if (haveitems.size() > 0) { // 该课程下有已下载的课件
						int haveDownloadedItems = CoursewareDao
								.getCoursewareNumByState(cid, 4);
						int items = CoursewareDao.getCoursewareNumByState(cid, -1);
						course.setCourseWareHaveDownloadedSize(CoursewareDao
								.getHaveDownloadedCoursewareSize(cid, 4));
						course.setCourseWareNumbers(items);
						course.setCourseWareHaveDownloadedNumbers(haveDownloadedItems);
						course.setCourseWareList(haveitems);
						result.add(course);
					}
				} else if (mode == 1) {
					List<DBDownloadCourseWare> items = CoursewareDao
							.getCoursewareListByStateAdeverse(cid, 4);
					if (items.size() > 0) { // 该课程下有正在下载的课件
						course.setCourseWareList(items);
						result.add(course);
					}
				}
			}
		}

		// The callback is kept in DownloadTaskManager's static field, replacing any earlier one,
		// and is called on whichever thread runs this task.
		DownloadTaskManager.dataListener = callback;
		if (DownloadTaskManager.dataListener != null) {
			DownloadTaskManager.dataListener.onGetAdaterDatas(result);
		}
	}

}
