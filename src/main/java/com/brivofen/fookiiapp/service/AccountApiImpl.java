/*
 * Implements AccountApi by delegating to LoginApi: each network method builds a new LoginApi bound
 * to the given callback and forwards its arguments in order, so no LoginApi instance is kept
 * between calls. Two static helpers decide which account an Activity acts on, preferring one
 * passed in its Intent over the stored login account.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.support.http.callback.Callback;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

public class AccountApiImpl implements AccountApi {

    public static final String FINISH_LOGIN_VIEW_KEY = "finish_login_view";

    @Override
    public void checkSession(Context context, String account,
                                          Callback callback) {
        new LoginApi(callback).checkSession(context, account);
    }

    @Override
    public void login(Context context, String mobile, String pass,
                                   String registrationId, Callback callback) {
        new LoginApi(callback).loginByNet(context, mobile, pass, registrationId);
    }

    @Override
    public void getLoginOrRegisterCode(Context context,
                                                    String mobile, String type, Callback callback) {
        new LoginApi(callback).getLoginOrRegisterCodeByNet(context, mobile, type);
    }

    @Override
    public void saveLoginAccountInfo(String loginAccount,
                                                     String password, LoginEntity le, boolean isLogin) {
        // Saves through a LoginApi built without a callback, then stores the entity's recommended
        // address under "recommendHouseInfo"; le must not be null because its getter runs after
        // the save.
        new LoginApi().saveLoginInfo(loginAccount, password, le, isLogin);
        SharedpreferencesUtil.putObject("recommendHouseInfo", le.getRecommend_addr());
    }

    @Override
    public void getPass(Context context, String mobile, String password,
                                     String code, Callback callback) {
        new LoginApi(callback).getPassword(context, mobile, password, code);
    }

    @Override
    public void register(Context context, String mobile,
                                      String password, String code, Callback callback) {
        new LoginApi(callback).registerByNet(context, mobile, password, code);
    }

    @Override
    public void setPassword(Context context, String accessToken,
                                         String pass, Callback callback) {
        new LoginApi(callback).setPassword(context, accessToken, pass);
    }

    @Override
    public void modifyPassword(Context context, String accessToken,
                                            String oldPassword, String newPassword, Callback callback) {
        new LoginApi(callback).modifyPassword(context, accessToken, oldPassword, newPassword);
    }

    /**
     * Returns the account carried in the Intent if it is not empty, else the logged-in account
     * from LoginApi; for example, an Intent with no "bundle" extra yields "" from getPrevAccount
     * and so falls back.
     */
    public static String getAccount(Intent intent) {
        String account = getPrevAccount(intent);
        if (StringUtils.isEmpty(account)) {
            account = LoginApi.getLoginAccount();
        }
        return account;
    }

    public static String getPrevAccount(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        // A missing "bundle" extra gives "", while a bundle without an "account" entry gives null
        // from Bundle.getString; intent itself must not be null.
        String account = bundle != null ? bundle.getString("account") : "";
        return account;
    }

}
