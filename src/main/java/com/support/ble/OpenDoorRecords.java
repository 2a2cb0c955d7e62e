/*
 * Keeps a persisted queue of door-open records in shared preferences and uploads it. uploadRecord
 * always appends the new record first. When the network is up, it sends the whole queue as one
 * string and empties it only after a successful response. Failed or offline attempts therefore
 * leave their records to go out with the next upload.
 */
package com.support.ble;

import android.content.Context;

import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class OpenDoorRecords {
    public static void uploadRecord(Context context, KeysEntity keyEntity) {
        OpenDoorRecords.appendRecord(keyEntity);
        // Offline, the record stays queued and nothing is sent.
        if (NetUtil.isConnectInternet(App.getContext())) {
            ArrayList<String> records = OpenDoorRecords.getRecordForOpenDoors();
            // ArrayList.toString joins the stored strings as "[first, second]".
            String json = records.toString();
            new PersonalApiImpl().uploadRecordForOpenDoors(context, json, new ResponseResultCallBack() {
                // Errors are ignored, so the queue is kept for a later attempt.
                @Override
                public void onError(okhttp3.Call call, Exception e) {

                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    if (responseEntity != null && responseEntity.isSuccess()) {
                        LogUtils.e("----------uploadRecord------------" + responseEntity.data);
                        OpenDoorRecords.cleanRecordForOpenDoors();
                    }
                }
            });
        }
    }


    private static void appendRecord(KeysEntity keyEntity) {
        ArrayList<String> records = OpenDoorRecords.getRecordForOpenDoors();

        // With a null key these fields stay empty, but uid and timestamp are still recorded.
        String door_name = "";
        String door_key = "";
        String corp_id = "";
        String community_id = "";
        if (keyEntity != null) {
            door_name = keyEntity.door_name;
            door_key = keyEntity.door_key;
            corp_id = HomeDataApi.getCorpId();
            community_id = HomeDataApi.getCommunityId();
        }

        String uid = LoginApi.getUid();
        // Integer division by 1000, so a value of 5999 becomes 5.
        long timestamp = DateTimeUtil.getCurrentTimeInLong() / 1000;
        records.add(UserInfoApi.appendRecordForOpenDoors(uid, door_name, door_key, timestamp
                , corp_id, community_id));
        // The whole list, with the new entry last, is written back under "record_for_open_door".
        OpenDoorRecords.saveRecordForOpenDoors(records);
    }

    public static boolean saveRecordForOpenDoors(ArrayList<String> jsonRecord) {
        return SharedpreferencesUtil.putObject("record_for_open_door", jsonRecord);
    }

    public static ArrayList<String> getRecordForOpenDoors() {
        // The cast is unchecked, so the stored object must be a list of strings.
        ArrayList<String> recordForOpenDoors = (ArrayList<String>) SharedpreferencesUtil.getObject("record_for_open_door");
        // A missing or empty stored list becomes a new one, so callers can add to it without null
        // checks.
        if (ListUtils.isEmpty(recordForOpenDoors)) {
            recordForOpenDoors = new ArrayList<>();
        }
        return recordForOpenDoors;
    }

    public static boolean cleanRecordForOpenDoors() {
        // Stores an empty list instead of removing the key; getRecordForOpenDoors turns it into a
        // fresh list on read.
        return saveRecordForOpenDoors(new ArrayList<String>());
    }
}
