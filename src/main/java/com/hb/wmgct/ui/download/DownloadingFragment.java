/*
 * Lists courseware still downloading (list type 1) under expandable course groups. It listens to
 * OfflineManager download events from onCreateView until onDestroyView to update rows. Data comes
 * from DownloadTaskManager.getAdapterDatas and is posted to the main handler in a
 * RefreshCoursesRunnable. Edit mode, select-all and deletion are driven from outside through the
 * public methods. deleteCourse turns a delete result into a toast and toggles the activity's
 * delete control.
 */
package com.hb.wmgct.ui.download;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.vplayer.offline.DownloadListener;
import com.hb.vplayer.offline.OffineExtraModel;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseFragment implements
		DownloadListener,AdapterDataListener {

	CourseDownloadAdapter adapter;
	ExpandableListView listView;
	RelativeLayout emptyLayout;
    private RelativeLayout selectAllLayout;

	List<DBDownloadCourse> courseList;
	String coursesJson = "";

	@Override
	protected void onMessageResult(int type, Object data) {

	}


	/**
	 * On success, removes the selected rows from the adapter and disables the activity's delete
	 * action. On failure, the selection stays and delete is re-enabled.
	 */
	public void deleteCourse(boolean isSuccess) {
		if(isSuccess){
			ToastUtil.showToast(this.getActivity(), getString(R.string.media_download_delete_success));
			adapter.deleteSelectCoursewareList();
			((DownloadManagerActivity) getActivity()).setDeleteUnAble();
		}else{
			ToastUtil.showToast(this.getActivity(), getString(R.string.media_download_delete_faile));
			((DownloadManagerActivity) getActivity()).setDeleteAble();
		}
	}

	/**
	 * Does nothing while adapter is null. Otherwise the dialog text is the adapter's total size of
	 * courses marked for deletion, and the cancel label is passed before the confirm label.
	 */
	public void deleteSelectCourseWareList() {
		Resources res = this.getActivity().getResources();
		String title = res.getString(R.string.deletecourse);
		if (adapter != null) {
			String text = adapter.getTotalSizeOfDeleteCourses();

			String top = res.getString(R.string.deleteok);
			String bottom = res.getString(R.string.deletecancel);

			DialogHelper.showConfirmDeleteCoursesDialog(this.getActivity(),
					title, text, bottom, top, new DownloadingDeleteConfirmListener(this));
		}
	}

	/**
	 * emptyLayout must be found first, because selectAllLayout is looked up inside it.
	 */
	public void findControl(View view) {
		listView = (ExpandableListView) view.findViewById(R.id.listView1);
		emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
        selectAllLayout = (RelativeLayout)emptyLayout.findViewById(R.id.course_nocourse_layout);
	}

	/**
	 * init creates a new adapter unconditionally, so an adapter created here earlier is replaced.
	 */
	public CourseDownloadAdapter getAdapter() {
		if (adapter == null) {
			adapter = new CourseDownloadAdapter(getActivity());
		}
		return adapter;
	}

	public void getmAdapterDatas() {
		DownloadTaskManager.getAdapterDatas(this,1);
	}

	/**
	 * Must follow findControl, since it uses listView, emptyLayout and selectAllLayout. With
	 * emptyLayout as the list's empty view, the list widget shows it while the adapter has no
	 * groups. Loading then starts in the background.
	 */
	public void init() {
		adapter = new CourseDownloadAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyLayout);
		this.courseList = new ArrayList<DBDownloadCourse>();

        selectAllLayout.setOnClickListener(new GoToMyCourseListener(this));

		getmAdapterDatas();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course_download_manager,
				null);
		findControl(view);

		init();
		// Registered after init, and onDestroyView removes it, so events only reach this fragment
		// while its view exists.
		OfflineManager.getInstance().addOnFileDownListener(this);
		return view;
	}

	@Override
	public void onCreated(OfflineFileInfo info, String vsid) {
	}

	@Override
	public void onDestroyView() {
		OfflineManager.getInstance().removeOnFileDownListener(this);
		super.onDestroyView();
	}

	public void onEditstateChanged(boolean isEdit) {

			adapter.setEditState(isEdit);

        // Entering edit mode expands each course group, and leaving it keeps the current
        // expansion.
        if(isEdit && adapter != null){
        int numberOfGroups = adapter.getGroupCount();

        for(int i = 0;i < numberOfGroups;i++){
            listView.expandGroup(i);
        }
    }
	}

	@Override
	public void onFailed(OfflineFileInfo info, String vsid) {

		if (info != null && vsid != null) {
			String extraStr = info.getExtra();

				//改变状态为失败后，所有的应改为失败状态
				try {
					// Every stored courseware sharing the failed task's vsid is marked state 3 in
					// the adapter. The vsid argument only gates the call, and the lookup uses
					// info.getVsid().
					List<DBDownloadCourseWare> list = CoursewareDao.
							getCoursewareListByVsid(info.getVsid());
					if (list != null) {
						for(DBDownloadCourseWare model : list){
							adapter.updateCourseWareSate(model.getCourseWareId(),
									3, false);
						}
						
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		}
	}

	@Override
	public void onGetAdaterDatas(List<DBDownloadCourse> courses) {

		// Posts the result to the application handler instead of touching views in this callback.
		Handler mainHandler = WmgctApplication.getHandler();
		RefreshCoursesRunnable task = new RefreshCoursesRunnable(this, courses);
		mainHandler.post(task);
	}

	@Override
	public void onProgress(OfflineFileInfo info, String vsid, int percent) {

		// percent is only logged. The row is refreshed from the courseware id parsed out of the
		// task's extra.
		Logger.d("", "onProgress:" + percent);
		String extraStr = info.getExtra();
		try {
			OffineExtraModel extra = JSON.parseObject(extraStr,
					OffineExtraModel.class);
			CourseWareModel coursewareModel = JSON.parseObject(extra
					.getCourseWareTag(), CourseWareModel.class);

			// 课件下载进度。
			adapter.updateCourseWareProgress(coursewareModel.getCoursewareId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void onSelectAll(boolean isSelect) {
		
			adapter.setSelectAllCourseWare(isSelect);
	
	}

	@Override
	public void onSelectedFragment(boolean isSelect) {

		// Matches the empty layout to the adapter's group count. Before the view exists, listView
		// and adapter are null and nothing happens.
		if (isSelect && listView != null && adapter != null) {
			int courseCount = adapter.getGroupCount();
			if(courseCount == 0){
				emptyLayout.setVisibility(View.VISIBLE);
			}else{
				emptyLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onSuccess(OfflineFileInfo info, String vsid) {

		// 课件下载完成，后去课件id，然后更新课件UI显示状态。
		String extraStr = info.getExtra();
		try {
			OffineExtraModel extra = JSON.parseObject(extraStr,
					OffineExtraModel.class);
			CourseWareModel coursewareModel = JSON.parseObject(extra
					.getCourseWareTag(), CourseWareModel.class);
			adapter.updateCourseWareProgress(coursewareModel.getCoursewareId());
			
			// Each stored courseware with this task's vsid leaves the downloading list.
			// onSelectedFragment(true) then shows the empty layout if no course remains.
			List<DBDownloadCourseWare> lstCoursewares = CoursewareDao.
					getCoursewareListByVsid(info.getVsid());
			
			// 从正在下载列表中移除已完成的课件
			adapter.deleteSelectCoursewareList(lstCoursewares);
			this.onSelectedFragment(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAllState(boolean isState) {
		
		// Forwards to the adapter only once it exists.
		if (adapter != null) {
			adapter.setAllState(isState);
		}
	}

}
