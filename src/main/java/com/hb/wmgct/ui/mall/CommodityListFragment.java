/*
 * Product list screen with sort tabs (time, price) and a filter popup (range options and a price
 * interval). The sort and range selections are held by SortTabController instances, and
 * requestWithFilters turns them into StoreApi.getCommodityList calls. Replies arrive in
 * onMessageResult and are handled by handleListResult, which replaces or appends pages in
 * ProductSkuAdapter and drives the list's header and footer refresh state. The popup and its range
 * group are built lazily the first time the filter button is tapped.
 */
package com.hb.wmgct.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.store.GetProductListResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

/**
 * 商品列表页
 * 
 */
public class CommodityListFragment extends BaseFragment implements
		OnClickListener {

	private CustomTitleBar titleBar;
	private CheckedTextView sortByTimeCheck;
	private CheckedTextView sortByPriceCheck;
	private TextView filterButton;
	private ListView listView;
	private ProductSkuAdapter listAdapter;

	private PopupWindow filterPopup;
	private LinearLayout filterLayout;
	private LoadDataEmptyView emptyView;
	Button popupMask;
	/**
	 * 排序组，0为时间，1为价格
	 */
	private SortTabController sortGroup;

	/**
	 * 范围组
	 */
	private SortTabController rangeGroup;
	private CheckedTextView rangeAllCheck;
	private CheckedTextView rangeFirstCheck;
	private CheckedTextView rangeSecondCheck;
	private CheckedTextView rangeThirdCheck;

	private EditText minPriceInput;
	private EditText maxPriceInput;
	private Button confirmButton;

	/**
	 * 组合排序
	 */
	private void initSortGroup() {
		CheckedTextView[] sortViews = new CheckedTextView[] { sortByTimeCheck,
				sortByPriceCheck };
		// Both sort tabs start in state 0, and tab 0 (time) is checked at first.
		int[] sortStates = new int[] { 0, 0 };
		sortGroup = new SortTabController(sortViews, sortStates, 0);
		// 按默认条件请求列表
		requestList(true, -1, -1, 1, 0, -1);
	}

	/**
	 * 顶部时间和价格按钮初始化
	 * 
	 * @param view
	 */
	private void initSortViews(View view) {
		titleBar = (CustomTitleBar) view
				.findViewById(R.id.commodiy_list_title_bar);
		listView = (ListView) view.findViewById(R.id.commodiy_list_pull_list);
		filterButton = (TextView) view
				.findViewById(R.id.commodiy_filter_bt_filter);
		sortByTimeCheck = (CheckedTextView) view
				.findViewById(R.id.commodiy_filter_cv_time);
		sortByPriceCheck = (CheckedTextView) view
				.findViewById(R.id.commodiy_filter_cv_price);
		popupMask = (Button) view.findViewById(R.id.commodiy_bt_popup_mask);

	}

	/**
	 * 解析保存列表数据
	 * 
	 * @param result
	 */
	private void handleListResult(ResultObject result) {
		// On code 200 a page-1 reply replaces the adapter contents and later pages are appended.
		if (result.getHead().getCode() == 200) {
			sortGroup.updateView();
			emptyView.setEmptyState(3);
			GetProductListResultData data = ResultObject.getData(result,
					GetProductListResultData.class);
			if (data.getPageNo() == 1) {
				listAdapter.cleanData();
				listAdapter.addDataToHeader(data.getProduceSkuList());
			} else {
				listAdapter.addDataToFooter(data.getProduceSkuList());
			}
			// An empty page turns off footer loading; a non-empty page advances the adapter's page
			// number, which requestList uses for the next non-refresh request.
			if (data.getProduceSkuList().size() == 0) {
				listView.setIsFooterRefresh(false);
			} else {
				listView.setIsFooterRefresh(true);
				listAdapter.addPageNumber();
			}
			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);
		} else {
			// On a failure the footer is completed with false and the header with true.
			emptyView.setEmptyState(2);
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}

	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		if (result == null) {
			return;
		}
		switch (requestCode) {
		// Only request code 1026 is parsed; any other non-null result ends both refresh indicators
		// and sets empty state 1.
		case 1026:
			handleListResult((ResultObject) result);
			break;
		default:
			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);
			emptyView.setEmptyState(1);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commodity_list, null);
		// The order matters: initSortViews finds the views, initMainViews creates emptyView and
		// the adapter, and only then initSortGroup sends the first request, which uses both.
		initSortViews(view);
		initMainViews(savedInstanceState);
		initSortGroup();
		return view;
	}

	@Override
	public void onSelectedFragment(boolean isShow) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commodiy_filter_cv_time:
			// Changing the sort clears the list and reloads from page 1 with the current filters.
			sortGroup.updateData(0);
			if (listAdapter != null) {
				listAdapter.cleanData();
			}
			requestWithFilters(true);
			break;
		case R.id.commodiy_filter_cv_price:
			sortGroup.updateData(1);
			if (listAdapter != null) {
				listAdapter.cleanData();
			}
			requestWithFilters(true);
			break;
		case R.id.commodiy_filter_bt_filter:
			showFilterPopup(v);
			break;
		case R.id.commodiy_filter_bt_confirm: {
			if (filterPopup != null || filterPopup.isShowing()) {
				filterPopup.dismiss();
			}
			if (listAdapter != null) {
				listAdapter.cleanData();
			}
			requestWithFilters(true);
		}
			break;
		case R.id.commodiy_filter_layout: {
			// A tap on the popup's layout clears the range selection, closes the popup and
			// reloads.
			rangeGroup.updateData(-1);
			rangeGroup.updateView();
			if (filterPopup != null || filterPopup.isShowing()) {
				filterPopup.dismiss();
			}
			if (listAdapter != null) {
				listAdapter.cleanData();
			}
			requestWithFilters(true);
		}
			break;
		// 以下是范围切换事件
		case R.id.commodiy_filter_cv_all:
			rangeGroup.updateData(0);
			rangeGroup.updateView();
			break;
		case R.id.commodiy_filter_cv_first:
			rangeGroup.updateData(1);
			rangeGroup.updateView();
			break;
		case R.id.commodiy_filter_cv_second:
			rangeGroup.updateData(2);
			rangeGroup.updateView();
			break;
		case R.id.commodiy_filter_cv_third:
			rangeGroup.updateData(3);
			rangeGroup.updateView();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取选中的状态信息，调用网络，筛选
	 */
	void requestWithFilters(boolean isRefresh) {
		// The sort type sent is the first state value plus 1, and the sequence is the second value
		// as is.
		int sortType = sortGroup.getCurrentCheckedState()[0] + 1;
		int sortSequence = sortGroup.getCurrentCheckedState()[1];
		int rangeType = -1;
		double minPrice = -1;
		double maxPrice = -1;
		// rangeGroup exists only after the popup has been opened once; until then the range and
		// both prices stay -1.
		if (rangeGroup != null) {
			rangeType = rangeGroup.getCurrentCheckedState()[0] + 1;
			try {
				// An empty price field leaves its bound at -1; text that cannot be parsed shows a
				// toast and sends no request.
				if (!minPriceInput.getText().toString().equals("")) {
					minPrice = Double
							.valueOf(minPriceInput.getText().toString());
				}
				if (!maxPriceInput.getText().toString().equals("")) {
					maxPrice = Double
							.valueOf(maxPriceInput.getText().toString());
				}
			} catch (NumberFormatException e) {
				ToastUtil.showToast(getActivity(), R.string.commodity_list_range_wrong);
				return;
			}
		}
		// The request is refused whenever a set maxPrice is below minPrice, for example min 50 with
		// max 20.
		if (maxPrice != -1 && maxPrice < minPrice) {
			ToastUtil.showToast(getActivity(), R.string.commodity_list_range_wrong);
		} else {
			requestList(isRefresh, minPrice, maxPrice, sortType,
					sortSequence, rangeType);
		}
	}

	/**
	 * 从网络请求列表
	 */
	private void requestList(boolean isRefresh, double minPrice,
			double maxPrice, int sortType, int sortSequence,
			int commodityType) {
		emptyView.setEmptyState(0);
		// A refresh always asks for page 1; a load-more asks for the adapter's stored page number.
		if (isRefresh) {
			StoreApi.getCommodityList(networkHandler, minPrice, maxPrice, sortType,
					sortSequence, commodityType, 1);
		} else {
			StoreApi.getCommodityList(networkHandler, minPrice, maxPrice, sortType,
					sortSequence, commodityType, listAdapter.getPageNumber());
		}
		// Footer loading is turned back on for each request; handleListResult turns it off when a
		// page comes back empty.
		listView.setIsFooterRefresh(true);
	}

	/**
	 * 主页面初始化
	 * 
	 * @param savedInstanceState
	 */
	private void initMainViews(Bundle savedInstanceState) {
		titleBar.setCenterText(getResources().getString(R.string.title_commodity_list));
		titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_TEXT);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new CommodityListTitleBarListener(this));
		// The time tab is checked to match the sort group's starting selection.
		sortByTimeCheck.setChecked(true);
		sortByTimeCheck.setOnClickListener(this);
		sortByPriceCheck.setOnClickListener(this);
		filterButton.setOnClickListener(this);

		emptyView = new LoadDataEmptyView(getActivity());
		listView.addEmptyView(emptyView);

		listView.setIsHeaderRefresh(true);
		listView.setOnRefreshListener(new CommodityListRefreshListener(this));
		listAdapter = new ProductSkuAdapter(getActivity());
		listView.setAdapter(listAdapter);
		popupMask.setVisibility(View.GONE);
	}

	/**
	 * 显示popup弹框选项
	 */
	private void showFilterPopup(View v) {
		// The popup is built only once and reused later, so the range selection and the price text
		// stay between openings.
		if (filterPopup == null) {
			final View popupView = LayoutInflater.from(getActivity()).inflate(
					R.layout.layout_filter_popup, null);
			// The last argument makes the popup focusable, so the price fields can receive typed
			// input.
			filterPopup = new PopupWindow(popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

			initPopupViews(popupView);
			bindPopupListeners();
			initRangeGroup();
			filterPopup.setTouchable(true);
			filterPopup.setTouchInterceptor(new CommodityListTouchListener(this));
			filterPopup.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.sortby_filter_bg));
			filterPopup.setOnDismissListener(new CommodityListPopupDismissListener(this));
		}
		filterPopup.showAsDropDown(v);
		// The mask is shown behind the popup while it is open.
		popupMask.setVisibility(View.VISIBLE);
	}

	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		// Window alpha runs from 0 (see-through) to 1 (opaque) and applies to the whole activity
		// window.
		lp.alpha = bgAlpha;
		getActivity().getWindow().setAttributes(lp);
	}

	private void bindPopupListeners() {
		filterLayout.setOnClickListener(this);
		rangeAllCheck.setOnClickListener(this);
		rangeFirstCheck.setOnClickListener(this);
		rangeSecondCheck.setOnClickListener(this);
		rangeThirdCheck.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 初始化组合范围选择
	 */
	private void initRangeGroup() {
		CheckedTextView[] sortViews = new CheckedTextView[] { rangeAllCheck,
				rangeFirstCheck, rangeSecondCheck, rangeThirdCheck };
		// Range buttons start with state -1 and no button checked.
		int[] sortStates = new int[] { -1, -1, -1, -1 };
		rangeGroup = new SortTabController(sortViews, sortStates, -1);
	}

	/**
	 * 初始化popup弹框内按钮显示
	 * 
	 * @param popupView
	 */
	private void initPopupViews(View popupView) {
		filterLayout = (LinearLayout) popupView
				.findViewById(R.id.commodiy_filter_layout);
		rangeAllCheck = (CheckedTextView) popupView
				.findViewById(R.id.commodiy_filter_cv_all);
		rangeFirstCheck = (CheckedTextView) popupView
				.findViewById(R.id.commodiy_filter_cv_first);
		rangeSecondCheck = (CheckedTextView) popupView
				.findViewById(R.id.commodiy_filter_cv_second);
		rangeThirdCheck = (CheckedTextView) popupView
				.findViewById(R.id.commodiy_filter_cv_third);
		minPriceInput = (EditText) popupView
				.findViewById(R.id.commodiy_filter_et_min_price);
		maxPriceInput = (EditText) popupView
				.findViewById(R.id.commodiy_filter_et_max_price);
		confirmButton = (Button) popupView
				.findViewById(R.id.commodiy_filter_bt_confirm);
	}
}
