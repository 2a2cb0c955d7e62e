/*
 * Change-password screen that acts as the view for ModifyPasswordPresenter. It exposes the old,
 * new and confirmation passwords as trimmed strings. Commit hands control to the presenter, which
 * calls back for the loading dialog, toasts, clear-icon visibility and closing the screen.
 * onResume and onPause report the page to StatService under one shared page name.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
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
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.ModifyPasswordPresenter;
import com.brivofen.fookiiapp.view.ChangePasswordView;
import com.view.CustomToast;

public class ModifyPasswordActivity extends BaseActivity implements ChangePasswordView{

	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView commitTxt;

	@Bind(R.id.app_modify_password_old_edit)
	EditText oldpassEdit;
	@Bind(R.id.app_modify_password_new_edit)
	EditText passEdit;
	@Bind(R.id.app_modify_password_again_edit)
	EditText checkPwdEdit;

	@Bind(R.id.app_modify_password_old_delete)
	ImageView oldpassDelete;
	@Bind(R.id.app_modify_password_new_delete)
	ImageView passDelete;
	@Bind(R.id.app_modify_password_again_delete)
	ImageView checkPwdDelete;

	/**
	 * Holds at most one dialog; null means none is showing.
	 */
	private ProgressDialog loadingDialog;

	/**
	 * Created with the activity, before views are bound, so presenter calls that read fields only
	 * work after findView.
	 */
	private ModifyPasswordPresenter modifyPresenter=new ModifyPasswordPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_modify_password_layout);
	}

	@Override
	protected void findView() {
		// Must run before initData, which writes to the bound titleTxt and commitTxt.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText("密码修改");
		commitTxt.setText("提交");
		// The right-hand slot is made visible here so it can serve as the submit control.
		commitTxt.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart and onPageEnd must receive the identical page string for StatService to pair
		// the two events into one visit.
		StatService.onPageStart(this,"修改密码页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"修改密码页");
	}

	@OnClick(R.id.app_modify_password_old_delete)
	void oldPassDelete(){
		// Clearing the text triggers oldPassEditTextChange through its watcher, which refreshes
		// the clear icon.
		oldpassEdit.setText("");
		oldpassEdit.requestFocus();
	}
	@OnTextChanged(R.id.app_modify_password_old_edit)
	void oldPassEditTextChange(){
		modifyPresenter.setDeleteImgVisible(oldpassEdit,oldpassDelete);
	}
	@OnClick(R.id.app_modify_password_new_delete)
	void passDelete(){
		passEdit.setText("");
		passEdit.requestFocus();
	}

	@OnTextChanged(R.id.app_modify_password_new_edit)
	void passEditTextChange(){
		modifyPresenter.setDeleteImgVisible(passEdit,passDelete);
	}

	@OnClick(R.id.app_modify_password_again_delete)
	void checkPwdDelete(){
		checkPwdEdit.setText("");
		checkPwdEdit.requestFocus();
	}

	@OnTextChanged(R.id.app_modify_password_again_edit)
	void checkPwdTextChange(){
		modifyPresenter.setDeleteImgVisible(checkPwdEdit,checkPwdDelete);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		finish();
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void commitBtn(){
		// The application context is passed rather than the activity.
		modifyPresenter.modifyPassword(getApplicationContext());
	}

	@Override
	public String getOldPass() {
		return oldpassEdit.getText().toString().trim();
	}

	@Override
	public String getNewPass() {
		return passEdit.getText().toString().trim();
	}

	@Override
	public String getConfirmPass() {
		// Trimmed like the other two fields, so values that differ only in leading or trailing
		// spaces come out equal.
		return checkPwdEdit.getText().toString().trim();
	}

	@Override
	public void showLoadingView(String loadingContent) {
		// The guard keeps the first dialog if a second show request arrives while one is already
		// up.
		if(loadingDialog==null){
			loadingDialog=CommonHelper.showDialog(this,"",loadingContent);
		}
	}

	@Override
	public void hiddenLoadingView() {
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			// Resetting to null lets a later showLoadingView create a new dialog.
			loadingDialog=null;
		}
	}

	@Override
	public void showToast(boolean isLong, String content) {
		CustomToast.showToast(getApplicationContext(),content,isLong);
	}

	@Override
	public void setDeleteImgVisible(ImageView imgView, int visible) {
		imgView.setVisibility(visible);
	}

	@Override
	public void finishView() {
		finish();
	}


}
