/*
 * Base for support-library fragments, with the same progress helpers and 401 handling as the
 * activity bases. onCreate captures the host activity and builds the ProgressController, so it
 * must run before any lock call. Several creation callbacks each pass their saved bundle to the
 * onRestoreData hook. onDestroyView clears the loaded flags so that a rebuilt view starts
 * unloaded. Network results go through dispatchMessage to onMessageResult.
 */
package com.hb.wmgct.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.android.eventbus.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
	public Handler networkHandler = new BaseFragmentHandler(this);
	protected Handler blockNetworkHandler = new BaseFragmentBlockHandler(this);
	/**
	 * Nothing in this class sets it to true; onDestroyView resets it along with loadedBlocking.
	 */
	protected boolean loaded = false;
	protected boolean loadedBlocking = false;
	protected boolean selected = false;
	protected abstract void onMessageResult(int what, Object object);// 用于处理网络消息结果
	/**
	 * 切换Fragment时处理相关逻辑
	 * @param selected 是否已被选中
	 */
	public abstract void onSelectedFragment(boolean selected);
	/**
	 * Captured once in onCreate and never cleared here. dispatchMessage checks isFinishing on
	 * it.
	 */
	private Activity activity;
	protected ProgressController progressController;
	public Handler getHandlerNetwork() { return networkHandler;	}
	public Handler getHandlerBlockNetwork() { return blockNetworkHandler; }

	/**
	 * 业务逻辑变更时的处理，用于Root Fragment传递数据到子Fragment中<br/>
	 *当前只处理了账号相关信息的变更
	 * @param msgType 消息类型
	 * @see com.hb.wmgct.ui.BaseTabFragment#onReceiveChangedAccountMSG
	 */
	public void onReceiveChangedAccountMSG(int msgType) { }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// Built from the host activity; lockLoadData and the other lock methods need it, so they
		// fail before onCreate.
		progressController = new ProgressController(getActivity());
		onRestoreData(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		onRestoreData(savedInstanceState);
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Called from onCreate, onActivityCreated, onCreateView, onViewCreated and
	 * onViewStateRestored. An override therefore runs up to five times per creation, and it must
	 * cope with a null bundle and with repeated calls.
	 */
	protected void onRestoreData(Bundle savedInstanceState) { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		onRestoreData(savedInstanceState);
		// 可以在此重写，进行初始化
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		onRestoreData(savedInstanceState);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		onRestoreData(savedInstanceState);
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		// Only page tracking is reported here; the MobclickAgent session pause and resume calls
		// are made by the activity bases.
		super.onPause();
		//友盟
		MobclickAgent.onPageEnd(getClass().getName());
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟
		MobclickAgent.onPageStart(getClass().getName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes any progress display that a lock call left open, for both flag values.
		if (progressController != null) {
			progressController.dismissProgress(false);
		    progressController.dismissProgress(true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		loaded = false;
		loadedBlocking = false;
	}

	/**
	 * A null obj skips onMessageResult. A 401 ResultObject still posts the LOGIN_STATE event and
	 * times the account out even when the login screen is not shown. The message's head text is
	 * then replaced before it is forwarded.
	 */
	void dispatchMessage(Message msg) { 
			if(msg.obj!=null){
				if((msg.obj instanceof ResultObject)){
					ResultObject result = (ResultObject)msg.obj;
					// 401：登录已失效
					if(result.getHead().getCode() == 401) {
						// 通知登录状态变更
						EventBus.getDefault().post("2", ".LOGIN_STATE");
						// 退出登陆 
						LoginManager.accoutTimeout();
						if(activity != null &&!activity.isFinishing()) {
							AppConfig.getInstance().setLauncherLogin(true);
							ToastUtil.showToast(activity, activity.getResources().getString(R.string.err_msg_token_expired));
							Intent intent = new Intent(activity, AccountLoginActivity.class);
							intent.putExtra(AccountLoginActivity.GET_PHONE_NUMBER, result.getHead().getAccount());
							// The fragment's own startActivity launches the login screen from its
							// host.
							startActivity(intent);
						}
						result.getHead().setMessage(this.getResources().getString(R.string.err_msg_token_expired));
						msg.obj=result;
					}
				}
			onMessageResult(msg.what, msg.obj);// 即使未登录，也需要走一次进行数据页面处理
		}
	}
	
	public void lockLoadData() {
		lockLoadData(getString(R.string.loading));
	}

	public void lockLoadData(String hint) {
		progressController.lockLoadData(hint);
	}

	public void unLockLoadData() {
		progressController.unLockLoadData();
	}

	public void lockLoadData_Block() {
		lockLoadData_Block(getString(R.string.loading));
	}

	public void lockLoadData_Block(String hint) {
		progressController.lockLoadData_Block(hint);
	}

	public void unLockLoadData_Block() {
		progressController.unLockLoadData_Block();
	}
}
