/*
 * Shows one store order, identified by the `order_sn` intent extra: `initData` reads that number,
 * shows a loading view and requests the order detail. A successful response fills the status,
 * fees, receiver address, confirm-receipt area and goods list, then hides the loading view;
 * failures show an error view instead. Confirming receipt goes through a dialog whose OK button
 * dismisses it and sends the confirm request. On success it broadcasts an order-list refresh event
 * and reloads this detail, which updates the status and hides the confirm area once the state is
 * no longer "2". Page start and end are reported for statistics on resume and pause.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyOrderDetailAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyOrderDetailActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    @Bind(R.id.property_order_detail_fee_status_img)
    ImageView paymentStatusImg;

    @Bind(R.id.property_order_detail_fee_status_txt)
    TextView paymentStatusTxt;

    @Bind(R.id.property_order_detail_fee_number)
    TextView orderNumberTxt;

    @Bind(R.id.property_order_detail_receiver_name)
    TextView usernameTxt;

    @Bind(R.id.property_order_detail_receiver_mobile)
    TextView mobileTxt;

    @Bind(R.id.property_order_detail_receiver_address_info)
    TextView addressTxt;

    @Bind(R.id.property_order_detail_carriage_price)
    TextView carriageTxt;

    @Bind(R.id.property_order_detail_carriage_tip_txt)
    TextView minFeeTxt;

    @Bind(R.id.property_order_detail_fee)
    TextView totalPrice;

    @Bind(R.id.property_order_detail_payment_method)
    TextView payTypeTxt;

    @Bind(R.id.property_order_detail_select_time)
    TextView deliverGoodsTxt;

    @Bind(R.id.property_order_detail_buyer_message)
    TextView buyerMsgTxt;

    @Bind(R.id.property_order_detail_comfirm_goods_layout)
    RelativeLayout confirmGoodsLayout;

    @Bind(R.id.property_order_detail_listview)
    CustomListView mListView;

    @Bind(R.id.property_store_order_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.property_order_detail_scrollview)
    ScrollView scrollView;

    /**
     * Order number taken from the intent; null when the extra is missing. Both requests send it,
     * and the status header displays it.
     */
    private String orderSn;

    /**
     * Most recent dialog returned by `doCommonAccount`; `confirmClickListener` dismisses it before
     * sending the request.
     */
    private Dialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the bound fields stay null until `findView` runs the
        // binder.
        setContentView(R.layout.property_order_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("订单详情");
        orderSn = getIntent().getStringExtra("order_sn");
        // The loading view stays up until the response either dismisses it or replaces it with an
        // error view.
        loadingProgressLayout.showLoadingView();
        loadOrderDetail();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "小区即送订单详细页");
        //页面统计
        CollectionDao.onResume(37);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "小区即送订单详细页");
        //页面统计
        CollectionDao.onPause(37);
    }

    private void loadOrderDetail() {
        new PropertyStoreApi().getPropertyStoreOrderDetail(this, LoginApi.getAccessToken(), HomeDataApi.getAppId(), orderSn, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows neither the toast nor the error view, so a request
                // dropped on purpose leaves the screen untouched.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity httpResultEntity) {
                // Both a false `state` and a null parsed entity fall through to the no-content
                // error view below.
                if (httpResultEntity != null && httpResultEntity.state) {
                    PropertyOrderEntity entity = httpResultEntity.getEntity(PropertyOrderEntity.class);
                    if (entity != null) {
                        updatePaymentStatus(entity.order_state);
                        showOrderFee(entity);
                        showAddress(entity.user_address_info);
                        updateConfirmVisibility(entity.order_state);
                        setGoodsList(entity.goods_list);
                        // Filling views can move the scroll position, so the page is scrolled back
                        // to the top. The list is made unfocusable after its adapter is set.
                        scrollView.smoothScrollTo(0, 0);
                        mListView.setFocusable(false);
                        loadingProgressLayout.dissLoadingView();
                        // Returning here skips the no-content error view that follows.
                        return;
                    }
                }
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        });
    }

    //更新订单状态
    private void updatePaymentStatus(String orderState) {
        // The parsed value must be a whole number; `parseInt` throws on text such as "1.5". Only
        // 1, 2, 4 and 8 change the image and text. Any other value, e.g. 3, leaves them as they
        // were, though the order number is still written.
        int state = Integer.parseInt(StringUtils.getNoEmptyPrice(orderState));
        if (state == 1) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_no_send);
            paymentStatusTxt.setText("未发货");
        } else if (state == 2) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_sended_goods);
            paymentStatusTxt.setText("已发货");
        } else if (state == 4) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_ok);
            paymentStatusTxt.setText("交易完成");
        } else if (state == 8) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_failed);
            paymentStatusTxt.setText("订单取消");
        }
        // The order number shown is the one from the intent, not a value from the response.
        orderNumberTxt.setText("订单号:" + orderSn);
    }

    //更新订单是否确认收货的视图
    private void updateConfirmVisibility(String orderState) {
        // This compares text while the status header parses a number, so "02" shows the shipped
        // status but keeps this area hidden. Only exactly "2" shows it.
        if (!StringUtils.isEmpty(orderState) && orderState.equals("2")) {
            confirmGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            confirmGoodsLayout.setVisibility(View.GONE);
        }
    }

    //设置商品列表信息
    private void setGoodsList(ArrayList<GoodsEntity> list) {
        // A null or empty list sets no adapter, so after a reload any earlier adapter and rows
        // stay on screen.
        if (!ListUtils.isEmpty(list)) {
            PropertyOrderDetailAdapter adapter = new PropertyOrderDetailAdapter(this, list);
            mListView.setAdapter(adapter);
        }
    }

    //设置地址信息
    private void showAddress(AddressEntity addressEntity) {
        // With no address in the response, the three receiver fields keep their previous text.
        if (addressEntity != null) {
            usernameTxt.setText(StringUtils.getNoEmpty(addressEntity.username));
            mobileTxt.setText(StringUtils.getNoEmpty(addressEntity.mobile));
            addressTxt.setText(StringUtils.getNoEmpty(addressEntity.address));
        }
    }

    //设置订单金额信息
    private void showOrderFee(PropertyOrderEntity entity) {
        carriageTxt.setText("￥" + entity.shipping_fee);
        String minFee = StringUtils.getNoEmptyPrice(entity.min_fee);
        // `Double.valueOf` throws on non-numeric text. "0.00" parses to 0 and blanks the tip,
        // while "30" shows "(满￥30免运费)".
        if (StringUtils.isEmpty(minFee) || Double.valueOf(minFee) == 0) {
            minFeeTxt.setText("");
        } else {
            minFeeTxt.setText("(满￥" + minFee + "免运费)");
        }
        payTypeTxt.setText(StringUtils.getNoEmpty(entity.pay_type));
        totalPrice.setText("￥" + StringUtils.getNoEmptyPrice(entity.order_amount));
        deliverGoodsTxt.setText(StringUtils.getNoEmpty(entity.deliver_period));
        buyerMsgTxt.setText(StringUtils.getNoEmpty(entity.order_message));
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View view) {
        finish();
    }

    @OnClick(R.id.property_order_detail_comfirm_goods_btn)
    public void comfirmOnClick(View view) {
        // `doCommonAccount` below is the override that shows the confirm dialog for this screen.
        actionForVisitor(this);
    }

    /**
     * Dismissing first keeps the dialog from staying open while the confirm request runs. The
     * request is sent even if no dialog reference was stored.
     */
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            confirmReceipt2();
        }
    };

    //确认收货
    private void confirmReceipt2() {
        // Token and app id are read at the moment of confirming, not cached from when the page
        // loaded.
        String access_token = LoginApi.getAccessToken();
        String app_id = HomeDataApi.getAppId();
        new PropertyStoreApi().confirmReceipt(this, access_token, app_id, orderSn, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity httpResultEntity) {
                if (httpResultEntity != null) {
                    String msg = null;
                    // On success the server's `data` text becomes the toast message; otherwise its
                    // `errMsg` does.
                    if (httpResultEntity.state) {
                        msg = httpResultEntity.data;
                        // Subscribers registered for the "property_store_order_list" tag receive
                        // `true`. The reload then refreshes the state, which hides the confirm
                        // area once it is no longer "2".
                        EventBus.getDefault().post(true, "property_store_order_list");
                        loadOrderDetail();
                    } else {
                        msg = httpResultEntity.errMsg;
                    }
                    CustomToast.showToast(getApplicationContext(), msg, false);
                } else {
                    // A null result is reported as a failed submission, with no reload and no
                    // event.
                    CustomToast.showToast(getApplicationContext(), "提交失败!", false);
                }
            }
        });
    }

    @Override
    public void doCommonAccount() {
        // A tap counted as a fast repeat gets a warning toast instead of a second dialog, so at
        // most one dialog comes from a burst of taps.
        if (!CommonHelper.isFastDoubleClick()) {
            alertDialog = PubAlert.showExitAlert(this, "确认收货", "您已收到商品,欢迎再次购买,谢谢!", "确定", "取消", confirmClickListener);
        } else {
            CustomToast.showToast(getApplicationContext(), "请勿重复点击!", false);
        }
    }

}
