/*
 * Shows a product in an embedded web view and lets the user switch between its detail page and an
 * after-sales service page with a radio group. onCreate sets the layout and findView binds the
 * views. initData reads the product id from the intent, configures the web view and loads the
 * detail page. setListener attaches the tab listener, which reloads either page after a short
 * delay. The chrome client drives the progress bar and answers location prompts through
 * isServerOrigin, the download listener hands file links to another app, and page-view statistics
 * start in onResume and end in onPause.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.view.LoadingProgressLayout;

/**
 * @Description: 商品详细activity
 */
public class MikigooGoodsDetailActivity extends BaseActivity {

    // 进入后退
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    // 标题
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    // 商品详情
    @Bind(R.id.goods_introduce)
    TextView goodsIntroduce;
    // 售后服务
    @Bind(R.id.saled_service)
    TextView saledService;
    // 单选按按钮
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    // 商品ID
    private String productId;
    // 加载自定义View
    @Bind(R.id.mikigoo_goods_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    // webView进度条
    @Bind(R.id.webview_progress)
    ProgressBar progressBar;
    // 商品服务webView
    @Bind(R.id.tentcent_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail);
    }

    @Override
    protected void onDestroy() {
        // webView is only assigned once findView has bound it, so the check lets teardown skip the
        // web view when it was never bound; otherwise the view is hidden and destroyed before the
        // superclass runs.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        comebackLayout.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void findView() {
        // Assigns every @Bind field and the back-click handler; initData and setListener use these
        // fields, so this has to run before them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //显示加载速度
        progressBar.setMax(100);

        //获取商品id
        productId = getIntent().getStringExtra("product_id");

        titleTxt.setText("商品详情");
        configureWebSettings();
        // The parameters are joined with '&', so productDetailUrl must already contain a query
        // string. This first load sends the session_id, as the tab listener's reload does.
        webView.loadUrl(ServerHosts.productDetailUrl + "&pid=" + productId + "&session_id=" + LoginApi.getAccessToken());
    }

    @Override
    protected void setListener() {
        // 监听radioGroup
        radioGroup.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * 监听radioGroup查看商品详情或服务
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged (RadioGroup group, int checkedId) {
            // Each branch schedules its page load 50 ms later on a Handler bound to the current
            // thread's looper. The goods tab rebuilds the detail URL with the current product id
            // and access token, while the service tab loads a fixed URL with no parameters.
            if (checkedId == R.id.goods_introduce) {
                // 商品详情
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(ServerHosts.productDetailUrl + "&pid=" + productId + "&session_id=" + LoginApi.getAccessToken());
                    }
                }, 50);
            } else if (checkedId == R.id.saled_service) {
                // 售后服务
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(ServerHosts.afterServiceUrl);
                    }
                }, 50);
            }
        }
    };


    /**
     * @Description: 配置WebView的参数
     */
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and databases are enabled for the loaded pages. On KitKat and
        // later, images load automatically from the start; below that the setting is left as it
        // is, and webViewClient turns it on after a page finishes if it is off.
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            // Below KitKat, devices from Honeycomb on render the view with a hardware layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            webSettings.setLoadWithOverviewMode(false);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        // Location data is stored under the app's private files directory; whether a page may
        // actually use location is decided per request in chromeClient.
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The initial scale is given in percent, so 10 starts the page at a tenth of its size.
        webView.setInitialScale(10);
        // 设置webView下载监听
        webView.setDownloadListener(new ViewDownloadListener());
        // 设置chromeClient
        webView.setWebChromeClient(chromeClient);
        // 设置webViewClient
        webView.setWebViewClient(webViewClient);
    }


    /**
     * webView监听下载
     */
    private class ViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Any URL the page offers as a download goes to the system as a view intent, so
            // another app handles the file instead of this web view.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * WebViewClient 子类，页面加载完成后开启图片自动加载
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The view null check guards the settings access, and the setting is only changed
            // while it is off, so later page loads leave it alone.
            if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every navigation, including link clicks, inside this web view
            // rather than passing it to another app.
            return false;
        }

    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Progress runs from 0 to 100 against the max set in initData. For example, 40 sets
            // the bar to 40 and makes it visible again if an earlier load hid it, and 100 hides
            // it.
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
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissionsCallback callback) {
            // Location is granted only when the requesting origin's host matches a server host.
            // The last argument false means the answer is not retained, so each later request asks
            // again.
            callback.invoke(origin, isServerOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


    };

    /**
     * 判断请求定位的来源是否为商品详情或售后服务页面所在的服务器
     */
    private boolean isServerOrigin(String origin) {
        // Null origins, origins without a host, and hosts that differ from both server URLs' hosts
        // all give false, and the comparison ignores case. If a server URL is null, String.valueOf
        // turns it into the text null, whose parsed host is null, so that comparison is false.
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(String.valueOf(ServerHosts.productDetailUrl)).getHost())
                || host.equalsIgnoreCase(Uri.parse(String.valueOf(ServerHosts.afterServiceUrl)).getHost());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one in onPause so the statistics service can pair the
        // start and end of this visit.
        StatService.onPageStart(this, "美国生活馆商品详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品详细页");
    }
}
