/*
 * Sends account requests (session check, login, registration, verification codes and password
 * changes) through HttpUtils, and keeps the logged-in state in SharedpreferencesUtil. Request
 * methods join credentials with '|' and encrypt them with CryptoUtils.AES_Encrypt before sending
 * them as one "param" value, and every response goes to the callback given at construction.
 * saveLoginInfo writes the account, password, token, uid and flags, and the static getters read
 * those keys back, decrypting the account and password. saveVisitor writes the visitor flag, and
 * the Activity overloads of isVisitor read it and may show a dialog.
 */
package com.brivofen.fookiiapp.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.RegisterActivity;
import com.brivofen.fookiiapp.common.CryptoUtils;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.IntentUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

/**登录、注册等网络请求
 * 类名：LoginApi
 */
public class LoginApi {

    /**
     * Receives the result of every request method; it is null when the no-argument constructor is
     * used.
     */
    private Callback callback;

    /**
     * Leaves callback null, so this form suits code that only calls saveLoginInfo or the static
     * helpers, none of which read the field.
     */
    public LoginApi() {
    }

    public LoginApi(Callback callback) {
        this.callback = callback;
    }

    /**
     * 检查用户是否已登陆了
     *
     * @param accessToken
     */
    public void checkSession(Context mContext, String accessToken) {
        ApiParams params = new ApiParams();
        params.append("access_token", accessToken);
        // Unlike the other requests here, this passes an extra 3 * 1000L (3000) argument to
        // HttpUtils.get, and the token is sent without encryption.
        HttpUtils.get(mContext, ApiUrls.checkSessionUrl, params, 3 * 1000L, callback);
    }

    /**
     * 登录网络请求
     *
     * @param code 请求标志
     */
    public void loginByNet(Context mContext, String userName, String passWord, String code) {
        // Field order inside the encrypted value is fixed per endpoint: login uses name|password,
        // so "user1" and "pw" become AES_Encrypt("user1|pw"). Register and find-password put the
        // code between the name and the password.
        String param = CryptoUtils.AES_Encrypt(userName + '|' + passWord);
        ApiParams params = new ApiParams().append("appid", "YOUR_APP_ID").append("param", param).append("op", code);
        HttpUtils.post(mContext, ApiUrls.loginUrl, params, callback);
    }

    /**
     * 注册请求网络
     *
     * @param tokenCode 注册码
     */
    public void registerByNet(Context mContext, String userName, String passWord, String tokenCode) {
        String param = CryptoUtils.AES_Encrypt(userName + '|' + tokenCode + '|' + passWord);
        ApiParams params = new ApiParams().append("appid", "YOUR_APP_ID").append("param", param);
        HttpUtils.post(mContext, ApiUrls.registerUrl, params, callback);
    }

    /**
     * 请求登陆或注册时的验证码
     *
     * @param requestFlag 登陆或注册标志
     */
    public void getLoginOrRegisterCodeByNet(Context mContext, String mobile, String requestFlag) {
        // The account is sent unencrypted, and requestFlag + "" turns a null flag into the text
        // "null".
        ApiParams params = new ApiParams().append("appid", "YOUR_APP_ID").append("account", mobile).append("op", requestFlag + "");
        HttpUtils.get(mContext, ApiUrls.getCodeUrl, params, callback);
    }

    /**
     * 设置密码(包括认证邮箱、找回密码成功后重设密码)
     *
     * @param newPassword 新密码
     */
    public void setPassword(Context mContext, String accessToken, String newPassword) {
        // Only the new password is encrypted, with no '|' join, and the user is identified by the
        // access token.
        String pwd = CryptoUtils.AES_Encrypt(newPassword);
        ApiParams params = new ApiParams().append("access_token", accessToken).append("pwd", pwd);
        HttpUtils.post(mContext, ApiUrls.setPasswordUrl, params, callback);
    }

    /**
     * 找回密码
     *
     * @param userName 用户名（登陆账号）
     * @param passWord 密码
     * @param tokenCode 验证码
     */
    public void getPassword(Context mContext, String userName, String passWord, String tokenCode) {
        String param = CryptoUtils.AES_Encrypt(userName + '|' + tokenCode + '|' + passWord);
        ApiParams params = new ApiParams().append("appid", "YOUR_APP_ID").append("param", param);
        HttpUtils.post(mContext, ApiUrls.findPasswordUrl, params, callback);
    }

    /**
     * 修改密码
     *
     * @param oldPass 旧密码
     * @param newPass 新密码
     */
    public void modifyPassword(Context mContext, String accessToken, String oldPass, String newPass) {
        // Encrypts old|new as one value, so the old password comes first.
        String param = CryptoUtils.AES_Encrypt(oldPass + '|' + newPass);
        ApiParams params = new ApiParams().append("access_token", accessToken).append("param", param);
        HttpUtils.post(mContext, ApiUrls.modifyPasswordUrl, params, callback);
    }

