/*
 * Bean for a business entry with twelve fields: one int, isweb, and eleven strings, including
 * coordinates kept as text. The getters and setters only store and return values, with no
 * checking. writeToParcel and the Parcel constructor serialise the fields in declaration order,
 * with isweb as the second slot written by writeInt. The CREATOR rebuilds instances through that
 * constructor.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessEntity implements Parcelable {
    private String url;
    private int isweb;
    private String sq_id;
    private String name;
    private String logo;
    private String tel;
    private String address;
    private String desc;
    private String service_time;
    private String service;
    /**
     * Longitude and latitude are strings, so any numeric use has to parse them first. Null or
     * non-numeric text passes through this class unchanged.
     */
    private String longitude;
    private String latitude;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsweb() {
        return isweb;
    }

    public void setIsweb(int isweb) {
        this.isweb = isweb;
    }

    public String getSq_id() {
        return sq_id;
    }

    public void setSq_id(String sq_id) {
        this.sq_id = sq_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns 0 because the object holds no file descriptors that need special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is url, then isweb as an int, then ten strings. The reader relies on isweb
        // being the second slot, so inserting a field before it misaligns every later read.
        dest.writeString(this.url);
        dest.writeInt(this.isweb);
        dest.writeString(this.sq_id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.desc);
        dest.writeString(this.service_time);
        dest.writeString(this.service);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public BusinessEntity() {
    }

    /**
     * Follows the exact sequence of writeToParcel. The only typed read is readInt for isweb, in
     * second position.
     */
    protected BusinessEntity(Parcel in) {
        this.url = in.readString();
        this.isweb = in.readInt();
        this.sq_id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.desc = in.readString();
        this.service_time = in.readString();
        this.service = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    /**
     * Android looks up this public static CREATOR when unparcelling. newArray lets typed arrays of
     * BusinessEntity be restored.
     */
    public static final Creator<BusinessEntity> CREATOR = new Creator<BusinessEntity>() {
        @Override
        public BusinessEntity createFromParcel(Parcel source) {
            return new BusinessEntity(source);
        }

        @Override
        public BusinessEntity[] newArray(int size) {
            return new BusinessEntity[size];
        }
    };
}
