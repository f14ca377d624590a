/*
 * Shows a confirmation screen for one product passed in the launching intent, lets the user open a
 * dialog listing payment modes, and submits a one-item order. onCreate keeps a fixed order:
 * readIntent fills produce, skuIndex and chosenCount; initPayModes must come before
 * setupListeners, which reads payModes.get(0); and findViews must come before anything that
 * touches views. Replies arrive in onMessageResult. A submitted order either finishes the screen
 * with a result code or leads to a request for Alipay parameters, and that reply may show a
 * confirmation dialog before PayHelper.pay starts payment.
 */
package com.hb.wmgct.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.callback.listener.PayHelper;
import com.hb.wmgct.net.interfaces.OrderApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetALiPayParameterModel;
import com.hb.wmgct.net.model.order.PayModeModel;
import com.hb.wmgct.net.model.order.SubmitOrderParam;
import com.hb.wmgct.net.model.order.SubmitOrderResultData;
import com.hb.wmgct.net.model.store.ProduceModel;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	public static String GET_PRODUCE_DATA = ".GET_PRODUCE_DATA";
	public static String PRODUCE_SKU_CHECK_INDEX = ".PRODUCE_SKU_CHECK_INDEX";
	public static String CHOOSE_PRODECE_COUNT = ".CHOOSE_PRODECE_COUNT";
	private CustomTitleBar titleBar;
	private ImageView produceImage;
	private TextView produceTitleText;
	private TextView preferentialPriceText;
	private TextView priceText;
	private TextView validDateText;
	private TextView countText;
	private TextView countLabelText;
	private TextView totalPriceText;
	private Button submitButton;
	private RelativeLayout skuLayout;

	/**
	 * Rebuilt by showSkuDialog each time the SKU row is tapped; it and skuListView show the
	 * entries of payModes through skuAdapter.
	 */
	Dialog skuDialog;
	private TextView dismissText;
	private ListView skuListView;
	private PayModeAdapter skuAdapter;
	TextView payModeText;
	// 传过来的产品数据
	private ProduceModel produce;

	private RelativeLayout preferentialLayout;
	// 选择是哪个sku
	int skuIndex = -1;
	/**
	 * Stays 1 unless an SKU index was passed; with skuIndex -1 the first SKU is used and the total
	 * ignores this count.
	 */
	private int chosenCount = 1;// 选择的数量;
	// 支付方式
	List<PayModeModel> payModes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		readIntent(getIntent());
		initPayModes();
		findViews();
		setupListeners();
		bindProduce(produce);
	}

	/**
	 * finish does not return from onCreate, so when the product extra is missing the later setup
	 * still runs and bindProduce substitutes an empty ProduceModel.
	 */
	private void readIntent(Intent data) {
		produce = (ProduceModel) data.getSerializableExtra(GET_PRODUCE_DATA);
		if (produce == null) {
			ToastUtil.showToast(this, R.string.error_data_hint);
			finish();
		} else {
			skuIndex = data.getIntExtra(PRODUCE_SKU_CHECK_INDEX, -1);
			if (skuIndex != -1) {
				chosenCount = data.getIntExtra(CHOOSE_PRODECE_COUNT, 1);
			}
		}
	}

	// 初始化可用的支付方式
	private void initPayModes() {
		// Holds exactly one entry, Alipay; setupListeners reads element 0 as the initial pay mode
		// text.
		payModes = new ArrayList<PayModeModel>();
		PayModeModel payModel = new PayModeModel();
		payModel.setPayImage(R.drawable.ic_pay_ali);
		payModel.setPayName(getResources().getString(R.string.ali_pay_mode));
		payModes.add(payModel);
	}

	/**
	 * The submit handler repeats this SKU choice: -1 or an index past the end falls back to
	 * element 0, so with three SKUs and skuIndex 5 the first one is shown. With no SKUs an empty
	 * ProductSkuModel is bound.
	 */
	private void bindProduce(ProduceModel data) {
		if (data == null) {
			data = new ProduceModel();
		}
		ProductSkuModel skuData = new ProductSkuModel();
		List<ProductSkuModel> listSku = data.getProduceSkuList();
		if (listSku != null && listSku.size() > 0) {
			if (skuIndex == -1) {
				skuData = listSku.get(0);
			} else {
				if (skuIndex < listSku.size()) {
					skuData = listSku.get(skuIndex);
				} else {
					skuData = listSku.get(0);
				}
			}
		}
		// 展示数据
		ImageLoader2.displayBackgroundImage(skuData.getProduceSkuPicPath(),
				produceImage, R.drawable.default_gift_icon);
		produceTitleText.setText(skuData.getProduceSkuTitle());
		priceText.setText(String.valueOf(skuData.getPrice()));
		String preConfirmPrice = String
				.valueOf(skuData.getPreferentialPrice());
		if (preConfirmPrice == null) {
			preConfirmPrice = "0.0";
		}
		// The preferential row is hidden only when the price prints exactly as "0.0".
		if (preConfirmPrice.equals("0.0")) {
			preferentialLayout.setVisibility(View.GONE);
		}
		preferentialPriceText.setText(preConfirmPrice);
		countText.setText(String.valueOf(chosenCount));
		validDateText.setText(data.getValidDate());
		// Example: skuIndex 2, chosenCount 3 and a preferential price of 9.5 give a total of 28.5.
		if (skuIndex == -1) {// 是品类的优惠价格
			totalPriceText.setText(String.valueOf(skuData
					.getPreferentialPrice()));
		} else {// 选择某一个规格
			totalPriceText.setText(String.valueOf(skuData
					.getPreferentialPrice() * chosenCount));
		}
	}

	private void findViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.titlebar);
		produceImage = (ImageView) findViewById(R.id.produce_sku_image);
		produceTitleText = (TextView) findViewById(R.id.produce_sku_title);
		preferentialPriceText = (TextView) findViewById(R.id.preferential_price);
		priceText = (TextView) findViewById(R.id.price);
		validDateText = (TextView) findViewById(R.id.valid_date_text);
		countText = (TextView) findViewById(R.id.count_text);
		countLabelText = (TextView) findViewById(R.id.count_text_label);
		totalPriceText = (TextView) findViewById(R.id.submit_text);
		submitButton = (Button) findViewById(R.id.submit_button);
		skuLayout = (RelativeLayout) findViewById(R.id.sku_layout);
		payModeText = (TextView) findViewById(R.id.pay_mode_text);
		preferentialLayout = (RelativeLayout) findViewById(R.id.preferential_layout);
	}

	private void setupListeners() {
		skuAdapter = new PayModeAdapter(ConfirmOrderActivity.this);
		// 设置title
		titleBar.setCenterText(getResources()
				.getString(R.string.order_confirm));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new ConfirmOrderTitleListener(
				ConfirmOrderActivity.this));

		// 点击规格
		skuLayout.setOnClickListener(this);
		payModeText.setText(payModes.get(0).getPayName());
		submitButton.setOnClickListener(this);
	}

	/**
	 * Inflates a new dialog view on every call and rebinds dismissText and skuListView to it. Both
	 * refresh directions are switched off before startRefreshFooter is called on the list, whose
	 * refresh listener is ConfirmOrderRefreshListener.
	 */
	private void showSkuDialog() {
		View skuDialogView = getLayoutInflater().inflate(
				R.layout.prodece_sku_dialog, null);
		dismissText = (TextView) skuDialogView.findViewById(R.id.dismiss_text);
		skuListView = (ListView) skuDialogView
				.findViewById(R.id.produce_sku_list);

		// 关闭头部和尾部刷新
		skuListView.setIsHeaderRefresh(false);
		skuListView.setIsFooterRefresh(false);
		dismissText.setOnClickListener(this);
		skuListView.setAdapter(skuAdapter);
		skuListView
				.setOnRefreshListener(new ConfirmOrderRefreshListener(this));

		skuListView.setOnItemClickListener(new PayModeItemListener(this));
		skuListView.startRefreshFooter();
		skuDialog = DialogHelper.createDialog(this, skuDialogView,
				R.style.transparentFrameWindowStyle,
				R.style.CustomDialogAnimation, 1);
	}

	/**
	 * Replaces the adapter rows with payModes and ends both refresh indicators; it needs
	 * skuListView, which only showSkuDialog sets.
	 */
	final void refreshSkuList() {
		skuAdapter.cleanData();
		skuAdapter.addDataToHeader(payModes);
		// 更新ui
		skuListView.onRefreshBottomComplete(true);
		skuListView.onRefreshHeaderComplete(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 显示支付方式选择窗口
		case R.id.sku_layout:
			showSkuDialog();
			break;
		case R.id.dismiss_text:
			skuDialog.dismiss();
			break;
		case R.id.submit_button:

			// Sends a one-element order built from chosenCount and the same SKU choice as
			// bindProduce; nothing is sent when the product has no SKUs.
			ArrayList<SubmitOrderParam> orderList = new ArrayList<SubmitOrderParam>();
			SubmitOrderParam orderParam = new SubmitOrderParam();
			if (produce.getProduceSkuList() != null
					&& produce.getProduceSkuList().size() >= 1) {
				ProductSkuModel skuData = new ProductSkuModel();
				List<ProductSkuModel> listSku = produce.getProduceSkuList();
				if (listSku != null && listSku.size() > 0) {
					if (skuIndex == -1) {
						skuData = listSku.get(0);
					} else {
						if (skuIndex < listSku.size()) {
							skuData = listSku.get(skuIndex);
						} else {
							skuData = listSku.get(0);
						}
					}

				}
				// 设置产品skuid
				orderParam.setProduceSkuId(skuData.getProduceSkuId());
				// 设置数量
				orderParam.setPurchaseQuantity(chosenCount);
				// 加入产品数量列表
				orderList.add(orderParam);

				// The branch is picked by comparing the shown pay mode text with string resources.
				// The Alipay branch shows a loading hint and passes 1; the WeChat branch passes 2
				// with no hint.
				if (payModeText.getText().toString()
						.equals(getResources().getString(R.string.wechat_pay))) {
					// 微信支付
					OrderApi.submitOrder(
							networkHandler,
							orderList,
							2);
				} else if (payModeText
						.getText()
						.toString()
						.equals(getResources().getString(
								R.string.ali_pay_mode))) {
					// 显示加载提示
					lockLoadData(getResources().getString(
							R.string.pay_loading_hint));
					// 支付宝支付
					OrderApi.submitOrder(networkHandler, orderList,
							1);
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onMessageResult(int actionFlag, Object data) {
		// Null data and flags other than 2057 and 2054 are ignored.
		if (data != null) {
			switch (actionFlag) {
			case 2057:
				onSubmitOrder((ResultObject) data);
				break;
			// 获取阿里支付参数
			case 2054:
				onGetALiPayParameter((ResultObject) data);
				break;
			}
		}
	}

	/**
	 * Reached after onSubmitOrder requested the parameters. A missing model becomes an empty one,
	 * so an absent parameter string ends in the alipay_no_party toast. When
	 * getExistInUserRepository is true, a hint dialog is shown first and ConfirmPayDialogListener,
	 * which holds the dialog and orderInfo, handles both of its buttons; otherwise payByAli runs
	 * at once.
	 */
	public void onGetALiPayParameter(ResultObject data) {
		if (data.getHead().getCode() == 200) {
			// 跳转支付宝支付
			GetALiPayParameterModel info = ResultObject.getData(data,
					GetALiPayParameterModel.class);
			if (info == null) {
				info = new GetALiPayParameterModel();
			}
			final String orderInfo = info.getAlipayParameter();
			if (orderInfo == null || orderInfo.equals("")) {
				ToastUtil.showToast(this,
						getResources().getString(R.string.alipay_no_party));
			} else {
				// 已存在于用户库时先弹出提示框
				if (info.getExistInUserRepository().equals(true)) {
					LayoutInflater inflater = LayoutInflater.from(this);
					View scanView = inflater.inflate(
							R.layout.first_use_dialog, null);
					TextView titleTextV = (TextView) scanView
							.findViewById(R.id.title_text);
					TextView msgTextV = (TextView) scanView
							.findViewById(R.id.msg_text);
					titleTextV.setText(getResources().getString(
							R.string.first_use_hint));
					msgTextV.setText(getResources().getString(
							R.string.open_alipay_pav_hint));
					final Dialog payDialog = new Dialog(this,
							R.style.eyes_dialog);
					payDialog.setContentView(scanView);
					payDialog.setCanceledOnTouchOutside(true);
					// The show call is skipped once the activity is finishing, but the button
					// listeners are attached either way.
					if (!this.isFinishing()) {
						payDialog.show();
					}

					ConfirmPayDialogListener mListener = new ConfirmPayDialogListener(
							this, payDialog, orderInfo);
					View stopView = scanView.findViewById(R.id.btn_cancel);
					stopView.setOnClickListener(mListener);
					scanView.findViewById(R.id.btn_ok).setOnClickListener(
							mListener);
				} else {
					// 进入支付页面
					payByAli(orderInfo);
				}
			}

		} else {
			ToastUtil.showToast(ConfirmOrderActivity.this, data.getHead()
					.getMessage());
		}
	}

	/**
	 * A zero total ends the flow with a toast, a result code and finish. Otherwise a payFlag of 1
	 * requests Alipay parameters for the order number, which are answered as flag 2054, and any
	 * other payFlag does nothing further.
	 */
	public void onSubmitOrder(ResultObject data) {
		if (data.getHead().getCode() == 200) {
			SubmitOrderResultData orderData = ResultObject.getData(data,
					SubmitOrderResultData.class);
			if (orderData == null) {
				ToastUtil.showToast(this,
						getResources().getString(R.string.data_error_hint));
			} else {
				// 支付标志
				int payFlag = orderData.getPayFlag();
				// 如果是金额为0的兑换，返回
				BigDecimal bd = new BigDecimal("0.00");
				// BigDecimal.equals also compares scale, so only a zero of scale two such as 0.00
				// matches; 0 or 0.0 goes on to the payFlag check.
				if (orderData.getTotalAmount().equals(bd)) {
					Logger.d(
							"lt",
							"--------金额为0,不再走支付流程------");
					ToastUtil.showToast(this, getResources().getString(
							R.string.submit_order_success_return_hint));
					// 返回
					if (skuIndex == -1) {
						// RESULT_OK is returned when no SKU index was passed, and 1 when one was.
						this.setResult(Activity.RESULT_OK);
					} else {
						this.setResult(1);
					}
					finish();
				} else if (payFlag == 1) {
					// 显示加载提示
					lockLoadData(getResources().getString(
							R.string.pay_prepare_hint));
					// 请求支付宝支付参数
					OrderApi.getAliPayParameter(networkHandler,
							orderData.getOrderNo(), 1);
				}
			}
		} else {
			ToastUtil.showToast(ConfirmOrderActivity.this, data.getHead()
					.getMessage());
		}
	}

	/**
	 * 调用支付
	 */
	public void payByAli(String orderInfo) {
		// Rechecks the string since this method is public; PayHelper.pay gets this activity and a
		// ConfirmOrderPayListener built on it.
		if (orderInfo == null || orderInfo.equals("")) {
			ToastUtil.showToast(ConfirmOrderActivity.this,
					getResources()
							.getString(R.string.alipay_no_party));
		} else {
			PayHelper.pay(ConfirmOrderActivity.this, orderInfo,
					new ConfirmOrderPayListener(ConfirmOrderActivity.this));
		}
	}
}
