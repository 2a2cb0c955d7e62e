/*
 * Holds one promotion record, mostly strings plus four ints and a list of payment-way strings, and
 * implements Parcelable. writeToParcel does not follow the declaration order. It starts with id,
 * title, addr and sale_price, then writes the two ints limit_nums and sale_nums, and the Parcel
 * constructor repeats exactly that sequence. Because the writes mix writeInt and writeString, a
 * mismatch would not just swap text between fields. It would read an int slot as a string or the
 * reverse, corrupting every later field.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PromotionEntity implements Parcelable {
    public String id;
    public String goods_img;
    public String goods_name;
    public String goods_brief;
    public String title;
    public String addr;
    public String sale_price;
    public String left_time;
    public String contact;
    public String avatar;
    public String organizer_brief;
    public String organizer;
    /**
     * The int fields default to 0 when not set, while the String fields default to null.
     */
    public int sale_nums;
    public int limit_nums;
    public int state;
    public int shipping_code;
    public String activity_intro;
    public ArrayList<String> pay_way;
    public String house_addr;

    public PromotionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.addr);
        dest.writeString(this.sale_price);
        // limit_nums is written before sale_nums although it is declared after it. The constructor
        // reads them in this same order.
        dest.writeInt(this.limit_nums);
        dest.writeInt(this.sale_nums);
        dest.writeString(this.activity_intro);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_img);
        dest.writeString(this.goods_brief);
        dest.writeString(this.organizer);
        dest.writeString(this.avatar);
        dest.writeString(this.contact);
        dest.writeString(this.organizer_brief);
        dest.writeInt(this.state);
        dest.writeString(this.left_time);
        dest.writeInt(this.shipping_code);
        // A null pay_way is written as absent, and createStringArrayList returns null for it.
        // Readers therefore cannot assume a non-null list.
        dest.writeStringList(this.pay_way);
        dest.writeString(this.house_addr);
    }

    protected PromotionEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.addr = in.readString();
        this.sale_price = in.readString();
        this.limit_nums = in.readInt();
        this.sale_nums = in.readInt();
        this.activity_intro = in.readString();
        this.goods_name = in.readString();
        this.goods_img = in.readString();
        this.goods_brief = in.readString();
        this.organizer = in.readString();
        this.avatar = in.readString();
        this.contact = in.readString();
        this.organizer_brief = in.readString();
        this.state = in.readInt();
        this.left_time = in.readString();
        this.shipping_code = in.readInt();
        this.pay_way = in.createStringArrayList();
        this.house_addr = in.readString();
    }

    public static final Creator<PromotionEntity> CREATOR = new Creator<PromotionEntity>() {
        @Override
        public PromotionEntity createFromParcel(Parcel source) {
            return new PromotionEntity(source);
        }

        @Override
        public PromotionEntity[] newArray(int size) {
            return new PromotionEntity[size];
        }
    };
}
