/*
 * Runs the settings screen: password change, about, logout, two Wi-Fi-only switches, a cache row
 * and version checking. onCreate inflates the layout, binds views in initViews and wires them in
 * setupContent. setupContent also registers with the event bus until onDestroy and starts an
 * update check. Turning a Wi-Fi switch on saves the setting at once. Turning one off opens a
 * confirmation dialog whose listener is told which switch changed, 1 for playback and 2 for
 * download. Logout also waits for a confirmation dialog.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hb.update.PgyUpdateManager;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.account.ChangePwdActivity;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.ToastUtil;

import org.android.eventbus.eventbus.EventBus;

public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	private CustomTitleBar titleBar;
	

	private RelativeLayout changePwdItem;
	
	
	private RelativeLayout aboutItem;
	
	private RelativeLayout logoutItem;
	
	ToggleButton wifiPlayToggle;
	
	ToggleButton wifiDownloadToggle;
	
	private RelativeLayout downloadItem;
	
	private RelativeLayout cacheItem;
	
	private RoundCornerProgressBar cacheProgress;
	
	private TextView cacheSizeText;
	
	private RelativeLayout versionItem;

	TextView versionText;
	
	private ImageView newVersionBadge;

	private void initViews() {
		titleBar = (CustomTitleBar)findViewById(R.id.title_bar);
		changePwdItem = (RelativeLayout)findViewById(R.id.setting_change_pwd);
		aboutItem = (RelativeLayout)findViewById(R.id.setting_about);
		logoutItem = (RelativeLayout)findViewById(R.id.setting_logout);
		wifiPlayToggle = (ToggleButton)findViewById(R.id.setting_only_wifi_play);
		wifiDownloadToggle = (ToggleButton)findViewById(R.id.setting_only_wifi_download);
		cacheItem = (RelativeLayout)findViewById(R.id.setting_clear_cache);
		downloadItem = (RelativeLayout)findViewById(R.id.setting_my_download);
		cacheProgress = (RoundCornerProgressBar)findViewById(R.id.setting_cache_progress);
		cacheSizeText = (TextView)findViewById(R.id.setting_cache_size);
		versionItem = (RelativeLayout)findViewById(R.id.setting_check_version);
		versionText = (TextView)findViewById(R.id.setting_version_text);
		newVersionBadge = (ImageView)findViewById(R.id.setting_new_version_flag);
	}
	
	private void setupContent() {
		EventBus.getDefault().register(this);
		titleBar.setCenterText(getResources().getString(R.string.setting_title));

		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new SettingTitleClickListener(this));
		
		// The cache bar always starts at a fixed 30.
		cacheProgress.setProgress(30f);
		
		changePwdItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		cacheItem.setOnClickListener(this);
		downloadItem.setOnClickListener(this);
		
		// Initial switch states come from the stored config and are set before the listeners are
		// attached, so restoring them does not fire onCheckedChanged or open a dialog.
		wifiPlayToggle.setChecked(com.hb.wmgct.config.ConfigModel.getInstance().isOnlyWifiPlay());
		wifiDownloadToggle.setChecked(com.hb.wmgct.config.ConfigModel.getInstance().isOnlyWifiDownload());
		wifiDownloadToggle.setOnCheckedChangeListener(this);
		wifiPlayToggle.setOnCheckedChangeListener(this);
		
		versionItem.setOnClickListener(this);

		// Password change and logout rows are hidden for users who are not logged in.
		if (!AppConfig.getInstance().isUserLogin()) {
			changePwdItem.setVisibility(View.GONE);
			logoutItem.setVisibility(View.GONE);
		}
		
		checkUpdate();
	}
	
	/**
	 * which names the switch being turned off, 1 for playback and 2 for download, and is passed on
	 * to the dialog listener.
	 */
	private void showWifiConfirm(int which) {
    	String title = getResources().getString(R.string.setting_wifi_confirm);
    	String content = getResources().getString(R.string.setting_wifi_confirm_text);
      	String okLabel = getResources().getString(R.string.confirm_ok);
    	String cancelLabel = getResources().getString(R.string.setting_wifi_confirm_cancel);
    	
		// The cancel label is passed before the OK label, the same order showLogoutConfirm uses.
		DialogHelper.showConfirmDialog(
				this,
				title,
				content,
				cancelLabel,
				okLabel,
				new SettingWifiDialogListener(this, which)
		);
	}
	
	private void showLogoutConfirm() {
    	String title = getResources().getString(R.string.action_sign_out);
    	String content = getResources().getString(R.string.action_sign_out_confirm);
      	String okLabel = getResources().getString(R.string.action_sign_out_ok);
    	String cancelLabel = getResources().getString(R.string.confirm_cancel);
    	
		DialogHelper.showConfirmDialog(
				this,
				title,
				content,
				cancelLabel,
				okLabel,
				new SettingLogoutDialogListener(this)
		);
	}
	
	private void checkUpdate() {

		// Hides the new-version badge and shows the version text before the check;
		// SettingUpdateListener receives the outcome.
		newVersionBadge.setVisibility(View.GONE);

		versionText.setVisibility(View.VISIBLE);
		
		PgyUpdateManager.checkIsUpdateWithPgy(this, AppConfig.appKey, AppConfig.firToken, new SettingUpdateListener(this));
	}

	@Override
	protected void onMessageResult(int reqCode, Object data) {
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch (buttonView.getId()) {
		case R.id.setting_only_wifi_play:
			// Only turning a switch on is stored here; when it is turned off nothing is written,
			// and that is left to the dialog's listener.
			if(isChecked == true) {
				com.hb.wmgct.config.ConfigModel.getInstance().setOnlyWifiPlay(true);
			} else {
				showWifiConfirm(1);
			}
			break;
		case R.id.setting_only_wifi_download:
			if(isChecked == true) {
				com.hb.wmgct.config.ConfigModel.getInstance().setOnlyWifiDownload(true);
			} else {
				showWifiConfirm(2);
			}
			break;
		}
	}

    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.setting_change_pwd:
			startActivity(new Intent(this, ChangePwdActivity.class));
			// Finishes this screen after opening the password change screen, so going back from
			// there does not return here.
			finish();
			break;
		case R.id.setting_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.setting_logout:
			showLogoutConfirm();
			break;
		case R.id.setting_check_version:
			// Shows a checking hint, then starts the update flow for the configured app key and
			// token.
			ToastUtil.showToast(this, "版本检测中");
			PgyUpdateManager.pgyUpdate(this, AppConfig.appKey, AppConfig.firToken);
			break;
			
		}
    }
    

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_setting);
		
		initViews();
		
		setupContent();
    }
    
    @Override
  	protected void onDestroy() {
  		super.onDestroy();
  		
  		// 反注册事件
  		EventBus.getDefault().unregister(this);
  		
  	}

}
