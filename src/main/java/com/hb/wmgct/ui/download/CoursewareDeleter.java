/*
 * Removes the given courseware records from the database, and stops and deletes the downloaded
 * file only when no other record shares its vsid. It then posts a change event on the event bus
 * and reports true through a callback kept in DownloadTaskManager. A null or empty list does
 * nothing: no event and no callback.
 */
package com.hb.wmgct.ui.download;

import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;

final class CoursewareDeleter implements Runnable {

	final List wares;
	final DeleteCoursewareListener callback;

	CoursewareDeleter(List wares, DeleteCoursewareListener callback) {
		this.wares = wares;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (wares != null && wares.size() > 0) {
			for (int i = 0; i < wares.size(); i++) {
				DBDownloadCourseWare ware = (DBDownloadCourseWare) wares.get(i);
				List<DBDownloadCourseWare> list4vsid = CoursewareDao
						.getCoursewareListByVsid(ware.getVsid());
				// More than one record with this vsid means the file is still used by another
				// record, so only this row is removed and the file stays.
				if (list4vsid != null && list4vsid.size() > 1) { // 数据库记录中大于一条记录时不需要删除文件
					CoursewareDao.deleteCourseWare((DBDownloadCourseWare) wares
							.get(i));
				} else { // 只有一条记录和没有记录
					CoursewareDao.deleteCourseWare((DBDownloadCourseWare) wares
							.get(i));
					// 停止下载后才能删除文件
					OfflineManager.getInstance().pause(ware.getVsid());
					OfflineManager.getInstance().removeFileById(ware.getVsid());
				}
			}
			// 通知下载课件文件已变化
			EventBus.getDefault().post("",
					".DOWNLOAD_COURSEWARE_CHANGEDFILE");

			DownloadTaskManager.deleteListener = callback;
			if (DownloadTaskManager.deleteListener != null) {
				DownloadTaskManager.deleteListener.onDeleteCourseware(true);
			}
		}
	}

}
