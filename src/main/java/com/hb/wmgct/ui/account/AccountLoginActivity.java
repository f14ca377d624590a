/*
 * Login screen that signs a user in either with a mobile number and password or through a
 * third-party authorization. onCreate fills the phone field from the launching intent or the last
 * stored phone account, then wires the title bar, buttons and editor actions. A password login is
 * validated, marks loginInProgress, keeps the account and password in fields and calls
 * AccountApi.accountLogin. A third-party login goes through ThirdPartyLoginHelper and, when
 * authorized, AccountApi.accountLoginByThirdParty. Replies reach onMessageResult, which clears
 * loginInProgress and passes them to handleLoginResult, where null account and password select the
 * third-party user-info fetch.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.account.UserInfoFetcher;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.sqlite.model.DBAccount;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.ClearEditText;
import com.hb.wmgct.ui.widget.DialogWrapper;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.util.ValidationUtils;

import org.android.eventbus.eventbus.EventBus;

/**
 * 登录
 */
public class AccountLoginActivity extends BaseFragmentActivity implements View.OnClickListener,TextView.OnEditorActionListener{
    /**
     * Phone number used to fill the phone field. It can end up null when the intent has no extra
     * and no stored account qualifies, which setupViews checks for.
     */
    private String phoneNumber = "";
    /**读取账号登录页的电话号码intent key**/
    public static String GET_PHONE_NUMBER = ".GET_PHONE_NUMBER";
    
    //title
    private CustomTitleBar titleBar;
    //phone
    private ClearEditText phoneEditText;
    
    //pwd
    private EditText passwordEditText;
    private LinearLayout showPasswordContainer;
    private ImageView passwordToggleIcon;
    private boolean showPassword = false;
    
    //forgot pwd
    private TextView forgotPwdText;
    
    //login button
    private Button loginButton;
    
    //第三方登录
    private ImageView oauthLoginView0,oauthLoginView1,wechatLoginView;
    /**
     * Created in setupViews with a LoginThirdPartyAdapter for this activity as its result
     * receiver. onClick calls OAuthLogin on it with 0 or 1.
     */
    private ThirdPartyLoginHelper thirdPartyLoginHelper;

    private void initViews() {
        titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        phoneEditText = (ClearEditText) findViewById(R.id.phoneEditText);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        loginButton = (Button) findViewById(R.id.loginButton);
        passwordToggleIcon = (ImageView) findViewById(R.id.passwordToggleIcon);
        forgotPwdText = (TextView) findViewById(R.id.forgotPwdText);
        
        oauthLoginView1 = (ImageView) findViewById(R.id.oauthLoginView1);
        wechatLoginView = (ImageView) findViewById(R.id.wechatLoginView);
        oauthLoginView0 = (ImageView) findViewById(R.id.oauthLoginView0);
        showPasswordContainer = (LinearLayout) findViewById(R.id.showPasswordContainer);
    }

    /**
     * Created in setupViews and used by showRetryDialog. onDestroy checks it for null before
     * dismissing.
     */
    DialogWrapper dialogHelper;
    private void setupViews(Bundle savedInstanceState) {
        // The matching unregister is in onDestroy, after super.onDestroy.
        EventBus.getDefault().register(this);
        dialogHelper = new DialogWrapper(this, true);
        titleBar.setCenterText(getResources().getString(R.string.login));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setRightButtonStyle(CustomTitleBar.STYLES_RIGHT_BUTTON.TYPE_TEXT);
        titleBar.setRightButtonText(getResources().getString(R.string.register));
        titleBar.setOnTitleClickListener(new LoginTitleBarListener(this));
        loginButton.setOnClickListener(this);
        forgotPwdText.setOnClickListener(this);
        
        oauthLoginView1.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
        oauthLoginView0.setOnClickListener(this);
        showPasswordContainer.setOnClickListener(this);
        
        phoneEditText.setOnEditorActionListener(this);
        passwordEditText.setOnEditorActionListener(this);
        
        thirdPartyLoginHelper=new ThirdPartyLoginHelper(this);
        thirdPartyLoginHelper.setThirdPartyLoginResult(new LoginThirdPartyAdapter(AccountLoginActivity.this));
        if(phoneNumber!=null && !phoneNumber.equals("")){
        	phoneEditText.setText(phoneNumber);
        }
        AppConfig.getInstance().setLauncherLogin(false);
    }
    
