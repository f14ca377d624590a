/*
 * Shows the syllabus list of real questions, loaded once when the view is created and again
 * whenever the attached refresh listener triggers it. Replies under request code 769 replace the
 * adapter contents on page 1 and are appended for later pages. Header refresh stays on, and footer
 * refresh is turned off whenever the reset runs.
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
import com.hb.wmgct.net.model.question.real.GetRealQuestionListResultData;
import com.hb.wmgct.net.model.question.real.RealQuestionModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;

import java.util.List;

/**
 * 自测真题 => 大纲
 */

public class MyRealQuestionSyllabusFragment extends BaseFragment {

	private ListView listView;

	/**
	 * Created in initView, so it is null until onCreateView has run.
	 */
	private RealQuestionSubjectAdapter adapter;

	private LoadDataEmptyView emptyView;

	/**
	 * Holds the most recent page received. It is reassigned on every successful reply.
	 */
	private List<RealQuestionModel> syllabusList;

	/**
	 * The empty view and refresh flags are configured before the adapter is attached, and the
	 * request is the last step, so a reply always finds the adapter ready.
	 */
	private void initView() {
		emptyView = new LoadDataEmptyView(getActivity());
		listView.addEmptyView(emptyView);
		resetRefresh();
		listView.setOnRefreshListener(new SyllabusRefreshListener(this));

		adapter = new RealQuestionSubjectAdapter(this);
		listView.setAdapter(adapter);

		requestSyllabusList();
	}

	private void bindViews(View view) {
		listView = (ListView) view
				.findViewById(R.id.commom_list_view);
	}

	/**
	 * Page 1 clears the adapter before filling it, and later pages are appended. An empty page
	 * keeps footer refresh off. A non-empty page advances the adapter's page number. A non-200
	 * head sets the empty view to state 2 and ends the bottom refresh as unsuccessful.
	 */
	private void onSyllabusResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetRealQuestionListResultData data = ResultObject.getData(result,
					GetRealQuestionListResultData.class);
			syllabusList = data.getRealQuestionList();
			if (data.getPageNO() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(syllabusList);
			} else {
				adapter.addDataToFooter(syllabusList);
			}
			if (data.getRealQuestionList().size() == 0) {
				resetRefresh();
			} else {
				adapter.addPageNumber();
			}
			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);

		} else {
			listView.setIsHeaderRefresh(true);
			emptyView.setEmptyState(2);
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}
	}

	/**
	 * Pull-down refresh stays enabled and load-more is disabled.
	 */
	private void resetRefresh() {
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(false);
	}

	/**
	 * Visible within the package; it is not private. The request carries no page argument.
	 */
	final void requestSyllabusList() {
		QuestionApi.getRealQuestionSyllabusList(networkHandler);

	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		// Null results are ignored. Code 769 is the syllabus reply, and any other code only ends
		// both refresh indicators and sets the empty view to state 1.
		if (result != null) {
			switch (requestCode) {
			case 769:
				onSyllabusResult((ResultObject) result);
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
