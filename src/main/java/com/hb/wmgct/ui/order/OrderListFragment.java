/*
 * Shows one paged list of orders, filtered by the state set through setOrderState, and sends
 * cancel, delete and Alipay payment requests for its rows. Requests go through networkHandler, and
 * replies reach onMessageResult, which dispatches them by mode. Cancel and delete results are not
 * applied here directly. They are posted on EventBus, and OrderListActivity then calls
 * onOrderCancel or onOrderDel on the affected fragments, which update their adapters.
 */
package com.hb.wmgct.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.OrderApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetALiPayParameterModel;
import com.hb.wmgct.net.model.order.GetOrderListResultData;
import com.hb.wmgct.net.model.order.OrderModel;
import com.hb.wmgct.callback.listener.PayHelper;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;

/**
 * Description:订单列表</br>
 * 
 */
public class OrderListFragment extends BaseFragment {
	/** 订单列表*/
	private ListView listView;
	/** 列表adapter*/
	private OrderListAdapter adapter;
	/** 订单状态*/
	private int orderState;
	/** listview空布局*/
	private LoadDataEmptyView emptyView;
	/** 订单列表数据*/
	private List<OrderModel> orderList;

	/**
	 * setOrderState must be called before the view is created, because the adapter receives the
	 * state here. The method ends by starting a footer refresh on the list.
	 */
	private void initView() {
		EventBus.getDefault().register(this);
		emptyView = new LoadDataEmptyView(getActivity());
		
		//刷新标志
		setRefreshEnabled();
		
		listView.setOnRefreshListener(new OrderListRefreshListener(this));
		listView.addEmptyView(emptyView);
		
		adapter = new OrderListAdapter(getActivity(), getOrderState(), this);
		listView.setAdapter(adapter);

		listView.startRefreshFooter();

	}
	
	private void findViews(View view) {
		listView = (ListView) view.findViewById(R.id.lv_order_list);
	}


	/**
	 * 删除订单结果
	 * @param r
	 */
	private void onDeleteResult(ResultObject r){
		if(r.getHead().getCode() == 200){
			//成功
			ToastUtil.showToast(getActivity(), R.string.order_del_succeed);
			// The id posted is the adapter's currently checked order, not an id read from the
			// reply. OrderListActivity then removes that order from the all and completed lists.
			EventBus.getDefault().post(adapter.currentCheckedOrderId(), ".ORDER_DEL");
		}else{
			//失败
			ToastUtil.showToast(getActivity(), r.getHead().getMessage());
		}
	}
	
	/**
	 * A header load always asks for page 1. A footer load asks for the adapter's current page
	 * number. Empty state 0 is set before each request.
	 */
	void loadOrders(boolean isFooter){
		setRefreshEnabled();
		emptyView.setEmptyState(0);
		if(!isFooter){
			OrderApi.getOrderList(networkHandler, getOrderState(), 1);
		}else{
			OrderApi.getOrderList(networkHandler, getOrderState(), adapter.getPageNumber());
		}
	}
	
	/**
	 * 设置上拉、下拉刷新是否可用
	 */
	private void setRefreshEnabled(){
		listView.setIsHeaderRefresh(true);
		listView.setIsFooterRefresh(true);
	}
	
	private void initData(){
		
	}
	
