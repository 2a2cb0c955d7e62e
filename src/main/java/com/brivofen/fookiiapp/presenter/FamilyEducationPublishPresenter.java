/*
 * Drives the form for publishing or editing a family education listing through a PersonVerifyView.
 * initView reads the intent extras, and when a type is supplied it fetches the existing listing
 * and pushes its fields into the view. commitFamilyEducation needs an access token; without one it
 * routes to login. With a token it reads every field back from the view, validates them and sends
 * either a create or a modify request through the PublishApi repository. The photo from
 * selectPhoto and the id and type from initView are kept in fields and combined at submit time, so
 * initView must run before a commit.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.FamilyServiceApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PersonVerifyView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.StringUtils;

import java.io.File;

import okhttp3.Call;

/**
 * 家庭教育
 *
 */
public class FamilyEducationPublishPresenter {

    /**
     * Screen that form values are read from and results are written to; every callback reaches the
     * UI only through it.
     */
    private PersonVerifyView view;

    /**
     * Id of the listing being edited, taken from the intent; when null or empty, submit creates a
     * new listing.
     */
    private String publishBundleId;

    /**
     * Listing type from the intent. -1 is the default when the extra is absent and means create
     * mode; any other value means edit mode.
     */
    private int publishBundleType;

    private PublishApi publishService;

    /**
     * Set only by a successful upload in selectPhoto and null until then. It is serialized into
     * the image parameter at submit.
     */
    private FileEntity uploadedFile;

    public FamilyEducationPublishPresenter(PersonVerifyView view) {
        this.view = view;
        publishService = new HouseKeeperRepository();
    }

    // ========================== Initial view =============================//
    public void initView(Context context, Intent intent) {

        publishBundleId = intent.getStringExtra("publish_bundle_id");
        publishBundleType = intent.getIntExtra("publish_bundle_type", -1);
        view.showTitleView(StringUtils.getNoEmpty(intent.getStringExtra("bianji")));

        // In edit mode the existing listing is fetched asynchronously. The commit label below is
        // therefore set before the form is filled, and fillFromEntity runs later when the response
        // arrives.
        if (publishBundleType != -1) {
            String token = LoginApi.getAccessToken();
            publishService.getPublishOfMineDetailForEdit(
                    context,
                    token,
                    "" + publishBundleType,
                    "" + publishBundleId,
                    new ResponseResultCallBack() {

                        @Override
                        public void onError(Call call, Exception e) {
                            // A cancelled request shows no network-error toast.
                            if (!call.isCanceled()) {
                                view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                            }
                        }

                        @Override
                        public void onResponse(
                                ResponseEntity t) {
                            // The entity stays null on a null or unsuccessful response, and the
                            // form is then left as it is.
                            FamilyEducationEntity entity = null;
                            if (t != null) {
                                if (t.isSuccess()) {
                                    entity = t.getEntity(FamilyEducationEntity.class);
                                }
                            }
                            if (entity != null) {
                                fillFromEntity(entity);
                            }
                        }
                    });
            // Edit mode labels the button 保存 (save); create mode uses 发布 (publish).
            view.setCommitTxt("保存");
        } else {
            view.setCommitTxt("发布");
        }
    }

    // 填充数据
    private void fillFromEntity(FamilyEducationEntity entity) {
        // Copies the fetched listing into the form. City id and name are wrapped in a CityEntity
        // because the view takes the city as one object.
        view.showPersonPhotoByNet(entity.picture);
        view.setSubject(entity.subject); // 科目
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCity_id(entity.cityid);
        cityEntity.setCity_name(entity.cityname);
        view.setCityTxt(cityEntity); // 服务城市
        view.setRegion(entity.region); // 服务区域
        view.setContact(entity.fullname); // 联系人
        view.setIdentity(entity.identity_desc); // 身份
        view.setAddress(entity.address); // 服务地址
        view.setIntro(entity.brief); // 简介
        view.setType(entity.personal); // 单位性质
        view.setGroupName(entity.group_name); // 机构名称
    }

    // ===========================submit edication ===============
    public void commitFamilyEducation(Context context) {
        String token =LoginApi.getAccessToken();
        // Without a token nothing is validated or sent; the view is asked to open login instead.
        if (!StringUtils.isEmpty(token)) {
            submitWithToken(context,token);
        } else {
            goToLogin();
        }
    }

    private void submitWithToken(Context context,String token){
        // The image parameter comes from uploadedFile. That field is null unless a photo was
        // uploaded in this session, even in edit mode, where the existing photo is only displayed.
        String imgId = FileUtils.appendJSONForMikigoo(uploadedFile);
        String categoryId = view.getSubject(); // 科目
        String cityId = view.getCityId(); // 城市
        String region = view.getRegion(); // 区域
        String userName = view.getContact(); // 联系人
        String identity = view.getIdentity(); // 身份
        String phone = view.getMobile(); // 电话
        String svc_location = view.getAddress(); // 地址
        String personOffer = view.getIntro(); // 简介
        String unitProperty = view.getType();
        String unitName = view.getOrganizationName();
        // validateInput returns true when a field is invalid, after showing a toast that says why,
        // so the request is sent only on false. The phone number is read and sent but never
        // validated.
        if( !validateInput(categoryId, cityId, region, userName, identity, svc_location, personOffer, unitProperty, unitName)){
            view.showLoadingView();
            ApiParams params = FamilyServiceApi.getPubishFamilyEdicationParams(token, imgId, categoryId, cityId, region, userName, identity, phone, svc_location, personOffer, unitProperty, unitName);
            // Create is chosen in create mode, and also when no listing id was supplied. An intent
            // with a type but no id therefore still creates a new listing.
            if (publishBundleType == -1 || StringUtils.isEmpty(publishBundleId)) {
                publishNew(context, params);
            } else {
                modifyPublish(context, params);
            }
        }
    }

