/*
 * A recursive spec tree: a spec holds a list of GoodsAttrEntity values, and the whole tree is
 * parcelled along with it.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品规格: a spec name with its values, each value an id and a name.
 */
public class GoodsAttrEntity implements Parcelable {

    private String id;
    private String name;
    /**
     * The values reuse this class, so the type itself puts no limit on nesting depth.
     */
    private ArrayList<GoodsAttrEntity> value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<GoodsAttrEntity> getValue() {
        return value;
    }

    public void setValue(ArrayList<GoodsAttrEntity> value) {
        this.value = value;
    }

    public GoodsAttrEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeTypedList writes each value through its own writeToParcel, one nested spec at a
        // time. A null list is written as null and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.value);
    }

    protected GoodsAttrEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Reading id, name, then value mirrors writeToParcel; CREATOR is passed in so that each
        // nested value is rebuilt as a GoodsAttrEntity.
        this.value = in.createTypedArrayList(GoodsAttrEntity.CREATOR);
    }

    public static final Creator<GoodsAttrEntity> CREATOR = new Creator<GoodsAttrEntity>() {
        @Override
        public GoodsAttrEntity createFromParcel(Parcel source) {
            return new GoodsAttrEntity(source);
        }

        @Override
        public GoodsAttrEntity[] newArray(int size) {
            return new GoodsAttrEntity[size];
        }
    };
}
