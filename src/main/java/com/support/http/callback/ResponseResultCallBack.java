/*
 * Parses the body into a ResponseEntity, falling back to a fixed failure object when the text is
 * empty or not enclosed in braces.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.LogUtils;

import okhttp3.Response;

public abstract class ResponseResultCallBack extends Callback<ResponseEntity>{

    @Override
    public ResponseEntity parseNetworkResponse(Response response) throws Exception {
        // Trimming first lets a body with surrounding whitespace, such as a trailing newline,
        // still pass the brace check below.
        String json = response.body().string().trim();
        LogUtils.e(json);
        if(TextUtils.isEmpty(json) || !json.startsWith("{") || !json.endsWith("}")) {
            json = getErrorMsg();
        }
        ResponseEntity result = JSON.parseObject(json,ResponseEntity.class);
        return result;
    }

    private String getErrorMsg() {
        return "{\"ret\":-999,\"msg\":\"failed\",\"data\":\"数据获取错误\"}";
    }
}
