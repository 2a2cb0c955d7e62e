/*
 * Implements PromotionApi by creating, per call, the api package's PromotionApi with the caller's
 * ResponseResultCallBack and forwarding arguments unchanged. It also converts delivery methods
 * between their display text and a numeric id through one static table, where the id is the text's
 * index in that table.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public class PromotionApiImpl implements PromotionApi {

    /**
     * The array index is the delivery id; index 0 is a blank entry, so real ids run from 1 to 4.
     */
    private static final String[] DELIVERY_WAY_NAMES = {"", "到场参加",
            "上门服务", "送货上门", "自提"};

    @Override
    public void getPromotionGoodsList(Context context, String account,
                                      String orgId, int page, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).getPromotionGoodsList(context,
                account, orgId, page);
    }

    @Override
    public void getPromotionGoodsDetail(Context context, String account,
                                        String orgId, String promotionId, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).getPromotionGoodsDetail(context,
                account, orgId, promotionId);
    }

    @Override
    public void getPromotionOrderList(Context context, String account,
                                      int page, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).getPromotionOrderList(context,
                account, page);
    }

    @Override
    public void commitPromotionOrder(Context context, String account,
                                     String promotionId, String content, String mobile, String address,
                                     String format, String name, String number, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).commitPromotionOrder(context,
                account, promotionId, content, mobile, address, format, name, number);
    }

    @Override
    public void commitResultForPay(Context context, ApiParams params, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).commitResultForPay(context,
                params);
    }

    @Override
    public void commitAgain(Context context, String account,String orderId, ResponseResultCallBack back) {
        new com.brivofen.fookiiapp.api.PromotionApi(back).commitAgain(context,
                account,orderId);
    }

    /**
     * Linear search that returns the first matching index, or -1 when nothing matches; for
     * example, "送货上门" returns 3. deliveryStr must not be null, because equals is called on it.
     */
    public static int getDeliveryWayIdByStr(String deliveryStr) {
        for (int i = 0, len = DELIVERY_WAY_NAMES.length; i < len; ++i) {
            if (deliveryStr.equals(DELIVERY_WAY_NAMES[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inverse of getDeliveryWayIdByStr: 2 gives "上门服务". Any id outside 0 to 4, including -1 from a
     * failed lookup, throws ArrayIndexOutOfBoundsException.
     */
    public static String getDeliveryStrById(int deliveryId) {
        return DELIVERY_WAY_NAMES[deliveryId].toString();
    }
}
