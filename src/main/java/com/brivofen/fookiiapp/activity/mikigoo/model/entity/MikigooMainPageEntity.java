/*
 * Carries one product card, with prices, a category and an end timestamp, between Android
 * components as a Parcelable. The eight strings and the trailing long must be written and read in
 * this same order.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MikigooMainPageEntity implements Parcelable {
    public String pid;
    public String pname;
    public String img;
    public String price;
    /**
     * price and miki_price are separate strings, and no relation between them is computed here.
     */
    public String miki_price;
    public String cid;
    public String cname;
    public String sku_no;
    /**
     * A primitive long, so it is 0 rather than null when never set. It is parcelled with writeLong
     * after all the strings.
     */
    public long end_date;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pid);
        parcel.writeString(pname);
        parcel.writeString(img);
        parcel.writeString(price);
        parcel.writeString(miki_price);
        parcel.writeString(cid);
        parcel.writeString(cname);
        parcel.writeString(sku_no);
        parcel.writeLong(end_date);
    }

    public MikigooMainPageEntity() {
    }

    protected MikigooMainPageEntity(Parcel in) {
        this.pid = in.readString();
        this.pname = in.readString();
        this.img = in.readString();
        this.price = in.readString();
        this.miki_price = in.readString();
        this.cid = in.readString();
        this.cname = in.readString();
        this.sku_no = in.readString();
        this.end_date = in.readLong();
    }

    public static final Creator<MikigooMainPageEntity> CREATOR = new Creator<MikigooMainPageEntity>() {
        @Override
        public MikigooMainPageEntity createFromParcel(Parcel source) {
            return new MikigooMainPageEntity(source);
        }

        @Override
        public MikigooMainPageEntity[] newArray(int size) {
            return new MikigooMainPageEntity[size];
        }
    };
}
