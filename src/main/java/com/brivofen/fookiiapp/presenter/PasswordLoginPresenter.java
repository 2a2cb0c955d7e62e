/*
 * Handles account-and-password login for a LoginFormView, including a visitor login with a fixed
 * account. Both paths go through doLogin. The isVisitor field, set just before the request, tells
 * handleLoginResponse whether to save the typed credentials or empty ones. initLoginView prefills
 * the saved account and password unless the saved account is the visitor one, and the back key
 * closes Bluetooth and exits the app.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.view.LoginFormView;
import com.support.ble.BluetoothScanner;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ActivityManager;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class PasswordLoginPresenter {
    private LoginFormView view;
    private Context context;

    private AccountApi loginService;
    /**
     * Each login entry point sets this before doLogin, and the response handler reads it. A later
     * tap therefore changes how an earlier response is saved.
     */
    private boolean isVisitor = false;

    public PasswordLoginPresenter(LoginFormView view) {
        this.view = view;
        loginService = new AccountApiImpl();
    }

    public void initLoginView(Context context){
        this.context = context;

        String account = LoginApi.getLoginAccount();
        String password = LoginApi.getLoginPass();

        // A saved visitor account is not shown; both fields start empty instead.
        if(StringUtils.isEmpty(account)||account.equals("66666666666")){
            account = "";
            password = "";
        }

        view.initAccountAndPassText(account, password);
    }

    public void loginByPassForCommon(){
        String account = view.getAccount();
        String password = view.getPassword();
        isVisitor = false;
        // Unlike the visitor path, this path hides the keyboard, is guarded against fast double
        // clicks and validates the input.
        view.hintSoftKeyboard();
        if(!CommonHelper.isFastDoubleClick()){
                if(checkLoginInput(account, password)){
                    view.showLoadingView(R.string.logining_text);
                    doLogin(account, password);
                }
        }
    }

    public void loginByPassForVisitor(){
        view.showLoadingView(R.string.logining_text);
        isVisitor = true;
        // Skips input validation and the double-click guard, and goes straight to the request.
        doLogin("66666666666", "GUEST_PASSWORD_PLACEHOLDER");
    }

    private void doLogin(String account,String password){
        loginService.login(context, account,password,"2", new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call leaves the loading view up and shows no toast. Other failures
                // hide the loading view and toast the network error.
                if(!call.isCanceled()){
                    view.hiddenLogingView();
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                view.hiddenLogingView();
                handleLoginResponse(entity);
            }
        });
    }

    public void setDeleteImgVisible(EditText edit, ImageView delImg){
        if(StringUtils.isEmpty(edit.getText().toString().trim())){
            delImg.setVisibility(View.GONE);
        }else{
            delImg.setVisibility(View.VISIBLE);
        }
    }

    public void stepToNext(Class cls){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The typed account travels inside a Bundle keyed "account", stored under the "bundle"
        // extra, for the next screen to read.
        bundle.putString("account", view.getAccount());
        intent.putExtra("bundle", bundle);
        view.stepToNext(intent, cls);
    }

    /**
     * The first failure wins: empty account, then phone format, then empty password.
     */
    private boolean checkLoginInput(String account, String password){
        boolean ret = false;
        String errInfo = "";
        if(StringUtils.isEmpty(account)){
            errInfo = "帐号不能为空!";
        }else if(!CommonHelper.telMatcher(account)){
            errInfo = "请填写正确的手机号!";
        }else if(StringUtils.isEmpty(password)){
            errInfo = "密码不能为空!";
        }else{
            ret = true;
        }

        if(!ret){
            view.showToast(errInfo, false);
        }

        return ret;
    }

    private void handleLoginResponse(ResponseEntity entity){
        if (entity != null) {
            if (entity.isSuccess()) {
                LoginEntity loginUser = (LoginEntity) entity.getEntity(LoginEntity.class);
                if(loginUser!=null){
                    view.showToast("登录成功!", true);

                    String account = "";
                    String password = "";
                    // Visitor logins save an empty account and password, so the fixed visitor
                    // account is not passed on through this call. The saved visitor flag records
                    // which kind of login it was.
                    if(!isVisitor){
                        account = view.getAccount();
                        password = view.getPassword();
                    }
                    LoginApi.saveVisitor(isVisitor);
                    // The last argument is true here, while LoginPresenter passes false.
                    loginService.saveLoginAccountInfo(account, password,loginUser, true);
                    view.stepToPropertyHomePage();
                }else{
                    view.showToast("登录失败!", false);
                }
            }else{
                view.showToast(entity.msg, false);
            }
        }else{
            view.showToast("登录失败!", false);
        }
    }

    public void finishView(KeyEvent event){
        // Only the first ACTION_DOWN of the back key acts; repeats from a held key and the key-up
        // are ignored. It closes the Bluetooth scanner, exits through ActivityManager and then
        // finishes the view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            BluetoothScanner.getBlueth().closeBluetooth();
            ActivityManager.getActivityManager().appExit();
            view.finishView();
        }
    }

    public void clearPassword(){
        // Overwrites the stored "password" preference with an empty string rather than removing
        // the key.
        SharedpreferencesUtil.putString("password", "");
    }
}
