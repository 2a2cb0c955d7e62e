/*
 * Shows one order's address, payment method, total, note and goods, fetched from the order detail
 * endpoint each time the activity starts. initData reads the extras and writes the order number.
 * onStart shows the loading view and calls loadOrderDetail, whose callback hands the response to
 * showOrderDetail. showOrderDetail fills the bound views and builds the goods adapter, or shows
 * the no-content view. The bound views are shared state, so findView must bind them before
 * initData or any response touches them. toAppraise opens the review page with the carried
 * order_id.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooOrderDetailAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Shows one order, looked up by the order_sn extra. The order_id and order_status extras are only
 * carried along: the goods list needs order_status, and a review needs order_id.
 */
public class MikigooOrderDetailActivity extends BaseActivity {

    /**
     * Sent as order_sn on every detail request, next to the session token.
     */
    private String orderSn;
    /**
     * Rebuilt on each successful load, so a reload replaces the goods list rather than extending
     * it.
     */
    private MikigooOrderDetailAdapter adapter;
    private String orderId;
    private String orderStatus;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.mobile)
    TextView mobileText;
    @Bind(R.id.telphone)
    TextView telphoneText;
    @Bind(R.id.address)
    TextView addressTxt;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.order_detail_num_msg)
    TextView orderNumTv;
    @Bind(R.id.zipcode)
    TextView zipcodeTxt;
    @Bind(R.id.order_detail_expandableListview)
    CustomListView listview;
    @Bind(R.id.mikigoo_order_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.order_note)
    TextView order_note;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_layout);
    }

    @Override
    protected void findView() {
        // Must run before initData, which writes to titleText and orderNumTv.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(R.string.order_detail_text);

        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and that value is then sent and shown
        // as is.
        orderSn = intent.getStringExtra("order_sn");
        orderId = intent.getStringExtra("order_id");
        orderStatus = intent.getStringExtra("order_status");
        LogUtils.e("跟踪测试评价按钮消失" + orderStatus + ">>>>>" + getLocalClassName());
        orderNumTv.setText("订单号：" + orderSn);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so returning from another page such as the
        // review page shows the loading view and fetches the order again. It relies on orderSn
        // having already been read in initData.
        loadingProgressLayout.showLoadingView();
        loadOrderDetail(orderSn);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆订单详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆订单详细页");
    }

    /**
     * 请求订单详情
     */
    private void loadOrderDetail(String orderSn) {
        String url = ServerHosts.orderDetailUrl;
        ApiParams params = new ApiParams();
        params.append("session_id", LoginApi.getAccessToken());
        params.append("order_sn", orderSn);
        HttpUtils.get(this, url, params, new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call leaves the views untouched. Any other failure swaps the loading
                // view for the network-error view and shows a toast.
                if (call.isCanceled()) {
                    return;
                }
                loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }

            @Override
            public void onResponse(HttpResultEntity orderEntitys) {
                showOrderDetail(orderEntitys);
            }
        });

    }

    private void showOrderDetail(HttpResultEntity orderEntitys) {
        // A null response and a response that yields no entity both end in the no-content view in
        // the else branch.
        MikigooOrderEntity order = null;
        if (orderEntitys != null) {
            order = (MikigooOrderEntity) orderEntitys.getEntity(MikigooOrderEntity.class);
        }
        if (order != null) {
            AddressEntity addressEntity = order.user_address_info;
            // Empty-string defaults cover an order with no address; in that case both phone rows
            // are hidden below.
            String name = "", mobile = "", telphone = "", address = "", zipcode = "";
            if (addressEntity != null) {
                name = addressEntity.username;
                mobile = addressEntity.mobile;
                telphone = addressEntity.tel;
                address = addressEntity.address;
                zipcode = addressEntity.zipcode;
            }
            username.setText(StringUtils.getNoEmpty(name));
            // Each phone row is shown with its prefix only when non-empty. For example, an empty
            // mobile and a present tel leave only the landline row visible.
            if (!StringUtils.isEmpty(mobile)) {
                mobileText.setText("手机:" + mobile);
                mobileText.setVisibility(View.VISIBLE);
            } else {
                mobileText.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(telphone)) {
                telphoneText.setText("固话:" + telphone);
                telphoneText.setVisibility(View.VISIBLE);
            } else {
                telphoneText.setVisibility(View.GONE);
            }
            addressTxt.setText(StringUtils.getNoEmpty(address));
            zipcodeTxt.setText("邮编:" + zipcode);
            payType.setText("支付方式：" + order.pay_type);
            totalPrice.setText("订单总金额：" + "¥" + order.order_amount);
            order_note.setText(StringUtils.getNoEmpty(order.order_note));
            ArrayList<GoodsEntity> goodsEntities = order.product_list;
            adapter = new MikigooOrderDetailAdapter(this, goodsEntities, orderStatus);
            listview.setAdapter(adapter);
            // The loading layout is dismissed only on this success path.
            loadingProgressLayout.dissLoadingView();
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * 跳转添加评价页面
     */
    public void toAppraise(GoodsEntity child) {
        // Passes the tapped goods entity and orderId, which is whatever came in the order_id
        // extra.
        Intent it = new Intent(getBaseContext(), MikigooAddAppraiseActivity.class);
        it.putExtra("goods_entity", child);
        it.putExtra("order_id", orderId);
        startActivity(it);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
