/*
 * Runs the mobile login screen as the view side of LoginPresenter. The presenter reads the account
 * and code boxes and calls back to set the title and account, run the code-button countdown, show
 * or hide the loading dialog, show toasts, hide the keyboard, open TabHostActivity and close the
 * screen. Taps on the code and login buttons call the presenter, clear icons empty a box and
 * return focus to it, and text changes let the presenter toggle each clear icon. A RESULT_OK from
 * an activity started from here is passed on to this screen's caller, and this screen then closes.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.LoginView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.LoginPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/*****************************************
 * 手机登录界面*****************************/
public class LoginByMobileActivity extends BaseActivity implements LoginView {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView loginTitleTxt;
    @Bind(R.id.login_by_code_account_edit)
    EditText accountEdit;
    @Bind(R.id.login_by_code_password_edit)
    EditText passwordEdit;
    @Bind(R.id.login_by_code_mobile_btn)
    Button getCodeBtn;

    @Bind(R.id.login_by_code_delete_account_img)
    ImageView deleteAccountImg;
    @Bind(R.id.login_by_code_delete_password_img)
    ImageView deletePassImg;

    /**
     * 弹框
     */
    private ProgressDialog loadingDialog;
    /**
     * Built with the activity as its view before any view is bound, so callbacks that touch fields
     * only work after findView.
     */
    private LoginPresenter presenter = new LoginPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_login_by_code_layout);
    }

    @Override
    protected void findView() {
        // Fills the @Bind fields and attaches the click and text handlers; until then every bound
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        presenter.initLoginView(getApplicationContext(), getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(LoginByMobileActivity.this, "快速登录界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(LoginByMobileActivity.this, "快速登录界面");
    }

    @Override
    public String getAccount() {
        return accountEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The code box is read as the password and trimmed, so an all-space entry gives an empty
        // string.
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public void initLoginView() {
        loginTitleTxt.setText(getResources().getString(R.string.fast_login_txt));
    }

    @Override
    public void initLoginConfig(String account) {
        accountEdit.setText(account);
    }

    @Override
    public void showTimeCountFinishView() {
        getCodeBtn.setText("获取验证码");
        getCodeBtn.setClickable(true);
        getCodeBtn.setTextColor(getResources().getColor(R.color.titlebar_color));
        getCodeBtn.setBackgroundResource(R.drawable.get_mobile_code_bg);
    }

    @Override
    public void showTimeCountLoadingView(long millisUntilFinished) {
        getCodeBtn.setBackgroundResource(R.drawable.get_mobile_code_again);
        // The button is unclickable during the countdown; showTimeCountFinishView makes it
        // clickable again.
        getCodeBtn.setClickable(false);
        getCodeBtn.setTextColor(getResources().getColor(R.color.white));
        // Seconds come from integer division: 4200 ms left shows 4.
        getCodeBtn.setText("重新获取(" + millisUntilFinished / 1000L + ")");
    }

    @OnClick(R.id.login_by_code_delete_account_img)
    void deleteAccountEdit() {
        // Clearing fires accountEditTextChange through the watcher, and requestFocus then puts the
        // cursor back in the emptied box.
        accountEdit.setText("");
        accountEdit.requestFocus();
    }

    @OnClick(R.id.login_by_code_delete_password_img)
    void cleanPassEdit() {
        passwordEdit.setText("");
        passwordEdit.requestFocus();
    }

    /**
     * 输入框字符改变监听
     */
    @OnTextChanged(R.id.login_by_code_account_edit)
    void accountEditTextChange() {
        presenter.setDeleteImgVisible(accountEdit, deleteAccountImg);
    }

    @OnTextChanged(R.id.login_by_code_password_edit)
    void passwordEditChange() {
        presenter.setDeleteImgVisible(passwordEdit, deletePassImg);
    }


    @Override
    public void hintSoftKeyboard() {
        hiddenSoftKeyBroad();
    }

    @Override
    public void showToast(boolean isRight, String message) {
        CustomToast.showToast(getApplicationContext(), message, isRight);
    }

    @Override
    public void showLoadingView(int message) {
        if (loadingDialog == null) {
            // message is a string resource id resolved here. A call made while a dialog is held is
            // ignored, even with a different id.
            loadingDialog = CommonHelper.showDialog(this, "", getResources().getString(message));
        }
    }

    @Override
    public void hiddenLogingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void stepToPropertyHomePage() {
        // Opens the tab host; closing this screen is left to separate finishView calls.
        IntentUtil.startActivity(LoginByMobileActivity.this, TabHostActivity.class);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        hintSoftKeyboard();
        finishView();
    }

    @OnClick(R.id.login_by_code_commit_btn)
    void loginBtnClick() {
        presenter.login();
    }

    @OnClick(R.id.login_by_code_mobile_btn)
    void getMobileCode() {
        presenter.getLoginCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded: the same data goes to this activity's caller and the screen
        // closes. Any other result leaves the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finishView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog before the window goes away, then calls the presenter's
        // timeCountFinish to end the countdown.
        hiddenLogingView();
        presenter.timeCountFinish();
    }
}
