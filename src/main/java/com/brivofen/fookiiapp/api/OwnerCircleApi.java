/*
 * Builds the owner-circle requests. Each instance method fills an ApiParams with session, app,
 * corp or community identifiers plus its own fields, then sends it through HttpUtils to the
 * callback the caller passes in, so instances hold no state. The static pair stores and reads an
 * owner name under the key "owner_circle_" followed by LoginApi.getLoginAccount(). Each account
 * therefore gets its own value, and the pair relies on saveLoginInfo having stored the account
 * first.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;

/**业主圈网络请求
 * 类名：OwnerCircleApi
 */
public class OwnerCircleApi {

    /**
     * Returns whatever putString reports. The key follows the logged-in account, so account
     * "user1" uses "owner_circle_user1".
     */
    public static boolean savePublishOwnerName(String publishOwnerName) {
        return SharedpreferencesUtil.putString("owner_circle_" + LoginApi.getLoginAccount(), publishOwnerName);
    }

    /**
     * 获取用户填写的业主姓名（发布信息时使用）
     *
     * @return
     */
    public static String getPublishOwnerName() {
        // Reads the same per-account key that savePublishOwnerName writes, so a different
        // logged-in account sees its own value.
        return SharedpreferencesUtil.getString("owner_circle_" + LoginApi.getLoginAccount());
    }

    /**
     * Evaluated once when the class is initialised, so it keeps the account that was logged in at
     * that moment even after the account changes.
     */
    private static final String publishOwnerNameKey = "publish_owner_name" + LoginApi.getLoginAccount();

    /**
     * 获取业主圈某条信息的详情
     *
     * @param serviceId
     */
    public void getOwnerCircleDetailInfo(Context mContext, String sessionId, String appId, String serviceId, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("app_id", appId);
        params.append("service_id", serviceId);

        // The detail lookup goes out as a GET with session, app and service ids.
        HttpUtils.get(mContext, ApiUrls.ownerBusinessDetailUrl, params, callback);
    }


    /**
     * 举报信息
     *
     * @param sqId
     */
    public void getParamsForReport(Context mContext, String sessionId, String appId, String corpId, String sqId, String reportType, String content,
                                   String contact, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("app_id", appId);
        // The report carries the corp id as well as the sqId of the reported item.
        params.append("corp_id", corpId);

        params.append("sq_id", sqId);
        params.append("report_type", reportType);
        params.append("content", content);
        params.append("contact", contact);

        HttpUtils.post(mContext, ApiUrls.addReportUrl, params, callback);
    }


    /**
     * 获取业主圈信息列表
     *
     * @param corpId
     * @param keyword
     */
    public void getOwnerCircleList(Context mContext, String appId, String corpId,String communityId, String category, String keyword, int locationCount,
                                   Callback callback) {
        ApiParams params = new ApiParams();
        params.append("app_id", appId);
        params.append("corp_id", corpId);
        params.append("community_id", communityId);

        params.append("type", category);
        params.append("k", keyword);
        // locationCount is sent as text under location_count, next to a fixed count of "20".
        params.append("location_count", locationCount + "");
        params.append("count", "20");

        HttpUtils.get(mContext, ApiUrls.ownerBusinessUrl, params, callback);
    }

    /**
     * 获取发布配置
     *
     * @param corpId
     */
    public void getPublishConfig(Context mContext, String sessionId, String appId, String corpId,String communityId, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("app_id", appId);
        params.append("corp_id", corpId);
        params.append("community_id", communityId);
        HttpUtils.get(mContext, ApiUrls.ownerBusinessPageUrl, params, callback);
    }

    /**
     * 提交业主圈发布
     *
     * @param params
     */
    public void commitOwnerCirclePublish(Context mContext, ApiParams params, Callback callback) {
        // The caller builds every field itself; nothing is added here.
        HttpUtils.post(mContext, ApiUrls.announceBusinessUrl, params, callback);
    }

    /**
     * 获取用户发布信息记录列表（发布信息时使用）
     *
     * @param corpId
     */
    public void getRecordListForPublish(Context mContext, String sessionId, String appId, String corpId, String communityId, int locationCount, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("app_id", appId);
        params.append("corp_id", corpId);
        params.append("community_id", communityId);
        // Uses the same location_count and count pair as getOwnerCircleList, plus session_id.
        params.append("location_count", locationCount + "");
        params.append("count", "20");
        HttpUtils.get(mContext, ApiUrls.myBusinessUrl, params, callback);
    }

    /**
     * 删除用户发布信息记录（发布信息时使用）
     *
     * @param sqId   项目SQ-ID
     */
    public void deletePublishRecord(Context mContext, String sessionId, String appId, String sqId, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("app_id", appId);
        params.append("sq_id", sqId);
        // The deletion is a POST identified only by session, app and sqId.
        HttpUtils.post(mContext, ApiUrls.deleteMyBusinessUrl, params, callback);
    }
}
