/*
 * Parses the body text into a PropertyFeePaidEntity, substituting a fixed failure object when the
 * text is empty or not enclosed in braces. Unlike HttpResultCallBack, it does not strip a byte
 * order mark first.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.entity.PropertyFeePaidEntity;

import okhttp3.Response;

public abstract class PropertyFeePaidCallback extends Callback<PropertyFeePaidEntity>{

    @Override
    public PropertyFeePaidEntity parseNetworkResponse(Response response) throws Exception {
        String json = response.body().string();
        if(TextUtils.isEmpty(json) || !json.startsWith("{") || !json.endsWith("}")) {
            json = getErrorMsg();
        }
        PropertyFeePaidEntity result = JSON.parseObject(json,PropertyFeePaidEntity.class);
        return result;
    }

    /**
     * Fallback with bSession and state both false and an empty amount.
     */
    private String getErrorMsg() {
        return "{\"bSession\":false,\"state\":false,\"msg\":\"数据获取错误\",\"amount\":\"\"}";
    }
}
