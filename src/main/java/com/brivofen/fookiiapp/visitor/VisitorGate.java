package com.brivofen.fookiiapp.visitor;

import android.app.Activity;

import com.brivofen.fookiiapp.api.LoginApi;

/**
 * activity 访客权限控制
 *
 */
public abstract class VisitorGate {

    /**
     * @param activity
     * @param requestCode 请求码
     * @return boolean LoginApi.isVisitor 的结果；为 false 时执行 requireLogin
     */
    public boolean doCommonAccount(Activity activity, int requestCode) {
        // Returns the LoginApi.isVisitor result unchanged. requireLogin runs only when that result
        // is false, and at most once per call.
        boolean isVisiter = LoginApi.isVisitor(activity);
        if (!isVisiter) {
            requireLogin(requestCode);
        }
        return isVisiter;
    }

    /**
     * Uses the no-argument LoginApi.isVisitor overload and never calls requireLogin.
     */
    public boolean isVisiter(){
       return LoginApi.isVisitor();
    }

    /**
     * 拦截后，执行的代码,如跳转登录页面等。
     *
     * @param requestCode 请求码
     */
    protected abstract void requireLogin(int requestCode);


}
