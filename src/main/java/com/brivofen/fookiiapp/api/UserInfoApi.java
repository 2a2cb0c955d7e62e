/*
 * Groups the personal-centre requests: profile, push settings, version check, feedback,
 * sub-accounts, phone change, addresses, door keys and records, and system notices. Each instance
 * method builds ApiParams, keyed by access_token except where it is absent or replaced by
 * session_id, and sends it through HttpUtils to the callback fixed at construction. Combined
 * credentials are joined with '|' and encrypted with CryptoUtils first. The static helpers need no
 * instance. appendRecordForOpenDoors formats a record string for uploadRecordForOpenDoors,
 * indexOfLocation finds a list position, and the sex helpers convert between a numeric flag and a
 * label through sexNames.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CryptoUtils;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**个人中心网络请求接口类
 * 类名：UserInfoApi
 */
public class UserInfoApi {

    public static final String updateOwnerInfoKey = "update_owner_info";
    public static final String hiddenOrderByAccessKey = "hidden_order_by_access";

    /**
     * Package-private and set once in the constructor; every request method reports through it.
     */
    Callback callback;

    public UserInfoApi(Callback callback) {
        this.callback = callback;
    }

    /**
     * 获取个人中心主页信息
     *
     * @param accessToken
     */
    public void getPersonCenterInfo(Context mContext, String accessToken) {
        ApiParams params = new ApiParams().append("access_token", accessToken);
        HttpUtils.get(mContext, ApiUrls.ownerCenterUrl, params, callback);
    }

    /**
     * 修改用户资料内容
     *
     * @param accessToken
     * @param key
     * @param value
     */
    public void updateOwnerInfo(Context mContext, String accessToken, String key, String value) {
        // Generic update: one call changes one field, named by key, with the new value sent under
        // "val".
        ApiParams params = new ApiParams().append("access_token", accessToken).append("key", key).append("val", value);
        HttpUtils.post(mContext, ApiUrls.updateOwnerInfoUrl, params, callback);
    }

    /**
     * 获取推送声音和震动提示是否开启
     *
     * @param accessToken
     */
    public void getPushStatu(Context mContext, String accessToken) {
        ApiParams params = new ApiParams().append("access_token", accessToken);
        HttpUtils.get(mContext, ApiUrls.getPushOpenUrl, params, callback);
    }

    /**
     * 修改推送声音和震动提示是否开启
     *
     * @param accessToken
     * @param val
     */
    public void setPushStatu(Context mContext, String accessToken, String val) {
        ApiParams params = new ApiParams().append("access_token", accessToken).append("val", val);
        // val is sent exactly as given; no conversion takes place here.
        HttpUtils.post(mContext, ApiUrls.setPushOpenUrl, params, callback);
    }

    /**
     * 判断版本更新
     */
    public void checkVersion(Context mContext) {
        // The version name is read through App.getContext(), while mContext is only handed to
        // HttpUtils.
        String versionName = AppUpdate.getVersionName(App.getContext());
        // Sends the fixed appid, the platform string "android" and the installed version name.
        ApiParams params = new ApiParams().append("appid", "YOUR_APP_ID").append("type", "android").append("client_ver", versionName);
        HttpUtils.get(mContext, ApiUrls.versionCheckUrl, params, callback);
    }

    /**
     * 绑定推送到服务器
     *
     * @param accessToken
     * @param channelId
     */
    public void bindPushToken(Context mContext, String accessToken, String channelId) {
        String versionName = AppUpdate.getVersionName(App.getContext());
        // channelId is sent under the key "token", together with the client version.
        ApiParams params = new ApiParams().append("access_token", accessToken).append("token", channelId).append("client_ver", versionName);
        HttpUtils.post(mContext, ApiUrls.bindAndroidUrl, params, callback);
    }


    /**
     * 检查用户登陆是否过期
     *
     * @param accessToken
     */
    public void checkAccessToken(Context mContext, String accessToken) {
        ApiParams params = new ApiParams().append("access_token", accessToken);
        // Same endpoint as LoginApi.checkSession, but without its extra 3000 argument, and the
        // result goes to this instance's callback.
        HttpUtils.get(mContext, ApiUrls.checkSessionUrl, params, callback);
    }

    /**
     * 提交用户反馈意见
     *
     * @param accessToken
     * @param content
     * @param img
     * @param q
     * @param t
     * @param adds
     */
    public void addFeedback(Context mContext, String accessToken, String content, String img, String q, String t, String adds) {
        // Wire keys differ from parameter names: content goes out as "question", img as "suggest",
        // q as "qq", t as "tel" and adds as "address".
        ApiParams params = new ApiParams().append("access_token", accessToken).append("question", content).append("suggest", img).append("qq", q)
                .append("tel", t).append("address", adds);
        HttpUtils.post(mContext, ApiUrls.addSpitslotUrl, params, callback);
    }

