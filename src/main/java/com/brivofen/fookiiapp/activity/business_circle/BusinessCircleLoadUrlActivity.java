/*
 * Opens the page passed as the "url" intent extra in the com.tencent.smtt.sdk WebView. initData
 * sets the progress bar's range, configures the WebView with its download, chrome and page
 * clients, and then loads the URL. The chrome client drives the progress bar, and the page client
 * turns load failures into the loading layout's error pictures. Downloads are handed to other
 * apps. Lifecycle and back-key handlers log page statistics and hide the soft keyboard.
 */
package com.brivofen.fookiiapp.activity.business_circle;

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
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

public class BusinessCircleLoadUrlActivity extends BaseActivity {
    @Bind(R.id.property_home_page_detail_loading_layout)
    LoadingProgressLayout loadingLayout;

    @Bind(R.id.webview_progress)
    ProgressBar progressBar;

    @Bind(R.id.tentcent_webview)
    WebView webView;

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
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports, so each
        // value maps straight onto the bar.
        progressBar.setMax(100);
        initWebView();
        loadUrlFromIntent();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setFocusable(false);
        // From KitKat on, images load together with the page. Older versions leave this setting
        // alone and rely on onPageFinished to switch it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // This value is overridden by the setLoadWithOverviewMode(true) call below, which runs
            // on every version.
            settings.setLoadWithOverviewMode(false);
        }
        settings.setCacheMode(1);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setGeolocationEnabled(true);
        // The geolocation database is stored in the app's private files directory.
        String dir = this.getFilesDir().getPath();
        // 设置数据库路径
        settings.setGeolocationDatabasePath(dir);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        // The clients are attached before loadUrlFromIntent runs, so the first load already
        // reports progress and errors through them.
        webView.setDownloadListener(new ExternalDownloadListener());
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null) {
                WebSettings settings = view.getSettings();
                // Switches image loading on once a page finishes if it was off. On older devices
                // this means images show up at the latest after the text has loaded.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Picks the error picture. With a connection the page is treated as having no content.
            // Without one, the no-network picture is shown and the WebView is hidden.
            if (NetUtil.isConnectInternet(getApplicationContext())) {
                loadingLayout.showErrorView(R.drawable.icon_for_no_content);
            } else {
                loadingLayout.showErrorView(R.drawable.no_net_error);
                view.setVisibility(View.GONE);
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
            // Example: once a page reaches 100 the bar is hidden. If the next page then reports
            // 10, the bar is set to 10 and made visible again.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The user is asked through CommonHelper before the default handling is called.
            CommonHelper.askGeolocation(BusinessCircleLoadUrlActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The file is opened by whichever app handles ACTION_VIEW for its URL; this screen
            // saves nothing itself.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("url");
        // When the extra is missing or empty, nothing loads and the progress bar keeps the
        // visibility it has in the layout.
        if (!StringUtils.isEmpty(url)) {
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        hiddenSoftKeyBroad();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区商圈链接");
        // The same 39 is passed to CollectionDao.onPause, so the resume and pause calls pair up.
        CollectionDao.onResume(39);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hiddenSoftKeyBroad();
        StatService.onPageEnd(this, "社区商圈链接");
        CollectionDao.onPause(39);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        final int action = event.getAction();
        // Only the first ACTION_DOWN of a back press hides the keyboard; key repeats and ACTION_UP
        // skip it. The event still goes to super, so normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    hiddenSoftKeyBroad();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hiddenSoftKeyBroad();
    }

}
