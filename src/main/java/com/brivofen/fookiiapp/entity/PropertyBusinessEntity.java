/*
 * Groups the three lists of one business-area home screen; any of them stays null until set.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 商圈首页: banners, categories and merchants.
 */
public class PropertyBusinessEntity {

    public ArrayList<BannerEntity> banner;
    public ArrayList<TypeEntity> type;
    public ArrayList<BusinessEntity> list;
}
