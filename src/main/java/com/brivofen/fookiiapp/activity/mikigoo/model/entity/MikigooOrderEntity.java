/*
 * One mall order as the server returns it: status, times and amounts as strings, plus its image
 * list, product entries and delivery address.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;

import java.util.ArrayList;

/**
 * 商城订单. order_expire is in epoch seconds.
 */
public class MikigooOrderEntity {

    public String order_id;
    public String order_sn;
    public String order_status;
    public String status_desc;
    public String order_expire;
    public String order_time;
    /**
     * Amounts and counts are strings, so any arithmetic on them needs parsing first.
     */
    public String order_amount;
    public String order_note;
    public String pay_type;
    public String count;
    public String store_name;
    public String refund_id;
    public ArrayList<String> img_list;
    public ArrayList<GoodsEntity> product_list;
    public AddressEntity user_address_info;
}
