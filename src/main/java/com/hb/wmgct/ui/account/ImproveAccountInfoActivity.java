/*
 * Finishes a new-account registration by collecting a school, a free-text alias and a student
 * type, and pairing them with the phone number, password and SMS code passed in by intent. On
 * create it reads the extras, binds views, wires the click listeners and asks for the
 * province-and-school list under a blocking load. The reply fills provinceList. Tapping the school
 * row opens a dialog with two linked wheels: a province change refills the school wheel, and
 * confirming copies both wheel positions into provinceIndex and schoolIndex. Submitting looks up
 * the school by those indexes and, after registerAccount's checks, sends the request; a successful
 * reply opens the login screen and closes this one.
 */
package com.hb.wmgct.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetProvinceSchoolListResultData;
import com.hb.wmgct.net.model.basicdata.ProvinceModel;
import com.hb.wmgct.net.model.basicdata.SchoolModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.linkage_selection.ArrayWheelAdapter;
import com.hb.wmgct.ui.widget.linkage_selection.OnWheelChangedListener;
import com.hb.wmgct.ui.widget.linkage_selection.WheelView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImproveAccountInfoActivity extends BaseFragmentActivity
        implements View.OnClickListener, OnWheelChangedListener{

    /**
     * Intent extra keys read by readIntentExtras; the caller must put the phone number, password
     * and entry reason under these same strings, while the SMS code is read under a literal key.
     */
    public static String TEL_NUMBER = ".TEL_NUMBER";
    public static String PWD = ".PWD";
    public static String ENTER_REASON = ".ENTER_REASON";

    private CustomTitleBar titleBar;
    private LinearLayout schoolLayout;
    private TextView schoolText;
    private EditText remarkEdit;
    private Button submitButton;
    private LinearLayout typeTwoLayout;
    private ImageView typeTwoIcon;
    private TextView typeTwoText;
    private LinearLayout typeOneLayout;
    private ImageView typeOneIcon;
    private TextView typeOneText;

    private String telNumber = "";
    private String smsCode;
    private String password = "";
    /**
     * Defaults to 0 when the extra is absent and is forwarded unchanged to registerNewAccount.
     */
    private int enterReason;

    // 学生类型, 0 表示未选择
    private int selectedType;

    // 选择学校的dialog
    private Dialog schoolDialog;
    private WheelView provinceWheel;
    private WheelView schoolWheel;
    private TextView cancelText;
    private TextView confirmText;

    /**
     * Replaced by the parsed list in the list-reply branch of onMessageResult; until then it is
     * the empty list made in setupTitleBar, so the school-row click finds size 0 and opens
     * nothing.
     */
    private List<ProvinceModel> provinceList;
    /**
     * Positions confirmed in the school dialog; -1 means no school has been confirmed yet, and the
     * submit branch checks this before indexing provinceList.
     */
    private int provinceIndex = -1;
    private int schoolIndex = -1;
    /**
     * Set by fillSchoolWheel to the id of the province under the province wheel each time the
     * school wheel is refilled.
     */
    protected String provinceId;

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        schoolLayout = (LinearLayout) findViewById(R.id.improve_account_school_select_layout);
        remarkEdit = (EditText) findViewById(R.id.improve_account_remark_edit);
        submitButton = (Button) findViewById(R.id.submit_btn);
        typeTwoLayout = (LinearLayout) findViewById(R.id.type_two_layout);
        typeTwoIcon = (ImageView) findViewById(R.id.type_two_icon);
        typeTwoText = (TextView) findViewById(R.id.type_two_text);
        typeOneLayout = (LinearLayout) findViewById(R.id.type_one_layout);
        typeOneIcon = (ImageView) findViewById(R.id.type_one_icon);
        typeOneText = (TextView) findViewById(R.id.type_one_text);
        schoolText = (TextView) findViewById(R.id.improve_account_school_text);
    }

    /** 解析intent传过来的参数 */
    private void readIntentExtras(Intent intent) {
        smsCode = intent.getStringExtra(".SMS_CODE");
        password = intent.getStringExtra(PWD);
        telNumber = intent.getStringExtra(TEL_NUMBER);
        enterReason = intent.getIntExtra(ENTER_REASON, 0);
        if(smsCode != null && smsCode.equals("")){

        }
    }

    /**
     * 设置标题栏
     * @param savedInstanceState
     */
    private void setupTitleBar(Bundle savedInstanceState) {
        // Creates the empty province list first, so the school-row click can test its size before
        // the network reply replaces it.
        provinceList = new ArrayList<ProvinceModel>();
        titleBar.setCenterText(getResources().getString(R.string.title_improve_user_info));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setLeftButtonText("");
        titleBar.setOnTitleClickListener(new ImproveAccountInfoTitleClickListener(this));
        submitButton.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        typeOneLayout.setOnClickListener(this);
    }

    /**
     * 请求注册新账号
     * @param mobile
     * @param password
     * @param smsCode
     * @param schoolId
     * @param schoolAlias
     * @param studentType
     */
    private void registerAccount(String mobile, String password,
            String smsCode, String schoolId, String schoolAlias,
            Integer studentType) {
        // The checks run in order and stop at the first failure with one toast: school id, then
        // alias (the remark text from onClick), then student type. Only when all three pass is
        // loading locked and the request sent.
        if (schoolId == null || schoolId.equals("")) {
            ToastUtil.showToast(ImproveAccountInfoActivity.this,
                    getResources().getString(R.string.remind_input_school));
        } else {
            if (schoolAlias == null || schoolAlias.equals("")) {
                ToastUtil.showToast(ImproveAccountInfoActivity.this,
                        getResources().getString(R.string.remind_input_alias));
            } else {
                if (studentType == 0) {
                    ToastUtil.showToast(ImproveAccountInfoActivity.this,
                            getResources()
                                    .getString(R.string.remind_select_student_type));
                } else {
                    // Locks loading before sending; the reply arrives later through
                    // onMessageResult, where a non-200 head shows the server message and leaves
                    // the user on this screen to retry.
                    lockLoadData();
                    AccountApi.registerNewAccount(networkHandler, mobile, password,
                            smsCode, schoolId, schoolAlias, studentType,
                            enterReason);
                }
            }
        }
    }

    /**
     * 获得省列表
     */
    private void loadProvinceList() {
        // Uses the blocking lock and handler, unlike registration; a non-200 list reply in
        // onMessageResult shows the message and finishes the activity.
        lockLoadData_Block();
        BasicDataApi.getProvinceSchoolList(blockNetworkHandler);
    }

    /**
     * 填充省份滚轮
     */
    private void fillProvinceWheel() {
        // Does nothing when the list is empty, leaving the wheel without an adapter. Otherwise
        // each province name becomes one row in list order, so wheel position i matches
        // provinceList index i, which fillSchoolWheel relies on.
        if (provinceList != null && provinceList.size() != 0) {
            // 设置省滚轮内容
            String[] provinceString = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinceString[i] = provinceList.get(i).getProvinceName();
            }
            if (provinceString == null) {
                provinceString = new String[] { "" };
            }
            ArrayWheelAdapter<String> provinceAdapter = new ArrayWheelAdapter<String>(
                    this, provinceString);
            provinceWheel.setViewAdapter(provinceAdapter);
        }
    }

    /**
     * 填充学校滚轮
     */
    private void fillSchoolWheel() {
        // Requires a non-empty provinceList and a filled province wheel, because it indexes the
        // list with the wheel position. The school adapter is always replaced, with a single blank
        // entry when the school list is empty, and the selection moves back to the first school.
        int provinceIndex = provinceWheel.getCurrentItem();
        // Example: with the wheel at 2, the id and schools come from provinceList.get(2); a
        // province with 3 schools gives 3 rows, and one with none gives a single blank row.
        provinceId = provinceList.get(provinceIndex).getProvinceId();
        if (provinceList == null) {
            provinceList = new ArrayList<ProvinceModel>();
        }
        List<SchoolModel> schoolList = provinceList.get(provinceIndex).getSchoolList();
        if (schoolList != null && schoolList.size() != 0) {
            // 设置学校滚轮数据
            String[] schoolString = new String[schoolList.size()];
            for (int i = 0; i < schoolList.size(); i++) {
                schoolString[i] = schoolList.get(i).getSchoolName();
            }
            if (schoolString == null) {
                schoolString = new String[] { "" };
            }
            ArrayWheelAdapter<String> schoolAdapter = new ArrayWheelAdapter<String>(
                    this, schoolString);
            schoolWheel.setViewAdapter(schoolAdapter);
            schoolWheel.setCurrentItem(0);
        } else {
            schoolWheel.setViewAdapter(new ArrayWheelAdapter<String>(
                    this, new String[] { "" }));
            schoolWheel.setCurrentItem(0);
        }
    }

    /**
     * 更新选中的学生类型
     */
    private void updateTypeSelection() {
        // Type 1 marks the first option orange and greys the second; type 2 greys the first and
        // marks the second green; 0 (nothing chosen) leaves icons and colours as they are.
        switch (selectedType) {
        case 1:
            typeOneIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_orange_corner));
            typeTwoIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_corner_gray));
            typeOneText.setTextColor(getResources().getColor(
                    R.color.font_orange));
            typeTwoText.setTextColor(getResources().getColor(R.color.font_gray));
            break;
        case 2:
            typeOneIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_gray_corner));
            typeTwoIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_green_corner));
            typeOneText.setTextColor(getResources().getColor(R.color.font_gray));
            typeTwoText.setTextColor(getResources().getColor(
                    R.color.font_second_green));
            break;
        default:
            break;
        }
    }

    /**
     * 显示选择学校的对话框
     */
    private void showSchoolDialog(){
        // Builds a new view, a new pair of wheels and a new dialog on each call, replacing the
        // earlier provinceWheel, schoolWheel and schoolDialog references, so the wheels open at
        // their initial positions and not at the last confirmed choice.
        View view = getLayoutInflater().inflate(
                R.layout.improve_account_school_dialog, null);
        // 设置省滚轮
        provinceWheel = (WheelView) view.findViewById(R.id.province_wheel);
        // 设置学校滚轮
        schoolWheel = (WheelView) view.findViewById(R.id.school_wheel);
        cancelText = (TextView) view.findViewById(R.id.school_dialog_cancel_text);
        confirmText = (TextView) view.findViewById(R.id.school_dialog_confirm_text);
        
        // Both wheels report to onChanged, but only a province change acts there.
        provinceWheel.addChangingListener(this);
        schoolWheel.addChangingListener(this);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        // Each wheel shows 7 rows at a time.
        provinceWheel.setVisibleItems(7);
        schoolWheel.setVisibleItems(7);

        // 填充滚轮
        fillProvinceWheel();
        // Runs after fillProvinceWheel because it reads the province wheel's current item to
        // choose which schools to list.
        fillSchoolWheel();
        // 创建dialog
        schoolDialog = DialogHelper.createDialog(this, view,
                R.style.schoolDialog, R.style.schoolDialogAnim,
                1);
    }

    @Override
    protected void onMessageResult(int requestCode, Object result) {
        // A null result is ignored. The list branch only stores the parsed provinces and fills no
        // wheel; the wheels are filled when the dialog opens.
        if (result != null) {
            ResultObject resultObject;
            switch (requestCode) {
            case 513:
                // 获得学校列表
                resultObject = (ResultObject) result;
                if (resultObject.getHead().getCode() == 200) {
                    GetProvinceSchoolListResultData provinceData = ResultObject
                            .getData(resultObject,
                                    GetProvinceSchoolListResultData.class);
                    provinceList = provinceData.getProvinceList();
                    // 添加数据
                } else {
                    ToastUtil.showToast(ImproveAccountInfoActivity.this,
                            resultObject.getHead().getMessage());
                    finish();
                }
                break;

            case 265:
                // 注册账号
                resultObject = (ResultObject) result;
                // On 200 a success toast is shown, the login screen is started and this activity
                // finishes.
                if (resultObject.getHead().getCode() == 200) {
                    ToastUtil.showToast(ImproveAccountInfoActivity.this,
                            getResources().getString(R.string.remind_register_suc));
                    startActivity(new Intent(ImproveAccountInfoActivity.this,
                            AccountLoginActivity.class));
                    finish();
                } else {
                    ToastUtil.showToast(ImproveAccountInfoActivity.this,
                            resultObject.getHead().getMessage());
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds the school wheel and resets it to row 0, so the school
        // position does not carry over from the previous province.
        if (wheel == provinceWheel) {
            fillSchoolWheel();
        } else if (wheel == schoolWheel) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.improve_account_school_select_layout:
            // The dialog opens only after the list reply has supplied at least one province.
            if(provinceList.size() > 0){
                showSchoolDialog();
            }
            break;
        case R.id.type_two_layout:
            selectedType = 2;
            updateTypeSelection();
            break;
        case R.id.type_one_layout:
            selectedType = 1;
            updateTypeSelection();
            break;
        case R.id.submit_btn:{
            // Needs a confirmed school; the wheels exist only after the dialog has opened once.
            // The indexes come from the confirm step, not the current wheel positions, so
            // scrolling without confirming changes nothing here.
            if (provinceWheel != null && schoolWheel != null
                    && provinceIndex != -1 && schoolIndex != -1) {
                // 获得选中的学校
                SchoolModel selectedSchool = provinceList
                        .get(provinceIndex).getSchoolList().get(schoolIndex);
                String schoolId = selectedSchool.getSchoolId();
                registerAccount(telNumber, password, smsCode, schoolId,
                        remarkEdit.getText().toString(),
                        selectedType);
            } else {
                ToastUtil.showToast(ImproveAccountInfoActivity.this,
                        getResources().getString(R.string.remind_input_school));
            }
        }
            break;
        case R.id.school_dialog_cancel_text:
            // 隐藏dialog
            schoolDialog.dismiss();
            break;
        case R.id.school_dialog_confirm_text:
            // 记录选中的学校并隐藏dialog
            List<SchoolModel> confirmSchools = provinceList
                    .get(provinceWheel.getCurrentItem()).getSchoolList();
            // A province without schools shows only the blank row; confirming it shows a toast and
            // keeps the dialog open, leaving any earlier choice in place.
            if (confirmSchools == null || confirmSchools.isEmpty()) {
                ToastUtil.showToast(ImproveAccountInfoActivity.this,
                        getResources().getString(R.string.remind_input_school));
                break;
            }
            // Only here are the indexes recorded, and only for a province that has schools, so the
            // submit lookup finds a real school.
            provinceIndex = provinceWheel.getCurrentItem();
            schoolIndex = schoolWheel.getCurrentItem();
            // The label is the province name followed directly by the school name, with no
            // separator.
            schoolText.setText(provinceList.get(provinceIndex)
                    .getProvinceName()
                    + provinceList.get(provinceIndex).getSchoolList()
                            .get(schoolIndex).getSchoolName());
            schoolDialog.dismiss();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first, views must be bound before setupTitleBar wires listeners onto
        // them, and the list is requested last.
        setContentView(R.layout.activity_improve_account_info);
        readIntentExtras(getIntent());
        initViews();
        setupTitleBar(savedInstanceState);
        loadProvinceList();
    }
}
