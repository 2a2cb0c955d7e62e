/*
 * Creates a family-member child account from a mobile number and initial password read from a
 * LoginMobileView. createAccount validates the input. Without an access token it sends the user to
 * login; with one it opens a confirmation dialog. Pressing confirm closes the dialog, shows a
 * loading view and submits the request through PersonalApi. The response hides the loading view,
 * toasts the server message and finishes the view on success.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.LoginMobileView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

public class AccountPresenter {
	
	/**
	 * Set by createAccount and reused later by submitCreateAccount, so createAccount must run
	 * before any submission.
	 */
	private Context context;
	private LoginMobileView view;
	private PersonalApi dataService;
	/**
	 * Holds the open confirmation dialog so closeDialog can dismiss it; it is null when no dialog
	 * has been opened or after closeDialog.
	 */
	private Dialog dialog;
	
	public AccountPresenter(LoginMobileView view) {
		this.view = view;
		dataService = new PersonalApiImpl();
	}
	
	public void createAccount(Context context, Activity activity) {
		this.context = context;
		String mobile = view.getMobile();
		String password = view.getPassword();
		
		boolean result = validateInput(mobile, password);
		if(result){
			String accessToken = LoginApi.getAccessToken();
			if(!TextUtils.isEmpty(accessToken)){
				dialog = PubAlert.showExitDialog(activity, "", "确认把"+ mobile +"生成为家庭成员帐号？", 
						"确定", "取消", new CreateAccountClickListener(accessToken, mobile, password));
			}else{
				view.stepToLogin();
			}
		}
	}
	
	/**
	 * The checks run in order and stop at the first failure, so at most one toast is shown: empty
	 * mobile first, then a mobile rejected by CommonHelper.telMatcher, then an empty password.
	 */
	private boolean validateInput(String mobile, String password){
		String toastMsg = "";
		boolean result = true;
		if(TextUtils.isEmpty(mobile)){
			toastMsg = "手机号不能为空!";
			result = false;
		}else if(!CommonHelper.telMatcher(mobile)){
			toastMsg = "手机号码格式不正确!";
			result = false;
		}else if(StringUtils.isEmpty(password)){
			toastMsg = "请输入初始密码!";
			result = false;
		}
		
		if(!result){
			view.showToast(toastMsg, false);
		}
		
		return result;
	}
	
	private void submitCreateAccount(String accessToken, String mobile, String password){
		// The corp row id stored in SharedPreferences is sent along with the token and the
		// credentials.
		String corpRowId = SharedpreferencesUtil.getCorpRowId();
		dataService.createChildAccount(context, accessToken, corpRowId, mobile, password, new ResponseResultCallBack() {
			@Override
			public void onResponse(ResponseEntity entity) {
				view.hiddenLoadingView();
				// A null entity gets a fixed failure toast. Otherwise the server's msg is shown
				// with the success flag, and only a successful result closes the view.
				if(entity != null){
					boolean flag = entity.isSuccess();
					String msg = entity.msg;
					view.showToast(msg, flag);
					if(flag){
						view.finishView();
					}
				}else{
					view.showToast("生成家庭帐号失败!", false);
				}
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				view.hiddenLoadingView();
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
			}
		});
	}
	
	public void closeDialog(){
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * Captures the token, mobile and password when the dialog opens, so edits made in the view
	 * afterwards do not change what is submitted.
	 */
	class CreateAccountClickListener implements View.OnClickListener{
		String accessToken;
		String mobile;
		String password;

		public CreateAccountClickListener(String accessToken, String mobile, String password) {
			this.accessToken = accessToken;
			this.mobile = mobile;
			this.password = password;
		}

		@Override
		public void onClick(View arg0) {
			// Dismisses the dialog and clears its reference before the loading view appears and
			// the request is sent.
			closeDialog();
			view.showLoadingView("正在提交...");
			submitCreateAccount(accessToken, mobile, password);
		}
	}
}
