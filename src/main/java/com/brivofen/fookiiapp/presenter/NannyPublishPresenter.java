/*
 * Drives the form for publishing or editing a nanny service listing through a ServiceApplyView.
 * initView picks create or edit mode from the intent extras, and in edit mode loads the existing
 * listing into the form. The selected service types live in two fields, an entity list and a
 * comma-joined id string, which showServiceTypeView keeps in step. Submit validation and the
 * request parameters both read the id string. commitNanny checks for a token, validates the view's
 * fields together with the selected types, then creates or modifies the listing. Success responses
 * broadcast EventBus events and finish the view.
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
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.FamilyServiceApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.ServiceApplyView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class NannyPublishPresenter {
    /**
     * Screen that form values are read from and results are written to; every callback reaches the
     * UI only through it.
     */
    private ServiceApplyView view;

    private PublishApi publishService;

    /**
     * Id of the listing being edited, from the intent. Together with publishBundleType it decides
     * between create and modify at submit.
     */
    private String publishBundleId;

    /**
     * -1, the default when the extra is absent, means create mode; any other value triggers
     * loading of the existing listing.
     */
    private int publishBundleType;

    /**
     * Null until a successful upload in selectPhoto; it is serialized into the image parameter at
     * submit.
     */
    private FileEntity uploadedFile;

    /**
     * Comma-joined service type ids such as "3,5". It is rebuilt only by showServiceTypeView and
     * stays empty until a type is chosen, and an empty value fails validation.
     */
    private String serviceTypeIds = "";

    /**
     * Currently selected service types. The list is passed to the picker screen and reassigned by
     * showServiceTypeView, so it may be a list owned by the caller.
     */
    private ArrayList<HouseKeeperServiceTypeEntity> serviceTypes;

    public NannyPublishPresenter(ServiceApplyView view) {
        this.view = view;
        publishService = new HouseKeeperRepository();
    }

    //============================Initial view================//
    public void initView(Context context, Intent intent) {

        publishBundleId = intent.getStringExtra("publish_bundle_id");
        publishBundleType = intent.getIntExtra("publish_bundle_type", -1);
        view.showTitleView(StringUtils.getNoEmpty(intent.getStringExtra("bianji")));

        // The existing listing is fetched asynchronously, so the commit label is set first and
        // fillFromEntity fills the form when the response arrives.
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
                        public void onResponse(ResponseEntity t) {
                            // The entity stays null on a null or unsuccessful response, and the
                            // form is then left unfilled.
                            HouseKeeperEntity entity = null;
                            if (t != null) {
                                if (t.isSuccess()) {
                                    entity = t.getEntity(HouseKeeperEntity.class);
                                }
                            }
                            if (entity != null) {
                                fillFromEntity(entity);
                            }
                        }
                    });
            view.setCommitTxt("保存");
        } else {
            // Only create mode calls view.initView(); in edit mode the form is filled from the
            // fetched entity instead.
            view.initView();
            view.setCommitTxt("发布");
        }
    }

    //填充数据
    private void fillFromEntity(HouseKeeperEntity entity) {
        view.showPersonPhotoByNet(entity.picture);
        // The stored service_type string is expected to be a JSON array of ids. parseServiceTypes
        // turns it back into entities and also refreshes serviceTypeIds and the displayed text.
        parseServiceTypes(entity.service_type);//服务类型
        CityEntity cityEntity = new CityEntity();
        // cityid is turned into a string by concatenation before it is set on the CityEntity.
        cityEntity.setCity_id(""+entity.cityid);
        cityEntity.setCity_name(entity.cityname);
        view.setCityTxt(cityEntity);//服务城市
        view.setRegion(entity.region);//服务区域
        view.setContact(entity.fullname);//联系人
        view.setIsLivingHome(entity.is_live);//是否住家
        view.setDuration(entity.duration_type);//工作时长
        view.setAddress(entity.address);//服务地址
        view.setIntro(entity.brief);//简介
    }

    //=================submit service apply =========================//
    public void commitNanny(Context context) {
        String token = LoginApi.getAccessToken();
        // Without a token nothing is validated or sent; the view is asked to open login instead.
        if (!StringUtils.isEmpty(token)) {
            submitWithToken(context, token);
        } else {
            goToLogin();
        }
    }

    private void submitWithToken(Context context, String token) {
        // Built from uploadedFile, which stays null in edit mode unless a new photo was uploaded
        // in this session.
        String imgId = FileUtils.appendJSONForMikigoo(uploadedFile);
        String cityId = view.getCityId();
        String region = view.getRegion();
        String fullName = view.getOwnerName();
        String mobile = view.getOwnerMobile();
        String isLive = view.getIsLivingHome();
        String durationType = view.getWorkTime();
        String address = view.getAddress();
        String brief = view.getIntro();

        // serviceTypeIds comes from this presenter's field, not from the view. Mobile, live-in
        // flag and work time are sent but not validated. validateInput returns true on error, so
        // the request goes out only on false.
        if(!validateInput(serviceTypeIds,cityId,region,fullName,address,brief)){
            view.showLoadingDialog();
            ApiParams params = FamilyServiceApi.getPublishHouseKeeperParams(token,imgId, serviceTypeIds, cityId, region, fullName, mobile, isLive, durationType,address, brief);
            // Modify requires both a type other than -1 and a non-empty id; every other
            // combination creates a new listing.
            if (publishBundleType != -1 && !StringUtils.isEmpty(publishBundleId)) {
                modifyPublish(context, params);
            } else {
                publishNew(context, params);
            }
        }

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
                            view.dissDialog();
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity response) {
                        view.dissDialog();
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

    // add new one
    private void publishNew(Context context, ApiParams params) {
        // On success the create response's data JSON carries a verify value, and that value picks
        // the toast and whether verification is opened.
        publishService.publishNanny(context, params,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!call.isCanceled()) {
                            view.dissDialog();
                            view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity response) {

                        view.dissDialog();
                        if (response != null && response.isSuccess()) {

                            String msg = "";
                            JSONObject result = JSON.parseObject(response.data);
                            // Per the messages, 0 and 2 (verification needed or failed) open
                            // verification, 1 only asks the user to wait, and any other value is a
                            // plain success. The view finishes in every success case.
                            int verifyType = result.getInteger("verify");
                            if (verifyType == 0) {
                                msg = "发布成功，请进行实名认证";
                                goToVerify();
                            } else if (verifyType == 1) {
                                msg = "发布成功，请等待实名认证通过";
                            } else if (verifyType == 2) {
                                msg = "发布成功，但是您的实名认证失败，请重新提交认证";
                                goToVerify();
                            } else {
                                msg = "发布成功，当前信息已公开";
                            }
                            view.showToast(msg);
                            // Posts two EventBus tags before this view finishes: one refreshes the
                            // user's listing list and one ends the publish flow.
                            EventBus.getDefault().post(true, "get_publish_of_mine_list");
                            EventBus.getDefault().post(true, "finish_publish_type");
                            view.finish();
                        } else {
                            view.showToast("发布失败!");
                        }
                    }
                });
    }

    //=============== pick service type ==================//
    public void stepToServiceType() {
        // Hands the current selection to the picker screen under service_type_list, so the picker
        // can show what is already chosen. The list is null before any choice or edit load.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("service_type_list", serviceTypes);
        view.stepToServiceType(intent);
    }

    //===========validateInput===========//
    private boolean validateInput(String serviceTypeIds,String cityId, String region, String fullName, String address, String brief){
        // Fields are checked in a fixed order, and only the first failure is shown. hasError
        // starts true and is cleared only when every check passes.
        boolean hasError = true;
        String msg="";
        // 非空判断
        if(StringUtils.isEmpty(serviceTypeIds)){
            msg ="亲，请选择服务类型！";
        }else if(StringUtils.isEmpty(cityId)){
            msg ="亲，请选择服务城市！";
        }else if(StringUtils.isEmpty(region)){
            msg ="亲，服务区域不能为空！";
        }else if(StringUtils.isEmpty(fullName)){
            msg="亲，联系人不能为空！";
        }else if(StringUtils.isEmpty(address)){
            msg="亲，我的地址不能为空！";
        }else if(StringUtils.isEmpty(brief)){
            msg="亲，简介不能为空！";
        }else{
            hasError = false;
        }
        if(hasError){
            view.showToast(msg);
        }
        return hasError;
    }

    //===========Upload image===========//

    public void selectPhoto(Activity activity, android.support.v4.app.FragmentManager fm) {
        // PhotoTool reports the upload result through this callback; only result code 0 updates
        // uploadedFile and the preview.
        PhotoTool photoTool = new PhotoTool(
                activity,
                new IUploadFilecallBack() {
                    @Override
                    public void onUploadFileResult(int arg0, FileEntity file, File file_path) {
                        if (arg0 != 0) {
                            return;
                        }
                        uploadedFile = file;
                        view.showPhotoView(file_path);
                    }
                });
        photoTool.showPhotoAlert(fm);
    }

    private void goToVerify() {
        view.stepToVerify();
    }
    private void goToLogin() {
        view.stepToLogin();
    }

    public void showServiceTypeView(ArrayList<HouseKeeperServiceTypeEntity> serviceTypes) {
        // Stores the list as given and rebuilds both the display text and the id string from it.
        // For example, types (3, "A") and (5, "B") give the text "A,B" and the ids "3,5".
        this.serviceTypes = serviceTypes;
        int size = ListUtils.getSize(serviceTypes);
        // Reset before the loop so that a new selection replaces the old ids instead of appending
        // to them.
        serviceTypeIds = "";
        String txtList = "";
        for (int i = 0; i < size; i++) {
            HouseKeeperServiceTypeEntity entity = serviceTypes.get(i);
            txtList = txtList + entity.serviceTypeName;
            serviceTypeIds = serviceTypeIds + entity.serviceTypeId;
            // The separator is added only between items, so there is no trailing comma. An empty
            // list leaves both strings empty.
            if (i < size - 1) {
                txtList = txtList + ",";
                serviceTypeIds = serviceTypeIds + ",";
            }
        }
        view.setServiceType(txtList);
    }

    private void parseServiceTypes(String serviceTypeIds) {
        // Reuses the existing list when there is one. Clearing it also empties any list that was
        // handed in earlier through showServiceTypeView.
        if (serviceTypes == null) {
            serviceTypes = new ArrayList<HouseKeeperServiceTypeEntity>();
        } else {
            serviceTypes.clear();
        }
        if(!StringUtils.isEmpty(serviceTypeIds)) {
            // Only a bracketed JSON array is parsed; any other non-empty value yields no
            // selection.
            if (serviceTypeIds.startsWith("[") && serviceTypeIds.endsWith("]")) {
                ArrayList<String> id = (ArrayList<String>) JSON.parseArray(serviceTypeIds, String.class);
                // Ids are matched against the repository's full service type catalog. The result
                // follows the stored id order, so ["5","3"] yields type 5 then type 3, and ids not
                // in the catalog are dropped.
                ArrayList<HouseKeeperServiceTypeEntity> list = HouseKeeperRepository.getHouseKeeperServiceType();
                for (int i = 0; i < id.size(); i++) {
                    String intId = id.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        HouseKeeperServiceTypeEntity entity = list.get(j);
                        if (intId.equals(entity.serviceTypeId)) {
                            serviceTypes.add(entity);
                        }
                    }
                }
            }
        }
        // Runs even when nothing matched, so the display text and serviceTypeIds are reset to
        // empty.
        showServiceTypeView(serviceTypes);
    }

}
