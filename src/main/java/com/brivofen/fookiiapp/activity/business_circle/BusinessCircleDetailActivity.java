/*
 * Shows one business's details (image, name, phone, address, hours, products and an HTML
 * introduction) and serves as the view for BusinessCircleDetailPresenter. initData prepares the
 * WebView, shows the loading layer and hands the launching intent to the presenter. The presenter
 * then pushes data back through the setters and the loading, error and toast methods. Taps on call
 * and map go to the presenter, which hands back intents that this class starts. getBusinessTel and
 * getBusinessDetailAddress expose the displayed phone and address through the view interface.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.BusinessDetailView;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

public class BusinessCircleDetailActivity extends BaseActivity implements BusinessDetailView {
    @Bind(R.id.business_detail_img)
    ImageView businessDetailImg;
    @Bind(R.id.business_detail_name)
    TextView businessDetailNameTxt;
    @Bind(R.id.business_detail_tel)
    TextView businessDetailTelTxt;
    @Bind(R.id.business_detail_address)
    TextView businessDetailAddressTxt;
    @Bind(R.id.business_detail_time)
    TextView businessDetailTimeTxt;
    @Bind(R.id.business_detail_product)
    TextView businessDetailProductTxt;

    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;

    @Bind(R.id.business_detail_webview)
    WebView webView;

    @Bind(R.id.business_circle_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Created at field initialisation with this activity as its view, before onCreate has run, so
     * the presenter must not touch any view until initData calls it.
     */
    private BusinessCircleDetailPresenter presenter = new BusinessCircleDetailPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_circle_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Needs findView to have bound the fields first; otherwise webView, titleText and
        // loadingProgressLayout would still be null here. The WebView is configured before the
        // presenter can push intro HTML into it.
        initWebSettings();
        titleText.setText("商户详情");
        // The loading layer is shown before the request starts, so the presenter's later
        // dissLoadView or error call replaces it.
        loadingProgressLayout.showLoadingView();
        presenter.initBusinessCircleDetail(getApplicationContext(), getIntent());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        webView.setFocusable(false);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Uses a cached copy of a resource whenever one exists, even an expired one, and goes to
        // the network only when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(false);
        // With this client the WebView is hidden while a page loads and revealed only when the
        // page is done.
        webView.setWebViewClient(new DetailWebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区商圈详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "社区商圈详细页");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.business_detail_call)
    void clickMobile() {
        presenter.clickBusinessPhone();
    }

    @OnClick(R.id.business_detail_see_address)
    void stepToAddressMap() {
        presenter.clickMap();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showNoDataView(String contnetString) {
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int msgId) {
        CustomToast.showToast(getApplicationContext(), msgId, false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setBusinessDetailName(String name) {
        businessDetailNameTxt.setText(StringUtils.getNoEmpty(name));
    }

    @Override
    public void setBusinessTel(String tel) {
        businessDetailTelTxt.setText(tel);
    }

    /**
     * The text is trimmed, so a number that was set with surrounding spaces reads back without
     * them.
     */
    @Override
    public String getBusinessTel() {
        return businessDetailTelTxt.getText().toString().trim();
    }

    @Override
    public void setBusinessAddress(String address) {
        businessDetailAddressTxt.setText(address);
    }

    @Override
    public String getBusinessDetailAddress() {
        return businessDetailAddressTxt.getText().toString().trim();
    }

    @Override
    public void setBusinessTime(String timeString) {
        businessDetailTimeTxt.setText(timeString);
    }

    @Override
    public void setBusinessProduct(String productString) {
        businessDetailProductTxt.setText(productString);
    }

    @Override
    public void showBusinessDetailImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl, businessDetailImg);
    }

    @Override
    public void setWebViewVisible(int viewVisible) {
        webView.setVisibility(viewVisible);
    }

    @Override
    public void showBusinessIntro(String introString) {
        // With a null base URL the HTML has no site origin, so relative links and image paths
        // inside it do not resolve against any server.
        webView.loadDataWithBaseURL(null, introString, "text/html",
                "utf-8", null);
    }

    @Override
    public void stepToCallPhone(Intent intent) {
        startActivity(intent);
    }

    /**
     * Replaces whatever target the intent had with SeeRouteActivity while keeping the extras the
     * presenter put on it.
     */
    @Override
    public void stepToSeeRote(Intent intent) {
        intent.setClass(getApplicationContext(), SeeRouteActivity.class);
        startActivity(intent);
    }

    /**
     * Keeps the introduction hidden until it has fully rendered. onPageStarted hides it,
     * onPageFinished shows it, and onReceivedError hides it again. Every load started by
     * showBusinessIntro runs through this sequence, so the visibility it leaves replaces any
     * earlier setWebViewVisible call.
     */
    class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // Children are removed and loading is stopped before destroy so the WebView drops its
        // content. The field is then nulled, and the null check makes sure a cleared WebView is
        // never touched again. ButterKnife.unbind runs last and clears the remaining bound fields.
        super.onDestroy();
        comebackLayout.removeAllViews();
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        ButterKnife.unbind(this);
    }
}
