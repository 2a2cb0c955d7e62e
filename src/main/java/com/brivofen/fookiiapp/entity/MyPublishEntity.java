/*
 * Holds one post: text fields such as title, content, phone, address, poster name, times and
 * state, plus a list of image strings. It implements Parcelable with a write order that matches
 * the declaration order, sq_id first and image last. The Parcel constructor reads back in that
 * same order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyPublishEntity implements Parcelable {

    public String sq_id;          // id
    public String title;         // 标题
    public String intro;         // 内容
    public String tel;           // 电话
    public String address;       // 地址
    public String owner_name;   // 发帖人
    public String up_time;       // 发步时间
    public String state;         // 状态
    public String server_time;    // 服务时间
    public ArrayList<String> image;  // 发帖图片




    public MyPublishEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sq_id);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.owner_name);
        dest.writeString(this.up_time);
        dest.writeString(this.state);
        dest.writeString(this.server_time);
        // writeStringList stores the list length and then each string. createStringArrayList in
        // the constructor builds a new ArrayList from them. A null image list comes back as null,
        // so readers should not assume a non-null list.
        dest.writeStringList(this.image);
    }

    protected MyPublishEntity(Parcel in) {
        this.sq_id = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.owner_name = in.readString();
        this.up_time = in.readString();
        this.state = in.readString();
        this.server_time = in.readString();
        this.image = in.createStringArrayList();
    }

    public static final Creator<MyPublishEntity> CREATOR = new Creator<MyPublishEntity>() {
        @Override
        public MyPublishEntity createFromParcel(Parcel source) {
            return new MyPublishEntity(source);
        }

        @Override
        public MyPublishEntity[] newArray(int size) {
            return new MyPublishEntity[size];
        }
    };
}
