/*
 * Displays a page whose URL arrives in the "content" intent extra, with a progress bar that tracks
 * loading. findView binds the views, then initData sets the bar's maximum, configures the web view
 * and its clients, and only then loads, so every callback is in place for the first request.
 * Loading progress hides or reveals the bar, downloads go to an outside viewer, and location
 * requests from the page go through CommonHelper. The keyboard is hidden on start, pause, Back and
 * leaving, and analytics page timing starts in onResume and ends in onPause.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;

public class PropertyHomePageDetailActivity extends BaseActivity {

    @Bind(R.id.tentcent_webview)
    WebView webView;

    @Bind(R.id.webview_progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_homepage_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A maximum of 100 matches the 0 to 100 progress values the chrome client receives.
        progressBar.setMax(100);
        configureWebView();
        loadContent();
    }

    private void configureWebView(){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            settings.setLoadWithOverviewMode(false);
        }
        // Cached copies are used when present, even if stale, and the network is used only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //离线缓存
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);//适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//H5缓存支持
        settings.setDatabaseEnabled(true);//Web SQL Database支持
        settings.setGeolocationEnabled(true);//启用地理定位
        // Geolocation permission data is stored under the app's private files directory.
        settings.setGeolocationDatabasePath(getFilesDir().getPath());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//默认js弹弹窗权限
        settings.setDomStorageEnabled(true);//dom存储

        webView.setDownloadListener(new ExternalDownloadListener());
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(pageClient);
    }

    WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (webView != null){
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning false keeps navigation inside this web view.
            return false;
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (progressBar != null){
                // At 100 the bar is hidden; below that it is updated and shown again if hidden, so
                // a value of 40 sets the bar to 40 and makes it visible.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setProgress(newProgress);
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The asking is delegated to CommonHelper with the origin and callback, and the base
            // implementation still runs afterwards.
            CommonHelper.askGeolocation(PropertyHomePageDetailActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        hiddenSoftKeyBroad();
    }

    private void loadContent(){
        String path = getIntent().getStringExtra("content");
        // With an empty or missing content extra nothing is loaded and the bar is left as the
        // layout sets it.
        if (!StringUtils.isEmpty(path)){
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(path);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        hiddenSoftKeyBroad();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same label and same CollectionDao value as in onPause, so the start and end calls pair
        // up.
        StatService.onPageStart(this, "居家生活详细页");
        CollectionDao.onResume(39);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hiddenSoftKeyBroad();
        StatService.onPageEnd(this, "居家生活详细页");
        CollectionDao.onPause(39);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0){
            // Only the keyboard is hidden here; the event is always passed on to super.
            hiddenSoftKeyBroad();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 外部链接的下载监听器
     */
    private class ExternalDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL is opened with ACTION_VIEW, leaving the file to whichever app
            // handles that URI; nothing is downloaded by this screen.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
