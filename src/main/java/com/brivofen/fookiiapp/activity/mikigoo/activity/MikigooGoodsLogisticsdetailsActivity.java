/*
 * Fetches the tracking history for one order and shipment and lists it newest first. initData
 * reads the order number and express code from the intent, shows the loading view and calls
 * loadLogistics, which sends a GET request with the session id. GoodsModelImpl parses the response
 * into a map and passes it to showLogistics. That either fills the list through
 * LogisticsTrackingAdapter and hides the loading view, or replaces it with an error picture;
 * network failures show a no-network picture and a toast.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.LogisticsTrackingAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.MapUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;

/**
 * @Description: 物流详情页
 */
public class MikigooGoodsLogisticsdetailsActivity extends BaseActivity {

    // 进入后退
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout backLayout;
    // 标题
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    // 物流信息
    @Bind(R.id.logistics_tracking_listview)
    CustomListView listView;
    // 加载自定义View
    @Bind(R.id.logistics_tracking_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    // 物流追踪适配器
    private LogisticsTrackingAdapter logisticsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_tracking_layout);
    }

    @Override
    protected void onDestroy() {
        backLayout.removeAllViews();
        super.onDestroy();
    }


    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText(R.string.ecom_logistics_title);

        // 订单号
        String orderSn = getIntent().getStringExtra("order_sn");
        // 快递单号
        String expressCode = getIntent().getStringExtra("express_code");
        // 显示加载
        loadingProgressLayout.showLoadingView();

        loadLogistics(orderSn, expressCode);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 后退点击事件
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆物流详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆物流详细页");
    }

    /**
     * 根据订单号和快递单号，加载物流信息
     *
     * @param orderSn     订单号
     * @param expressCode 快递单号
     */
    private void loadLogistics(String orderSn, String expressCode) {
        String url = ServerHosts.expressInfoUrl;
        ApiParams params = new ApiParams();
        // session_id
        params.append("session_id", LoginApi.getAccessToken());
        // 订单号
        params.append("order_sn", orderSn);
        // 快递单号
        params.append("code", expressCode);
        HttpUtils.get(this, url, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call leaves the screen as it is, so only other failures switch to the
                // no-network picture and show the toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                // Only a JSONException from parsing is caught here, and it shows the same
                // no-content picture as an empty result.
                try {
                    HashMap<String, Object> map = GoodsModelImpl.getJsonToLogisticsInfo(result);
                    // 更新UI
                    showLogistics(map);
                } catch (JSONException e) {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        });
    }

    /**
     * 更新UI，显示物流信息
     *
     * @param map 物流数据
     */
    private void showLogistics(HashMap<String, Object> map) {
        // Three cases end in the no-content picture: an empty map, a state of false, and an empty
        // list. Only a true state with at least one entry fills the list.
        if (MapUtils.isEmpty(map)) {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        } else {
            if ((Boolean) map.get("state")) {
                ArrayList info = (ArrayList) map.get("list");
                if (info.isEmpty()) {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                } else {
                    // 物流反转 （最新的在上面显示）
                    Collections.reverse(info);
                    // A new adapter is created on each call, replacing any previous one on the
                    // list view.
                    logisticsAdapter = new LogisticsTrackingAdapter(getBaseContext(), info);
                    listView.setAdapter(logisticsAdapter);
                    // Hiding the loading view here ends the success path that began with
                    // showLoadingView in initData.
                    loadingProgressLayout.dissLoadingView();
                }
            } else {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
    }


}
