/*
 * Talks to the repair endpoints. getOnlineRepairListData is the only call that returns data
 * directly: it reads the response body, parses it with fastjson into HttpResultEntity and then
 * into RepairEntity items, and throws any failure to its caller. The submit, comment and reply
 * methods post through HttpUtils to a Callback supplied by the caller. The two static helpers turn
 * JSON arrays into image URLs or reply Bundles and return null for empty or unparsable input.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**报修网络访问记录
 * 类名：RepairApi
 */
public class RepairApi {

    /**
     * 获取在线报修列表数据
     *
     */
    public ArrayList<RepairEntity> getOnlineRepairListData(Context mContext, String sessionId, int locationId) throws Exception {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        // locationId goes out under location_count, next to a fixed count of 20.
        params.append("location_count", locationId + "");
        params.append("count", "20");
        String receiver = null;
        // The body is read into a string here, so the method returns only after the response
        // arrives, and any I/O error propagates through the throws clause.
        receiver = HttpUtils.getAsync(mContext, params, ApiUrls.requestListUrl).body().string();
        HttpResultEntity receivedEntity = JSON.parseObject(receiver, HttpResultEntity.class);
        ArrayList<RepairEntity> list = new ArrayList<>();

        // A null entity or a false state leaves the empty list in place, so the caller gets an
        // empty list rather than null. When state is true, the data string is parsed as a
        // RepairEntity array and cast to ArrayList.
        if (receivedEntity != null && receivedEntity.state) {
            list = (ArrayList<RepairEntity>) JSON.parseArray(receivedEntity.data, RepairEntity.class);
        }
        return list;
    }

    /**
     * 对报修进行评价
     *
     * @param rowId        报修记录的ID
     */
    public void commitAppraiseForRepair(Context context, String sessionId, String rowId, String appraise, String score, Callback callback)
    {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("request_id", rowId);
        params.append("comment", appraise);
        params.append("grade", score);
        HttpUtils.post(context, ApiUrls.addRequestCommentUrl, params, callback);
    }

    /**
     * 提交报修
     *
     * @param contents       图片名称，用逗号隔开
     * @param requestContent 所填报修内容
     */
    public void commitRepair(Context context, String sessionId, String contents, String requestContent, Callback callback) {
        // Logs both submitted values at error level before sending.
        LogUtils.e("img:" + contents + "======requestContent:" + requestContent);
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("request_content", requestContent);
        // contents is the comma-separated image name string, such as "a.jpg,b.jpg", sent
        // unchanged.
        params.append("img", contents);
        HttpUtils.post(context, ApiUrls.requestUrl, params, callback);
    }

    /**
     * 回复报修
     */
    public void commitRepairReply(Context context,String sessionId, String rowId, String content, Callback callback) {
        ApiParams params = new ApiParams();
        params.append("session_id", sessionId);
        params.append("request_id", rowId);
        params.append("opinion", content);

        HttpUtils.post(context, ApiUrls.sendRequestReplyUrl, params, callback);
    }


    /**
     * 获取图片地址列表
     *
     * @param imgsJson 图片json数据
     */
    public static ArrayList<String> getImageUrlsByJson(String imgsJson) {
        ArrayList<String> imageUrls = null;
        // Null, empty or exactly "[]" input skips parsing and returns null, not an empty list. For
        // example, [{"url":"a.jpg"}] yields a list holding "a.jpg".
        if (!StringUtils.isEmpty(imgsJson) && !TextUtils.equals("[]", imgsJson)) {
            try {
                JSONArray jArray = JSON.parseArray(imgsJson);
                int size = jArray.size();
                imageUrls = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonRepairds = jArray.getJSONObject(i);
                    // An element without a url key adds a null entry rather than being skipped.
                    String imageUrl = jsonRepairds.getString("url");
                    imageUrls.add(imageUrl);
                }
            } catch (JSONException e) {
                // Malformed JSON discards any URLs already collected and returns null.
                imageUrls = null;
            }
        }
        return imageUrls;
    }

    /**
     * 获取回复列表
     *
     * @param opinionJson 回复json数据
     */
    public static ArrayList<Bundle> getReplyListByopinion(String opinionJson) {
        ArrayList<Bundle> replyList = null;
        if (!StringUtils.isEmpty(opinionJson) && !TextUtils.equals("[]", opinionJson)) {
            try {
                JSONArray jArray = JSON.parseArray(opinionJson);
                int size = jArray.size();
                replyList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Each element gets its own Bundle, with keys "reply" and "source" copied from
                    // the same names in the JSON object.
                    Bundle bundle = new Bundle();
                    JSONObject jsonRepairds = jArray.getJSONObject(i);
                    String reply = jsonRepairds.getString("reply");
                    String source = jsonRepairds.getString("source");
                    bundle.putString("reply", reply);
                    bundle.putString("source", source);
                    replyList.add(bundle);
                }
            } catch (JSONException e) {
                // As in getImageUrlsByJson, a parse failure returns null rather than a partial
                // list.
                replyList = null;
            }
        }
        return replyList;
    }
}
