/*
 * Groups the goods shipped under one express tracking number. It is parcelled as that number
 * followed by a typed list of full MikigooGoodsSearchEntity objects.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MikigooLogisticsTrackingListEntity implements Parcelable {
    /**
     * Tracking number of the shipment. It may be null, and writeString and readString carry null
     * through unchanged.
     */
    private String express_code; //快递单号

    public ArrayList<MikigooGoodsSearchEntity> getGoodsEntities() {
        return goodsEntities;
    }

    public void setGoodsEntities(ArrayList<MikigooGoodsSearchEntity> goodsEntities) {
        this.goodsEntities = goodsEntities;
    }

    private ArrayList<MikigooGoodsSearchEntity> goodsEntities;

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(express_code);
        // Each goods item is written with its complete writeToParcel, so the parcel grows with
        // every product field, not just with identifiers.
        parcel.writeTypedList(goodsEntities);
    }

    public MikigooLogisticsTrackingListEntity() {
    }

    protected MikigooLogisticsTrackingListEntity(Parcel in) {
        this.express_code = in.readString();
        this.goodsEntities = in.createTypedArrayList(MikigooGoodsSearchEntity.CREATOR);
    }

    public static final Creator<MikigooLogisticsTrackingListEntity> CREATOR = new Creator<MikigooLogisticsTrackingListEntity>() {
        @Override
        public MikigooLogisticsTrackingListEntity createFromParcel(Parcel source) {
            return new MikigooLogisticsTrackingListEntity(source);
        }

        @Override
        public MikigooLogisticsTrackingListEntity[] newArray(int size) {
            return new MikigooLogisticsTrackingListEntity[size];
        }
    };
}
