/*
 * Parses server JSON with fastjson into app entities and puts them into an Intent. throughParcel
 * then writes that Intent into a Parcel and rebuilds it, and the tests compare each field read
 * from the copy. The first test covers a single object unwrapped by ResponseEntity.getEntity and
 * carried as a Parcelable. The second covers a list unwrapped by HttpResultEntity.getEntitys and
 * carried as a Serializable ArrayList, so both ways an entity can ride an extra are exercised.
 */
package com.brivofen.fookiiapp.entity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Entities parsed from the server's answer the way the app parses them, then carried to the next
 * screen in an Intent that goes through a real Parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityExtrasTest {

    /**
     * setDataPosition(0) rewinds the parcel so createFromParcel reads from the start instead of
     * from past the written data. The extras class loader lets the copy's bundle find the app's
     * entity classes when unparcelled. recycle in finally returns the parcel even if reading
     * throws.
     */
    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(EntityExtrasTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void ownerInfoReachesProfileScreen() {
        String body = "{\"ret\":0,\"msg\":\"\",\"data\":{\"img\":\"http://127.0.0.1/1.png\","
                + "\"nickname\":\"小王\",\"remind\":\"1\",\"gender\":\"2\",\"birthday\":\"1990-1-2\","
                + "\"profession\":\"教师\",\"interest\":\"跑步\"}}";
        // The JSON remind value is the string "1", and the assertion below expects the number 1
        // after parsing and parceling.
        PersonCenterEntity info = JSON.parseObject(body, ResponseEntity.class)
                .getEntity(PersonCenterEntity.class);
        Intent intent = new Intent();
        intent.putExtra("ownerInfo", info);

        PersonCenterEntity got = throughParcel(intent).getParcelableExtra("ownerInfo");

        assertEquals("小王", got.getNickname());
        assertEquals("http://127.0.0.1/1.png", got.getImg());
        assertEquals("2", got.getGender());
        assertEquals("1990-1-2", got.getBirthday());
        assertEquals("教师", got.getProfession());
        assertEquals("跑步", got.getInterest());
        assertEquals(1, got.getRemind());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void deliveryDaysReachTimePicker() {
        String body = "{\"state\":true,\"errCode\":0,\"errMsg\":\"\",\"data\":["
                + "{\"date\":\"今天\",\"timestamp\":\"1700000000\","
                + "\"recommend_time\":{\"date\":\"今天\",\"hour\":\"10\",\"period\":\"10:00-10:30\"},"
                + "\"list\":[{\"hour\":\"10\",\"period\":[\"10:00-10:30\",\"10:30-11:00\"]}]},"
                + "{\"date\":\"明天\",\"timestamp\":\"1700086400\",\"list\":[]}]}";
        // The second day has no recommend_time and an empty list. The test checks that the empty
        // list survives the trip as size 0.
        ArrayList<StoreHoursEntity> days = JSON.parseObject(body, HttpResultEntity.class)
                .getEntitys(StoreHoursEntity.class);
        Intent intent = new Intent();
        // An ArrayList selects the Serializable overload of putExtra, which is why the copy is
        // read with getSerializableExtra and an unchecked cast.
        intent.putExtra("hoursList", days);

        ArrayList<StoreHoursEntity> got =
                (ArrayList<StoreHoursEntity>) throughParcel(intent).getSerializableExtra("hoursList");

        assertEquals(2, got.size());
        assertEquals("1700000000", got.get(0).getTimestamp());
        assertEquals("10:00-10:30", got.get(0).getRecommend_time().getPeriod());
        assertEquals("10:30-11:00", got.get(0).getList().get(0).getPeriod().get(1));
        assertEquals("明天", got.get(1).getDate());
        assertEquals(0, got.get(1).getList().size());
    }
}
