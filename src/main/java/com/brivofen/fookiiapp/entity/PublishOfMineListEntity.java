/*
 * Public-field holder for one published item. type, state, is_verified and personal are ints that
 * stay 0 until set, while the descriptive fields are Strings that stay null.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 我的发布. type: 1 tutor, 2 housekeeper, 3 house to rent.
 */
public class PublishOfMineListEntity {

    public String id;
    public int type;
    public int state;
    public int is_verified;
    public int personal;
    public String picture;
    public String title;
    public String fullname;
    public String sex;
    public String age;
    public String region;
    public String subject;
    public String identity_desc;
    public String service_type;
    public String lease_name;
    public String lease_price;
    public String share_name;
}