    // create a new one
    private void publishNew(Context context, ApiParams params) {
        // On success the create response's data JSON carries a verify value, and that value
        // decides both the toast and whether identity verification is opened.
        publishService.publishFamilyEducation(context, params,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!call.isCanceled()) {
                            view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                            view.dissLoadingView();
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity response) {

                        view.dissLoadingView();
                        if (response != null && response.isSuccess()) {
                            String msg = "";
                            JSONObject result = JSON.parseObject(response.data);
                            // Per the messages, 0 and 2 (verification needed or failed) open
                            // verification, 1 only asks the user to wait, and any other value is a
                            // plain success. The screen finishes in every success case.
                            int verifyType = result.getInteger("verify");
                            if (verifyType == 0) {
                                msg = "信息已提交，需要实名认证才能通过发布";
                                goToVerify();
                            } else if (verifyType == 1) {
                                msg = "信息已提交，正在等待实名认证的审核，请耐心等待";
                            } else if (verifyType == 2) {
                                msg = "信息已提交，但是您的实名认证失败，请重新提交认证";
                                goToVerify();
                            } else {
                                msg = "信息发布成功";
                            }
                            view.showToast(msg);

                            // Posts two EventBus tags before this view finishes: one for ending
                            // the publish flow and one for refreshing the user's own listing list.
                            EventBus.getDefault().post(true, "finish_publish_type");
                            EventBus.getDefault().post(true, "get_publish_of_mine_list");
                            view.finish();
                        } else {
                            view.showToast("发布失败!");
                        }
                    }
                });
    }

    // modify info
    private void modifyPublish(Context context, ApiParams params) {
        // Saves edits to the listing identified by type and id. On success the toast shows the
        // server's own message.
        publishService.savePublisOfMineForModify(
                context,
                params,
                "" + publishBundleType,
                publishBundleId,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!call.isCanceled()) {
                            view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                            view.dissLoadingView();
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity response) {

                        view.dissLoadingView();
                        if (response != null && response.isSuccess()) {
                            view.showToast(response.msg);
                            // Only the list refresh is posted here; unlike create, no
                            // finish_publish_type event is sent.
                            EventBus.getDefault().post(true,"get_publish_of_mine_list");
                            view.finish();
                        } else {
                            view.showToast("修改失败!");
                        }
                    }
                });
    }

    private void goToVerify() {
        view.stepToVerify();
    }

    private void goToLogin() {
        view.stepToLogin();
    }

    // ===========Upload image===========//
    public void selectPhoto(Activity activity, android.support.v4.app.FragmentManager fm) {
        // PhotoTool reports the upload result through this callback. Result code 0 is treated as
        // success; any other code is ignored and keeps the previous uploadedFile.
        PhotoTool photoTool = new PhotoTool(activity, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int arg0, FileEntity file, File file_path) {
                if (arg0 != 0) {
                    return;
                }
                uploadedFile = file;
                view.showPersonPhoto(file_path);
            }
        });
        photoTool.showPhotoAlert(fm);
    }

    // ===========validateInput===========//
    private boolean validateInput(
            String categoryId,
            String cityId,
            String region,
            String userName,
            String identity,
            String svc_location,
            String personOffer,
            String unitProperty,
            String unitName) {

        // Fields are checked in a fixed order, and only the first failure is reported. hasError
        // starts true and is cleared only in the final branch.
        String msg = "";
        boolean hasError = true;
        // 非空判断
        if (StringUtils.isEmpty(categoryId)) {
            msg = "辅导科目不能为空！";
        } else if (StringUtils.isEmpty(cityId) || cityId.equals("0")) {
            msg = "服务城市不能为空！";
        } else if (StringUtils.isEmpty(region)) {
            msg = "服务区域不能为空！";
        } else if (StringUtils.isEmpty(userName)) {
            msg = "联系人不能为空！";
        } else if (StringUtils.isEmpty(identity)) {
            msg = "教师身份不能为空！";
        } else if (StringUtils.isEmpty(svc_location)) {
            msg = "我的地址不能为空！";
        } else if (StringUtils.isEmpty(personOffer)) {
            msg = "简介不能为空！";
        } else if (unitProperty.equals("2") && StringUtils.isEmpty(unitName)) {
            msg = "机构名称不能为空！";
        }  else {
            hasError = false;
        }
        if (hasError) {
            view.showToast(msg);
        }
        return hasError;
    }
}
