/*
 * Posts the user's decision on a recommended house address, sending handlerId as oda_id and
 * dealRet as deal, with sessionId as access_token, to the Callback fixed at construction.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class HouseConfirmApi {

    private Callback callback;

    public HouseConfirmApi(Callback callback) {
        this.callback = callback;
    }

    public void confirmHouse(Context context, String sessionId, String handlerId, String dealRet) {
        //接收推荐房屋地址
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("oda_id", handlerId)
                .append("deal", dealRet);
        HttpUtils.post(context, ApiUrls.updateRecommendAddrUrl, params, callback);
    }
}
