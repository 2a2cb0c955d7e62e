/*
 * Order-entry screen for one promotion item. PromotionOrderPresenter2 holds the order logic and
 * calls back into the GoodsPaymentView methods here to fill in goods details, amounts, address and
 * delivery way, and to choose which payment options show. Taps go to the presenter to change the
 * quantity or commit the order, and the presenter reads the chosen payment method, remark and
 * quantity back through getPayAway, getSubcribe and getNums. Payment results return through
 * onResume, a wx_result_notice event and onActivityResult.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.PromotionOrderPresenter2;
import com.brivofen.fookiiapp.view.GoodsPaymentView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;

/**
 *  <填写特价活动订单>
 */
public class PromotionPaymentActivity extends BaseActivity implements GoodsPaymentView {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.promotion_payment_order_delivery_way_txt)
    TextView deliveryWayTxt;

    @Bind(R.id.specical_events_payment_beizhu_edit)
    EditText subcribeEdit;

    @Bind(R.id.promotion_payment_order_goods_img)
    ImageView goodsImg;

    @Bind(R.id.promotion_payment_order_goods_name_txt)
    TextView goodsNameTxt;

    @Bind(R.id.promotion_payment_order_goods_price_txt)
    TextView goodsPriceTxt;

    @Bind(R.id.promotion_payment_order_goods_count_txt)
    TextView goodsCountTxt;

    @Bind(R.id.promotion_payment_order_amount_txt)
    TextView amountTxt;

    @Bind(R.id.promotion_payment_order_radio_btn1)
    RadioButton radioBtn1;
    @Bind(R.id.promotion_payment_order_radio_btn2)
    RadioButton radioBtn2;
    @Bind(R.id.promotion_payment_order_radio_btn3)
    RadioButton radioBtn3;

    @Bind(R.id.promotion_payment_order_fact_amount_txt)
    TextView factAmountTxt;

    @Bind(R.id.promotion_payment_order_address_txt)
    TextView addressTxt;

    /**
     * Non-null only while a dialog opened by showDialog is up; dissDialog dismisses it and resets
     * it to null.
     */
    private ProgressDialog progressDialog;

    /**
     * Created at field initialisation with this activity as its view, before any field is bound;
     * view callbacks made before binding would find the fields null.
     */
    private PromotionOrderPresenter2 presenter= new PromotionOrderPresenter2(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_payment_order_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("填写订单");
        // Registered here and unregistered in onDestroy, so onWxResultNotice fires only between
        // these two points.
        EventBus.getDefault().register(this);
        presenter.initView(this,getIntent());

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.pub_rgt_img_left_layout,R.id.promotion_payment_order_reduce_btn, R.id.promotion_payment_order_increase_btn, R.id.promotion_payment_paid_btn})
    @Override
    public void onClick(View v) {
        // All four bound views arrive here and the id picks the action; any other id does nothing.
        switch (v.getId()) {
            case R.id.promotion_payment_order_reduce_btn:
                presenter.clickReduceBtn();
                break;
            case R.id.promotion_payment_order_increase_btn:
                presenter.clickInCreaseBtn();
                break;
            case R.id.promotion_payment_paid_btn:
                presenter.commitOrder(getApplicationContext());
                break;
            case R.id.pub_rgt_img_left_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, the first start included, so hasGetResultForWX
        // is asked each time.
        presenter.hasGetResultForWX();
    }

    @Override
    public void setDeliveryWay(String deliveryWay) {
    deliveryWayTxt.setText(deliveryWay);
    }

    @Override
    public void showGoodsImg(String url) {
    ImageLoader.getImageLoader().showNetImage(url,goodsImg);
    }

    @Override
    public void setGoodsName(String goodsName) {
        goodsNameTxt.setText(goodsName);
    }

    @Override
    public void setPrice(String price) {
    goodsPriceTxt.setText(price);
    }

    @Override
    public void setNums(String nums) {
        goodsCountTxt.setText(nums);
    }

    @Override
    public void setAmount(String amount) {
        // Both amount texts get the same string, so after any call here the amount and fact amount
        // always match.
        amountTxt.setText(amount);
        factAmountTxt.setText(amount);
    }

    @Override
    public void stepToLogin() {
        Intent intent=new Intent(getApplicationContext(), LoginByPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);

    }

    @Override
    public int getPayAway() {
        // Stays -1 when no radio button is checked. Otherwise the first checked button in the
        // order 1, 2, 3 wins: only radioBtn2 checked gives 2, and radioBtn1 with radioBtn3 both
        // checked gives 1.
        int payWay = -1;
        if (radioBtn1.isChecked()) {
            // 支付宝支付
            payWay = 1;
        } else if (radioBtn2.isChecked()) {
            // 银联支付
            payWay = 2;
        } else if (radioBtn3.isChecked()) {
            // 微信支付
            payWay = 3;
        }
        return payWay;
    }

    @Override
    public void showDialog(String msg) {
        // A call made while a dialog is already showing is ignored, and that dialog keeps its old
        // message.
        if (null == progressDialog) {
            progressDialog = CommonHelper.showDialog(this, "",
                    msg);
        }
    }

    @Override
    public void dissDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            // Resetting to null lets the next showDialog create a fresh dialog; calling this with
            // nothing showing does nothing.
            progressDialog = null;
        }
    }

    @Override
    public void setAlipayDefault() {
        radioBtn1.setChecked(true);
    }

    @Override
    public void setAlipayVisible(int visible) {
        radioBtn1.setVisibility(visible);
    }

    @Override
    public void setUnionPayDefault() {
        radioBtn2.setChecked(true);
    }

    @Override
    public void setUnionPayVisible(int visible) {
        radioBtn2.setVisibility(visible);
    }

    @Override
    public void setWxPayDefault() {
        radioBtn3.setChecked(true);
    }

    @Override
    public void setWxPayVisible(int visible) {
        radioBtn3.setVisibility(visible);

    }

    @Override
    public String getSubcribe() {
        // Trimmed, so a remark of only spaces comes back as an empty string.
        String flag=subcribeEdit.getText().toString().trim();
        return flag;
    }

    @Override
    public String getNums() {
        // The quantity is read back from the displayed count text, so the value returned is
        // whatever setNums last wrote, trimmed.
        String nums=goodsCountTxt.getText().toString().trim();
        return nums;
    }

    @Override
    public void stepToOrderList() {
        Intent intent=new Intent(getApplicationContext(), OrderListActivity.class);
        intent.putExtra("order_flag",0);
        intent.putExtra("myorder",2);
        startActivity(intent);
        // Finishing removes this screen, so back navigation from the order list does not return to
        // the filled-in order.
        finish();
    }

    @Override
    public void setAddress(String msg) {
        addressTxt.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(tag = "wx_result_notice")
    void onWxResultNotice(String flag) {
        presenter.showWxPayResult(flag);
    }

    /**
     * 银联支付的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is passed on after the superclass call, and the presenter
        // decides which ones it handles.
        presenter.showUnionPayResult(requestCode,resultCode,data);
    }
}
