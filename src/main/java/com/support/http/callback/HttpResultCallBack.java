/*
 * Reads the body as text, removes a leading byte order mark and parses the result with fastjson
 * into an HttpResultEntity. A body that is empty or not wrapped in braces is replaced by a fixed
 * failure object before parsing.
 */
package com.support.http.callback;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import okhttp3.Response;

public abstract class HttpResultCallBack extends Callback<HttpResultEntity> {

    @Override
    public HttpResultEntity parseNetworkResponse(Response response) throws Exception {
        String json = response.body().string();
        if (!StringUtils.isEmpty(json) && json.startsWith("\uFEFF"))
            json = json.substring(1);
        LogUtils.e(json);
        if(StringUtils.isEmpty(json) || !json.startsWith("{") || !json.endsWith("}")) {
            json = getErrorResult();
        }
        HttpResultEntity result = JSON.parseObject(json,HttpResultEntity.class);
        return result;
    }

    /**
     * Fallback JSON with state false and errCode -999, so callers still receive an entity they can
     * test.
     */
    private String getErrorResult() {
        return "{\"state\":false,\"errCode\":-999,\"errMsg\":\"数据错误\",\"data\":\"\"}";
    }
}
