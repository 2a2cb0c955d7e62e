/*
 * Implements PropertyFeeApi by building, per call, the api package's PropertyFeeApi with the
 * caller's callback and forwarding arguments unchanged. The full package name is needed there
 * because it shares its simple name with the implemented interface.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PropertyFeeApiImpl implements PropertyFeeApi {

    @Override
    public void getPropertyFee(Context context, String account, String orgId,
                               Callback callback) {
        new com.brivofen.fookiiapp.api.PropertyFeeApi(callback).getPropertyFee(context,
                account, orgId);
    }

    @Override
    public void getPropertyDetailFee(Context context, String account,
                                     String orgId, String id, Callback callback) {
        new com.brivofen.fookiiapp.api.PropertyFeeApi(callback).getPropertyDetailFee(
                context, account, orgId, id);
    }

    @Override
    public void commitOrder(Context context, ApiParams params, Callback callback) {
        new com.brivofen.fookiiapp.api.PropertyFeeApi(callback).commitOrder(context,
                params);

    }

    /**
     * Passes params through as commitOrder does; this layer does not require commitOrder to have
     * run first.
     */
    @Override
    public void commitResultForPay(Context context, ApiParams params, Callback callback) {
        new com.brivofen.fookiiapp.api.PropertyFeeApi(callback).commitResultForPay(context,
                params);
    }

}
