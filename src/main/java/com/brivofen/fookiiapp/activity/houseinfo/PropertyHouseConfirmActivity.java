/*
 * Shows the stored list of recommended houses for the user to confirm or mark as wrong. The list
 * is read from shared preferences under "recommendHouseInfo" and given to
 * PropertyHouseConfirmAdapter. The adapter's confirm count drives the tip text. Row actions call
 * confirmHouseBtn or errorCorrectionClick, which send the house's oda_id with type 1 or 0 through
 * HouseConfirmApi. The result handler then updates or removes the row stored in selectedPosition.
 * A "flag" extra of "1" switches the title bar to a skip-only mode.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyHouseConfirmAdapter;
import com.brivofen.fookiiapp.api.HouseConfirmApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的房产确认页
 */
public class PropertyHouseConfirmActivity extends BaseActivity {
    /**
     * Request types sent to the server as strings: 0 for error correction and 1 for confirmation.
     */
    private static final int TYPE_ERROR_CORRECTION = 0;
    private static final int TYPE_CONFIRM = 1;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.zj_property_house_confirm_tip_txt)
    TextView confirmTipTxt;
    PropertyHouseConfirmAdapter adapter;
    @Bind(R.id.zj_property_house_confirm_listview)
    ListView mListView;
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTxt;
    ProgressDialog progressDialog;
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_house_confirm_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("我的房产");
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        // Only the exact string "1" selects confirm mode. A missing or different flag shows the
        // normal back-button layout.
        if (!StringUtils.isEmpty(flag) && flag.equals("1")) {//非空
            showConfirmMode();
        } else {
            showNormalMode();
        }
        ArrayList<BindHouseEntity> tempList = null;
        //读取保存的推荐房产数据
        tempList = (ArrayList<BindHouseEntity>) SharedpreferencesUtil.getObject("recommendHouseInfo");
        setupHouseList(tempList);
    }

    private void showConfirmMode() {
        // INVISIBLE keeps the layout's space but hides the view, and a hidden view takes no taps,
        // so confirm mode offers no back tap.
        comebackLayout.setVisibility(View.INVISIBLE);
        rightTxt.setText("跳过");
        rightTxt.setVisibility(View.VISIBLE);
    }

    private void showNormalMode() {
        comebackLayout.setVisibility(View.VISIBLE);
        rightTxt.setVisibility(View.INVISIBLE);
    }

    private void setupHouseList(ArrayList<BindHouseEntity> houseList) {
        adapter = new PropertyHouseConfirmAdapter(PropertyHouseConfirmActivity.this, houseList);
        mListView.setAdapter(adapter);
        confirmTipTxt.setText(buildTipText());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void rightbtnClick() {
        // Skips confirmation. It posts "close_register" to the bus, opens the tab host screen and
        // closes this one.
        EventBus.getDefault().post(true, "close_register");
        Intent intent = new Intent(this.getApplicationContext(), TabHostActivity.class);
        startActivity(intent);
        finish();
    }

    public void confirmHouseBtn(int position, BindHouseEntity bind) {
        // Type 1 matches TYPE_CONFIRM, so the response is handled by handleConfirmResult.
        submitHouseAction(bind.getOda_id(), 1, position);
    }

    public void errorCorrectionClick(int position, BindHouseEntity bind) {
        submitHouseAction(bind.getOda_id(), 0, position);
    }

    /**
     * 构建显示文本
     *
     * @return
     */
    private String buildTipText() {
        // Shows the adapter's confirm count inside a fixed message. With a count of 2, the text
        // reads "…检测到您的2处房产信息…".
        int conutNum = adapter.getConfirmIndex();
        String tipMsg = "温馨提示：尊敬的用户，检测到您的"
                + conutNum
                + "处房产信息，需要您的确认，我们竭诚为社区服务，"
                + "争做您的贴身管家。";
        return tipMsg;
    }

    /**
     * 提交房子勘误结果
     */
    private void submitHouseAction(String oda_id, final int type, int position) {
        // Only the latest position is kept, and the result handlers read it when the response
        // arrives.
        selectedPosition = position;
        progressDialog = CommonHelper
                .showDialog(PropertyHouseConfirmActivity.this, "", "正在提交...");
        String access_token = LoginApi
                .getAccessToken();
        // The callback is passed to the constructor, and confirmHouse sends the token, oda_id and
        // type string, where type 1 becomes "1".
        new HouseConfirmApi(new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                //判断call的状态
                if (!call.isCanceled()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (null != entity) {//不为空
                    // A non-null entity is routed by the type captured from this call.
                    if (type == TYPE_CONFIRM) {//=1
                        handleConfirmResult(entity);
                    } else {//否则处理纠错结果
                        handleErrorCorrectionResult(entity);
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), "提交失败!", false);
                }
            }
        }).confirmHouse(PropertyHouseConfirmActivity.this, access_token, oda_id, type + "");
    }

    /**
     * 处理确认房子结果
     *
     * @param entity
     */
    private void handleConfirmResult(ResponseEntity entity) {
        if (entity.isSuccess()) {//查看是否成功
            try {
                // A JSON error shows "数据错误!", but the row is still updated and the tip rebuilt
                // below, because the server already reported success. A null parse result skips
                // saving row_id and the update event.
                CustomToast.showToast(getApplicationContext(), "确认成功!", true);
                JSONObject obj = JSON.parseObject(entity.data);
                if (obj != null) {//不为空
                    String curRowId = obj.getString("row_id");
                    SharedpreferencesUtil.saveCorpRowId(curRowId);//保存成功的数据
                    //发送更新信息通知
                    EventBus.getDefault().post(true, "update_property_info");
                }
            } catch (JSONException e) {
                CustomToast.showToast(getApplicationContext(), "数据错误!", false);
            }
            //更新适配器
            if (adapter != null) {
                adapter.updateHouseStatu(selectedPosition);
            }
            confirmTipTxt.setText(buildTipText());
        } else {
            CustomToast.showToast(getApplicationContext(), "确认失败!", true);
        }
    }

    /**
     * 处理房子勘误结果
     */
    private void handleErrorCorrectionResult(ResponseEntity entity) {
        if (entity.isSuccess() && adapter != null) {
            // The row is removed before the tip is rebuilt, so the count shown is the new one.
            adapter.deleteErrorHouse(selectedPosition);
            confirmTipTxt.setText(buildTipText());
            int curListNum = adapter.getCurList();
            CustomToast.showToast(getApplicationContext(), "纠错成功!", true);
            // Once no houses are left, the user goes to community selection with flag "1" and this
            // screen closes.
            if (curListNum == 0) {//没有数据
                Intent intent = new Intent(getApplicationContext(), CommunityListActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                finish();
            }
        } else {
            CustomToast.showToast(getApplicationContext(), "纠错失败!", false);
        }
    }
}
