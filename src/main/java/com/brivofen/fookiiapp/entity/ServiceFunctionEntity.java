/*
 * Parcelable holder for one home service entry: an int id and three Strings. They move through a
 * Parcel in the order id, name, img, intro and are rebuilt by CREATOR, so a list of them can be
 * put into an Intent.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页服务功能. Parcelable: the list goes to the more-functions screen as an Intent extra.
 */
public class ServiceFunctionEntity implements Parcelable {

    public int id;
    public String name;
    public String img;
    public String intro;

    public ServiceFunctionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as an int; the constructor must read it with readInt before the Strings,
        // or all four values come back wrong.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.intro);
    }

    protected ServiceFunctionEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.img = in.readString();
        this.intro = in.readString();
    }

    public static final Creator<ServiceFunctionEntity> CREATOR = new Creator<ServiceFunctionEntity>() {
        @Override
        public ServiceFunctionEntity createFromParcel(Parcel source) {
            return new ServiceFunctionEntity(source);
        }

        @Override
        public ServiceFunctionEntity[] newArray(int size) {
            return new ServiceFunctionEntity[size];
        }
    };
}
