/*
 * Implements PersonalApi by delegating each method to a new UserInfoApi bound to the caller's
 * callback, passing arguments through in the order received. The class has no fields, so calls
 * share no state here. Each method has a matching UserInfoApi method, so adding an operation means
 * declaring it in PersonalApi, giving UserInfoApi the matching method and forwarding to it here.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.api.UserInfoApi;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PersonalApiImpl implements PersonalApi {

    @Override
    public void getPersonInfo(Context context, String account,
                                           Callback callback) {
        new UserInfoApi(callback).getPersonCenterInfo(context, account);
    }

    /**
     * The interface names the third and fourth arguments name and mobile, while here they are type
     * and content; they reach UserInfoApi.updateOwnerInfo by position, so the caller's values
     * arrive unchanged whatever the names.
     */
    @Override
    public void updateOwnerInfo(Context context, String account, String type,
                                             String content, Callback callback) {
        new UserInfoApi(callback).updateOwnerInfo(context, account, type, content);
    }

    @Override
    public void getPushStatu(Context context, String account, Callback callback) {
        new UserInfoApi(callback).getPushStatu(context, account);
    }

    /**
     * The push setting value oc is forwarded as given; this layer does not check it.
     */
    @Override
    public void setPushStatu(Context context, String account, String oc,
                                          Callback callback) {
        new UserInfoApi(callback).setPushStatu(context, account, oc);
    }

    /**
     * Takes only the Context; every other method here also passes an account or an ApiParams.
     */
    @Override
    public void checkVersion(Context context, Callback callback) {
        new UserInfoApi(callback).checkVersion(context);
    }

    /**
     * The interface's registrationId arrives here as token and is forwarded as the token to bind.
     */
    @Override
    public void bindPushToken(Context context, String account,
                                           String token, Callback callback) {
        new UserInfoApi(callback).bindPushToken(context, account, token);
    }

    @Override
    public void checkAccessToken(Context context, String account,
                                              Callback callback) {
        new UserInfoApi(callback).checkAccessToken(context, account);
    }

    /**
     * All seven values go to UserInfoApi in the declared order; none is checked or trimmed here.
     */
    @Override
    public void addFeedback(Context context, String account, String orgId,
                                         String optionIds, String title, String content, String phone,
                                         Callback callback) {
        new UserInfoApi(callback).addFeedback(context, account, orgId, optionIds,
                title, content, phone);
    }

    @Override
    public void getFeedbackListDetail(Context context, String account,
                                                   String agentId, Callback callback) {
        new UserInfoApi(callback).getFeedbackListDetail(context, account, agentId);

    }

    @Override
    public void replyFeedback(Context context, String account,
                                           String agentId, String content, Callback callback) {
        new UserInfoApi(callback).replyFeedback(context, account, agentId, content);
    }

    @Override
    public void createChildAccount(Context context, String account,
                                                String userName, String mobile, String relationship,
                                                Callback callback) {
        new UserInfoApi(callback).createChildAccount(context, account, userName, mobile,
                relationship);
    }

    @Override
    public void getFeedbackList(Context context, String account,
                                             Callback callback) {
        new UserInfoApi(callback).getFeedbackList(context, account);

    }

    @Override
    public void getModifyMobileCode(Context context, String account,
                                                 String mobile, String type, Callback callback) {
        new UserInfoApi(callback).getModifyMobileCode(context, account, mobile, type);
    }

    /**
     * The interface's mcode arrives here as code, and user_id is forwarded as the fifth argument.
     */
    @Override
    public void commitModifyMobile(Context context, String account,
                                                String mobile, String code, String user_id, Callback callback) {
        new UserInfoApi(callback).commitModifyMobile(context, account, mobile, code, user_id);
    }

    /**
     * page is passed straight through with no lower bound applied, so 0 or a negative value
     * reaches UserInfoApi unchanged.
     */
    @Override
    public void getAddressList(Context context, String account, int page,
                                            Callback callback) {
        new UserInfoApi(callback).getAddressList(context, account, page);
    }

    /**
     * The caller fills params with the address fields; nothing here adds the account or any other
     * key.
     */
    @Override
    public void addAddress(Context context, ApiParams params,
                                        Callback callback) {
        new UserInfoApi(callback).addAddress(context, params);
    }

    @Override
    public void modifyAddress(Context context, ApiParams params,
                                           Callback callback) {
        new UserInfoApi(callback).modifyAddress(context, params);
    }

    /**
     * addressId comes before account both here and in the UserInfoApi call, reversing the usual
     * account-first order.
     */
    @Override
    public void deleteAddress(Context context, String addressId,
                                           String account, Callback callback) {
        new UserInfoApi(callback).deleteAddress(context, addressId, account);
    }

    @Override
    public void getKeysForDoors(Context context,String account, Callback callback) {
        new UserInfoApi(callback).getKeysForDoors(context, account);
    }

    /**
     * Paging works as in getAddressList: an int page forwarded unchanged.
     */
    @Override
    public void getRecordListForOpenDoors(Context context,String account, int page, Callback callback) {
        new UserInfoApi(callback).getRecordListForOpenDoors(context, account,page);
    }

    @Override
    public void uploadRecordForOpenDoors(Context context,String account, Callback callback) {
       new UserInfoApi(callback).uploadRecordForOpenDoors(context, account);
    }



}
