/*
 * Carries a service type's name and id as two strings that can be passed through a Parcel.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseKeeperServiceTypeEntity implements Parcelable{

    public String serviceTypeName;  // 服务名
    public String serviceTypeId; // 服务id

    public HouseKeeperServiceTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the id, and the Parcel constructor reads them in that order.
        // Swapping only one side would put the id into serviceTypeName and the name into
        // serviceTypeId.
        dest.writeString(this.serviceTypeName);
        dest.writeString(this.serviceTypeId);
    }

    protected HouseKeeperServiceTypeEntity(Parcel in) {
        this.serviceTypeName = in.readString();
        this.serviceTypeId = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild instances and arrays of instances from a Parcel.
     */
    public static final Parcelable.Creator<HouseKeeperServiceTypeEntity> CREATOR = new Parcelable.Creator<HouseKeeperServiceTypeEntity>() {
        @Override
        public HouseKeeperServiceTypeEntity createFromParcel(Parcel source) {
            return new HouseKeeperServiceTypeEntity(source);
        }

        @Override
        public HouseKeeperServiceTypeEntity[] newArray(int size) {
            return new HouseKeeperServiceTypeEntity[size];
        }
    };
}
