/*
 * Shows one order, identified by an Intent extra, and lets the user cancel, pay for or delete it.
 * onCreate reads the id, binds the views, hides every status panel and button, then requests the
 * detail. Each server call goes through networkHandler, and its reply returns to onMessageResult,
 * which dispatches by mode to a result handler. The detail handler turns on panels according to
 * the order state. The cancel and delete handlers post the order id on EventBus before finishing,
 * so the order list screen can update its rows. Each action button opens a confirm dialog whose
 * listener receives the matching action code.
 */
package com.hb.wmgct.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.OrderApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetALiPayParameterModel;
import com.hb.wmgct.net.model.order.OrderModel;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.callback.listener.PayHelper;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.util.ToastUtil;

import org.android.eventbus.eventbus.EventBus;

public class OrderDetailActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * Intent extra key that holds the order id. readOrderId reads it, so whoever starts this
	 * screen must put the id under this key.
	 */
	public static String ORDER_ID = ".ORDER_ID";
	/** 标题*/
	private CustomTitleBar titleBar;
	/** 订单状态图标*/
	private ImageView stateImage;
	/** 下单时间*/
	private TextView createTimeText;
	/** 订单号*/
	private TextView orderNoText;
	/** 支付时间的View*/
	private RelativeLayout payInfoLayout;
	/** 支付时间*/
	private TextView payTimeText;
	/** 实际支付*/
	private RelativeLayout priceLayout;
	/** 实际支付*/
	private TextView priceText;
	/** 抢购已完成时的hintView*/
	private RelativeLayout finishedLayout;
	/** 距支付结束时间*/
	private RelativeLayout waitingLayout;
	/** 距支付结束时间*/
	private TextView deadlineText;
	/** 待支付状态时的hintView*/
	private TextView pendingHintText;
	/** 产品图片*/
	private ImageView productImage;
	/** 产品标题*/
	private TextView productTitleText;
	/** 产品价格*/
	private TextView productPriceText;
	/** 购买数量*/
	private TextView productCountText;
	/** 有效期*/
	private TextView availableTimeText;
	/** 支付按钮view*/
	private RelativeLayout payLayout;
	/** 支付按钮*/
	private Button payButton;
	/** 取消按钮*/
	private Button cancelButton;
	/** 删除按钮*/
	private Button deleteButton;
	
	/** 订单详情id*/
	String orderId = "";
	
	/**
	 * Binds every view field from order_detail_view. It must run after setContentView and before
	 * initView, which dereferences these fields.
	 */
	private void findViews(){
		titleBar = (CustomTitleBar)findViewById(R.id.title_bar);
		stateImage = (ImageView)findViewById(R.id.iv_order_state);
		createTimeText = (TextView)findViewById(R.id.tv_order_createtime);
		orderNoText = (TextView)findViewById(R.id.tv_order_no);
		payTimeText = (TextView)findViewById(R.id.tv_order_paytime);
		priceText = (TextView)findViewById(R.id.tv_order_pay_price);
		deadlineText = (TextView)findViewById(R.id.tv_order_deadline);
		productImage = (ImageView)findViewById(R.id.iv_order_product);
		productTitleText = (TextView)findViewById(R.id.tv_order_product_title);
		productPriceText = (TextView)findViewById(R.id.tv_order_product_price);
		productCountText = (TextView)findViewById(R.id.tv_order_product_count);
		availableTimeText = (TextView)findViewById(R.id.tv_order_available_time);
		payButton = (Button)findViewById(R.id.btn_order_pay);
		cancelButton = (Button)findViewById(R.id.btn_order_cancel);
		deleteButton = (Button)findViewById(R.id.btn_order_delete);
		finishedLayout = (RelativeLayout)findViewById(R.id.rl_order_finished);
		waitingLayout = (RelativeLayout)findViewById(R.id.lt_order_deadline);
		payInfoLayout = (RelativeLayout)findViewById(R.id.lt_order_paytime);
		priceLayout = (RelativeLayout)findViewById(R.id.lt_order_price);
		pendingHintText = (TextView)findViewById(R.id.tv_order_detail_pending_hint);
		payLayout = (RelativeLayout)findViewById(R.id.lt_pay);
	}
	
	/**
	 * Overwrites the default empty id with the extra. getStringExtra gives null when the extra is
	 * absent, and that null is then what requestOrderDetail sends.
	 */
	private void readOrderId(Intent intent){
		this.orderId = intent.getStringExtra(ORDER_ID);
		
		if(this.orderId != null && this.orderId.equals("")){
			
		}
	}
	
	/**
	 * Registers with EventBus, which onDestroy undoes. It hides all status panels and action
	 * buttons, so showOrder only has to turn on the ones that match the order state. The three
	 * action buttons share this activity as their click listener.
	 */
	private void initView(Bundle savedInstanceState){
		EventBus.getDefault().register(this);
		titleBar.setCenterText(this.getResources().getString(R.string.order_detail));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new OrderDetailTitleClickListener(this));
		
		finishedLayout.setVisibility(View.GONE);
		waitingLayout.setVisibility(View.GONE);
		payInfoLayout.setVisibility(View.GONE);
		priceLayout.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		payButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		
		//button
		cancelButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
	}
	
	/**
	 * 订单详情结果
	 * @param r
	 */
	private void onOrderDetailResult(ResultObject r){
		// A head code of 200 means success. Any other code shows the server message and closes the
		// screen, because there is no order to display.
		if(r.getHead().getCode() == 200){
			//成功
			showOrder(ResultObject.getData(r, OrderModel.class));
		}else{
			//失败
			ToastUtil.showToast(this, r.getHead().getMessage());
			finish();
		}
	}
	
	/**
	 * 显示订单信息
	 * @param order
	 */
	private void showOrder(OrderModel order){
		// A null payload is replaced with an empty model, so the getters below read default values
		// instead of throwing.
		if(order == null){
			order = new OrderModel();
		}
		
		//创建时间
		createTimeText.setText(order.getCreateTime());
		//订单号
		orderNoText.setText(order.getOrderNo());
		//订单状态，是否显示支付时间，距支付剩余，实际支付，按钮
		switch(order.getOrderState()){
		// State 0 only hides the icon. States outside 0 to 4 change no panel, so everything stays
		// hidden as initView left it.
		case 0:
			//隐藏
			stateImage.setVisibility(View.GONE);
			break;
		case 1:
			//未完成
			stateImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_order_undo));
			// Pending orders show the deadline and price panels plus the cancel and pay buttons.
			// The deadline text is the remaining value placed between two string resources.
			waitingLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			pendingHintText.setText(this.getResources().getString(R.string.order_pending_hint));
			priceText.setText(String.valueOf(order.getOrderPrice()));
			deadlineText.setText(this.getResources().getString(R.string.order_remaining)+ order.getOrderDeadline() +this.getResources().getString(R.string.order_remaining_next));
			
			cancelButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			//已支付
			stateImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_order_paid));
			// Paid and succeeded orders get the same treatment: pay time and price are shown,
			// deletion is the only action, and the whole pay button bar is hidden.
			payInfoLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			payTimeText.setText(order.getOrderPayTime());
			priceText.setText(String.valueOf(order.getOrderPrice()));
			deleteButton.setVisibility(View.VISIBLE);
			payLayout.setVisibility(View.GONE);
			break;
		case 3:
			//交易成功
			stateImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_order_succeed));
			payInfoLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			payTimeText.setText(order.getOrderPayTime());
			priceText.setText(String.valueOf(order.getOrderPrice()));
			deleteButton.setVisibility(View.VISIBLE);
			payLayout.setVisibility(View.GONE);
			break;
		case 4:
			//已完成
			stateImage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_order_completed));
			// A completed order shows the finished hint in place of the price and pay time panels.
			finishedLayout.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			payLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		//产品
		if(order.getProduceSkuList() == null || order.getProduceSkuList().isEmpty()){
			// Without products the method stops here, and the product views keep their layout
			// defaults.
			return;
		}
		// Only the first SKU in the list is displayed, and the rest are ignored.
		ProductSkuModel product = order.getProduceSkuList().get(0);
		ImageLoader2.displayImage(product.getProduceSkuPicPath(), productImage, R.drawable.product_default);
		//产品标题
		productTitleText.setText(product.getProduceSkuTitle());
		//价格
		productPriceText.setText(String.valueOf(product.getPreferentialPrice()));
		//购买份数
		productCountText.setText(String.valueOf(product.getProduceSkuCount()));
		//有效期
		availableTimeText.setText(product.getAvailableTime());
		
	}
	
	/**
	 * 显示动作对话框
	 * @param action
	 */
	private void showActionDialog(int action){
		// The action code picks the dialog text: 1 is cancel, 2 is pay and 3 is delete. Any other
		// code leaves all four strings empty. The cancel and delete dialogs reuse their title
		// string as the confirm label.
		String title = "";
		String messageString = "";
		String confirmString = "";
		String cancelString = "";
		switch(action){
		case 1://取消
			title = this.getResources().getString(R.string.order_cancel_title);
			messageString = this.getResources().getString(R.string.order_cancel_message);
			confirmString = this.getResources().getString(R.string.order_cancel_title);
			cancelString = this.getResources().getString(R.string.order_cancel_cancel);
			break;
		case 2://支付
			title = this.getResources().getString(R.string.order_pay_title);
			messageString = this.getResources().getString(R.string.order_pay_message);
			confirmString = this.getResources().getString(R.string.order_pay_confirm);
			cancelString = this.getResources().getString(R.string.order_pay_cancel);
			break;
		case 3://删除
			title = this.getResources().getString(R.string.order_del_title);
			messageString = this.getResources().getString(R.string.order_del_message);
			confirmString = this.getResources().getString(R.string.order_del_title);
			cancelString = this.getResources().getString(R.string.order_del_cancel);
			break;
		}
		
		DialogHelper.showConfirmDialog(this, title, messageString, cancelString, confirmString, 
				new OrderDetailDialogListener(this, action));
	}
	
	/**
	 * 取消订单
	 */
	void cancelOrder(String orderId){
		// onCancelResult handles the reply when onMessageResult receives mode 2055.
		lockLoadData(getResources().getString(R.string.order_canceling));
		OrderApi.cancelOrder(networkHandler, orderId);
	}
	
	/**
	 * 取消订单结果
	 * @param r
	 */
	private void onCancelResult(ResultObject r){
		// On success the order id is posted under the tag .ORDER_CANCEM, which OrderListActivity
		// subscribes to, and this screen closes. On failure the screen stays open and shows the
		// server message.
		if(r.getHead().getCode() == 200){
			//成功
			ToastUtil.showToast(this, R.string.order_cancel_succeed);
			EventBus.getDefault().post(this.orderId, ".ORDER_CANCEM");
			finish();
		}else{
			//失败
			ToastUtil.showToast(this, r.getHead().getMessage());
		}
	}
	
	/**
	 * 删除订单
	 */
	void deleteOrder(String orderId){
		lockLoadData(getResources().getString(R.string.order_deleting));
		OrderApi.delOrder(networkHandler, orderId);
	}
	
	/**
	 * 删除订单结果
	 * @param r
	 */
	private void onDeleteResult(ResultObject r){
		// On success the order id is posted under .ORDER_DEL so OrderListActivity can drop the
		// row, and then this screen closes.
		if(r.getHead().getCode() == 200){
			//成功
			ToastUtil.showToast(this, R.string.order_del_succeed);
			EventBus.getDefault().post(this.orderId, ".ORDER_DEL");
			finish();
		}else{
			//失败
			ToastUtil.showToast(this, r.getHead().getMessage());
		}
	}
	
	/**
	 * Loading is a single detail request, and onOrderDetailResult handles its reply under mode
	 * 2050.
	 */
	private void loadOrder(){
		requestOrderDetail();
	}
	
	private void requestOrderDetail(){
		lockLoadData();
		OrderApi.getOrderDeatil(networkHandler, orderId);
	}
	
	/**
	 * 获取支付宝商户签名
	 * @param orderId
	 */
	void getAliPayParameter(String orderId, int payType){
		// onAliPayParameterResult handles the reply under mode 2054. payType is forwarded
		// unchanged to OrderApi.
		lockLoadData(getResources().getString(R.string.order_getting_alipay));
		Logger.d("lt", "-----获取支付参数 orderId-----" + orderId);
		OrderApi.getAliPayParameter(networkHandler, orderId, payType);
	}
	
	private void onAliPayParameterResult(ResultObject r){
		// A null payload becomes an empty model. A null or empty parameter string shows an error
		// toast and does not start payment. Only a non-empty string goes to PayHelper.pay, with an
		// OrderDetailPayListener to receive the outcome.
		if(r.getHead().getCode() == 200){
			//成功
			GetALiPayParameterModel alipayParameter = ResultObject.getData(r, GetALiPayParameterModel.class);
			
			if(alipayParameter == null){
				alipayParameter = new GetALiPayParameterModel();
			}

			String alipayParameterString = alipayParameter.getAlipayParameter();
			if(alipayParameterString != null && !alipayParameterString.equals("")){
				PayHelper.pay(this, alipayParameterString, new OrderDetailPayListener(this));
			}else{
				//参数有问题
				Logger.d("lt", "-----支付参数异常-----");
				ToastUtil.showToast(this, getResources().getString(R.string.order_get_pay_error));
			}
		}else{
			//失败
			ToastUtil.showToast(this, r.getHead().getMessage());
		}
	}
	
	@Override
	protected void onMessageResult(int mode, Object data) {
		// Replies with null data are dropped, and modes other than the four below do nothing. The
		// data for each known mode is cast to ResultObject.
		if(data != null){
			switch(mode){
			case 2050:
				onOrderDetailResult((ResultObject)data);
				break;
			case 2055:
				onCancelResult((ResultObject)data);
				break;
			case 2056:
				onDeleteResult((ResultObject)data);
				break;
			case 2054:
				onAliPayParameterResult((ResultObject)data);
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Each button opens the confirm dialog with its own action code: cancel uses 1, pay uses 2
		// and delete uses 3.
		case R.id.btn_order_cancel:
			//取消
			showActionDialog(1);
			break;
		case R.id.btn_order_pay:
			//支付
			showActionDialog(2);
			break;
		case R.id.btn_order_delete:
			//删除
			showActionDialog(3);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of steps matters. The layout must be set before findViews, the id must be read
		// before loadOrder sends it, and the views must be bound before initView uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_view);
		readOrderId(getIntent());
		// 组件初始化
		findViews();
		// 视图初始化
		initView(savedInstanceState);
		//加载数据
		loadOrder();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in initView, so the bus no longer delivers events to this
		// activity after it is destroyed.
		EventBus.getDefault().unregister(this);
	}
	
}
