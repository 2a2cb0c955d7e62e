/*
 * Handles upload replies that use the same envelope as HttpResultCallBack. It strips a leading
 * byte order mark, substitutes the same failure object for text that is not an object, parses an
 * HttpResultEntity, and returns the wrapper's content as a FileEntity.
 */
package com.support.http.callback;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import okhttp3.Response;

public abstract class UploadFileCallback extends Callback<FileEntity>{
    @Override
    public FileEntity parseNetworkResponse(Response response) throws Exception {
        String json = response.body().string();
        if (!StringUtils.isEmpty(json) && json.startsWith("\uFEFF"))
            json = json.substring(1);
        LogUtils.e("uploadFile's result:" + json);
        if(StringUtils.isEmpty(json) || !json.startsWith("{") || !json.endsWith("}")) {
            json = getErrorResult();
        }
        HttpResultEntity result = JSON.parseObject(json,HttpResultEntity.class);
        // The wrapper's content is read as a FileEntity through getEntity; if parsing yields no
        // wrapper, null is passed on instead.
        if(result != null) {
            FileEntity file = (FileEntity) result.getEntity(FileEntity.class);
            return file;
        }
        return null;
    }

    private String getErrorResult() {
        return "{\"state\":false,\"errCode\":-999,\"errMsg\":\"数据错误\",\"data\":\"\"}";
    }
}
