/*
 * Plain holder for one owner-circle post, filled by direct field access. It is not Parcelable, so
 * it cannot be put into a Parcel as is.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class OwnerCircleEntity {

    public String sq_id;          // id
    public String title;         // 标题
    public String intro;         // 内容
    public String tel;           // 电话
    public String address;       // 地址
    public String owner_name;   // 发帖人
    public String server_time;    // 服务时间
    public ArrayList<String> img_list;  // 发帖图片
    public String image;
    public String content;
}
