/*
 * Shows one product's details, fetched from StoreApi by the product ID passed in the launching
 * Intent, and starts the order flow. onCreate checks the ID, finds and sizes the views, puts the
 * "more details" fragment in place and sends the request. The reply comes back through
 * onMessageResult to handleDetailResult, which fills the header and adds either the
 * quantity-picker fragment (types 1 and 2) or the mixed-product fragment (types 3 to 6). The Buy
 * button then reads the chosen SKU and count from the quantity fragment and passes them to
 * ConfirmOrderActivity.
 */
package com.hb.wmgct.ui.mall;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.studycontrol.display.ScreenUtils;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.store.ProduceModel;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.mall.more.CommodityDetailMoreFragment;
import com.hb.wmgct.ui.order.ConfirmOrderActivity;
import com.hb.wmgct.util.ToastUtil;

/**
 * 商品详情
 * 
 */
public class CommodityDetailActivity extends BaseFragmentActivity implements
		OnClickListener {

	/**
	 * Request code for ConfirmOrderActivity; onActivityResult marks the Buy button as bought when
	 * that screen returns RESULT_OK under this code.
	 */
	private static final int REQUEST_LOGIN = 1;
	/**
	 * 传入的商品ID
	 */
	public static String COMMODITY_ID = ".COMMODITY_ID";
	/**
	 * 来源标记
	 */
	public static String PARAM_FROM_FLAG = ".PARAM_FROM_FLAG";
	/**
	 * Set from the Intent in parseIntent; in showProduceFragment it decides which SKU is selected
	 * first.
	 */
	private String commodityId = "";

	/**
	 * 来源标记，为1时已购买的商品直接跳转我的课程
	 */
	private int fromFlag = 0;
	/**
	 * Stays null until a detail reply with at least one SKU arrives; onClick checks it before
	 * ordering.
	 */
	ProduceModel produce;
	// 多种数量fragment显示
	private CommodityDetailNumberFragment numberFragment;
	// 混合商品fragment显示
	private CommodityDetailBlendFragment blendFragment;
	// 更多详情用fragment显示
	private CommodityDetailMoreFragment moreFragment;

	private ImageView ivBack;
	private ImageView ivCover;
	private TextView tvPicComment;
	private TextView tvName;
	private TextView tvPrice;
	private TextView tvPreferentialPrice;
	private TextView tvValidDate;
	private TextView tvSubject;
	public Button btBuy;

	/**
	 * 解析Intent对象
	 * 
	 * @param intent
	 * @return boolean true为成功，false为失败
	 */
	private boolean parseIntent(Intent intent) {
		// Only a non-null, non-empty product ID counts as success; onCreate finishes the activity
		// otherwise.
		boolean result = false;
		commodityId = intent.getStringExtra(COMMODITY_ID);
		// The current field value (0) is the default when the Intent has no flag.
		fromFlag = intent.getIntExtra(PARAM_FROM_FLAG, fromFlag);

		if (commodityId != null && !commodityId.equals("")) {
			result = true;
		} else {
			ToastUtil.showToast(CommodityDetailActivity.this, getResources()
					.getString(R.string.commity_detail_not_productid));
			return result;
		}

		return result;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_detail);
		// initViews must run before setupViews, and setupViews before loadCommodityDetail, because
		// each step uses the views or the moreFragment the previous one set up.
		if (!parseIntent(getIntent())) {
			finish();
		} else {
			initViews();
			setupViews();
			loadCommodityDetail();
		}
	}

	/**
	 * 页面初始化操作
	 */
	private void initViews() {
		btBuy = (Button) findViewById(R.id.commodity_detail_bt_buy);
		ivBack = (ImageView) findViewById(R.id.commodity_detail_iv_back);
		ivCover = (ImageView) findViewById(R.id.commodity_detail_iv_cover);
		tvPicComment = (TextView) findViewById(R.id.commodity_detail_tv_piccomment);
		tvName = (TextView) findViewById(R.id.commodity_detail_tv_name);
		tvPrice = (TextView) findViewById(R.id.commodity_detail_tv_price);
		tvPreferentialPrice = (TextView) findViewById(R.id.commodity_detail_tv_preferentialprice);
		tvValidDate = (TextView) findViewById(R.id.commodity_detail_tv_validdate);
		tvSubject = (TextView) findViewById(R.id.commodity_detail_tv_subject);
	}

	/**
	 * 设置各个显示
	 */
	private void setupViews() {
		// Alpha 90 out of 255 makes the caption background mostly see-through.
		tvPicComment.getBackground().setAlpha(90);
		// The list price is struck through; the preferential price next to it is shown plain.
		tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		ivBack.setOnClickListener(this);

		// 设置封面高度
		int screenHeight = ScreenUtils
				.getScreenPixels(CommodityDetailActivity.this)[0];
		// The cover width is the first value from getScreenPixels and its height is 9/16 of that,
		// e.g. 1080 gives (int)(1080 * 9 / 16) = 607.
		int photoHeight = 0;

		ViewGroup.LayoutParams params = ivCover.getLayoutParams();
		params.width = screenHeight;
		photoHeight = (int) (screenHeight * 9.0F / 16.0F);
		params.height = photoHeight;
		ivCover.setLayoutParams(params);
		btBuy.setOnClickListener(this);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// moreFragment is created here, before the request, because handleDetailResult configures
		// it when the reply arrives.
		moreFragment = new CommodityDetailMoreFragment();
		transaction.replace(R.id.commodity_detail_more_fragment, moreFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 请求网络加载商品详情
	 */
	private void loadCommodityDetail() {
		// The loading state is locked before the request goes out.
		lockLoadData();
		StoreApi.getCommodityDetail(networkHandler, commodityId);
	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		if (result == null) {
			return;
		}
		// Only request code 1027 is handled; a head code of 200 means the data is parsed, and any
		// other code shows the server message as a toast.
		switch (requestCode) {
		case 1027: {
			ResultObject resultObject = (ResultObject) result;
			if (resultObject.getHead().getCode() == 200) {
				handleDetailResult((ResultObject) result);
			} else {
				ToastUtil.showToast(CommodityDetailActivity.this, resultObject
						.getHead().getMessage());
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// The Back key is consumed on ACTION_DOWN and ends the activity on ACTION_UP, so a single
		// press finishes it only once; all other keys go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				return result;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				finish();
				return result;
			}
		}
		result = super.dispatchKeyEvent(event);

		return result;
	}

	/**
	 * 解析详情数据
	 * 
	 * @param result
	 */
	private void handleDetailResult(ResultObject result) {
		// The reply can arrive after the user has left, so views are not touched once the activity
		// is finishing.
		if (isFinishing()) {
			return;
		}
		produce = ResultObject.getData(result, ProduceModel.class);
		if (produce == null) {
			return;
		}
		// A product with no SKUs is discarded, so produce is null and Buy shows the "no product"
		// toast.
		if (produce.getProduceSkuList() == null
				|| produce.getProduceSkuList().size() == 0) {
			produce = null;
			return;
		}
		int produceType = produce.getProduceType();

		// Types 1 and 2 and types 3 to 6 take the same call here; the split only matters in
		// showProduceFragment and bindProduceInfo. Any other type shows a toast and stops with
		// produce still set.
		if (produceType == 1 || produceType == 2) {
			moreFragment.setProduceType(produceType);

		} else if (produceType > 2 && produceType < 7) {
			moreFragment.setProduceType(produceType);
		} else {
			ToastUtil.showToast(CommodityDetailActivity.this,
					getResources().getString(R.string.commity_detail_no_type));
			return;
		}

		// The more-details fragment is keyed by the first SKU's ID, not by the ID passed in.
		moreFragment.setCommodityId(produce.getProduceSkuList().get(0)
				.getProduceSkuId());
		moreFragment.initView();

		// The header always shows SKU 0 at first.
		bindProduceInfo(produce, 0);

		showProduceFragment(produce);
	}

	/**
	 * 按商品类型显示对应的fragment
	 * 
	 * @param produce
	 */
	private void showProduceFragment(ProduceModel produce) {
		int produceType = produce.getProduceType();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Types 1 and 2 get the quantity picker, and the listener is attached before the fragment
		// starts up.
		if (produceType == 1 || produceType == 2) {
			numberFragment = new CommodityDetailNumberFragment();
			transaction.replace(R.id.commodity_detail_fragment, numberFragment);
			numberFragment
					.onSkuCheckedLinster(new CommodityDetailSkuListener(this));
			transaction.addToBackStack(null);
			transaction.commitAllowingStateLoss();
			// commitAllowingStateLoss does not build the fragment's view right away, so these
			// setters only store values; the fragment applies the list and the checked index when
			// onCreateView runs.
			numberFragment.setProductSkuModelList(produce.getProduceSkuList());
			// The SKU whose ID matches the passed-in ID is preselected, e.g. a match at position 1
			// gives index 1. With no match it stays -1, setSkuChecked ignores it, and no SKU is
			// selected.
			int index = -1;
			for (int i = 0, size = produce.getProduceSkuList().size(); i < size; i++) {
				if (produce.getProduceSkuList().get(i).getProduceSkuId()
						.equals(commodityId)) {
					index = i;
					break;
				}
			}
			numberFragment.setSkuChecked(index);
		} else if (produceType > 2 && produceType < 7) {
			blendFragment = new CommodityDetailBlendFragment();
			transaction.replace(R.id.commodity_detail_fragment, blendFragment);
			transaction.addToBackStack(null);
			transaction.commitAllowingStateLoss();
			blendFragment.setProductSkuModelList(produce.getProduceSkuList());
		} else {
			ToastUtil.showToast(CommodityDetailActivity.this,
					getResources().getString(R.string.commity_detail_no_type));
		}
	}

	/**
	 * 显示商品信息
	 * 
	 * @param produce
	 *            ProduceModel
	 */
	void bindProduceInfo(ProduceModel produce, int index) {
		// A null model is replaced by an empty one, so the getters below are called on an object
		// rather than on null.
		if (produce == null)
			produce = new ProduceModel();
		String comment = produce.getProducePicComment();
		// With no caption the caption view is hidden but keeps its space (INVISIBLE).
		if (comment == null || comment.equals("")) {
			tvPicComment.setVisibility(View.INVISIBLE);
		} else {
			tvPicComment.setText(comment);
		}
		if (produce.getProduceSkuList() == null) {
			ToastUtil.showToast(CommodityDetailActivity.this, "服务端没有返回sku");
		} else if (produce.getProduceSkuList().size() != 0) {
			// index must lie within the SKU list; handleDetailResult passes 0 after making sure
			// the list is not empty.
			ProductSkuModel skuModel = produce.getProduceSkuList().get(index);
			if (skuModel == null)
				return;
			tvName.setText(skuModel.getProduceSkuTitle());
			tvPrice.setText(getResources().getString(R.string.price)
					+ String.valueOf(skuModel.getPrice()));

			tvPreferentialPrice.setText(String.valueOf(skuModel
					.getPreferentialPrice()));
			ImageLoader2.displayImage(skuModel.getProduceSkuPicPath(),
					ivCover, R.drawable.default_pic_rect);
			tvValidDate.setText(getResources().getString(
					R.string.commity_detail_valid_date)
					+ produce.getValidDate());
			int produceType = produce.getProduceType();
			// Only types 3 to 6 show a subject line and can turn Buy into a disabled "bought"
			// state.
			if (produceType == 1 || produceType == 2) {
				tvSubject.setVisibility(View.INVISIBLE);
			} else if (produceType > 2 && produceType < 7) {
				tvSubject.setText(getResources().getString(
						R.string.commity_detail_subject)
						+ produce.getSubject());
				if (AppConfig.getInstance().isUserLogin()) {
					if (skuModel.isBuy()) {
						btBuy.setBackgroundColor(getResources().getColor(
								R.color.grey));
						btBuy.setText(getResources().getString(
								R.string.blend_subject_has_buy));
						btBuy.setEnabled(false);
						// 已购买则跳转我的课程
						if (fromFlag == 1) {
							finish();
							startActivity(new Intent(
									CommodityDetailActivity.this,
									MyCourseActivity.class));
						}
					}
				}

			} else {
				tvSubject.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return from the order screen turns Buy into the same grey, disabled
		// "bought" state.
		if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
			btBuy.setBackgroundColor(getResources().getColor(R.color.grey));
			btBuy.setText(getResources().getString(
					R.string.blend_subject_has_buy));
			btBuy.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commodity_detail_iv_back: {
			finish();
		}
			break;
		case R.id.commodity_detail_bt_buy: {
			// A user who is not logged in is sent to the login screen, and this page closes rather
			// than waiting for a result.
			if (!AppConfig.getInstance().isUserLogin()) {
				startActivity(new Intent(CommodityDetailActivity.this,
						AccountLoginActivity.class));
				finish();
			} else {
				// Both stay -1 unless the quantity picker supplies them, which is the case for
				// types 3 to 6.
				int index = -1;
				int count = -1;
				Intent intent = new Intent(CommodityDetailActivity.this,
						ConfirmOrderActivity.class);
				if (produce == null) {
					ToastUtil.showToast(CommodityDetailActivity.this,
							R.string.commity_detail_not_productid);
					return;
				}
				if (produce.getProduceType() == 1
						|| produce.getProduceType() == 2) {
					// The index is -1 until the user or the preselection has picked a SKU, and
					// ordering is refused until then.
					index = numberFragment.getCurrentSkuCheckIndex();
					if (index == -1) {
						ToastUtil.showToast(CommodityDetailActivity.this,
								R.string.commity_detail_order_no_sku);
						return;
					}
					count = numberFragment.getPackageBuyCount();
				} else if (produce.getProduceType() > 2
						&& produce.getProduceType() < 7) {

				}
				intent.putExtra(ConfirmOrderActivity.GET_PRODUCE_DATA, produce);
				intent.putExtra(ConfirmOrderActivity.PRODUCE_SKU_CHECK_INDEX,
						index);
				intent.putExtra(ConfirmOrderActivity.CHOOSE_PRODECE_COUNT,
						count);
				startActivityForResult(intent, REQUEST_LOGIN);
			}
		}
			break;
		default:
			break;
		}

	}

}
