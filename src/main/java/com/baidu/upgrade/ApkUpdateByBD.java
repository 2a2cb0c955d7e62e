/*
 * Runs an app-update check in two stages: first the app's own server, through
 * UserInfoApi.checkVersion, says whether the update is mandatory, then that flag goes to the Baidu
 * auto-update SDK, which decides whether a newer package exists. If the SDK already holds a
 * downloaded package it installs it, otherwise a DownLoadDialog offers the download. The
 * isCommonSet flag marks a user-started check: only then is a progress dialog shown and an
 * "already latest" toast given.
 */
package com.baidu.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.view.CustomToast;

import okhttp3.Call;

public class ApkUpdateByBD {

    private Activity activity;
    private boolean isCommonSet;
    private ProgressDialog progressDialog;

    public ApkUpdateByBD(Activity activity, boolean isCommonSet) {
        this.activity = activity;
        this.isCommonSet = isCommonSet;
    }

    public void updateApk() {
        if (isCommonSet) {
            progressDialog = CommonHelper.showDialog(activity, "", "正在检查更新");
        }
        UserInfoApi userInfoApi = new UserInfoApi(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception exc) {
                // A failed server request only dismisses the progress dialog; the Baidu SDK check
                // is not run in this case.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                if (responseEntity != null) {
                    if (responseEntity.ret == 0) {
                        ApkInfo apkInfo = responseEntity.getEntity(ApkInfo.class);
                        // Only a must value of exactly 1 makes the update mandatory; 0 or any
                        // other number is treated as optional.
                        boolean must = apkInfo.getMust() == 1;
                        checkApk(must);
                    } else {
                        // A non-zero ret, like a null response below, still runs the SDK check,
                        // but with the update marked optional.
                        checkApk(false);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    checkApk(false);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        userInfoApi.checkVersion(App.getContext());
    }

    private void checkApk(boolean must) {
        BDAutoUpdateSDK.cpUpdateCheck(activity, new CPCheckUpdateCallback() {

            @Override
            public void onCheckUpdateCallback(AppUpdateInfo info,
                                              AppUpdateInfoForInstall infoForInstall) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A non-empty install path takes priority over the update info, so an already
                // downloaded package is installed without showing the download dialog.
                if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                    //百度维护的本地已下载但未安装此次更新的相关信息, 这里选择直接安装
                    BDAutoUpdateSDK.cpUpdateInstall(activity, infoForInstall.getInstallPath());
                } else if (info != null) {
                    //开发者调用相关弹窗，进行下载安装等操作
                    DownLoadDialog downLoadDialog = new DownLoadDialog(activity, info, must);
                    downLoadDialog.showDownLoadDialog();
                } else {
                    if (isCommonSet) {
                        CustomToast.showToast(activity, "已经是最新版本", true);
                    }
                }
            }
        });
    }
}
