/*
 * Declares a payment screen for one goods item: setters for name, price, quantity, amount, address
 * and delivery way. It adds visibility and default toggles for the WxPay, UnionPay and Alipay
 * options, plus getters for quantity, getSubcribe text and the chosen payment way.
 */
package com.brivofen.fookiiapp.view;

public interface GoodsPaymentView {

    public void setGoodsName(String goodsName);

    public void setPrice(String price);

    public void setNums(String nums);

    public void setAmount(String amount);

    /**
     * Returns a String, not a number.
     */
    public String getNums();

    public void stepToLogin();

    public void stepToOrderList();

    public void showGoodsImg(String url);

    public void setAddress(String address);

    public void showToast(String msg);

    public void setDeliveryWay(String str);

    public String getSubcribe();

    public void setWxPayVisible(int visible);

    public void setUnionPayVisible(int visible);

    public void setAlipayVisible(int visible);

    public void setWxPayDefault();

    public void setUnionPayDefault();

    public void setAlipayDefault();

    /**
     * Unlike the other getters, the payment choice comes back as an int.
     */
    public int getPayAway();

    public void showDialog(String msg);

    public void dissDialog();
}
