/*
 * Declares the home-page data fetch and the promotion-info fetch, both keyed by account and orgId
 * and answered through a Callback.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;

public interface PropertyHomeApi {

    /**
     * 首页数据获取
     *
     * @param context
     * @param account
     * @param orgId
     * @param callback
     */
    void getPropertyHomePageData(Context context, String account, String orgId,
                                 Callback callback);

    void getPromoteInfo(Context context, String account, String orgId, Callback callback);

}
