/*
 * Plain, non-Parcelable holder for one property home page's data. It groups lists of keys,
 * posters, banners, module permissions and service items, ids and names as strings, and several
 * int flags.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class PropertyHomePageEntity {

    public ArrayList<KeysEntity> door_keys;
    public ArrayList<String> poster;
    public ArrayList<BannerEntity> activity;
    public ArrayList<BannerEntity> banner;
    public ArrayList<String> purview; // 模块权限
    public ArrayList<ServiceFunctionEntity> service;
    public String corp_id;
    public String app_id;
    public String house_id;
    public String community_id;
    public String logo_url;
    public String corp_name;
    public String service_phone;
    public String community_name;
    public String row_id;
    public String is_check;
    public String living;
    /**
     * The int flags default to 0 when they are not assigned, unlike the String fields, which
     * default to null.
     */
    public int notice_flag; // 便民服务
    public int fee_flag; // 物业缴费
    public int msgcenter_flag;  // 消息中心
    public int req_flag;
    public int promotion;
    public String exists_logo;
    public String img;
    public String cityname;

}
