/*
 * Loads the teacher list for one commodity and stacks one row per teacher in a vertical
 * LinearLayout that is built in code, under which sits a centered TextView for the empty and error
 * messages. onCreateView creates the views and the TeacherListAdapter before it sends the request,
 * so setCommodityId must be called first. A reply with head code 200 rebuilds every row from the
 * adapter. An empty list, a failed reply or an unexpected message clears the rows and shows the
 * message text instead.
 */
package com.hb.wmgct.ui.mall.more;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetTeacherListResultData;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.BaseFragment;

import java.util.List;

/**
 * 商品套餐 主讲老师选项卡（1030）。The rows come from TeacherListAdapter and are stacked in a
 * plain LinearLayout, so the tab grows with the detail page instead of scrolling by itself.
 */
public class CommodityDetailTeacherFragment extends BaseFragment {

	private String commodityId;
	private LinearLayout teacherContainer;
	private TextView emptyText;
	/**
	 * Used only to turn teachers into row views; it is never attached to a list view.
	 */
	private TeacherListAdapter adapter;

	private void loadTeachers() {
		String produceId = getCommodityId();
		if (produceId == null || produceId.equals("")) {
			return;
		}
		lockLoadData();
		StoreApi.getCommodityDetailTeacherList(networkHandler, produceId);
	}

	private void showEmpty(int textRes) {
		// The rows are cleared first, so an error that follows a successful load does not leave
		// old teachers above the message.
		teacherContainer.removeAllViews();
		emptyText.setText(getResources().getString(textRes));
		emptyText.setVisibility(View.VISIBLE);
	}

	private void showTeachers(List<TeacherModel> teachers) {
		if (teachers == null || teachers.size() == 0) {
			showEmpty(R.string.label_no_data);
			return;
		}
		emptyText.setVisibility(View.GONE);
		// The adapter gets the new data before the rows are rebuilt, so getCount and getView both
		// read the new list. Passing null as convertView means no old row view is reused.
		adapter.setData(teachers);
		teacherContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			teacherContainer.addView(adapter.getView(i, null, teacherContainer));
		}
	}

	@Override
	protected void onMessageResult(int what, Object result) {
		if (result == null) {
			return;
		}
		switch (what) {
			case 1030:
				if (((ResultObject) result).getHead().getCode() == 200) {
					GetTeacherListResultData data = ResultObject.getData((ResultObject) result, GetTeacherListResultData.class);
					// A reply without data is passed on as null, so it ends up in the no-data
					// state instead of throwing.
					showTeachers(data == null ? null : data.getTeacherList());
				} else {
					showEmpty(R.string.label_request_error);
				}
				break;
			default:
				showEmpty(R.string.label_request_error);
				break;
		}
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		teacherContainer = new LinearLayout(getActivity());
		teacherContainer.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(teacherContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		emptyText = new TextView(getActivity());
		emptyText.setGravity(Gravity.CENTER);
		emptyText.setVisibility(View.GONE);
		rootView.addView(emptyText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The adapter must exist before loadTeachers, because the reply handler calls setData on
		// it.
		adapter = new TeacherListAdapter(getActivity());
		loadTeachers();
		return rootView;
	}

	@Override
	public void onSelectedFragment(boolean isBecauseCacheDestory) {
	}
}
