/*
 * Models one node of a category tree, with childList holding nested nodes of the same type, and
 * lets the whole tree travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Each of them recurses into
 * childList, so a tree of depth n nests n levels of parcelling.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClassfyEntity implements Parcelable {
    private String cid;
    private String parent_cid;
    private String name;
    private String second_name;

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public ArrayList<ClassfyEntity> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<ClassfyEntity> childList) {
        this.childList = childList;
    }

    /**
     * May be null. A null list is written as absent and read back as null, not as an empty list.
     */
    private ArrayList<ClassfyEntity> childList;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getParent_cid() {
        return parent_cid;
    }

    public void setParent_cid(String parent_cid) {
        this.parent_cid = parent_cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cid);
        parcel.writeString(parent_cid);
        parcel.writeString(name);
        parcel.writeString(second_name);
        // Writes each child with its own writeToParcel, so the whole subtree is flattened here.
        parcel.writeTypedList(childList);
    }

    public ClassfyEntity() {
    }

    protected ClassfyEntity(Parcel in) {
        this.cid = in.readString();
        this.parent_cid = in.readString();
        this.name = in.readString();
        this.second_name = in.readString();
        // Reads the children through CREATOR, which calls this constructor again for every nested
        // node.
        this.childList = in.createTypedArrayList(ClassfyEntity.CREATOR);
    }

    public static final Creator<ClassfyEntity> CREATOR = new Creator<ClassfyEntity>() {
        @Override
        public ClassfyEntity createFromParcel(Parcel source) {
            return new ClassfyEntity(source);
        }

        @Override
        public ClassfyEntity[] newArray(int size) {
            return new ClassfyEntity[size];
        }
    };
}
