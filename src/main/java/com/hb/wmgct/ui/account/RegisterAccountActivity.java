/*
 * Registration screen that collects a phone number, a password and an SMS code. The code button
 * validates the phone and password, starts a 60-second countdown and asks for an SMS. The submit
 * button validates the input and the agreement check, then asks the server to check the code.
 * Replies come back through onMessageResult, keyed by request id. A successful check forwards the
 * code, phone, password and enterReason to ImproveAccountInfoActivity, while a failed send resets
 * the countdown.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.ClearEditText;
import com.hb.wmgct.ui.widget.CountDownTimeButtonView;
import com.hb.wmgct.util.ToastUtil;
import com.hb.wmgct.util.ValidationUtils;

/***
 * 注册提交手机号、验证码和密码页面
 */
public class RegisterAccountActivity extends BaseFragmentActivity
		implements
			View.OnClickListener {
	// 入口来源跳转关键词
	public static String ENTER_REASON = ".ENTER_REASON"; // Integer
	// 入口来源（1：从登录界面而来）
	private int enterReason;

	// 顶部标题栏
	private CustomTitleBar titleBar;
	// 提示语
	private TextView tipText;
	// 服务协议
	private TextView protocolText;
	// 是否愿意同意协议
	private CheckedTextView agreeCheck;

	// 电话号码填写
	private ClearEditText phoneEdit;

	// 密码填写
	private EditText pwdEdit;
	// 密码显示开关图标
	private ImageView pwdToggleIcon;
	// 密码显示开关布局
	private LinearLayout pwdToggleLayout;

	// 验证码填写
	private EditText smsCodeEdit;
	// 获取验证码按钮
	private CountDownTimeButtonView codeButton;

	// 提交注册 信息 按钮
	private Button submitButton;

	// 密码是否显示
	private boolean pwdVisible = false;

	/**
	 * Binds each widget field. It must run before setupViews and togglePwdVisibility, because both
	 * dereference these fields.
	 */
	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.customTitleBar);

		tipText = (TextView) findViewById(R.id.register_text);
		protocolText = (TextView) findViewById(R.id.register_protocol_text);

		phoneEdit = (ClearEditText) findViewById(R.id.phone_edit_text);

		pwdEdit = (EditText) findViewById(R.id.pwd_edit_text);
		codeButton = (CountDownTimeButtonView) findViewById(R.id.get_code_button);
		smsCodeEdit = (EditText) findViewById(R.id.sms_edit_text);
		submitButton = (Button) findViewById(R.id.register_button);

		pwdToggleIcon = (ImageView) findViewById(R.id.pwd_toggle_icon);
		pwdToggleLayout = (LinearLayout) findViewById(R.id.pwd_toggle_button);

		agreeCheck = (CheckedTextView) findViewById(R.id.register_protocol_check);
	}

	private void readEnterReason(Intent intent) {
		// 接收入口来源跳转
		enterReason = intent.getIntExtra(ENTER_REASON, 0);
	}

	private void setupViews(Bundle savedInstanceState) {

		// Only reason 1 shows the tip; any other value, including the default 0 for a missing
		// extra, leaves the visibility declared in the layout.
		if (enterReason == 1) {
			tipText.setVisibility(View.VISIBLE);
		}

		// 标题综合设置
		titleBar.setCenterText(getResources()
				.getString(R.string.register_button_text));
		// 左上角
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new RegisterAccountTitleClickListener(
				this));

		// 倒计时60s
		codeButton.onCreate("RegisterAccountActivity");
		// Length is in milliseconds: 60 * 1000 = 60000, which gives a 60-second wait between
		// sends.
		codeButton.setLenght((long) 60 * 1000);
		codeButton.setTextBefore("发送验证码");
		codeButton.setTextAfter("秒后可重发");
		codeButton.setDowningBg(getResources().getDrawable(
				R.drawable.bg_border_gray));
		codeButton.setDownendBg(getResources().getDrawable(
				R.drawable.bg_border_orange));
		// 获取验证码按钮事件
		codeButton.setOnClickListener(this);
		// 完成注册按钮
		submitButton.setOnClickListener(this);
		// 服务协议按钮
		protocolText.setOnClickListener(this);

		// 点击密码框后的 显示开关
		pwdToggleLayout.setOnClickListener(this);

		// 是否同意注册协议的选择按钮（默认同意协议）
		agreeCheck.setChecked(true);
		agreeCheck.setOnClickListener(this);
	}

	// 根据密码是否显示的状态来 控制显示
	private void togglePwdVisibility(boolean isVisible) {
		if (isVisible) {
			// 设置密码可见
			pwdToggleIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_ic_eye_sel));
			// The eye icon is swapped in step with the input type, so the icon always matches
			// whether the characters are shown.
			pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// Puts the cursor after the last character again once the input type has changed.
			pwdEdit.setSelection(pwdEdit.getText().length());
		} else {
			// 设置密码不可见
			pwdToggleIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_ic_eye));
			pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pwdEdit.setSelection(pwdEdit.getText().length());
		}

	}

	/**
	 * Accepts any non-empty string of at most 50 characters and toasts the matching reason
	 * otherwise; onClick passes it the SMS code text. Example: "" fails as empty, and a
	 * 51-character string fails as illegal.
	 */
	private boolean isValidNickname(String nickname) {
		boolean flag = false;
		if (nickname.equals("")) {
			ToastUtil.showToast(this, getResources()
					.getString(R.string.toast_name_empty));
		} else if (nickname.length() > 50) {
			ToastUtil.showToast(this, getResources()
					.getString(R.string.toast_name_illegal));
		} else {
			flag = true;
		}
		return flag;
	}

	// 包括手机号、密码的验证
	private boolean validateRegisterInput(String phoneNum, String pwd) {
		// isPwd returns an error message rather than a boolean. An empty result means the password
		// passed, and any other text is shown as the toast.
		boolean flag = false;
		// Checks run in order and stop at the first failure, so only one toast appears: empty
		// phone first, then phone format, then password.
		if (phoneNum.equals("")) {
			ToastUtil.showToast(this,
					getResources().getString(R.string.toast_phone_number_empty));
		} else if (!ValidationUtils.isMobileNO(phoneNum)) {
			ToastUtil.showToast(this, getResources()
					.getString(R.string.toast_wrong_phone_number));
		} else if (!ValidationUtils.isPwd(pwd).equals("")) {
			// 空 或者错误的 密码方式
			ToastUtil.showToast(this, ValidationUtils.isPwd(pwd));
		} else {
			flag = true;
		}
		return flag;
	}

	// 查看用户使用协议（不关注结果）
	private void openProtocolPage() {
		Intent intent = new Intent(this, RegisterProtocolActivity.class);
		startActivity(intent);
	}

	private void sendSmsCode(String phoneNum) {
		// Locks the screen and starts the countdown before the reply arrives; a failed reply with
		// id 262 resets the countdown in onMessageResult.
		lockLoadData("请求中...");
		codeButton.startTimeService();
		AccountApi.sendSMSCode(networkHandler, phoneNum, "1");
	}

	// 向服务器验证验证码
	private void verifySmsCode(String smsCode) {
		lockLoadData("校对中...");
		AccountApi.checkSMSCode(networkHandler, phoneEdit.getText().toString(), smsCode,
				"1");
	}

	@Override
	protected void onMessageResult(int id, Object resultObj) {
		// A null result is ignored entirely, and that includes the countdown reset in the default
		// branch.
		if (resultObj != null) {
			switch (id) {
				// For id 261 with head code 200, the code, phone, password and enterReason go to
				// ImproveAccountInfoActivity and this screen finishes. Otherwise the server's
				// message is toasted.
				case 261 :
					ResultObject codeResponse = (ResultObject) resultObj;
					if (codeResponse.getHead().getCode() == 200) {
						Intent intent = new Intent(this,
								ImproveAccountInfoActivity.class);
						// The extras are read from the fields again at this point, so any edits
						// made after the request are what get forwarded.
						intent.putExtra(".SMS_CODE",
								smsCodeEdit.getText().toString());
						intent.putExtra(
								ImproveAccountInfoActivity.TEL_NUMBER,
								phoneEdit.getText().toString());
						intent.putExtra(ImproveAccountInfoActivity.PWD,
								pwdEdit.getText().toString());
						intent.putExtra(
								ImproveAccountInfoActivity.ENTER_REASON,
								enterReason);
						startActivity(intent);
						finish();
					} else {
						ToastUtil.showToast(this, ((ResultObject) resultObj)
								.getHead().getMessage());
					}
					break;

				// For id 262, success only shows a toast. Failure toasts the server message and
				// forces the countdown to 0.
				case 262 :
					ResultObject smsCodeResponse = (ResultObject) resultObj;
					if (smsCodeResponse.getHead().getCode() == 200) {
						ToastUtil.showToast(
								this,
								getResources().getString(
										R.string.toast_msg_send_finish));
					} else {
						ToastUtil.showToast(this, ((ResultObject) resultObj)
								.getHead().getMessage());
						codeButton.forceUpdateTimeCount(0l);
					}
					break;

				default :
					// 失败后 尝试恢复倒计时
					codeButton.forceUpdateTimeCount(0l);
					break;
			}
		}
	}

	@Override
	public void onClick(View button) {
		String phoneNumString = phoneEdit.getText().toString();
		String pwdString = pwdEdit.getText().toString();

		switch (button.getId()) {
			case R.id.register_button :
				// The SMS code field is what gets passed to isValidNickname and then to
				// verifySmsCode.
				String nickNameString = smsCodeEdit.getText().toString();
				// 验证码、手机号、密码不可为空
				if (isValidNickname(nickNameString)
						&& validateRegisterInput(phoneNumString, pwdString)) {
					// Agreement is checked only after the inputs pass, so an invalid form never
					// reaches this toast.
					if (!agreeCheck.isChecked()) {
						ToastUtil.showToast(this,
								getResources()
										.getString(R.string.not_agree_protocol));
						return;
					}
					// 验证验证码，返回结果成功发起完善账户信息
					verifySmsCode(nickNameString);
				}
				break;

			case R.id.get_code_button :
				// 验证表单，再发SMS验证码
				if (validateRegisterInput(phoneNumString, pwdString)) {
					sendSmsCode(phoneNumString);
				}
				break;

			case R.id.pwd_toggle_button :
				// pwdVisible holds the toggle state; each tap flips it and applies it to the
				// password field again.
				pwdVisible = !pwdVisible;
				togglePwdVisibility(pwdVisible);
				break;

			case R.id.register_protocol_text :
				openProtocolPage();
				break;

			case R.id.register_protocol_check :
				// CheckedTextView does not toggle itself on click, so the check state is flipped
				// here by hand.
				agreeCheck.setChecked(!agreeCheck.isChecked());
				break;

			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register_with_phone_number);

		// 入口参数
		readEnterReason(getIntent());
		// 初始化
		initViews();
		// 样式修饰 等
		setupViews(savedInstanceState);
		// 密码是否默认显示
		togglePwdVisibility(pwdVisible);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Tears down the countdown only while the button is disabled, using the same tag that
		// setupViews passed to onCreate.
		if (!codeButton.isEnabled()) {
			// 取消倒计时 服务
			codeButton.onDestroy("RegisterAccountActivity");
		}
	}

}
