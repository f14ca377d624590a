/*
 * Shows a course's notes grouped by courseware in an expandable list, and deletes single notes.
 * Course and courseware data reach the adapter only through setData, and only once the view exists
 * (`loaded`); data set earlier is kept and pushed again when the tab is selected. loadNoteList
 * requests the notes of one courseware. onMessageResult then routes the list response into the
 * adapter and the delete response into removal. Deletion runs in order: showDelNoteDialog opens
 * the dialog, delCourseNote sends the request, and a successful result removes the notes and
 * closes the dialog.
 */
package com.hb.wmgct.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.DeleteNoteResultData;
import com.hb.wmgct.net.model.note.GetNoteListResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.DialogWrapper;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseNoteFragment extends BaseFragment {

	private LoadDataEmptyView emptyView;

	/**
	 * Kept even before the view exists, so onSelectedFragment can apply them to the adapter later.
	 */
	private CourseModel course;
	private List<CourseWareModel> courseWareList;
	NoteExpandableAdapter noteAdapter;
	DialogWrapper deleteDialog;

	private ExpandableListView noteListView;

	/**
	 * Must run after bindViews, because it uses noteListView and emptyView. It also creates
	 * deleteDialog, so showDelNoteDialog only works after onCreateView.
	 */
	private void setupList() {
		// 注册数据删除Dialog
		deleteDialog = new DialogWrapper(getActivity(), true);
		// 不显示分组指示
		noteListView.setGroupIndicator(null);
		// 设置空视图
		noteListView.setEmptyView(emptyView);
		// 设置分组展开时的监听（加载子笔记）
		noteListView
				.setOnGroupExpandListener(new CourseGroupExpandListener(this));
		// 笔记列表适配器
		noteAdapter = new NoteExpandableAdapter(getActivity(), this);
		noteListView.setAdapter(noteAdapter);
	}

	private void bindViews(View view) {
		noteListView = (ExpandableListView) view
				.findViewById(R.id.note_listview);
		emptyView = (LoadDataEmptyView) view
				.findViewById(R.id.no_data_empty_view);
	}

	/**
	 * Only code 200 is handled; on any other code no toast appears and the dialog stays open.
	 */
	private void onDeleteNoteResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			ToastUtil.showToast(getActivity(), "删除成功");
			// 关闭选择对话框
			deleteDialog.dismissDialog();

			DeleteNoteResultData deleteNoteResultData = ResultObject.getData(
					result, DeleteNoteResultData.class);
			// Removes the ids listed in the response, not the id that was sent.
			noteAdapter.removeNote(deleteNoteResultData.getNoteIdList());
		}
	}

	/**
	 * Needs a non-null course from setData, because its id is read for the request.
	 */
	void loadNoteList(String courseWareId) {
		// 锁定加载数据
		lockLoadData();
		emptyView.setEmptyState(0);
		// 加载课件下的笔记
		CourseApi.getCourseNoteList(networkHandler,
				1, course.getCourseId(),
				courseWareId);

	}

	/**
	 * Notes go to the group named by the courseware id carried in the response, not by an id kept
	 * locally.
	 */
	private void onNoteListResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			// 关闭空视图
			emptyView.setEmptyState(3);
			GetNoteListResultData noteResult = ResultObject.getData(result,
					GetNoteListResultData.class);
			noteAdapter.setNoteData(noteResult.getCourseWareId(),
					noteResult.getNoteList());
		} else {
			// 显示加载失败的空视图
			emptyView.setEmptyState(2);
		}
	}

	@Override
	protected void onMessageResult(int whatResult, Object result) {
		// A null result is ignored and the empty view keeps its state.
		if (result != null) {
			switch (whatResult) {
			case 2310:
				onNoteListResult((ResultObject) result);
				break;
			case 2311:
				onDeleteNoteResult((ResultObject) result);
				break;
			default:
				// Any message code other than the two above puts the empty view in state 1.
				emptyView.setEmptyState(1);
				break;
			}
		}
	}

	public void delCourseNote(String noteId) {
		// A null or empty id sends nothing; a single id is wrapped in a list because the API takes
		// a list.
		if (noteId != null && !noteId.equals("")) {
			List<String> noteIdList = new ArrayList<String>();
			noteIdList.add(noteId);
			CourseApi.delCourseNote(networkHandler, noteIdList);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.course_note_fragment, null);
		bindViews(view);
		setupList();
		// Lets setData push data to the adapter from now on.
		loaded = true;
		return view;
	}

	@Override
	public void onSelectedFragment(boolean selected) {
		if (selected) {
			// Reapplies the stored fields, so data given before the view was created appears when
			// the tab is selected.
			setData(course, courseWareList);
		}
	}

	public void setData(CourseModel course, List<CourseWareModel> courseWareList) {
		this.course = course;
		this.courseWareList = courseWareList;
		// 如果View已经创建则设置数据，否则不设置
		if (this.course != null && this.courseWareList != null && loaded) {
			noteAdapter.setCourseWareData(this.courseWareList);
		}
	}

	/**
	 * 弹出删除单个笔记的对话框
	 * 
	 * @param noteId
	 *            笔记Id
	 */
	public void showDelNoteDialog(String noteId) {
		deleteDialog.showDialog(R.layout.common_dialog_delete_note,
				new NoteDeleteDialogListener(this, noteId));
	}
}
