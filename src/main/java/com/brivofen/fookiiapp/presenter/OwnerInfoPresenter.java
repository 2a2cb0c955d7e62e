/*
 * Shows the user's profile and pushes single-field edits to the server. initOwnerInfoView fills
 * the fields from the "ownerInfo" extra, or shows only the default photo. stepToNext builds a
 * bundle from the tapped view id (title, current value and a field key in "clickFlag") for an
 * editor screen. When that screen returns, updateOwnerInfo updates the matching field on screen,
 * then submits the value under the same key. uploadPhoto previews the local file and submits its
 * file info under "img". stepToPasswordView opens either the set-password or the modify-password
 * screen.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.login.ModifyPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.view.PersonalInfoEditView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.FileUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CircularImage;

import java.io.File;

import okhttp3.Call;

/**
 * 个人身份信息界面的P层
 *
 */

public class OwnerInfoPresenter {
    private Context context;
    private PersonalInfoEditView view;
    private PersonalApi api;
    /**
     * These keys serve both as the "clickFlag" written into editor bundles and as the field name
     * sent to updateOwnerInfo, so a returned bundle routes back to the same field.
     */
    private static final String IMG_KEY = "img";
    private static final String NICKNAME_KEY = "nickname";
    private static final String GENDER_KEY = "gender";
    private static final String BIRTHDAY_KEY = "birthday";
    private static final String PROFESSION_KEY = "profession";
    private static final String INTEREST_KEY = "interest";
    public OwnerInfoPresenter(PersonalInfoEditView view) {
        this.view = view;
        api = new PersonalApiImpl();
    }

    public void initOwnerInfoView(Context context, Intent intent) {
        this.context = context;
        // Without the parcelable, no field is filled and only the placeholder photo is shown.
        PersonCenterEntity entity = intent.getParcelableExtra("ownerInfo");
        if (null != entity)
            fillOwnerInfo(entity);
        else
            showOwnerPhoto(false, "", view.getOwnerImg());
    }

    private void fillOwnerInfo(PersonCenterEntity entity) {
        view.setNeakName(entity.getNickname());
        view.setBirthday(entity.getBirthday());
        view.setSex(UserInfoApi.getSexByStr(entity.getGender()));
        view.setProfession(entity.getProfession());
        view.setHobby(entity.getInterest());
        showOwnerPhoto(true, entity.getImg(), view.getOwnerImg());

    }

    /** 显示个人头像 */
    public void showOwnerPhoto(boolean isNetImg, String url,
                               CircularImage photoImg) {
        // An empty url shows the placeholder whatever isNetImg says. Otherwise a network url and a
        // local file path use different loader calls.
        if (StringUtils.isEmpty(url)) {
            photoImg.setImageResource(R.drawable.zj_owner_info_photo_bg);
        } else {
            if(isNetImg){
                ImageLoader.getImageLoader().showNetImage(url, photoImg,R.drawable.person_center_owner_logo);
            }else{
                ImageLoader.getImageLoader().showPersonInfoLogo(url, photoImg);
            }
        }
    }

    public void updateOwnerInfo(Bundle bundle) {
        String fieldKey = bundle.getString("clickFlag");
        String value = bundle.getString("value");
        updateFieldByKey(fieldKey, value);
        // The screen shows the new value before the server answers the submit.
        commitOwnerInfo(fieldKey, value);
    }

    public void uploadPhoto(int uploadErrorNum, FileEntity fileEntity, File file) {
        // Codes: 0 means the upload call finished, after which state 2 marks success and any other
        // state toasts the entity's message. -2 means the file is missing and -1 means the upload
        // failed. Any other code shows nothing.
        if (uploadErrorNum == 0) {
            if (fileEntity.state == 2) {
                String value = FileUtils.getFileInfo(fileEntity);
                // The local file path is used for the preview, while the server receives the file
                // info built from the upload result.
                showOwnerPhoto(false, file.getAbsolutePath(), view.getOwnerImg());
                commitOwnerInfo(IMG_KEY, value);
            } else {
                view.showToast(false, fileEntity.msg);
            }
        } else {
            if (uploadErrorNum == -2) {
                view.showToast(false, "文件不存在");
            } else if (uploadErrorNum == -1) {
                view.showToast(false, "文件上传失败,请重新尝试");
            }
        }
    }

