/*
 * Describes a company tied to a community and optionally a house, held as seventeen string fields
 * with getters and setters. The house id is the one field with a rule: setHouse_id turns null or
 * empty input into "0", and getHouse_id returns "0" when the stored value is null. The Parcel pair
 * writes and reads the fields in one fixed order that differs from declaration order, with
 * cityname last. The CREATOR rebuilds instances through the Parcel constructor.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 公司列表实体
 */

public class CorpEntity implements Parcelable {
    private String corp_id;
    private String community_id;
    private String name;
    private String app_id;
    private String service_phone;
    private String community_name;
    private String post_time;
    private String row_id;
    private String house_id;
    private String address;
    /**
     * is_select, is_check, is_verified and exists_logo are kept as strings. Any test of them
     * therefore has to compare strings, not booleans or ints.
     */
    private String is_select;
    private String is_check;
    private String corp_name;
    private String cityname;
    private String exists_logo;
    private String logo;
    private String is_verified;

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getExists_logo() {
        return exists_logo;
    }

    public void setExists_logo(String exists_logo) {
        this.exists_logo = exists_logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getHouse_id() {
        // A null value maps to "0" here. This covers instances built by the no-arg constructor, or
        // restored from a Parcel carrying a null house id, where the setter never ran.
        return house_id == null ? "0" : house_id;
    }

    public void setHouse_id(String house_id) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "0". For example,
        // setHouse_id("") stores "0", while setHouse_id("12") stores "12".
        if (TextUtils.isEmpty(house_id)) {
            house_id = "0";
        }
        this.house_id = house_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is corp_id through is_verified, then cityname last, not declaration order. The
        // Parcel constructor must keep exactly this sequence, because every field is a string and
        // a swap would go unnoticed.
        dest.writeString(this.corp_id);
        dest.writeString(this.community_id);
        dest.writeString(this.name);
        dest.writeString(this.app_id);
        dest.writeString(this.service_phone);
        dest.writeString(this.community_name);
        dest.writeString(this.post_time);
        dest.writeString(this.row_id);
        dest.writeString(this.house_id);
        dest.writeString(this.address);
        dest.writeString(this.is_select);
        dest.writeString(this.is_check);
        dest.writeString(this.corp_name);
        dest.writeString(this.exists_logo);
        dest.writeString(this.logo);
        dest.writeString(this.is_verified);
        dest.writeString(this.cityname);
    }

    public CorpEntity() {
    }

    /**
     * Reads in the writeToParcel sequence and assigns house_id directly, skipping the "0"
     * substitution that setHouse_id performs. The getter still covers a null value.
     */
    protected CorpEntity(Parcel in) {
        this.corp_id = in.readString();
        this.community_id = in.readString();
        this.name = in.readString();
        this.app_id = in.readString();
        this.service_phone = in.readString();
        this.community_name = in.readString();
        this.post_time = in.readString();
        this.row_id = in.readString();
        this.house_id = in.readString();
        this.address = in.readString();
        this.is_select = in.readString();
        this.is_check = in.readString();
        this.corp_name = in.readString();
        this.exists_logo = in.readString();
        this.logo = in.readString();
        this.is_verified = in.readString();
        this.cityname = in.readString();
    }

    /**
     * Android reads this public static CREATOR to rebuild CorpEntity objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CorpEntity> CREATOR = new Parcelable.Creator<CorpEntity>() {
        @Override
        public CorpEntity createFromParcel(Parcel source) {
            return new CorpEntity(source);
        }

        @Override
        public CorpEntity[] newArray(int size) {
            return new CorpEntity[size];
        }
    };
}
