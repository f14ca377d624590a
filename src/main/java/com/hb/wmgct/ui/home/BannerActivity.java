/*
 * Shows one banner advertisement image, taken from a GetAdvertisementInfoListResultData passed
 * under the ".BANNER" extra, with a skip countdown button, and closes itself when skipped or when
 * no ad is available. onCreate refreshes the online config, inflates the layout and finds the
 * views, then calls showBanner only if loadBannerData succeeds. Both methods can fall back to
 * skipBanner, which zeroes the counter, calls the button's onDestroy hook and finishes the
 * activity. Tapping the image opens adUrl in a browser.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.hb.wmgct.R;
import com.hb.wmgct.config.OnlineConfig;
import com.hb.wmgct.net.model.basicdata.AdvertInfoModel;
import com.hb.wmgct.net.model.basicdata.GetAdvertisementInfoListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.widget.CountDownTimeButtonView;
import com.hb.wmgct.util.BrowserUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description:   Banner广告
 */

public class BannerActivity extends BaseFragmentActivity implements View.OnClickListener {
	private ImageView adImageView;
	private CountDownTimeButtonView countDownButton;
	private String adUrl;
	private GetAdvertisementInfoListResultData advertInfo;
	private int duration = 3000;// 默认显示三秒
	private Handler handler = new BannerHandler(this);
	
	@Override
	protected void onMessageResult(int what, Object msg) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OnlineConfig.updateOnlineConfigFromUmeng();
		setContentView(R.layout.banner);

		// findViews must run before loadBannerData, because a failed load calls skipBanner, and
		// skipBanner uses countDownButton.
		findViews();
		if (loadBannerData(getIntent())) {
			showBanner();
		}
	}

	private void findViews() {
		adImageView = (ImageView) findViewById(R.id.adImageView);
		countDownButton = (CountDownTimeButtonView) findViewById(R.id.countDownButton);
	}

	/**
	 * 从传入的Intent中获取到广告信息
	 */
	private boolean loadBannerData(Intent intent) {
		advertInfo = (GetAdvertisementInfoListResultData) intent.getSerializableExtra(".BANNER");
		if (advertInfo == null || advertInfo.getAdvertInfoList().size() == 0) {
			skipBanner();
			return false;
		}
		return true;
	}

	/**
	 * 呈现Banner表单数据
	 */
	private void showBanner() {
		if (advertInfo == null || advertInfo.getAdvertInfoList().size() == 0) {
			skipBanner();
			return;
		}
		AdvertInfoModel model = advertInfo.getAdvertInfoList().get(0);
		if (model == null) {
			skipBanner();
			return;
		}

		String adImagePath = model.getAdPhotoPath();
		adUrl = model.getAdUrl();
		int showDuration = model.getShowDuration();

		// A showDuration of 5 becomes 5000, while 0 keeps the default of 3000.
		if (showDuration != 0) {
			duration = showDuration * 1000;
		}

		ImageLoader.getInstance().displayImage(adImagePath, adImageView);

		// The tag passed here is the same one that skipBanner later passes to onDestroy.
		countDownButton.onCreate("BannerActivity");

		countDownButton.setLenght(duration);
		countDownButton.setTextBefore("跳过");
		countDownButton.setTimePos(1);
		countDownButton.setTextAfter("跳过");
		countDownButton.setTextColor(getResources().getColor(R.color.white));
		countDownButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.countdown_button_banner_text_bg));
		countDownButton.countdownToEnd(new BannerCountdownListener(this));
		countDownButton.setDowningBg(getResources().getDrawable(R.drawable.countdown_button_banner_text_bg));
		countDownButton.setDownendBg(getResources().getDrawable(R.drawable.countdown_button_banner_text_bg));
		countDownButton.startTimeService();
		countDownButton.setEnabled(true);
		countDownButton.setOnClickListener(this);

		adImageView.setOnClickListener(this);

	}

	/**
	 * 跳过广告模块，结束当前界面
	 */
	final void skipBanner() {
		countDownButton.forceUpdateTimeCount(0);
		countDownButton.onDestroy("BannerActivity");
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.countDownButton:
			skipBanner();
			break;

		case R.id.adImageView:
			// Taps are ignored while adUrl is null or empty, so an ad without a link does nothing
			// when tapped.
			if (adUrl != null && !adUrl.equals("")) {
				BrowserUtil.goToBrower(this, adUrl);
			}
			break;

		default:
			break;
		}
	}
}
