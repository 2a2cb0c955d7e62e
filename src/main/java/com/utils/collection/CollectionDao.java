/*
 * Records page visits in a shared-preferences list and uploads them together with device details.
 * onResume(rowId, pageId) stores a start time and marks the page. onPause(rowId, pageId) appends
 * an entry with the start and end times, but only if that same page is still the one marked.
 * sendCollectionToService wraps the stored list and the device information in a one-element JSON
 * array, sends it, and clears the list once a response arrives. The static flag is the only state
 * kept in memory.
 */
package com.utils.collection;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.tencent.android.tpush.XGPushConfig;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 采集统计dao
 */

public class CollectionDao {
    /**
     * Stays -1 until the first onResume(pageId); onPause compares its page id against this value.
     */
    private static int flag = -1; // 采集位置标识

    public static void onResume() {

        // The no-argument onResume resets the stored list to empty, which drops any entries not
        // yet sent.
        SharedpreferencesUtil.putObject("analytics_info", new ArrayList<AnalyticsBean>());
    }

    public static void onPause(int pageId) {

        onPause("0", pageId);
    }

    /**
     * @param rowId
     * @param pageId
     */
    public static void onResume(String rowId, int pageId) {
        // Seconds as text, by integer division: 1700000000500 ms becomes "1700000000".
        String enterTime = "" + System.currentTimeMillis() / 1000;
        SharedpreferencesUtil.putString("pageStartTime", enterTime);
        flag = pageId;
    }

    public static void onResume(int pageId) {
        onResume("0", pageId);
    }

    /**
     * @param rowId
     * @param pageId
     */
    public static void onPause(String rowId, int pageId) {
        String exitTime = "" + System.currentTimeMillis() / 1000;
        // An entry is added only when the pause matches the last resumed page, so resume(3)
        // followed by pause(5) records nothing.
        if (flag == pageId) {
            ArrayList<AnalyticsBean> analyticsInfos = (ArrayList<AnalyticsBean>) SharedpreferencesUtil.getObject("analytics_info");
            if (analyticsInfos == null) {
                analyticsInfos = new ArrayList<>();
            }
            String visitTime = SharedpreferencesUtil.getString("pageStartTime");
            AnalyticsBean analyticsBean = new AnalyticsBean();
            analyticsBean.setEnd_time(exitTime);
            analyticsBean.setVisit_time(visitTime);
            analyticsBean.setPage_id("" + pageId);
            analyticsBean.setRow_id(rowId);
            analyticsInfos.add(analyticsBean);
            SharedpreferencesUtil.putObject("analytics_info", analyticsInfos);
        }

        // Cleared in every case, but flag is not reset, so a second onPause for the same page adds
        // an entry with this empty start time.
        SharedpreferencesUtil.putString("pageStartTime", "");
    }

    private static String getCollectionParams(Context context) {
        // Returned unchanged when there are no entries, and sendCollectionToService reads that as
        // nothing to send.
        String params = "[]";
        CollectionBean collectionBean = new CollectionBean();
        ArrayList<AnalyticsBean> analyticsInfos = (ArrayList<AnalyticsBean>) SharedpreferencesUtil.getObject("analytics_info");
        String location_ip = NetUtil.getHostIp(context);
        String latitude = SharedpreferencesUtil.getString("latitude");
        String longitude = SharedpreferencesUtil.getString("longitude");
        // These keys are different from pageStartTime; in this class exitTime is written only in
        // the response handler.
        String log_in_time = SharedpreferencesUtil.getString("enterTime");
        String log_out_time = SharedpreferencesUtil.getString("exitTime");
        collectionBean.setLocation_ip(location_ip);
        collectionBean.setLocation_latitude(latitude);
        collectionBean.setLocation_longitude(longitude);
        collectionBean.setLog_out_time(log_out_time);
        collectionBean.setLog_in_time(log_in_time);

        collectionBean.setOs_model(Build.MODEL);
        collectionBean.setOs_unique(XGPushConfig.getToken(context));
        collectionBean.setOs_version("1");
        collectionBean.setResolution(CommonHelper.getRevolation(context));
        collectionBean.setSession_id(LoginApi.getAccessToken());
        collectionBean.setZj_version(AppUpdate.getVersionName(context));
        // The device fields above are thrown away when the list is empty.
        if (!ListUtils.isEmpty(analyticsInfos)) {
            collectionBean.setAction_list(analyticsInfos);
        } else {
            return params;
        }

        try {
            // The bean is wrapped in brackets to make a one-element array; a JSONException leaves
            // "[]", which skips the send.
            params = "[" + JSON.toJSONString(collectionBean) + "]";
        } catch (JSONException e) {
        }
        return params;
    }

    /**
     * 发送采集的数据给后台
     */
    public static void sendCollectionToService() {
        String params = getCollectionParams(App.getContext());
        if (StringUtils.isEmpty(params) || TextUtils.equals("[]", params)) {
            return;
        }
        // The whole JSON array goes out as the single request parameter named param.
        ApiParams apiParams = new ApiParams().append("param", params);
        HttpUtils.get(App.getContext(), ApiUrls.visitorStatisticsUrl, apiParams, new HttpResultCallBack() {
            // A failed request keeps the stored entries, so they are included in the next send.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // Any non-null response clears the entries and sets exitTime to "0", whatever the
                // response contains.
                if (response != null) {
                    SharedpreferencesUtil.clearObject("analytics_info");
                    SharedpreferencesUtil.putString("exitTime","0");
                }
            }
        });
    }
}
