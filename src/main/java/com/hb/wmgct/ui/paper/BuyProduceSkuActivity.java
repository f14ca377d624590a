/*
 * Lets the user pick and buy a package of one commodity type. onCreate reads the type from the
 * intent, binds and styles the views, locks loading and requests the package list. onMessageResult
 * handles the reply: an error, a missing body or an empty list shows a toast and closes the
 * screen, and a good list goes into a CommodityDetailNumberFragment and shows the first package.
 * The buy button sends the package list, the selected index and the count to ConfirmOrderActivity.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.real.GetProduceSkuListResultData;
import com.hb.wmgct.net.model.store.ProduceModel;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.mall.CommodityDetailNumberFragment;
import com.hb.wmgct.ui.order.ConfirmOrderActivity;
import com.hb.wmgct.util.ToastUtil;

/**
 * 套餐购买界面
 * 
 */
public class BuyProduceSkuActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the commodity type; AnswerWidgetView sends 1 or 2.
	 */
	public static String COMMODITY_TYPE = "commodity_type";

	public Button btBuy;
	/**
	 * The original background and text are kept so that showSku can restore the button after
	 * showing a package that was already bought.
	 */
	private Drawable buyButtonBackground;
	private CharSequence buyButtonText;

	private RelativeLayout bottomBar;
	private ImageView backButton; // 返回键
	private ImageView skuPicture;

	private TextView statusText;
	private TextView skuTitleText;
	private TextView originalPriceText;
	private TextView discountPriceText;
	private TextView tipText;
	private TextView noticeText;

	/**
	 * Stays -1 when the intent has no type extra, and is then sent to the request as is.
	 */
	private int commodityType = -1;

	private GetProduceSkuListResultData skuListData;

	/** 套餐商品详情+数量 */
	private CommodityDetailNumberFragment numberFragment;
	private int selectedIndex = 0; // 选中项索引

	/**
	 * 绑定界面按钮
	 */
	private void bindViews() {
		btBuy = (Button) findViewById(R.id.commodity_detail_buy);
		buyButtonBackground = btBuy.getBackground();
		buyButtonText = btBuy.getText();
		backButton = (ImageView) findViewById(R.id.back);
		skuPicture = (ImageView) findViewById(R.id.commodity_detail_image);

		statusText = (TextView) findViewById(R.id.commodity_detail_top_right_status_value);
		skuTitleText = (TextView) findViewById(R.id.commodity_detail_title_value);
		originalPriceText = (TextView) findViewById(R.id.commodity_detail_price);
		discountPriceText = (TextView) findViewById(R.id.commodity_detail_preferential_price);
		tipText = (TextView) findViewById(R.id.commodity_detail_tips);
		noticeText = (TextView) findViewById(R.id.commodity_detail_after_sales_notice);
		bottomBar = (RelativeLayout) findViewById(R.id.commodity_detail_relative);
	}

	/**
	 * 获取传递参数
	 * 
	 * @param intent
	 */
	private void readIntent(Intent intent) {
		commodityType = intent.getIntExtra(COMMODITY_TYPE, -1);
	}

	/**
	 * 处理Handler消息
	 */
	@Override
	protected void onMessageResult(int what, Object obj) {

		// Replies without a body are ignored, so the screen stays locked on its current state.
		if (obj == null) {
			return;
		}
		switch (what) {
		// 801 is handled as the package-list reply; any other message code is ignored.
		case 801:

			ResultObject result = (ResultObject) obj;
			// Only head code 200 counts as success; any other code shows the server message and
			// closes the screen.
			if (result.getHead().getCode() == 200) {
				skuListData = ResultObject.getData(result,
						GetProduceSkuListResultData.class);

				if (skuListData != null) {
					if (skuListData.getProduceSkuList() == null
							|| skuListData.getProduceSkuList().size() == 0) {
						ToastUtil.showToast(this,
								getString(R.string.str_CommodityDetailActivity_toast1));
						finish();
					} else {
						showSkuFragment(skuListData);
					}

				} else {

					ToastUtil
							.showToast(
									this,
									getString(R.string.str_CommodityDetailActivity_request_exception));
					finish();

				}
			} else {

				ToastUtil.showToast(this, result.getHead().getMessage());
				finish();
			}

			break;

		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Back is consumed on key down and closes the screen on key up, so it never pops the
		// fragment back stack.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				finish();
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commodity_detail_buy:
			Intent it = new Intent(this, ConfirmOrderActivity.class);
			// The list is null until a successful reply arrives, so the buy button warns instead
			// of ordering.
			if (skuListData == null) {
				ToastUtil.showToast(
						BuyProduceSkuActivity.this,
						R.string.str_CommodityDetailActivity_sku_list_data_loss);
				break;
			}

			// -1 means no package is selected yet.
			int skuCheckIndex = numberFragment.getCurrentSkuCheckIndex();

			if (skuCheckIndex == -1) {
				ToastUtil
						.showToast(
								BuyProduceSkuActivity.this,
								R.string.str_CommodityDetailActivity_please_choose_package_first);
				break;
			}
			int chooseCount = numberFragment.getPackageBuyCount();

			// The whole package list is wrapped and sent with the index, so the order screen
			// resolves the choice itself.
			ProduceModel produce = new ProduceModel();
			produce.setProduceSkuList(skuListData.getProduceSkuList());
			it.putExtra(ConfirmOrderActivity.GET_PRODUCE_DATA, produce);
			it.putExtra(ConfirmOrderActivity.PRODUCE_SKU_CHECK_INDEX,
					skuCheckIndex);
			it.putExtra(ConfirmOrderActivity.CHOOSE_PRODECE_COUNT, chooseCount);

			startActivity(it);
			break;
		
			case R.id.back:
				finish();
				break;
		
		}
	}

	/**
	 * 显示列表布局
	 * 
	 * @param data
	 */
	private void showSkuFragment(GetProduceSkuListResultData data) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		numberFragment = new CommodityDetailNumberFragment();
		fragmentTransaction.replace(R.id.number_fragment_layout, numberFragment);
		// The listener is given the same data object, so its indexes refer to this package list.
		numberFragment.onSkuCheckedLinster(new SkuCheckedListener(this, data));
		fragmentTransaction.addToBackStack(null);
		// The commit may run after state is saved; the package list is given to the fragment right
		// after.
		fragmentTransaction.commitAllowingStateLoss();
		numberFragment.setProductSkuModelList(data.getProduceSkuList());
		// Starts on package 0; a non-empty list is guaranteed by onMessageResult.
		showSku(data, 0);

	}

	/**
	 * 显示指定位置的套餐信息
	 * 
	 * @param data
	 * @param index
	 */
	void showSku(GetProduceSkuListResultData data, int index) {

		// A null argument is swapped for an empty result, so the null-list check below shows a
		// toast.
		if (null == data) {
			data = new GetProduceSkuListResultData();

		}

		statusText.setVisibility(View.INVISIBLE);

		if (data.getProduceSkuList() == null) {
			ToastUtil.showToast(BuyProduceSkuActivity.this, "服务端没有返回sku");
			return;
		}
		if (data.getProduceSkuList().size() == 0) {
			return;
		}

		// The index must be inside the list; there is no bounds check here.
		ProductSkuModel skuModel = data.getProduceSkuList().get(index);

		skuTitleText.setText(skuModel.getProduceSkuTitle());

		originalPriceText.setText(getResources().getString(
				R.string.str_CommodityDetailActivity_original_price_two)
				+ String.valueOf(skuModel.getPrice()));// 原价

		discountPriceText.setText(String.valueOf(skuModel
				.getPreferentialPrice()));// 优惠价

		ImageLoader2.displayImage(skuModel.getProduceSkuPicPath(), skuPicture,
				R.drawable.video_default);

		tipText.setVisibility(View.GONE);
		noticeText.setVisibility(View.GONE);

		// A package that was already bought greys out and disables the button; otherwise the saved
		// look is restored and the button is enabled.
		if (skuModel.isBuy()) {
			btBuy.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.button_gray)));
			btBuy.setText(getResources().getString(
					R.string.str_SubjectCenterSubjectIndexActivity_is_buy));
			btBuy.setEnabled(false);
		} else {
			btBuy.setBackgroundDrawable(buyButtonBackground);
			btBuy.setText(buyButtonText);
			btBuy.setEnabled(true);
		}

	}

	/**
	 * 初始化控件状态
	 */
	private void setupViews() {

		// An alpha of 90 out of 255 makes the status background mostly transparent.
		statusText.getBackground().setAlpha(90); // 设置提示框背景透明度
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置原价样式
		backButton.setOnClickListener(this);

		int[] array = ScreenUtils.getScreenPixels(BuyProduceSkuActivity.this);

		int screenWidth = array[0];

		ViewGroup.LayoutParams params = skuPicture.getLayoutParams();
		params.width = screenWidth;
		// The picture fills the screen width at a 3:2 ratio, e.g. 1080 px wide gives 720 px high.
		params.height = (int) (screenWidth / 1.5);
		skuPicture.setLayoutParams(params);

		btBuy.setOnClickListener(this);
		bottomBar.setVisibility(View.GONE);// 隐藏底部layout
	}

	/**
	 * 加载界面数据
	 */
	private void requestSkuList() {
		// Loading is locked before the request; the reply arrives through networkHandler as
		// message 801.
		lockLoadData();
		QuestionApi.getProduceSkuList(this.networkHandler, commodityType);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_detail_activity);
		readIntent(getIntent());
		bindViews();
		setupViews();
		requestSkuList();
		
	}
}