    /**
     * 读取账号登录页的电话号码
     * @param intent
     */
    private void readPhoneNumber(Intent intent){
    	// The intent extra wins. Only when it is missing or empty is the last stored account used,
    	// and only if its account type is 0 and its account text is non-empty. Example: no extra
    	// and a last account of type 0 holding a number gives that number. A last account of any
    	// other type leaves phoneNumber as the extra returned it (null or empty).
    	phoneNumber = intent.getStringExtra(GET_PHONE_NUMBER);
    	if(phoneNumber ==null || "".equals(phoneNumber)){
    		DBAccount dbAccount = AccountDao.getLastAccount();
        	if(dbAccount!=null && dbAccount.getAccountType()==0){
        		if(dbAccount.getAccount()!=null && !dbAccount.getAccount().equals("")){
        			phoneNumber = dbAccount.getAccount();
        		}
        	}
    	}
    }
    
    /**
     * Loading is ended first, and nothing more happens if the activity is finishing. Code 200
     * reopens loading with the user-info message and starts a UserInfoFetcher. Code 501 shows the
     * server's message, and any other code offers the retry dialog.
     */
    private void handleLoginResult(ResultObject resultObject){
    	unLockLoadData();
    	if(!isFinishing()){
	        if(resultObject.getHead().getCode() == 200){
	        	lockLoadData(getResources().getString(R.string.get_user_info));
	            UserInfoFetcher fetcher = new UserInfoFetcher();
                // account and password are assigned only in login(), so both stay null when no
                // password login was sent from this instance. In that case the reply data is
                // parsed as GetThirdPartyLoginResultData, and its JSON text is what
                // getUserInfoByThirdPartyLogin receives.
                if(account == null && password == null){
                	//第三方账号登入
                    GetThirdPartyLoginResultData data=ResultObject.getData(resultObject, GetThirdPartyLoginResultData.class);
                    String uid = JSON.toJSONString(data);
                    fetcher.getUserInfoByThirdPartyLogin(uid);
                }else{
                	//普通账号登录
                	fetcher.getUserInfo(account, password);
                }
                
                fetcher.saveUserInfo(new LoginUserInfoCallback(this));
            } else if(resultObject.getHead().getCode() == 501){//CAS失败。
            	String msg = resultObject.getHead().getMessage();
            	Logger.d("cas fail", msg);
            	ToastUtil.showToast(this, msg);
            } else {
                showRetryDialog();
            }
    	}
    }
    
