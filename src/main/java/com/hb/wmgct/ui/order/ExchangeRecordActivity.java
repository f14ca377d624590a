/*
 * Shows the user's exchange records as a paged list with pull-down and pull-up refresh.
 * ExchangeRecordRefreshListener calls startLoad, and loadRecords asks for page 1 or for the
 * adapter's current page. Replies flagged 2051 go to handleRecordList, which replaces or appends
 * rows and advances the adapter's page counter. No request is made directly in onCreate: every
 * load goes through startLoad, and setupViews ends with startRefreshFooter on the list.
 */
package com.hb.wmgct.ui.order;

import android.os.Bundle;
import android.view.View;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.OrderApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.ExchangeRecordModel;
import com.hb.wmgct.net.model.order.GetExchangeRecordListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;

import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private CustomTitleBar titleBar;
	private ListView listView;
	private List<ExchangeRecordModel> records;
	private LoadDataEmptyView emptyView;
	private ExchangeRecordAdapter adapter;

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_record);
		initViews();
		setupViews();
		setupData();
	}

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.titlebar);
		listView = (ListView) findViewById(R.id.exchange_record_list);
		emptyView = new LoadDataEmptyView(this);
	}

	private void setupViews() {
		titleBar.setCenterText(getResources().getString(
				R.string.exchange_record_string));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new ExchangeRecordTitleClickListener(
				ExchangeRecordActivity.this));

		// 加载数据。
		setRefreshFlags();
		listView.setOnRefreshListener(new ExchangeRecordRefreshListener(this));
		listView.addEmptyView(emptyView);
		adapter = new ExchangeRecordAdapter(this);
		listView.setAdapter(adapter);
		listView.startRefreshFooter();
	}

	private void setupData() {

	}

	/**
	 * 设置刷新标志
	 */
	private void setRefreshFlags() {
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(true);
	}

	/**
	 * Any non-null reply other than flag 2051 only ends both refresh indicators and sets empty
	 * state 1.
	 */
	@Override
	protected void onMessageResult(int actionFlag, Object data) {

		if (data != null) {
			switch (actionFlag) {
			case 2051:
				handleRecordList((ResultObject) data);
				break;
			default:
				listView.onRefreshBottomComplete(true);
				listView.onRefreshHeaderComplete(true);
				emptyView.setEmptyState(1);
				break;
			}
		}
	}

	/**
	 * A reply with pageNo 1 replaces the rows, and any later page is appended. An empty page turns
	 * footer refresh off, so pull-up stops asking. A non-empty page advances the page counter, so
	 * after a page 1 with rows the next pull-up asks for the following page.
	 */
	private void handleRecordList(ResultObject data) {
		if (data.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetExchangeRecordListResultData orderData = ResultObject.getData(
					data, GetExchangeRecordListResultData.class);
			records = orderData.getExchangeRecordList();
			if (orderData.getPageNo() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(records);
			} else {
				adapter.addDataToFooter(records);
			}
			if (orderData.getExchangeRecordList().size() == 0) {
				listView.setIsFooterRefresh(false);
			} else {
				listView.setIsFooterRefresh(true);
				// 页码+1
				adapter.addPageNumber();
			}
			// 更新ui
			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);
		} else {
			emptyView.setEmptyState(2);
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}
	}

	// 供刷新监听调用
	static void startLoad(ExchangeRecordActivity activity, boolean flag) {
		activity.loadRecords(flag);
	}

	/**
	 * 加载兑换记录
	 * 
	 * @param flag
	 *            是上拉刷新为true
	 */
	private void loadRecords(boolean flag) {
		// Footer refresh is turned back on before each request, so a pull-down after reaching an
		// empty page makes pull-up work again. A flag of false asks for page 1, and true asks for
		// the adapter's current page number.
		setRefreshFlags();
		emptyView.setEmptyState(0);
		if (flag == false) {
			OrderApi.getExchangeRecordList(networkHandler, 1);
		} else {
			OrderApi.getExchangeRecordList(networkHandler, adapter.getPageNumber());
		}
	}
}
