/*
 * Quantity picker for products of types 1 and 2. It builds one tappable label per SKU, tracks the
 * selected SKU index and how many packages are chosen, and shows the total count of uses. The
 * activity sets the SKU list, listener and starting index, possibly before the view exists;
 * setSkuChecked stores the index and onCreateView applies it later. The activity reads the result
 * through getCurrentSkuCheckIndex and getPackageBuyCount.
 */
package com.hb.wmgct.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.AutoWrapLayout;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情-多种数量商品显示fragment
 * 
 */
public class CommodityDetailNumberFragment extends BaseFragment implements
		OnClickListener {
	private List<ProductSkuModel> productSkus;
	private List<TextView> skuButtons;
	/**
	 * 存储起来，用于回调给外部类
	 */
	private OnSkuCheckedListener skuListener;

	private Button decreaseButton;
	private Button increaseButton;
	private TextView countText;
	private TextView totalText;
	private AutoWrapLayout skuLayout;
	/**
	 * Number of packages chosen; starts at 1, and the UI hides the minus button at 1.
	 */
	public int chooseCount = 1;
	// 选中的第几个index，默认是-1
	public int index = -1;

	@Override
	protected void onMessageResult(int requestCode, Object result) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commodity_detail_number,
				null);
		// initCountButtons creates skuButtons and must run before updateView fills it;
		// setSkuChecked runs last so a stored index is applied once the views exist.
		initViews(view);
		initCountButtons();
		updateView();
		setSkuChecked(index);
		return view;
	}

	private void initViews(View view) {
		skuLayout = (AutoWrapLayout) view
				.findViewById(R.id.commodity_detail_number_sku);
		increaseButton = (Button) view
				.findViewById(R.id.commodity_detail_number_bt_incline);
		decreaseButton = (Button) view
				.findViewById(R.id.commodity_detail_number_bt_decrease);
		countText = (TextView) view
				.findViewById(R.id.commodity_detail_number_tv_number);
		totalText = (TextView) view
				.findViewById(R.id.commodity_detail_number_tv_total);
	}

	/**
	 * 初始化数量加减button
	 */
	private void initCountButtons() {
		skuButtons = new ArrayList<TextView>();
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		countText.setText(String.valueOf(chooseCount));
	}

	/**
	 * 为每个sku生成一个可点击的按钮
	 */
	public void updateView() {
		// The same MATCH_PARENT params object is used for the layout and for every SKU label.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		skuLayout.setLayoutParams(params);
		skuLayout.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < getProductSkuModelList().size(); i++) {
			TextView skuButton = new TextView(getActivity());
			skuButton.setLayoutParams(params);
			skuButton.setTextSize(16.0F);
			skuButton.setPadding(24, 18, 24, 18);
			// A SKU count of -1 shows the "no times" text; any other count is shown as that number
			// followed by "次", e.g. 10 gives "10次".
			if (getProductSkuModelList().get(i).getProduceSkuCount() == -1) {
				skuButton.setText(getActivity().getResources().getString(
						R.string.no_times));
			} else {
				skuButton.setText(getProductSkuModelList().get(i)
						.getProduceSkuCount() + "次");
			}
			skuButton.setTextColor(getActivity().getResources().getColor(
					R.color.grey_dark));
			skuButton.setBackgroundDrawable(getActivity().getResources()
					.getDrawable(R.drawable.sku_item_bg));
			// Each label carries its own position i, so a tap selects that SKU.
			skuButton.setOnClickListener(new SkuTabClickListener(this, i));
			skuLayout.removeView(skuButton);
			skuButtons.add(skuButton);
			skuLayout.addView(skuButton);
		}
	}

	@Override
	public void onSelectedFragment(boolean isShow) {

	}

	/**
	 * 点击选中sku颜色改变
	 * 
	 * @param index
	 *            表示第几个为选中
	 */
	public void skuButtonColor(int index) {
		// Does nothing before the labels exist; otherwise only the label at index gets the
		// highlight colour and all others go back to grey.
		if (skuButtons == null || skuButtons.size() == 0)
			return;
		for (int i = 0; i < skuButtons.size(); i++) {
			if (index == i) {
				skuButtons
						.get(i)
						.setTextColor(
								getActivity().getResources().getColor(
										R.color.main_title));
			} else {
				skuButtons
						.get(i)
						.setTextColor(
								getActivity().getResources().getColor(
										R.color.grey_dark));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Plus and minus are refused until a SKU is selected, since the total depends on the
		// selected SKU's count.
		if (index == -1) {
			ToastUtil
					.showToast(
							getActivity(),
							getResources().getString(
									R.string.commity_detail_no_sku));
			return;
		}
		switch (v.getId()) {
		case R.id.commodity_detail_number_bt_incline: {
			chooseCount++;
			countText.setText(String.valueOf(chooseCount));
			if (chooseCount == 1) {
				decreaseButton.setVisibility(View.VISIBLE);
			}
			updateCountState(getProductSkuModelList().get(index)
					.getProduceSkuCount());
		}
			break;
		case R.id.commodity_detail_number_bt_decrease: {
			chooseCount--;
			countText.setText(String.valueOf(chooseCount));
			// Hiding the minus button at 1 keeps the count from going below 1 through the UI.
			if (chooseCount <= 1) {
				decreaseButton.setVisibility(View.INVISIBLE);
			}
			updateCountState(getProductSkuModelList().get(index)
					.getProduceSkuCount());
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取服务端返回的SKU列表
	 * 
	 * @return List<ProductSkuModel>
	 */
	public List<ProductSkuModel> getProductSkuModelList() {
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
		this.productSkus = productSkus;
	}

	/**
	 * 初始的时候 默认选中index
	 * 
	 * @param checkIndex
	 */
	public void setSkuChecked(int checkIndex) {
		// Out-of-range values, including the -1 the activity passes when no SKU matches, are
		// ignored and the current index is kept.
		if (checkIndex < 0 || checkIndex >= getProductSkuModelList().size()) {
			return;
		}
		index = checkIndex;
		// Before onCreateView the index is only stored; onCreateView calls this method again with
		// it.
		if (skuLayout == null) {
			return;
		}
		if (skuListener != null) {
			skuListener.skuChecked(checkIndex);
		}
		skuButtonColor(checkIndex);
		updateCountState(getProductSkuModelList().get(index)
				.getProduceSkuCount());
	}

	/**
	 * 设置sku选中监听
	 * 
	 * @param listener
	 */
	public void onSkuCheckedLinster(OnSkuCheckedListener listener) {
		this.skuListener = listener;
	}

	/**
	 * 点击加减更新总次数的值
	 * 
	 * @param type
	 *            所选sku的次数，-1 表示无限次
	 */
	private void updateCountState(int type) {
		// An unlimited SKU (-1) shows an unlimited total, hides both buttons and resets the count
		// to 1. Otherwise the total is count times uses, e.g. 3 packages of 10 give 30.
		if (type == -1) {
			totalText.setText("无限");
			increaseButton.setVisibility(View.INVISIBLE);
			decreaseButton.setVisibility(View.INVISIBLE);
			countText.setText("1");
			chooseCount = 1;
		} else if (type >= 0 && index != -1) {
			totalText.setText(String.valueOf(chooseCount * type));
			increaseButton.setVisibility(View.VISIBLE);
			if (chooseCount > 1) {
				decreaseButton.setVisibility(View.VISIBLE);
			} else {
				decreaseButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 获取打包所选数量
	 * 
	 * @return 点击加减所选的数量
	 */
	public int getPackageBuyCount() {
		return chooseCount;
	}

	/**
	 * 获得所选sku索引
	 * 
	 * @return 第几个sku
	 */
	public int getCurrentSkuCheckIndex() {
		return index;
	}
}
