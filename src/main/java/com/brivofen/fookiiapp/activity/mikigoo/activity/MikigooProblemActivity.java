/*
 * Shows one of three web pages in a WebView, chosen from the launch intent's extras and given a
 * matching title: policy, authorization or FAQ. initData sets up the WebView, shows the loading
 * view, then loads the chosen URL after a short delay. ProblemWebViewClient hides the WebView
 * while a page loads, then shows it and dismisses the loading view when the page finishes. On
 * error it hides the WebView and dismisses the loading view. The back key steps back through page
 * history before it leaves the screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.view.LoadingProgressLayout;

/**
 * 设置中心-常见问题
 */
public class MikigooProblemActivity extends BaseActivity {
	
	@Bind(R.id.pub_rgt_img_left_layout)
	RelativeLayout comebackLayout;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.setting_problem_layout_webview)
	WebView webView;
	@Bind(R.id.mikigoo_setting_problem_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_problem_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(MikigooProblemActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(MikigooProblemActivity.this, "美国生活馆常见问题页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(MikigooProblemActivity.this, "美国生活馆常见问题页");
	}
	
	@Override
	protected void setListener() {

	}
	
	@Override
	protected void initData() {
		setupWebView();
		// Each extra is read as a string and later compared with its own name; a missing extra
		// gives null, which equals() on the literal handles without throwing.
		String agree = getIntent().getStringExtra("agree");
		String accredi = getIntent().getStringExtra("accredi");
		loadingProgressLayout.showLoadingView();
		// "agree" wins when both extras are set; for example, agree="agree" and accredi="accredi"
		// loads the policy page. Any other combination, including none, falls through to the FAQ
		// page.
		if("agree".equals(agree)){
			titleTxt.setText(R.string.setting_policy_text);
			// The Handler posts the load 100 ms later on the calling thread's looper; the loading
			// view shown above covers the gap.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(ServerHosts.policyPageUrl);
				}
			}, 100);
		}else if ("accredi".equals(accredi)){
			titleTxt.setText(R.string.setting_authorize_text);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(ServerHosts.authorizePageUrl);
				}
			}, 100);
		}else {
			titleTxt.setText(R.string.setting_problem_text);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(ServerHosts.faqUrl);
				}
			}, 100);
		}
	}
	
	/**
	 * Wide viewport with overview mode zooms out to fit the page's width on load, and zoom is
	 * enabled with the built-in controls.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView(){
		webView.setFocusable(true);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultFontSize(16);
		webView.setInitialScale(1);

		// Set here, before the delayed loadUrl calls run, so page start, finish and error
		// callbacks reach ProblemWebViewClient.
		webView.setWebViewClient(new ProblemWebViewClient());
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key-down so one back press navigates once; returning false when
				// there is no history lets the activity handle back and close.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
						webView.goBack();
						return true;
					}
				}
				return false;
			}
		});
	}
	
	class ProblemWebViewClient extends WebViewClient{
		 @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returns the default result, so the WebView loads tapped links itself rather than
			// handing them to another app.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Hidden for the duration of the load; onPageFinished makes it visible again.
			webView.setVisibility(View.GONE);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			webView.setVisibility(View.VISIBLE);
			loadingProgressLayout.dissLoadingView();
		}
		 
		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			// Dismisses the loading view on failure so it does not keep showing, and leaves the
			// WebView hidden.
			webView.setVisibility(View.GONE);
			loadingProgressLayout.dissLoadingView();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	

	@OnClick(R.id.pub_rgt_img_left_layout) void clickComebackBtn(){
		finish();
	}

}
