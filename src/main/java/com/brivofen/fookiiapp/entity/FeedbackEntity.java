/*
 * Holds one feedback item (its id, read flag, text, reply and time) and marshals it through a
 * Parcel. Writing and reading use the order row_id, add_time, content, reply, isread, which
 * differs from the field declaration order. Both methods must keep that same sequence.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackEntity implements Parcelable {

    private int row_id;
    private int isread;
    private String reply;
    private String content;
    private String add_time;

    public int getRow_id() {
        return row_id;
    }

    public int getIsread() {
        return isread;
    }

    public String getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setRow_id(int row_id) {
        this.row_id = row_id;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints sit at both ends of the record. Moving a string before row_id or after
        // isread would misalign readInt against string data.
        dest.writeInt(this.row_id);
        dest.writeString(this.add_time);
        dest.writeString(this.content);
        dest.writeString(this.reply);
        dest.writeInt(this.isread);
    }

    /**
     * Default state is row_id and isread at 0 and all strings null.
     */
    public FeedbackEntity() {
    }

    /**
     * Mirrors writeToParcel field for field, ints first and last.
     */
    protected FeedbackEntity(Parcel in) {
        this.row_id = in.readInt();
        this.add_time = in.readString();
        this.content = in.readString();
        this.reply = in.readString();
        this.isread = in.readInt();
    }

    public static final Parcelable.Creator<FeedbackEntity> CREATOR = new Parcelable.Creator<FeedbackEntity>() {
        @Override
        public FeedbackEntity createFromParcel(Parcel source) {
            return new FeedbackEntity(source);
        }

        @Override
        public FeedbackEntity[] newArray(int size) {
            return new FeedbackEntity[size];
        }
    };
}
