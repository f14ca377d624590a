/*
 * Callback that receives the course list a loader has assembled.
 */
package com.hb.wmgct.ui.download;

import com.hb.wmgct.sqlite.model.DBDownloadCourse;

import java.util.List;

public interface AdapterDataListener {

	public void onGetAdaterDatas(List<DBDownloadCourse> list);
}
