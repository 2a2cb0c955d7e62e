/*
 * Fetches home-page push notices and returns them as a list instead of through a callback. The
 * call waits until the whole body has been read as a string, and any failure of the request or of
 * reading propagates through throws Exception.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PushListApi {
	public ArrayList<PushDetailEntity> getPushList(Context context, String session_id, String row_id,
			int location_count) throws Exception {
		ApiParams params = new ApiParams().append("access_token", session_id).append("row_id", row_id)
				.append("location", location_count + "").append("count", "20");

		String resultStr = HttpUtils.getAsync(context, params, ApiUrls.homeNoticeUrl).body().string();
		
		// A body that does not start with { and end with }, or a response whose isSuccess is
		// false, gives an empty list rather than null.
		if (!StringUtils.isEmpty(resultStr) && resultStr.startsWith("{") && resultStr.endsWith("}")) {
			ResponseEntity entity = JSON.parseObject(resultStr, ResponseEntity.class);
			if (entity != null && entity.isSuccess()) {
				ArrayList<PushDetailEntity> entities = 
						(ArrayList<PushDetailEntity>) JSON.parseArray(entity.data, PushDetailEntity.class);
				return entities;
			}
		}
		
		return new ArrayList<PushDetailEntity>();
	}
}
