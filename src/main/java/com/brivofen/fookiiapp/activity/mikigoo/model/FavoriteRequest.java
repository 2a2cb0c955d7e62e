/*
 * Builds request parameters for two favorites calls and hands them to HttpUtils: a GET that looks
 * up a product by a scanned UPC code, and a POST that adds or removes a favorite. Results reach
 * the caller only through the Callback passed in.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

/**
 * 处理收藏相关网络请求
 */
public class FavoriteRequest {
    /**
     * 摄像头扫描完成条形码后真实的网络请求
     * @param context
     * @param sessionId
     * @param code
     * @param callback
     */
    public void getGoodsSkuOrIdByCode(Context context, String sessionId, String code, Callback callback) {
        ApiParams apiParams = new ApiParams();
        apiParams.append("rsa", "YOUR_RSA_KEY");
        apiParams.append("session_id", sessionId);
        apiParams.append("upc", code);
        // Sent as a GET; the scanned code travels as the upc parameter.
        HttpUtils.get(context, ServerHosts.productInfoUrl, apiParams, callback);
    }

    /**
     * 添加或着删除某个商品到收藏中
     * @param context
     * @param sessionId
     * @param skuNo
     * @param tyName 添加时为pid，删除时为fav_id
     * @param isAdd
     * @param callback
     */
    public void collecionAction(Context context, String sessionId, String skuNo, String tyName, boolean isAdd, Callback callback) {
        ApiParams apiParams = new ApiParams();
        String req_data_url;
        // The flag picks both the URL and the parameter name for tyName: pid when adding, fav_id
        // when deleting.
        if(isAdd) {  // 添加收藏
            req_data_url = ServerHosts.addUserFavUrl;
            apiParams.append("pid", tyName);
        } else {
            req_data_url = ServerHosts.delUserFavUrl;
            apiParams.append("fav_id", tyName);
        }
        apiParams.append("session_id", sessionId);
        apiParams.append("sku_no", skuNo);

        // Unlike the lookup, this call is a POST, and session_id and sku_no are sent in both
        // cases.
        HttpUtils.post(context, req_data_url, apiParams, callback);
    }
}
