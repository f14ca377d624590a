/*
 * Splash-style screen that shows the first entry of a serialized ActivityModel list from the
 * intent as a web page, an animated GIF or a background image, with a countdown button on top.
 * onCreate reads the extras, looks up the views, configures the countdown and listeners, then
 * either forwards straight to MainActivity when there is nothing to show or picks a view by
 * display type and starts the countdown. Taps on any of the three content views go to
 * handleLinkClick, which reads the link fields of that same first entry. The EventBus registration
 * made during setup is paired with unregistration in onDestroy.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.ActivityModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.widget.CountDownTimeButtonView;
import com.hb.wmgct.ui.widget.GifOnlineImageView;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;

/**
 * <pre>
 * Description:  活动界面。根据第一个活动的显示类型显示网页、Gif图片或背景图片。
 * </pre>
 */
public class AdvertisementActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Extra key for a serializable List<ActivityModel>; only the element at index 0 is ever read,
     * both for display and for link handling.
     */
    public static String ACTIVITY_LIST = ".ACTIVITY_LIST";//传入的参数
    public static String INTENT_TYPE = ".INTENT_TYPE";//没有广告可显示时决定登录状态的类型，值为3时置为已登录
    private WebView webView;
    private ImageView imageView;
    GifOnlineImageView gifImageView;
    CountDownTimeButtonView countDownButton;//倒计时按钮
    private List<ActivityModel> activityList;
    /**
     * Read with a default of 0, so when the extra is missing the fallback path records a
     * logged-out user.
     */
    int intentType;
    /**
     * Assigned only on the fallback path in showAdvertisement, right before it is started.
     */
    Intent mainIntent;

    @Override
    protected void onMessageResult(int what, Object msg) {
        
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        loadIntentExtras();
        findViews();
        // showAdvertisement has to come after this setup, because it may call startTimeService on
        // the configured countdown button, or it may finish the activity at once.
        initWidgetsAndEvents(savedInstanceState);
        showAdvertisement(activityList);
    }

    /**
     * Description: 装载Intent的参数
     */
    private void loadIntentExtras() {
        // getSerializableExtra returns null when the extra is absent, and showAdvertisement treats
        // a null list the same as an empty one.
        activityList = (List<ActivityModel>) this.getIntent().getSerializableExtra(ACTIVITY_LIST);
        intentType = this.getIntent().getIntExtra(INTENT_TYPE, 0);
    }
 
    /**
     * @Description 查找组件
     * @return void
     */
    private void findViews() {
        this.webView = (WebView) findViewById(R.id.webView);
        this.imageView = (ImageView) findViewById(R.id.backImageView);
        this.gifImageView = (GifOnlineImageView) findViewById(R.id.imageGif);
        this.countDownButton = (CountDownTimeButtonView) findViewById(R.id.countDownTimeButtonView);
    }
    
    /**
     * @Description 初始化UI控件及事件绑定
     * @param savedInstanceState
     * @return void
     */
    private void initWidgetsAndEvents(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        webView.getSettings().setSupportZoom(true);  
        webView.getSettings().setBuiltInZoomControls(true); 

        this.countDownButton.onCreate("unSava");
        this.countDownButton.setLenght(6000);
        this.countDownButton.setEnabled(false);
        this.countDownButton.setTextBefore("欢迎使用");
        this.countDownButton.setTextAfter("后跳过");

        this.countDownButton.setTextColor(getResources().getColor(R.color.white));
        this.countDownButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corners_bg));
        this.countDownButton.countdownToEnd(new AdvertisementEndListener(this));
        this.countDownButton.setDowningBg(getResources().getDrawable(R.drawable.highlight_bg));
        this.countDownButton.setDownendBg(getResources().getDrawable(R.drawable.highlight_bg));
        this.countDownButton.setDowningCheckedable(true);
        
        this.countDownButton.setOnClickListener(new AdvertisementExitClickListener(this));
        this.webView.setOnClickListener(this);
        this.imageView.setOnClickListener(this);
        this.gifImageView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    
    /**
     * @Description 显示背景图片
     * @param url
     * @return void
     */
    private void showBackgroundImage(String url) {
        ImageLoader2.displayBackgroundImage(url, imageView, R.drawable.default_activity);
    }
    
    /**
     * @Description 显示广告
     * @param activityList
     * @return void
     */
    private void showAdvertisement(List<ActivityModel> activityList) {
        // Nothing to show when the list is null or empty or the first entry has an empty resource
        // URL. For example, intentType 3 stores a logged-in user in AppConfig, while the default 0
        // stores a logged-out one, and MainActivity then replaces this screen.
        if (activityList == null || activityList.size() == 0 || activityList.get(0).getResUrl().equals("")) {
            if (this.intentType == 3) {
                AppConfig.getInstance().setUserLogin(true);
                this.mainIntent = new Intent(AdvertisementActivity.this, MainActivity.class);                
            } else {
                AppConfig.getInstance().setUserLogin(false);
                mainIntent = new Intent(AdvertisementActivity.this, MainActivity.class);
            }
            startActivity(mainIntent);
            // finish() right after startActivity takes this screen off the back stack, and the
            // countdown is never started on this path.
            finish();
        } else {
            // Exactly one of the three content views is left visible: type 1 shows the web page,
            // type 2 the GIF, and any other value, including 0, the background image.
            int displayType = activityList.get(0).getDisplayType();
            String url = activityList.get(0).getResUrl();
            if (displayType == 1) {
                this.imageView.setVisibility(View.GONE);
                this.webView.setVisibility(View.VISIBLE);
                this.gifImageView.setVisibility(View.GONE);
                showWebPage(url);
            } else if (displayType == 2) {
                this.imageView.setVisibility(View.GONE);
                this.webView.setVisibility(View.GONE);
                this.gifImageView.setVisibility(View.VISIBLE);
                showGifAd(url);
            } else {
                this.imageView.setVisibility(View.VISIBLE);
                this.webView.setVisibility(View.GONE);
                this.gifImageView.setVisibility(View.GONE);
                showBackgroundImage(url);
            }
            // The countdown is started only once content has been chosen, so the fallback branch
            // above never runs it.
            this.countDownButton.startTimeService();
        }
    }
    
    /**
     * @Description 显示网页
     * @param url
     * @return void
     */
    private void showWebPage(String url) {    
        // JavaScript and the UTF-8 default encoding are switched on here, just before loading, so
        // they apply only when a type 1 advertisement is shown.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
    }

    /**
     * @Description 显示Gif格式广告
     * @param url
     * @return void
     */
    private void showGifAd(String url) {
        // Loading is handed to AdvertisementImageLoadTask, which receives this activity and the
        // URL; this method returns as soon as execute() is called.
        AdvertisementImageLoadTask task = new AdvertisementImageLoadTask(this, url);
        task.execute();
    }
    
    /**
     * @Description 处理广告的连接点击
     * @param activityList
     * @return void
     */
    private void handleLinkClick(List<ActivityModel> activityList) {
        // Uses the same emptiness test as showAdvertisement, so link fields are read only from an
        // entry that could have been displayed.
        if (activityList == null || activityList.size() == 0 || activityList.get(0).getResUrl().equals("")) {
        } else {
            int linkType = activityList.get(0).getLinkType();
            String linkContent = activityList.get(0).getLinkContent();
            // Link types 1 and 2 only show a toast containing linkContent and do not navigate
            // anywhere; any other link type is ignored.
            if (linkType == 1) {
                ToastUtil.showToast(this, "跳转到网页，地址" + linkContent);
            } else if (linkType == 2) {
                ToastUtil.showToast(this, "跳转到导学视频，地址" + linkContent);
            }
        }        
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // All three content views share one handler, so whichever one is visible reacts the same
        // way.
        case R.id.backImageView: // 处理图片的连接点击
        case R.id.webView:       // 处理网页的连接点击
        case R.id.imageGif:      // 处理Gif图片的连接点击
            handleLinkClick(activityList);
            break;
        default:
            break;
        }
    }
}
