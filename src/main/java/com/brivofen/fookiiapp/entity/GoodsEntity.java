/*
 * Flat record of fifty public fields named for goods, packs, products, express and promotions. All
 * of them are strings except the int count. Apart from Parcel marshalling there is no logic:
 * writeToParcel and the Parcel constructor move the fields in one long fixed sequence, with count
 * as the only writeInt/readInt. The CREATOR rebuilds instances through that constructor. Fields
 * are assigned directly, so nothing here checks prices, dates or quantities.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsEntity implements Parcelable {

    /**
     * Android reads this static CREATOR when unparcelling. createFromParcel delegates to the
     * Parcel constructor, and newArray sizes typed arrays.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel in) {
            return new GoodsEntity(in);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };
    public String id;
    public String goodsId;
    public String goodsName;
    public String marketPrice;
    public String unitPrice;
    public String goodsAmount;
    public String totalPrice;
    public String imageUrl;
    public String img_more;
    public String goodsAttr;

    public String fav_Id;
    public String statusDesc;
    /**
     * count is the only int field and starts at 0 for new instances. When an instance is restored
     * from a Parcel, readInt overwrites this initial value.
     */
    public int count = 0;

    /**
     * sell_num is declared here but travels in the Parcel right after price. Its slot follows the
     * marshalling sequence, not its position in the declarations.
     */
    public String sell_num;

    public String packId;
    public String isEvaluate;
    public String packStatus;
    public String selectCount;
    public String num;
    public String pid;
    public String pname;
    public String img;
    public String price;
    public String goods_state;
    public String discount_price;
    public String storage;
    public String unit;
    public String spec_info;
    public String express_name;
    public String express_code;
    public String number;
    public String product_name;
    public String product_price;
    public String product_img;
    public String product_number;
    public String is_promote;
    public String spec_open;
    public String spec_goods_price;
    public String promote_price;
    public String promote_start_date;
    public String promote_end_date;
    public String is_evaluate;
    public String status_desc;
    public String sku_no;
    public String xianshi_starttime;
    public String xianshi_endtime;
    public String buy_limit;
    public String xianshi_discount;
    public String xianshi_flag;
    public String goods_can_buy;

    public GoodsEntity() {
    }

    /**
     * Reads in strictly the writeToParcel sequence. With this many strings in a row, one missed or
     * swapped line shifts every later field without raising any error.
     */
    protected GoodsEntity(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        marketPrice = in.readString();
        unitPrice = in.readString();
        goodsAmount = in.readString();
        totalPrice = in.readString();
        imageUrl = in.readString();
        img_more = in.readString();
        goodsAttr = in.readString();
        fav_Id = in.readString();
        statusDesc = in.readString();
        packId = in.readString();
        isEvaluate = in.readString();
        packStatus = in.readString();
        selectCount = in.readString();
        num = in.readString();
        pid = in.readString();
        pname = in.readString();
        img = in.readString();
        price = in.readString();
        sell_num = in.readString();
        goods_state = in.readString();
        discount_price = in.readString();
        storage = in.readString();
        unit = in.readString();
        // The single readInt sits between unit and spec_info and must match writeInt(count) in the
        // same slot.
        count = in.readInt();
        spec_info = in.readString();

        express_name = in.readString();
        express_code = in.readString();
        number = in.readString();
        product_name = in.readString();
        product_price = in.readString();
        product_img = in.readString();
        product_number = in.readString();
        is_promote = in.readString();

        // Spec, promotion, evaluation and xianshi fields follow. A new field has to be added at
        // the same point in both this constructor and writeToParcel.
        spec_open = in.readString();
        spec_goods_price = in.readString();
        promote_price = in.readString();
        promote_start_date = in.readString();
        promote_end_date = in.readString();
        is_evaluate = in.readString();
        status_desc = in.readString();
        xianshi_starttime = in.readString();
        xianshi_endtime = in.readString();
        buy_limit = in.readString();
        xianshi_discount = in.readString();
        xianshi_flag = in.readString();
        goods_can_buy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the layout that the Parcel constructor reads back: goods and price strings, pack
        // and selection strings, count as an int, and then express, product, spec and promotion
        // strings.
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(marketPrice);
        dest.writeString(unitPrice);
        dest.writeString(goodsAmount);
        dest.writeString(totalPrice);
        dest.writeString(imageUrl);
        dest.writeString(img_more);
        dest.writeString(goodsAttr);
        dest.writeString(fav_Id);
        dest.writeString(statusDesc);
        dest.writeString(packId);
        dest.writeString(isEvaluate);
        dest.writeString(packStatus);
        dest.writeString(selectCount);
        dest.writeString(num);
        dest.writeString(pid);
        dest.writeString(pname);
        dest.writeString(img);
        dest.writeString(price);
        dest.writeString(sell_num);
        dest.writeString(goods_state);
        dest.writeString(discount_price);
        dest.writeString(storage);
        dest.writeString(unit);
        // count is written as an int, so a string placed in this slot on either side would be read
        // incorrectly.
        dest.writeInt(count);
        dest.writeString(spec_info);

        dest.writeString(express_name);
        dest.writeString(express_code);
        dest.writeString(number);
        dest.writeString(product_name);
        dest.writeString(product_price);
        dest.writeString(product_img);
        dest.writeString(product_number);
        dest.writeString(is_promote);

        dest.writeString(spec_open);
        dest.writeString(spec_goods_price);
        dest.writeString(promote_price);
        dest.writeString(promote_start_date);
        dest.writeString(promote_end_date);
        dest.writeString(is_evaluate);
        dest.writeString(status_desc);
        dest.writeString(xianshi_starttime);
        dest.writeString(xianshi_endtime);
        dest.writeString(buy_limit);
        dest.writeString(xianshi_discount);
        dest.writeString(xianshi_flag);
        dest.writeString(goods_can_buy);
    }
}
