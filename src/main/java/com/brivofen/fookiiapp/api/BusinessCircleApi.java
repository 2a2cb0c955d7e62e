/*
 * Sends GET requests for the business-zone list and for a single business entry, and delivers both
 * responses to the one Callback passed to the constructor.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class BusinessCircleApi {

    private Callback callback;

    public BusinessCircleApi(Callback callback) {
        this.callback = callback;
    }

    /**
     * The page size is fixed at 20, sessionId is sent as access_token, and the other values go to
     * the server as given.
     */
    public void getBusinessCircleList(Context context, String sessionId, String rowId, String type, String k, String location) {
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("row_id", rowId)
                .append("type", type)
                .append("k", k)
                .append("location", location)
                .append("count", "20");
        HttpUtils.get(context, ApiUrls.businessZoneUrl, params, callback);
    }

    public void getBusinessCircleDetail(Context context, String sessionId, String sq_id) {
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("sq_id", sq_id);
        HttpUtils.get(context, ApiUrls.businessDetailUrl, params, callback);
    }
}
