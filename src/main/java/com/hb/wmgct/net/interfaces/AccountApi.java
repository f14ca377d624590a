/*
 * Queues account requests (login, logout, company list, password change and reset, SMS codes, user
 * info, registration, third-party login and profile updates) on the HttpTaskRunner singleton. Each
 * static method packs its arguments into an Object[] in a fixed order. It then calls setTask with
 * an integer code, the caller's Handler, the AccountNetwork class name and a method name given as
 * a string. Nothing is returned and no state is kept here. Because the class and method are named
 * as text, the compiler does not check that AccountNetwork has a matching method.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.common.android.util.Base64Util;
import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.AccountNetwork;
import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;

public class AccountApi {

    //    账号登录
    public static void accountLogin(Handler handler, String name, String password) {
        // Only the array order, name then password, tells the two strings apart downstream;
        // swapping them would still compile.
        Object[] parms={name, password};
        HttpTaskRunner.getInstance().setTask(258, handler,
                AccountNetwork.class.getName(), "accountLogin", parms);
    }

    //  退出登录
    public static void outLogin(Handler handler) {
        // Logout needs no input, yet a one-element array holding an empty string is passed rather
        // than an empty array.
        Object[] parms={""};
        HttpTaskRunner.getInstance().setTask(259, handler,
                AccountNetwork.class.getName(), "outLogin", parms);
    }
    //   获取所有公司信息
    public static void getCompanyList(Handler handler, String cityCode) {
        Object[] parms={cityCode};
        // Task codes do not follow declaration order: this one is 257, below login's 258.
        HttpTaskRunner.getInstance().setTask(257, handler,
                AccountNetwork.class.getName(), "getCompanyList", parms);
    }
    // 更改用户密码
    public static void modifyPassword(Handler handler, String oldPassword, String newPassword) {
        Object[] parms={oldPassword, newPassword};
        HttpTaskRunner.getInstance().setTask(260, handler,
                AccountNetwork.class.getName(), "modifyPassword", parms);
    }
    //验证短信验证码
    public static void checkSMSCode(Handler handler, String phone, String smsCode, String mode) {
        Object[] parms={phone, smsCode, mode};
        HttpTaskRunner.getInstance().setTask(261, handler,
                AccountNetwork.class.getName(), "checkSMSCode", parms);
    }
    //忘记密码获取新密码
    public static void findPwdNewPwd(Handler handler, String phone, String newPassword, String smsCode) {
        Object[] parms={phone, newPassword, smsCode};
        HttpTaskRunner.getInstance().setTask(263, handler,
                AccountNetwork.class.getName(), "findPwdNewPwd", parms);
    }
    // 发送短信验证码
    public static void sendSMSCode(Handler handler, String phone, String mode) {
        Object[] parms={phone, mode};
        HttpTaskRunner.getInstance().setTask(262, handler,
                AccountNetwork.class.getName(), "sendSMSCode", parms);
    }
    //获取用户信息
    public static void getUserInfo(Handler handler, String md5Password, String phoneNumber, String username) {
        Object[] parms={md5Password, phoneNumber, username};
        HttpTaskRunner.getInstance().setTask(264, handler,
                AccountNetwork.class.getName(), "getUserInfo", parms);
    }

    //    注册新用户
    public static void registerNewAccount(Handler handler, String username, String password, String name,
                                          String phoneNumber, String invitationCode, Integer userType, Integer grade) {
        // Seven values go in a fixed order. userType and grade are boxed Integers passed
        // unconverted, so a null from the caller goes into the array as null.
        Object[] parms={username, password, name, phoneNumber, invitationCode, userType, grade};
        HttpTaskRunner.getInstance().setTask(265, handler,
                AccountNetwork.class.getName(), "registerNewAccount", parms);
    }

    //第三方登录
    public static void accountLoginByThirdParty(Handler handler, GetThirdPartyLoginResultData loginData){
        Object[] parms = {loginData};
        HttpTaskRunner.getInstance().setTask(272,handler,
                AccountNetwork.class.getName(),"accountLoginByThirdParty",parms);
    }

    /**
     * 修改用户信息
     * @param handler
     * @param value
     * @param updateType
     */
    public static void updateUserInfo(Handler handler, String value, int updateType, String userId) {
        // Unlike the value and user id, updateType is turned into text, so for example 2 is sent
        // as "2".
        Object[] objects={value, String.valueOf(updateType), userId};
        HttpTaskRunner.getInstance().setTask(273, handler,
                AccountNetwork.class.getName(), "updateUserInfo", objects);
    }

    public static void updateUserImage(Handler handler,byte[] bytes){
        // The raw bytes are not queued; only the result of Base64Util.getBASE64 goes into the
        // one-element array.
        Object[] objects={Base64Util.getBASE64(bytes)};
        HttpTaskRunner.getInstance().setTask(274,handler
                ,AccountNetwork.class.getName(),"updateUserImage",objects);
    }
}
