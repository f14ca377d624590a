/*
 * Runs the profile tab: it shows the logged-in user's avatar and name, or a login prompt, and
 * sends each row's click to another screen. Login state is read from AppConfig during setup and
 * updated by two EventBus subscribers, registered in onCreate and removed in onDestroy. Changing
 * the avatar goes through photoSelector: gallery and camera results are passed to its
 * startPhotoZoom, and the result under request code 2 reads the file at its cache path, compresses
 * it to JPEG and uploads it. The upload reply either stores the new photo URL and reloads the
 * avatar or puts the previous bitmap back. The download row's status text is refreshed on resume
 * and when the tab is selected.
 */
package com.hb.wmgct.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.ImageLoader2;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.download.DownloadManagerActivity;
import com.hb.wmgct.ui.home.SettingActivity;
import com.hb.wmgct.ui.note.MyNoteCourseListActivity;
import com.hb.wmgct.ui.order.ExchangeRecordActivity;
import com.hb.wmgct.ui.order.OrderListActivity;
import com.hb.wmgct.ui.question.strengthen.MyStrengthenQuestionActivity;
import com.hb.wmgct.ui.studyplan.StudyPlanActivity;
import com.hb.wmgct.ui.widget.CircleImageView;
import com.hb.wmgct.util.SdcardUtils;
import com.hb.wmgct.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class MineFragment extends BaseFragment implements
        View.OnClickListener {
    private CustomTitleBar titleBar;
    CircleImageView imgAvatar;// 头像
    /**
     * Holds the bitmap last shown or decoded for the avatar; avatarBackup keeps the one from
     * before a crop so that a failed upload can put it back.
     */
    Bitmap avatarBitmap = null;
    /**
     * One Intent object is reused by startActivityWithExtra for every launch and keeps any extra
     * already put on it.
     */
    private Intent intent = null;
    private TextView tvName;
    private ImageView badgeIcon;

    private RelativeLayout studyPlanLayout;
    private RelativeLayout noteLayout;
    private RelativeLayout orderLayout;
    private LinearLayout orderPendingLayout;
    private LinearLayout orderDoneLayout;
    private LinearLayout exchangeLayout;
    private LinearLayout loginPromptLayout;
    private RelativeLayout questionLayout;
    private RelativeLayout userInfoLayout;
    private Button loginButton;
    private Button registerButton;
    private RelativeLayout downloadLayout;
    private ImageView settingButton;
    private TextView downloadStatusText;
    /**
     * JPEG bytes of the cropped avatar, set just before uploadAvatar sends them.
     */
    private byte[] avatarBytes = null;

    private HeadPhotoPicker photoSelector;

    private void bindViews(View contentView) {
        titleBar = (CustomTitleBar) contentView.findViewById(R.id.title_bar);
        badgeIcon = (ImageView) contentView.findViewById(R.id.sex_icon);
        imgAvatar = (CircleImageView) contentView.findViewById(R.id.select_image_btn);
        tvName = (TextView) contentView.findViewById(R.id.name_text);
        studyPlanLayout = (RelativeLayout) contentView
                .findViewById(R.id.study_plan_layout);
        orderLayout = (RelativeLayout) contentView
                .findViewById(R.id.mine_order_layout);
        orderPendingLayout = (LinearLayout) contentView
                .findViewById(R.id.order_pending_layout);
        orderDoneLayout = (LinearLayout) contentView
                .findViewById(R.id.order_done_layout);
        exchangeLayout = (LinearLayout) contentView
                .findViewById(R.id.exchange_layout);
        userInfoLayout = (RelativeLayout) contentView
                .findViewById(R.id.mine_userInfo_layout);
        loginPromptLayout = (LinearLayout) contentView
                .findViewById(R.id.login_prompt_layout);
        loginButton = (Button) contentView.findViewById(R.id.login_btn);
        registerButton = (Button) contentView
                .findViewById(R.id.register_account_btn);
        
        questionLayout = (RelativeLayout) contentView
        		.findViewById(R.id.question_layout);
        noteLayout = (RelativeLayout) contentView
        		.findViewById(R.id.note_layout);

        settingButton = (ImageView)contentView.findViewById(R.id.setting_image_btn);
        downloadLayout = (RelativeLayout) contentView.findViewById(R.id.download_management_layout);
        downloadStatusText = (TextView) contentView.findViewById(R.id.download_management_state_text);
    }

     // 设置监听
    private void setupListeners() {
    	 // The picker is created with this fragment before the listeners, because avatar clicks
    	 // and onActivityResult both use it.
    	 photoSelector = new HeadPhotoPicker(this);
        // 设置各个事件的监听
        titleBar.setCenterText(getResources().getString(R.string.mine_page));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_TEXT);
        titleBar.setLeftButtonText("");
        titleBar.setRightButtonStyle(CustomTitleBar.STYLES_RIGHT_BUTTON.TYPE_SETTING);
        titleBar.setOnTitleClickListener(new MineFragmentTitleClickListener(this));
        imgAvatar.setBorder(DensityUtil.dip2px(getActivity(), 4.0F));
        imgAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);

        studyPlanLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        orderPendingLayout.setOnClickListener(this);
        orderDoneLayout.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        noteLayout.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);

        // Applies the current login state once during setup; later changes come through the
        // EventBus subscribers.
        updateLoginState(AppConfig.getInstance().isUserLogin());
    }

    private void handleAvatarResult(ResultObject resultObj) {

        // On 200 the returned user's photo URL is copied onto AppConfig's current user and the
        // avatar is reloaded from that URL. Otherwise the bitmap field goes back to the copy saved
        // before the crop, the picker's crop cache is deleted and the server message is shown.
        if (resultObj.getHead().getCode() == 200) {
            UserModel updateUser = ResultObject.getData(resultObj, UserModel.class);
            AppConfig.getInstance().getCurrentUser()
            .setDisplayPhotoUrl(updateUser.getDisplayPhotoUrl());
            loadAvatar();
            Toast.makeText(getActivity(), R.string.avatar_update_success, Toast.LENGTH_SHORT).show();
        } else {
            avatarBitmap = avatarBackup;
            photoSelector.deleteHeadCache();
            Toast.makeText(getActivity(), resultObj.getHead().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理需要跳转的Activity
     *
     * @param targetActivityClass
     * @param extraName
     * @param extra
     */
    private void startActivityWithExtra(Class<?> targetActivityClass,
            String extraName, int extra) {
        // The Intent is created on first use. A null extraName puts no extra, and callers pass -1
        // in that case. Example: the pending-orders row calls with CHECK_INDEX and 1, so the order
        // list receives 1.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(getActivity(), targetActivityClass);
        if(extraName != null){
            intent.putExtra(extraName, extra);
        }
        startActivity(intent);
    }

    private void updateLoginState(boolean isLogin){
        // Logged in: hide the prompt, load the photo URL with app_icon as the fallback image, and
        // set the name. Logged out only shows the prompt; the avatar and name keep what they last
        // showed.
        if (isLogin) {
            loginPromptLayout.setVisibility(View.GONE);
            ImageLoader2.displayImage(AppConfig.getInstance().getCurrentUser().getDisplayPhotoUrl(),
                    imgAvatar, R.drawable.app_icon);
            tvName.setText(AppConfig.getInstance().getCurrentUser().getName());
        } else {
            loginPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
    }

    private void loadAvatar(){
        String url = AppConfig.getInstance().getCurrentUser().getDisplayPhotoUrl();
        // A null or empty URL shows the app icon with no network request. Otherwise the image
        // loader fetches the URL; start, failure and cancel each show the app icon, and only
        // completion shows the fetched bitmap, which also becomes avatarBitmap.
        if (null == url || "".equals(url)) {
            avatarBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.app_icon);
            imgAvatar.setImageBitmap(avatarBitmap);
        } else {
            ImageLoader.getInstance().loadImage(url,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            avatarBitmap = BitmapFactory.decodeResource(
                                    getResources(), R.drawable.app_icon);
                            imgAvatar.setImageBitmap(avatarBitmap);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                View view,
                                FailReason failReason) {
                            avatarBitmap = BitmapFactory.decodeResource(
                                    getResources(), R.drawable.app_icon);
                            imgAvatar.setImageBitmap(avatarBitmap);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                View view,
                                Bitmap loadedImage) {
                            imgAvatar.setImageBitmap(loadedImage);
                            avatarBitmap = loadedImage;
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri,
                                View view) {
                            avatarBitmap = BitmapFactory.decodeResource(
                                    getResources(), R.drawable.app_icon);
                            imgAvatar.setImageBitmap(avatarBitmap);
                        }
                    });
        }
    }

    private void refreshDownloadStatus() {
        // Skipped when the views are not bound yet. Shows the downloading text while
        // OfflineManager reports an active download, and clears it otherwise.
        if (downloadStatusText != null) {
            if (OfflineManager.getInstance().isDownloading()) {
                downloadStatusText.setText(R.string.downloading);
            } else {
                downloadStatusText.setText("");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // bindViews must run before setupListeners, which uses the bound views.
        View contentView = inflater.inflate(R.layout.fragment_mine, null);
        bindViews(contentView);
        setupListeners();
        initData();
        return contentView;
    }

    @Override
    protected void onMessageResult(int requestCode, Object result) {
        // Null results are ignored; request code 274 is handled and its reply goes to
        // handleAvatarResult, and any other code does nothing.
        if (result != null) {
            ResultObject resultObject;
            switch (requestCode) {
            case 274:{
                resultObject = (ResultObject) result;
                handleAvatarResult(resultObject);
                break;
            }
            default:
                break;
            }
        }
    }

    // 保存原始头像
    Bitmap avatarBackup;
    private void uploadAvatar() {
        // Locks loading, then sends avatarBytes; the reply comes back through onMessageResult.
        lockLoadData();
        AccountApi.updateUserImage(networkHandler, avatarBytes);
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, shot or crop returns here with nothing changed.
		if (resultCode == getActivity().RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case 0:
			// 从相册选择
			if (data != null) {

				// The picked image's URI is read from the data Intent, so a null Intent starts
				// nothing.
				photoSelector.startPhotoZoom(this, data.getData(), 1);
			}
			break;
		case 1:
			// 拍照
			if (SdcardUtils.hasSdcard()) {
				File file = photoSelector.getFileTmp();
				photoSelector.startPhotoZoom(this, Uri.fromFile(file), 0);
			} else {
				ToastUtil.showToast(getActivity(), getResources().getString(R.string.noSDCard));
			}
			break;
		case 2:
			// 裁剪完成
			String photoPath = photoSelector.getmHeadCachePath();
			File file = new File(photoPath);
			// A missing crop file does nothing. The current bitmap is saved in avatarBackup before
			// decoding; if decoding returns null nothing is uploaded. The JPEG is compressed at
			// quality 100 into avatarBytes, the upload starts, and then the crop file and the temp
			// file are deleted and the picker dialog is hidden, since the bytes are already in
			// memory.
			if (file.exists()) {
				avatarBackup = avatarBitmap;
				avatarBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (avatarBitmap != null) {
					// 压缩, 准备发送到网络
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// 压缩为JPG格式
					avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					avatarBytes = baos.toByteArray();
					// 将头像更新至服务器端
					uploadAvatar();
					file.delete();
					File toremove_file = photoSelector.getFileTmp();
					if (toremove_file.exists()) {
						toremove_file.delete();
					}
					photoSelector.hideSelectPhotoDialog();
				}
			}

			break;
		default:
			break;
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.study_plan_layout:{
            Context ctx = getActivity();
            // 根据学习计划是否开启显示不同
            if (AppConfig.getInstance().getCurrentUser().getSelfTestingState() == 2) {
                ctx.startActivity(new Intent(ctx, StudyPlanActivity.class));
            } else {
                ToastUtil.showToast(ctx, getResources()
                        .getString(R.string.not_open_study_plan_hint));
            }
            break;
        }
        case R.id.mine_order_layout:
            // The three order rows open the same list screen with CHECK_INDEX 0, 1 or 2.
            startActivityWithExtra(OrderListActivity.class,
                    OrderListActivity.CHECK_INDEX, 0);
            break;
        case R.id.order_pending_layout:
            startActivityWithExtra(OrderListActivity.class,
                    OrderListActivity.CHECK_INDEX, 1);
            break;
        case R.id.order_done_layout:
            startActivityWithExtra(OrderListActivity.class,
                    OrderListActivity.CHECK_INDEX, 2);
            break;
        case R.id.exchange_layout:
            startActivityWithExtra(ExchangeRecordActivity.class, null, -1);
            break;
        case R.id.mine_userInfo_layout:
            // 用户资料
            startActivityWithExtra(UserInfoManagerActivity.class,
                   null, -1);
            break;
        case R.id.login_btn:
            // 登陆
            startActivityWithExtra(AccountLoginActivity.class, null, -1);
            break;
        case R.id.register_account_btn:
            // 注册
            startActivityWithExtra(RegisterAccountActivity.class, null, -1);
            break;
        	
        case R.id.select_image_btn:{
        	// Avatar picking is offered only to a logged-in user; otherwise the tap does nothing.
        	if(AppConfig.getInstance().isUserLogin()){
        		photoSelector.showSelectPhotoDialog();
        	}
        }
            break;
            
        case R.id.setting_image_btn:{
            // 设置
        	startActivityWithExtra(SettingActivity.class, null, -1);
        	break;
        }
        case R.id.download_management_layout: {
            // 跳转到缓存管理界面
            startActivityWithExtra(DownloadManagerActivity.class, null, -1);
            break;
        }
        case R.id.question_layout:
        	// 题库
        	startActivityWithExtra(MyStrengthenQuestionActivity.class, null, -1);
        	break;
        	
        case R.id.note_layout:
        	// 笔记
        	startActivityWithExtra(MyNoteCourseListActivity.class, null, -1);
			break;

        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshDownloadStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscriptions below to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-null user on this tag shows the logged-in state again, which reloads the photo and the
     * name from AppConfig.
     */
    @Subcriber(tag = ".USER_INFO_UPDATE")
    private void onLoginStateChange(UserModel user) {
        if(user != null){
            updateLoginState(true);
        }
    }

    /** 接收登录事件  */
    @Subcriber(tag = ".LOGIN_STATE")
    private void onLoginStateChange(String type) {
        // The tag carries a numeric string: "1" shows the logged-in state, "2" the logged-out
        // state, and other numbers do nothing. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        switch (Integer.valueOf(type)) {
        case 1:
            updateLoginState(true);
            break;
        case 2:
            updateLoginState(false);
            break;
        default:
            break;
        }
    }

    @Override
    public void onSelectedFragment(boolean sel) {
        // Deselecting the tab does nothing; selecting it refreshes the download status.
        if (sel) {
            refreshDownloadStatus();
        }
    }

}
