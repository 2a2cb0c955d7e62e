/*
 * Delegates home-page and promotion-info requests to a new HomeDataApi bound to the caller's
 * callback, and maps numeric service types to the Activity class that opens each service. It also
 * defines shared string keys. The class holds no instance state, so calls do not affect each other
 * through it.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleMainActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperListActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseListActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherMainActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyMainActivity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.support.http.callback.Callback;

public class PropertyHomeApiImpl implements PropertyHomeApi {
    /**
     * Public key names for other classes to share; nothing in this class reads them.
     */
    public static final String UPDATE_CORP_INFO_KEY = "update_corp_info";
    public static final String OPEN_THE_DOOR_KEY = "open_the_door";
    public static final String PROPERTY_FUNCTION_LIST_KEY = "propety_function_list";// 服务列表

    @Override
    public void getPropertyHomePageData(Context context, String account,
                                        String orgId, Callback callback) {
        new HomeDataApi(callback).getHomePageData(context, account, orgId);
    }

    @Override
    public void getPromoteInfo(Context context, String account,
                                            String orgId, Callback callback) {
        new HomeDataApi(callback).getPromoteInfo(context, account, orgId);

    }


    /**
     * Returns the Activity class for a service type from 1 to 7; for example, 3 gives
     * HouseLeaseListActivity.class. Any other value, such as 0 or 8, falls to default and returns
     * null, so callers need a null check before building an Intent from the result.
     */
    public static Class getClassByServiceType(int type) {
        Class clz = null;
        switch (type) {
            case 1:
                clz = PrivateTeacherMainActivity.class;
                break;
            case 2:
                clz = HouseKeeperListActivity.class;
                break;
            case 3:
                clz = HouseLeaseListActivity.class;
                break;
            case 4:
                clz = PropertyMainActivity.class;
                break;
            case 5:
                clz = BusinessCircleMainActivity.class;
                break;
            case 6://业主圈
                clz = OwnerCircleMainActivity.class;
                break;
            case 7: // 常用电话
                clz = CommonTelActivity.class;
                break;
            default:
                break;
        }
        return clz;
    }
}
