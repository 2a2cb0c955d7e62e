/*
 * Shows the welcome screen, which puts up an optional network ad while WelcomePresenter decides
 * where to go next: the home tabs, the guide pages or the login screen. BaseActivity's
 * setContentView triggers findView, which binds mImageView, and then initData, which starts the
 * presenter and requests the ad. The ad and the navigation run independently, so the ad is applied
 * only if the screen is not already finishing.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.presenter.WelcomePresenter;
import com.brivofen.fookiiapp.service.WelcomeAdHelper;
import com.brivofen.fookiiapp.view.GuideView;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity implements GuideView {
    private WelcomePresenter presenter = new WelcomePresenter(this);
    @Bind(R.id.main_loading_image)
    ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lead_layout);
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
        presenter.initWelcomeView(getApplicationContext());
        // A failed ad request is ignored: the loading image stays as it is and navigation is
        // unaffected.
        new WelcomeAdHelper().getWelcomeAd(getApplicationContext(), new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                showAd(WelcomeAdHelper.getWelcomeAdByJson(result));
            }
        });
    }

    /** The ad shows while this screen is up; a tap opens its page in place of this screen. */
    private void showAd(Bundle ad) {
        // A response that arrives after finish() has begun is dropped, so nothing loads into a
        // screen that is closing; an ad with no image URL is dropped as well.
        if (isFinishing() || StringUtils.isEmpty(ad.getString("imageUrl"))) return;
        ImageLoader.getImageLoader().showNetImage(ad.getString("imageUrl"), mImageView);
        final String clickUrl = ad.getString("clickUrl");
        // Without a click URL the image is shown but not clickable.
        if (StringUtils.isEmpty(clickUrl)) return;
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SpashDetailActivity.class).putExtra("content", clickUrl));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void stepToHomepageView() {
        Intent intent = new Intent(getApplicationContext(), TabHostActivity.class);
        Bundle pushBundle = getIntent().getBundleExtra("push_bundle");
        // The push bundle is passed on to TabHostActivity, whose addTab hands it to the first
        // fragment.
        if (pushBundle != null) intent.putExtra("push_bundle", pushBundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void stepToGuideView(Intent intent) {
        // Unlike the other two routes, this one does not call finish(), so this screen stays in
        // the back stack under the guide.
        intent.setClass(getApplicationContext(), GuidePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToLogin() {
        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
        finish();
    }

    @Override
    public void showToast(int resId) {
        CustomToast.showToast(getApplicationContext(), resId);
    }
}
