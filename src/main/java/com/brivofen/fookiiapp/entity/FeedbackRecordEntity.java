/*
 * Stores one reply in a feedback thread: an int type, the reply text and its time. It copies these
 * in and out of a Parcel in the order type, reply, reply_time, and the CREATOR rebuilds an
 * instance from that data.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackRecordEntity implements Parcelable {

    private int type;
    private String reply;
    private String reply_time;

    public int getType() {
        return type;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int type goes first. The constructor reads it with readInt before the two strings,
        // so this ordering must match.
        dest.writeInt(this.type);
        dest.writeString(this.reply);
        dest.writeString(this.reply_time);
    }

    /**
     * Leaves type at 0 and both strings null until the setters run.
     */
    public FeedbackRecordEntity() {
    }

    protected FeedbackRecordEntity(Parcel in) {
        this.type = in.readInt();
        this.reply = in.readString();
        this.reply_time = in.readString();
    }

    public static final Parcelable.Creator<FeedbackRecordEntity> CREATOR = new Parcelable.Creator<FeedbackRecordEntity>() {
        @Override
        public FeedbackRecordEntity createFromParcel(Parcel source) {
            return new FeedbackRecordEntity(source);
        }

        @Override
        public FeedbackRecordEntity[] newArray(int size) {
            return new FeedbackRecordEntity[size];
        }
    };
}
