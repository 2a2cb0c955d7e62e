/*
 * Base activity that gates an action behind the visitor check: subclasses put the action in
 * doCommonAccount and trigger it through actionForVisitor.
 */
package com.brivofen.fookiiapp.activity.base;

import android.app.Activity;

import com.brivofen.fookiiapp.api.LoginApi;

/**
 * 需要访客拦截的Activity: 操作经 actionForVisitor 进入, 非游客才执行 doCommonAccount
 */
public abstract class VisitorBaseActivity extends BaseActivity {

    /**
     * 游客: LoginApi.isVisitor 弹出注册提示, 操作不执行; 否则执行 doCommonAccount
     */
    public void actionForVisitor(Activity activity) {
        // The activity passed in, not necessarily this one, is what LoginApi.isVisitor receives.
        if (!LoginApi.isVisitor(activity)) {
            doCommonAccount();
        }
    }

    /**
     * 通过访客检查后执行的操作
     */
    public abstract void doCommonAccount();
}
