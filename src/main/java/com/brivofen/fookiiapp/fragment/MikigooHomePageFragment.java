/*
 * Shows a web shop home page in a fragment and lets the page's scripts open native screens.
 * onCreateView inflates and binds the layout once. initWebView then configures the WebView,
 * installs the progress and page clients, exposes HtmlBridge to scripts as "loadhtml" and loads
 * the home URL with the login token appended. While pages load, the chrome client drives the
 * progress bar. Bridge calls start the detail, cart, category, search or scanner activities.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.LazyFragment;
import com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsWebDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsSearchResultActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooScartActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.eventbus.EventBus;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.tools.LogUtils;
import com.zbar.lib.CaptureActivity;

public class MikigooHomePageFragment extends LazyFragment {
    private View rootView;
    @Bind(R.id.webview_progress)
    ProgressBar progressBar;
    @Bind(R.id.tentcent_webview)
    WebView webView;
    private String lastScannedCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so binding runs only once. The reused
        // root must be detached from its old parent before it is returned, because a view can have
        // only one parent and adding it to the new container would fail.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tencent_webview_layout, container, false);
            ButterKnife.bind(this, rootView);

        }
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }

        EventBus.getDefault().register(this);

        // initWebView runs on every view creation, so the home page is reloaded with the current
        // token each time the view is rebuilt.
        initWebView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Page scripts reach these JavascriptInterface methods through the "loadhtml" object added in
     * initWebView.
     */
    public class HtmlBridge {
        @JavascriptInterface
        public void stepToDetailOrList(String goodsInfo) {
            LogUtils.e("url:" + goodsInfo);
            Intent intent = new Intent(getActivity(), MikigooGoodsWebDetailActivity.class);
            // The session token is appended only when the target host matches the home page host;
            // links to other hosts are passed on unchanged.
            if (isHomeHost(goodsInfo)) {
                goodsInfo += "&session_id=" + LoginApi.getAccessToken();
            }
            intent.putExtra("url", goodsInfo);
            startActivity(intent);
        }

        @JavascriptInterface
        public void stepToScanUpc(String skuId) {
            lastScannedCode = skuId;
            stepToCapture(skuId);
        }

        @JavascriptInterface
        public void stepToScartView() {
            Intent intent = new Intent(getActivity(), MikigooScartActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void stepToClassfy() {
            startActivity(new Intent(getActivity(), ClassfyActivity.class));
        }

        @JavascriptInterface
        public void stepToSearch(String keyword) {
            Intent intent = new Intent(getActivity(), MikigooGoodsSearchResultActivity.class);
            intent.putExtra("search", true);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        }
    }

    /**
     * Compares hosts ignoring case. A null URL, a home URL with no host, or a URL whose parsed
     * host is null (such as a relative path) all give false, since equalsIgnoreCase(null) is
     * false.
     */
    private boolean isHomeHost(String url) {
        if (url == null) {
            return false;
        }
        String homeHost = Uri.parse(ServerHosts.MIKIGOO_HOME_URL).getHost();
        String host = Uri.parse(url).getHost();
        return homeHost != null && homeHost.equalsIgnoreCase(host);
    }

    /**
     * This client is created with the fragment, before views are bound, and unbind can clear
     * progressBar, hence the null check. Example: progress 40 sets the bar to 40 and shows it if
     * it was gone; progress 100 hides it instead of drawing a full bar.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (progressBar != null) {
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(i);
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };


    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        // Remote debugging of page contents is turned on only for debuggable builds on API 19 and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= 19
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webSettings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webSettings.setLoadWithOverviewMode(false);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends the app's version name to the default user agent, giving the default string
        // followed by " ziizaa_" and the version name.
        String ua = webSettings.getUserAgentString();
        String siteTag = " ziizaa_" + AppUpdate.getVersionName(getActivity());
        webSettings.setUserAgentString(ua + siteTag);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//网页图片html略缩进屏幕宽度
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new HtmlBridge(), "loadhtml");
        String sessionId = LoginApi.getAccessToken();
        // The token is added by plain concatenation of "&session_id=", so MIKIGOO_HOME_URL is
        // expected to already hold a query part.
        webView.loadUrl(ServerHosts.MIKIGOO_HOME_URL + "&session_id=" + sessionId);
    }

    /**
     * 跳转到二维码扫描页面
     */
    public void stepToCapture(String skuId) {
        // Starts the scanner with a fixed scaner_flag value and the SKU id under "url". Because
        // startActivity is used, no result comes back to this fragment.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("scaner_flag", 41);
        intent.putExtra("url", skuId);
        startActivity(intent);
    }


    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns automatic image loading on once a page finishes, if it was off. On API 19 and
            // later initWebView has already turned it on, so this branch only acts where that
            // setting was left off.
            if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    @Override
    protected void lazyLoad() {
        // A maximum of 100 lets the percentage from onProgressChanged map straight onto the bar;
        // nothing happens if views are not bound yet.
        if (progressBar != null)
            progressBar.setMax(100);
    }
}
