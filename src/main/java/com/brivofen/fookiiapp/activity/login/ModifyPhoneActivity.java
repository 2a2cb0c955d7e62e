/*
 * Screen for changing the account's mobile number, titled as phone authentication: the user enters
 * a number, a verification code and the password, and ModifyPhonePresenter does the work. The
 * presenter reads the inputs through the RegisterView2 getters and updates the UI through the
 * callbacks here. findView binds the views, and initData needs them bound before it sets the title
 * and shows the submit text. The presenter's countdown drives timeCountLoading and timeCountFinish
 * on the code button and is cancelled in onDestroy.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.ModifyPhonePresenter;
import com.brivofen.fookiiapp.view.RegisterView2;
import com.view.CustomToast;

/**
 * 手机认证
 */
public class ModifyPhoneActivity extends BaseActivity implements RegisterView2{
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView commitTxt;
	@Bind(R.id.app_modify_mobile_number_edit)
	EditText phoneEdit;
	@Bind(R.id.app_modify_mobile_code_edit)
	EditText checkCodeEdit;
	@Bind(R.id.app_modify_mobile_password_edit)
	EditText passwordEdit;
	@Bind(R.id.app_modify_mobile_code_button)
	Button checkCodeButton;
	/**
	 * Built during construction with this as the view, so presenter callbacks can reach the
	 * activity from onCreate on.
	 */
	private ModifyPhonePresenter modifyPhonePresenter=new ModifyPhonePresenter(this);
	/**
	 * Non-null only while a loading dialog is up; the null checks in showLoadingView and
	 * hiddenLoadingView keep at most one dialog at a time.
	 */
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_modify_mobile_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleText.setText("手机认证");
		commitTxt.setText("提交");
		commitTxt.setVisibility(View.VISIBLE);
		modifyPhonePresenter.initModifyPhoneView(getApplicationContext());
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it no longer calls back into this destroyed screen.
		modifyPhonePresenter.timeCountCancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(ModifyPhoneActivity.this, "修改联系方式页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(ModifyPhoneActivity.this, "修改联系方式页");
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		finish();
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void commitMobile() {
		modifyPhonePresenter.commitModifyPhone();
	}

	@Override
	public String getMobile() {
		// Trimmed, so a field holding only spaces reaches the presenter as an empty string.
		return phoneEdit.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return passwordEdit.getText().toString().trim();
	}

	@Override
	public String getMobileCode() {
		return checkCodeEdit.getText().toString().trim();
	}

	@OnClick(R.id.app_modify_mobile_code_button)
	void clickCodeBtn() {
		modifyPhonePresenter.getCode();
	}

	@Override
	public void showLoadingView(String text) {
		if (loadingDialog == null) {
			loadingDialog = CommonHelper.showDialog(ModifyPhoneActivity.this,"", text);
		}
	}

	@Override
	public void hiddenLoadingView() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the reference lets the next showLoadingView open a fresh dialog.
			loadingDialog = null;
		}
	}

	@Override
	public void showToast(String text, boolean islong) {
		CustomToast.showToast(getApplicationContext(), text, islong);
	}

	@Override
	public void timeCountFinish() {
		checkCodeButton.setText("获取验证码");
		checkCodeButton.setClickable(true);
		checkCodeButton.setTextColor(getResources().getColor(
				R.color.titlebar_color));
		checkCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
	}

	@Override
	public void timeCountLoading(long millisUntilFinished) {
		checkCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
		checkCodeButton.setClickable(false);
		checkCodeButton.setTextColor(getResources()
				.getColor(R.color.white));
		// The button reads "get again" with whole seconds left: 59999 ms gives 59 by integer
		// division.
		checkCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
	}

	@Override
	public void finishView() {
		finish();
	}

}
