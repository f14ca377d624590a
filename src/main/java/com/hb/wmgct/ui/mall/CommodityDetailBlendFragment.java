/*
 * Fragment shown for mixed products (types 3 to 6). It holds the SKU list given by the activity
 * and returns it on request; its view setup, click and message hooks have empty bodies.
 */
package com.hb.wmgct.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情-混合商品显示fragment
 * 
 */
public class CommodityDetailBlendFragment extends BaseFragment implements
		OnClickListener {
	private List<ProductSkuModel> productSkus;

	@Override
	protected void onMessageResult(int requestCode, Object result) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commodity_detail_blend,
				null);
		initViews(view);
		initData();
		updateView();
		return view;
	}

	private void initViews(View view) {
	}

	private void initData() {

	}

	public void updateView() {

	}

	@Override
	public void onSelectedFragment(boolean isShow) {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 获取服务端返回的SKU列表
	 * 
	 * @return List<ProductSkuModel>
	 */
	public List<ProductSkuModel> getProductSkuModelList() {
		// Before a list is set, a new empty list is returned instead of null, so callers can loop
		// over it without a null check.
		if (productSkus == null) {
			return new ArrayList<ProductSkuModel>();
		}
		return productSkus;
	}

	/**
	 * 提供外部赋值方法
	 * 
	 * @param productSkus
	 */
	public void setProductSkuModelList(List<ProductSkuModel> productSkus) {
		// The list is stored as given, not copied.
		this.productSkus = productSkus;
	}

}