    private void commitOwnerInfo(String field, String value) {
        // An empty field key, such as a bundle without "clickFlag", is refused locally with a
        // toast and no request.
        if (!StringUtils.isEmpty(field)) {
            view.showLoadingView("正在提交...");
            String accessToken = LoginApi.getAccessToken();
            api.updateOwnerInfo(context, accessToken, field, value,
                    new ResponseResultCallBack() {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (!call.isCanceled()) {
                                view.hiddenLoadingView();
                                view.showToast(false,
                                        CommonHelper.getStr(R.string.net_error_msg));
                            }
                        }

                        @Override
                        public void onResponse(ResponseEntity arg) {
                            view.hiddenLoadingView();
                            if (null != arg) {
                                boolean res = arg.isSuccess();
                                String msg = arg.msg;
                                // The refresh event is posted for every non-null response,
                                // successful or not, before the result toast.
                                EventBus.getDefault().post(true,"update_person_center_data");
                                view.showToast(res, StringUtils.getNoEmpty(msg));
                            } else {
                                view.showToast(false, "修改资料失败!");
                            }
                        }
                    });
        } else {
            view.showToast(false, "修改资料失败!");
        }
    }

    /**
     * Keys that match none of the branches, "img" included, leave the view unchanged.
     */
    private void updateFieldByKey(String key, String value) {
        if (!StringUtils.isEmpty(key)) {
            value = StringUtils.getNoEmpty(value);
            if (key.equals(NICKNAME_KEY)) {
                view.setNeakName(value);
            } else if (key.equals(BIRTHDAY_KEY)) {
                view.setBirthday(value);
            } else if (key.equals(GENDER_KEY)) {
                view.setSex(UserInfoApi.getSexByStr(value));
            } else if (key.equals(PROFESSION_KEY)) {
                view.setProfession(value);
            } else if (key.equals(INTEREST_KEY)) {
                view.setHobby(value);
            }
        }
    }

    @SuppressWarnings("static-access")
    private Bundle buildFieldBundle(int id) {
        String title = "";
        String value = "";
        String clickFlag = "";
        switch (id) {
            case R.id.owner_info_add_pic_img:
                title = "拍照";
                clickFlag = IMG_KEY;
                break;
            case R.id.owner_info_neakname_layout:
                title = "昵称";
                value = view.getNeakName();
                clickFlag = NICKNAME_KEY;
                break;
            case R.id.owner_info_sex_layout:
                title = "性別";
                value = view.getSex();
                clickFlag = GENDER_KEY;
                break;
            case R.id.owner_info_birthday_layout:
                title = "生日";
                value = view.getBirthday();
                clickFlag = BIRTHDAY_KEY;
                break;
            case R.id.owner_info_profession_layout:
                title = "职业";
                value = view.getProfession();
                clickFlag = PROFESSION_KEY;
                break;
            case R.id.owner_info_hobby_layout:
                title = "爱好";
                value = view.getHobby();
                clickFlag = INTEREST_KEY;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putString("clickFlag", clickFlag);
        return bundle;
    }

    public void stepToPasswordView() {
        Class<?> cls = SettingPasswordActivity.class;
       // A true "has_pass" flag means a password exists, so the modify screen opens. A false or
       // missing flag leads to the setting screen.
       if(SharedpreferencesUtil.getBoolean("has_pass")){
           cls = ModifyPasswordActivity.class;
       }
        view.stepToNext(cls,null);
    }

    public void stepToNext(Class<?> cls, int id) {
        Bundle bundle = buildFieldBundle(id);
        view.stepToNext(cls, bundle);
    }


}
