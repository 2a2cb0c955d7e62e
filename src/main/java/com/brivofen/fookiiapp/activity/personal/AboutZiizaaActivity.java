/*
 * Shows an about screen: onCreate binds views by id, sets the title and a version label, and loads
 * a bundled HTML page into a WebView. releaseWebView tears the WebView down and runs from both
 * onBackPressed and onDestroy, so a back press makes it run twice. The second run finds webView
 * already null and only empties the scroll view again.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 关于页面
 * 
 */
public class AboutZiizaaActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;
	TextView titleText;
	TextView versionText;
	ScrollView scrollView;
	RelativeLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fookiiapp_about);

		titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
		webView = (WebView) findViewById(R.id.ziizaa_about_content_webview);
		versionText = (TextView) findViewById(R.id.about_ziizaa_version_name);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		backLayout = (RelativeLayout) findViewById(R.id.pub_rgt_img_left_layout);
		backLayout.setOnClickListener(this);
		
		// The label is "V" followed by the name AppUpdate reports, so a version name "2.1.0" shows
		// as "V2.1.0".
		String version = "V" + AppUpdate.getVersionName(getApplicationContext());
		versionText.setText(version);
		titleText.setText(R.string.about_title);
		
		webView.loadUrl("file:///android_asset/about.html");
	}

	/**
	 * All view lookup and setup happen in onCreate, so this hook and the next two are left empty.
	 */
	@Override
	protected void findView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onDestroy() {
		// After a back press this second release skips the WebView block, because the first
		// release has already set webView to null.
		releaseWebView();
		super.onDestroy();
	}
	private void releaseWebView(){
		// 暂停、停止并销毁WebView，再清空其容器
		if(webView != null){
			// Any exception from the reflective lookup or call is caught and ignored, so the rest
			// of the teardown still runs.
			try {
				Class.forName("android.webkit.WebView")
				.getMethod("onPause", new Class[]{})
				.invoke(webView, new Object[]{});
				
			} catch (Exception e) {
				
			}
			webView.setVisibility(View.GONE);
			webView.pauseTimers();
			webView.resumeTimers();
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.stopLoading();
			webView.destroy();
			webView.removeAllViews();

		}
		// Emptying the scroll view detaches its content from the activity's view hierarchy.
		if(scrollView != null){
			scrollView.removeAllViews();
		}
		// Clearing the field is what makes a later call skip the WebView block instead of touching
		// a destroyed view.
		webView = null;
		titleText = null;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//退出时释放webview
		releaseWebView();
	}
	
	/**
	 * The header back tap goes through onBackPressed, so it releases the WebView the same way a
	 * hardware back press does.
	 */
	void goBack(){
		this.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// onCreate registers this listener only on the left header layout.
		switch(v.getId()){
		case R.id.pub_rgt_img_left_layout:
			goBack();
			break;
		}
	}
}
