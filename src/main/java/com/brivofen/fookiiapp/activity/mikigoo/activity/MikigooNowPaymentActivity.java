/*
 * Shows an existing order's delivery address, order lines and amounts, then starts an Alipay
 * payment for it. initData reads the order number from the launching intent and calls loadPayInfo.
 * Its GET response fills the screen through showAddress, showOrderList and changTextColor, and
 * stores the amount to pay in a field. commitBtnClick later passes that amount and the order
 * number to AlipayPayer. On a success status it either returns RESULT_OK to the caller or opens
 * the all-orders screen and posts the finish_goods_buy_view event, and it finishes in both cases.
 * The view fields are filled by ButterKnife in findView.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pay.PayCallback;
import com.pay.alipay.AlipayPayer;
import com.pay.alipay.AlipayResult;
import com.pay.alipay.PayStatuUtils;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooPayNowEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.support.eventbus.EventBus;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.Call;

public class MikigooNowPaymentActivity extends BaseActivity{

    @Bind(R.id.settlement_name_text)
    TextView nameText;
    @Bind(R.id.settlement_mobile_text)
    TextView mobileText;
    @Bind(R.id.settlement_telphone_text)
    TextView telText;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.settlement_address_text)
    TextView addressText;
    @Bind(R.id.settlement_zipid_text)
    TextView zipidText;
    @Bind(R.id.send_goods_time)
    TextView sendGoodsTime;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.settlement_pay_money_text)
    TextView payMoney;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.now_pay_ordermsg)
    TextView orderMsg;
    @Bind(R.id.mikigoo_now_payment_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    /**
     * Amount to pay, taken from the response's amount field as the server sent it. It stays null
     * until loadPayInfo receives a parsed entity, and it is handed as is to the payer in
     * commitBtnClick.
     */
    private String amount;
    /**
     * Order number from the intent extra order_sn. It is used both for the payment info request
     * and as the order and trade number when paying.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the views are bound with ButterKnife in findView, not here.
        setContentView(R.layout.ecom_now_payment_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("");
        orderSn = getIntent().getStringExtra("order_sn");
        // The loading view is shown before the request so that both callbacks have a state to
        // leave: onResponse dismisses it and onError replaces it with the error view.
        loadingProgressLayout.showLoadingView();
        loadPayInfo(orderSn);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-start call here pairs with the page-end call in onPause so the statistics
        // service can time each visit. Both calls must use the same page label.
        StatService.onPageStart(this, "美国生活馆立即付款页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆立即付款页");
    }

    private void loadPayInfo(String orderSn){
        ApiParams httpParams = new ApiParams();
        httpParams.append("session_id", LoginApi.getAccessToken());
        httpParams.append("order_sn", orderSn);
        // The request carries the login access token as session_id, plus the order number.
        HttpUtils.get(this, ServerHosts.paymentUrl, httpParams,new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows no error view and no toast, so leaving the screen while
                // the request is running stays silent.
                if(!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity resultEntity) {
                // The loader is dismissed for every response. This includes a null result and an
                // entity that fails to parse; in those cases the views keep their layout defaults.
                loadingProgressLayout.dissLoadingView();
                MikigooPayNowEntity entity = null;
                if(resultEntity != null){
                    entity = (MikigooPayNowEntity) resultEntity.getEntity(MikigooPayNowEntity.class);
                }
                if(entity != null){
                    AddressEntity address = entity.user_address_info;
                    showAddress(address);
                    ArrayList<MikigooOrderEntity> orderEntities = entity.order_detail;
                    showOrderList(orderEntities);
                    // Both money fields are shown with two decimals: a server value of "12.5"
                    // becomes "12.50", and "3" becomes "3.00".
                    NumberFormat nf = new DecimalFormat("0.00");
                    sendGoodsTime.setText(StringUtils.getNoEmpty(entity.order_delivery));
                    // The formatted pay_amount is colored from index 6 on. For "12345.60" only
                    // "60" turns red. For "12.50" nothing does, because the start is clamped to
                    // the length, 5, giving an empty span.
                    totalPrice.setText(changTextColor(""+nf.format(Double.valueOf(entity.pay_amount)),6));
                    // The raw server string is kept rather than the formatted text, so the payer
                    // receives exactly what the server sent.
                    amount = entity.amount;
                    payMoney.setText(""+nf.format(Double.valueOf(amount)));
                    payMoney.setTextColor(getResources().getColor(R.color.light_red));
                    // The payment type text is colored from index 5 to its end.
                    payType.setText(changTextColor(""+entity.pay_type,5));
                }
            }
        });
    }

    /**
     * Fills the address block. A null entity leaves every value empty, so the block is cleared
     * rather than left unchanged.
     */
    private void showAddress(AddressEntity entity){
        String name = "";
        String mobile = "";
        String tel = "";
        String addressStr = "";
        String zipidStr = "";
        if(entity != null){
            name = entity.username;
            mobile = entity.mobile;
            tel = entity.tel;
            addressStr = entity.address;
            zipidStr = entity.zipcode;
        }
        nameText.setText(StringUtils.getNoEmpty(name));
        // The mobile and landline rows are hidden when their value is empty, so an address with
        // only one number shows a single row.
        if(!StringUtils.isEmpty(mobile)){
            mobileText.setText(mobile+"");
            mobileText.setVisibility(View.VISIBLE);
        }else{
            mobileText.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(tel)){
            telText.setText(tel+"");
            telText.setVisibility(View.VISIBLE);
        }else{
            telText.setVisibility(View.GONE);
        }

        addressText.setText(StringUtils.getNoEmpty(addressStr));
        zipidText.setText(zipidStr+"");
    }

    /**
     * Builds one line per order from its store name and order number, in list order.
     * ListUtils.getSize supplies the count, and the loop runs zero times for an empty list.
     */
    private void showOrderList(ArrayList<MikigooOrderEntity> orderEntities){
        int size = ListUtils.getSize(orderEntities);
        StringBuilder builder = new StringBuilder();
        MikigooOrderEntity orderEntity;
        String orderSn;
        for(int i = 0;i<size;i++){
            orderEntity = orderEntities.get(i);
            orderSn = orderEntity.order_sn;
            builder.append(orderEntity.store_name).append("").append(orderSn).append("\n");
        }

        String msg = builder.toString();
        // strip the trailing line break, if any
        int end = msg.lastIndexOf("\n");
        // With no orders, msg is empty and end is -1, so the text is set to an empty string.
        // Otherwise the last newline is always the one the loop appended after the final order.
        if(end >= 0){
            msg = msg.substring(0,end);
        }
        orderMsg.setText(msg);
    }

    /**
     * Returns str with a red foreground span from start to the end. start is clamped to the
     * length, so a string shorter than start gets an empty span instead of an index error. str
     * must not be null, because its length is read.
     */
    public SpannableStringBuilder changTextColor(String str,int start){
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(255,34,23));
        builder.setSpan(colorSpan, Math.min(start, str.length()), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        // Closes the screen without setting a result.
        this.finish();
    }

    @OnClick(R.id.settlement_commit_button)
    void commitBtnClick(){
        // This check runs on top of the binder's debouncing; a tap it reports as a double click is
        // ignored.
        if (!CommonHelper.isFastDoubleClick()) {
            // The payer is created and started 100 ms later on a Handler tied to the thread that
            // handled the click, not inline in the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlipayPayer payer = new AlipayPayer(MikigooNowPaymentActivity.this,new PayCallback() {
                        @Override
                        public void payResult(int payType, String payResult) {
                            // An empty result string from the payer is ignored: there is no toast
                            // and the screen does not finish.
                            if(!StringUtils.isEmpty(payResult)){
                                AlipayResult alipayResult = new AlipayResult(payResult);
                                String resultStatus = alipayResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    CustomToast.showToast(getApplicationContext(),"",true);
                                    // is_order_list is false unless the launching intent sets it.
                                    // When it is true, the caller gets RESULT_OK. Otherwise the
                                    // all-orders screen is started and the finish_goods_buy_view
                                    // event is posted.
                                    boolean fromOrderList = getIntent().getBooleanExtra("is_order_list",false);
                                    if(fromOrderList){
                                        setResult(RESULT_OK);
                                    }else{
                                        Intent intent = new Intent(getApplicationContext(),MikigooAllOrderActivity.class);
                                        startActivity(intent);
                                        EventBus.getDefault().post(true, "finish_goods_buy_view");
                                    }
                                    // Runs in both success branches, after the result is set or
                                    // the next screen is started.
                                    finish();
                                } else {
                                    // Any other status is turned into a message by PayStatuUtils,
                                    // and the screen stays open so payment can be retried.
                                    CustomToast.showToast(getApplicationContext(), PayStatuUtils.getStrByPayStatu(resultStatus), false);
                                }
                            }
                            }
                        });
                        // The trade number is the order number as a string. amount is whatever
                        // loadPayInfo last stored.
                        String outTradeNo = ""+orderSn;
                        payer.pay( orderSn,outTradeNo,getSubject(),amount,ServerHosts.mallPaymentNotifyUrl);
                    }}, 100);
            }
    }

    /**
     * Builds the payment subject from a fixed merchant label and fee type; it does not depend on
     * the order.
     */
    private String getSubject(){
        StringBuilder builder = new StringBuilder();
        builder.append("").append("示例商户");
        builder.append("费用类型:美国生活馆商品");
        return builder.toString();
    }
}
