/*
 * Sets a password for the signed-in account after checking that the two entered values match.
 * Without an access token the user is sent to login before the fields are read. Otherwise the
 * password goes to the AccountApi model, and on success the "has_pass" preference is set to true
 * and the screen closes.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PasswordResetView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class SetPasswordPresenter {

    private Context context;
    private PasswordResetView view;
    private AccountApi model;


    public SetPasswordPresenter(PasswordResetView view) {
        this.view = view;
        model = new AccountApiImpl();
    }

    public void commitPassword(Context context) {
        this.context = context;
        String accessToken = LoginApi.getAccessToken();

        // Checked first, so a signed-out user gets no form validation or toast.
        if (StringUtils.isEmpty(accessToken)) {
            view.stepToLoginView();
            return;
        }

        String password = view.getPassword();
        String confirmPassword = view.getConfirmPassword();

        if (checkPasswords(password, confirmPassword)) {
            view.showLoadingView("正在提交...");
            model.setPassword(context, accessToken, password, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // A canceled call leaves the loading view showing; other failures hide it and
                    // show the network error toast.
                    if (!call.isCanceled()) {
                        view.hiddenLoadingView();
                        view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                    }
                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    view.hiddenLoadingView();
                    // The server's message is shown for both outcomes with its success flag; a
                    // null response gets a fixed failure message.
                    if (responseEntity != null) {
                        boolean flag = responseEntity.isSuccess();
                        String tipInfo = responseEntity.msg;
                        view.showToast(flag, tipInfo);
                        if (flag) {
                            // Stored locally, so other code reading "has_pass" sees the new state
                            // without asking the server.
                            SharedpreferencesUtil.putBoolean("has_pass", true);
                            view.finishView();
                        }
                    } else {
                        view.showToast(false, "设置密码失败!");
                    }
                }
            });
        }
    }

    /**
     * The first failing check wins and gives one toast: empty password, empty confirmation, then
     * mismatch. TextUtils.equals compares the exact text, e.g. "abc" and "abc " differ because
     * nothing is trimmed.
     */
    private boolean checkPasswords(String password, String confirmPassword) {
        boolean flag = true;
        String tipInfo = null;
        if (StringUtils.isEmpty(password)) {
            flag = false;
            tipInfo = "密码不能为空";
        } else if (StringUtils.isEmpty(confirmPassword)) {
            flag = false;
            tipInfo = "请输入确认密码!";
        } else if (!TextUtils.equals(password, confirmPassword)) {
            flag = false;
            tipInfo = "密码不一致!";
        }
        if (!flag) {
            view.showToast(false, tipInfo);
        }
        return flag;
    }
}
