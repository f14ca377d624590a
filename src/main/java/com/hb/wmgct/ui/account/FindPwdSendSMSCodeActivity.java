/*
 * First step of SMS password recovery: the user enters a phone number, requests a code, then
 * submits the received code for checking. Requesting checks the number, starts the countdown on
 * the button and calls AccountApi.sendSMSCode. Submitting calls AccountApi.checkSMSCode with the
 * phone field's current text. Replies arrive in onMessageResult. A failed send resets the
 * countdown to 0. A passed check opens FindPwdNewPwdActivity with the phone number and code, then
 * finishes this screen.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.ClearEditText;
import com.hb.wmgct.ui.widget.CountDownTimeButtonView;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.util.ValidationUtils;

/**
 * 通过短信找回密码：发送并校验短信验证码
 */
public class FindPwdSendSMSCodeActivity extends BaseFragmentActivity implements View.OnClickListener {
    
    //title
    private CustomTitleBar titleBar;
    
    //phone
    private ClearEditText phoneEditText;
    
    //下一步按钮
    private Button nextButton;
    private EditText smsCodeEditText;
    //发送验证码倒计时按钮
    private CountDownTimeButtonView countDownButton;
    
    private void initViews() {
    	titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        countDownButton = (CountDownTimeButtonView) findViewById(R.id.countDownButton);
    	phoneEditText = (ClearEditText) findViewById(R.id.findPwdPhoneEditText);
    	nextButton = (Button) findViewById(R.id.nextButton);
    	smsCodeEditText = (EditText) findViewById(R.id.smsCodeEditText);
    	
    }
    
    private void setupViews(Bundle savedInstanceState) {
    	titleBar.setCenterText(getResources().getString(R.string.find_pwd));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setOnTitleClickListener(new FindPwdSendSMSCodeTitleClickListener(this));
        
        // The same tag string is passed back to the button in onDestroy.
        countDownButton.onCreate("FindPwdSendSMSCodeActivity");
        // Countdown length in milliseconds: 60L * 1000 = 60000, which is 60 seconds.
        countDownButton.setLenght(60L * 1000);
        countDownButton.setTextBefore("发送验证码");
        countDownButton.setTextAfter("秒后可重发");
        countDownButton.setDowningBg(getResources().getDrawable(R.drawable.default_orange_btn_bg_no_shape));
        countDownButton.setDownendBg(getResources().getDrawable(R.drawable.default_orange_btn_bg_normal));
        countDownButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }
    
    private void initEmptyStep(){}
    
    /**请求短信验证码*/
    private void requestSmsCode(String phoneNumber){
    	// An invalid number returns before loading or the countdown starts.
    	if (!ValidationUtils.isMobileNO(phoneNumber)) {
            ToastUtil.showToast(this, getResources().getString(R.string.invalid_phone));
            return;
        }
        
        lockLoadData("请求中...");
        // The countdown starts when the request is sent, before any reply. A failed or unexpected
        // reply sets it back to 0 in onMessageResult.
        countDownButton.startTimeService();
        AccountApi.sendSMSCode(networkHandler,phoneNumber,"2");
    }
    
    /**校验验证码*/
    private void checkSmsCode(String smsCode){
    	// Only emptiness is checked here. The code is sent for checking with whatever the phone
    	// field holds at the moment of submission.
    	if(smsCode == null || smsCode.equals("")) {
            ToastUtil.showToast(this, getResources().getString(R.string.null_sms_code));
            return;
        }
        
        lockLoadData("校对中...");
        AccountApi.checkSMSCode(networkHandler,phoneEditText.getText().toString(),smsCode,"2");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_sms_code);
        initViews();
        setupViews(savedInstanceState);
        initEmptyStep();
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// countDownButton.onDestroy runs only while the button is disabled, with the same tag used
		// in onCreate.
		if (!countDownButton.isEnabled()) {
            countDownButton.onDestroy("FindPwdSendSMSCodeActivity");
        }
	}

	@Override
    protected void onMessageResult(int tokenID, Object object) {
        if(null==object){
            return;
        }
        
        switch(tokenID){
	        case 262:{
	        	ResultObject resultObject = (ResultObject) object;
                if(resultObject.getHead().getCode() == 200){
            		ToastUtil.showToast(this, getResources().getString(R.string.sms_sent));
                }else{
                    // Forcing the count to 0 ends the countdown early after a failed send.
                    countDownButton.forceUpdateTimeCount(0L);
                    ToastUtil.showToast(this, resultObject.getHead().getMessage());
                }
	        	break;
	        }
	        
	        case 261:{
	        	ResultObject resultObject = (ResultObject) object;
                if(resultObject.getHead().getCode() == 200){
                	// 进入设置新密码界面。
                    Intent intent = new Intent(this, FindPwdNewPwdActivity.class);
                    // The code and phone number are read from the fields again here and handed on
                    // under the keys FindPwdNewPwdActivity reads.
                    intent.putExtra("SMS_CODE", smsCodeEditText.getText().toString());
                    intent.putExtra(FindPwdNewPwdActivity.TEL_NUMBER, phoneEditText.getText().toString());
                    startActivity(intent);
                    FindPwdSendSMSCodeActivity.this.finish();
                }else{
                	ToastUtil.showToast(this, resultObject.getHead().getMessage());
                }
	        	break;
	        }
	        
	        // Any other token also resets the countdown to 0.
	        default:
	        	countDownButton.forceUpdateTimeCount(0L);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.countDownButton:
            	requestSmsCode(phoneEditText.getText().toString());
                break; 
                
            case R.id.nextButton:
            	checkSmsCode(smsCodeEditText.getText().toString());
                break;
        }
    }

}
