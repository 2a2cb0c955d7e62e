/*
 * Shows a web page, whose address arrives as the "url" intent extra, in a Tencent X5 WebView under
 * a fixed title, with a progress bar tracking the load. Views are bound in findView. initData then
 * sets up the WebView settings and both clients before loadUrlFromIntent starts the load, so the
 * clients see the first page. The chrome client drives the shared progressBar and forwards
 * geolocation prompts to CommonHelper. The back button, back presses and onStart all hide the soft
 * keyboard.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.tools.StringUtils;

public class AddressZipSearchActivity extends BaseActivity {

    @Bind(R.id.tentcent_webview) WebView webView;
    @Bind(R.id.webview_progress) ProgressBar progressBar;
    @Bind(R.id.pub_rgt_img_center_title) TextView titleTxt;

    /**
     * Keeps every navigation inside this WebView, and turns automatic image loading back on once a
     * page has finished, in case it was off during the load.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            CommonHelper.askGeolocation(AddressZipSearchActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_payment_address_zip_search_layout);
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
        titleTxt.setText("邮编查询");
        progressBar.setMax(100);
        initWebSettings();
        loadUrlFromIntent();
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            webSettings.setLoadWithOverviewMode(false);
        }
        // 缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation permissions that pages are granted are stored under the app's private files
        // directory.
        String dir = this.getFilesDir().getPath();
        webSettings.setGeolocationDatabasePath(dir);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);

        // The initial scale is a percentage, so 200 opens pages at twice their size.
        webView.setInitialScale(200);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

    }

    private void loadUrlFromIntent() {
        // A missing or empty extra leaves the WebView blank and the progress bar as the layout set
        // it.
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View view) {
        hiddenSoftKeyBroad();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press hides the keyboard, so holding the key does
        // not repeat it. The event still goes to super, so normal back handling goes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            hiddenSoftKeyBroad();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hiddenSoftKeyBroad();
    }

}
