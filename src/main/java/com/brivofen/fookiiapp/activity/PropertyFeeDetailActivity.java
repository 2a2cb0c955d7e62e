/*
 * Shows the property fee details for the ids passed in the feeIds extra. When the device is
 * online, initData shows the loading view and sends one request with the access token, the corp
 * row id and those ids. The response callback then either fills the list and hides the loading
 * view, or shows an error or empty view. When offline, only a toast is shown and no request is
 * made. Page statistics are started in onResume and ended in onPause.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyFeeDetailAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyFeeApi;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 缴物业费详细
 */
public class PropertyFeeDetailActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.propertycost_detail_list_mylistview)
    ListView myListView;
    @Bind(R.id.property_fee_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_propertycost_detail_list);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * feeIds may be absent, in which case null is passed on to the request unchanged. The loading
     * view is shown only when a request will actually be sent.
     */
    @Override
    protected void initData() {
        String detailIds = getIntent().getStringExtra("feeIds");
        titleText.setText("本月费用");
        if (NetUtil.isConnectInternet(getBaseContext())) {
            loadingProgressLayout.showLoadingView();
            loadPropertyFeeDetail(detailIds);
        } else {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * Uses the same page name as onPause, so StatService can pair the start and end of the visit.
     * CollectionDao gets the same number 25 in both methods.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(PropertyFeeDetailActivity.this, "缴物业费详细页");
        CollectionDao.onResume(25);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(PropertyFeeDetailActivity.this, "缴物业费详细页");
        CollectionDao.onPause(25);
    }

    //加载对应物业费详情
    private void loadPropertyFeeDetail(String ids) {
        PropertyFeeApi feeApi = new PropertyFeeApi(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                // The list is shown only for a successful response with at least one entry. A null
                // entity, a failure flag or an empty list all fall through to the empty content
                // view below.
                if (responseEntity != null && responseEntity.isSuccess()) {
                    ArrayList<PropertyFeeEntity> feeEntity = (ArrayList<PropertyFeeEntity>) responseEntity.getEntitys(PropertyFeeEntity.class);
                    if (!ListUtils.isEmpty(feeEntity)) {
                        PropertyFeeDetailAdapter adapter = new PropertyFeeDetailAdapter(feeEntity, PropertyFeeDetailActivity.this);
                        myListView.setAdapter(adapter);
                        loadingProgressLayout.dissLoadingView();
                        return;
                    }
                }
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        });
        // The token and corp row id are read when the request is sent, not when the screen opens.
        feeApi.getPropertyDetailFee(this, LoginApi.getAccessToken(), SharedpreferencesUtil.getCorpRowId(), ids);
    }
}
