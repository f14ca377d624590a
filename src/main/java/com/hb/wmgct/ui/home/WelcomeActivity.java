/*
 * Splash screen that calls goToMain from the auto-login result and from network responses.
 * startCount makes the first call only count, and the second and later calls start MainActivity.
 * The login state travels in targetState and the advert data as the .BANNER extra. Auto-login is
 * posted to the wrapper view's queue, and its result returns through WelcomeHandler into
 * handleLoginState. A successful activity-list response with entries goes to AdvertisementActivity
 * instead.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.config.OnlineConfig;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.ActivityModel;
import com.hb.wmgct.net.model.basicdata.GetActivityListResultData;
import com.hb.wmgct.net.model.basicdata.GetAdvertisementInfoListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

public class WelcomeActivity extends BaseFragmentActivity {
    /**
     * Replaced on every startAutoLogin call, including the retry for request code 400.
     */
    private Handler loginHandler;
    private GetAdvertisementInfoListResultData advertResult;
    private List<ActivityModel> activityList;

    /**
     * Login outcome passed to MainActivity or AdvertisementActivity. It is 0 until
     * handleLoginState runs, and goToMain treats 0 like any value other than 3, meaning logged
     * out.
     */
    private int targetState;

    /**
     * Starts at -1, so the first goToMain call only raises it to 0; the second call is the one
     * that navigates.
     */
    private int startCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 更新在线参数
        OnlineConfig.updateOnlineConfigFromUmeng();

        setContentView(R.layout.welcome);

        placeholder();

        loadAdvertisements();
    }

    private void placeholder() {

    }

    private void loadAdvertisements() {
        // Registers with EventBus here, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        activityList = new ArrayList<ActivityModel>();

        // 自动登录
        findViewById(R.id.wrapper).post(new WelcomeLoginRunnable(this));

        BasicDataApi.getAdvertisementInfo(networkHandler, 1);
    }

    /**
     * Creates a new WelcomeHandler each time, so login results are delivered to handleLoginState.
     */
    final void startAutoLogin() {
        loginHandler = new WelcomeHandler(this);
        new LoginManager().autoLogin(getBaseContext(), loginHandler);
    }

    void handleLoginState(int result) {
        // Ignores results once the activity is finishing, so a splash that is closing does not
        // navigate again.
        if (isFinishing())
            return;

        // Maps the login result onto targetState: 0 gives 3, 3 gives 2, anything else gives 1.
        // Only targetState 3 later marks the user as logged in.
        if (result == 0) {
            targetState = 3;
        } else if (result == 3) {
            targetState = 2;
        } else {
            targetState = 1;
        }

        goToMain();
    }

    /**
     * Only a 200 response with a non-empty list opens AdvertisementActivity, carrying the list and
     * targetState, and finishes this screen without calling goToMain. Every other outcome goes
     * through goToMain.
     */
    private void handleActivityListResult(ResultObject resultObject) {
        if (resultObject.getHead().getCode() == 200) {
            activityList = ResultObject
                    .getData(resultObject, GetActivityListResultData.class).getActivityList();
            if (activityList != null && activityList.size() > 0) {
                Intent intent = new Intent(this, AdvertisementActivity.class);
                intent.putExtra(AdvertisementActivity.ACTIVITY_LIST,
                        (Serializable) activityList);
                intent.putExtra(AdvertisementActivity.INTENT_TYPE, targetState);
                startActivity(intent);
                finish();
            } else {
                goToMain();
            }

        } else {
            goToMain();
        }
    }

    /**
     * A non-200 response leaves advertResult as it was. goToMain is still called, so the counter
     * advances and the splash can still move on.
     */
    private void handleAdvertResult(ResultObject resultObject) {
        if (resultObject.getHead().getCode() == 200) {
            advertResult = ResultObject.getData(resultObject,
                    GetAdvertisementInfoListResultData.class);
        }

        goToMain();
    }

    /**
     * Loads the first advert's image through the image loader only when the list exists and is not
     * empty.
     */
    private void showAdvertImage() {
        // 设置banner图片

        if (advertResult != null
                && advertResult.getAdvertInfoList() != null
                && advertResult.getAdvertInfoList().size() != 0) {
            ImageView view = new ImageView(this);
            ImageLoader.getInstance().displayImage(
                    advertResult.getAdvertInfoList().get(0)
                            .getAdPhotoPath(), view);
        }
    }

    private void goToMain() {
        showAdvertImage();

        // 第一次调用只计数，第二次调用才跳转
        if (startCount < 0) {
            startCount++;
        } else {
            Intent intent = null;
            if (targetState == 3) {
                EventBus.getDefault().post("1", ".LOGIN_STATE");
                AppConfig.getInstance().setUserLogin(true);
                intent = new Intent(this, MainActivity.class);
            } else {
                AppConfig.getInstance().setUserLogin(false);
                intent = new Intent(this, MainActivity.class);
            }

            // advertResult can still be null here if the advert response failed or has not
            // arrived; it is passed on as it is.
            intent.putExtra(".BANNER", advertResult);

            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onMessageResult(int url, Object data) {
        // Null data is dropped without calling goToMain, so that response does not count toward
        // the two calls needed to leave.
        if (data != null) {
            switch (url) {
                case 523:
                    handleAdvertResult((ResultObject) data);
                    break;
                case 517:
                    handleActivityListResult((ResultObject) data);
                    break;
                // A response for any other request id also counts as one goToMain call.
                default:
                    goToMain();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 请求码为400时重新做一次自动登录操作
        if (requestCode == 400) {
            startAutoLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
