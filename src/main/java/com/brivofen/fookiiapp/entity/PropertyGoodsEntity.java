/*
 * Bean for one store item and the quantity picked for it, written and read whole by Java
 * serialization. No serialVersionUID is declared, so Java derives one from the class shape;
 * adding, removing or retyping a field makes items stored earlier fail to read back.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物业商城商品. Serializable because the selected goods are kept in the preferences by Java serialization. count is the number the user picked.
 */
public class PropertyGoodsEntity implements Serializable {

    private String pid;
    private String pname;
    private String img;
    /**
     * Every element must stay Serializable; PropertyImageBean is and so is ArrayList, so the whole
     * list is written out with the item.
     */
    private ArrayList<PropertyImageBean> img_more;
    /**
     * price, discount_price and the other amount and stock fields are Strings; parse them before
     * comparing or adding.
     */
    private String price;
    private String discount_price;
    private String xianshi_flag;
    private String xianshi_discount;
    private String goods_can_buy;
    private String storage;
    /**
     * The only int field; it is 0 until setCount is called, so a freshly built item counts as none
     * picked.
     */
    private int count;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ArrayList<PropertyImageBean> getImg_more() {
        return img_more;
    }

    public void setImg_more(ArrayList<PropertyImageBean> img_more) {
        this.img_more = img_more;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getXianshi_flag() {
        return xianshi_flag;
    }

    public void setXianshi_flag(String xianshi_flag) {
        this.xianshi_flag = xianshi_flag;
    }

    public String getXianshi_discount() {
        return xianshi_discount;
    }

    public void setXianshi_discount(String xianshi_discount) {
        this.xianshi_discount = xianshi_discount;
    }

    public String getGoods_can_buy() {
        return goods_can_buy;
    }

    public void setGoods_can_buy(String goods_can_buy) {
        this.goods_can_buy = goods_can_buy;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
