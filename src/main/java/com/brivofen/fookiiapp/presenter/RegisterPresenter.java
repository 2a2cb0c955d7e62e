/*
 * Drives phone-number registration: validating the form, requesting an SMS code, submitting the
 * account and routing the user after success. initRegisterConfig stores the Context for the
 * AccountApi requests and creates the 60-second resend countdown, so it must run before getCode or
 * register. A successful code request starts that countdown, and its ticks and finish are passed
 * to the view; finishTimeCount cancels and drops it. After a successful registration the login
 * data is saved. The screen then moves either to confirming recommended properties or to the
 * property home page.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.RegisterView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class RegisterPresenter {

    private Context context;
    /**
     * Created by initRegisterConfig and set to null by finishTimeCount; onCodeResponse calls start
     * on it, so a successful code reply needs it to exist.
     */
    private TimeCounter timer;
    private RegisterView view;
    private AccountApi model;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        model = new AccountApiImpl();
    }

    public void initRegisterConfig(Context context) {
        this.context = context;
        // 60000 ms in 1000 ms steps: onTick fires about once a second with the milliseconds left,
        // then onFinish runs.
        timer = new TimeCounter(60000, 1000);
    }

    /**
     * Inner class so its callbacks can reach the presenter's view.
     */
    class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.timeCountloading(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            view.timeCountFinish();
        }
    }

    public void register() {
        // The keyboard is hidden before the double-click guard, so even an ignored tap closes it.
        view.hiddenSoftKeyboard();
        if (CommonHelper.isFastDoubleClick()) return;
        String account = view.getAccount();
        String code = view.getCode();
        String pass = view.getPass();
        String confirmPass = view.getConfirmpass();
        // Validation shows its own toast on failure, so nothing more happens here when it returns
        // false.
        if (checkRegisterInput(account, code, pass, confirmPass)) {
            view.showLoadingView(R.string.waiting_text);
            model.register(context, account, code, pass, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // A canceled call leaves the loading view as it is; other failures hide it and
                    // show the network error toast.
                    if (!call.isCanceled()) {
                        view.hiddenLoadingView();
                        view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                    }
                }

                @Override
                public void onResponse(ResponseEntity response) {
                    view.hiddenLoadingView();
                    onRegisterResponse(response);
                }
            });
        }
    }

    public void getCode() {
        String account = view.getAccount();

        // checkPhone rejects an empty number before testing its format, and shows the reason
        // itself.
        if (checkPhone(account)) {
            // 获取验证码
            view.showLoadingView(R.string.waiting_text);
            model.getLoginOrRegisterCode(context, account, "1", new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (!call.isCanceled()) {
                        view.hiddenLoadingView();
                        view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                    }
                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    view.hiddenLoadingView();
                    onCodeResponse(responseEntity);
                }
            });
        }
    }

    private boolean checkPhone(String account) {
        boolean flag = true;
        String tipInfo = "";
        if (StringUtils.isEmpty(account)) {
            flag = false;
            tipInfo = "手机号不能为空!";
        } else if (!CommonHelper.telMatcher(account)) {
            flag = false;
            tipInfo = "手机号码格式不正确!";
        }

        if (!flag) {
            view.showToast(false, tipInfo);
        }
        return flag;
    }

    /**
     * A null response or a failed result only shows a toast. On success the toast comes before the
     * body is parsed, so a success without a LoginEntity shows two toasts, the second being the
     * server message.
     */
    private void onRegisterResponse(ResponseEntity responseEntity) {
        if (responseEntity != null) {
            boolean flag = responseEntity.isSuccess();
            if (flag) {
                // 处理业务并跳转页面
                view.showToast(true, "注册成功!");
                LoginEntity entity = (LoginEntity) responseEntity.getEntity(LoginEntity.class);
                if (entity != null) {
                    final String accessToken = entity.getAccess_token();
                    ArrayList<BindHouseEntity> bindHouseList = entity.getRecommend_addr();
                    // Account and password are read from the view when the response arrives, so
                    // they are whatever the fields hold at that moment.
                    String accout = view.getAccount();
                    String pass = view.getPass();
                    LoginApi.saveVisitor(false);
                    model.saveLoginAccountInfo(accout, pass, entity, true);
                    onRecommendResult(bindHouseList);
                } else {
                    view.showToast(false, responseEntity.msg);
                }
            } else {
                String tipInfo = responseEntity.msg;
                view.showToast(false, tipInfo);
            }
        } else {
            view.showToast(false, "注册失败!");
        }
    }

    private void onRecommendResult(ArrayList<BindHouseEntity> bindHouseList) {
        // With any recommended address the user goes to the property confirmation step with "1";
        // with none or a null list the home page opens and this screen finishes.
        if (!ListUtils.isEmpty(bindHouseList)) {
            view.stepToPropertyConfirmView("1");
        } else {
            view.stepToPropertyHomepage();
            view.finishViewForResult();
        }
    }


    private void onCodeResponse(ResponseEntity responseEntity) {
        if (responseEntity != null) {
            boolean flag = responseEntity.isSuccess();
            if (flag) {
                // The resend countdown starts only on success; the server message is shown either
                // way with the success flag.
                timer.start();
            }
            view.showToast(flag, responseEntity.msg);
        } else {
            view.showToast(false, "获取验证码失败!");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, giving one toast: number empty,
     * number format, code, password, confirmation, match, then the agreement checkbox. E.g.
     * passwords "abc" and "abd" with all else filled give the mismatch message even if the
     * agreement is unchecked.
     */
    private boolean checkRegisterInput(String account, String code, String pass, String confirmPass) {
        boolean flag = true;
        String tipInfo = "";
        if (StringUtils.isEmpty(account)) {
            tipInfo = "手机号码不能为空";
            flag = false;
        } else if (!CommonHelper.telMatcher(account)) {
            tipInfo = "手机号码格式不正确";
            flag = false;
        } else if (StringUtils.isEmpty(code)) {
            tipInfo = "手机验证码不能为空";
            flag = false;
        } else if (StringUtils.isEmpty(pass)) {
            tipInfo = "密码不能为空";
            flag = false;
        } else if (StringUtils.isEmpty(confirmPass)) {
            tipInfo = "请再次输入密码!";
            flag = false;
        } else if (!pass.equals(confirmPass)) {
            tipInfo = "两次输入密码不正确!";
            flag = false;
        } else if (!view.getCheck()) {
            tipInfo = "亲，需选择同意服务协议才能注册哦";
            flag = false;
        }

        if (!flag) {
            view.showToast(false, tipInfo);
        }
        return flag;
    }

    public void finishTimeCount() {
        // Cancelling stops pending ticks, so the view is not updated after the countdown is
        // dropped.
        timer.cancel();
        timer = null;
    }

    public void setDeleteImgVisible(EditText et_account, ImageView iv_mark_account) {
        // The text is trimmed, so a field holding only spaces hides the clear icon.
        String userName = et_account.getText().toString().trim();
        if (!StringUtils.isEmpty(userName)) {
            iv_mark_account.setVisibility(View.VISIBLE);
        } else {
            iv_mark_account.setVisibility(View.GONE);
        }
    }
}
