/*
 * Lists real questions filtered by question type, using four tabs: A1 (code 1), A4 (code 2), X
 * (code 3) and B (code 4). Choosing a type stores the code and name in the adapter, checks that
 * tab, shows only its count label and requests that type's list. Replies under request code 802
 * replace the adapter contents for page 1 and are appended for later pages. The adapter tracks the
 * page number, and the list's footer refresh is switched off once a page comes back empty.
 */
package com.hb.wmgct.ui.question.real;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.real.GetRealQuestionListResultData;
import com.hb.wmgct.net.model.question.real.RealQuestionModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.mall.SortTabController;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;

import java.util.List;

/**
 * 自测真题 => 题型
 */

public class MyRealQuestionQuestionsFragment extends BaseFragment implements
		View.OnClickListener {

	private ListView listView;

	/**
	 * The view ids follow the numeric codes rather than the display order: A1 is type1, A4 is
	 * type2, X is type3 and B is type4.
	 */
	private CheckedTextView typeA1Tab, typeA4Tab, typeBTab, typeXTab;
	private TextView countA1Text, countA4Text, countBText, countXText;

	RealQuestionSubjectAdapter adapter;

	private SortTabController tabSelector;

	private LoadDataEmptyView emptyView;

	/**
	 * Stays null until the first successful reply. onClick uses it to tell whether a list has
	 * already loaded.
	 */
	private List<RealQuestionModel> questions;

	/**
	 * The adapter has to exist before selectQuestionType(1, "A1") runs, because that call writes
	 * into it and sends the first list request. The tab controller is created afterward, with
	 * initial index 0.
	 */
	private void initView() {
		emptyView = new LoadDataEmptyView(getActivity());
		listView.addEmptyView(emptyView);
		resetRefresh();
		listView.setOnRefreshListener(new QuestionsRefreshListener(this));

		adapter = new RealQuestionSubjectAdapter(this);
		listView.setAdapter(adapter);

		selectQuestionType(1,
				"A1");
		typeA1Tab.setOnClickListener(this);
		typeA4Tab.setOnClickListener(this);
		typeBTab.setOnClickListener(this);
		typeXTab.setOnClickListener(this);

		CheckedTextView[] allTabs = { typeA1Tab, typeA4Tab, typeBTab, typeXTab };
		// One entry per tab, in the same order as allTabs.
		int[] allBtnResIds = { -1, -1, -1, -1 };
		tabSelector = new SortTabController(allTabs, allBtnResIds, 0);
	}

	/**
	 * Unchecks every tab and hides every count label, then turns on only the pair that matches the
	 * code. A code with no case, such as 5, leaves everything off but still sends the request. The
	 * code is sent as a string, so 4 is sent as "4".
	 */
	void selectQuestionType(int questioneType, String _questionType) {
		adapter.setCurrentSelectQuestionType(questioneType);
		adapter.setCurrentSelectQuestionTypeName(_questionType);

		countA1Text.setVisibility(View.INVISIBLE);
		countA4Text.setVisibility(View.INVISIBLE);
		countBText.setVisibility(View.INVISIBLE);
		countXText.setVisibility(View.INVISIBLE);
		typeA1Tab.setChecked(false);
		typeA4Tab.setChecked(false);
		typeBTab.setChecked(false);
		typeXTab.setChecked(false);

		switch (questioneType) {
		case 1:// A1型
			typeA1Tab.setChecked(true);
			countA1Text.setVisibility(View.VISIBLE);
			break;
		case 2:// A4型
			typeA4Tab.setChecked(true);
			countA4Text.setVisibility(View.VISIBLE);
			break;
		case 4:// B型
			typeBTab.setChecked(true);
			countBText.setVisibility(View.VISIBLE);
			break;
		case 3:// X型
			typeXTab.setChecked(true);
			countXText.setVisibility(View.VISIBLE);
			break;
		}

		QuestionApi.getRealQuestionQuestionsList(networkHandler,
				String.valueOf(questioneType));

	}

	private void bindViews(View view) {
		listView = (ListView) view
				.findViewById(R.id.commom_list_view);

		typeA1Tab = (CheckedTextView) view
				.findViewById(R.id.small_tab_type1_btn);
		typeA4Tab = (CheckedTextView) view
				.findViewById(R.id.small_tab_type2_btn);
		typeBTab = (CheckedTextView) view
				.findViewById(R.id.small_tab_type4_btn);
		typeXTab = (CheckedTextView) view
				.findViewById(R.id.small_tab_type3_btn);
		countA1Text = (TextView) view.findViewById(R.id.small_tab_type1_count);
		countA4Text = (TextView) view.findViewById(R.id.small_tab_type2_count);
		countBText = (TextView) view.findViewById(R.id.small_tab_type4_count);
		countXText = (TextView) view.findViewById(R.id.small_tab_type3_count);
	}

	/**
	 * On success, page 1 clears the adapter and refills it, and any later page is appended. An
	 * empty page calls resetRefresh, which turns footer loading off. A non-empty page advances the
	 * adapter's page number. On failure, header refresh is switched back on, the empty view shows
	 * state 2, and the bottom refresh is ended as unsuccessful.
	 */
	private void onQuestionListResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetRealQuestionListResultData data = ResultObject.getData(result,
					GetRealQuestionListResultData.class);
			questions = data.getRealQuestionList();
			if (data.getPageNO() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(questions);
			} else {
				adapter.addDataToFooter(questions);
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

	private void resetRefresh() {
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(false);
	}

	/**
	 * A null result is ignored. Any non-null result with a code other than 802 ends both refresh
	 * indicators and sets the empty view to state 1.
	 */
	@Override
	protected void onMessageResult(int requestCode, Object result) {
		if (result != null) {
			switch (requestCode) {
			case 802:
				onQuestionListResult((ResultObject) result);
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
		View view = inflater.inflate(R.layout.real_question_questions_list,
				null);
		bindViews(view);
		initView();
		return view;
	}

	@Override
	public void onSelectedFragment(boolean first) {

	}

	/**
	 * Each tab follows the same steps. If a list has already loaded, loading is locked and the
	 * adapter is cleared, so the old type's rows are gone before the new request. The tab
	 * controller is then reset to index 0, and the matching code is selected. For example, tapping
	 * B calls selectQuestionType(4, "B").
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.small_tab_type1_btn:
			if (questions != null && adapter != null) {
				lockLoadData();
				adapter.cleanData();
			}
			tabSelector.updateData(0);
			tabSelector.updateView();
			selectQuestionType(
					1, "A1");
			break;
		case R.id.small_tab_type2_btn:
			if (questions != null && adapter != null) {
				lockLoadData();
				adapter.cleanData();
			}
			tabSelector.updateData(0);
			tabSelector.updateView();
			selectQuestionType(
					2, "A4");
			break;
		case R.id.small_tab_type4_btn:
			if (questions != null && adapter != null) {
				lockLoadData();
				adapter.cleanData();
			}
			tabSelector.updateData(0);
			tabSelector.updateView();
			selectQuestionType(
					4, "B");
			break;
		case R.id.small_tab_type3_btn:
			if (questions != null && adapter != null) {
				lockLoadData();
				adapter.cleanData();
			}
			tabSelector.updateData(0);
			tabSelector.updateView();
			selectQuestionType(
					3, "X");
			break;
		}
	}

}
