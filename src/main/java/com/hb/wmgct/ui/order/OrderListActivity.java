/*
 * Hosts three order lists in a ViewPager with a RadioGroup tab bar: all orders, pending orders and
 * completed orders. initView builds the fragments with state filters -1, 1 and 2 and adds them to
 * the pager adapter in that order. It then checks the tab chosen by the CHECK_INDEX extra.
 * EventBus events posted after an order is cancelled, deleted or paid are forwarded to the
 * fragments whose lists they change.
 */
package com.hb.wmgct.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class OrderListActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Intent extra key for the starting tab: 0 is all, 1 is pending and 2 is completed. A missing
	 * extra means 0.
	 */
	public static String CHECK_INDEX = ".CHECK_INDEX";
	
	/** 标题*/
	private CustomTitleBar titleBar;
	/** tab*/
	RadioGroup tabGroup;
	/** ViewPager */
	ViewPager viewPager;
	/** 界面*/
	private FragmentTabAdapter pagerAdapter;
	/** 所有订单*/
	private OrderListFragment allFragment;
	/** 待支付订单*/
	private OrderListFragment pendingFragment;
	/** 已完成订单*/
	private OrderListFragment completedFragment;
	
	/**
	 * Tab index to open at start. It is read from the Intent before initView uses it.
	 */
	private int checkedIndex = 0;
	
	private void findViews(){
		titleBar = (CustomTitleBar)findViewById(R.id.title_bar);
		tabGroup = (RadioGroup)findViewById(R.id.rg_order);
		viewPager = (ViewPager)findViewById(R.id.vp_order);
	}
	
	private void readCheckIndex(Intent intent){
		this.checkedIndex = intent.getIntExtra(CHECK_INDEX, 0);
	}
	

	private void initView(Bundle savedInstanceState){
		EventBus.getDefault().register(this);
		titleBar.setCenterText(this.getResources().getString(R.string.order_list));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new OrderListTitleClickListener(this));
		
		//滑动窗口标题
		tabGroup.setOnCheckedChangeListener(new OrderListTabCheckListener(this));
		
		//Fragment
		if (pagerAdapter == null) {
			// The adapter is created only once, and the fragments are then appended to it. As a
			// result, pager indexes 0, 1 and 2 map to all, pending and completed.
			pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		}
		
		//全部
		allFragment = new OrderListFragment();
		allFragment.setOrderState(-1);
		addFragment(allFragment);
		//待支付
		pendingFragment = new OrderListFragment();
		pendingFragment.setOrderState(1);
		addFragment(pendingFragment);
		//已完成
		completedFragment = new OrderListFragment();
		completedFragment.setOrderState(2);
		addFragment(completedFragment);
		
		// With a limit of 3 and only three pages, every fragment page stays attached while the
		// user swipes between them.
		this.viewPager.setOffscreenPageLimit(3);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setOnPageChangeListener(new OrderListPageChangeListener(this));
		
		// The tab is checked last, after the pager already has its adapter and pages.
		checkIndex(checkedIndex);
		
	}

	private void initData() {
		
	}
	
	/**
	 * Tells the fragment at the current pager position that it is selected and every other
	 * BaseFragment that it is not. It returns early if the views are not yet bound.
	 */
	final void notifySelectedFragment() {
		if (viewPager == null)
			return;
		int index = viewPager.getCurrentItem();
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			Fragment f = pagerAdapter.getItem(i);
			if (f instanceof BaseFragment) {
				if (i == index) {
					((BaseFragment) f).onSelectedFragment(true);
				} else {
					((BaseFragment) f).onSelectedFragment(false);
				}
			}
		}
	}
	
	/**
	 * A cancelled order changes in the all list and leaves the pending list. The completed list is
	 * not notified.
	 */
	@Subcriber(tag = ".ORDER_CANCEM")
	private void onOrderCancel(String orderId){
		if(allFragment != null){
			allFragment.onOrderCancel(orderId);
		}
		if(pendingFragment != null){
			pendingFragment.onOrderCancel(orderId);
		}
	}
	
	/**
	 * A deleted order is removed from the all and completed lists only.
	 */
	@Subcriber(tag = ".ORDER_DEL")
	private void onOrderDel(String orderId){
		if(allFragment != null){
			allFragment.onOrderDel(orderId);
		}
		if(completedFragment != null){
			completedFragment.onOrderDel(orderId);
		}
	}
	
	/**
	 * 支付成功
	 * @param orderId
	 */
	@Subcriber(tag = ".PAY_SUCCESS")
	private void onPaySuccess(String orderId){
		// A payment success refreshes all three lists. The posted order id is not used.
		if(allFragment != null){
			allFragment.onPaySuccess();
		}
		if(pendingFragment != null){
			pendingFragment.onPaySuccess();
		}
		if(completedFragment != null){
			completedFragment.onPaySuccess();
		}
	}
	
	/**
	 * A null fragment, or an adapter that does not exist yet, is skipped. The fragment is returned
	 * in either case.
	 */
	protected BaseFragment addFragment(BaseFragment f) {
		if (f != null && pagerAdapter != null) {
			pagerAdapter.addTab( f);
		}
		return f;
	}

	@Override
	protected void onMessageResult(int mode, Object data) {
		
	}
	
	/**
	 * Maps a tab index to its radio button. Any index other than 1 or 2, such as 5, selects the
	 * all tab.
	 */
	public void checkIndex(int index){
		switch(index){
		case 0:
			tabGroup.check(R.id.order_tab_tv_all);
			break;
		case 1:
			tabGroup.check(R.id.order_tab_tv_daifk);
			break;
		case 2:
			tabGroup.check(R.id.order_tab_tv_daipj);
			break;
		default:
			tabGroup.check(R.id.order_tab_tv_all);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_view);
		
		readCheckIndex(getIntent());
		// 组件初始化
		findViews();
		// 视图初始化
		initView(savedInstanceState);
		//初始化数据
		initData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
