/*
 * Drives the settings screen: version text, the push notification toggle, app upgrade and logout.
 * initCommonSetConfig must run first. It stores the context later requests use, hides the exit
 * button when no access token exists and loads the push status from the server. pushStatus holds
 * the server's is_open value and is flipped locally only after a successful setPushStatu response.
 * Logout either happens at once or, for a logged-in user without a password, first offers a
 * set-password dialog. exitLogin unregisters push, uploads collections, clears the stored token
 * and returns to login.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.andriodpn.PushRouter;
import com.baidu.upgrade.ApkUpdateByBD;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.SettingsView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

public class SettingsPresenter {
	SettingsView view;
	private Context context;
	/**
	 * Starts as "Y", so when the status response is null or unsuccessful the toggle is drawn as
	 * on.
	 */
	private String pushStatus = "Y";
	/**
	 * Shared by the exit confirmation and the push-off confirmation; whichever was opened last is
	 * the one closeDialog dismisses.
	 */
	private Dialog dialog;
	private Dialog passwordDialog;
	PersonalApi dataService;
	
	public SettingsPresenter(SettingsView view){
		this.view = view;
		dataService = new PersonalApiImpl();
	}
	
	/**
	 * 初始化公共设置
	 * @param context
	 */
	public void initCommonSetConfig(Context context){
		this.context = context;
		String accessToken = LoginApi.getAccessToken();
		String mVersionName = AppUpdate.getVersionName(App.getContext());
		int exitVisibility = StringUtils.isEmpty(accessToken)?View.GONE:View.VISIBLE;
		
		view.setExitBtnVisible(exitVisibility);
		view.setUpdateText("V"+mVersionName);
		loadPushStatus();
	}
	
	/**
	 * 推送状态获取
	 */
	private void loadPushStatus(){
		String accessToken = LoginApi.getAccessToken();
		dataService.getPushStatu(context, accessToken, new ResponseResultCallBack() {
			@Override
			public void onResponse(ResponseEntity entity) {
				if(entity != null && entity.isSuccess()){
					// The data payload is parsed as a JSON object, and its is_open field becomes
					// pushStatus.
					JSONObject obj = JSON.parseObject(entity.data);
					pushStatus = obj.getString("is_open");
				}
				
				// Runs even when the response failed, drawing whatever pushStatus already held.
				boolean isPushOn = isPushOn(pushStatus);
				refreshPushView(isPushOn);
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				view.hiddenLoadingView();
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
			}
		});
	}
	
	/**
	 * 设置推送状态(可用于开/关推送), 若传`Y`则开启推送,否则关闭推送
	 * @param status  
	 */
	public void setPushStatu(String status) {
		String accessToken = LoginApi.getAccessToken();
		dataService.setPushStatu(context, accessToken, status, new ResponseResultCallBack() {
			@Override
			public void onResponse(ResponseEntity entity) {
				handlePushResult(entity);
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				view.hiddenLoadingView();
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
			}
		});
	}

	/**
	 * 刷新推送View的显示
	 * @param isPushOn  是否打开了推送
	 */
	private void refreshPushView(boolean isPushOn){
		int checkDrawable = isPushOn ? R.drawable.set_address_checked : R.drawable.set_address_enable;
		view.updatePushView(checkDrawable);
	}
	
	/**
	 * 处理设置推送接口返回的结果
	 * @param entity  
	 */
	private void handlePushResult(ResponseEntity entity) {
		view.hiddenLoadingView();
		if(entity != null){
			boolean success = entity.isSuccess();
			view.showToast(entity.msg, success);
			
			if(success){
				// The new state comes from flipping the local value, not from the status that was
				// sent; for example, "Y" plus a successful call gives "N" and the unchecked icon.
				pushStatus = isPushOn(pushStatus)?"N":"Y";
				refreshPushView(isPushOn(pushStatus));
			}
		}else{
			view.showToast("设置失败!", false);
		}
	}
	
	private boolean isPushOn(String status){
		// Only the exact string "Y" counts as on; null, empty, "N" and "y" all count as off.
		return !StringUtils.isEmpty(status) && TextUtils.equals(status, "Y")?true:false;
	}
	
	/**
	 * 升级
	 * @param activity  
	 */
	public void updateApk(Activity activity) {
		// With no connection, a network error toast is shown. With a connection, repeat taps are
		// dropped before an ApkUpdateByBD is created and updateApk is called.
		if(NetUtil.isConnectInternet(activity)){
			if(!CommonHelper.isFastDoubleClick()){
				ApkUpdateByBD upgrade = new ApkUpdateByBD(activity, true);
				upgrade.updateApk();
			}
		}else{
			view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
		}
	}
	
	/**
	 * 点击推送选择复选框, 若未登录,跳转登录页面
	 */
	public void clickPushCheckBox(Activity activity) {
		String accessToken = LoginApi.getAccessToken();
		if(StringUtils.isEmpty(accessToken)){
			view.stepToLogin();
		}else{ // 已登录
			// Turning push off asks for confirmation through pushCloseListener. Turning it on
			// submits "Y" at once behind a loading view.
			if(isPushOn(pushStatus)){	//打开状态
				dialog = PubAlert.showExitAlert(activity, "", "关闭将不会收到消息提醒,是否继续？", "是", "否", pushCloseListener);
			}else{	//关闭状态
				view.showLoadingView("正在提交...");
				if(!StringUtils.isEmpty(accessToken)){
					setPushStatu("Y");
				}else{
					view.stepToLogin();
				}
			}
		}
	}
	
	
	/**
	 * 退出登录时提醒设置密码的dialog
	 * @param activity
	 */
	private void showPasswordSetupDialog(final Activity activity)
	{
		// The first listener logs out anyway and hides the exit button. The second opens the
		// set-password screen without logging out.
		passwordDialog = PubAlert.showExitAlert(activity, "提示", "您还没有设置密码？是否现在进行设置?", "取消", "设置密码",
				new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						closeExitDialog();
						exitLogin();
						view.setExitBtnVisible(View.GONE);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						closeExitDialog();
						view.stepToSetPassword();
					}
				});
	}
	
	/**
	 * 执行退出登录操作
	 */
	private void exitLogin() {
		// Unregisters the push token and uploads collections, then removes the access token and
		// the recommended-house info from SharedPreferences.
		PushRouter.unRegisterToken();
		CollectionDao.sendCollectionToService();
		SharedpreferencesUtil.clearObject("access_token");
		SharedpreferencesUtil.clearObject("recommendHouseInfo");
		view.showToast("退出成功!", true);
		
		// The isWelcomeOrGuide extra is passed to the login screen, and the settings view then
		// finishes.
		Intent intent = new Intent();
		intent.putExtra("isWelcomeOrGuide", true);
		view.stepToLogin(intent);
		view.finishView();
	}
	
	/**
	 * 点击退出登录按钮, 跳转到登录页面
	 */
	public void clickExitBtn(final Activity activity) {
		dialog = PubAlert.showExitDialog(activity, "提示", "是否确定退出登录", "确定", "取消", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dialog != null){
					dialog.dismiss();
				}
				
				String accessToken = SharedpreferencesUtil.getString("access_token");
				boolean isSetPass = SharedpreferencesUtil.getBoolean("has_pass");
			
				// With no token, or once has_pass is set, logout proceeds at once. A logged-in
				// user without a password gets the set-password dialog instead.
				if (StringUtils.isEmpty(accessToken) || isSetPass)
				{
					view.setExitBtnVisible(View.GONE);
					exitLogin();
				}
				else
				{
					showPasswordSetupDialog(activity);
				}
			}
		});
	}
	
	/**
	 * Confirm action of the push-off dialog: it closes the dialog, shows loading and sends "N".
	 */
	View.OnClickListener pushCloseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			closeDialog();
			view.showLoadingView("正在提交...");
			setPushStatu("N");
		}
	};
	
	/**
	 * Only dismisses the dialog; the reference is kept, so a later call dismisses the same dialog
	 * again.
	 */
	public void closeDialog(){
		if(dialog != null){
			dialog.dismiss();
		}
	}
	
	public void closeExitDialog(){
		if(passwordDialog != null){
			passwordDialog.dismiss();
		}
	}
}
