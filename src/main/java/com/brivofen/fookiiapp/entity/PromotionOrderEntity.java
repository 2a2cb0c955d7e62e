/*
 * Plain public-field holder for one promotion order. The amounts, prices and nums are Strings, so
 * parse them before doing arithmetic; the three state codes are ints and stay 0 until set.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 活动订单. order_state, pay_state and pay_way are numeric codes.
 */
public class PromotionOrderEntity {

    public String order_sn;
    public String prepay_id;
    public String order_amount;
    public String pay_amount;
    public String sale_price;
    public String nums;
    public int order_state;
    public int pay_state;
    public int pay_way;
    public String pay_name;
    public String shipping_name;
    public String title;
    public String goods_name;
    public String goods_img;
    public String organizer;
    public String contact;
    public String create_time;
    public String order_msg;
}
