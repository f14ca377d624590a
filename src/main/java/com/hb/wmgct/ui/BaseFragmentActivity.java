package com.hb.wmgct.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.hb.cas.auth.CasSessionHolder;
import com.hb.cas.net.model.LoginCookieModel;
import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.constants.BroadcastActions;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.http.SessionMap;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.android.eventbus.eventbus.EventBus;

/**
 * FragmentActivity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
	/**
	 * Registered in onCreate and unregistered in onDestroy. It is set to null once unregistered.
	 */
	private BroadcastReceiver receiver = new BaseFragmentActivityReceiver(this);
	private boolean receiverRegistered = false;// where receiver has registered?
	protected Activity activity;// For Handler
	public Handler networkHandler = new BaseFragmentActivityHandler(this);
	protected Handler blockNetworkHandler = new BaseFragmentActivityBlockHandler(this);
	protected abstract void onMessageResult(int what, Object object);// 用户获取消息
	protected void onMessageWhat(int what) { }// 用于只需要响应消息码的情况
	protected void onStateChanged(int state) { }// Base*ActivityReceiver: ACTION_STATE_CHANGED "state" extra
	public Handler getHandlerNetwork() { return networkHandler;	}
	public Handler getHandlerBlockNetwork() { return blockNetworkHandler; }
	private ProgressController progressController;

	/**
	 * Returns {width, height} in pixels, swapped to match the orientation DensityUtil reports.
	 * Example: in portrait with metrics of 1920x1080 it returns {1080, 1920}.
	 */
	public int[] getScreenPixels() {
		boolean isLandscape = DensityUtil.isLandscapeForScreen(this);
		DisplayMetrics metric = new DisplayMetrics();
	    ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
	    int screenWidthPx = metric.widthPixels;     // 屏幕宽度（像素）
	    int screenHeightPx = metric.heightPixels;   // 屏幕高度（像素）
	    
	    if((isLandscape == true && screenHeightPx > screenWidthPx) || (isLandscape == false && screenWidthPx > screenHeightPx)) {
	    	int temp = screenHeightPx;
	    	screenHeightPx = screenWidthPx;
	    	screenWidthPx = temp;
	    }
	    
	    return new int[]{screenWidthPx, screenHeightPx};
	}

	/**
	 * 恢复状态
	 * 
	 * @param savedInstanceState
	 *            传递进来的数据
	 */
	private void restoreLoginState(Bundle savedInstanceState) {
		// Runs from both onCreate and onRestoreInstanceState with the same bundle, so applying it
		// twice must leave the same global state. A null bundle changes nothing.
		if (savedInstanceState != null) {
			// 登录状态
			boolean loginState = savedInstanceState.getBoolean("engine_loginstate",false);
			UserModel user = (UserModel) savedInstanceState.getSerializable("engine_user");
			GetStudyPlanResultData mStudyPlan = (GetStudyPlanResultData) savedInstanceState.getSerializable("GetStudyPlanResultData");
			// session数据
			SessionMap session = (SessionMap) savedInstanceState.getSerializable("session");
			// 用于自动登录
			LoginCookieModel lcm = (LoginCookieModel) savedInstanceState.getSerializable("LoginCookieModel");
			// Global login data is only overwritten when a saved session exists. Otherwise the
			// current user, session, login flag and study plan stay.
			if (session != null && !session.equals("")) {
				// A missing cookie model keeps the current one rather than clearing it.
				if (lcm != null) {
					CasSessionHolder.setLoginCookieModel(lcm);
				}
				AppConfig.getInstance().setCurrentUser(user);
				HttpUtil.setSessionIDData(session);
				AppConfig.getInstance().setUserLogin(loginState, 0);
				AppConfig.getInstance().setStudyPlan(mStudyPlan);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.d("BaseActivity", "onCreate()");
		super.onCreate(savedInstanceState);
		receiverRegistered = false;
		activity = this;
		progressController = new ProgressController(this);
		// 恢复状态
		restoreLoginState(savedInstanceState);

		// 注册广播
		IntentFilter filter = new IntentFilter(BroadcastActions.ACTION_STATE_CHANGED);
		this.registerReceiver(receiver, filter);
		receiverRegistered = true;
	}

	@Override
	protected void onDestroy() {
		// The flag and the nulled receiver make unregisterReceiver run at most once. Unregistering
		// a receiver that is not registered throws IllegalArgumentException.
		if (receiver != null && receiverRegistered) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		if (progressController != null) {
			// Closes both the normal and the blocking progress dialog so neither outlives this
			// window.
			progressController.dismissProgress(false);
		    progressController.dismissProgress(true);
		}
		super.onDestroy();
		// Cleared after super.onDestroy, so a late message skips the toast and the login screen in
		// dispatchMessage.
		activity = null;
	}

	@Override
	protected void onPause() {
		//友盟
		MobclickAgent.onPause(this); 
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Logger.d("BaseActivity", "onRestoreInstanceState()");
		super.onRestoreInstanceState(savedInstanceState);
		// 恢复状态
		restoreLoginState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		//友盟
		 MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in restoreLoginState.
		Logger.d("BaseActivity", "onSaveInstanceState()");
		// 登录状态
		outState.putBoolean("engine_loginstate", AppConfig.getInstance().isUserLogin());
		// 用户数据
		outState.putSerializable("engine_user", AppConfig.getInstance().getCurrentUser());
		// 用户计划数据
		outState.putSerializable("GetStudyPlanResultData", AppConfig.getInstance().getStudyPlan());
		// session数据
		outState.putSerializable("session", HttpUtil.getSessionIDData());
		// 用于自动登录
		outState.putSerializable("LoginCookieModel", CasSessionHolder.getLoginCookieModel());
		super.onSaveInstanceState(outState);
	}

	/**
	 * Messages with a null obj are dropped without reaching onMessageResult. Payloads that are not
	 * a ResultObject pass through, and a ResultObject must have a non-null head. On 401 the login
	 * state is reset and the result is still delivered with the token-expired message.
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
						// The toast and login screen are skipped once this activity is finishing
						// or destroyed. Logout and the rewritten message still happen.
						if(activity != null &&!activity.isFinishing()) {
							AppConfig.getInstance().setLauncherLogin(true);
							ToastUtil.showToast(activity, activity.getResources().getString(R.string.err_msg_token_expired));
							Intent intent = new Intent(activity, AccountLoginActivity.class);
							intent.putExtra(AccountLoginActivity.GET_PHONE_NUMBER, result.getHead().getAccount());
							startActivity(intent);
						}
						result.getHead().setMessage(this.getResources().getString(R.string.err_msg_token_expired));
						msg.obj=result;
					}
				}
				onMessageResult(msg.what, msg.obj);
			}
	}

	/**
	 * All lock methods need progressController, which is created in onCreate.
	 */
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
