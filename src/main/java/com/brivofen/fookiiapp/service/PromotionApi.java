/*
 * Declares the promotion operations, answered through ResponseResultCallBack rather than the
 * Callback used elsewhere: paged goods and order lists, goods detail, placing an order, reporting
 * a payment result, and ordering again. Every method returns void and takes the callback as its
 * last parameter.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

/**
 * Page arguments are ints, while commitPromotionOrder takes all of its order fields as Strings,
 * number included.
 */
public interface PromotionApi {

    /*
    * 获取促销商品列表
     */
    void getPromotionGoodsList(Context context, String account, String orgId, int page,
                               ResponseResultCallBack back);

    /*
        获取商品详情
     */
    void getPromotionGoodsDetail(Context context, String account, String orgId, String promotionId,
                                 ResponseResultCallBack back);

    /*
        获取商品订单列表
     */
    void getPromotionOrderList(Context context, String account, int page,
                               ResponseResultCallBack back);

    /*
        提交订单
     */
    void commitPromotionOrder(Context context, String account, String promotionId,
                              String content, String mobile, String address, String format,
                              String name, String number, ResponseResultCallBack back);

    /**
     * 支付
     *
     * @param context
     * @param params
     * @param back
     */
    void commitResultForPay(Context context, ApiParams params, ResponseResultCallBack back);

    /**
     * 再次下单
     * @param context
     * @param account
     * @param orderId
     * @param back
     */
    void commitAgain(Context context, String account,String orderId, ResponseResultCallBack back);


}
