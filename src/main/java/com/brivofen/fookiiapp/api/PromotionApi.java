/*
 * Wraps the points-shop endpoints: goods list and detail, the order list, order submission and two
 * payment-result calls. Every method sends an ApiParams through HttpUtils to the single
 * ResponseResultCallBack fixed at construction, so one instance routes all its responses to the
 * same handler.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

/**积分接口
 * 类名：PromotionApi
 */
public class PromotionApi {

    /**
     * Typed as ResponseResultCallBack rather than the Callback used by the other API classes, and
     * passed to every request.
     */
    private ResponseResultCallBack callback;

    public PromotionApi(ResponseResultCallBack callBack) {
        this.callback = callBack;
    }

    /**
     * 获取积分商品列表
     *
     * @param mContext
     * @param accessToken
     * @param location
     */
    public void getPromotionGoodsList(Context mContext, String accessToken, String corpId, int location) {
        ApiParams params = new ApiParams();
        params.append("access_token", accessToken);
        // The corp id is sent under the key "row_id", the same key that getPromotionGoodsDetail
        // uses for its rowId.
        params.append("row_id", corpId);
        // This endpoint uses the key "location" rather than "location_count", with a fixed count
        // of 20.
        params.append("location", "" + location);
        params.append("count", "20");
        HttpUtils.get(mContext, ApiUrls.promotionListUrl, params, callback);
    }

    /**
     * 获取积分商品详情
     *
     * @param mContext
     * @param accessToken
     * @param id
     * @param rowId       客户后台ID
     */
    public void getPromotionGoodsDetail(Context mContext, String accessToken, String id, String rowId) {
        ApiParams params = new ApiParams();
        params.append("access_token", accessToken);
        params.append("id", id);
        params.append("row_id", rowId);
        HttpUtils.get(mContext, ApiUrls.promotionDetailUrl, params, callback);
    }

    /**
     * 获取商品订单列表
     *
     * @param mContext
     * @param accessToken
     * @param locationCount
     */
    public void getPromotionOrderList(Context mContext, String accessToken, int locationCount) {
        ApiParams params = new ApiParams();
        params.append("access_token", accessToken);
        // Only the token and the location and count fields are sent; no corp id is included.
        params.append("location", "" + locationCount);
        params.append("count", "20");
        HttpUtils.get(mContext, ApiUrls.promotionOrderListUrl, params, callback);
    }

    /**
     * 提交购买信息
     *
     * @param mContext
     * @param accessToken
     * @param pointId
     * @param corpId
     * @param buy_count
     * @param points
     * @param payWay
     * @param shipping_code
     * @param order_msg
     */
    public void commitPromotionOrder(Context mContext, String accessToken, String pointId, String corpId, String buy_count, String points, String payWay,
                                     String shipping_code, String order_msg) {
        ApiParams params = new ApiParams();
        params.append("access_token", accessToken);
        // Parameter names differ from the wire keys: pointId goes out as "id", corpId as "row_id",
        // buy_count as "nums" and points as "amount".
        params.append("id", pointId);
        params.append("row_id", corpId);

        params.append("nums", buy_count);
        params.append("amount", points);// 总金额
        params.append("pay_way", payWay);
        params.append("order_msg", order_msg);
        params.append("shipping_code", shipping_code);
        HttpUtils.post(mContext, ApiUrls.promotionSubmitOrderUrl, params, callback);
    }

    /**
     * 上传支付成功后的回调结果
     *
     * @param mContext
     * @param params
     */
    public void commitResultForPay(Context mContext, ApiParams params) {
        // The caller supplies all the payment-result parameters; nothing is added here.
        HttpUtils.post(mContext, ApiUrls.promotionPayResultUrl, params, callback);
    }

    /**
     * 重新获取支付成功后的回调结果
     *
     * @param mContext
     * @param accessToken
     * @param orderSn
     */
    public void commitAgain(Context mContext, String accessToken, String orderSn) {
        // Sends only the token and the order number, to a separate endpoint from
        // commitResultForPay.
        ApiParams params = new ApiParams().append("access_token", accessToken).append("order_sn", orderSn);
        HttpUtils.post(mContext, ApiUrls.promotionPayAgainUrl, params, callback);
    }

}
