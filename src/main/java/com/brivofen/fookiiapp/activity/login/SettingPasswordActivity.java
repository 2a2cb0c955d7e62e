/*
 * Screen where the user types a new password twice and submits it. A click on the commit text goes
 * to SetPasswordPresenter, which reads both trimmed entries back through the PasswordResetView
 * getters. The presenter then drives the loading dialog, toasts, the jump to
 * LoginByPasswordActivity and closing the screen through the other callbacks. Views are bound in
 * findView, and initData needs them bound before it fills the title bar.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.SetPasswordPresenter;
import com.brivofen.fookiiapp.view.PasswordResetView;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class SettingPasswordActivity extends BaseActivity implements PasswordResetView{
    @Bind(R.id.pub_rgt_txt_center_title) TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt) TextView commitTxt;
    @Bind(R.id.app_setting_password_new_edit) EditText passEdit;
    @Bind(R.id.app_setting_password_again_edit) EditText certifyPassEdit;
    /**
     * Created with the activity itself as its view, so the presenter calls back into the methods
     * below.
     */
    private SetPasswordPresenter presenter = new SetPasswordPresenter(this);
    /**
     * Null whenever no loading dialog is showing; showLoadingView and hiddenLoadingView keep it
     * that way.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_set_password_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setupTitleBar();
    }

    /**
     * Uses titleText and commitTxt, so findView must already have bound them or these calls hit
     * null fields.
     */
    private void setupTitleBar(){
        titleText.setText("密码设置");
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitTxtClick(){
        // Passes the application context rather than the activity.
        presenter.commitPassword(getApplicationContext());
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading or trailing spaces never count as part of the password, and input of
        // only spaces becomes empty.
        return passEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return certifyPassEdit.getText().toString().trim();
    }

    @Override
    public void showLoadingView(String msg) {
        // Only one dialog at a time: a second call while one is showing keeps the first dialog and
        // its message.
        if (progressDialog == null){
            progressDialog = CommonHelper.showDialog(this, "", msg);
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (progressDialog != null){
            progressDialog.dismiss();
            // Reset so that the next showLoadingView builds a fresh dialog instead of reusing a
            // dismissed one.
            progressDialog = null;
        }

    }

    @Override
    public void showToast(boolean bool, String msg) {
        CustomToast.showToast(getApplicationContext(), msg, bool);
    }

    @Override
    public void stepToLoginView() {
        IntentUtil.startActivity(SettingPasswordActivity.this, LoginByPasswordActivity.class);
    }

    @Override
    public void finishView() {
        finish();
    }
}
