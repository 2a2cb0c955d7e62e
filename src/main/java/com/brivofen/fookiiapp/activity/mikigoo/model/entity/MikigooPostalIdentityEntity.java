/*
 * Holds one saved postal identity record (name, contact, ID document details and two card images)
 * and carries it as a Parcelable of ten strings written and read in the same order. Its field
 * names differ from the request keys built by MikigooApiRequest.getPastalIdentityParams. For
 * example, the images are cardupload_1 and cardupload_2 here but img1 and img2 in the request, so
 * copying a record into a modify request means mapping each field by hand.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MikigooPostalIdentityEntity implements Parcelable{
    public String identity_id;
    public String full_name;
    /**
     * Stored here as receivername, while the request builder sends the contact value under
     * id_name.
     */
    public String receivername;
    public String email;
    public String id_type;
    public String id_num;
    public String card_valid;
    /**
     * Kept as a string flag and passed unchanged to and from the Parcel.
     */
    public String is_longtime;
    public String cardupload_1;
    public String cardupload_2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.identity_id);
        parcel.writeString(this.full_name);
        parcel.writeString(this.receivername);
        parcel.writeString(this.email);
        parcel.writeString(this.id_type);
        parcel.writeString(this.id_num);
        parcel.writeString(this.card_valid);
        parcel.writeString(this.is_longtime);
        parcel.writeString(this.cardupload_1);
        parcel.writeString(this.cardupload_2);
    }

    public MikigooPostalIdentityEntity() {
    }

    protected MikigooPostalIdentityEntity(Parcel in) {
        this.identity_id = in.readString();
        this.full_name = in.readString();
        this.receivername = in.readString();
        this.email = in.readString();
        this.id_type = in.readString();
        this.id_num = in.readString();
        this.card_valid = in.readString();
        this.is_longtime = in.readString();
        this.cardupload_1 = in.readString();
        this.cardupload_2 = in.readString();
    }

    public static final Parcelable.Creator<MikigooPostalIdentityEntity> CREATOR = new Parcelable.Creator<MikigooPostalIdentityEntity>() {
        @Override
        public MikigooPostalIdentityEntity createFromParcel(Parcel source) {
            return new MikigooPostalIdentityEntity(source);
        }

        @Override
        public MikigooPostalIdentityEntity[] newArray(int size) {
            return new MikigooPostalIdentityEntity[size];
        }
    };
}
