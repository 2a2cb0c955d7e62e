/*
 * Lets a user attach a house to their account by hand. They pick a city, a community and a room,
 * type the owner's name, and submit. Starting selections come from Parcelable intent extras. Later
 * picks arrive as bus events, and picking a higher level clears the lower ones. On submit,
 * commitBtnClick copies ids out of the selected entities and checks the name, community and room
 * in that order, then hands off to the base class's actionForVisitor. doCommonAccount sends the
 * request through bindHouse. On success the row_id is saved, several refresh events are posted and
 * the screen closes.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.HouseApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.IntentUtil;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

public class PropertyApplyHouseActivity extends VisitorBaseActivity {
    public static final String MODIFY_CITY = "modify_city";
    public static final String MODIFY_COMMUNITY = "modify_community";
    public static final String MODIFY_HOUSE = "modify_house";
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;
    @Bind(R.id.zj_property_house_select_city_txt)
    TextView cityTxt;
    @Bind(R.id.zj_property_house_select_community_txt)
    TextView communityTxt;
    @Bind(R.id.zj_property_house_select_house_txt)
    TextView houseTxt;
    @Bind(R.id.zj_property_house_edit_name_txt)
    EditText ownerNameEdit;//姓名
    /**
     * Filled only by commitBtnClick, just before validation, and read later by doCommonAccount.
     * They stay empty strings until the first submit, and are reset to "" whenever the matching
     * entity is null.
     */
    String corpId = "";//公司id
    String communityId = "";//小区id
    String appId = "";
    String houseId = "";//房间id
    private CorpEntity corpEntity;//小区类
    private ProgressDialog progressDialog;
    private SelectHouseEntity selectHouseEntity;//房间选择类
    private CityEntity cityEntity;//城市选择类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_house_for_manual_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * Uses views bound in findView, so findView must have run first. The activity registers with
     * the bus here and unregisters in onDestroy. Each of the three extras may be absent, giving
     * null, which the update methods turn into blank text.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);//注册事件
        titleText.setText("手动添加");
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);
        Intent mintent = getIntent();
        //获取城市、小区、房间
        corpEntity = mintent.getParcelableExtra("corpInfo");
        cityEntity = mintent.getParcelableExtra("cityBean");
        selectHouseEntity = mintent.getParcelableExtra("houseBean");
        //更新城市、小区、房间
        updateCityText(cityEntity);
        updateCommunityText(corpEntity);
        updateHouseText(selectHouseEntity);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {//回退按钮
        finish();
    }

    /**
     * 填写城市名称
     *
     * @param cityEntity
     */
    private void updateCityText(CityEntity cityEntity) {
        // A null city clears the text, so a stale name from an earlier pick never stays on screen.
        if (null != cityEntity) {
            cityTxt.setText(cityEntity.getCity_name());
        } else {
            cityTxt.setText("");
        }
    }

    /**
     * 填写小区名称
     *
     * @param corpEntity
     */
    private void updateCommunityText(CorpEntity corpEntity) {
        if (null != corpEntity) {
            communityTxt.setText(resolveCommunityName(corpEntity));
        } else {
            communityTxt.setText("");
        }
    }

    /**
     * Falls back to the entity's general name when community_name is empty. For example,
     * community_name "" and name "A" gives "A". A null entity gives "".
     */
    private String resolveCommunityName(CorpEntity corpEntity) {//获取小区名称
        String communtiyName = "";
        if (corpEntity != null) {
            communtiyName = corpEntity.getCommunity_name();
            if (StringUtils.isEmpty(communtiyName)) {
                communtiyName = corpEntity.getName();
            }
        }
        return communtiyName;
    }

    /**
     * 填写房间名称
     *
     * @param selectHouseEntity
     */
    private void updateHouseText(SelectHouseEntity selectHouseEntity) {
        if (null != selectHouseEntity) {
            // house_name is passed through getNoEmpty before display.
            houseTxt.setText(StringUtils.getNoEmpty(selectHouseEntity.house_name));
        } else {
            houseTxt.setText("");
        }
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitBtnClick() {//提交
        // The ids are re-read from the current entities on every tap, so they always reflect the
        // latest picks. A cleared community or house sets its id to "" and fails validation below.
        if (this.corpEntity != null) {//如果非空
            //获取id
            this.corpId = this.corpEntity.getCorp_id();
            this.communityId = this.corpEntity.getCommunity_id();
            this.appId = this.corpEntity.getApp_id();
        } else {
            this.corpId = "";
            this.communityId = "";
            this.appId = "";
        }
        //获取房间id
        if (this.selectHouseEntity != null)
            this.houseId = this.selectHouseEntity.house_id;
        else
            this.houseId = "";
        //trim()去除字符带的空格或制表
        if (StringUtils.isEmpty(this.ownerNameEdit.getText().toString().trim())) {
            CustomToast.showToast(this.getApplicationContext(), "请填写姓名", false);
        } else if (StringUtils.isEmpty(this.communityId)) {
            // The checks run in a fixed order, and only the first failure is shown. With a blank
            // name and no community, only "请填写姓名" appears. The name is trimmed first, so a name of
            // only spaces counts as empty. The city itself is never validated.
            CustomToast.showToast(this.getApplicationContext(), "请选择小区", false);
        } else if (StringUtils.isEmpty(this.houseId)) {
            CustomToast.showToast(this.getApplicationContext(), "请选择房间", false);
        } else {
            actionForVisitor(this);
        }
    }

    @OnClick(R.id.zj_property_house_select_city_txt)
    void stepToSelectCity() {
        // The "apply_house" flag is passed to each selection screen launched from here.
        Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
        intent.putExtra("flag", "apply_house");
        startActivity(intent);
    }

    @OnClick(R.id.zj_property_house_select_community_txt)
    void stepToSelectCommunity() {
        Intent intent = new Intent(getApplicationContext(), CommunityListActivity.class);
        intent.putExtra("flag", "apply_house");
        // Passes the current cityEntity, which may be null if no city has been picked.
        intent.putExtra("cityBean", cityEntity);
        startActivity(intent);
    }

    @OnClick(R.id.zj_property_house_select_house_txt)
    void stepToSelectHouse() {
        Intent intent = new Intent(getApplicationContext(), HouseForCommunityActivity.class);
        intent.putExtra("flag", "apply_house");
        // Passes the current community entity, which may be null.
        intent.putExtra("corpInfo", corpEntity);
        startActivity(intent);
    }

    /**
     * A new city invalidates the community and room chosen under the old one. Both are nulled and
     * their texts blanked, and the user must pick them again before commit passes validation.
     */
    @Subscribe(tag = MODIFY_CITY)
    void onCityModified(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
        this.corpEntity = null;
        this.selectHouseEntity = null;
        updateCityText(cityEntity);
        updateCommunityText(corpEntity);
        updateHouseText(selectHouseEntity);
    }

    @Subscribe(tag = MODIFY_COMMUNITY)
    void onCommunityModified(CorpEntity corp) {
        // A new community clears only the room, because the city stays valid.
        this.corpEntity = corp;
        this.selectHouseEntity = null;
        updateCommunityText(corpEntity);
        updateHouseText(selectHouseEntity);
    }

    @Subscribe(tag = MODIFY_HOUSE)
    void onHouseModified(SelectHouseEntity selectHouseEntity) {
        // The room is the lowest level, so nothing else is reset.
        this.selectHouseEntity = selectHouseEntity;
        updateHouseText(selectHouseEntity);
    }

    /**
     * 绑定房子
     *
     * @param access_token
     * @param corp_id
     * @param community_id
     * @param app_id
     * @param correct_house_id
     * @param name
     */
    private void bindHouse(String access_token, String corp_id,
                           String community_id, String app_id,
                           String correct_house_id, String name) {
        // Sends the manual-bind request with the ids that commitBtnClick collected. Both callbacks
        // dismiss the dialog opened in doCommonAccount.
        HouseApi houseApi = new HouseApi();
        houseApi.bindHouseByManual(this, access_token, corp_id,
                community_id, app_id, correct_house_id, name,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a canceled call the error toast is suppressed, but the dialog is
                        // still dismissed.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        //判断call的状态
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.net_error_msg, false);
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity entity) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (null != entity) {
                            LogUtils.e("entity.ret:" + entity.ret);
                            LogUtils.e("entity.data:" + entity.data);
                            LogUtils.e("entity.msg:" + entity.msg);
                            String msg = "";
                            // On success, data is parsed as a JSON object and its row_id is saved
                            // through saveCorpRowId. Then "update_property_info" is posted and
                            // notifyHouseUpdated finishes the screen.
                            if (entity.isSuccess()) {//查看是否成功了
                                msg = "添加成功!";
                                // 保存corprowid
                                String data = entity.data;
                                JSONObject jObj = JSON.parseObject(data);
                                String row_id = jObj.getString("row_id");
                                SharedpreferencesUtil
                                        .saveCorpRowId(row_id);
                                EventBus.getDefault().post(true, "update_property_info");
                                notifyHouseUpdated();
                            } else {
                                // On failure, the server's own message is shown.
                                msg = entity.msg;
                            }
                            CustomToast.showToast(getApplicationContext(),
                                    msg, false);
                        } else {
                            // A null response entity gets a generic failure toast.
                            CustomToast.showToast(getApplicationContext(),
                                    "添加失败!", false);
                        }
                    }
                });
    }

    private void notifyHouseUpdated() {
        // Posts true under three more tags, then closes this screen.
        EventBus.getDefault().post(true, "house_list");
        EventBus.getDefault().post(true, "commuity_list");
        EventBus.getDefault().post(true, "house_info");
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events posted after destruction no longer
        // reach this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doCommonAccount() {
        // The soft keyboard is hidden first. An empty access token sends the user to the password
        // login screen, with no dialog and no request. Otherwise a progress dialog opens, and
        // bindHouse gets the ids stored by commitBtnClick together with the trimmed owner name.
        CommonHelper.hintSoftKeyboard(this, ownerNameEdit);

        String access_token = LoginApi.getAccessToken();
        if (StringUtils.isEmpty(access_token)) {
            IntentUtil.startActivity(PropertyApplyHouseActivity.this, LoginByPasswordActivity.class);
        } else {
            progressDialog = CommonHelper.showDialog(
                    PropertyApplyHouseActivity.this, "", "提交中...");
            bindHouse(access_token, corpId, communityId, appId, houseId,
                    ownerNameEdit.getText().toString().trim());
        }
    }
}
