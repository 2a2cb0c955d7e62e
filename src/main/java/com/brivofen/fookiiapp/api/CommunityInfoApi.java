/*
 * Wraps community-related server requests: the common phone list, two notice lists, notice and
 * service detail, and marking a phone as common. The class holds no state. Each instance method
 * packs its arguments into an ApiParams chain and hands it, with the caller's Callback, to
 * HttpUtils, so results arrive through that callback rather than as a return value. The static
 * getNoticeDetailByJson takes a HttpResultEntity whose data is a JSON object and returns its
 * content field.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;

public class CommunityInfoApi {

	public CommunityInfoApi() {
		
	}
	
	/**
	 * 列出常用电话
	 * @param context
	 * @param access_token
	 * @param corp_id
	 * @param community_id
	 * @param location_count
	 * @param callback
	 */
	public void getCommonTelList(Context context, String access_token,
			String corp_id, String community_id,int location_count, Callback callback){
		// location_count is turned into text by concatenation, so 40 goes out as "40", and count
		// is always sent as 20. This request and getServiceInfoList differ only in type, "2" here
		// against "1" there, and in the URL.
		ApiParams params = new ApiParams()
												 .append("session_id", access_token)
												 .append("corp_id", corp_id)
				                                 .append("community_id", community_id)
				                                 .append("type", "2")
												 .append("location_count", location_count + "")
												 .append("count", "20");
		HttpUtils.get(context, ApiUrls.gardenServiceListUrl, params, callback);
	}
	
	/**
	 * 通告信息列表
	 * @param context
	 * @param access_token
	 * @param corp_id
	 * @param community_id
	 * @param location_count
	 * @param callback
	 */
	public void getServiceInfoList(Context context, String access_token, String corp_id, String community_id,
								   int location_count, Callback callback){
		ApiParams params = new ApiParams().append("session_id", access_token)
		                                  .append("corp_id", corp_id)
				                          .append("community_id", community_id)
				                          .append("type", "1")
				                          .append("location_count", location_count + "")
				                          .append("count", "20");
		HttpUtils.get(context, ApiUrls.gardenServiceListAltUrl, params, callback);
	}
	
	/**
	 * 公告信息列表
	 * @param context
	 * @param access_token
	 * @param corp_id
	 * @param community_id
	 * @param location_count
	 * @param callback
	 */
	public void getPropertyInfoList(Context context, String access_token, String corp_id, String community_id,
									int location_count, Callback callback){
		// Unlike the two list requests above, no type parameter is sent here.
		ApiParams params = new ApiParams().append("session_id", access_token)
				                          .append("corp_id", corp_id)
				                          .append("community_id", community_id)
				                          .append("location_count", location_count + "")
				                          .append("count", "20");
		HttpUtils.get(context, ApiUrls.punoticeListUrl, params, callback);
	}
	
   /**
    * 公告信息详情
    * @param context
    * @param session_id
    * @param corp_id
    * @param community_id
    * @param uuid
    * @param callback
    */
	public void getPropertyInfoDetail(final Context context, String session_id, String corp_id,
			                                 String community_id, String uuid,final Callback callback){
		// The token argument is named session_id here but goes under the same session_id key that
		// the other methods fill from access_token.
		ApiParams params = new ApiParams().append("session_id", session_id)
				                          .append("corp_id", corp_id)
				                          .append("community_id", community_id)
				                          .append("uuid", uuid);
		HttpUtils.get(context, ApiUrls.punoticeViewUrl, params, callback);
	}
	
	/**
	 * No session key is sent, only corp_id and appId, and appId goes under the key service_id.
	 */
	public void getPropertyServiceDetail(Context context, String corpId, String appId, final Callback callback) {
		ApiParams params = new ApiParams().append("corp_id", corpId).append("service_id", appId);
		HttpUtils.get(context, ApiUrls.serviceDetailUrl, params, callback);
	}
	
	/**
	 * 获取简介内容
	 * @param response
	 * @return
	 */
	public static String getNoticeDetailByJson(final HttpResultEntity response) {
		if (response != null) {
			// A null response yields the empty string below. A missing content key gives null from
			// getString, and data that is not valid JSON makes fastjson throw, which reaches the
			// caller.
			JSONObject result = JSON.parseObject(response.data);
			String content = result.getString("content");
			return content;
		}
		
		return "";
	}
	
    /**
     * 设置常用电话
     * @param context
     * @param access_token
     * @param corp_id
     * @param community_id
     * @param app_id
     * @param bm_id
     * @param callback
     */
	public void setTelCommon(Context context, String access_token, String corp_id,
            String community_id, String app_id, String bm_id, final Callback callback) {
		// Sent with POST, unlike every other request in this class, which uses GET.
		ApiParams params = new ApiParams().append("session_id", access_token)
										  .append("app_id", app_id)
										  .append("corp_id", corp_id)
										  .append("community_id", community_id)
										  .append("bm_id", bm_id);
		HttpUtils.post(context, ApiUrls.setFocusTelUrl, params, callback);
	}
}