    /**第三方登录结果*/
    void handleThirdPartyLoginResult(GetThirdPartyLoginResultData result){
    	// A null outcome is reported as an authorization failure and ends loading.
    	if(null==result){
    		unLockLoadData();
            ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.auth_faild));
    		return;
    	}
    	
        // Codes 0, -1 and -2 end loading and show a message. Only 1 goes on to the server login,
        // so loading stays on until that reply reaches onMessageResult.
        switch(result.getLoginResult()){
        case 1:
        	// Maps the provider's gender text to the value sent to the server: "m" becomes "1",
        	// "f" becomes "2", and null or anything else becomes "0". The match is case-sensitive,
        	// so "F" gives "0".
        	String gender=result.getThirdPartyLoginModel().getGender();
    		if(null==gender){
    			gender="0";
    		}else if(gender.equals("f")){
    			gender="2";
    		}else if(gender.equals("m")){
    			gender="1";
    		}else{
    			gender="0";
    		}
    		result.getThirdPartyLoginModel().setGender(gender);
    		AccountApi.accountLoginByThirdParty(networkHandler, result);
    		break;
    	case 0:
    		unLockLoadData();
    		ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.first_login));
    		break;
    	case -1:
    		unLockLoadData();
    		ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.bind_bao_account));
    		break;
    	case -2://失败
    		unLockLoadData();
    		ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.auth_faild));
    		break;
    	default:
    		ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.auth_faild));
    	}
    }
    
    /**
     * The synchronized check of loginInProgress makes a second tap or editor action do nothing
     * while a request is pending. Checks run in order and stop at the first failure: empty phone,
     * empty password, phone format, then password rules. isPwd returns an empty string for a valid
     * password and a message otherwise. The flag is set only after every check passes, so rejected
     * input never blocks later attempts.
     */
    private synchronized void login(String account,String pwd){
    	if(loginInProgress){
    		return;
    	}
    	
		if(null==account||account.equals("")){
			ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.null_phone));
			return;
		}
		if(null==pwd||pwd.equals("")){
			ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.null_pwd));
			return;
		}
		
		if(!ValidationUtils.isMobileNO(account)){
			ToastUtil.showToast(AccountLoginActivity.this, getResources().getString(R.string.invalid_phone));
			return;
		}
		
		String validationInfo = ValidationUtils.isPwd(pwd);
	    if(!(validationInfo.equals(""))){
	    	ToastUtil.showToast(AccountLoginActivity.this, validationInfo);
	    	return;
		}
	    
	    loginInProgress = true;
	    lockLoadData(getResources().getString(R.string.login_ing));
	    // Kept so handleLoginResult can fetch user info with the same credentials and can tell
	    // this path apart from third-party login.
	    this.account = account;
	    this.password = pwd;
	    AccountApi.accountLogin(networkHandler, account, pwd);
    }
    
    private void togglePasswordVisibility(boolean showPassword){
        if(showPassword){
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.biyan2));
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEditText.setSelection(passwordEditText.getText().length());
        }else {
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan2));
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEditText.setSelection(passwordEditText.getText().length());
        }
    }
    
    private void showRetryDialog(){
        dialogHelper.showDialog(R.layout.dialog_prompt_retry_onetext,
                new LoginDialogKeyListener(this));
    }
    
    /**
     * 登入状态
     */
    private String account, password;
    /**
     * True from a sent password login until the next non-null network reply. login() returns early
     * while it is set.
     */
    private boolean loginInProgress = false;
	@Override
	protected void onMessageResult(int tokenID, Object object) {
		if(null==object){
			return;
		}
		
		loginInProgress = false;

		// Tokens 258 and 272 both go to handleLoginResult. Any other token ends loading and offers
		// the retry dialog.
		switch(tokenID){
			case 258:
				handleLoginResult((ResultObject)object);
				break;
				
			case 272:
				handleLoginResult((ResultObject)object);
				break;
				
				
			default:
				unLockLoadData();
				showRetryDialog();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Both fields consume the action by returning true. The phone field moves focus to the
		// password field, and the password field submits exactly as the login button does.
		switch(v.getId()){
			case R.id.phoneEditText:
				passwordEditText.requestFocus();
				return true;
				
			case R.id.passwordEditText:{
				String account = phoneEditText.getText().toString();
				String password = passwordEditText.getText().toString();
				login(account, password);	
				return true;	
			}	
		}
		
		return false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// Loading starts before authorization. handleThirdPartyLoginResult ends it for null
			// results and codes 0, -1 and -2, and handleLoginResult ends it after the server
			// login.
			case R.id.oauthLoginView0:
				lockLoadData();
				thirdPartyLoginHelper.OAuthLogin(0);
				break;
				
			case R.id.oauthLoginView1:
				lockLoadData();
				thirdPartyLoginHelper.OAuthLogin(1);
				break;
					
			case R.id.wechatLoginView:
				ToastUtil.showToast(this, "TODO:微信登录（尚未开放）");
				break;
				
			case R.id.loginButton:
				String account = phoneEditText.getText().toString();
				String password = passwordEditText.getText().toString();
				login(account, password);
				break;
				
			case R.id.showPasswordContainer:
				showPassword = showPassword == true?false:true;
				togglePasswordVisibility(showPassword);
				break;
				
			// This screen finishes after opening password recovery. The later recovery screens
			// start a new login screen when they succeed.
			case R.id.forgotPwdText:
				startActivity(new Intent(this, FindPwdSendSMSCodeActivity.class));
				finish();
				break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        // Order matters: the phone number is read before setupViews writes it into the field. The
        // views are looked up before setupViews and togglePasswordVisibility use them.
        readPhoneNumber(getIntent());
        initViews();
        setupViews(savedInstanceState);
        togglePasswordVisibility(showPassword);
    }
	
	
	@Override
	protected void onDestroy() {
		// A showing dialog is dismissed before teardown, and the EventBus registration from
		// setupViews is released afterwards.
		if(dialogHelper!=null){
			dialogHelper.dismissDialog();
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
}
