/*
 * Change-password screen: the user types the current and new passwords, each with its own
 * show/hide toggle. Submitting checks both with ValidationUtils.isPwd before
 * AccountApi.modifyPassword is called. The reply comes back through onMessageResult. On code 200 a
 * login screen is opened and this one finishes; otherwise the server's message is shown.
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
 * 修改密码
 */
public class ChangePwdActivity extends BaseFragmentActivity implements View.OnClickListener {
    
    private CustomTitleBar titleBar;
    private EditText oldPasswordEditText, newPasswordEditText;
    private Button submitButton;
    private ImageView oldPwdToggleIcon, newPwdToggleIcon;
    private LinearLayout oldPwdToggleLayout, newPwdToggleLayout;
    /**
     * One visibility flag per field, flipped independently in onClick and applied by
     * togglePasswordVisibility. Both start hidden.
     */
    private boolean oldPwdVisible =false, newPwdVisible = false;
    
    private void initViews(){
        titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        oldPasswordEditText = (EditText) findViewById(R.id.oldPasswordEditText);
        newPasswordEditText = (EditText) findViewById(R.id.newPasswordEditText);
        submitButton = (Button) findViewById(R.id.submitButton);
        oldPwdToggleIcon = (ImageView) findViewById(R.id.oldPwdToggleIcon);
        newPwdToggleIcon = (ImageView) findViewById(R.id.newPwdToggleIcon);
        oldPwdToggleLayout = (LinearLayout) findViewById(R.id.oldPwdToggleLayout);
        newPwdToggleLayout = (LinearLayout) findViewById(R.id.newPwdToggleLayout);
    }
    
    /**
     * Shared by both fields: the icon and input type follow pwdVisible, and the cursor is put back
     * at the end of the text after the input type changes.
     */
    private void togglePasswordVisibility(ImageView imageView, EditText editText, boolean pwdVisible){
        if (pwdVisible) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.biyan2));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setSelection(editText.getText().length());
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan2));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
        }
    }
    
    /**
     * isPwd returns an empty string when a password passes and a message otherwise. The old
     * password is checked first, so when both fail only its message shows. Loading starts only
     * after both pass.
     */
    private void changePassword(String oldPWD, String newPWD) {
        String hint1 = ValidationUtils.isPwd(oldPWD);
        if (!(hint1.equals(""))) {
            ToastUtil.showToast(ChangePwdActivity.this, hint1);
            return;
        }
        
        String hint2 = ValidationUtils.isPwd(newPWD);
        if (!(hint2.equals(""))) {
            ToastUtil.showToast(ChangePwdActivity.this, hint2);
            return;
        }
        
        lockLoadData();
        AccountApi.modifyPassword(networkHandler, oldPWD, newPWD);
    }
    
    private void setupListeners(){
        titleBar.setCenterText(getResources().getString(R.string.change_pwd));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setOnTitleClickListener(new ChangePwdTitleBarListener(this));
        
        submitButton.setOnClickListener(this);
        oldPwdToggleLayout.setOnClickListener(this);
        newPwdToggleLayout.setOnClickListener(this);
        
        //set default state
        togglePasswordVisibility(oldPwdToggleIcon, oldPasswordEditText, oldPwdVisible);
        togglePasswordVisibility(newPwdToggleIcon, newPasswordEditText, newPwdVisible);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initViews();
        setupListeners();
    }

    @Override
    protected void onMessageResult(int tokenID, Object object) {
        if(null==object){
            return;
        }
        
        // Only token 260 is handled. Null replies and other tokens are ignored.
        switch(tokenID){
            case 260:{
                ResultObject resultObject = (ResultObject) object;
                // On code 200 a login screen is started and this one finishes. Any other code
                // shows the server's message and leaves the typed passwords in place.
                if(resultObject.getHead().getCode() == 200){
                    ToastUtil.showToast(this, getResources().getString(R.string.chg_pwd_success));
                    Intent intent = new Intent(this, AccountLoginActivity.class);
                    startActivity(intent);
                    ChangePwdActivity.this.finish();
                }else{
                    ToastUtil.showToast(this, resultObject.getHead().getMessage());
                }
                break;
            }   
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submitButton:
                changePassword(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString());
                break;
                
            case R.id.oldPwdToggleLayout:
                // Each toggle area flips only its own flag, so the two fields can be in different
                // states.
                oldPwdVisible = oldPwdVisible==true?false:true;
                togglePasswordVisibility(oldPwdToggleIcon, oldPasswordEditText, oldPwdVisible);
                break;
                
            case R.id.newPwdToggleLayout:
                newPwdVisible = newPwdVisible==true?false:true;
                togglePasswordVisibility(newPwdToggleIcon, newPasswordEditText, newPwdVisible);
                break;
        }
    }

}
