/*
 * Declares property-fee calls answered through a Callback; the list and detail calls take account
 * and orgId, while order submission and payment take a caller-built ApiParams.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public interface PropertyFeeApi {

    //获取物业费欠费列表
    void getPropertyFee(Context context, String account, String orgId,
                        Callback callback);

    //获取物业费欠费详情
    void getPropertyDetailFee(Context context, String account, String orgId,
                              String id, Callback callback);

    //提交物业订单
    void commitOrder(Context context, ApiParams params, Callback callback);

    //支付
    void commitResultForPay(Context context, ApiParams params, Callback callback);
}