    /**
     * 获取反馈列表
     *
     * @param accessToken
     */
    public void getFeedbackList(Context mContext, String accessToken) {
        ApiParams params = new ApiParams().append("access_token", accessToken);
        HttpUtils.get(mContext, ApiUrls.spitslotListUrl, params, callback);
    }

    /**
     * 获取反馈列表详情
     *
     * @param accessToken
     * @param rowId
     */
    public void getFeedbackListDetail(Context mContext, String accessToken, String rowId) {
        ApiParams params = new ApiParams().append("access_token", accessToken).append("row_id", rowId);
        HttpUtils.get(mContext, ApiUrls.spitslotDetailUrl, params, callback);
    }

    /**
     * 回复吐槽帖
     *
     * @param accessToken
     * @param rowId
     * @param content
     */
    public void replyFeedback(Context mContext, String accessToken, String rowId, String content) {
        ApiParams params = new ApiParams().append("access_token", accessToken).append("row_id", rowId).append("content", content);
        HttpUtils.post(mContext, ApiUrls.spitslotReplyUrl, params, callback);
    }

    /**
     * 创建子账号(默认账号是管理者)
     *
     * @param userName
     *            新的用户名
     * @param passWord
     *            新的密码
     * @param tokenCode
     *            注册码
     */
    public void createChildAccount(Context mContext, String accessToken, String userName, String passWord, String tokenCode) {
        // The field order here is name|password|code, unlike LoginApi.registerByNet, which puts
        // the code before the password.
        String param = CryptoUtils.AES_Encrypt(userName + '|' + passWord + '|' + tokenCode);
        ApiParams params = new ApiParams().append("access_token", accessToken).append("param", param);
        HttpUtils.post(mContext, ApiUrls.createAccountUrl, params, callback);
    }

    /**
     * 请求更换手机号时的验证码
     *
     * @param accessToken
     * @param mobile
     *            新的手机号
     */
    public void getModifyMobileCode(Context mContext, String accessToken, String mobile, String requestFlag) {
        // The mobile number and flag are encrypted together as mobile|flag. LoginApi's code
        // request, by contrast, sends the account unencrypted.
        String param = CryptoUtils.AES_Encrypt(mobile + '|' + requestFlag);
        ApiParams params = new ApiParams().append("access_token", accessToken).append("param", param);
        HttpUtils.get(mContext, ApiUrls.getBindCodeUrl, params, callback);
    }

    /**
     * 提交更换手机号的请求
     *
     * @param accessToken
     * @param mobile
     *            新的手机号
     * @param tokenCode
     *            验证码
     */
    public void commitModifyMobile(Context mContext, String accessToken, String mobile, String tokenCode, String password) {
        // Encrypts mobile|code|password as one value, so the password is sent together with the
        // new number.
        String param = CryptoUtils.AES_Encrypt(mobile + '|' + tokenCode + '|' + password);
        ApiParams params = new ApiParams().append("access_token", accessToken).append("param", param);
        HttpUtils.post(mContext, ApiUrls.validateMobileUrl, params, callback);
    }

    /**
     * 获取地址列表
     *
     * @param accessToken
     */
    public void getAddressList(Context mContext, String accessToken, int location) {
        // This endpoint uses the key "location" with a fixed count of 20.
        ApiParams params = new ApiParams().append("access_token", accessToken).append("location", location + "").append("count", "20");
        HttpUtils.get(mContext, ApiUrls.addressListUrl, params, callback);
    }

    /**
     * 添加新地址
     *
     * @param mContext
     * @param params
     */
    public void addAddress(Context mContext, ApiParams params) {
        // The caller builds all address fields; modifyAddress works the same way.
        HttpUtils.post(mContext, ApiUrls.addAddressUrl, params, callback);
    }

    /**
     * 修改地址
     *
     * @param mContext
     * @param params
     */
    public void modifyAddress(Context mContext, ApiParams params) {
        HttpUtils.post(mContext, ApiUrls.modifyAddressUrl, params, callback);
    }


    /**
     * 删除地址
     *
     * @param mContext
     * @param accessToken
     * @param addressId
     */
    public void deleteAddress(Context mContext, String accessToken, String addressId) {
        // Only the token and the address id are sent for a deletion.
        ApiParams params = new ApiParams().append("access_token", accessToken).append("address_id", addressId);
        HttpUtils.post(mContext, ApiUrls.deleteAddressUrl, params, callback);
    }

