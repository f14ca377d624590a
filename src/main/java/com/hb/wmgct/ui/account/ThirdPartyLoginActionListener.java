/*
 * Translates ShareSDK authorization callbacks into the helper's shared
 * GetThirdPartyLoginResultData and hands it to the helper's ThirdPartyLoginResultCallback. The
 * platform is identified by the name stored in the callback's PlatformDb and is recorded as 21 for
 * QQ or 31 for SinaWeibo; the result is 1, 0 or -1 for success, error or cancel. On success, the
 * user's token, expiry, id, nickname, gender and icon are copied into a ThirdPartyLoginModel. One
 * result object is reused across calls, so any field a callback does not set keeps its earlier
 * value.
 */
package com.hb.wmgct.ui.account;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.hb.wmgct.net.model.account.ThirdPartyLoginModel;

import java.util.HashMap;

/**
 * 登录结果: 1 成功, 0 失败, -1 取消, -2 第三方平台错误; 登录平台: 21 QQ, 31 新浪微博
 */
class ThirdPartyLoginActionListener implements PlatformActionListener {

    /**
     * Supplies the context, the result object and the listener; the listener must be registered
     * through setThirdPartyLoginResult before a callback arrives, because the reporting branches
     * call it.
     */
    final ThirdPartyLoginHelper helper;

    ThirdPartyLoginActionListener(ThirdPartyLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("result", "第三方认证取消");

        String name = platform.getDb().getPlatformNname();

        ThirdPartyLoginModel model = new ThirdPartyLoginModel();

        // An unknown platform name overwrites this -1 with -2, and no callback is made.
        helper.loginResult.setLoginResult(-1);

        if (name.equals("QQ")) {

            helper.loginResult.setLoginPlatform(21);
            helper.loginResult.setThirdPartyLoginModel(model);
            helper.listener.getQQLoginResult(helper.loginResult);
        } else if (name.equals("SinaWeibo")) {
            helper.loginResult.setLoginPlatform(31);
            helper.loginResult.setThirdPartyLoginModel(model);
            helper.listener.getSinaLoginResult(helper.loginResult);
        } else {
            //-2 第三方平台错误
            helper.loginResult.setLoginResult(-2);
        }
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        Log.e("result", "第三方认证成功，现在对接平台");
        String name = platform.getDb().getPlatformNname();

        ThirdPartyLoginModel model = new ThirdPartyLoginModel();

        Platform shareSDK = null;
        if (name.equals("QQ")) {
            // The PlatformDb is read from a platform looked up again by name, not from the
            // platform passed to this callback.
            shareSDK = ShareSDK.getPlatform(helper.context, QQ.NAME);
            helper.loginResult.setLoginPlatform(21);
        } else {
            if (name.equals("SinaWeibo")) {
                shareSDK = ShareSDK.getPlatform(helper.context, SinaWeibo.NAME);
                helper.loginResult.setLoginPlatform(31);
            } else {
                //-2 第三方平台错误
                helper.loginResult.setLoginResult(-2);
                // An unknown platform is reported as -2 through getQQLoginResult, with an empty
                // model and the platform code left over from any earlier call.
                helper.loginResult.setThirdPartyLoginModel(model);
                helper.listener.getQQLoginResult(helper.loginResult);
                return;
            }
        }

        PlatformDb db = shareSDK.getDb();

        model.setExpiresIn(String.valueOf(db.getExpiresIn()));
        model.setExpiresTime(String.valueOf(db.getExpiresTime()));
        model.setGender(db.getUserGender());
        model.setIcon(db.getUserIcon());
        model.setNickname(db.getUserName());
        model.setToken(db.getToken());
        model.setOpenId(db.getUserId());

        helper.loginResult.setLoginResult(1);
        helper.loginResult.setThirdPartyLoginModel(model);

        // A success for either QQ or SinaWeibo is delivered through getQQLoginResult.
        helper.listener.getQQLoginResult(helper.loginResult);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Log.e("result", "第三方认证失败");
        String name = platform.getDb().getPlatformNname();

        ThirdPartyLoginModel model = new ThirdPartyLoginModel();


        // As in onCancel, an unrecognised name changes this to -2 without notifying the listener.
        helper.loginResult.setLoginResult(0);

        if (name.equals("QQ")) {

            helper.loginResult.setLoginPlatform(21);
            helper.loginResult.setThirdPartyLoginModel(model);

            helper.listener.getQQLoginResult(helper.loginResult);

        } else if (name.equals("SinaWeibo")) {

            helper.loginResult.setLoginPlatform(31);
            helper.loginResult.setThirdPartyLoginModel(model);

            helper.listener.getSinaLoginResult(helper.loginResult);

        } else {

            helper.loginResult.setLoginResult(-2);

        }
    }
}
