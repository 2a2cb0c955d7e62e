/*
 * Loads the page whose URL arrives in the "content" extra into a web view with JavaScript enabled,
 * and exposes HostJsScope to page scripts under the name HostApp through InjectedChromeClient.
 * DetailWebViewClient shows the progress bar while each page loads. Leaving by either the back
 * layout or the hardware back key starts TabHostActivity and finishes this screen, so the user
 * lands on the tab host.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.safewebview.HostJsScope;
import com.utils.safewebview.InjectedChromeClient;

public class SpashDetailActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;
    @Bind(R.id.home_page_detail_webview) WebView webView;
    @Bind(R.id.webview_progress) ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * This relies on findView having bound the views. Both clients are set before loadUrl, so the
     * first page's start and finish reach DetailWebViewClient.
     */
    @Override
    protected void initData() {
        titleText.setText("详情");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Page scripts reach HostJsScope through the name HostApp. This depends on JavaScript
        // being enabled above.
        webView.setWebChromeClient(new InjectedChromeClient("HostApp", HostJsScope.class));
        webView.setWebViewClient(new DetailWebViewClient());
        settings.setDefaultTextEncodingName("UTF-8");
        String url = getIntent().getStringExtra("content");
        webView.loadUrl(url);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout) void comebackClick(){
        backToTabHost();
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "居家生活详细页");
    }

    @Override protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "居家生活详细页");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the first key-down of the back key and skips auto-repeats and key-ups, so
        // holding the key starts TabHostActivity once. The event is still passed to super for the
        // default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            backToTabHost();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shared by both exits. It starts the tab host using the application context and closes this
     * screen.
     */
    private void backToTabHost() {
        Intent intent=new Intent(getApplicationContext(), TabHostActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * This is an inner class so that it can reach the activity's progressBar.
     */
    class DetailWebViewClient extends WebViewClient {

        @Override public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
