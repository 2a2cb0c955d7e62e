/*
 * Returns push details for an account, notId and page directly as a list, rather than through a
 * callback.
 */
package com.brivofen.fookiiapp.service;

import android.content.Context;

import com.brivofen.fookiiapp.entity.PushDetailEntity;

import java.util.ArrayList;

/**
 * Throws异常，同步调用
 */
public interface PushApi {

    ArrayList<PushDetailEntity> getPushData(Context context, String account, String notId, int page) throws Exception;
}
