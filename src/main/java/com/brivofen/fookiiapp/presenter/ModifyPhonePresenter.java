/*
 * Drives a change-phone-number screen. getCode checks the password and mobile, asks the server for
 * a verification code with the stored access token, and starts a 60-second countdown only when the
 * server accepts. commitModifyPhone checks the same fields plus the code, submits the change and
 * closes the view on success. initModifyPhoneView must be called before either request, because it
 * sets the context handed to the API and creates the timer that the code callback starts. Both
 * network callbacks hide the loading view and toast the outcome, and timeCountCancel stops the
 * countdown.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.RegisterView2;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

/**
 * 修改手机号码的P层
 *
 */

public class ModifyPhonePresenter {
    private RegisterView2 view;
    private Context context;
    private PersonalApi api;
    /**
     * Stays null until initModifyPhoneView runs, which is why timeCountCancel checks for null.
     */
    private CodeCountTimer countTimer;

    public ModifyPhonePresenter(RegisterView2 view) {
        this.view = view;
        api = new PersonalApiImpl();
    }

    public void initModifyPhoneView(Context context) {
        this.context = context;
        // The countdown runs for 60 seconds and ticks once per second, so the view receives
        // roughly 60 timeCountLoading calls followed by one timeCountFinish.
        countTimer = new CodeCountTimer(60 * 1000, 1 * 1000);
    }

    public void getCode() {
        String mobile = view.getMobile();
        String password = view.getPassword();
        // On failure the validator has already toasted its own message, so no request is sent and
        // no loading view is shown.
        if (validateLoginInput(password, mobile)) {
            view.showLoadingView("正在提交数据...");
            requestModifyCode(LoginApi.getAccessToken(), mobile, password);
        }

    }

    private void requestModifyCode(String accessToken, String mobile, String password) {
        api.getModifyMobileCode(context, accessToken, mobile, password, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call produces no toast and no change to the view.
                if (!call.isCanceled()) {
                    view.hiddenLoadingView();
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                }
            }

            @Override
            public void onResponse(ResponseEntity arg) {
                view.hiddenLoadingView();
                if (null != arg) {
                    boolean result = arg.isSuccess();
                    // The server's message is shown whether or not the request succeeded, and the
                    // result flag goes along with it.
                    view.showToast(arg.msg, result);
                    if (result) {
                        // The countdown starts only after the server reports success, so a
                        // rejected request leaves the view ready to ask again.
                        countTimer.start();
                    }
                } else {
                    view.showToast("获取验证码失败!", false);
                }
            }
        });
    }

    public void commitModifyPhone() {
        //防止快速点击
        if(CommonHelper.isFastDoubleClick()){
            return;
        }
        String mobileCode = view.getMobileCode();
        String mobile = view.getMobile();
        String password = view.getPassword();
        if (validateCommitInput(password, mobile, mobileCode)) {
            view.showLoadingView("正在提交数据...");
            String accessToken = LoginApi.getAccessToken();
            api.commitModifyMobile(context, accessToken, mobile, password, mobileCode, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (!call.isCanceled()) {
                        view.hiddenLoadingView();
                        view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                    }
                }

                @Override
                public void onResponse(ResponseEntity arg) {
                    view.hiddenLoadingView();
                    if (null != arg) {
                        boolean result = arg.isSuccess();
                        view.showToast(arg.msg, result);
                        if (result) {
                            // Closing the screen happens only on success. On a failed response the
                            // user stays on the screen, with the server message shown.
                            view.finishView();
                        }
                    } else {
                        view.showToast("手机认证失败!", false);
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order: password present, mobile present, then mobile format. Only the
     * first failure is reported, so an empty password with an empty mobile toasts just the
     * password message.
     */
    private boolean validateLoginInput(String password, String mobile) {
        boolean result = true;
        String msg = "";
        if (StringUtils.isEmpty(password)) {
            msg = "登录密码不能为空!";
            result = false;
        } else if (StringUtils.isEmpty(mobile)) {
            msg = "手机号码不能为空!";
            result = false;
        } else if (!CommonHelper.telMatcher(mobile)) {
            msg = "手机号码格式不正确!";
            result = false;
        }
        if (!result) {
            view.showToast(msg, false);
        }
        return result;
    }

    /**
     * Uses the same order as validateLoginInput and checks the verification code last. A bad
     * mobile is therefore reported before an empty code.
     */
    private boolean validateCommitInput(String password, String mobile,
                                        String mobileCode) {
        boolean result = true;
        String msg = "";
        if (StringUtils.isEmpty(password)) {
            msg = "登录密码不能为空!";
            result = false;
        } else if (StringUtils.isEmpty(mobile)) {
            msg = "手机号码不能为空!";
            result = false;
        } else if (!CommonHelper.telMatcher(mobile)) {
            msg = "手机号码格式不正确!";
            result = false;
        } else if (StringUtils.isEmpty(mobileCode)) {
            msg = "验证码不能为空!";
            result = false;
        }
        if (!result) {
            view.showToast(msg, false);
        }
        return result;
    }

    /**
     * This is a non-static inner class, so its callbacks reach the presenter's view. Each tick
     * passes the remaining milliseconds, and onFinish signals that the code may be requested
     * again.
     */
    class CodeCountTimer extends CountDownTimer {

        public CodeCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            view.timeCountFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.timeCountLoading(millisUntilFinished);
        }

    }

    /**
     * Does nothing before initModifyPhoneView has created the timer.
     */
    public void timeCountCancel() {
        if (null != countTimer)
            countTimer.cancel();
    }

}