	/**
	 * 获取订单列表结果
	 * @param r
	 */
	private void onOrderListResult(ResultObject r){
		// Success sets empty state 3 and failure sets state 2. On failure, footer completion
		// reports false and footer loading is left as it was.
		if (r.getHead().getCode() == 200) {
			// 取得订单列表成功
			emptyView.setEmptyState(3);
			GetOrderListResultData getOrderListResultData = ResultObject.getData(r, GetOrderListResultData.class);
			orderList = getOrderListResultData.getOrderList();
			
			// The server's page number decides how rows are merged. Page 1 clears the adapter and
			// puts the rows at the top, and any later page appends them.
			if(getOrderListResultData.getPageNo() == 1){
				//全新加载
				adapter.cleanData();
				adapter.addDataToHeader(orderList);
			}else{
				//加载更多
				adapter.addDataToFooter(orderList);
			}
			
			// An empty page turns footer loading off. A non-empty page turns it on and advances
			// the adapter's page counter, which the next footer load sends.
			if(getOrderListResultData.getOrderList().size() == 0){
				listView.setIsFooterRefresh(false);
			}else{
				listView.setIsFooterRefresh(true);
				adapter.addPageNumber();
			}

			listView.onRefreshBottomComplete(true);
			listView.onRefreshHeaderComplete(true);
			
		} else {
			// 取得订单列表失败
			emptyView.setEmptyState(2);
			listView.onRefreshBottomComplete(false);
			listView.onRefreshHeaderComplete(true);
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_list_fragment, null);

		// 布局
		findViews(view);
		// 初始化
		initView();
		// 初始化数据
		initData();

		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onSelectedFragment(boolean visible) {

	}

	@Override
	protected void onMessageResult(int mode, Object data) {
		// Null data is dropped. Any other mode that carries data ends both refresh indicators and
		// sets empty state 1.
		if(data != null){
			switch(mode){
			case 2049:
				onOrderListResult((ResultObject)data);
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
			default:
				listView.onRefreshBottomComplete(true);
				listView.onRefreshHeaderComplete(true);
				emptyView.setEmptyState(1);
				break;
			}
		}
	}
	
	/**
	 * 取消订单
	 */
	public void cancelOrder(String orderId){
		// onCancelResult handles the reply under mode 2055.
		lockLoadData(getResources().getString(R.string.order_canceling));
		OrderApi.cancelOrder(networkHandler, orderId);
	}
	
	/**
	 * 取消订单结果
	 * @param r
	 */
	private void onCancelResult(ResultObject r){
		if(r.getHead().getCode() == 200){
			//成功
			ToastUtil.showToast(getActivity(), R.string.order_cancel_succeed);
			// As with deletion, the id comes from the adapter's checked order. OrderListActivity
			// then updates that order in the all list and removes it from the pending list.
			EventBus.getDefault().post(adapter.currentCheckedOrderId(), ".ORDER_CANCEM");
		}else{
			//失败
			ToastUtil.showToast(getActivity(), r.getHead().getMessage());
		}
	}
	
	/**
	 * 删除订单
	 */
	public void delOrder(String orderId){
		lockLoadData(getResources().getString(R.string.order_deleting));
		OrderApi.delOrder(networkHandler, orderId);
	}
	
	/**
	 * 获取支付宝商户签名
	 * @param orderId
	 */
	public void getALiPayParameter(String orderId, int payType){
		lockLoadData(getResources().getString(R.string.order_getting_alipay));
		OrderApi.getAliPayParameter(networkHandler, orderId, payType);
	}
	
	private void onAliPayParameterResult(ResultObject r){
		// A null payload becomes an empty model, and an empty or null parameter string shows an
		// error instead of paying. A non-empty string starts PayHelper.pay, with OrderPayCallback
		// receiving the outcome.
		if(r.getHead().getCode() == 200){
			//成功
			GetALiPayParameterModel alipayParameter = ResultObject.getData(r, GetALiPayParameterModel.class);
			
			if(alipayParameter == null){
				alipayParameter = new GetALiPayParameterModel();
			}

			String alipayParameterString = alipayParameter.getAlipayParameter();
			if(alipayParameterString != null && !alipayParameterString.equals("")){
				PayHelper.pay(getActivity(), alipayParameterString, new OrderPayCallback(this));
			}else{
				//参数有问题
				Logger.d("lt", "-----支付参数异常-----");
				ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.order_get_pay_error));
			}
		}else{
			//失败
			ToastUtil.showToast(getActivity(), r.getHead().getMessage());
		}
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	
	public void onOrderCancel(String orderId){
		// In the all list the row stays and its state is updated. In the pending list the row is
		// removed. Other filters ignore cancellation.
		if(orderState == -1){
			//全部:修改状态
			adapter.updateOrderState(orderId);
		}else if(orderState == 1){
			//待支付
			adapter.removeIndex(orderId);
		}
	}
	
	public void onOrderDel(String orderId){
		// Both the all list and the completed list remove the row. Other filters keep it.
		if(orderState == -1){
			//全部
			adapter.removeIndex(orderId);
		}else if(orderState == 2){
			//已完成
			adapter.removeIndex(orderId);
		}
	}
	
	/**
	 * 支付成功：刷新列表
	 */
	public void onPaySuccess(){
		listView.startRefreshHeader();
	}
	
}
