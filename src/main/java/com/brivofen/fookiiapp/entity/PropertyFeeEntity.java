/*
 * Holds one fee line as eleven String fields and implements Parcelable. writeToParcel writes the
 * fields in declaration order, row_id first and state last, and the Parcel constructor reads them
 * in that same order. Every field is a String, so a mismatched order would not fail. It would
 * silently put one field's value into another.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyFeeEntity implements Parcelable {

    public String row_id;
    public String fee_name;
    /**
     * All values, including price and late_fee_money, are stored as String. A caller doing
     * arithmetic must parse them and handle null or text that is not a number.
     */
    public String price;
    public String late_fee_money;
    public String schd;
    public String bchd;
    public String factcharge;
    public String realcharge;
    public String yongliang;
    public String type_num;
    public String state;


    public PropertyFeeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.fee_name);
        dest.writeString(this.price);
        dest.writeString(this.late_fee_money);
        dest.writeString(this.schd);
        dest.writeString(this.bchd);
        dest.writeString(this.factcharge);
        dest.writeString(this.realcharge);
        dest.writeString(this.yongliang);
        dest.writeString(this.type_num);
        dest.writeString(this.state);
    }

    protected PropertyFeeEntity(Parcel in) {
        this.row_id = in.readString();
        this.fee_name = in.readString();
        this.price = in.readString();
        this.late_fee_money = in.readString();
        this.schd = in.readString();
        this.bchd = in.readString();
        this.factcharge = in.readString();
        this.realcharge = in.readString();
        this.yongliang = in.readString();
        this.type_num = in.readString();
        this.state = in.readString();
    }

    public static final Creator<PropertyFeeEntity> CREATOR = new Creator<PropertyFeeEntity>() {
        @Override
        public PropertyFeeEntity createFromParcel(Parcel source) {
            return new PropertyFeeEntity(source);
        }

        @Override
        public PropertyFeeEntity[] newArray(int size) {
            return new PropertyFeeEntity[size];
        }
    };
}
