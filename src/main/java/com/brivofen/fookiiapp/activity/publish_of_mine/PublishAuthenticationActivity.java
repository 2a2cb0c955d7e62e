/*
 * Identity verification screen: the user taps the image to pick a photo, enters a name and a
 * number, and taps post. AuthenticationPresenter is created in the constructor, before onCreate,
 * and does the work. It reads the inputs back through getName and getNumber and reports through
 * the ProfileEditView callbacks: loading dialog, toast, photo preview and the step to login.
 * progressDialog is shared by showLoadingDialog and dissDialog, so at most one dialog is held at a
 * time.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.AuthenticationPresenter;
import com.brivofen.fookiiapp.view.ProfileEditView;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;

import java.io.File;

public class PublishAuthenticationActivity extends BaseActivity implements ProfileEditView {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTxt;
    @Bind(R.id.publish_authentication_upload_img)
    ImageView imageView;
    @Bind(R.id.publish_authentication_name_edit)
    EditText nameEdit;
    @Bind(R.id.publish_authentication_number_edit)
    EditText numberEdit;
    private AuthenticationPresenter presenter;  //MVP模式 表现层
    private ProgressDialog progressDialog;  //进度对话框

    public PublishAuthenticationActivity() {
        presenter = new AuthenticationPresenter(this);  //初始化表现层，即MVP模式中的P层
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so the ids bind resolves exist in the view hierarchy.
        setContentView(R.layout.publish_authentication_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isBaseActivityTrue = false;
        // initData writes to bound fields, so binding must already have happened when it runs.
        titleTxt.setText("身份认证");
        rightTxt.setText(R.string.button_post);
    }

    @Override
    protected void setListener() {

    }

    /**
     * All three clickable ids are routed to this one method, and the switch picks the action by
     * view id; an unlisted id falls through and does nothing.
     */
    @OnClick({R.id.publish_authentication_upload_img, R.id.pub_rgt_txt_left_layout, R.id.pub_right_txt_titlebar_layout})
    @Override
    public void onClick(View v) {
        /*这里的onClick用了注解，执行下面语句就可以了*/
        switch (v.getId()) {
            case R.id.pub_right_txt_titlebar_layout:  //发布
                presenter.commitAuthentication(getApplicationContext());
                break;
            case R.id.pub_rgt_txt_left_layout:       //返回
                finish();
                break;
            case R.id.publish_authentication_upload_img:       //点击imageView图标
                // The activity itself is passed here, while the commit passes only the application
                // context.
                presenter.selectPhoto(this, getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void stepToLogin() {
        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
    }

    @Override
    public String getName() {
        // Surrounding whitespace is trimmed, so "  Li  " becomes "Li" and a blank field yields "".
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getNumber() {
        return numberEdit.getText().toString().trim();
    }

    @Override
    public void dissDialog() {
        // The null check lets dismiss be called when no dialog is shown. Clearing the reference
        // lets showLoadingDialog create a fresh dialog next time.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void showToast(String str) {
        CustomToast.showToast(getApplicationContext(),str);
    }

    @Override
    public void showPhototView(File file) {
        ImageLoader.getImageLoader().showSdCardImage(file, imageView, 0);
    }

    @Override
    public void showLoadingDialog() {
        // Without this guard a second upload request would stack a new dialog and lose the
        // reference to the first, which could then never be dismissed.
        if (progressDialog == null) {
            progressDialog = CommonHelper.showDialog(this, "", "正在上传...");
        }
    }

}