    /**
     * 获取开门记录列表
     *
     * @param accessToken
     * @param location_count
     */
    public void getRecordListForOpenDoors(Context mContext, String accessToken, int location_count) {
        // Uses the same location and count pair as getAddressList.
        ApiParams params = new ApiParams().append("access_token", accessToken).append("location", location_count + "").append("count", "20");
        HttpUtils.get(mContext, ApiUrls.accessLogUrl, params, callback);
    }

    /**
     * 获取开门所需钥匙
     *
     * @param accessToken
     */
    public void getKeysForDoors(Context mContext, String accessToken) {
        ApiParams params = new ApiParams().append("access_token", accessToken);
        HttpUtils.get(mContext, ApiUrls.downloadKeysUrl, params, callback);
    }

    /**
     * 上传开门记录
     *
     * @param params
     */
    public void uploadRecordForOpenDoors(Context mContext, String params) {
        // No access_token is sent. The record string travels with the fixed appid instead, in the
        // form built by appendRecordForOpenDoors.
        ApiParams apiParams = new ApiParams().append("param", params).append("appid", "YOUR_APP_ID");
        HttpUtils.post(mContext, ApiUrls.uploadRecordUrl, apiParams, callback);
    }

    /**
     * 拼接一条开门记录的格式（字段逗号隔开）
     *
     * @param boxId
     * @param blueToothId
     * @param wifiId
     * @param timeStamp
     * @param longitude
     * @param latitude
     * @return
     */
    public static String appendRecordForOpenDoors(String boxId, String blueToothId, String wifiId, long timeStamp, String longitude, String latitude) {
        // Wraps six comma-separated fields in double quotes. For example, ("b1", "bt1", "w1",
        // 1000, "120.1", "30.2") gives "b1,bt1,w1,1000,120.1,30.2" including the quote characters.
        // A null field is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        builder.append(boxId).append(",");
        builder.append(blueToothId).append(",");
        builder.append(wifiId).append(",");
        builder.append(timeStamp).append(",");
        builder.append(longitude).append(",");
        builder.append(latitude).append("\"");
        return builder.toString().trim();
    }


    /**
     * 获取系统消息列表
     */
    public void getSystemNoticeList(Context mContext, String sessionId) {
        // System notice requests carry session_id rather than access_token.
        ApiParams params = new ApiParams().append("session_id", sessionId);
        HttpUtils.get(mContext, ApiUrls.systemNoticeListUrl, params, callback);
    }

    /**
     * 获取系统消息详情
     */
    public void getSystemNoticeDetailInfo(Context mContext, String sessionId, String rowId) {
        ApiParams params = new ApiParams().append("session_id", sessionId).append("row_id", rowId);
        HttpUtils.get(mContext, ApiUrls.systemContentUrl, params, callback);
    }

    /**
     * 获取地点集合中某个地点所在的下标
     *
     * @param list 地点集合
     * @param id 地点ID
     * @return
     */
    public static int indexOfLocation(ArrayList<LocationEntity> list, String id) {
        // Returns 0 for an empty id, an empty list or no match, the same value as a match at index
        // 0. The loop does not break, so with duplicate ids the last match wins. Every element's
        // getId() must be non-null.
        int index = 0;
        if (!TextUtils.isEmpty(id)) {
            int so = ListUtils.getSize(list);
            for (int i = 0; i < so; i++) {
                if (list.get(i).getId().equals(id)) {
                    index = i;
                }
            }
        }
        return index;
    }


    /**
     * Array position is the flag: 0, 1 and 2 map to the three labels, and both sex helpers depend
     * on this order.
     */
    private static final String[] sexNames = new String[] { "男生", "女生", "保密" };

    /**
     * 获取性别
     *
     * @param flag 0：男；1：女；2：保密
     * @return
     */
    public static String getSexByStr(String flag) {
        // An empty or null flag gives the third label, and "1" gives sexNames[1]. A non-numeric
        // flag throws NumberFormatException, and a value outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return StringUtils.isEmpty(flag) ? sexNames[2] : sexNames[Integer.parseInt(flag)];
    }

    /**
     * 根据性别返回标志
     *
     * @param sex
     * @return 0：男；1：女；2：保密
     */

    public static String getFlagBySex(String sex) {
        // Reverse of getSexByStr: it scans sexNames and returns the first matching index as text,
        // so sexNames[1] gives "1". An unknown or null label returns an empty string.
        int length = sexNames.length;
        String flag = "";
        for (int i = 0; i < length; i++) {
            if (sexNames[i].equals(sex)) {
                flag = i + "";
                break;
            }
        }
        return flag;
    }


}
