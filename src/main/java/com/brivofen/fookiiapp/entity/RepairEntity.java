/*
 * Carries one repair request between screens as a Parcelable. writeToParcel writes the ten Strings
 * in field order, the Parcel constructor reads them back in that same order, and CREATOR is what
 * Android uses to rebuild the object. attachment_pic and opinion stay raw text here; any parsing
 * is left to the code that reads them.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在线报修. state: "0" may reply, "1" may rate, "2" rated. attachment_pic and opinion are JSON text.
 */
public class RepairEntity implements Parcelable {

    public String row_id;
    public String state;
    public String grade;
    public String post_time;
    public String content;
    public String attachment_pic;
    public String opinion;
    public String name;
    public String avatar;
    public String corp_name;

    /**
     * No-arg constructor, so the object can be built empty and filled one field at a time.
     */
    public RepairEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class must be written here and read at the same point in the Parcel
        // constructor, or every later field shifts by one.
        dest.writeString(this.row_id);
        dest.writeString(this.state);
        dest.writeString(this.grade);
        dest.writeString(this.post_time);
        dest.writeString(this.content);
        dest.writeString(this.attachment_pic);
        dest.writeString(this.opinion);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.corp_name);
    }

    protected RepairEntity(Parcel in) {
        this.row_id = in.readString();
        this.state = in.readString();
        this.grade = in.readString();
        this.post_time = in.readString();
        this.content = in.readString();
        this.attachment_pic = in.readString();
        this.opinion = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.corp_name = in.readString();
    }

    public static final Creator<RepairEntity> CREATOR = new Creator<RepairEntity>() {
        @Override
        public RepairEntity createFromParcel(Parcel source) {
            return new RepairEntity(source);
        }

        @Override
        public RepairEntity[] newArray(int size) {
            return new RepairEntity[size];
        }
    };
}
