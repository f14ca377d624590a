/*
 * Starts a ShareSDK authorization for Sina Weibo, QQ or WeChat. The outcome flows through a
 * ThirdPartyLoginActionListener created for each call into one shared result object and then to
 * the registered ThirdPartyLoginResultCallback. The SDK is initialised with the application
 * context when the helper is constructed.
 */
package com.hb.wmgct.ui.account;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;

public class ThirdPartyLoginHelper {

    Context context;
    /**
     * A single instance is shared by every login attempt through this helper, and the callbacks
     * mutate it in place.
     */
    GetThirdPartyLoginResultData loginResult;

    ThirdPartyLoginResultCallback listener;

    public ThirdPartyLoginHelper(Context context) {
        this.context = context;
        ShareSDK.initSDK(context.getApplicationContext());

        this.loginResult = new GetThirdPartyLoginResultData();
    }

    /**
     * 0: 新浪微博, 1: QQ, 2: 微信
     */
    public void OAuthLogin(int loginType) {
        // A loginType other than 0, 1 or 2 starts nothing. Each case installs a new listener
        // before calling authorize, so the result reaches this helper.
        switch (loginType) {
            case 2: {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.SSOSetting(false);
                wechat.setPlatformActionListener(new ThirdPartyLoginActionListener(this));
                wechat.authorize();//单独授权
                break;
            }

            case 1: {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);  //设置false表示使用SSO授权方式
                qq.setPlatformActionListener(new ThirdPartyLoginActionListener(this));
                qq.authorize();//单独授权
                break;
            }
            case 0: {
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.SSOSetting(false);
                sina.setPlatformActionListener(new ThirdPartyLoginActionListener(this));
                sina.authorize();//单独授权
                break;
            }
            default:
                break;
        }
    }

    public void setThirdPartyLoginResult(ThirdPartyLoginResultCallback listener) {
        this.listener = listener;
    }
}
