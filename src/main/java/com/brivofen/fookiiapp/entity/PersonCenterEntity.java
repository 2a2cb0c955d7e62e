/*
 * Profile data for the personal center, moved between screens as a Parcelable. Avatar, nickname,
 * gender, birthday, profession and interest are strings, and remind is an int flag.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人中心信息. Parcelable: it goes to the profile screen as the "ownerInfo" extra. remind is not 0 when there is something new to show.
 */
public class PersonCenterEntity implements Parcelable {

    private String img;
    private String nickname;
    private String gender;
    private String birthday;
    private String profession;
    private String interest;
    /**
     * Being an int, remind reads 0, meaning nothing new, until it is set.
     */
    private int remind;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * The empty constructor lets a blank profile be built and filled through the setters.
     */
    public PersonCenterEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings go first in field order, then remind as an int. The Parcel constructor
        // must read the same types in the same order, or every later field is read from the wrong
        // place.
        dest.writeString(this.img);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.profession);
        dest.writeString(this.interest);
        dest.writeInt(this.remind);
    }

    protected PersonCenterEntity(Parcel in) {
        this.img = in.readString();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.profession = in.readString();
        this.interest = in.readString();
        // readInt must stay last to match the writeInt at the end of writeToParcel.
        this.remind = in.readInt();
    }

    /**
     * CREATOR is looked up by name when the extra is read back, so it must stay public static
     * final with this type.
     */
    public static final Creator<PersonCenterEntity> CREATOR = new Creator<PersonCenterEntity>() {
        @Override
        public PersonCenterEntity createFromParcel(Parcel source) {
            return new PersonCenterEntity(source);
        }

        @Override
        public PersonCenterEntity[] newArray(int size) {
            return new PersonCenterEntity[size];
        }
    };
}
