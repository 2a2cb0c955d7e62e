/*
 * Serializable summary of one seller in an order, with its fees and the buyer's message held as
 * strings.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @类型: MikigooSellerEntity
 * @描述: 商家信息
 */
public class MikigooSellerEntity implements Serializable {
    /**
     * store_id : 1
     * origin_total_fee : 0
     * seller_carriage : 0
     * buyers_msg :
     * discount_total_fee : 0
     * xiaoji : 0
     */

    public String store_id;
    public String store_name;
    public String origin_total_fee;
    public String min_transport_fee;
    public String seller_carriage;
    public String logisticsName;
    public String buyers_msg;
    public String discount_total_fee;
    public String xiaoji;
    /**
     * Every element, and each element's price_range list, must stay Serializable for this object
     * to serialize.
     */
    public ArrayList<MikigooGoodsEntity> goods_list;
}
