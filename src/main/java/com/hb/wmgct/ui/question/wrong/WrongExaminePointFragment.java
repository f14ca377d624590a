/*
 * Lists one chapter's enumerations as groups of an ExpandableListView and loads each group's wrong
 * exam points on demand. newInstance stores the position and ChapterModel as arguments, and
 * onCreate reads them back. onCreateView binds views, sets listeners, registers with EventBus and
 * requests the enumerations (id 793). handleEnumerationList then creates one empty child list per
 * enumeration and the adapter. loadExamPoints requests the points for enumerationId, and
 * handleExamPointList (id 773) puts the result into the slot of currentGroup and calls
 * toggleGroup. enumerationId and currentGroup must therefore be set together before
 * loadExamPoints, because the response is applied to currentGroup rather than to the group that
 * was requested.
 */
package com.hb.wmgct.ui.question.wrong;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetEnumerationListResultData;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.EnumerationModel;
import com.hb.wmgct.net.model.question.wrong.GetWrongExamPointListResultData;
import com.hb.wmgct.net.model.question.wrong.WrongExaminePointModel;
import com.hb.wmgct.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class WrongExaminePointFragment extends BaseFragment {
	ImageView headerButton;
	ExpandableListView expandableList;

	private int position;
	private ChapterModel chapter;
	List<EnumerationModel> enumerations;

	private WrongExaminePointListAdapter adapter;
	private List<List<WrongExaminePointModel>> examinePointGroups;
	/**
	 * Index of the expanded group, or -1 when every group is collapsed.
	 */
	int expandedGroup = -1;
	private int pageIndex = 1;
	String enumerationId = "";
	/**
	 * Index into both enumerations and examinePointGroups for the group whose points are being
	 * loaded.
	 */
	int currentGroup = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These keys must match the ones written by newInstance.
		this.position = getArguments().getInt("param_position");
		this.chapter = (ChapterModel) getArguments().getSerializable("param_chapterModel");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wrong_point, null);
		bindViews(view);
		initListeners();
		// Registration lets onBackToWrongListRefresh receive its tagged event.
		EventBus.getDefault().register(this);
		return view;
	}

	private void initListeners() {
		// A transparent cache hint, a transparent selector and no group indicator leave the row
		// appearance to the adapter's layouts.
		expandableList.setCacheColorHint(0);
		expandableList.setSelector(new ColorDrawable(0));
		expandableList.setGroupIndicator(null);
		expandableList.setOnGroupExpandListener(new WrongExaminePointGroupExpandListener(this));
		expandableList.setOnGroupClickListener(new WrongExaminePointGroupClickListener(this));
		expandableList.setOnScrollListener(new WrongExaminePointScrollListener(this));
		headerButton.setOnClickListener(new WrongExaminePointScrollTopListener(this));
		loadEnumerations();
	}

	/**
	 * Trace with nothing open: tapping group 2 expands it; tapping 2 again collapses it and resets
	 * to -1; tapping 4 while 2 is open collapses 2, expands 4 and records 4.
	 */
	void toggleGroup(int groupPosition) {
		Logger.d("beforesign", "" + expandedGroup);
		// 这里主要是控制，同一时刻只能有1个子列表被展开
		if (expandedGroup == -1) {
			expandableList.expandGroup(groupPosition);
			expandableList.setSelectedGroup(groupPosition);
			expandedGroup = groupPosition;
		} else if (expandedGroup == groupPosition) {
			expandableList.collapseGroup(expandedGroup);
			expandedGroup = -1;
		} else {
			expandableList.collapseGroup(expandedGroup);
			expandableList.expandGroup(groupPosition);
			expandableList.setSelectedGroup(groupPosition);
			expandedGroup = groupPosition;
		}
		Logger.d("aftersign", "" + expandedGroup);
	}

	private void bindViews(View view) {
		expandableList = (ExpandableListView) view.findViewById(R.id.expandablelist);
		headerButton = (ImageView) view.findViewById(R.id.iv_list_header_tab);
	}

	private void handleEnumerationList(ResultObject resultObject) {
		int code = resultObject.getHead().getCode();
		if (code == 200) {
			GetEnumerationListResultData resultData = ResultObject.getData(resultObject, GetEnumerationListResultData.class);
			enumerations = resultData.getEnumerationsList();
			if (enumerations != null && enumerations.size() > 0) {
				// A page index above 1 appends enumerations to the adapter; at 1 the adapter is
				// built only if it does not exist yet.
				if (pageIndex > 1) {
					adapter.addDataToFooter(enumerations);
				} else {
					if (adapter == null) {
						// Must run before the adapter is created, since the adapter receives
						// examinePointGroups; three enumerations give three empty child lists.
						initGroupLists();
						adapter = new WrongExaminePointListAdapter(getActivity(), enumerations, examinePointGroups);
						expandableList.setAdapter(adapter);
					}
				}
			} else {
				ToastUtil.showToast(getActivity(), "暂无数据");
				// With no enumerations there is nothing to show, so the host activity is finished.
				getActivity().finish();
			}

		} else {
			ToastUtil.showToast(getActivity(), resultObject.getHead().getMessage());
		}
	}

	private void loadEnumerations() {
		lockLoadData();
		// Sends the chapter id together with the constant 3 that the API call expects.
		QuestionApi.getMyEnumerationList(this.networkHandler, this.chapter.getChapterId(), 3);
	}

	private void handleExamPointList(ResultObject resultObject) {
		int code = resultObject.getHead().getCode();
		if (code == 200) {
			// The old children of currentGroup are emptied before the slot is replaced with the
			// new list.
			examinePointGroups.get(currentGroup).clear();
			GetWrongExamPointListResultData resultData = ResultObject.getData(resultObject, GetWrongExamPointListResultData.class);
			boolean isExamPoint = true;
			List<WrongExaminePointModel> wrongExaminePointModels = null;
			// Exam points are used when the list is non-empty; otherwise the enumeration's
			// questions fill the group, and the flag tells the adapter which kind it holds.
			if (resultData.getExaminePoints() != null && resultData.getExaminePoints().size() > 0) {
				wrongExaminePointModels = resultData.getExaminePoints();
				isExamPoint = true;
			} else {
				wrongExaminePointModels = resultData.getEnumerationQuestions();
				isExamPoint = false;
			}
			examinePointGroups.set(currentGroup, wrongExaminePointModels);
			adapter.setIsExistExamPoint(isExamPoint);
			// Expands currentGroup if it is closed, or collapses it if it is the one already open.
			toggleGroup(currentGroup);
		}
	}

	final void loadExamPoints() {
		lockLoadData();
		QuestionApi.getWrongExamPointList(this.networkHandler, this.enumerationId);
	}

	private void initGroupLists() {
		// The outer list is created once; each call appends one inner list per enumeration.
		if (examinePointGroups == null) {
			examinePointGroups = new ArrayList<List<WrongExaminePointModel>>();
		}
		for (int index = 0; index < enumerations.size(); index++) {
			List<WrongExaminePointModel> itemList = new ArrayList<WrongExaminePointModel>();
			examinePointGroups.add(itemList);
		}
	}

	/**
	 * Builds the fragment with its arguments; onCreate reads them back under the same keys.
	 */
	public static WrongExaminePointFragment newInstance(final int position, final ChapterModel chapter) {
		final WrongExaminePointFragment fragment = new WrongExaminePointFragment();
		final Bundle bundle = new Bundle();
		bundle.putInt("param_position", position);
		bundle.putSerializable("param_chapterModel", chapter);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void onMessageResult(int what, Object obj) {
		// Null results are ignored; only the enumeration (793) and exam point (773) ids are
		// handled.
		if (obj != null) {
			switch (what) {
			case 793:
				handleEnumerationList((ResultObject) obj);
				break;
			case 773:
				handleExamPointList((ResultObject) obj);
				break;
			}
		}
	}

	@Override
	public void onSelectedFragment(boolean reload) {

	}

	/**
	 * Estimates the scroll offset on the assumption that every row is as tall as the first visible
	 * one. For example, first position 3, height 100 and top -40 give 40 + 300 = 340. It returns 0
	 * when the list has no children.
	 */
	public int getScrollY() {
		View c = expandableList.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = expandableList.getFirstVisiblePosition();
		int top = c.getTop();
		return -top + firstVisiblePosition * c.getHeight();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subcriber(tag = ".BACT_TO_WORNGLIST_REFRESH")
	private void onBackToWrongListRefresh(Object obj) {
		// The size check keeps currentGroup a valid index into enumerations before its id is read.
		if (enumerations != null && enumerations.size() > 0 && enumerations.size() > currentGroup) {
			enumerationId = enumerations.get(currentGroup).getEnumerationId();
			loadExamPoints();
			// If currentGroup is open this collapses it at once, and the toggleGroup in
			// handleExamPointList reopens it when the reloaded points arrive.
			toggleGroup(currentGroup);
		}
	}

}
