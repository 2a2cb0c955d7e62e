/*
 * Provides home-page requests plus local storage for the selected service provider and for search
 * history. Two instance methods send GET requests that report to the Callback given to the
 * constructor; everything else is static and reads or writes preferences. saveCorpInfo and
 * clearCorpInfo work on the same eleven keys, and the static getters read some of them back, so a
 * renamed key must change in each place. Search history is stored separately, in the systemInfo
 * preference file under search_history, as a Java-serialized ArrayList encoded in Base64.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 首页数据
 */
public class HomeDataApi {
    /**
     * Receives the results of both home requests; it is assigned only in the constructor.
     */
    private Callback callback;

    public HomeDataApi(Callback callback) {
        this.callback = callback;
    }

    public void getHomePageData(Context context, String session_id, String row_id) {
        ApiParams params = new ApiParams().append("access_token", session_id)
                .append("row_id", row_id);
        HttpUtils.get(context, ApiUrls.homeMainUrl, params, callback);
    }

    public void getPromoteInfo(Context context, String session_id, String row_id) {
        // The parameter order differs from getHomePageData, and the token goes under session_id
        // rather than access_token.
        ApiParams params = new ApiParams().append("row_id", row_id).append("session_id", session_id);
        HttpUtils.get(context, ApiUrls.activityContentUrl, params, callback);
    }

    /**
     * 保存服务商首页信息
     */
    public static void saveCorpInfo(CorpEntity cpInfo) {
        // A null entity writes nothing, so the previously saved provider stays. Getter and key
        // names do not always match: getLogo goes to corp_logo and getAddress goes to
        // house_address.
        if (cpInfo != null) {
            SharedpreferencesUtil.putString("exists_logo", cpInfo.getExists_logo());
            SharedpreferencesUtil.putString("corp_logo", cpInfo.getLogo());
            SharedpreferencesUtil.putString("corp_id", cpInfo.getCorp_id());
            SharedpreferencesUtil.putString("community_id", cpInfo.getCommunity_id());
            SharedpreferencesUtil.putString("app_id", cpInfo.getApp_id());
            SharedpreferencesUtil.putString("house_id", cpInfo.getHouse_id());
            SharedpreferencesUtil.putString("community_name", cpInfo.getCommunity_name());
            SharedpreferencesUtil.putString("house_address", cpInfo.getAddress());
            SharedpreferencesUtil.putString("corp_name", cpInfo.getCorp_name());
            SharedpreferencesUtil.putString("service_phone", cpInfo.getService_phone());
            SharedpreferencesUtil.putString("is_check", cpInfo.getIs_check());
        }
    }

    /**
     * 清空服务商数据
     */
    public static void clearCorpInfo() {
        // Besides every key that saveCorpInfo writes, the stored row id is cleared first through
        // clearCorpRowId.
        SharedpreferencesUtil.clearCorpRowId();
        SharedpreferencesUtil.clearObject("exists_logo");
        SharedpreferencesUtil.clearObject("corp_logo");
        SharedpreferencesUtil.clearObject("corp_id");
        SharedpreferencesUtil.clearObject("community_id");
        SharedpreferencesUtil.clearObject("app_id");
        SharedpreferencesUtil.clearObject("house_id");
        SharedpreferencesUtil.clearObject("community_name");
        SharedpreferencesUtil.clearObject("house_address");
        SharedpreferencesUtil.clearObject("corp_name");
        SharedpreferencesUtil.clearObject("service_phone");
        SharedpreferencesUtil.clearObject("is_check");
    }

    /**
     * 获取appid
     * @return
     */
    public static String getAppId() {
        return SharedpreferencesUtil.getString("app_id");
    }

    /**
     * 获取社区ID
     * @return
     */
    public static String getCommunityId() {
        return SharedpreferencesUtil.getString("community_id");
    }

    /**
     * 获取物业电话
     * @return
     */
    public static String getServicePhone() {
        return SharedpreferencesUtil.getString("service_phone");
    }

    /**
     * 获取房屋ID
     * @return
     */
    public static String getHouseId() {
        return SharedpreferencesUtil.getString("house_id");
    }

    /**
     * 获取服务商ID
     * @return
     */
    public static String getCorpId() {
        return SharedpreferencesUtil.getString("corp_id");
    }

    /**
     * 获取物业名称
     * @return
     */
    public static String getCorpName() {
        return SharedpreferencesUtil.getString("corp_name");
    }

    /**
     * is_check 是否为 "1"
     * @return
     */
    public static boolean isCommunityCheck() {
        // True only for the exact string "1"; "0", "01" or " 1" give false.
        return SharedpreferencesUtil.getString("is_check").equals("1");
    }

    /**
     * 保存搜索记录
     */
    public static void saveSearchHistory(Context context, ArrayList<String> listKey) {
        SharedPreferences settings = context.getSharedPreferences("systemInfo", context.MODE_PRIVATE);
        ByteArrayOutputStream baos;
        SharedPreferences.Editor editor = settings.edit();

        try {
            // The whole list is serialized in one writeObject call, so every element must be
            // serializable, which Strings are. commit writes synchronously before returning.
            baos = new ByteArrayOutputStream();

            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(listKey);
            String saveStr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            editor.putString("search_history", saveStr);
            editor.commit();
        } catch (IOException e) {
            editor.putString("search_history", "");
        }

    }

    /**
     * 获取搜索历史
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<String> getSearchHistory(Context context) {
        SharedPreferences settings = context.getSharedPreferences("systemInfo", context.MODE_PRIVATE);
        // When nothing was saved, the default empty string decodes to zero bytes. The
        // ObjectInputStream constructor then throws while reading its header, the catch swallows
        // it, and an empty list is returned.
        String listKey = settings.getString("search_history", "");
        ArrayList<String> list = new ArrayList<String>();
        if (listKey != null) {
            byte[] base64 = Base64.decode(listKey, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);

            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                if (ois != null) {
                    // The cast is unchecked, so elements are not verified to be Strings. A stored
                    // object that is not an ArrayList throws ClassCastException, which the catch
                    // also turns into an empty list.
                    list = (ArrayList<String>) ois.readObject();
                }
            } catch (Exception e) {

            }

        }

        return list;
    }

}
