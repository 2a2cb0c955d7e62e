/*
 * Registration screen: the user enters a mobile number, a verification code and a password twice,
 * and ticks the checkbox, while RegisterPresenter does the work. The presenter reads the inputs
 * through the RegisterView getters and calls back here to show progress, toasts, the code
 * countdown and navigation. Text-change handlers ask the presenter to update each field's clear
 * icon, and the clear icons empty their field. The activity registers on EventBus in initData and
 * unregisters in onDestroy, so closeRegister can close it when the close_register tag is posted;
 * finishViewForResult posts finish_login_view for another subscriber.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.RegisterPresenter;
import com.brivofen.fookiiapp.view.RegisterView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/**
 * 用户注册
 * */
public class RegisterActivity extends BaseActivity implements RegisterView{
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.zj_register_mobile_edit)
	EditText ownerMobileEdit;
	@Bind(R.id.zj_register_mobile_code_edit)
	EditText msgCodeEdit;
	@Bind(R.id.zj_register_password_edit)
	EditText passwordEdit;
	@Bind(R.id.zj_register_tip_checkbox)
	CheckBox checkBox;
	@Bind(R.id.zj_register_get_code_btn)
	Button msgCodeButton;
	@Bind(R.id.zj_register_password_confirm_edit)
	EditText confirmPassEdit;
	@Bind(R.id.zj_register_mobile_edit_delete)
	ImageView deleteAccountImg;
	@Bind(R.id.zj_register_code_edit_delete)
	ImageView deleteCodeImg;
	@Bind(R.id.zj_register_password_edit_delete)
	ImageView deletePassImg;
	@Bind(R.id.zj_register_confirm_password_edit_delete)
	ImageView deleteConfirmPassImg;
	private ProgressDialog loadingDialog;
	/**
	 * Built during construction with this as its view, so presenter callbacks can reach the
	 * activity from the start.
	 */
	private RegisterPresenter registerPresenter=new RegisterPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fookiiapp_register);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Paired with unregister in onDestroy; titleText below must already be bound by findView.
		EventBus.getDefault().register(this);
		titleText.setText(getResources().getString(R.string.register));
		registerPresenter.initRegisterConfig(getApplicationContext());
	}

	@Override
	protected void setListener() {

	}


	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(RegisterActivity.this, "注册界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(RegisterActivity.this, "注册界面");
	}


	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		// Hides the keyboard before closing so it does not stay up over the previous screen.
		hiddenSoftKeyboard();
		finishView();
	}

	@OnClick(R.id.zj_register_get_code_btn)
	void getMobileCode() {
		registerPresenter.getCode();
	}

	@OnClick(R.id.zj_register_commit_btn)
	void registerAccount(){
		registerPresenter.register();
	}

	@OnClick(R.id.zj_register_tip_treaty_text)
	void stepToTreatyDetail() {
		IntentUtil.startActivity(RegisterActivity.this, TreatyActivity.class);
	}

	@OnClick(R.id.zj_register_mobile_edit_delete)
	void deleteAccountClick() {
		ownerMobileEdit.setText("");
		// Focus returns to the mobile field so a new number can be typed at once; the other clear
		// icons leave focus where it is.
		ownerMobileEdit.requestFocus();
	}

	@OnClick(R.id.zj_register_code_edit_delete)
	void cleanCode() {
		msgCodeEdit.setText("");
	}

	@OnClick(R.id.zj_register_password_edit_delete)
	void cleanPassword() {
		passwordEdit.setText("");
	}

	@OnClick(R.id.zj_register_confirm_password_edit_delete)
	void cleanConfirmPass() {
		confirmPassEdit.setText("");
	}

	@OnTextChanged(R.id.zj_register_mobile_edit)
	void accountTextChangeListener() {
		// Each handler passes its field together with its own clear icon, so one presenter method
		// serves all four fields.
		registerPresenter.setDeleteImgVisible(ownerMobileEdit, deleteAccountImg);
	}

	@OnTextChanged(R.id.zj_register_mobile_code_edit)
	void codeEditChange() {
		registerPresenter.setDeleteImgVisible(msgCodeEdit, deleteCodeImg);
	}

	@OnTextChanged(R.id.zj_register_password_edit)
	void passEditChange() {
		registerPresenter.setDeleteImgVisible(passwordEdit, deletePassImg);
	}

	@OnTextChanged(R.id.zj_register_password_confirm_edit)
	void confirmPassEditChange() {
		registerPresenter.setDeleteImgVisible(confirmPassEdit, deleteConfirmPassImg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the register call in initData; hiddenLoadingView then dismisses any dialog
		// still up, and the countdown is stopped so it no longer calls back.
		EventBus.getDefault().unregister(this);
		hiddenLoadingView();
		registerPresenter.finishTimeCount();
	}

	@Override
	public String getAccount() {
		return ownerMobileEdit.getText().toString().trim();
	}

	@Override
	public String getCode() {
		return msgCodeEdit.getText().toString().trim();
	}

	@Override
	public String getPass() {
		return passwordEdit.getText().toString().trim();
	}

	@Override
	public String getConfirmpass() {
		return confirmPassEdit.getText().toString().trim();
	}

	@Override
	public boolean getCheck() {
		return checkBox.isChecked();
	}

	@Override
	public void initConfigView(String account) {
		// setText fires the mobile field's text watcher, so the clear icon is updated for the
		// prefilled account.
		ownerMobileEdit.setText(account);
	}

	@Override
	public void showLoadingView(int stringRes) {
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(RegisterActivity.this,"", getResources().getString(stringRes));
		}
	}

	@Override
	public void hiddenLoadingView() {
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			// Does nothing when no dialog is showing, which lets onDestroy call it
			// unconditionally.
			loadingDialog = null;
		}
	}

	@Override
	public void showToast(boolean isLongToast, String toastValue) {
		CustomToast.showToast(getApplicationContext(), toastValue, isLongToast);
	}

	@Override
	public void timeCountFinish() {
		msgCodeButton.setText("获取验证码");
		msgCodeButton.setClickable(true);
		msgCodeButton.setTextColor(getResources().getColor(R.color.white));
		msgCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
	}

	@Override
	public void timeCountloading(long millisUntilFinished) {
		msgCodeButton.setClickable(false);
		msgCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
		// Whole seconds left: 45300 ms shows as 45 by integer division.
		msgCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		msgCodeButton
				.setTextColor(getResources().getColor(R.color.titlebar_color));
	}

	@Override
	public void finishView() {
		finish();
	}

	@Override
	public void finishViewForResult() {
		// Posts true under the finish_login_view tag instead of finishing here; the subscriber to
		// that tag decides what to close.
		EventBus.getDefault().post(true, "finish_login_view");
	}

	@Override
	public void hiddenSoftKeyboard() {
		// Passes passwordEdit to the helper whichever field currently has focus.
		CommonHelper.hintSoftKeyboard(RegisterActivity.this, passwordEdit);
	}

	@Override
	public void stepToPropertyConfirmView(String userName) {
		Intent intent = new Intent(RegisterActivity.this, PropertyHouseConfirmActivity.class);
		// The user name travels under the key "flag", so the receiving screen must read it with
		// that key.
		intent.putExtra("flag", userName);
		startActivity(intent);
		// Called right after startActivity so the new screen slides in from the left while this
		// one is pushed out.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Subscriber for the close_register tag; the posted flag is not used, and RESULT_OK goes to
	 * whichever activity started this one for a result.
	 */
	@Subscribe(tag = "close_register")
	void closeRegister(boolean flag) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void stepToPropertyHomepage() {
		// Opens the main tab screen without finishing this one.
		IntentUtil.startActivity(RegisterActivity.this, TabHostActivity.class);
	}
	
}
