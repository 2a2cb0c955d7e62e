/*
 * Drives an identity-verification form. A photo picked through PhotoTool is kept in selectedFile.
 * commitAuthentication later turns it into JSON, checks it together with the typed name and
 * number, and sends all three with the access token through a HouseKeeperRepository. Without a
 * token the user is sent to login instead. Outcomes go back to the ProfileEditView as toasts, a
 * loading dialog and navigation.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.ProfileEditView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.StringUtils;

import java.io.File;

import okhttp3.Call;

public class AuthenticationPresenter {
	ProfileEditView view;
	PublishApi publishModel;
	/**
	 * Set only by a selectPhoto result of 0 and null until then; the commit goes ahead only when
	 * the JSON built from it is non-empty.
	 */
	private FileEntity selectedFile;
	
	public AuthenticationPresenter(ProfileEditView view){
		this.view = view;
		publishModel = new HouseKeeperRepository();
	}
	
	public void initView(){

	}

	public void commitAuthentication(final Context context) {
		String token = LoginApi.getAccessToken();
		boolean isLogin = !StringUtils.isEmpty(token);
		if(isLogin){
			String name = view.getName();
			String number = view.getNumber();
			String imgJSON = FileUtils.appendJSONForMikigoo(selectedFile);
			// validateInput returns true when a check failed, after showing its own toast, so the
			// request is sent only when it returns false.
			boolean isValid = validateInput(imgJSON, name, number);
			if(!isValid){
				view.showLoadingDialog();
				publishModel.publishAuthentication(context, token, imgJSON, name, number, new ResponseResultCallBack() {
					@Override
					public void onError(Call call, Exception e) {
						// Canceled calls are ignored entirely, so the dialog stays up and no toast
						// is shown.
						if(!call.isCanceled()){
							view.dissDialog();
							view.showToast(CommonHelper.getStr(R.string.net_error_msg));
						}
					}
					@Override
					public void onResponse(ResponseEntity result) {
						view.dissDialog();
						// Success shows the server message, posts the two events and finishes the
						// screen; any other outcome, including a null result, shows a fixed
						// failure toast.
						if(result != null && result.isSuccess()){
							view.showToast(result.msg);
							EventBus.getDefault().post(true, "get_publish_of_mine_list");
							EventBus.getDefault().post(true, "finish_publish_type");
							view.finish();
						}else{
							view.showToast("上传失败!");
						}
					}
				});
			}
		}else{
			view.stepToLogin();
		}
	}

	public void selectPhoto(Activity context, android.support.v4.app.FragmentManager fm) {
		new PhotoTool(context, new IUploadFilecallBack() {
			@Override
			public void onUploadFileResult(int result, FileEntity fileEntity, File picFile) {
				// Result 0 keeps the entity for the next commit and previews the picture, -1 shows
				// the entity's message, and other codes do nothing.
				if(result == 0){
					selectedFile = fileEntity;
					view.showPhototView(picFile);
				}else if(result == -1){
					view.showToast(fileEntity.msg);
				}
			}
		}).showPhotoAlert(fm);
		
	}

	/**
	 * 校验输入，未通过时提示并返回true
	 */
	private boolean validateInput(String imgJSON, String name, String number) {
		String message = "";
		boolean isMarked = true;
		// Checks run in order and only the first failure is reported; for example, a photo, a name
		// and a 17-character number pass the empty checks and fail on length.
		if (StringUtils.isEmpty(imgJSON)) {
			message = "请先上传手持身份证照片";
		} else if (StringUtils.isEmpty(name)) {
	        message = "请输入证件姓名";
	    } else if (StringUtils.isEmpty(number)) {
	        message = "请输入证件号码";
	    } else if(number.length() != 15 && number.length() != 18){
	    	message = "亲，证件号码只能是15位或18位";
	    } else {
	        isMarked = false;
	    }
		if(isMarked){
			view.showToast(message);
		}
	    return isMarked;
	}

}
