/*
 * Screen where the user enters the owner's name and a bind code to bind a house. Tapping "提交"
 * passes through actionForVisitor from the base class, while doCommonAccount does the bind: it
 * checks the input, requires an access token and calls HouseApi. On success the returned row_id is
 * saved as the corp row id, EventBus events ask other screens to reload, and the screen closes.
 * findView binds the views with ButterKnife and onDestroy releases them.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.HouseApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

/**
 * 描述：绑定房屋
 */
public class BindHouseActivity extends VisitorBaseActivity {
    /**
     * Shown while the bind request runs; both callbacks dismiss it.
     */
    ProgressDialog progressDialog;

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;

    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;

    @Bind(R.id.zizaa_house_bind_name_edit)
    EditText ownerNameEdit;

    @Bind(R.id.ziizaa_house_bind_code_edit)
    EditText bindCodeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_house_for_add_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("填写绑定码");
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
    }



    @Override
    protected void onResume() {
        CollectionDao.onResume(11);
        super.onResume();
    }

    @Override
    protected void onPause() {
        CollectionDao.onPause(11);
        super.onPause();
    }

    /** 返回 */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void bindHouseByErCode() {
        actionForVisitor(this);
    }

    /**
     * 页面验证判断
     *
     * @return true(ok),false(error)
     */
    private boolean checkInput(String name, String bindCode) {
        // The name is checked before the bind code, so with both empty only the name message is
        // shown. The method returns true only when no message was set.
        String errorMsg = "";
        if (StringUtils.isEmpty(name)) {
            errorMsg = "姓名不能为空!";
        } else if (StringUtils.isEmpty(bindCode)) {
            errorMsg = "绑定码不能为空!";
        }

        boolean flag = StringUtils.isEmpty(errorMsg);

        if (!StringUtils.isEmpty(errorMsg)) {
            CustomToast.showToast(getApplicationContext(), errorMsg, false);
        }
        return flag;
    }

    private void bindHouseByCode2(String token, String bindCode,
                                  String houseOwnerName) {
        HouseApi api = new HouseApi();
        api.bindHouseByCode(BindHouseActivity.this, token, bindCode, houseOwnerName, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The dialog is dismissed even for a canceled call, but the network toast appears
                // only when the call was not canceled.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null response shows a generic failure. An unsuccessful one shows the server's
                // msg instead.
                if (response == null) {
                    CustomToast.showToast(getApplicationContext(), "绑定失败!", false);
                } else {
                    if (response.isSuccess()) {
                        CustomToast.showToast(getApplicationContext(), "绑定成功!", true);

                        String data = response.data;
                        // row_id from the JSON object in response.data becomes the saved corp row
                        // id, which BusinessCirclePresenter sends with every list request.
                        String cherId = JSON.parseObject(data).getString("row_id");
                        SharedpreferencesUtil
                                .saveCorpRowId(StringUtils.getNoEmpty(cherId));
                        EventBus.getDefault().post(true,
                                "update_property_info");
                        refreshAfterBind();
                    } else {
                        CustomToast.showToast(getApplicationContext(), response.msg, false);
                    }
                }
            }
        });
    }

    /**
     * 绑定成功移除页面
     */
    private void refreshAfterBind() {

        // These tags ask other screens to reload their house and community data before this one
        // closes.
        EventBus.getDefault().post(true,
                "house_list");

        EventBus.getDefault().post(true,"commuity_list");
        EventBus.getDefault().post(true,"house_info");

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in findView.
        ButterKnife.unbind(this);
    }

    @Override
    public void doCommonAccount() {
        // The keyboard is hidden first. Both inputs are trimmed, so whitespace-only text counts as
        // empty in checkInput.
        CommonHelper.hintSoftKeyboard(this, bindCodeEdit);
        String houseOwnerName = ownerNameEdit.getText().toString().trim();
        String bindCode = bindCodeEdit.getText().toString().trim();
        boolean flag = checkInput(houseOwnerName, bindCode);
        if (flag) {
            String token = LoginApi.getAccessToken();
            // Without a token no request is sent and the password login screen opens instead; the
            // progress dialog is only created on the request path.
            if (!StringUtils.isEmpty(token)) {
                progressDialog = CommonHelper.showDialog(BindHouseActivity.this,
                        "", "正在绑定...");
                bindHouseByCode2(token, bindCode, houseOwnerName);
            } else {
                IntentUtil.startActivity(BindHouseActivity.this,
                        LoginByPasswordActivity.class);
            }
        }
    }
}
