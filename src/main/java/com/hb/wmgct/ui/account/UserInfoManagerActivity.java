/*
 * Profile screen that shows the cached current user and lets that user edit the profile. onCreate
 * binds the views, registers with EventBus, shows AppConfig's current user and requests the
 * province/school list; that list arrives as id 513 and fills provinces. In edit mode, sexCode and
 * schoolId hold the pending choices until submitUserInfo sends them. A successful id 273 reply
 * stores and broadcasts the new user info and then returns to view mode. The school picker builds
 * two linked wheels from provinces, and turning the province wheel refills the school wheel.
 */
package com.hb.wmgct.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.account.UserInfoFetcher;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.AccountLoginResultData;
import com.hb.wmgct.net.model.basicdata.GetProvinceSchoolListResultData;
import com.hb.wmgct.net.model.basicdata.ProvinceModel;
import com.hb.wmgct.net.model.basicdata.SchoolModel;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.linkage_selection.ArrayWheelAdapter;
import com.hb.wmgct.ui.widget.linkage_selection.OnWheelChangedListener;
import com.hb.wmgct.ui.widget.linkage_selection.WheelView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

/***
 * 个人信息管理主页面
 */
public class UserInfoManagerActivity extends BaseFragmentActivity
		implements
			View.OnClickListener,
			OnWheelChangedListener {

	// 顶部标题栏
	private CustomTitleBar titleBar;

	// 编辑布局
	private LinearLayout editLayout;

	// 姓名填写
	private EditText nameEdit;

	// 性别显示
	private TextView sexText;

	// 手机
	private TextView telText;
	// 注册方式
	private TextView registerTypeText;
	// 入学年份
	private TextView admissionYearText;
	// 学校
	private TextView schoolNameText;
	// 能力值
	private TextView abilityText;

	// female
	private LinearLayout femaleLayout;
	private ImageView femaleIcon;
	private TextView femaleText;
	// male

	private LinearLayout maleLayout;
	private ImageView maleIcon;
	private TextView maleText;
	/**
	 * 0 means no sex chosen, 1 is male and 2 is female; updateSexViews and submitUserInfo both
	 * branch on this value.
	 */
	private int sexCode; // 个人信息管理页面性别状态
	private RelativeLayout schoolRow;
	// school picker
	private WheelView provinceWheel;
	private WheelView schoolWheel;
	// cancel and confirm
	private TextView pickerCancelView;
	private TextView pickerConfirmView;
	// 提交用省份学校列表
	private List<ProvinceModel> provinces;
	/**
	 * Created by showSchoolPicker only when provinces is non-empty. The confirm and cancel clicks
	 * dismiss it.
	 */
	private Dialog pickerDialog;

	boolean loaded = false;
	/**
	 * Id of the province currently under the province wheel, refreshed each time fillSchoolWheel
	 * runs.
	 */
	protected String provinceId;

	// 选择的 省份和学校
	private int selectedProvinceIndex = -1;
	private int selectedSchoolIndex = -1;

	/**
	 * School chosen in the picker and sent with the update. It is null until a confirm, and a
	 * cancel sets it back to null.
	 */
	private String schoolId;

	// 是否编辑模式
	private boolean editMode = false;

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.customTitleBar);

		nameEdit = (EditText) findViewById(R.id.profile_name_edittext);
		sexText = (TextView) findViewById(R.id.profile_sex_text);
		telText = (TextView) findViewById(R.id.profile_telnumber_text);
		registerTypeText = (TextView) findViewById(R.id.profile_phone_type_text);
		admissionYearText = (TextView) findViewById(R.id.profile_admission_year_text);
		schoolNameText = (TextView) findViewById(R.id.profile_school_name_text);
		abilityText = (TextView) findViewById(R.id.profile_ability_value_text);

		editLayout = (LinearLayout) findViewById(R.id.edit_layout);

		femaleLayout = (LinearLayout) findViewById(R.id.profile_eidt_female_layout);
		femaleIcon = (ImageView) findViewById(R.id.profile_edit_female_icon);
		femaleText = (TextView) findViewById(R.id.profile_edit_female_text);

		maleLayout = (LinearLayout) findViewById(R.id.profile_edit_male_layout);
		maleIcon = (ImageView) findViewById(R.id.profile_edit_male_icon);
		maleText = (TextView) findViewById(R.id.profile_edit_male_text);

		schoolRow = (RelativeLayout) findViewById(R.id.profile_school_row_layout);
	}

	// 显示详细信息
	private void showUserInfo(UserModel userInfo) {
		// A null user is replaced by an empty UserModel, so every field below still gets set.
		if (userInfo == null) {
			userInfo = new UserModel();
		}

		nameEdit.setText(userInfo.getName());
		String sex = "";
		// These codes match sexCode: 1 is male, 2 is female, and anything else is shown as
		// unspecified.
		switch (userInfo.getSex()) {
			case 1 :
				sex = getResources().getString(R.string.male);
				break;
			case 2 :
				sex = getResources().getString(R.string.female);
				break;

			default :
				sex = getResources().getString(R.string.unspecify);
				break;
		}
		sexText.setText(sex);
		telText.setText(userInfo.getTelNumber());

		String registerType = "";
		// Registration types 11, 21 and 31 map to their labels; any other value leaves the text
		// empty.
		switch (userInfo.getRegisterType()) {
			case 11 :
				registerType = getResources().getString(R.string.regist_on_phone);
				break;
			case 21 :
				registerType = getResources().getString(R.string.regist_on_tel_textview);
				break;
			case 31 :
				registerType = getResources().getString(R.string.regist_on_web_textview);
				break;

			default :
				break;
		}
		registerTypeText.setText(registerType);
		admissionYearText.setText(String.valueOf(userInfo.getAdmissionYear()));
		schoolNameText.setText(userInfo.getSchoolName());
		abilityText.setText(String.valueOf(userInfo.getAbilityValue()));
	}

	/**
	 * 信息提交更新
	 */
	private void submitUserInfo(String nickName, String sex, String schoolId) {
		// 判空或合法
		if (nickName == null || nickName.equals("")) {
			// The name must be non-empty before sexCode is checked, so at most one toast appears.
			ToastUtil.showToast(this, getResources()
					.getString(R.string.toast_nickname_empty));
		} else if (sexCode == 1 || sexCode == 2) {
			// Locks loading before sending the request; the reply arrives as id 273 in
			// onMessageResult.
			lockLoadData();
			AccountApi.updateUserInfo(networkHandler, nickName, sexCode, schoolId);
		} else {
			ToastUtil.showToast(this, getResources()
					.getString(R.string.toast_wrong_sex));
		}
	}

	// 进入编辑、保存和取消的处理
	void switchEditMode(boolean enter, boolean save) {
		// Entering edit mode shows the sex selector in place of the sex text, enables the name
		// field and relabels the title buttons to save and cancel.
		if (enter) {
			editLayout.setVisibility(View.VISIBLE);
			sexText.setVisibility(View.INVISIBLE);

			nameEdit.setTextColor(getResources().getColor(R.color.font_black));
			titleBar.setRightButtonText(getResources()
					.getString(R.string.button_save));

			schoolNameText.setTextColor(getResources()
					.getColor(R.color.font_black));

			nameEdit.setEnabled(true);

			editMode = true;
			// 初始化性别
			if (sexText.getText()
					.equals(getResources().getString(R.string.male))) {
				// sexCode is seeded by comparing the displayed sex label with the localized
				// strings. An unspecified sex leaves sexCode at its previous value, which is 0
				// after a cancel.
				sexCode = 1;
				updateSexViews();
			} else if (sexText.getText()
					.equals(getResources().getString(R.string.female))) {
				sexCode = 2;
				updateSexViews();
			}

			titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_TEXT);
			titleBar.setLeftButtonText(getResources()
					.getString(R.string.btn_cancel));

		} else {

			// Saving only submits the data. Edit mode stays on until a successful 273 reply calls
			// the cancel path.
			if (save) {
				// 保存处理
				submitUserInfo(nameEdit.getText().toString(), sexText.getText().toString(), schoolId);

			} else {
				// 取消处理
				showUserInfo(AppConfig.getInstance().getCurrentUser());
				schoolId = null;
				sexCode = 0;
				schoolNameText.setTextColor(getResources()
						.getColor(R.color.font_light));
				titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
				editLayout.setVisibility(View.INVISIBLE);
				sexText.setVisibility(View.VISIBLE);
				editMode = false;
				nameEdit.setEnabled(false);

				nameEdit.setTextColor(getResources()
						.getColor(R.color.font_light));
				titleBar.setRightButtonText(getResources()
						.getString(R.string.title_edit));
			}
		}
	}

	private void setupViews() {
		// Paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
		// 标题综合设置
		// 居正
		titleBar.setCenterText(getResources()
				.getString(R.string.title_personal_info));
		// 左上角
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		// 右上角
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_TEXT);
		titleBar.setRightButtonText(getResources()
				.getString(R.string.title_edit));
		titleBar.setOnTitleClickListener(new UserInfoManagerTitleClickListener(
				this));

		// 隐藏内容
		editLayout.setVisibility(View.INVISIBLE);

		// 性别选择事件
		femaleLayout.setOnClickListener(this);
		maleLayout.setOnClickListener(this);

		// 学校区域选择
		schoolRow.setOnClickListener(this);
	}

	// 加载本地个人信息
	private void loadCurrentUser() {
		// The cached user is shown at once while the school list request runs.
		showUserInfo(AppConfig.getInstance().getCurrentUser());
		loadProvinceSchools();
	}

	// 请求省份学校列表
	private void loadProvinceSchools() {
		// Uses lockLoadData_Block with blockNetworkHandler; the reply arrives as id 513.
		lockLoadData_Block();
		BasicDataApi.getProvinceSchoolList(blockNetworkHandler);
	}

	/**
	 * 显示学校选择
	 */
	private void showSchoolPicker() {
		// Inflates a fresh layout on every call, so the wheel and button fields always point at
		// the newest picker.
		View pickerLayout = getLayoutInflater().inflate(
				R.layout.school_picker_layout, null);

		provinceWheel = (WheelView) pickerLayout
				.findViewById(R.id.province_wheel);
		schoolWheel = (WheelView) pickerLayout
				.findViewById(R.id.school_wheel);

		pickerCancelView = (TextView) pickerLayout
				.findViewById(R.id.school_picker_cancel_view);
		pickerConfirmView = (TextView) pickerLayout
				.findViewById(R.id.school_picker_confirm_view);

		// 设置
		provinceWheel.addChangingListener(this);
		schoolWheel.addChangingListener(this);

		pickerCancelView.setOnClickListener(this);
		pickerConfirmView.setOnClickListener(this);

		provinceWheel.setVisibleItems(7);
		schoolWheel.setVisibleItems(7);

		// Provinces are filled first because fillSchoolWheel reads the province wheel's current
		// item.
		fillProvinceWheel();
		fillSchoolWheel();

		// When no provinces are loaded, no dialog is created and pickerDialog keeps any earlier
		// value.
		if(provinces!=null && provinces.size()!=0){
		pickerDialog = DialogHelper.createDialog(this, pickerLayout,
				R.style.pop_slide_transparent_stype,
				R.style.pop_slide_anim_style, 1);
		}
	}

	/**
	 * 初始化省份列表
	 */
	private void fillProvinceWheel() {
		// A missing or empty province list leaves the wheel without a new adapter.
		if(provinces==null || provinces.size()==0){
			return;
		}
		String[] provinceNames = new String[provinces.size()];
		for (int i = 0; i < provinces.size(); i++) {
			provinceNames[i] = provinces.get(i).getProvinceName();
		}
		if(provinceNames==null){
			provinceNames=new String[]{""};
		}
		provinceWheel
				.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
	}

	/**
	 * 初始化学校列表
	 */
	private void fillSchoolWheel() {
		// A null list is swapped for an empty one, so the range check below simply fails.
		if(provinces==null){
			provinces=new ArrayList<ProvinceModel>();
		}
		// Example: with 3 provinces and the wheel on item 1, provinceId becomes the second
		// province's id, and the school wheel lists that province's schools and resets to the
		// first one.
		int currentProvinceSelection = provinceWheel.getCurrentItem();
		if (currentProvinceSelection < provinces.size()
				&& currentProvinceSelection >= 0) {
			provinceId = provinces.get(currentProvinceSelection)
					.getProvinceId();
			List<SchoolModel> schools = provinces.get(
					currentProvinceSelection).getSchoolList();
			// A province with no schools returns before the school wheel is touched.
			if (schools == null || schools.size() == 0) {
				return;
			}
			String[] schoolNames = new String[schools.size()];
			for (int i = 0; i < schools.size(); i++) {
				schoolNames[i] = schools.get(i).getSchoolName();
			}
			if (schoolNames == null) {
				schoolNames = new String[]{""};
			}
			schoolWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					this, schoolNames));
			schoolWheel.setCurrentItem(0);
		}
	}

	// 更新性别图标
	private void updateSexViews() {
		// Case 1 highlights the male icon and label and dims the female ones, and case 2 does the
		// reverse. Both also rewrite sexText so the view-mode label matches.
		switch (sexCode) {
			case 0 :
				sexText.setText(getResources().getString(R.string.unspecify));
				break;

			case 1 :
				maleIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_male_blue));
				femaleIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_female_invisible));

				maleText.setTextColor(getResources()
						.getColor(R.color.sex_select_male));
				femaleText.setTextColor(getResources()
						.getColor(R.color.font_red));

				sexText.setText(getResources().getString(R.string.male));
				break;

			case 2 :
				maleIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_male));
				femaleIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_female));

				maleText.setTextColor(getResources()
						.getColor(R.color.font_red));
				femaleText.setTextColor(getResources()
						.getColor(R.color.sex_select_female));

				sexText.setText(getResources().getString(R.string.female));
				break;

			default :
				sexText.setText(getResources().getString(R.string.unspecify));
				break;
		}
	}

	@Override
	protected void onMessageResult(int id, Object resultObj) {
		if (resultObj != null) {
			switch (id) {
				// For id 273 with head code 200 and user info present, the info is stored via
				// UserInfoFetcher and posted under ".USER_INFO_UPDATE". Any 200 reply leaves edit
				// mode.
				case 273 :
					ResultObject result = (ResultObject) resultObj;
					if (result.getHead().getCode() == 200) {
						AccountLoginResultData data = ResultObject
								.getData(result, AccountLoginResultData.class);
						if (data != null && data.getUserInfo() != null) {
							// 保存修改的用户信息
							new UserInfoFetcher().saveUserInfoToSqlite(data.getUserInfo(), null,
									null, null);
							EventBus.getDefault().post(data.getUserInfo(),
									".USER_INFO_UPDATE");
						}
						// Uses the cancel path, which redraws from AppConfig's current user and
						// clears schoolId and sexCode.
						switchEditMode(false, false);
						ToastUtil.showToast(this, getResources()
								.getString(R.string.toast_submit_info_finish));
					} else {
						ToastUtil.showToast(this, result.getHead()
								.getMessage());
					}
					break;

				// For id 513, success replaces provinces. Failure toasts the server message and
				// closes the screen.
				case 513 :
					ResultObject resultObjectSchool = (ResultObject) resultObj;
					if (resultObjectSchool.getHead().getCode() == 200) {
						GetProvinceSchoolListResultData schoolListResultData = ResultObject
								.getData(resultObjectSchool,
										GetProvinceSchoolListResultData.class);
						provinces = schoolListResultData.getProvinceList();

					} else {
						ToastUtil.showToast(this, resultObjectSchool.getHead()
								.getMessage());
						finish();
					}
					break;

				default :
					break;
			}
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Only province changes matter here: each one refills the school wheel for the new
		// province.
		if (wheel == provinceWheel) {
			// 根据省份填写学校
			fillSchoolWheel();
		} else if (wheel == schoolWheel) {
		}

	}

	@Override
	public void onClick(View button) {
		switch (button.getId()) {

			case R.id.profile_school_row_layout :
				// The picker opens only while edit mode is on.
				if (editMode) {
					showSchoolPicker();
				}
				break;

			case R.id.school_picker_confirm_view :
				selectedProvinceIndex = provinceWheel.getCurrentItem();
				selectedSchoolIndex = schoolWheel.getCurrentItem();
				List<SchoolModel> confirmSchools = provinces.get(selectedProvinceIndex).getSchoolList();
				// A missing school list or an out-of-range school index leaves the dialog open
				// with nothing chosen.
				if (confirmSchools == null || selectedSchoolIndex < 0 || selectedSchoolIndex >= confirmSchools.size()) {
					break;
				}
				// The label joins the province and school names with no separator; for example,
				// "A" and "B" show as "AB".
				schoolNameText.setText(provinces.get(selectedProvinceIndex)
						.getProvinceName()
						+ provinces.get(selectedProvinceIndex).getSchoolList()
								.get(selectedSchoolIndex).getSchoolName());
				schoolId = provinces.get(selectedProvinceIndex)
						.getSchoolList().get(selectedSchoolIndex)
						.getSchoolId();

				pickerDialog.dismiss();
				break;

			case R.id.school_picker_cancel_view :
				pickerDialog.dismiss();
				break;

			case R.id.profile_eidt_female_layout :
				// Sex taps only update sexCode and the views; nothing is sent until the user
				// saves.
				sexCode = 2;
				updateSexViews();
				break;

			case R.id.profile_edit_male_layout :
				sexCode = 1;
				updateSexViews();
				break;

			default :
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views, and loadCurrentUser runs
		// last, after the listeners are in place.
		setContentView(R.layout.activity_main_profile);

		// 初始化 子视图
		initViews();
		// 初始化 注册和显示区域
		setupViews();
		// 加载
		loadCurrentUser();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 取消注册
		EventBus.getDefault().unregister(this);
	}

}
