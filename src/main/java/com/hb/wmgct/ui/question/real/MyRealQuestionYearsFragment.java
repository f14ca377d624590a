/*
 * Shows past-year real-question sets in a paged list, starting with a request for page 1 when the
 * view is created. Replies under request code 803 replace the list on page 1 and are appended for
 * later pages. Unlike the other two tabs, footer loading starts enabled and then follows whether
 * the last page had any rows.
 */
package com.hb.wmgct.ui.question.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.real.GetRealQuestionYearListResultData;
import com.hb.wmgct.net.model.question.real.RealQuestionYearModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;

import java.util.List;

/**
 * 自测真题 => 历年真题
 */

public class MyRealQuestionYearsFragment extends BaseFragment {

	private ListView listView;

	RealQuestionYearAdapter adapter;

	private LoadDataEmptyView emptyView;

	private List<RealQuestionYearModel> yearList;

	private void initView() {
		emptyView = new LoadDataEmptyView(getActivity());
		listView.addEmptyView(emptyView);
		resetRefresh();
		listView.setOnRefreshListener(new YearsRefreshListener(this));
		adapter = new RealQuestionYearAdapter(this.getActivity());
		listView.setAdapter(adapter);
		// The first request always asks for page 1, so the first reply clears and refills the
		// adapter.
		requestYears(1);
	}

	/**
	 * Visible within the package, and the page number is sent as a string; for example, page 3 is
	 * sent as "3".
	 */
	void requestYears(int pageIndex) {
		QuestionApi.getRealQuestionYearsList(networkHandler,
				String.valueOf(pageIndex));
	}

	private void bindViews(View view) {
		listView = (ListView) view
				.findViewById(R.id.commom_list_view);
	}

	/**
	 * The footer flag follows each page. If page 2 returns ten rows, the footer is enabled and the
	 * adapter's page number advances. If page 3 then returns none, the footer is disabled and the
	 * page number stays the same.
	 */
	private void onYearsResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetRealQuestionYearListResultData data = ResultObject.getData(
					result, GetRealQuestionYearListResultData.class);
			yearList = data.getRealQuestionList();
			if (data.getPageNO() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(yearList);
			} else {
				adapter.addDataToFooter(yearList);
			}
			if (data.getRealQuestionList().size() == 0) {
				listView.setIsFooterRefresh(false);
			} else {
				listView.setIsFooterRefresh(true);
				adapter.addPageNumber();
			}
			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);

		} else {
			emptyView.setEmptyState(2);
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}
	}

	/**
	 * Enables both pull-down refresh and load-more, which is the starting state before any page is
	 * known to be empty.
	 */
	final void resetRefresh() {
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(true);
	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		// Null results are ignored. Code 803 is the years reply, and any other code ends both
		// refresh indicators and sets the empty view to state 1.
		if (result != null) {
			switch (requestCode) {
			case 803:
				onYearsResult((ResultObject) result);
				break;
			default:
				listView.onRefreshBottomComplete(true);
				listView.onRefreshHeaderComplete(true);
				emptyView.setEmptyState(1);
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.real_question_subject_list, null);
		bindViews(view);
		initView();
		return view;
	}

	@Override
	public void onSelectedFragment(boolean first) {

	}

}
