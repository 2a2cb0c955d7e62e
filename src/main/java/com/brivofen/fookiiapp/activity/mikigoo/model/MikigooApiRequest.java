/*
 * Wraps the HTTP calls for the customer-service info, postal identity lookup and submission, and
 * logistics tracking endpoints. An instance holds one Callback given at construction. Every
 * request method passes that same callback to HttpUtils, so responses from several calls on one
 * instance reach the same handler. Submitting an identity takes two steps: the static
 * getPastalIdentityParams builds the form, then commitPostalIndentity posts it.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class MikigooApiRequest {
    /**
     * Shared by every request made through this instance and not replaced after the constructor.
     */
    private Callback callback;

    public MikigooApiRequest(Callback callback) {
        this.callback = callback;
    }

    /**
     * 获取在线客服信息
     *
     * @param context
     */
    public void getMikigooOnlineServiceInfo(Context context) {
        ApiParams params = new ApiParams();
        // The methods that build their own params add this rsa entry first.
        // getLogisticsTrackingList and commitPostalIndentity take params built by the caller and
        // add nothing.
        params.append("rsa", "YOUR_API_RSA_KEY");
        HttpUtils.get(context, ServerHosts.customServiceUrl, params, callback);
    }

    /**
     * 获取用户邮政身份证列表
     *
     * @param context
     */
    public void getMikigooPostalIndentityInfo(Context context, String session_id, String identity_id) {
        ApiParams params = new ApiParams();
        params.append("rsa", "YOUR_API_RSA_KEY")
                .append("session_id", session_id)
                .append("identity_id", identity_id);
        HttpUtils.get(context, ServerHosts.identityDetailUrl, params, callback);
    }

    /**
     * 获取物流跟踪列表
     *
     * @param context
     * @param params
     */
    public void getLogisticsTrackingList(Context context, ApiParams params) {
        // Params are sent exactly as given, so the caller must include the rsa entry and every
        // other field the endpoint expects.
        HttpUtils.get(context, ServerHosts.orderPackageUrl, params, callback);
    }

    public static ApiParams getPastalIdentityParams(
            /**
             * 0为上传邮政身份信息
             * 1为修改邮政身份信息
             */
            final int type,
            final String identity_id,
            final String session_id,
            final String full_name,
            final String contact,
            final String email,
            final String id_type,
            final String card_type,
            final String id_num,
            final String card_valid,
            final String is_longtime,
            final String img_1,
            final String img_2
    ) {
        ApiParams params = new ApiParams();
        params.append("rsa", "YOUR_API_RSA_KEY");
        // Only 0 selects a save. Any other value, such as 1 or 2, produces a modify request that
        // also carries identity_id.
        if (type == 0) {
            params.append("method", "save_identity_info");
        } else {
            params.append("method", "modify_identity_info");
            params.append("identity_id", identity_id);
        }
        params.append("session_id", session_id);
        params.append("full_name", full_name);
        // The contact argument is sent under the key id_name.
        params.append("id_name", contact);
        params.append("email", email);
        params.append("id_type", id_type);
        params.append("card_type", card_type);
        params.append("id_num", id_num);
        params.append("card_valid", card_valid);
        params.append("is_longtime", is_longtime);
        params.append("img1", img_1);
        params.append("img2", img_2);
        return params;
    }

    /**
     * 用户提交邮政身份信息
     *
     * @param context
     * @param params
     */
    public void commitPostalIndentity(Context context, ApiParams params) {
        // Sent as a POST, unlike the GET lookups above. Whether it saves or modifies depends only
        // on the method entry inside params.
        HttpUtils.post(context, ServerHosts.userBaseUrl, params, callback);
    }

}
