/*
 * Lists completed downloads (list type 2) grouped by course. The list loads through
 * DownloadTaskManager.getAdapterDatas, and CourseDataTask applies the result on the main handler.
 * It reloads on each ".DOWNLOAD_COURSEWARE_FINISH" EventBus event while subscribed, from
 * onCreateView until onDestroy. Deletion flows from showConfirmDeleteDialog through
 * DeleteConfirmListener, DownloadTaskManager.deleteCoursewareList, DeleteCoursewareCallback and
 * DeleteResultTask back to deteleCourse.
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

import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class HaveDownloadedFragment extends BaseFragment implements
		AdapterDataListener {

	protected DownloadedCourseAdapter adapter;
	protected ExpandableListView listView;
	RelativeLayout emptyLayout;
    private RelativeLayout selectAllLayout;
	/**
	 * courseList and coursesJson are written by CourseDataTask. A non-null courseList is also what
	 * the finish event checks before reloading.
	 */
	List<DBDownloadCourse> courseList;
	String coursesJson = "";

	@Override
	protected void onMessageResult(int type, Object data) {

	}

	/**
	 * Runs on the handler thread via DeleteResultTask. On success, it drops the selected rows,
	 * disables delete and rechecks the empty layout; on failure, it re-enables delete.
	 */
	public void deteleCourse(boolean isSuccess) {
		if(isSuccess){
			ToastUtil.showToast(this.getActivity(), getString(R.string.media_download_delete_success));
			adapter.deleteSelectCoursewareList();
			((DownloadManagerActivity) getActivity()).setDeleteUnAble();
            onSelectedFragment(true);
		}else{
			ToastUtil.showToast(this.getActivity(), getString(R.string.media_download_delete_faile));
			((DownloadManagerActivity) getActivity()).setDeleteAble();
		}
	}

	public void findControl(View view) {
		listView = (ExpandableListView) view.findViewById(R.id.listView1);
		emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
        selectAllLayout = (RelativeLayout)emptyLayout.findViewById(R.id.course_nocourse_layout);
	}

	public DownloadedCourseAdapter getAdapter() {
		if (adapter == null) {
			adapter = new DownloadedCourseAdapter(getActivity());
		}
		return adapter;
	}

	public void getmAdapterDatas() {
		DownloadTaskManager.getAdapterDatas(this,2);
	}

	public void init() {

		 adapter = new DownloadedCourseAdapter(getActivity());
		 listView.setAdapter(adapter);
		
		 this.courseList = new ArrayList<DBDownloadCourse>();
		 // The list is its own empty view, so emptyLayout is managed by hand. It is shown here,
		 // hidden by CourseDataTask when courses arrive and updated by onSelectedFragment.
		 listView.setEmptyView(listView);
        selectAllLayout.setOnClickListener(new MyCourseClickListener(this));
        emptyLayout.setVisibility(View.VISIBLE);
		getmAdapterDatas();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course_download_manager,
				null);
		findControl(view);

		init();

		// Paired with unregister in onDestroy.
		EventBus.getDefault().register(this);

		return view;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEditstateChanged(boolean isEditState) {

			adapter.setEditState(isEditState);

        if(isEditState && adapter != null){
        int numberOfGroups = adapter.getGroupCount();

        for(int i = 0;i < numberOfGroups;i++){
            listView.expandGroup(i);
        }
    }
	}

	/**
	 * Any finished download triggers a full reload. The reload is skipped until init has created
	 * courseList.
	 */
	@Subcriber(tag = ".DOWNLOAD_COURSEWARE_FINISH")
	public void onEventDownloadCourseWareFinish(String msg) {
		if (courseList != null) {
			getmAdapterDatas();
		}
	}

	@Override
	public void onGetAdaterDatas(List<DBDownloadCourse> courses) {
		
		Handler mainHandler = WmgctApplication.getHandler();
		CourseDataTask task = new CourseDataTask(this, courses);
		mainHandler.post(task);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public void onSelectAll(boolean isSelect) {
		
			adapter.setSelectAllCourseWare(isSelect);
	
	}

	@Override
	public void onSelectedFragment(boolean isSelect) {

		// Shows the empty layout only when the adapter has no groups. Before the view exists, this
		// does nothing.
		if (isSelect && adapter != null && listView != null) {

			int courseCount = adapter.getGroupCount();
			if(courseCount == 0){
				emptyLayout.setVisibility(View.VISIBLE);
			}else{
				emptyLayout.setVisibility(View.GONE);
			}
		}

	}

	public void showConfirmDeleteDialog() {
		Resources res = this.getActivity().getResources();
		String title = res.getString(R.string.deletecourse);
		if (adapter != null) {
			// The dialog text is the adapter's total size of the selected courseware, and the
			// cancel label is passed before the confirm label.
			String text = adapter.getTotalSizeOfSelectedCourseware();

			String top = res.getString(R.string.deleteok);
			String bottom = res.getString(R.string.deletecancel);

			DialogHelper.showConfirmDeleteCoursesDialog(this.getActivity(),
					title, text, bottom, top, new DeleteConfirmListener(this));
		}
	}

}
