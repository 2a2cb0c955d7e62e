/*
 * Shows a promotion web page from the "url" intent extra and lets the page's scripts end the
 * screen through a bridge object. findView binds mWebView, then initData configures the view
 * before loading, so the client and bridge are set for the first load. Scripts can open the fee
 * payment screen with promotion details, post text for sharing, or just close; the Back key also
 * closes.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.support.eventbus.EventBus;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PropertyFeePromotionActivity extends BaseActivity {

    @Bind(R.id.zj_property_fee_promotion_webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_fee_promotion_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        configureWebView();
        mWebView.loadUrl(url);
    }

    @Override
    protected void setListener() {

    }

    private void configureWebView(){
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(0); //背景色为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//图片自动加载
            settings.setLoadsImagesAutomatically(true);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            settings.setLoadWithOverviewMode(false);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);//适应屏幕
        settings.setLoadWithOverviewMode(true);
        // Returning false from shouldOverrideUrlLoading keeps link navigation inside this view
        // instead of handing it to another app.
        mWebView.setWebViewClient(pageClient);
        // Page scripts call the annotated PromotionJsInterface methods through the object named
        // jsInterface.
        mWebView.addJavascriptInterface(new PromotionJsInterface(), "jsInterface");
    }


    WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (webView != null){
                // Turns image loading back on once a page has finished, in case a setting left it
                // off.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return false;
        }
    };

    public class PromotionJsInterface {

        @JavascriptInterface
        public void stepToPropertyFee(String promoteFee, String promoteId){
            Intent intent = new Intent(getApplicationContext(), PropertyFeeMainActivity.class);
            intent.putExtra("promoteFee", promoteFee);
            intent.putExtra("promoteId", promoteId);
            intent.putExtra("promoteFlag", true);
            startActivity(intent);
            finishedView();
        }

        @JavascriptInterface
        public void finish(){
            finishedView();
        }

        @JavascriptInterface
        public void shareToCircleFriend(String textContent){
            // Posts the text under the share_app tag for an EventBus subscriber, then closes this
            // screen.
            EventBus.getDefault().post(textContent, "share_app");
            finishedView();
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Here finish is the activity's own finish, not the bridge method; it runs on the first
        // Back key-down, and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0)
            finish();
        return super.dispatchKeyEvent(event);
    }

}
