/*
 * One banner entry: image, page opened on tap and activity id, all as strings.
 */
package com.brivofen.fookiiapp.entity;

/**
 * One banner page. An entry with no banner_path shows the default image.
 */
public class BannerEntity {

    public String banner_path; // 图片地址
    public String banner_url;  // 点击打开的网页
    public String act_id;      // 活动id
}
