/*
 * Runs the password-recovery screen as the view side of GetPassPresenter. The presenter reads the
 * four input boxes through the getters and calls back to set the title, fill in the account, show
 * or hide the loading dialog, show toasts, drive the verification-code countdown and close the
 * screen. Taps on submit and on the code button call the presenter's network methods, clear icons
 * empty a box, and each text change asks the presenter whether that box's clear icon should show.
 * Bound views are null until findView runs, and onDestroy hides any dialog and asks the presenter
 * to end its countdown.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.ForgotPasswordView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.GetPassPresenter;
import com.view.CustomToast;

/****************************************找回密码界面***************************************/
public class GetPasswordActivity extends BaseActivity implements ForgotPasswordView {

    //标题
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    //提交
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;
    //手机号
    @Bind(R.id.zj_getpass_mobile_edit)
    EditText phoneNumberEdit;
    //验证码
    @Bind(R.id.zj_getpass_get_code_edit)
    EditText checkCodeEdit;
    //新密码
    @Bind(R.id.zj_getpass_put_pass_edit)
    EditText newPasswordEdit;
    //验证密码
    @Bind(R.id.zj_getpass_comfirm_pass_edit)
    EditText verifyPasswordEdit;
    @Bind(R.id.zj_getpass_get_code_btn)
    Button getCheckCodeButton;
    @Bind(R.id.get_pass_delete_account_img)
    ImageView deleteAccountImg;
    @Bind(R.id.get_pass_delete_code_img)
    ImageView deleteCodeImg;
    @Bind(R.id.get_pass_delete_password_img)
    ImageView deletePassImg;
    @Bind(R.id.get_pass_delete_confirm_password_img)
    ImageView deleteConfirmPassImg;

    @Bind(R.id.get_pass_tijiao)
    Button getTijiao;

    /**
     * 弹框
     */
    ProgressDialog loadingDialog;
    /**
     * Created with the activity as its view while the activity is being constructed, before any
     * view exists. Presenter calls that reach the view methods are only valid after findView has
     * bound the fields.
     */
    private GetPassPresenter presenter = new GetPassPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_password_layout);
    }

    @Override
    protected void findView() {
        // Fills every @Bind field and attaches the @OnClick and @OnTextChanged handlers; the
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        presenter.initGetPassConfig(getApplicationContext(), getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name, so both labels
        // must stay identical for the two calls to pair up.
        StatService.onPageStart(GetPasswordActivity.this, "找回密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(GetPasswordActivity.this, "找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it is not left attached to a finished activity,
        // then asks the presenter to end the countdown.
        hiddenLoadingView();
        presenter.finishTimeCount();
    }

    @Override
    public String getAccount() {
        // Trimmed, so an entry of " 138 " reaches the presenter as "138", and an empty or
        // all-space box gives an empty string. The other three getters behave the same way.
        return phoneNumberEdit.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return checkCodeEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return newPasswordEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPass() {
        return verifyPasswordEdit.getText().toString().trim();
    }

    @Override
    public void initGetPassConfig() {
        titleText.setText(R.string.password_getback);
        getTijiao.setText(getResources().getString(R.string.button_post));
        commitTxt.setVisibility(View.GONE);
    }

    @Override
    public void setAccountText(String account) {
        phoneNumberEdit.setText(account);
    }

    @Override
    public void showLoadingView(String message) {
        // A dialog is created only when none is held, so repeated calls while loading do not stack
        // dialogs. hiddenLoadingView resets the field, so the next call creates a fresh one.
        if (loadingDialog == null) {
            loadingDialog = CommonHelper.showDialog(this, "", "正在获取验证码...");
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(boolean isRight, String message) {
        CustomToast.showToast(getApplicationContext(), message, isRight);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void timeCountFinish() {
        // Restores the code button to clickable with its normal colours and background once the
        // countdown ends.
        getCheckCodeButton.setText("获取验证码");
        getCheckCodeButton.setClickable(true);
        getCheckCodeButton.setTextColor(getResources().getColor(R.color.titlebar_color));
        getCheckCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
    }

    @Override
    public void timeCountLoading(long millisUntilFinished) {
        getCheckCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
        // Clicks stay disabled for the whole countdown, so a new code cannot be requested until
        // timeCountFinish re-enables the button.
        getCheckCodeButton.setClickable(false);
        getCheckCodeButton.setTextColor(getResources().getColor(R.color.white));
        // Whole seconds come from integer division: 59500 ms left shows 59, and anything under
        // 1000 ms shows 0.
        getCheckCodeButton.setText("重新获取(" + millisUntilFinished / 1000L + ")");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        // The keyboard is hidden before finishing so it does not stay up over the previous screen.
        hiddenSoftKeyBroad();
        finishView();
    }

    @OnClick(R.id.get_pass_tijiao)
    void commitTxtClick() {
        presenter.getPassByNet();
    }

    /**
     * 获取验证码按钮点击
     */
    @OnClick(R.id.zj_getpass_get_code_btn)
    void getCodeBtnClick() {
        presenter.getCodeByNet();
    }

    /**
     * 清除输入框按钮点击
     */
    @OnClick(R.id.get_pass_delete_account_img)
    void cleanAccount() {
        // Setting empty text also fires the box's text watcher, so mobileEditChange runs and the
        // presenter can update the clear icon.
        phoneNumberEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_code_img)
    void cleanCode() {
        checkCodeEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_password_img)
    void cleanPassword() {
        newPasswordEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_confirm_password_img)
    void cleanConfirmPass() {
        verifyPasswordEdit.setText("");
    }

    /**
     * 输入框监听事件
     */
    @OnTextChanged(R.id.zj_getpass_mobile_edit)
    void mobileEditChange() {
        presenter.setDeleteImgVisible(phoneNumberEdit, deleteAccountImg);
    }

    @OnTextChanged(R.id.zj_getpass_get_code_edit)
    void codeEditChange() {
        presenter.setDeleteImgVisible(checkCodeEdit, deleteCodeImg);
    }

    @OnTextChanged(R.id.zj_getpass_put_pass_edit)
    void passEditChange() {
        presenter.setDeleteImgVisible(newPasswordEdit, deletePassImg);
    }

    @OnTextChanged(R.id.zj_getpass_comfirm_pass_edit)
    void confirmPassEditChange() {
        presenter.setDeleteImgVisible(verifyPasswordEdit, deleteConfirmPassImg);
    }
}
