package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

/**
 * Order-related requests. Every result is delivered asynchronously through the Callback rather
 * than returned.
 */
public interface OrderModel {

    /**
     * 获取海关信息
     * @param context
     * @param sessionId
     * @param identityId
     * @param callback
     */
    public void getMikigooPostalIndentityInfo(Context context, String sessionId, String identityId, Callback callback);

    /**
     * 获取客服电话等信息
     * @param context
     * @param callback
     */
    public void getMikigooOnlineServiceInfo(Context context, Callback callback);

    /**
     * 获取物流信息
     * @param context
     * @param params
     * @param callback
     */
    public void getLogisticsTrackingList(Context context, ApiParams params, Callback callback);

    /**
     * 提交海关信息
     * @param context
     */
    public void commitPostalIndentity(Context context, ApiParams params, Callback callback);


}
