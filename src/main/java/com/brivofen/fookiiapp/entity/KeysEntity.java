/*
 * Describes one door key record (key string, account, owner and door names, open time, address and
 * a save timestamp) and makes it Parcelable, so it can travel in Intents or Bundles. writeToParcel
 * and the Parcel constructor share one field order, and that order differs from the declaration
 * order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeysEntity implements Parcelable {

    /**
     * Private with no accessor, so in this class only the Parcel constructor assigns it. It is
     * still written to and read from the Parcel, so a parcelled copy keeps the source object's
     * value.
     */
    private int row_id;
    public int type;
    public String door_key;
    public String account;  // 用户手机
    public String owner_name;
    public String door_name;
    public String open_time;
    public String address;
    public long saveTime;


    public KeysEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.row_id);
        dest.writeString(this.door_key);
        dest.writeString(this.account);
        dest.writeString(this.owner_name);
        dest.writeString(this.door_name);
        dest.writeString(this.open_time);
        dest.writeString(this.address);
        dest.writeLong(this.saveTime);
        // type is declared second but written last, after saveTime. The constructor also reads it
        // last, so the positions match.
        dest.writeInt(this.type);
    }

    protected KeysEntity(Parcel in) {
        this.row_id = in.readInt();
        this.door_key = in.readString();
        this.account = in.readString();
        this.owner_name = in.readString();
        this.door_name = in.readString();
        this.open_time = in.readString();
        this.address = in.readString();
        this.saveTime = in.readLong();
        this.type = in.readInt();
    }

    public static final Creator<KeysEntity> CREATOR = new Creator<KeysEntity>() {
        @Override
        public KeysEntity createFromParcel(Parcel source) {
            return new KeysEntity(source);
        }

        @Override
        public KeysEntity[] newArray(int size) {
            return new KeysEntity[size];
        }
    };
}
