/*
 * Holds one step of a shipment's tracking history plus carrier details, and carries it between
 * Android components as a Parcelable of nine strings. Fields are private behind plain getters and
 * setters. writeToParcel and the Parcel constructor list them in the same order, which must be
 * kept when a field is added.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MikigooLogisticsTrackingEntity implements Parcelable {

    /**
     * status : 物流签收
     * time : 2016-08-13 17:38:02.0
     * city : 杭州市
     * ordercode : 245151767293952000
     * expcode : HHTT
     * expdesc : 如风达
     */

    private String trackingTime;
    /**
     * The sample above labels the status and time values status and time; this class stores them
     * as trackingStatus and trackingTime.
     */
    private String trackingStatus;
    private String city;
    /**
     * date, time and trackingTime are independent fields. Nothing here splits trackingTime into
     * date and time, so each must be set on its own.
     */
    private String date;
    private String time;
    private String desc; //描述
    /**
     * Image reference for the tracked product, stored as given.
     */
    private String productimg;
    /**
     * expcode and expdesc hold the carrier code and the carrier name, like the pair in the sample
     * above.
     */
    private String expcode;
    private String expdesc;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTrackingTime() {
        return trackingTime;
    }

    public void setTrackingTime(String trackingTime) {
        this.trackingTime = trackingTime;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public void setTrackingStatus(String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getExpcode() {
        return expcode;
    }

    public void setExpcode(String expcode) {
        this.expcode = expcode;
    }

    public String getExpdesc() {
        return expdesc;
    }

    public void setExpdesc(String expdesc) {
        this.expdesc = expdesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here fixes the read order in the Parcel constructor. Because all nine values
        // are strings, swapping two writes would silently exchange their values.
        parcel.writeString(trackingTime);
        parcel.writeString(trackingStatus);
        parcel.writeString(city);
        parcel.writeString(date);
        parcel.writeString(time);
        parcel.writeString(desc);
        parcel.writeString(productimg);
        parcel.writeString(expcode);
        parcel.writeString(expdesc);
    }

    public MikigooLogisticsTrackingEntity() {
    }

    protected MikigooLogisticsTrackingEntity(Parcel in) {
        this.trackingTime = in.readString();
        this.trackingStatus = in.readString();
        this.city = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.desc = in.readString();
        this.productimg = in.readString();
        this.expcode = in.readString();
        this.expdesc = in.readString();
    }

    public static final Creator<MikigooLogisticsTrackingEntity> CREATOR = new Creator<MikigooLogisticsTrackingEntity>() {
        @Override
        public MikigooLogisticsTrackingEntity createFromParcel(Parcel source) {
            return new MikigooLogisticsTrackingEntity(source);
        }

        @Override
        public MikigooLogisticsTrackingEntity[] newArray(int size) {
            return new MikigooLogisticsTrackingEntity[size];
        }
    };
}
