/*
 * Declares the account operations that screens call: session check, login, verification codes,
 * registration, password recovery and password changes. Every method returns void, and all but
 * saveLoginAccountInfo take a Context and a Callback, so outcomes reach that callback rather than
 * a return value.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.entity.LoginEntity;
import com.support.http.callback.Callback;

public interface AccountApi {

    void checkSession(Context context, String account, Callback callback);

    void login(Context context, String mobile, String pass, String registrationId,
                            Callback callback);

    void getLoginOrRegisterCode(Context context, String mobile, String type,
                                Callback callback);

    /**
     * Takes no Context or Callback, so it reports nothing back to the caller; isLogin travels with
     * the login entity being saved.
     */
    void saveLoginAccountInfo(String loginAccount, String password,
                              LoginEntity le, boolean isLogin);

    void getPass(Context context, String mobile, String password, String code,
                 Callback callback);

    void register(Context context, String mobile, String password, String code,
                  Callback callback);

    void setPassword(Context context, String accessToken, String pass,
                     Callback callback);

    void modifyPassword(Context context, String accessToken,
                        String oldPassword, String newPassword, Callback callback);

}
