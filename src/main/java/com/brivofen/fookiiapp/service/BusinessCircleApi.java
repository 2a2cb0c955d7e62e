/*
 * Declares business-circle lookups: a list filtered by organization, category, position and
 * distance, and one entry's detail by id, both answered through a Callback.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;

public interface BusinessCircleApi {

    void getBusinessCircleList(Context context, String account, String orgId, String cateId,
                               String positionGis, String distance, Callback callback);

    void getBusinessCircleDetail(Context context, String account, String id, Callback callback);

}
