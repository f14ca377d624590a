/*
 * Final step of SMS password recovery. It takes the phone number and verified SMS code from the
 * launching intent and lets the user enter and confirm a new password. All three are then sent
 * through AccountApi.findPwdNewPwd. Submission first requires the two entries to match exactly,
 * then checks the password with ValidationUtils.isPwd. The reply arrives in onMessageResult. On
 * code 200 a login screen is opened and this one finishes; otherwise the server's message is
 * shown.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.util.ValidationUtils;

/**
 * 通过短信重置密码
 */
public class FindPwdNewPwdActivity extends BaseFragmentActivity implements View.OnClickListener {

    //电话
    private String telNumber = "";
    /** 验证码 **/
    private String smsCode;
    /**
     * Intent extra key for the phone number. FindPwdSendSMSCodeActivity puts the number under it,
     * together with the code under "SMS_CODE".
     */
    public static String TEL_NUMBER = "TEL_NUMBER";
    
    //title
    private CustomTitleBar titleBar;
    
    //pwd
    private EditText passwordEditText;
    /**
     * Looked up by R.id.showPasswordContainer, the same id onClick matches to toggle the first
     * password field.
     */
    private LinearLayout passwordToggleLayout;
    private ImageView passwordToggleIcon;
    private boolean showPassword = false;
    
    //confirm pwd
    private EditText confirmPasswordEditText;
    
    private LinearLayout confirmToggleLayout;
    private ImageView confirmToggleIcon;
    private boolean showConfirmPassword = false;
    
    //button
    private Button submitButton;
    
    private void initViews(){
    	titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
    	passwordEditText = (EditText) findViewById(R.id.passwordEditText);
    	confirmPasswordEditText = (EditText) findViewById(R.id.confirmPasswordEditText);
    	submitButton = (Button) findViewById(R.id.submitButton);
    	passwordToggleLayout = (LinearLayout) findViewById(R.id.showPasswordContainer);
    	confirmToggleLayout = (LinearLayout) findViewById(R.id.confirmToggleLayout);
    	passwordToggleIcon = (ImageView) findViewById(R.id.passwordToggleIcon);
    	confirmToggleIcon = (ImageView) findViewById(R.id.confirmToggleIcon);
    }
    
    /**
     * 读取intent中的数据
     * @param intent
     */
    private void readIntentExtras(Intent intent){
    	// Both values are kept as given, null when an extra is absent, and are sent unchanged with
    	// the new password.
    	smsCode = intent.getStringExtra("SMS_CODE");
    	telNumber = intent.getStringExtra(TEL_NUMBER);
    	if(smsCode !=null && smsCode.equals("")){
    		
    	}
    }
    
    /**
     * Code 200 opens a login screen and finishes this activity. Any other code keeps the screen
     * and shows the server's message.
     */
    private void handleResetResult(ResultObject resultObject) {
        if(resultObject.getHead().getCode() == 200) {
            ToastUtil.showToast(FindPwdNewPwdActivity.this, R.string.reg_success);
            Intent backToLoginIntent = new Intent(this, AccountLoginActivity.class);
            startActivity(backToLoginIntent);
            FindPwdNewPwdActivity.this.finish();
        }else {
            ToastUtil.showToast(FindPwdNewPwdActivity.this, resultObject.getHead().getMessage());
        }
    }
    
	/**
	 * Sends the phone number and SMS code read in onCreate along with the already checked
	 * password. The reply is delivered to onMessageResult.
	 */
	private void resetPassword(String pwd){
		lockLoadData(getString(R.string.reset_password_loading));
		AccountApi.findPwdNewPwd(networkHandler, telNumber, pwd, smsCode);
	}
	
	/**
	 * Controls only the first password field; toggleConfirmVisibility does the same for the
	 * confirmation field. The cursor returns to the end after each input type change.
	 */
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
	
	private void setupListeners(){
	    titleBar.setCenterText(getResources().getString(R.string.find_pwd));
	    titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setOnTitleClickListener(new FindPwdNewPwdTitleClickListener(this));
	    submitButton.setOnClickListener(this);
        passwordToggleLayout.setOnClickListener(this);
        confirmToggleLayout.setOnClickListener(this);
	}
	
	private void toggleConfirmVisibility(boolean showConfirmPassword) {
        if (showConfirmPassword) {
            confirmToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.biyan2));
            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
        } else {
            confirmToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan2));
            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
        }
	}
	
	/**
	 * The match check runs before validation, so mismatched entries report only the mismatch even
	 * if the password is also invalid; for example "abc" and "abd" stop there. Matching entries
	 * reach resetPassword only when isPwd returns an empty string.
	 */
	private void submitNewPassword(){
	    String newPWD = passwordEditText.getText().toString();
        String confirmPWD = confirmPasswordEditText.getText().toString();

        if (!newPWD.equals(confirmPWD)) {
            ToastUtil.showToast(FindPwdNewPwdActivity.this, R.string.confirm_pwd_not_match);
            return;
        }

        String validationinfo = ValidationUtils.isPwd(newPWD);
        if (validationinfo.equals("")) {
            resetPassword(newPWD);
        } else {
            ToastUtil.showToast(FindPwdNewPwdActivity.this, validationinfo);
        }
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_new_pwd);
        readIntentExtras(getIntent());
        initViews();
        setupListeners();
        // Applies the initial hidden state to both fields once the views exist.
        togglePasswordVisibility(showPassword);
        toggleConfirmVisibility(showConfirmPassword);
    }

    @Override
    protected void onMessageResult(int tokenID, Object object) {
        if(null==object){
            return;
        }
        
        switch(tokenID){
        // Only token 263 is handled. Null replies and other tokens are ignored.
        case 263:
        	handleResetResult((ResultObject)object);
            break;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submitButton:
                submitNewPassword();
                break;
                
            case R.id.showPasswordContainer:
                showPassword = showPassword==true?false:true;
                togglePasswordVisibility(showPassword);
                break;
                            
            case R.id.confirmToggleLayout:
                showConfirmPassword = showConfirmPassword==true?false:true;
                toggleConfirmVisibility(showConfirmPassword);
                break;
                
        }
    }
}
