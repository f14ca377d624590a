/*
 * Shows the registration agreement. onCreate binds the title bar and the WebView, sets a
 * back-style title and zoom, then loads the agreement page bundled in the app's assets.
 */
package com.hb.wmgct.ui.account;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;

/***
 * 注册协议查看页面
 */
public class RegisterProtocolActivity extends BaseFragmentActivity
		implements
			View.OnClickListener {
	// 顶部标题栏
	private CustomTitleBar titleBar;

	// 注册协议页面
	private WebView webView;
	// 注册协议地址
	private String protocolUrl = "file:///android_asset/html/register_procotol.htm";

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.customTitleBar);

		webView = (WebView) findViewById(R.id.registerProtocolView);
	}

	private void setupViews(Bundle savedInstanceState) {

		// 标题综合设置
		titleBar.setCenterText(getResources().getString(
				R.string.register_protocol_text));
		// 左上角
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new RegisterProtocolTitleClickListener(
				this));

		// Zoom support plus the built-in controls let the reader resize the agreement text.
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	}

	// 装载 协议内容 web
	private void loadProtocol(String url) {
		// These settings are applied before loadUrl so that they take effect for this page. UTF-8
		// is the fallback encoding when the page declares none.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.loadUrl(url);
	}

	@Override
	protected void onMessageResult(int id, Object resultObj) {
		// No request ids are handled here; onMessageResult and onClick only satisfy the base class
		// and listener contracts.
		if (resultObj != null) {
			switch (id) {

				default :
					break;
			}
		}
	}

	@Override
	public void onClick(View button) {

		switch (button.getId()) {

			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register_protocol);

		// 初始化
		initViews();
		// 样式修饰 等
		setupViews(savedInstanceState);

		// 加载web协议
		loadProtocol(protocolUrl);
	}

}
