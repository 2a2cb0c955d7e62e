/*
 * Validates the old, new and confirm password fields of a ChangePasswordView and, if they pass,
 * submits the change with the current access token. The loading view is hidden on every outcome.
 * The response is shown as a toast, and the screen finishes only on success.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.AccountApi;
import com.brivofen.fookiiapp.service.AccountApiImpl;
import com.brivofen.fookiiapp.view.ChangePasswordView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class ModifyPasswordPresenter {
    private ChangePasswordView view;
    private Context context;

    private AccountApi passwordService;

    public ModifyPasswordPresenter(ChangePasswordView view) {
        this.view = view;
        passwordService = new AccountApiImpl();
    }

    /**
     * The context is stored on every call. Taps that CommonHelper.isFastDoubleClick flags are
     * ignored before any field is read.
     */
    public void modifyPassword(Context context){
        this.context = context;
        if(!CommonHelper.isFastDoubleClick()){
            String oldPassword = view.getOldPass();
            String newPassword = view.getNewPass();
            String newPassword2 = view.getConfirmPass();

            if(checkPasswordInput(oldPassword, newPassword, newPassword2)){
                view.showLoadingView("正在提交数据...");
                String accessToken = LoginApi.getAccessToken();
                passwordService.modifyPassword(context, accessToken, oldPassword, newPassword, new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        view.hiddenLoadingView();
                        view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
                    }

                    @Override
                    public void onResponse(ResponseEntity entity) {
                        view.hiddenLoadingView();
                        if (entity != null) {
                            boolean isSuccess = entity.isSuccess();
                            // The server message is shown for both success and failure, passed
                            // through StringUtils.getNoEmpty first.
                            view.showToast(isSuccess,StringUtils.getNoEmpty(entity.msg));
                            if(isSuccess){
                                view.finishView();
                            }
                        }else{
                            view.showToast(false,"修改密码失败!");
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown. E.g. old "a", new "b", confirm "c"
     * passes the three emptiness checks and fails on the mismatch.
     */
    private boolean checkPasswordInput(String oldPwd, String newPwd, String newPwd2){
        boolean ret = false;
        String errInfo = "";
        if(StringUtils.isEmpty(oldPwd)){
            errInfo = "请输入旧密码!";
        }else if(StringUtils.isEmpty(newPwd)){
            errInfo = "新密码不能为空!";
        }else if(StringUtils.isEmpty(newPwd2)){
            errInfo = "请输入确认密码!";
        }else if(!StringUtils.isEquals(newPwd, newPwd2)){
            errInfo = "密码不一致!";
        }else{
            ret = true;
        }

        if(!ret){
            view.showToast(false,errInfo);
        }
        return ret;
    }

    /**
     * Whitespace-only text counts as empty. Unlike the other presenters, this one leaves the
     * visibility change to the view.
     */
    public void setDeleteImgVisible(EditText edit, ImageView delImg){
        int visibility = StringUtils.isEmpty(edit.getText().toString().trim())? View.GONE : View.VISIBLE;
        view.setDeleteImgVisible(delImg, visibility);
    }
}
