/*
 * Wraps the house-binding endpoints: binding by apply code or by manual selection, searching
 * communities and houses, and listing and removing the user's houses. Each request sends its
 * ApiParams through HttpUtils to a callback supplied by the caller. hasRecommend works offline,
 * scanning a recommended-house list stored under "recommendHouseInfo" for any entry not yet dealt
 * with. The string constants are not read within this class.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class HouseApi {

    public static final String UPDATE_HOUSE_INFO = "update_houseInfo";
    public static final String HOUSE_INFO = "house_info";
    public static final String COMMUNITY_LIST = "commuity_list";


    public static final String HOUSE_LIST = "house_list";
    public static final String UPDATE_COMMUNITY_LIST = "update_community_list";

    /**
     * This is the only POST in this class. It carries the apply code and owner name, with
     * sessionId sent as access_token.
     */
    public void bindHouseByCode(Context context, String sessionId, String code, String username, Callback callback) {
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("apply_code", code)
                .append("owner_name", username);
        HttpUtils.post(context, ApiUrls.bindCodeUrl, params, callback);
    }

    /**
     * Results are paged 20 at a time, and location_count is sent as decimal text.
     */
    public void getCommunityList(Context context, String cityId, String sessionId, String arrString, int locationCount, Callback callback) {
        ApiParams params = new ApiParams()
                .append("uid", cityId)
                .append("city_id", sessionId)
                .append("k", arrString)
                .append("version_new", "1")
                .append("location_count", "" + locationCount)
                .append("count", "20");
        HttpUtils.get(context, ApiUrls.communityListUrl, params, callback);
    }

    public void getHouseListForSearch(Context context, String community_id, String corp_id, String app_id, String search, Callback callback) {
        ApiParams params = new ApiParams()
                .append("corp_id", community_id)
                .append("community_id", corp_id)
                .append("app_id", app_id)
                .append("k", search);
        HttpUtils.get(context, ApiUrls.houseResourceUrl, params, callback);
    }

    public void bindHouseByManual(Context context, String sessionId, String community_id, String corp_id, String app_id, String search, String ownerName, Callback callback) {
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("corp_id", community_id)
                .append("community_id", corp_id)
                .append("app_id", app_id)
                .append("house_id", search)
                .append("owner_name", ownerName);
        HttpUtils.get(context, ApiUrls.bindHandUrl, params, callback);
    }

    /**
     * Uses a session_id parameter rather than the access_token sent by the binding calls.
     */
    public void getHouseInfoOfMine(Context context, String sessionId, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId);
        HttpUtils.get(context, ApiUrls.myHouseListUrl, params, callback);
    }

    /**
     * Sends all six identifiers as query parameters of a GET, with session_id as the credential.
     */
    public void deleteHouse(Context context, String session_id, String corp_id, String community_id, String house_id, String app_id, String row_id, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", session_id)
                .append("corp_id", corp_id)
                .append("community_id", community_id)
                .append("house_id", house_id)
                .append("app_id", app_id)
                .append("row_id", row_id);

        HttpUtils.get(context, ApiUrls.removeHouseUrl, params, callback);

    }
    
    //房屋审核列表是否有要审核的房屋
    public static boolean hasRecommend(){
    	boolean hasRecommend = false;
    	// The list is read from storage on each call. When ListUtils.getSize reports 0, the loop
    	// is skipped and false is returned.
    	ArrayList<BindHouseEntity> mRecommendHouseList = (ArrayList<BindHouseEntity>) SharedpreferencesUtil.getObject("recommendHouseInfo");
    	int sizRecommend = ListUtils.getSize(mRecommendHouseList);
    	for (int i = 0; i < sizRecommend; i++) {
			BindHouseEntity bindHouseEntity = mRecommendHouseList.get(i);
			// Returns on the first entry whose is_deal is "0", so is_deal values ["1","0"] return
			// true at the second entry. Every scanned entry must have a non-null is_deal.
			if (bindHouseEntity.getIs_deal().equals("0")) {
				return true;
			}
    	}
    	return hasRecommend;
    }
}
