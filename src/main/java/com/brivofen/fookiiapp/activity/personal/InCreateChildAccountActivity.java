/*
 * Collects a phone number and password for a new family-member account and hands them to an
 * AccountPresenter. The presenter reads the input back through the LoginMobileView methods and
 * drives the screen through the same interface: it shows and hides a progress dialog, shows
 * toasts, moves to password login or closes the screen. Views are bound in findView, so it must
 * run before initData, which writes the title. The presenter is built in the constructor with this
 * activity as its view, so it exists before any lifecycle callback.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.view.LoginMobileView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.AccountPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class InCreateChildAccountActivity extends BaseActivity implements LoginMobileView{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.increate_child_account_input)
    EditText accountEdit;
    @Bind(R.id.increate_child_account_pass_input)
    EditText passEdit;

    ProgressDialog loadingDialog;
    private AccountPresenter presenter;

    public InCreateChildAccountActivity() {
        this.presenter = new AccountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_increate_child_account_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("生成家庭成员帐号");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to close its dialog once the base teardown has run.
        presenter.closeDialog();
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        CommonHelper.hintSoftKeyboard(this, passEdit);
        finish();
    }

    @OnClick(R.id.increate_child_account_btn)
    void commitBtnClick(){
        CommonHelper.hintSoftKeyboard(this, passEdit);
        // Passes the application context along with this activity; the presenter pulls the input
        // through getMobile and getPassword.
        presenter.createAccount(getApplicationContext(), this);
    }

    @Override
    public String getMobile() {
        // Trimmed, so whitespace-only input reaches the presenter as an empty string.
        return accountEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passEdit.getText().toString().trim();
    }

    @Override
    public void showLoadingView(String msg) {
        // Keeps a single dialog. A second call while one is showing is ignored, new message
        // included, until hiddenLoadingView clears the field.
        if(loadingDialog == null){
            loadingDialog = CommonHelper.showDialog(this, "", msg);
        }
    }

    @Override
    public void showToast(String msg, boolean longFlag) {
        CustomToast.showToast(getApplicationContext(), msg, longFlag);
    }

    @Override
    public void hiddenLoadingView() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
            // Nulling the field lets the next showLoadingView create a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void stepToLogin() {
        IntentUtil.startActivity(this, LoginByPasswordActivity.class);
    }

    @Override
    public void finishView() {
        finish();
    }
}
