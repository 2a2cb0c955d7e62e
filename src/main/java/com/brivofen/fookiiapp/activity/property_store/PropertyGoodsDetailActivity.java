/*
 * Shows one property-store product and lets the user pick a quantity to send back to the caller.
 * The screen shows the name, price, stock, an image banner and an HTML detail page. initData reads
 * the "flag" extra: 0 fetches the product by the "pid" extra through PropertyStoreApi, and any
 * other value uses the parcelable "entity" extra as given. Both paths end in showGoodsInfo, which
 * fills the views and loads the web page. buyCount starts from the entity's count, is changed by
 * the reduce and increase buttons within stock and purchase limits, and is written back into the
 * entity by submitBtnClick, which returns it with "position" as RESULT_OK.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.BannerPagerAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyImageBean;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyGoodsDetailActivity extends BaseActivity{

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.property_goods_detail_name)
    TextView goodsNameTxt;
    @Bind(R.id.property_goods_detail_current_price)
    TextView goodsCurrPriceTxt;
    @Bind(R.id.property_goods_detail_prev_price)
    TextView goodsPrevPriceTxt;
    @Bind(R.id.property_goods_detail_storage_count)
    TextView storageTxt;
    @Bind(R.id.property_goods_detail_count)
    TextView buyNumTxt;
    @Bind(R.id.property_goods_detail_increace_button)
    Button increaceNumBtn;
    @Bind(R.id.property_goods_detail_submit_button)
    Button submitGoodsBtn;
    @Bind(R.id.property_goods_detail_relativelayout)
    RelativeLayout goodsDetailLayout;
    @Bind(R.id.property_goods_detail_num_layout)
    LinearLayout goodsNumLayout;
    @Bind(R.id.property_goods_detail_webView)
    WebView goodsWebView;
    @Bind(R.id.property_goods_detail_prompt_log)
    ImageView promotionLogImage;
    @Bind(R.id.property_goods_detail_viewpager)
    RollPagerView rollPagerView;
    @Bind(R.id.property_store_goods_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_store_goods_detail_banner_layout)
    FrameLayout bannerLayout;

    /**
     * Created once in initBanner and refilled by updateBannerVisibility. initData creates it
     * before any showGoodsInfo call, so the banner update always finds an adapter.
     */
    private BannerPagerAdapter bannerAdapter;

    /**
     * Null until the request succeeds when flag is 0, and also null if the "entity" extra is
     * absent. The increase handler does nothing while it is null; the submit handler still returns
     * it.
     */
    PropertyGoodsEntity goodsEntity;

    // 0: 按 pid 请求商品详情; 其他: 使用传入的商品实体
    private int sourceFlag = 0;
    /**
     * The chosen quantity. reduceNumClick keeps it from going below 0, and increaceBtnClick stops
     * it at the stock count and, for flash-sale goods, at the purchase limit.
     */
    private int buyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here before findView binds its ids.
        setContentView(R.layout.property_goods_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleText.setText("商品详情");

        // The banner adapter has to exist before showGoodsInfo, because updateBannerVisibility
        // writes into it.
        initBanner();

        // Read before showGoodsInfo runs, because updateStorageView uses sourceFlag to decide
        // whether goodsDetailLayout is shown.
        sourceFlag = getIntent().getIntExtra("flag", 0);

        initWebView();

        // The fetch path hides the detail layout and shows the loading view until the response
        // arrives. This path takes appId from the "appId" extra, while the other path takes it
        // from HomeDataApi.
        if (sourceFlag == 0){
            goodsDetailLayout.setVisibility(View.GONE);
            String appId = getIntent().getStringExtra("appId");
            LogUtils.e("appId:" + appId);
            loadingProgressLayout.showLoadingView();
            requestGoodsDetail(appId);
        } else {
            goodsDetailLayout.setVisibility(View.VISIBLE);
            // If this extra is missing, goodsEntity is null and showGoodsInfo leaves the screen
            // unfilled.
            goodsEntity = getIntent().getParcelableExtra("entity");
            String appId = HomeDataApi.getAppId();
            LogUtils.e("appId:" + appId);
            showGoodsInfo(appId);
        }
    }

    private void initBanner() {
        bannerAdapter = new BannerPagerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so the statistics service can pair the start and
        // end of each visit.
        StatService.onPageStart(this, "小区即送商品详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "小区即送商品详情页");
    }

    /**
     * Does nothing when goodsEntity is null. buyCount is set before buyNumTxt shows it.
     * Html.fromHtml renders any markup in the name, and getNoEmpty is applied to the name before
     * rendering.
     */
    private void showGoodsInfo(String appId){
        if (goodsEntity != null){
            String name = goodsEntity.getPname();
            goodsNameTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(name)));

            buyCount = goodsEntity.getCount();
            updateBannerVisibility(goodsEntity);
            buyNumTxt.setText(buyCount + "");
            updateStorageView(goodsEntity);
            updatePriceView(goodsEntity);

            // Web页面显示商品详情
            String pid = goodsEntity.getPid();
            // The page URL is goodsDetailUrl with two parameters appended. For example, pid "12"
            // and appId "a" give goodsDetailUrl + "&pid=12&app_id=a".
            goodsWebView.loadUrl(ApiUrls.goodsDetailUrl + "&pid=" + pid + "&app_id=" + appId);
        }
    }

    /**
     * Sends the "pid" extra together with the current access token. appId is only passed through
     * to showGoodsInfo for the page URL.
     */
    private void requestGoodsDetail(final String appId){
        PropertyStoreApi api = new PropertyStoreApi();
        final String pid = getIntent().getStringExtra("pid");
        api.getGoodsDetailInfo(this, LoginApi.getAccessToken(), pid, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call shows nothing. Any other failure switches to the no-network
                // error view and shows a toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // The loading view is dismissed for every response. When state is false nothing is
                // filled and the detail layout stays hidden.
                loadingProgressLayout.dissLoadingView();
                if (response != null && response.state) {
                    goodsEntity = (PropertyGoodsEntity) response.getEntity(PropertyGoodsEntity.class);
                    showGoodsInfo(appId);
                }
            }
        });
    }

    /**
     * An empty image list hides both the pager and its frame. Otherwise each image becomes a
     * banner entry and the frame is shown.
     */
    private void updateBannerVisibility(PropertyGoodsEntity entity) {
        ArrayList<PropertyImageBean> list = entity.getImg_more();
        if (list.size() == 0) {
            rollPagerView.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerAdapter.updateBanner(toBannerEntities(list));
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each image bean's value becomes banner_path. The size comes from ListUtils.getSize rather
     * than list.size().
     */
    private ArrayList<BannerEntity> toBannerEntities(ArrayList<PropertyImageBean> list) {
        int size = ListUtils.getSize(list);
        ArrayList<BannerEntity> results = new ArrayList<BannerEntity>();
        for (int i = 0; i < size; i++) {
            BannerEntity entity = new BannerEntity();
            entity.banner_path = list.get(i).getValue();
            results.add(entity);
        }
        return results;
    }

    /**
     * The flash-sale flag is parsed as a double and truncated. For example, "1.0" gives 1, a flash
     * sale, while "0.5" gives 0, a normal price. A flash sale shows the flash discount as the unit
     * price, strikes through the original price if it is nonzero, and shows the promotion image.
     * Otherwise a nonzero discount price becomes the current price with the original struck
     * through; if there is none, only the original price is shown.
     */
    private void updatePriceView(PropertyGoodsEntity entity){
        String price = entity.getPrice();
        String discountPrice = entity.getDiscount_price();

        String xianShiFlag = entity.getXianshi_flag();
        if (!StringUtils.isEmpty(xianShiFlag) && Double.valueOf(xianShiFlag).intValue() >= 1) {
            // 限时抢购, 显示限时抢购的折扣价格
            String xianShiDiscount = entity.getXianshi_discount();

            goodsCurrPriceTxt.setText("单价:￥" + xianShiDiscount);
            // 原价使用划线形式显示
            if (!StringUtils.isEmpty(price) && Double.valueOf(price) != 0) {
                goodsPrevPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsPrevPriceTxt.setVisibility(View.VISIBLE);
            } else {
                goodsPrevPriceTxt.setVisibility(View.GONE);
            }
            promotionLogImage.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isEmpty(discountPrice) && Double.valueOf(discountPrice) != 0) {
                goodsCurrPriceTxt.setText("￥" + discountPrice);
                goodsPrevPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                goodsPrevPriceTxt.setVisibility(View.VISIBLE);
            } else {
                goodsCurrPriceTxt.setText("￥" + price);
                goodsPrevPriceTxt.setVisibility(View.GONE);
            }
            promotionLogImage.setVisibility(View.GONE);
        }
    }

    /**
     * The stock is truncated to an int, so "0.5" counts as out of stock. In stock, the quantity
     * row and stock text are shown, and the detail layout stays hidden on the fetch path. Out of
     * stock, the quantity row and submit button are hidden and a red shortage message is shown.
     */
    private void updateStorageView(PropertyGoodsEntity entity){
        String storage = entity.getStorage();
        if (!StringUtils.isEmpty(storage) && Double.valueOf(storage).intValue() != 0) {
            goodsNumLayout.setVisibility(View.VISIBLE);
            storageTxt.setText("库存量:" + storage);
            storageTxt.setTextColor(getResources().getColor(R.color.order_main_color));
            if (sourceFlag == 0){
                goodsDetailLayout.setVisibility(View.GONE);
            }  else {
                goodsDetailLayout.setVisibility(View.VISIBLE);
            }
        } else {
            goodsNumLayout.setVisibility(View.GONE);
            submitGoodsBtn.setVisibility(View.GONE);
            storageTxt.setText("库存不足");
            storageTxt.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * JavaScript is on and zoom is off. The wide viewport with overview mode fits the page to the
     * screen width. PageStateClient links the loading view to page loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings set = goodsWebView.getSettings();
        set.setSupportZoom(false);// 不支持缩放
        set.setBuiltInZoomControls(false);// 不显示缩放按钮
        set.setJavaScriptEnabled(true);
        set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        set.setDefaultTextEncodingName("UTF-8");
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        goodsWebView.setWebViewClient(new PageStateClient());
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        finish();
    }

    /**
     * Stops at 0 and makes the increase button clickable again, since reaching a limit may have
     * disabled it.
     */
    @OnClick(R.id.property_goods_detail_reduce_button)
    void reduceNumClick(){
        if (buyCount > 0){
            buyCount--;
        }
        buyNumTxt.setText(buyCount+"");
        increaceNumBtn.setClickable(true);
    }

    /**
     * Nothing happens without an entity or a stock value. For example, with stock "5" and buyCount
     * 5, a click shows the shortage toast and disables the button. Flash-sale goods are also
     * capped by goods_can_buy: with a limit of 2 and buyCount 2, a click shows the limit toast. If
     * goods_can_buy is empty, the click does nothing.
     */
    @OnClick(R.id.property_goods_detail_increace_button)
    void increaceBtnClick(){
        if (goodsEntity != null){
            String storage = goodsEntity.getStorage();
            if (!StringUtils.isEmpty(storage)) {
                int store = Double.valueOf(storage).intValue();
                if (buyCount < store){
                    String xianShiFlag = goodsEntity.getXianshi_flag();
                    if (!StringUtils.isEmpty(xianShiFlag) && Double.valueOf(xianShiFlag).intValue() >= 1){ // 限时抢购商品
                        String buySum = goodsEntity.getGoods_can_buy();
                        if (!StringUtils.isEmpty(buySum)){
                            int canBuy = Double.valueOf(buySum).intValue();
                            if (buyCount < canBuy){
                                buyCount++;
                                buyNumTxt.setText(buyCount+"");
                                increaceNumBtn.setClickable(true);
                            } else {
                                CustomToast.showToast(getApplicationContext(), "您购买的数量已超过限购数量!", false);
                                increaceNumBtn.setClickable(false);
                            }
                        }
                    } else {
                        buyCount++;
                        buyNumTxt.setText(buyCount+"");
                        increaceNumBtn.setClickable(true);
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), "库存不足!", false);
                    increaceNumBtn.setClickable(false);
                }
            }
        }
    }

    /**
     * Writes the chosen count into the entity and returns it with the caller's "position", which
     * defaults to 0, then closes the screen.
     */
    @OnClick(R.id.property_goods_detail_submit_button)
    void submitBtnClick(){
        if (goodsEntity != null){
            goodsEntity.setCount(buyCount);
        }
        Intent intent = new Intent();
        intent.putExtra("goodsEntity", goodsEntity);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The web view is hidden and the loading view shown while a page loads. The web view is shown
     * again when the page finishes. On an error the web view is hidden and the no-content error
     * view is shown.
     */
    class PageStateClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            goodsWebView.setVisibility(View.VISIBLE);
            loadingProgressLayout.dissLoadingView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingProgressLayout.showLoadingView();
            goodsWebView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            goodsWebView.setVisibility(View.GONE);
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }



}
