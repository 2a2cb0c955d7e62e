/*
 * One product review (user id, name, grade, text, time) kept as strings and passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评价
 */
public class MikigooAppraiseEntity implements Parcelable {

    private String uid;
    private String username;
    private String grade;
    private String msg;
    private String atime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    /**
     * The empty constructor lets a review be built blank and filled through the setters.
     */
    public MikigooAppraiseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uid, username, grade, msg, atime. The Parcel constructor reads back
        // in exactly this order, so reordering or adding a field here needs the same change there.
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.grade);
        dest.writeString(this.msg);
        dest.writeString(this.atime);
    }

    protected MikigooAppraiseEntity(Parcel in) {
        this.uid = in.readString();
        this.username = in.readString();
        this.grade = in.readString();
        this.msg = in.readString();
        this.atime = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild parcelled reviews; newArray
     * serves typed arrays of them.
     */
    public static final Creator<MikigooAppraiseEntity> CREATOR = new Creator<MikigooAppraiseEntity>() {
        @Override
        public MikigooAppraiseEntity createFromParcel(Parcel source) {
            return new MikigooAppraiseEntity(source);
        }

        @Override
        public MikigooAppraiseEntity[] newArray(int size) {
            return new MikigooAppraiseEntity[size];
        }
    };
}
