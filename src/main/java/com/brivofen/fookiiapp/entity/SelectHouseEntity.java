/*
 * Parcelable holder for one house's id and name. writeToParcel writes house_id then house_name,
 * the Parcel constructor reads them in that order, and CREATOR rebuilds the object on the
 * receiving side.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房号. Parcelable: the picked house goes to the apply screen as the "houseBean" extra.
 */
public class SelectHouseEntity implements Parcelable {

    public String house_id;
    public String house_name;

    /**
     * Empty constructor for building the object and then setting its public fields directly.
     */
    public SelectHouseEntity() {
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.house_id);
        dest.writeString(this.house_name);
    }

    protected SelectHouseEntity(Parcel in) {
        this.house_id = in.readString();
        this.house_name = in.readString();
    }

    public static final Creator<SelectHouseEntity> CREATOR = new Creator<SelectHouseEntity>() {
        @Override
        public SelectHouseEntity createFromParcel(Parcel source) {
            return new SelectHouseEntity(source);
        }

        @Override
        public SelectHouseEntity[] newArray(int size) {
            return new SelectHouseEntity[size];
        }
    };
}
