package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Travels by Serializable, so every field goes with it. PriceRangeEntity must stay Serializable
 * for price_range to serialize. isScartSelect is local selection state, not in the sample, and
 * defaults to false.
 */
public class MikigooGoodsEntity implements Serializable {
    /**
     * product_number : null
     * pid : 188
     * sprice : 0
     * original_pname : ZIPPO18-2 M&R Black GLOSS Star Shield Essex
     * product_carriage : 0
     * spec_info : null
     * snum : 0
     * type : 0
     * product_price : 0
     * xprice : 0
     * xnum : 0
     * product_weight : 0.380
     * spec_id : 0
     * storage : 0
     */
    public String is_promote;
    public String promote_end_date;
    public String promote_start_date;
    public String min_transport_fee;
    public String store_id;
    public String store_name;
    public String is_shipping;
    public int pid;
    public String original_pname;
    public String product_number;
    public String product_carriage;
    public String spec_info;
    public String sprice;
    public String snum;
    public String type;
    public String product_price;
    public String xprice;
    public String xnum;
    public String img;
    public String product_weight;
    public String spec_id;
    public String storage;
    public String fee_id;
    //是否被选中
    public boolean isScartSelect;

    public ArrayList<PriceRangeEntity> price_range;
}
