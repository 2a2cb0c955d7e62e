/*
 * Carries one product's listing, pricing, spec and review data between Android components as a
 * Parcelable. It also serves as the goods element inside a logistics tracking list. All fields are
 * public and mostly strings, including prices, counts and flags, so any arithmetic on them is left
 * to callers. writeToParcel and the Parcel constructor must touch the fields in the same order
 * with matching methods: plain strings, typed lists through their CREATOR, the two maps through
 * Java serialization, and the price-range list through writeList. A new field must go at the same
 * position in both.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivofen.fookiiapp.entity.GoodsAttrEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class MikigooGoodsSearchEntity implements Parcelable {

    /**
     * pid : 422
     * pname : LP10-1005
     * price : 59.99
     * promote_price : 29.99
     * product_weight : 0.200
     * original_pname : LKX SPORT RC Car 1:10 1:16 1:18Metal RC Tracked Robots Farm Harvester Vehicle Tank Radio Control Truck Plane Children Boy Kids Toy
     * sell_num : 8
     * num : 2
     * promote_start_date : 1499097600
     * promote_end_date : 1499875200
     * is_promote : 1
     * attr_price :
     * p_count : 0
     * m_count : 0
     * n_count : 0
     * all_count : 0
     * lists : []
     * current_spec : {"group":[{"spec_title":"颜色","spec_value":[{"spec_name":"黑","checked":"y"},{"spec_name":"红","checked":"n"}]}],"contain":[{"price":"75.01","storage":"0","stock":"1","spec_id":"C562965D8ABF73C0","spec_title":"黑"},{"price":"45.01","storage":"0","stock":"0","spec_id":"67AAB0BD5C3964BA","spec_title":"红"}]}
     * prod_attr : [{"attr_title":"适用年龄","attr_desc":["儿童"]},{"attr_title":"是否带遥控器","attr_desc":["是"]},{"attr_title":"动力来源","attr_desc":["无线电动"]},{"attr_title":"遥控距离","attr_desc":["30m"]},{"attr_title":"车身材质","attr_desc":["塑料"]},{"attr_title":"遥控器遥控距离","attr_desc":["30m"]},{"attr_title":"电池来源","attr_desc":["遥控器内置"]},{"attr_title":"大小","attr_desc":["1/10"]},{"attr_title":"适用地形","attr_desc":["山地","水泥地"]}]
     * num : 1
     * spec_id : C562965D8ABF73C0
     * provider_id : 1
     * attr_price : 外国代购
     * subtotalPrice : 75.01
     * nomalTotalPrice : 75.01
     * promoteUprice : 45.01
     * nomalUprice : 75.01
     * promoteTotalPrice : 45.01
     * origin : 外国代购
     * is_shipping : 1
     * store_id : 1
     * selectAttr :
     * selectAttrId :
     * selectAttrPrice :
     * realPrice : 75.01
     * totalPrice : 75.01
     * pRangeList : [{"start":"2","end":"2","price":"74.01"}]
     * gAttrList : [{"attr_name":"类别","attr_values":"真空吸尘器"},{"attr_name":"吸入功率","attr_values":"900(W)"},{"attr_name":"风力","attr_values":"18000pa"}]
     * specMap : {"C562965D8ABF73C0":{"spec_name":"黑","price":"75.01","storage":"0"},"67AAB0BD5C3964BA":{"spec_name":"红","price":"45.01","storage":"0"}}
     * goodsMailFee : 10.65
     * spec_price : 75.01
     * storage : 0
     */

    public String pid;
    public String pname;
    public String img;
    public String price;
    public String promote_price;
    public String product_weight;
    public String original_pname;
    public String sell_num;
    public String promote_start_date;
    public String promote_end_date;
    public String is_promote;
    /**
     * Kept as one unparsed string. The sample above shows a JSON object with spec groups and
     * per-spec prices, and nothing in this class reads into it.
     */
    public String current_spec;
    public String p_count;
    public String m_count;
    public String n_count;
    public String all_count;
    /**
     * Review entries, parcelled with MikigooAppraiseEntity.CREATOR. The four count fields above
     * are separate strings and are not derived from this list's size here.
     */
    public ArrayList<MikigooAppraiseEntity> lists;
    public ArrayList<String> imgs;
    public String num;
    /**
     * Written with writeSerializable, so this map works in a Parcel only while every
     * MikigooGoodShapeEntity in it is Serializable.
     */
    public HashMap<String, ArrayList<MikigooGoodShapeEntity>> prod_attr;
    /**
     * These selection and total fields are set from outside this class; none of them is computed
     * here from num, price or spec_id.
     */
    public String selectAttr;
    public String selectAttrId;
    public String selectAttrPrice;
    public String realPrice;
    public String totalPrice;
    public String fav_id;
    public String spec_id;
    public String provider_id;
    public String attr_price;
    public String subtotalPrice;
    public String nomalTotalPrice;
    public String promoteUprice;
    public String nomalUprice;
    public String promoteTotalPrice;
    public String origin;
    public String is_shipping;
    public String store_id;
    public String store_name;
    /**
     * Tier prices. In the sample above, the one tier with start and end both 2 carries a price
     * below the normal unit price.
     */
    public ArrayList<PriceRangeEntity> pRangeList;
    public ArrayList<GoodsAttrEntity> gAttrList;
    /**
     * Keyed by spec id in the sample above, each entry giving a spec name, price and storage. Like
     * prod_attr, it is parcelled through Java serialization.
     */
    public HashMap<String, SpecPriceEntity> specMap;
    public String goodsMailFee;
    public String spec_price;
    public String storage;
    public String sku_no;

    /**
     * These four product fields are parcelled last, after sku_no, and must stay at the end of both
     * the write and the read sequence in the same order.
     */
    public String product_name;
    public String product_price;
    public String product_img;
    public String product_number;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pid);
        parcel.writeString(pname);
        parcel.writeString(img);
        parcel.writeString(price);
        parcel.writeString(promote_price);
        parcel.writeString(product_weight);
        parcel.writeString(original_pname);
        parcel.writeString(sell_num);
        parcel.writeString(promote_start_date);
        parcel.writeString(promote_end_date);
        parcel.writeString(is_promote);
        parcel.writeString(current_spec);
        parcel.writeString(p_count);
        parcel.writeString(m_count);
        parcel.writeString(n_count);
        parcel.writeString(all_count);
        // Typed lists are prefixed with their size, or -1 when null, and createTypedArrayList
        // turns -1 back into null.
        parcel.writeTypedList(lists);
        parcel.writeStringList(imgs);
        parcel.writeString(num);
        // Serializes the whole map. The read side casts it back unchecked, so the declared value
        // types must match what was written.
        parcel.writeSerializable(prod_attr);
        parcel.writeString(selectAttr);
        parcel.writeString(selectAttrId);
        parcel.writeString(selectAttrPrice);
        parcel.writeString(realPrice);
        parcel.writeString(totalPrice);
        parcel.writeString(fav_id);
        parcel.writeString(spec_id);
        parcel.writeString(provider_id);
        parcel.writeString(attr_price);
        parcel.writeString(subtotalPrice);
        parcel.writeString(nomalTotalPrice);
        parcel.writeString(promoteUprice);
        parcel.writeString(nomalUprice);
        parcel.writeString(promoteTotalPrice);
        parcel.writeString(origin);
        parcel.writeString(is_shipping);
        parcel.writeString(store_id);
        parcel.writeString(store_name);

        // writeList stores each PriceRangeEntity as a tagged Serializable value, unlike the typed
        // lists around it.
        parcel.writeList(pRangeList);

        parcel.writeTypedList(gAttrList);
        parcel.writeSerializable(specMap);
        parcel.writeString(goodsMailFee);
        parcel.writeString(spec_price);
        parcel.writeString(storage);
        parcel.writeString(sku_no);
        parcel.writeString(product_name);
        parcel.writeString(product_price);
        parcel.writeString(product_img);
        parcel.writeString(product_number);
    }

    public MikigooGoodsSearchEntity() {
    }

    protected MikigooGoodsSearchEntity(Parcel in) {
        this.pid = in.readString();
        this.pname = in.readString();
        this.img = in.readString();
        this.price = in.readString();
        this.promote_price = in.readString();
        this.product_weight = in.readString();
        this.original_pname = in.readString();
        this.sell_num = in.readString();
        this.promote_start_date = in.readString();
        this.promote_end_date = in.readString();
        this.is_promote = in.readString();
        this.current_spec = in.readString();
        this.p_count = in.readString();
        this.m_count = in.readString();
        this.n_count = in.readString();
        this.all_count = in.readString();
        this.lists = in.createTypedArrayList(MikigooAppraiseEntity.CREATOR);
        this.imgs = in.createStringArrayList();
        this.num = in.readString();
        // Unchecked cast: a wrong element type inside the map is not caught here, only later when
        // an entry is used.
        this.prod_attr = (HashMap<String, ArrayList<MikigooGoodShapeEntity>>) in.readSerializable();
        this.selectAttr = in.readString();
        this.selectAttrId = in.readString();
        this.selectAttrPrice = in.readString();
        this.realPrice = in.readString();
        this.totalPrice = in.readString();
        this.fav_id = in.readString();
        this.spec_id = in.readString();
        this.provider_id = in.readString();
        this.attr_price = in.readString();
        this.subtotalPrice = in.readString();
        this.nomalTotalPrice = in.readString();
        this.promoteUprice = in.readString();
        this.nomalUprice = in.readString();
        this.promoteTotalPrice = in.readString();
        this.origin = in.readString();
        this.is_shipping = in.readString();
        this.store_id = in.readString();
        this.store_name = in.readString();
        // The list is created before reading, so a null pRangeList on the sending side comes back
        // as an empty list instead of null.
        this.pRangeList = new ArrayList<>();
        // The class loader lets readList resolve PriceRangeEntity while deserializing each
        // element.
        in.readList(this.pRangeList, PriceRangeEntity.class.getClassLoader());
        this.gAttrList = in.createTypedArrayList(GoodsAttrEntity.CREATOR);
        this.specMap = (HashMap<String, SpecPriceEntity>) in.readSerializable();
        this.goodsMailFee = in.readString();
        this.spec_price = in.readString();
        this.storage = in.readString();
        this.sku_no = in.readString();
        this.product_name = in.readString();
        this.product_price = in.readString();
        this.product_img = in.readString();
        this.product_number = in.readString();
    }

    /**
     * Typed-list reads in enclosing entities use this to rebuild instances, for example the goods
     * list of MikigooLogisticsTrackingListEntity.
     */
    public static final Parcelable.Creator<MikigooGoodsSearchEntity> CREATOR = new Parcelable.Creator<MikigooGoodsSearchEntity>() {
        @Override
        public MikigooGoodsSearchEntity createFromParcel(Parcel source) {
            return new MikigooGoodsSearchEntity(source);
        }

        @Override
        public MikigooGoodsSearchEntity[] newArray(int size) {
            return new MikigooGoodsSearchEntity[size];
        }
    };
}
