/*
 * Declares a promotion detail page: text setters for title, goods name, seller number with
 * address, time, owner, price, address and tips, image display from URLs, and two navigation
 * calls.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PromotionEntity;

public interface PromotionDetailView {

    public void setContentTitle(String title);

    public void setSmallGoodsName(String smallTitle);

    /**
     * Number and address arrive together in one call.
     */
    public void setSmallSellerNum(String num, String address);

    public void setTime(String time);

    public void setOwnerName(String name);

    public void setSmallerPrice(String price);

    /**
     * Receives the whole PromotionEntity, whereas stepToPromotionSellerDetail takes a caller-built
     * Intent.
     */
    public void stepToPayment(PromotionEntity data);

    public void showToast(String msg);

    public void showAvatarView(String avatarUrl);

    public void showBigImg(String imageUrl);

    public void showSmallerGoodsImg(String imageUrl);

    public void showGoodsDetail(String detail);

    public void setAddress(String address);

    public void showLoadingView();

    public void dissLoadingView();

    public void setTips(String tips);

    public void stepToPromotionSellerDetail(Intent intent);
}
