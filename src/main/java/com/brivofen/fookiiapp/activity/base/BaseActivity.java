/*
 * Base for the app's activities: either form of setContentView runs findView, setListener and
 * initData, in that order, right after the layout is set, so subclasses do their setup in those
 * hooks. onCreate registers the activity with ActivityManager, and onDestroy removes it again
 * after optionally cancelling HTTP requests.
 */
package com.brivofen.fookiiapp.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.App;
import com.support.http.HttpUtils;
import com.utils.tools.ActivityManager;

/**
 * 封装了所有Activity基本属性和方法
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected final Context mConext = App.getContext();

    protected boolean isBaseActivityTrue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With the window background removed, the layout must paint its own background.
        getWindow().setBackgroundDrawable(null);
        ActivityManager.getActivityManager().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses can set isBaseActivityTrue to false to skip this; cancellation is keyed by
        // the application context, not by this activity.
        if (isBaseActivityTrue)
            HttpUtils.cancel(getApplicationContext());
        ActivityManager.getActivityManager().finishActivity(this);
    }

    protected abstract void findView();

    protected abstract void setListener();

    protected abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findView();
        setListener();
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findView();
        setListener();
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void hiddenSoftKeyBroad() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public boolean isVisitor(Activity activity) {
        return LoginApi.isVisitor(activity);
    }

    /**
     * 关闭Activity
     */
    public void finishedView() {
        // Calls super.finish(), so any finish() override in a subclass is skipped.
        super.finish();
    }
}
