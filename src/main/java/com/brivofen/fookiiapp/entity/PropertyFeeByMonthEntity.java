/*
 * Holds one month of unpaid fees and can be passed between screens as a Parcelable. writeToParcel
 * and the Parcel constructor move month, fee and ids in the same order, and CREATOR lets Android
 * rebuild objects and allocate arrays of them.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One month of unpaid property fees: the month, its total and the ids of its bills.
 */
public class PropertyFeeByMonthEntity implements Parcelable {

    private String month;
    private String fee;
    private String ids;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * No-arg constructor for code that builds the object empty and fills it through the setters.
     */
    public PropertyFeeByMonthEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; swapping two lines here
        // would, for example, put the fee into month on the other side.
        dest.writeString(this.month);
        dest.writeString(this.fee);
        dest.writeString(this.ids);
    }

    protected PropertyFeeByMonthEntity(Parcel in) {
        this.month = in.readString();
        this.fee = in.readString();
        this.ids = in.readString();
    }

    public static final Creator<PropertyFeeByMonthEntity> CREATOR = new Creator<PropertyFeeByMonthEntity>() {
        @Override
        public PropertyFeeByMonthEntity createFromParcel(Parcel source) {
            return new PropertyFeeByMonthEntity(source);
        }

        @Override
        public PropertyFeeByMonthEntity[] newArray(int size) {
            return new PropertyFeeByMonthEntity[size];
        }
    };
}
