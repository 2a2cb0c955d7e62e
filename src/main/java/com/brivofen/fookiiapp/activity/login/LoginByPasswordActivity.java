/*
 * Password login screen that acts as the view for PasswordLoginPresenter. Taps and text changes go
 * to the presenter, which reads the entered account and password through getAccount and
 * getPassword. The presenter calls back for toasts, the loading dialog and navigation. Through
 * BaseActivity's hooks, onCreate sets the layout, findView registers with EventBus and binds
 * views, and initData uses the bound views, so initData depends on findView having run. onDestroy
 * undoes the dialog, the binding and the EventBus registration.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.PasswordLoginPresenter;
import com.brivofen.fookiiapp.view.LoginFormView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class LoginByPasswordActivity extends BaseActivity implements LoginFormView{

	@Bind(R.id.pub_rgt_img_center_title)
	TextView loginTitleTxt;
	@Bind(R.id.pub_rgt_img_left_layout)
	RelativeLayout comebackLayout;

	@Bind(R.id.login_by_password_account_edit)
	EditText accountEdit;
	@Bind(R.id.login_by_pass_delete_account_img)
	ImageView deleteAccountImg;
	@Bind(R.id.login_by_pass_edit)
	EditText passwordEdit;
	@Bind(R.id.login_by_password_delete_img)
	ImageView deletePassImg;

	/**
	 * Holds at most one dialog at a time; null means no loading dialog is showing.
	 */
	private ProgressDialog loadingDialog;

	/**
	 * Built together with the activity, before any view is bound, so presenter calls that read the
	 * view's fields only work after findView.
	 */
	private PasswordLoginPresenter loginPresenter=new PasswordLoginPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_login_by_password_layout);
	}

	@Override
	protected void findView() {
		// Registration lets onFinishLoginEvent receive "finish_login_view" events; it is matched
		// by the unregister in onDestroy.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		loginTitleTxt.setText("登录");
		// INVISIBLE hides the back control but keeps its space in the title bar, so the centered
		// title does not shift.
		comebackLayout.setVisibility(View.INVISIBLE);

		loginPresenter.initLoginView(getApplicationContext());
	}

	@OnClick(R.id.login_by_pass_visitor_login_txt)
	void stepIntoForVisitor(){
		loginPresenter.loginByPassForVisitor();
	}

	@OnClick(R.id.login_by_pass_step_to_code_login_txt)
	void stepToLoginByCode(){
		loginPresenter.stepToNext(LoginByMobileActivity.class);
	}

	@OnClick(R.id.login_by_pass_step_to_forget_txt)
	void stepToForgetPass(){
		loginPresenter.stepToNext(GetPasswordActivity.class);
	}

	@OnClick(R.id.login_by_pass_step_to_register_txt)
	void stepToRegister(){
		loginPresenter.stepToNext(RegisterActivity.class);
	}

	@OnClick(R.id.login_by_pass_commit_btn)
	void clickLoginBtn(){
		loginPresenter.loginByPassForCommon();
	}

	@OnClick(R.id.login_by_pass_delete_account_img)
	void cleanAccount(){
		// Setting empty text triggers accountEditTextChange through the watcher, so the delete
		// icon is updated without an explicit call.
		accountEdit.setText("");
		accountEdit.requestFocus();
	}
	@OnClick(R.id.login_by_password_delete_img)
	void cleanPassword(){
		passwordEdit.setText("");
		// Besides clearing the field, the presenter is told to drop its own password state, so a
		// stale value is not reused.
		loginPresenter.clearPassword();
		passwordEdit.requestFocus();
	}
	@OnTextChanged(R.id.login_by_password_account_edit)
	void accountEditTextChange(){
		loginPresenter.setDeleteImgVisible(accountEdit,deleteAccountImg);
	}

	@OnTextChanged(R.id.login_by_pass_edit)
	void passEditTextChange(){
		loginPresenter.setDeleteImgVisible(passwordEdit,deletePassImg);
	}

	@Override
	public String getAccount() {
		// Trimmed, so "  alice " yields "alice" and input of only spaces yields an empty string.
		return accountEdit.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return passwordEdit.getText().toString().trim();
	}

	@Override
	public void initAccountAndPassText(String account, String pass) {
		accountEdit.setText(account);
		passwordEdit.setText(pass);
	}

	@Override
	public void hintSoftKeyboard() {
		CommonHelper.hintSoftKeyboard(this,passwordEdit);
	}

	@Override
	public void showToast(String content, boolean isLong) {
		CustomToast.showToast(getApplicationContext(),content,isLong);
	}

	@Override
	public void showLoadingView(int stringId) {
		// The guard keeps the first dialog and its message if the presenter asks again while one
		// is already showing.
		if(loadingDialog==null){
			loadingDialog=ProgressDialog.show(this,"",getResources().getText(stringId));
		}
	}

	@Override
	public void hiddenLogingView() {
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			// Resetting to null lets the next showLoadingView create a fresh dialog.
			loadingDialog=null;
		}
	}

	@Override
	public void stepToNext(Intent intent, Class clazz) {
		// The presenter supplies the intent, possibly with extras; only the target class is set
		// here.
		intent.setClass(getApplicationContext(),clazz);
		startActivity(intent);
	}

	@Override
	public void finishViewForResult() {
		// RESULT_OK tells a caller that started this screen for a result that it closed through
		// this path, unlike finishView.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void finishView() {
		finish();
	}

	@Override
	public void stepToPropertyHomePage() {
		IntentUtil.startActivity(this,TabHostActivity.class);
	}

	@Subscribe(tag = "finish_login_view")
	private void onFinishLoginEvent(boolean b){
		finishView();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key event, down and up, is shown to the presenter before normal dispatch. The
		// return value always comes from super, so the presenter cannot consume the event.
		loginPresenter.finishView(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here prevents the progress dialog from outliving its activity window.
		hiddenLogingView();
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

}
