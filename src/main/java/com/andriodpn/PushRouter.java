/*
 * Maps push messages to screens and ties push registration to the logged-in account.
 * getResultForXGCustomInfo turns a message's custom JSON into a PushEntity, and that entity's type
 * goes to getPushClass to pick the activity to open. Neither method returns null. registerToken
 * registers the account with XGPushManager and, when a device token is already stored, sends it to
 * the server through UserInfoApi; unRegisterToken undoes the registration.
 */
package com.andriodpn;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.PushListActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.entity.PushEntity;
import com.support.http.callback.Callback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.utils.tools.StringUtils;

/**
 * 推送：账号注册/注销，解析推送附带内容，按推送类型找到要打开的页面
 */
public class PushRouter {

    /**
     * 推送类型对应的页面，类型与消息中心的 fromtype 相同:
     * 2 维修, 4 缴费消息, 5 小区公告, 7 物业缴费, 8 系统消息; 其余类型打开消息中心。
     */
    public static Class<?> getPushClass(String type) {
        // A missing type is treated like an unknown one and opens the message list.
        if (type == null) return PushListActivity.class;
        // Spaces around the type are dropped first, so " 5 " opens the same page as "5", while "3"
        // or "" reach the default branch.
        switch (type.trim()) {
            case "2":
                return OnlineRepairListActivity.class;
            case "4":
            case "8":
                return SystemNoticeDetailActivity.class;
            case "5":
                return PropertyInfoDetailActivity.class;
            case "7":
                return PropertyFeeMainActivity.class;
            default:
                return PushListActivity.class;
        }
    }

    /**
     * 解析信鸽推送的自定义内容, 如 {"type":"5","row_id":"12"}。
     * 内容为空或不是 JSON 对象时返回字段为空的实体, 不返回 null。
     */
    public static PushEntity getResultForXGCustomInfo(String customContent) {
        PushEntity entity = new PushEntity();
        if (StringUtils.isEmpty(customContent)) return entity;
        try {
            // Example: {"type":"5","row_id":"12"} gives type "5" and rowId "12", and
            // getPushClass("5") then returns PropertyInfoDetailActivity.
            JSONObject object = JSON.parseObject(customContent);
            // The null check keeps a null parse result from failing here; the entity then stays
            // empty, like the empty-content case.
            if (object != null) {
                entity.type = object.getString("type");
                entity.rowId = object.getString("row_id");
            }
        } catch (JSONException | ClassCastException e) {
            // 不是 JSON 对象: 按未知类型处理
        }
        return entity;
    }

    /**
     * 以登录账号注册推送, 再把设备 token 绑定到服务器
     */
    public void registerToken(String accessToken) {
        if (StringUtils.isEmpty(accessToken)) return;
        Context context = App.getContext();
        XGPushManager.registerPush(context, accessToken);
        // The token is read right after the register call; when none is stored yet, this call
        // binds nothing to the server.
        String token = XGPushConfig.getToken(context);
        if (!StringUtils.isEmpty(token)) {
            new UserInfoApi(Callback.CALLBACK_DEFAULT).bindPushToken(context, accessToken, token);
        }
    }

    /**
     * 退出登录时注销推送
     */
    public static void unRegisterToken() {
        XGPushManager.unregisterPush(App.getContext());
    }
}
