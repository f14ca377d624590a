/*
 * Runs the main screen: four fragment tabs in a pager driven by a radio group, a menu bar, a small
 * advert icon and a banner. onCreate calls initViews, then setupContent, then handleIntent.
 * handleIntent reads the adapter that setupContent builds, so that order must stay. setupContent
 * also registers with the event bus, which onDestroy undoes, and starts the update check and the
 * advert request. dispatchKeyEvent takes over the back key: it closes an open menu first, and
 * otherwise the app exits only on two presses within two seconds.
 */
package com.hb.wmgct.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.update.PgyUpdateManager;
import com.hb.wmgct.R;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.AdvertInfoModel;
import com.hb.wmgct.net.model.basicdata.GetAdvertisementInfoListResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.account.MineFragment;
import com.hb.wmgct.ui.evaluation.EvaluationIndexFragment;
import com.hb.wmgct.ui.mall.CommodityListFragment;
import com.hb.wmgct.ui.widget.CircleImageView;
import com.hb.wmgct.ui.widget.NoScrollViewPager;
import com.hb.wmgct.util.BrowserUtil;
import com.hb.wmgct.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	private static int initialTab = 2;
	
	RadioGroup tabGroup;
	
	NoScrollViewPager viewPager;
	
	
	private FragmentTabAdapter pagerAdapter;

	private MainMenu mainMenu;

	private HomeFragment_v2 homeFragment;

	private EvaluationIndexFragment evaluationFragment;

	private CommodityListFragment commodityFragment;

	private MineFragment mineFragment;
	
	ImageView menuIcon;
	
	private ImageView bannerImage;
	private ImageView closeButton;
	
	
	private Context context = this;
	
	/**
	 * Starts at 0, so the first back press is always more than two seconds later and only shows
	 * the hint.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Created in setupContent and cancelled when the banner is closed or the activity is
	 * destroyed; a cancelled java.util.Timer cannot schedule tasks again.
	 */
	Timer timer = null;
	
	private Runnable delayedRunnable = new MainNoopRunnable(this);
    RelativeLayout bannerLayout;
    CircleImageView adImage;
    
    
    /**
     * Filled by handleAdvertResult; only the first entry is ever shown.
     */
    List<AdvertInfoModel> adverts;
    int tabIndex;
    /**
     * Link of the first advert, opened when the advert icon is tapped; stays null until an advert
     * result with at least one entry arrives.
     */
    String adUrl;
    Handler handler = new MainBannerHandler(this);	
	
	private TimerTask timerTask = new MainBannerTimerTask(this);
	/**
	 * Banner payload received under the ".BANNER" extra and passed on unchanged to BannerActivity
	 * by openBanner.
	 */
	private GetAdvertisementInfoListResultData bannerData;

	private void initViews() {
		tabGroup = (RadioGroup)findViewById(R.id.main_radio);
		viewPager = (NoScrollViewPager)findViewById(R.id.main_view_pager);
		mainMenu = (MainMenu)findViewById(R.id.main_mainmenu_bar);
		menuIcon = (ImageView)findViewById(R.id.main_menu_icon);
		closeButton = (ImageView)findViewById(R.id.main_banner_close);
		bannerLayout = (RelativeLayout)findViewById(R.id.main_banner_layout);
		bannerImage = (ImageView)findViewById(R.id.main_banner_image);
		adImage = (CircleImageView)findViewById(R.id.main_ad_photo_path);
		
	}
	
	/**
	 * Reads the page index and banner payload from an intent. It runs both at creation and for
	 * later intents delivered through onNewIntent.
	 */
	private void handleIntent(Intent intent) {
		// 指导当前Activity显示哪个子页面
		int pageIndex = intent.getIntExtra(".PARAM_PAGE_INDEX", 0);
		
		// Indexes outside 0..count-1 are ignored. An intent without the extra lands on tab 0,
		// while an index of 4 leaves the current tab unchanged.
		if (viewPager != null && pageIndex>=0 && pageIndex<pagerAdapter.getCount()) {
			viewPager.setCurrentItem(pageIndex);
		}
		bannerData = (GetAdvertisementInfoListResultData)intent.getSerializableExtra(".BANNER");
		if(bannerData != null) {
			// The banner is loaded only when the list has at least one entry; a null or empty list
			// shows nothing.
			if(bannerData.getAdvertInfoList() == null || bannerData.getAdvertInfoList().size() == 0) {
				
			}else {
				showBannerImage();
			}
		}
	}
	
	private void handleAdvertResult(ResultObject result) {
		// Only a head code of 200 is used; any other code leaves the advert icon and adUrl as they
		// were.
		if(result.getHead().getCode() == 200) {
			GetAdvertisementInfoListResultData resultData = ResultObject.getData(result, GetAdvertisementInfoListResultData.class);
			adverts = resultData.getAdvertInfoList();
			// An empty list replaces adverts but keeps whatever adUrl held before.
			if(adverts == null || adverts.size() == 0 ) {
				
			}else {
				ImageLoader2.displayImage(adverts.get(0).getAdPhotoPath(), adImage, R.drawable.ic_ad_grey);
				adUrl = adverts.get(0).getAdUrl();
			}
		}
	}
	
	private void setupContent() {
		timer = new Timer();

		// 注册事件
		EventBus.getDefault().register(this);
		
		// The listener is attached before tabGroup.check below, so the initial selection also
		// passes through it.
		tabGroup.setOnCheckedChangeListener(new MainRadioCheckListener(this));
		
		// The adapter is built once. Each tab's index comes from the order of the addFragmentTab
		// calls: home 0, evaluation 1, commodity 2, mine 3.
		if (pagerAdapter == null) {
			pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
			
			// 添加子页面
			homeFragment = (HomeFragment_v2)addFragmentTab(new HomeFragment_v2());
			evaluationFragment = (EvaluationIndexFragment)addFragmentTab(new EvaluationIndexFragment());
			commodityFragment = (CommodityListFragment)addFragmentTab(new CommodityListFragment());
			mineFragment = (MineFragment)addFragmentTab(new MineFragment());
		}
		

		// A limit of 4 covers the farthest neighbour of any page (three pages away out of four),
		// so no tab fragment is torn down when switching.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		
		tabGroup.check(R.id.main_radio_item_teach);
		
		adImage.setVisibility(View.VISIBLE);
		
		PgyUpdateManager.checkIsUpdateWithPgy(this, AppConfig.appKey, AppConfig.firToken, new MainUpdateListener(this));
		BasicDataApi.getAdvertisementInfo(networkHandler, 6);
		
		menuIcon.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		adImage.setOnClickListener(this);
	}
	
	/**
	 * Tells each BaseFragment tab whether it is now visible: the current pager item gets true,
	 * every other one false, and tabs of other types are skipped.
	 */
	final void notifyFragmentSelection() {
		if (viewPager == null)
			return;
		
		int curPos = viewPager.getCurrentItem();
		Fragment curItem;
		BaseFragment curBaseFragment;
		
		for (int i=0; i < pagerAdapter.getCount(); i++) {
			curItem = pagerAdapter.getItem(i);
			
			if (curItem instanceof BaseFragment) {
				curBaseFragment = (BaseFragment)curItem;
				
				if (i == curPos) {
					curBaseFragment.onSelectedFragment(true);
				}
				else {
					curBaseFragment.onSelectedFragment(false);
				}
			}
		}
	}
	
	
	/**
	 * Hands the banner payload to BannerActivity under the same ".BANNER" key that handleIntent
	 * reads.
	 */
	final void openBanner() {
		Intent intent = new Intent(this, BannerActivity.class);
		intent.putExtra(".BANNER", bannerData);
		startActivity(intent);
	}
	

	private void showBannerImage() {

		// Repeats the non-empty check so the method does not depend on its caller. Only the first
		// advert's picture is loaded, and MainBannerLoadListener receives the loading callbacks.
		if(bannerData != null && bannerData.getAdvertInfoList() != null && bannerData.getAdvertInfoList().size() != 0) {
			
			ImageLoader.getInstance().displayImage(bannerData.getAdvertInfoList().get(0).getAdPhotoPath(), bannerImage, 
					ImageLoader2.getDisplayImageOptions(), new MainBannerLoadListener(this));
		}
	}
	
	/**
	 * 按返回键两下退出程序，第一下弹出提示
	 */
	private void exitOnBackPress() {
		// Example: a press at time t records t. A second press at t+1500 ms exits, while one at
		// t+2500 ms shows the hint again and records the new time.
		if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
			WmgctApplication.exitApplication();
		}
		else {
			ToastUtil.showToast(this, getString(R.string.exit_confirm));
			
			lastBackPressTime = System.currentTimeMillis();
		}
	}
	
	
    /**
     * 通知当前用户的登录状态发生变化了。
     */
    @Subcriber(tag = ".LOGIN_STATE")
	private void onLoginStateChange(String loginState) {
    	// The event carries the state as a numeric string. State 1 returns the tab group to the
    	// teach tab; every other value is ignored.
    	switch (Integer.valueOf(loginState)) {
		case 1:
			tabGroup.check(R.id.main_radio_item_teach);
			break;
			
		default:
			break;
    	}
    }
	
    
	
	/**
	 * Returns its argument even when nothing was added, so callers can cast and keep the
	 * reference. Nothing is added while pagerAdapter is null.
	 */
	protected BaseFragment addFragmentTab(BaseFragment tabFragment) {
		if (tabFragment != null && pagerAdapter != null) {
			pagerAdapter.addTab(tabFragment);
		}
		
		return tabFragment;
	}
	
	@Override
	protected void onMessageResult(int reqCode, Object data) {
		// Null data is ignored. Otherwise the data is treated as a ResultObject and routed by
		// request code, where 523 means the advert list.
		if (data != null) {
			ResultObject result = (ResultObject)data;
			
			switch(reqCode) {
				case 523:
					handleAdvertResult(result);
					break;
			 }
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		/*
		 * 触发ACTION_UP事件才会响应返回事件
		 */
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Consuming ACTION_DOWN keeps normal dispatch from acting on the press, so the back
			// handling below runs once, on ACTION_UP.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				return true;
			else if (event.getAction() == KeyEvent.ACTION_UP) {
				// An open menu is closed first; only a back press with the menu collapsed counts
				// toward exiting.
				if (mainMenu != null && mainMenu.isExpanded()) {
					mainMenu.setExpanded(false);
				}
				else {
					exitOnBackPress();
				}
				
				return true;
			}
		}
		
		// Other keys, and back events with other actions, go through normal dispatch.
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_ad_photo_path:
			// A missing or empty link makes the tap do nothing.
			if (adUrl != null && !adUrl.equals("")) {
				BrowserUtil.goToBrower(this, adUrl);
			}
			break;
		case R.id.main_banner_close:
			bannerLayout.setVisibility(View.GONE);
			// Closing the banner stops the timer for good, since a cancelled Timer cannot be
			// restarted; the second cancel in onDestroy then has no effect.
			if (timer != null) {
				timer.cancel();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_layout);
		
		initViews();
		setupContent();
		
		handleIntent(this.getIntent());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 反注册事件
		EventBus.getDefault().unregister(this);

		if(timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		handleIntent(intent);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		//如果是异常关闭，则savedInstanceState对象不为空，且获得关闭时的FRAGMENT
		if (savedInstanceState != null) {
			FragmentManager fragmentManager = this.getSupportFragmentManager();
			
			Fragment f = fragmentManager.getFragment(savedInstanceState, "HomeFragment");
			if (f != null) {
				homeFragment = (HomeFragment_v2)f;
			}
			
			f = fragmentManager.getFragment(savedInstanceState, CommodityListFragment.class.getSimpleName());
			if (f != null) {
				commodityFragment = (CommodityListFragment)f;
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		//保存FRAGMENT
		try {
			FragmentManager fragmentManager = this.getSupportFragmentManager();
			
			if (homeFragment != null) {
				fragmentManager.putFragment(outState, "HomeFragment", homeFragment);
			}
			if (commodityFragment != null) {
				fragmentManager.putFragment(outState, CommodityListFragment.class.getSimpleName(), commodityFragment);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
    /**
     * 设置显示哪个子页面
     */
    public void setSelectIndex(int pageIndex) {
    	// The upper bound here is the pager's current child view count, not the adapter count used
    	// in handleIntent.
    	if (viewPager != null && pageIndex >= 0 && pageIndex <viewPager.getChildCount()) {
    		viewPager.setCurrentItem(pageIndex);
    	}
    }
}
