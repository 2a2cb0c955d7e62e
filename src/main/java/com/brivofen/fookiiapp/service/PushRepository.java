/*
 * Implements PushApi by calling PushListApi.getPushList and returning its list directly, letting
 * any exception propagate to the caller.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.api.PushListApi;
import com.brivofen.fookiiapp.entity.PushDetailEntity;

import java.util.ArrayList;

public class PushRepository implements PushApi{

    @Override
    public ArrayList<PushDetailEntity> getPushData(Context context, String sessionId, String rowId, int count) throws Exception {
        PushListApi api = new PushListApi();
        return api.getPushList(context, sessionId, rowId, count);
    }

}
