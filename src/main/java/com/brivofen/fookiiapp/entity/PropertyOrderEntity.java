/*
 * Public-field holder for one store order. order_state is a String here, so compare it as text,
 * such as "4". The nested lists and the address stay null until set.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 物业商城订单. order_state: 1 not shipped, 2 shipped, 4 done, 8 cancelled.
 */
public class PropertyOrderEntity {

    public String order_id;
    public String order_sn;
    public String order_state;
    public String status_desc;
    public String order_time;
    public String order_amount;
    public String shipping_fee;
    public String min_fee;
    public String pay_type;
    public String deliver_period;
    public String order_message;
    public String count;
    public ArrayList<String> img_list;
    public ArrayList<GoodsEntity> goods_list;
    public AddressEntity user_address_info;
}
