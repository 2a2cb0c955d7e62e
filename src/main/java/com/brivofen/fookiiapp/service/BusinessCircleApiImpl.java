/*
 * Implements the service interface by creating, per call, the api package's class of the same
 * simple name bound to the callback and passing every argument through in order. The full package
 * name is needed there because the implemented interface is also called BusinessCircleApi.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;

public class BusinessCircleApiImpl implements BusinessCircleApi {

    @Override
    public void getBusinessCircleList(Context context, String account, String orgId, String cateId,
                                      String positionGis, String distance, Callback callback) {
        new com.brivofen.fookiiapp.api.BusinessCircleApi(callback).getBusinessCircleList(context, account, orgId, cateId,
                positionGis, distance);
    }

    @Override
    public void getBusinessCircleDetail(Context context, String account, String id,
                                        Callback callback) {
        new com.brivofen.fookiiapp.api.BusinessCircleApi(callback).getBusinessCircleDetail(context, account, id);
    }
}
