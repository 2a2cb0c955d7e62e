/*
 * Declares the personal-center operations: profile, push settings and token binding, version and
 * token checks, feedback, linked accounts, mobile change, delivery addresses, and door keys with
 * open-door records. Every method returns void and takes a Context and a Callback. Paged lists
 * take an int page, and address add and modify take a caller-built ApiParams instead of separate
 * fields.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public interface PersonalApi {

    void getPersonInfo(Context context, String account, Callback callback);

    void updateOwnerInfo(Context context, String account, String name, String mobile,
                         Callback callback);

    void getPushStatu(Context context, String account, Callback callback);

    void setPushStatu(Context context, String account, String s,
                                      Callback callback);

    void checkVersion(Context context, Callback callback);

    void bindPushToken(Context context, String account, String registrationId,
                       Callback callback);

    void checkAccessToken(Context context, String account, Callback callback);

    void addFeedback(Context context, String account, String orgId, String optionIds,
                     String title, String content, String phone, Callback callback);

    void getFeedbackListDetail(Context context, String account, String agentId, Callback callback);

    void replyFeedback(Context context, String account, String agentId,
                       String content, Callback callback);

    void createChildAccount(Context context, String account, String name, String mobile,
                            String relationship, Callback callback);

    void getFeedbackList(Context context, String account, Callback callback);

    void getModifyMobileCode(Context context, String account, String mobile, String type,
                             Callback callback);

    void commitModifyMobile(Context context, String account, String mobile, String mcode,
                            String user_id, Callback callback);

    /**
     * page is an int here, as in getRecordListForOpenDoors, while the other parameters are
     * Strings.
     */
    void getAddressList(Context context, String account, int page, Callback callback);

    /**
     * Takes no separate account argument, unlike most methods here; every address value, account
     * included if needed, must be put into params by the caller.
     */
    void addAddress(Context context, ApiParams params, Callback callback);

    void modifyAddress(Context context, ApiParams params, Callback callback);

    /**
     * addressId comes before account, the reverse of the account-first order the other methods
     * use.
     */
    void deleteAddress(Context context, String addressId, String account, Callback callback);

    // 获取门的秘钥
    void getKeysForDoors(Context context,String account,  Callback callback);

    // 获取开门记录列表
    void getRecordListForOpenDoors(Context context,String account,  int page, Callback callback);
    // 上传开门记录
    void uploadRecordForOpenDoors(Context context,String account, Callback callback);





}