    /**
     * 保存登录状态
     */
    public void saveLoginInfo(String userName, String passWord, LoginEntity loginEntity, boolean isSaveKey) {
        // An empty or null userName stores an empty string instead of an encrypted value.
        SharedpreferencesUtil.putString("login_account", !StringUtils.isEmpty(userName) ? CryptoUtils
                .AES_Encrypt(userName) : "");
        // The password is encrypted only when it is non-empty and isSaveKey is true. In every
        // other case an empty string overwrites any previously saved password.
        String pass = "";
        if (!StringUtils.isEmpty(passWord)) {
            pass = CryptoUtils.AES_Encrypt(passWord);
            if (!isSaveKey) {
                pass = "";
            }
        }
        // 保存用户登陆密码
        SharedpreferencesUtil.putString("password", pass);
        // loginEntity is dereferenced without a check, so it must not be null.
        String accessToken = loginEntity.getAccess_token();
        String corpId = loginEntity.getRow_id();
        String uid = loginEntity.getUid();
        //0：未设置；1：已设置
        boolean hasPass = loginEntity.getSet_pwd() == 1;
        // 保存access_token
        SharedpreferencesUtil.putString("access_token", accessToken);
        // 保存uid
        SharedpreferencesUtil.putString("uid", uid);
        SharedpreferencesUtil.putBoolean("remember_pass", isSaveKey);
        SharedpreferencesUtil.putLong("login_time", System.currentTimeMillis());
        //保存用户是否设置密码
        SharedpreferencesUtil.putBoolean("has_pass", hasPass);
        // The corp row id is stored through the dedicated saveCorpRowId helper rather than a plain
        // putString key.
        SharedpreferencesUtil.saveCorpRowId(corpId);
    }

    /**
     * 获取当前登陆的access_token
     */
    public static String getAccessToken() {
        return SharedpreferencesUtil.getString("access_token");
    }

    /**
     * 获取当前登陆的账号
     */
    public static String getLoginAccount() {
        // Reverses the encryption applied in saveLoginInfo; OwnerCircleApi builds its preference
        // keys from this value.
        return CryptoUtils.AES_Decrypt(SharedpreferencesUtil.getString("login_account"));
    }

    /**
     * 获取当前登陆账号的密码
     */
    public static String getLoginPass() {
        return CryptoUtils
                .AES_Decrypt(SharedpreferencesUtil.getString("password"));
    }

    /**
     * 获取当前登陆用户的id
     */
    public static String getUid() {
        return SharedpreferencesUtil.getString("uid");
    }

    /**
     * 保存游客身份
     *
     * @param isVisitor
     */
    public static void saveVisitor(boolean isVisitor) {
        SharedpreferencesUtil.putBoolean("isVisitor", isVisitor);
    }

    /**
     * Shared by both dialog-showing methods and holds the most recently shown visitor dialog. It
     * is assigned after showExitDialog returns, and the click listeners read it when the button is
     * clicked, so they dismiss that dialog.
     */
    private static Dialog visitorDialog;

    /**
     * 判断是否是游客
     *
     * @param mContext
     * @return
     */
    public static boolean isVisitor(final Activity mContext) {
        // Returns the stored flag whether or not a dialog is shown; the register prompt appears
        // only when the flag is true.
        boolean isVisitor = isVisitor();
        if (isVisitor) {
            visitorDialog = PubAlert.showExitDialog(mContext, "提示", "您还是游客，是否进行注册?", "注册", "取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (visitorDialog != null) {
                        visitorDialog.dismiss();
                    }
                    // Dismisses the dialog first, then opens RegisterActivity from the same
                    // Activity.
                    IntentUtil.startActivity(mContext, RegisterActivity.class);
                }
            });
        }
        return isVisitor;
    }

    /**
     * 判断是否进行登陆/注册
     *
     * @param mContext
     * @return
     */
    public static boolean isVisitortologin(final Activity mContext) {
        // Same flow as isVisitor(Activity), but the confirm button opens LoginByPasswordActivity
        // instead of RegisterActivity.
        boolean isVisitor = isVisitor();
        if (isVisitor) {
            visitorDialog =
                    PubAlert.showExitDialog(mContext, "提示", "亲，目前是游客，是否登录/注册？", "登录/注册", "否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (visitorDialog != null) {
                                visitorDialog.dismiss();
                            }
                            IntentUtil.startActivity(mContext, LoginByPasswordActivity.class);
                        }
                    });
        }
        return isVisitor;
    }

    /**
     * 判断是否是游客
     *
     * @return
     */
    public static boolean isVisitor() {
        // Reads the key written by saveVisitor.
        return SharedpreferencesUtil.getBoolean("isVisitor");
    }
}
