/*
 * Decides where the app goes on launch: the guide pages on first use, the login screen when no
 * token is stored, or a server session check otherwise. The session check opens the home page only
 * when the server reports success. A network error, a null response or a failed check all lead to
 * login.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.GuideView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class WelcomePresenter {

    private Context context;
    private GuideView view;
    private AccountApi model;
    /**
     * Set just before the session request so the response can log how many milliseconds it took.
     */
    long lastRequestTime;

    public WelcomePresenter(GuideView view) {
        this.view = view;
        model = new AccountApiImpl();
    }

    public void initWelcomeView(Context context) {
        this.context = context;
        //判断第几次使用本程序,如果是第一次,呈现引导页面,否则判断是否已经登录
        int useCount = SharedpreferencesUtil.getInt("useCount");
        // A stored -1 marks first use: it is saved as 0, so the next launch skips the guide.
        if (useCount == -1) {
            useCount += 1;
            SharedpreferencesUtil.putInt("useCount", useCount);
            Intent intent = new Intent();
            view.stepToGuideView(intent);
        } else {
            String accessToken = LoginApi.getAccessToken();
            if (StringUtils.isEmpty(accessToken)) {
                view.stepToLogin();
            } else {
                LogUtils.e("----------initWelcomeView-------");
                verifySession(accessToken);
            }
        }
    }

    private void verifySession(String accessToken) {
        lastRequestTime = System.currentTimeMillis();
        model.checkSession(context, accessToken, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.e("----" + e);
                // A canceled call leaves the screen where it is; other failures show a toast and
                // go to login.
                if (!call.isCanceled()) {
                    view.showToast(R.string.net_error_msg);
                    view.stepToLogin();
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                LogUtils.e("----------onResponse-------" + (System.currentTimeMillis() - lastRequestTime));
                if (responseEntity != null && responseEntity.isSuccess()) {
                    view.stepToHomepageView();
                } else {
                    view.stepToLogin();
                }
            }
        });
    }
}
