/*
 * Holds two boolean flags, a message and a list of PropertyPaidYearEntity items, and implements
 * Parcelable.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PropertyFeePaidEntity implements Parcelable {

    public boolean bSession;
    public String msg;
    public boolean state;
    public ArrayList<PropertyPaidYearEntity> amount;

    public PropertyFeePaidEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte each, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true. Both flags are written before msg, which is not the
        // declaration order.
        dest.writeByte(this.bSession ? (byte) 1 : (byte) 0);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeList(this.amount);
    }

    protected PropertyFeePaidEntity(Parcel in) {
        this.bSession = in.readByte() != 0;
        this.state = in.readByte() != 0;
        this.msg = in.readString();
        // The constructor always creates a new list before readList fills it, so amount is
        // non-null after unparceling. readList uses the PropertyPaidYearEntity class loader to
        // resolve each element's class, because writeList tagged every element with its type.
        this.amount = new ArrayList<PropertyPaidYearEntity>();
        in.readList(amount, PropertyPaidYearEntity.class.getClassLoader());
    }

    public static final Creator<PropertyFeePaidEntity> CREATOR = new Creator<PropertyFeePaidEntity>() {
        @Override
        public PropertyFeePaidEntity createFromParcel(Parcel source) {
            return new PropertyFeePaidEntity(source);
        }

        @Override
        public PropertyFeePaidEntity[] newArray(int size) {
            return new PropertyFeePaidEntity[size];
        }
    };
}
