/*
 * Drives a password-reset screen through ForgotPasswordView: it reads and validates the form
 * fields from the view, sends either the verification-code request or the reset request through
 * AccountApi, and turns each reply into toasts, a closed screen or a running countdown.
 * initGetPassConfig must run first, because it stores the Context that both network calls pass on
 * and creates the CodeTimer that showCodeResult starts and finishTimeCount cancels. Both requests
 * hide the loading view before showing any result or network error.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.view.ForgotPasswordView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class GetPassPresenter {
	
	private ForgotPasswordView view;

	private Context context;
	/**
	 * Created only in initGetPassConfig, so a successful code response or a call to
	 * finishTimeCount needs that call to have happened first.
	 */
	private CodeTimer timer;
	
	private AccountApi api;
	
	public GetPassPresenter(ForgotPasswordView view) {
		this.view = view;
		this.api = new AccountApiImpl();
	}
	
	
	public void initGetPassConfig(Context context, Intent intent){
		this.context = context;
		// Counts down 60000 ms in 1000 ms steps, so the view receives about sixty timeCountLoading
		// calls with the remaining milliseconds and then one timeCountFinish.
		timer = new CodeTimer(60000, 1000);
		view.initGetPassConfig();
		String account = AccountApiImpl.getAccount(intent);
		view.setAccountText(StringUtils.getNoEmpty(account));
	}
	
	
	/**
	 * 获取密码
	 */
	public void getPassByNet(){
		// A rapid second tap returns here, so one double tap sends a single reset request.
		if(CommonHelper.isFastDoubleClick()){
			return;
		}
		String account = view.getAccount();
		String code = view.getCode();
		String pass = view.getPassword();
		String confirmPass = view.getConfirmPass();
		// validatePassForm shows its own error toast, so a failed check needs nothing more here.
		boolean validate = validatePassForm(account, code, pass, confirmPass);
		if (validate){
			view.showLoadingView("正在提交...");
			api.getPass(context, account, code, pass, new ResponseResultCallBack() {
				
				@Override
				public void onResponse(ResponseEntity responseEntity) {
					view.hiddenLoadingView();
					showPassResult(responseEntity);
				}
				
				@Override
				public void onError(Call call, Exception e) {
					view.hiddenLoadingView(); 
			       	view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
				}
			});
		}
	}
	
	
	/**
	 * 获取验证码
	 */
	public void getCodeByNet(){
		String account = view.getAccount();
		boolean validate = validatePhone(account);
		if(validate){
			view.showLoadingView("正在提交...");
			api.getLoginOrRegisterCode(context, account, "3", new ResponseResultCallBack() {
				
				@Override
				public void onResponse(ResponseEntity responseEntity) {
					view.hiddenLoadingView();
					showCodeResult(responseEntity);
				}
				
				@Override
				public void onError(Call call, Exception e) {
					view.hiddenLoadingView(); 
			       	view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
				}
			});
		}
		
	}
	

	/**
	 * The server message is always shown with a false flag, even on success; only a successful
	 * reply closes the screen, and a null reply gets a fixed failure message.
	 */
	private void showPassResult(ResponseEntity responseEntity){
		if(responseEntity != null){
			boolean success = responseEntity.isSuccess();
			String msg = responseEntity.msg;
			view.showToast(false, msg);
			if(success){
				view.finishView();
			}
		}else{
			view.showToast(false, "获取密码失败!");
		}
	} 
	
	/**
	 * The countdown starts only when the server reports success, so a rejected request leaves the
	 * timer idle; the toast carries the success flag.
	 */
	private void showCodeResult(ResponseEntity responseEntity){
		if(responseEntity != null){
			boolean success = responseEntity.isSuccess();
			if(success){
				timer.start();
			}
			String msg = responseEntity.msg;
			view.showToast(success, msg);
		}else{
			view.showToast(false, "验证码获取失败!");
		}
	} 
	
	public void finishTimeCount(){
		timer.cancel();
	}
	
	/**
	 * 验证手机号码
	 */
	private boolean validatePhone(String phone){
		boolean bool = false;
		String errorMsg = "";
		if(StringUtils.isEmpty(phone)) {
			errorMsg = "手机号码不能为空!";
		}else if(!CommonHelper.telMatcher(phone)) {
			errorMsg = "请输入正确的手机号!";
		}else {
			bool = true;
		}
		if (!bool){
			view.showToast(false, errorMsg);
		}
		return bool;
	}
	
	/**
	 * 验证找回密码表单序列
	 */
	private boolean validatePassForm(String account, String code, String pass, String confirmPass){
		String errorMsg = "";
		boolean bool = false;
		if (StringUtils.isEmpty(account)){
			errorMsg = "手机号不能为空!";
		}else if (!CommonHelper.telMatcher(account)){
			errorMsg = "请输入正确的手机号!";
		}else if (StringUtils.isEmpty(code)){
			errorMsg = "验证码不能为空!";	
		}else if (StringUtils.isEmpty(pass)){
			errorMsg = "新密码不能为空!"; 
		}else if (StringUtils.isEmpty(confirmPass)){
			errorMsg = "确认密码不能为空!";
		}else if (!pass.equals(confirmPass)){
			errorMsg = "两次密码输入不一致!"; 
		}else {
			bool = true;
		}
		
		if (!bool){
			view.showToast(false, errorMsg);
		}
		
		return bool;
		
	}
	
	public void setDeleteImgVisible(EditText mEditInput, ImageView mImgDelete) {
		// The text is trimmed first, so input of only spaces hides the delete icon.
		String s = mEditInput.getText().toString().trim();
		if (!StringUtils.isEmpty(s))
			mImgDelete.setVisibility(View.VISIBLE);
		else
			mImgDelete.setVisibility(View.GONE);
	}
	
	/**
	 * Forwards each tick and the final finish of the countdown to the view; it uses the enclosing
	 * presenter's view field.
	 */
	class CodeTimer extends CountDownTimer{
		public CodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish() {
			view.timeCountFinish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			view.timeCountLoading(millisUntilFinished);
		}
	}
}
