/*
 * Carries three string fields behind getters and setters. Besides being Parcelable, it implements
 * Serializable, so it can also go through Java serialization. The Parcel path writes and reads
 * oda_id, is_deal and address in that fixed order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BindHouseEntity implements Parcelable, Serializable {
    private String oda_id;
    private String is_deal;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_deal() {
        return is_deal;
    }

    public void setIs_deal(String is_deal) {
        this.is_deal = is_deal;
    }

    public String getOda_id() {
        return oda_id;
    }

    public void setOda_id(String oda_id) {
        this.oda_id = oda_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. All three fields are strings, so a
        // mismatch would silently swap values instead of failing.
        dest.writeString(this.oda_id);
        dest.writeString(this.is_deal);
        dest.writeString(this.address);
    }

    public BindHouseEntity() {
    }

    /**
     * Mirrors writeToParcel, and a null field is restored as null.
     */
    protected BindHouseEntity(Parcel in) {
        this.oda_id = in.readString();
        this.is_deal = in.readString();
        this.address = in.readString();
    }

    public static final Creator<BindHouseEntity> CREATOR = new Creator<BindHouseEntity>() {
        @Override
        public BindHouseEntity createFromParcel(Parcel source) {
            return new BindHouseEntity(source);
        }

        @Override
        public BindHouseEntity[] newArray(int size) {
            return new BindHouseEntity[size];
        }
    };
}
