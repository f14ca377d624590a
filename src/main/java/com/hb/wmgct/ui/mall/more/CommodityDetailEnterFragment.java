/*
 * Shows a product's introductory rich-text detail in a web view, or a no-data or error panel in
 * its place. On view creation it binds views, hides the panel and requests the HTML detail for the
 * commodity id through StoreApi. The reply handled under message code 1031 decides which of the
 * three states is shown.
 */
package com.hb.wmgct.ui.mall.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.store.ProduceModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.ScrollWebView;

/**
 * 商品套餐 入门指南选项卡
 * 
 */
public class CommodityDetailEnterFragment extends BaseFragment implements View.OnClickListener {

	private ScrollWebView webView;
	private String commodityId;
	private RelativeLayout emptyView;
	private ImageView emptyIcon;
	private TextView emptyText;
	private ProgressBar loadingBar;

	private void hideStatusViews() {
		emptyView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
	}

	private void bindViews(View rootView) {
		webView = (ScrollWebView) rootView.findViewById(R.id.commodity_detail_more_enter_web);
		emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_result_container);
		emptyIcon = (ImageView) rootView.findViewById(R.id.empty_result_icon);
		emptyText = (TextView) rootView.findViewById(R.id.empty_result_text);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.empty_result_loading);
	}

	private void handleDetailResult(ResultObject result) {
		// Three outcomes: code 200 with a non-empty detail string renders it; code 200 with no
		// model or an empty detail shows the no-data panel; any other code shows the request-error
		// panel.
		if (result.getHead().getCode() == 200) {
			ProduceModel pm = ResultObject.getData(result, ProduceModel.class);
			if (pm != null) {
				if (pm.getImagetextDetail() != null && !pm.getImagetextDetail().equals("")) {
					// The HTML string itself is the page content, loaded as text/html in utf-8
					// with no base or history URL.
					webView.loadDataWithBaseURL(null, pm.getImagetextDetail(), "text/html", "utf-8", null);
				} else {
					webView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					emptyIcon.setVisibility(View.VISIBLE);
					emptyIcon.setImageResource(R.drawable.state_empty_no_data);
					emptyText.setText(getResources().getString(R.string.label_no_data));
				}
			} else {
				webView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyIcon.setVisibility(View.VISIBLE);
				emptyIcon.setImageResource(R.drawable.state_empty_no_data);
				emptyText.setText(getResources().getString(R.string.label_no_data));
			}
		} else {
			webView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyIcon.setVisibility(View.VISIBLE);
			emptyIcon.setImageResource(R.drawable.state_empty_error);
			emptyText.setText(getResources().getString(R.string.label_request_error));
		}
	}

	private void loadDetail() {
		// The commodity id must be set before onCreateView runs, since this request reads it once
		// and without any check.
		lockLoadData();
		StoreApi.getCommodityHtmlDetail(networkHandler, getCommodityId());
	}

	@Override
	protected void onMessageResult(int what, Object result) {
		// A null payload is ignored; any message code other than 1031 shows the request-error
		// panel.
		if (result == null) {
			return;
		}
		switch (what) {
			case 1031:
				handleDetailResult(((ResultObject) result));
				break;
			default:
				webView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyIcon.setVisibility(View.VISIBLE);
				emptyIcon.setImageResource(R.drawable.state_empty_error);
				emptyText.setText(getResources().getString(R.string.label_request_error));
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
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound before the status views are hidden and the request is sent, since both
		// steps use the bound fields.
		View rootView = inflater.inflate(R.layout.detail_more_enter_fragment, null);
		bindViews(rootView);
		hideStatusViews();
		loadDetail();
		return rootView;
	}

	@Override
	public void onSelectedFragment(boolean isBecauseCacheDestory) {
	}
}
