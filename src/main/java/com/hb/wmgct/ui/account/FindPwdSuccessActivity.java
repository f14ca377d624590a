/*
 * Success screen for password recovery whose only action opens the login screen and closes this
 * one. It handles no network replies.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;

/**
 * 找回密码成功
 */
public class FindPwdSuccessActivity extends BaseFragmentActivity implements View.OnClickListener {
    
    private CustomTitleBar titleBar;
    
    private Button goToLoginButton;
    
    private void initViews(){
        titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        goToLoginButton = (Button) findViewById(R.id.loginButton);
    }
    
    private void setupViews(){
        titleBar.setCenterText(getResources().getString(R.string.find_pwd));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setOnTitleClickListener(new FindPwdSuccessTitleClickListener(this));
        goToLoginButton.setOnClickListener(this);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_success);
        initViews();
        setupViews();
    }

    /**
     * No requests are sent from this screen, so replies are ignored.
     */
    @Override
    protected void onMessageResult(int tokenID, Object object) {

    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The login screen is started before this activity finishes, so going back from login
            // does not return here.
            case R.id.loginButton:{
                startActivity(new Intent(this, AccountLoginActivity.class));
                FindPwdSuccessActivity.this.finish();
                break;
            }
        }
    }
}
