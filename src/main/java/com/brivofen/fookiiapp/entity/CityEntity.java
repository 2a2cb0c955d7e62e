/*
 * A city id and name pair, flattened to a Parcel in writeToParcel and rebuilt through CREATOR by
 * the Parcel constructor.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市. Parcelable: the picked city goes to the community list and the apply screen as an Intent extra.
 */
public class CityEntity implements Parcelable {

    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public CityEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // city_id goes first and city_name second. The Parcel constructor reads them back in the
        // same order, so both sides must change together.
        dest.writeString(this.city_id);
        dest.writeString(this.city_name);
    }

    protected CityEntity(Parcel in) {
        this.city_id = in.readString();
        this.city_name = in.readString();
    }

    /**
     * Android finds this CREATOR field by name when it rebuilds the extra; newArray serves typed
     * arrays.
     */
    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
