/*
 * Holds one function tile: two int ids, a clickable flag and three strings for image URL, title
 * and intro. It implements Parcelable, with writes and reads in the same order as the
 * declarations.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyFunctionEntity  implements Parcelable {

    /**
     * The ints default to 0 and canClick to false when not set, so an unfilled object parcels as
     * zero ids and not clickable.
     */
    public int imageId;
    public int textId;
    public boolean canClick;

    public String imageUrl;
    public String title;
    public String intro;

    public PropertyFunctionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imageId);
        dest.writeInt(this.textId);
        // The boolean is sent as a byte, 1 or 0, and the constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.canClick ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.intro);
    }

    protected PropertyFunctionEntity(Parcel in) {
        this.imageId = in.readInt();
        this.textId = in.readInt();
        this.canClick = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
    }

    public static final Creator<PropertyFunctionEntity> CREATOR = new Creator<PropertyFunctionEntity>() {
        @Override
        public PropertyFunctionEntity createFromParcel(Parcel source) {
            return new PropertyFunctionEntity(source);
        }

        @Override
        public PropertyFunctionEntity[] newArray(int size) {
            return new PropertyFunctionEntity[size];
        }
    };
}
