package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.support.http.callback.Callback;

/**
 * Favorite and barcode lookup requests. Every method returns void and reports its result only
 * through the Callback.
 */
public interface FavoriteModel {

    /**
     * 摄像头扫描完成条形码后真实的网络请求
     * @param context
     * @param sessionId
     * @param code
     * @param callback
     */
    public void getGoodsSkuOrIdByCode(Context context, String sessionId, String code, Callback callback);

    /**
     * 添加或着删除某个商品到收藏中
     * @param context
     * @param sessionId
     * @param skuNo
     * @param tyName 添加时为pid，删除时为fav_id
     * @param isAdd
     * @param callback
     */
    public void collecionAction(Context context, String sessionId, String skuNo, String tyName, boolean isAdd, Callback callback);

}
