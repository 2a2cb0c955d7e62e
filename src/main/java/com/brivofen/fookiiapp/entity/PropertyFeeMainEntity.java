/*
 * Holds a fee rate, a notice, a payment-way string and a list of PropertyFeeByMonthEntity items.
 * It implements Parcelable, so the whole set, list included, can be passed as one object.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PropertyFeeMainEntity implements Parcelable{
    public String fee_rate; // 费率
    public String notice;
    public String pay_way;
    public ArrayList<PropertyFeeByMonthEntity> fee_list;

    public PropertyFeeMainEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fee_rate);
        dest.writeString(this.notice);
        dest.writeString(this.pay_way);
        // The list is written last with writeTypedList, so each PropertyFeeByMonthEntity must
        // itself be Parcelable. The constructor rebuilds the list with that class's CREATOR and
        // gets null back if the list was null when written.
        dest.writeTypedList(this.fee_list);
    }

    protected PropertyFeeMainEntity(Parcel in) {
        this.fee_rate = in.readString();
        this.notice = in.readString();
        this.pay_way = in.readString();
        this.fee_list = in.createTypedArrayList(PropertyFeeByMonthEntity.CREATOR);
    }

    public static final Creator<PropertyFeeMainEntity> CREATOR = new Creator<PropertyFeeMainEntity>() {
        @Override
        public PropertyFeeMainEntity createFromParcel(Parcel source) {
            return new PropertyFeeMainEntity(source);
        }

        @Override
        public PropertyFeeMainEntity[] newArray(int size) {
            return new PropertyFeeMainEntity[size];
        }
    };
}
