/*
 * Shows the exam years for one syllabus passed in the Intent and reloads them on request. onCreate
 * reads the syllabus id, type and name. Only if the id is present does it build the views, start
 * the first load through QuestionApi and register with EventBus; otherwise it shows an error toast
 * and finishes. Replies come back through onMessageResult into handleYearInfoResult, and a
 * .BACT_TO_YEARLIST_REFRESH event triggers the same load again.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.real.GetYearInfoListResultData;
import com.hb.wmgct.net.model.question.real.YearInfoListModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 真题年份列表界面
 * 
 */
public class YearInfoListActivity extends BaseFragmentActivity {
	private CustomTitleBar titleBar;
	private TextView syllabusNameView;
	private ListView yearListView;
	private LoadDataEmptyView emptyView;
	private YearListAdapter adapter;
	private List<YearInfoListModel> yearInfoList;

	private String syllabusId = "";
	/**
	 * Used when the Intent has no .PARAM_SYLLABUSTYPE extra.
	 */
	private int syllabusType = 4;
	private String syllabusName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_questions_year);

		if (readIntentParams()) {
			findViews();
			setUpViews();

			// 注册监听
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onMessageResult(int reqCode, Object data) {
		// A null reply is ignored, leaving the list's refresh state as it was.
		if (data != null) {
			switch (reqCode) {
			case 771:
				handleYearInfoResult((ResultObject) data);
				break;

			// Any other request code ends both refresh indicators and sets empty state 1.
			default:
				yearListView.onRefreshBottomComplete(true);
				yearListView.onRefreshHeaderComplete(true);
				emptyView.setEmptyState(1);
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 取消注册
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 读取页面传递过来的参数
	 */
	private boolean readIntentParams() {
		Intent intent = getIntent();
		syllabusId = intent.getStringExtra(".PARAM_SYLLABUSID");
		syllabusType = intent.getIntExtra(".PARAM_SYLLABUSTYPE",
				syllabusType);
		syllabusName = intent.getStringExtra(".PARAM_SYLLABUSNAME");

		// A null or empty id stops setup here; onCreate then skips the views and EventBus
		// registration.
		if (syllabusId == null || syllabusId.equals("")) {
			ToastUtil.showToast(this, getString(R.string.get_data_error));
			finish();
			return false;
		}

		return true;
	}

	private void findViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.layout_titlebar);
		syllabusNameView = (TextView) findViewById(R.id.tv_real_q_label);
		yearListView = (ListView) findViewById(R.id.lv_list);
		emptyView = new LoadDataEmptyView(this);
		yearListView.addEmptyView(emptyView);
	}

	private void setUpViews() {
		// 配置标题
		titleBar.setCenterText(getString(R.string.real_q_title_indx));
		titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new YearTitleBarListener(this));

		syllabusNameView.setText(syllabusName);

		// 配置适配器
		adapter = new YearListAdapter(this);
		adapter.setSyallbusData(syllabusId, syllabusType, syllabusName);
		yearListView.setAdapter(adapter);

		// 加载数据
		loadYearInfoList();
	}

	// 加载年份信息
	private void loadYearInfoList() {
		// The reply is handled in onMessageResult, where only request code 771 reaches
		// handleYearInfoResult.
		QuestionApi.getYearInfoList(networkHandler, syllabusId, syllabusType);
	}

	// 收到刷新事件时重新加载年份数据
	@Subcriber(tag = ".BACT_TO_YEARLIST_REFRESH")
	private void onBackToYearListRefresh(Object obj) {
		// Each event with this tag sends a new request; the event payload is ignored.
		loadYearInfoList();// 刷新年份数据
	}

	// 处理获取年份信息的结果
	private void handleYearInfoResult(ResultObject resultObj) {
		// Only head code 200 counts as success. In that case cleanData runs before the new years
		// are added to the header, and both refresh indicators finish.
		if (resultObj.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetYearInfoListResultData result = ResultObject.getData(resultObj,
					GetYearInfoListResultData.class);
			yearInfoList = result.getYearInfoList();
			adapter.cleanData();
			adapter.addDataToHeader(yearInfoList);
			yearListView.onRefreshBottomComplete(true);
			yearListView.onRefreshHeaderComplete(true);
		} else {
			// On failure the bottom refresh completes with false and the header with true, and
			// empty state 2 is shown.
			emptyView.setEmptyState(2);
			yearListView.onRefreshBottomComplete(false);
			yearListView.onRefreshHeaderComplete(true);
		}
	}

}
