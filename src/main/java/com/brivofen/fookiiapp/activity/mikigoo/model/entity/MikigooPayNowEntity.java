/*
 * Data for the pay-now step: total and payable amounts as strings, the pay type, delivery choice,
 * the orders involved and the delivery address.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import com.brivofen.fookiiapp.entity.AddressEntity;

import java.util.ArrayList;

/**
 * 立即支付: the orders to pay, the address and the amounts.
 */
public class MikigooPayNowEntity {

    public String amount;
    public String pay_amount;
    public String pay_type;
    public String order_delivery;
    public ArrayList<MikigooOrderEntity> order_detail;
    public AddressEntity user_address_info;
}
