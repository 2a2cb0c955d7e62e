/*
 * Shows one promotional item and serves as the PromotionDetailView handed to a
 * PromotionDetailPresenter. initData gives the presenter the launching Intent, and the view
 * methods here are what it can call to fill the seller header, images, title, tips, HTML body,
 * price and counts. Button taps go to the presenter, to actionForVisitor for payment, or to
 * finish. Navigation to payment and to seller detail comes back as the stepTo methods. An EventBus
 * subscription, open from initData to onDestroy, lets a post tagged "finish_promotion_view" close
 * this screen.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.view.PromotionDetailView;
import com.brivofen.fookiiapp.presenter.PromotionDetailPresenter;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 * FileName:PromotionGoodsDetailActivity
 *
 * @Description:特价商品详情
 */
public class PromotionGoodsDetailActivity extends VisitorBaseActivity implements PromotionDetailView {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titlebarTxt;
    @Bind(R.id.specical_events_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.promotion_goods_seller_detail_img)
    ImageView sellerDetailImg;
    @Bind(R.id.promotion_goods_seller_owner_name_txt)
    TextView ownerNameTxt;
    @Bind(R.id.promotion_goods_seller_idetity_name_txt)
    TextView idetityNameTxt;
    @Bind(R.id.promotion_goods_seller_address_txt)
    TextView addressTxt;
    @Bind(R.id.promotion_goods_detail_big_img)
    ImageView detailBigImg;
    @Bind(R.id.promotion_goods_detail_seller_time_txt)
    TextView sellerTimeTxt;
    @Bind(R.id.promotion_goods_detail_content_title_txt)
    TextView contentTitleTxt;
    @Bind(R.id.promotion_goods_detail_content_tips_txt)
    TextView contentTipsTxt;
    @Bind(R.id.promotion_goods_detail_content_webview)
    WebView contentWebview;
    @Bind(R.id.promotion_goods_detail_small_img)
    ImageView smallGoodsImg;
    @Bind(R.id.promotion_goods_detail_small_title_txt)
    TextView smallTitleTxt;
    @Bind(R.id.promotion_goods_detail_small_price_txt)
    TextView smallPriceTxt;
    @Bind(R.id.promotion_goods_detail_small_seller_count_txt)
    TextView smallSellerCountTxt;
    @Bind(R.id.promotion_goods_detail_small_seller_kucun_txt)
    TextView smallSellerKucunTxt;

    private PromotionDetailPresenter presenter;

    public PromotionGoodsDetailActivity() {
        // The presenter is built in the constructor, before onCreate, so it exists for every hook;
        // no view is bound at this point.
        presenter = new PromotionDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_goods_detail_layout);
        // Binds right after the layout is set; findView binds the same fields again.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titlebarTxt.setText("今日特价");
        EventBus.getDefault().register(this);
        // The title is set first. The presenter then receives the application context and the
        // launching Intent.
        presenter.initView(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.pub_rgt_img_left_layout})
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.promotion_goods_detail_contact_btn)
    void clickContactBtn() {
        presenter.callPhone(this);
    }

    @OnClick(R.id.promotion_goods_detail_pay_btn)
    void clickPaidBtn() {
        // Payment goes through actionForVisitor from VisitorBaseActivity with this activity passed
        // in. doCommonAccount below is the override that moves on to payment.
        actionForVisitor(this);
    }

    @OnClick(R.id.promotion_goods_seller_detail_layout)
    void clickSellerInfoLayout() {
        presenter.stepToPromotionSellerDetail();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showAvatarView(final String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl, sellerDetailImg);
    }

    @Override
    public void setOwnerName(String name) {
        ownerNameTxt.setText(name);
    }

    @Override
    public void setAddress(String address) {
        addressTxt.setText(address);
    }

    @Override
    public void showBigImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl, detailBigImg);
    }

    @Override
    public void setTime(String time) {
        sellerTimeTxt.setText(time);
    }

    @Override
    public void setContentTitle(String title) {
        contentTitleTxt.setText(title);
    }

    @Override
    public void showGoodsDetail(String content) {
        // With a null base URL, relative links and images inside the HTML have no base to resolve
        // against. The content is declared as UTF-8 HTML.
        contentWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void setSmallGoodsName(String name) {
        smallTitleTxt.setText(name);
    }

    @Override
    public void showSmallerGoodsImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl, smallGoodsImg);
    }

    @Override
    public void setSmallerPrice(String price) {
        smallPriceTxt.setText(price);
    }

    @Override
    public void setSmallSellerNum(String countTxt, String kucunTxt) {
        smallSellerCountTxt.setText(countTxt);
        // Only the exact text "库存紧张" turns the stock line red (#ff0000); any other value, such as
        // a plain count, gets grey #626262. The colour is set on every call, so a red line turns
        // grey again when the text changes.
        if (StringUtils.isEquals(kucunTxt, "库存紧张")) {
            smallSellerKucunTxt.setTextColor(Color.parseColor("#ff0000"));
        } else {
            smallSellerKucunTxt.setTextColor(Color.parseColor("#626262"));
        }

        smallSellerKucunTxt.setText(kucunTxt);
    }

    @Override
    public void stepToPayment(PromotionEntity promotionEntity) {
        Intent intent = new Intent(getApplicationContext(), PromotionPaymentActivity.class);
        // putExtra needs PromotionEntity to be Serializable or Parcelable. "promotion_info" is the
        // key the payment screen has to read.
        intent.putExtra("promotion_info", promotionEntity);
        startActivity(intent);
    }

    @Override
    public void stepToPromotionSellerDetail(Intent intent) {
        // setClass keeps the extras the caller put on the Intent and replaces only the target
        // screen.
        intent.setClass(getApplicationContext(), PromotionSellerDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void setTips(String content) {
        contentTipsTxt.setText(content);
    }

    @Override
    public void doCommonAccount() {
        // Hands payment to the presenter rather than opening the payment screen directly.
        presenter.stepToPayment();
    }

    /**
     * Reached through EventBus for posts tagged "finish_promotion_view" while the activity is
     * registered. A false flag leaves the screen open.
     */
    @Subscribe(tag = "finish_promotion_view")
    private void finishPromotionView(boolean flag) {
        if (flag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so tagged events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
