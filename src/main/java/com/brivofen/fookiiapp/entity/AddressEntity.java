/*
 * Holds one address record in public fields and moves it across Android Parcels, so it can be
 * carried in an Intent or a Bundle. writeToParcel and the Parcel constructor walk the same
 * fourteen fields in the same order, mixing int and string writes. When Android rebuilds an
 * instance, the CREATOR calls that constructor.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressEntity implements Parcelable {

    public int address_id;
    public int province;
    public int city;
    public int area;
    public String username;
    public String address;
    public String zipcode;
    public String mobile;
    public String email;
    public String tel;
    public int is_default;
    public int identity_id;
    public String idtype;
    public String cardno;
    /**
     * The no-arg constructor leaves every int at 0 and every string null. Because the fields are
     * public, values are assigned directly after construction.
     */
    public AddressEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. If a field is added, removed or moved here, the Parcel
        // constructor must change in exactly the same way, or every later read picks up the wrong
        // value.
        dest.writeInt(this.address_id);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.area);
        dest.writeString(this.username);
        dest.writeString(this.address);
        dest.writeString(this.zipcode);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.tel);
        dest.writeInt(this.is_default);
        dest.writeInt(this.identity_id);
        dest.writeString(this.idtype);
        dest.writeString(this.cardno);
    }

    /**
     * Reads back in exactly the sequence writeToParcel used, and a string written as null comes
     * back as null.
     */
    protected AddressEntity(Parcel in) {
        this.address_id = in.readInt();
        this.province = in.readInt();
        this.city = in.readInt();
        this.area = in.readInt();
        this.username = in.readString();
        this.address = in.readString();
        this.zipcode = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.tel = in.readString();
        this.is_default = in.readInt();
        this.identity_id = in.readInt();
        this.idtype = in.readString();
        this.cardno = in.readString();
    }

    public static final Parcelable.Creator<AddressEntity> CREATOR = new Parcelable.Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
