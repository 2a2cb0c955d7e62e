/*
 * Holds login-related data (user id, access token, expiry, a set_pwd flag and a list of
 * BindHouseEntity addresses) behind private fields with getters and setters. It implements
 * Parcelable, so the whole object, list included, can be passed between components. writeToParcel
 * and the Parcel constructor must keep the same order: access_token, recommend_addr, set_pwd,
 * row_id, expire_time, uid.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoginEntity  implements Parcelable {

    private String uid;
    private String access_token;
    private String expire_time;
    private String row_id;
    /**
     * An int rather than a String, so it goes through writeInt, and an unset value is 0, not null.
     */
    private int set_pwd;
    /**
     * Elements must be BindHouseEntity, because the Parcel constructor rebuilds each item with
     * BindHouseEntity.CREATOR.
     */
    private ArrayList<BindHouseEntity> recommend_addr;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object.
     */
    public ArrayList<BindHouseEntity> getRecommend_addr() {
        return recommend_addr;
    }

    public void setRecommend_addr(ArrayList<BindHouseEntity> recommend_addr) {
        this.recommend_addr = recommend_addr;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.access_token);
        // writeTypedList flattens each element through its own writeToParcel. A null list is
        // recorded as absent, so createTypedArrayList on the reading side returns null rather than
        // an empty list.
        dest.writeTypedList(this.recommend_addr);
        dest.writeInt(this.set_pwd);
        dest.writeString(this.row_id);
        dest.writeString(this.expire_time);
        dest.writeString(this.uid);
    }

    public LoginEntity() {
    }

    protected LoginEntity(Parcel in) {
        this.access_token = in.readString();
        this.recommend_addr = in.createTypedArrayList(BindHouseEntity.CREATOR);
        this.set_pwd = in.readInt();
        this.row_id = in.readString();
        this.expire_time = in.readString();
        this.uid = in.readString();
    }

    public static final Creator<LoginEntity> CREATOR = new Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel source) {
            return new LoginEntity(source);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };
}
