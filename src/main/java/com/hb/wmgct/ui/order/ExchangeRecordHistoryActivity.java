/*
 * Shows one exchange record: a header with valid date, package image, type and allowed count, and
 * below it a paged list of exchange items. The record id comes from the intent and is sent with
 * both requests. onCreate asks only for the record info. When that reply, flag 2052, succeeds,
 * bindRecordInfo fills the header and startRefreshFooter is called on the list, whose refresh
 * listener loads items through startLoad; those pages arrive as flag 2053 and go to
 * handleItemList. A failed info reply finishes the activity with the server message.
 */
package com.hb.wmgct.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.OrderApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.ExchangeRecordHistoryModel;
import com.hb.wmgct.net.model.order.ExchangeRecordModel;
import com.hb.wmgct.net.model.order.GetExchangeRecordHistoryListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

public class ExchangeRecordHistoryActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	public static String EXCHANGE_RECORD_ID = ".EXCHANGE_RECORD_ID";
	private CustomTitleBar titleBar;
	private TextView validDateText;
	private ImageView packageImage;
	private TextView countText;
	private ListView listView;
	private List<ExchangeRecordHistoryModel> items;
	private LoadDataEmptyView emptyView;
	private ExchangeRecordHistoryAdapter adapter;
	private String recordId = "";

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_record_history);
		readRecordId(getIntent());
		initViews();
		setupViews();
		requestRecordInfo();
	}

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.titlebar);
		validDateText = (TextView) findViewById(R.id.record_valid_date_text);
		packageImage = (ImageView) findViewById(R.id.package_image);
		countText = (TextView) findViewById(R.id.exchange_count_text);
		listView = (ListView) findViewById(R.id.exchange_item_list);
		emptyView = new LoadDataEmptyView(this);
	}

	/**
	 * An empty or missing id shows an error toast and calls finish, which does not return, so
	 * onCreate still goes on to requestRecordInfo.
	 */
	private void readRecordId(Intent data) {
		recordId = data.getStringExtra(EXCHANGE_RECORD_ID);
		if (recordId == null || recordId.equals("")) {
			ToastUtil.showToast(this, R.string.error_data_hint);
			finish();
		}
	}

	/**
	 * Follows the same paging rule as the record list: page 1 replaces the items and later pages
	 * are appended. An empty page turns pull-up off, and a non-empty one advances the adapter's
	 * page counter.
	 */
	private void handleItemList(ResultObject data) {
		if (data.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetExchangeRecordHistoryListResultData orderData = ResultObject
					.getData(data, GetExchangeRecordHistoryListResultData.class);
			items = orderData.getExchangeItemList();
			if (orderData.getPageNo() == 1) {
				adapter.cleanData();
				adapter.addDataToHeader(items);
			} else {
				adapter.addDataToFooter(items);
			}
			if (orderData.getExchangeItemList().size() == 0) {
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
	static void startLoad(ExchangeRecordHistoryActivity activity, boolean flag) {
		activity.loadItems(flag);
	}

	/**
	 * 加载兑换历史
	 * 
	 * @param flag
	 *            是上拉刷新为true
	 */
	private void loadItems(boolean flag) {
		// Each load turns both refresh directions back on, and recordId is sent with every page
		// request.
		setRefreshFlags();
		emptyView.setEmptyState(0);
		if (flag == false) {
			OrderApi.getExchangeRecordHistoryList(networkHandler, recordId, 1);
		} else {
			OrderApi.getExchangeRecordHistoryList(networkHandler, recordId,
					adapter.getPageNumber());
		}
	}

	/**
	 * Unlike the record list, the first load is not started here; onMessageResult starts it once
	 * the record info arrives.
	 */
	private void setupViews() {
		titleBar.setCenterText(getResources().getString(
				R.string.exchange_record_string));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		// 设置右侧样式
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_TEXT);
		titleBar.setOnTitleClickListener(new ExchangeRecordHistoryTitleClickListener(
				ExchangeRecordHistoryActivity.this));
		// 加载数据。
		setRefreshFlags();
		listView.setOnRefreshListener(new ExchangeRecordHistoryRefreshListener(
				this));
		listView.addEmptyView(emptyView);
		adapter = new ExchangeRecordHistoryAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * A reply without a record model finishes the activity; otherwise the title is replaced by the
	 * package type.
	 */
	private void bindRecordInfo(ResultObject data) {
		ExchangeRecordModel tempData = ResultObject.getData(data,
				ExchangeRecordModel.class);
		if (tempData == null) {
			ToastUtil.showToast(this, getResources().getString(R.string.error_data_hint));
			finish();
		} else {
			if (tempData == null) {
				tempData = new ExchangeRecordModel();
			}

			validDateText.setText(getString(R.string.valid_date_string) + "：" + tempData.getValidDate());
			ImageLoader2.displayImage(tempData.getExchangePackagePicPath(), packageImage,
					R.drawable.default_gift_icon);
			// Example: type 1 with unit "pcs" and count 5 gives the allowed-count label followed
			// by "(pcs):5". An unknown type drops the unit, giving the label followed by "5", and
			// a count of -1 is shown as the no-limit text.
			String unit = "(" + tempData.getTypeUnit() + "):";
			switch (tempData.getExchangePackageType()) {
			case 1:
				titleBar.setCenterText(getString(R.string.full_pay_string));
				break;
			case 2:
				titleBar.setCenterText(getString(R.string.money_coupon_string));
				break;
			default:
				unit = "";
				titleBar.setCenterText(getString(R.string.unknow_string) + "类型");
				break;

			}

			String countS = String.valueOf(tempData.getAllExchangeCount());
			if (countS.equals("-1")) {
				countS = getResources().getString(R.string.no_limit_count);
			}
			countText.setText(getString(R.string.allow_exchange_count) + unit
					+ countS);
		}
	}

	private void requestRecordInfo() {
		OrderApi.getExchangeRecordInfo(networkHandler, recordId);
	}

	/**
	 * 设置刷新标志
	 */
	private void setRefreshFlags() {
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(true);
	}

	@Override
	protected void onMessageResult(int actionFlag, Object data) {
		if (data != null) {
			switch (actionFlag) {
			case 2052:
				// The header is bound and the item list loaded only for a 200 code, so items are
				// never requested for a record whose info failed.
				ResultObject ro = (ResultObject) data;
				if (ro.getHead().getCode() == 200) {
					bindRecordInfo((ResultObject) data);
					listView.startRefreshFooter();
				} else {
					finish();
					ToastUtil.showToast(this, ro.getHead().getMessage());
				}
				break;
			case 2053:
				handleItemList((ResultObject) data);
				break;
			}
		}
	}
}
