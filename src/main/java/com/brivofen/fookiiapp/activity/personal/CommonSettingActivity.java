/*
 * Settings screen that hands almost every decision to SettingsPresenter. The presenter gets this
 * activity as its SettingsView and calls the view methods below to show or hide the exit button
 * and set the version text, the push icon, toasts and a loading dialog. It also calls them to move
 * to the login or password screens. Clicks go straight to presenter calls, except back, which
 * finishes the activity, and about, which opens AboutZiizaaActivity. onDestroy closes the
 * presenter's dialogs.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.view.SettingsView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.SettingsPresenter;
import com.support.eventbus.EventBus;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/**
 *  设置 activity
 */
public class CommonSettingActivity extends BaseActivity implements SettingsView {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.exit_login_btn)
    Button exitLoginBtn;
    @Bind(R.id.person_info_notice_image)
    ImageView noticeImage;
    @Bind(R.id.person_center_app_update_num)
    TextView updateMesageTxt;
    private Dialog loadingDialog;
    /**
     * Built during field initialisation with this activity as its view, before any view is bound,
     * so view callbacks only work once findView has run.
     */
    private SettingsPresenter presenter = new SettingsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_common_setting_layout);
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
        // Uses the application context, while the click handlers pass the activity itself.
        presenter.initCommonSetConfig(getApplicationContext());
        titleText.setText(getResources().
                getString(R.string.common_setting_for_ziizaa));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.closeExitDialog();
        presenter.closeDialog();
        // Clearing the field makes updatePushView skip any icon change that arrives after
        // destruction.
        noticeImage = null;
    }

    @OnClick(R.id.exit_login_btn)
    void exitButton() {
        // The close_service event goes out on EventBus with the value true before the presenter
        // starts its exit flow.
        EventBus.getDefault().post(true,"close_service");
        presenter.clickExitBtn(this);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick({R.id.person_center_app_about_layout})
    void aboutOnClick() {
        IntentUtil.startActivity(this, AboutZiizaaActivity.class);
    }

    @OnClick(R.id.person_center_app_update_layout)
    void updateOnClick() {
        presenter.updateApk(this);
    }

    @OnClick(R.id.person_info_notice_image)
    public void noticeOnClick(View view) {
        presenter.clickPushCheckBox(this);
    }

    @Override
    public void setExitBtnVisible(int visibility) {
        exitLoginBtn.setVisibility(visibility);
    }

    @Override
    public void setUpdateText(String version) {
        updateMesageTxt.setText(version);
    }

    @Override
    public void updatePushView(int id) {
        if (noticeImage != null) {
            noticeImage.setImageResource(id);
        }
    }

    @Override
    public void showToast(String msg, boolean isSuccess) {
        CustomToast.showToast(getApplicationContext(), msg, isSuccess);
    }

    @Override
    public void showLoadingView(String str) {
        // A dialog that is already showing is kept, so a second call does nothing and its text is
        // ignored.
        if (loadingDialog == null) {
            loadingDialog = CommonHelper.showDialog(this, "", str);
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference lets the next showLoadingView build a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void stepToLogin(Intent intent) {
        // Keeps the caller's extras and flags and only retargets the intent at the login screen.
        intent.setClass(getApplicationContext(), LoginByPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToLogin() {
        IntentUtil.startActivity(this,LoginByPasswordActivity.class);
    }

    @Override
    public void stepToSetPassword() {
        IntentUtil.startActivity(this, SettingPasswordActivity.class);
    }

    @Override
    public void finishView() {
        finish();
    }
}
