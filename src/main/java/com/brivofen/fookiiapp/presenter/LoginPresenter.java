/*
 * Handles phone-number login with a verification code for a LoginView. initLoginView must run
 * first: it stores the context, creates the 60-second countdown and fills in the saved account.
 * getLoginCode validates the number, requests a code and starts the countdown only when the server
 * reports success. login validates the number and code, then saves the account and opens the home
 * page on success; every outcome reaches the user as a toast.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.view.LoginView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class LoginPresenter {
    private LoginView view;
    private Context context;

    private AccountApi loginService;
    private LoginCountDownTimer countDownTimer;

    public LoginPresenter(LoginView view) {
        this.view = view;
        loginService = new AccountApiImpl();
    }

    public void initLoginView(Context context, Intent intent){
        this.context = context;
        // 60000 ms with 1000 ms ticks gives a 60-second countdown, with onTick passing the
        // remaining millis about once a second. timeCountStart depends on this object already
        // existing.
        countDownTimer = new LoginCountDownTimer(60000,1000);
        view.initLoginView();
        loadSavedAccount(intent);
    }

    private void loadSavedAccount(Intent intent){
        // The account to prefill is taken from the launching intent through AccountApiImpl.
        String account = AccountApiImpl.getAccount(intent);
        view.initLoginConfig(account);
    }

    public void login(){
        String account = view.getAccount();
        String code = view.getPassword();
        // The keyboard is hidden before the double-click check, so even a tap that is dropped
        // still dismisses it.
        view.hintSoftKeyboard();

        // Taps that CommonHelper.isFastDoubleClick flags are dropped before any validation or
        // request.
        if(!CommonHelper.isFastDoubleClick()){
            if(checkLoginInput(account, code )){
                view.showLoadingView(R.string.logining_text);
                // The value read from the view's password field is sent as the verification code.
                loginService.login(context, account,code,"1", new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        view.hiddenLogingView();
                        view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                    }

                    @Override
                    public void onResponse(ResponseEntity entity) {
                        handleLoginResponse(entity);
                    }
                });
            }
        }
    }

    public void getLoginCode(){
        String account = view.getAccount();
        // Only the account is validated before a code is requested, and the loading view appears
        // only once that check passes.
        if(checkAccount(account)){
            view.showLoadingView(R.string.get_code_loading);
            loginService.getLoginOrRegisterCode(context, account,"2", new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    view.hiddenLogingView();
                    view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity entity) {
                    view.hiddenLogingView();
                    // The loading view is hidden on every response before handleCodeResponse
                    // decides whether to start the countdown.
                    handleCodeResponse(entity);
                }
            });
        }
    }

    /**
     * Checks run in order and the first failure wins. An empty account reports the empty-account
     * message and never reaches the phone pattern check in CommonHelper.telMatcher.
     */
    private boolean checkAccount(String account){
        boolean ret = false;
        String errInfo = "";
        if(StringUtils.isEmpty(account)){
            errInfo = "帐号不能为空!";
        }else if(!CommonHelper.telMatcher(account)){
            errInfo = "请填写正确的手机号!";
        }else{
            ret = true;
        }

        if(!ret){
            view.showToast(false, errInfo);
        }

        return ret;
    }

    /**
     * Same order as checkAccount, plus a final code check. E.g. a valid number with an empty code
     * fails only on the code and shows that message.
     */
    private boolean checkLoginInput(String account, String  code){
        boolean ret = false;
        String errInfo = "";
        if(StringUtils.isEmpty(account)){
            errInfo = "帐号不能为空!";
        }else if(!CommonHelper.telMatcher(account)){
            errInfo = "手机号码格式不正确!";
        }else if(StringUtils.isEmpty(code)){
            errInfo = "验证码不能为空!";
        }else{
            ret = true;
        }

        if(!ret){
            view.showToast(false, errInfo);
        }

        return ret;
    }

    //计时器开始
    public void timeCountStart() {
        countDownTimer.start();
    }

    public void timeCountFinish() {
        // The null check lets this run even when initLoginView never created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * A success flag alone is not enough: a null LoginEntity from a successful response is still
     * reported as a login failure.
     */
    private void handleLoginResponse(ResponseEntity entity){
        view.hiddenLogingView();

        if (entity != null) {
            if (entity.isSuccess()) {
                LoginEntity loginUser = (LoginEntity) entity.getEntity(LoginEntity.class);
                if(loginUser!=null){
                    view.showToast(true, "登录成功!");

                    String account = view.getAccount();
                    // Marks the session as non-visitor and saves the account with an empty
                    // password string and false as the last argument, then opens the home page.
                    LoginApi.saveVisitor(false);
                    loginService.saveLoginAccountInfo(account, "",loginUser, false);
                    view.stepToPropertyHomePage();
                }else{
                    view.showToast(false, "登录失败!");
                }
            }else{
                view.showToast(false,  entity.msg);
            }
        }else{
            view.showToast(false, "登录失败!");
        }
    }

    private void handleCodeResponse(ResponseEntity entity){
        if (entity != null) {
            boolean isSuccess = entity.isSuccess();
            // The server's message is shown for both outcomes, and only a successful request
            // starts the countdown.
            view.showToast(isSuccess,entity.msg);

            if(isSuccess){
                timeCountStart();
            }
        }else{
            view.showToast(false,"获取验证码失败!");
        }
    }



    public void setDeleteImgVisible(EditText edit, ImageView delImg){

        // Because the text is trimmed, a field holding only spaces still hides the delete icon.
        int visibility = StringUtils.isEmpty(edit.getText().toString().trim())? View.GONE : View.VISIBLE;
        delImg.setVisibility(visibility);

    }

    /**
     * Countdown bound to this presenter's view. Each tick forwards the remaining milliseconds, and
     * finishing calls showTimeCountFinishView.
     */
    class LoginCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public LoginCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            view.showTimeCountFinishView();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.showTimeCountLoadingView(millisUntilFinished);
        }
    }

}
