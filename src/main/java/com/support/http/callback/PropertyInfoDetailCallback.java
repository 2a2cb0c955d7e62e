/*
 * Parses the body text into a NoticeDetailEntity with fastjson. Text that is empty or not enclosed
 * in braces is swapped for an empty string rather than for a fallback object.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.NoticeDetailEntity;

import okhttp3.Response;

public abstract class PropertyInfoDetailCallback extends Callback<NoticeDetailEntity>{

    @Override
    public NoticeDetailEntity parseNetworkResponse(Response response) throws Exception {
        String json = response.body().string();
        if(TextUtils.isEmpty(json) || !json.startsWith("{") || !json.endsWith("}")) {
            json = "";
        }
        NoticeDetailEntity result = JSON.parseObject(json,NoticeDetailEntity.class);
        return result;
    }


}
