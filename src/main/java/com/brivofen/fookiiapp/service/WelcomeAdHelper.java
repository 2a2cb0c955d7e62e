/*
 * Requests the launcher configuration with no parameters, and turns the returned JSON into a
 * Bundle holding imageUrl and clickUrl.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.StringUtils;

/**
 * 欢迎页广告数据
 */
public class WelcomeAdHelper {

    public void getWelcomeAd(Context context, Callback callback) {
        HttpUtils.get(context, ApiUrls.launcherConfigUrl, null, callback);
    }

    /**
     * Returns an empty Bundle when entity is null. Data that is a JSON array, such as "[]", is
     * replaced by "{}". parseObject then yields an object with no img1 or url, so both keys are
     * stored with null values.
     */
    public static Bundle getWelcomeAdByJson(HttpResultEntity entity) {
        Bundle bundle = new Bundle();
        if (entity != null) {
            String jsonData = entity.data;
            if (!StringUtils.isEmpty(jsonData) && jsonData.startsWith("[") && jsonData.endsWith("]")) {
                jsonData = "{}";
            }

            JSONObject jsonObject = JSON.parseObject(jsonData);
            // 数据为空时解析结果为 null
            if (jsonObject != null) {
                String imageUrl = jsonObject.getString("img1");
                String clickUrl = jsonObject.getString("url");

                bundle.putString("imageUrl", imageUrl);
                bundle.putString("clickUrl", clickUrl);
            }
        }
        return bundle;
    }
}
