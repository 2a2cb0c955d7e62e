/*
 * Housekeeper listing: profile, service type, live-in and duration choices, city, address and
 * contact fields, all kept as strings.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 家政信息
 */
public class HouseKeeperEntity {

    public String id;
    public String picture;
    public String sex;
    public String age;
    public String is_live;
    public String duration_type;
    public String fullname;
    public String service_type;
    public String cityid;
    public String cityname;
    public String region;
    public String address;
    public String birth_place;
    public String brief;
    public String mobile;
    public String contact;
}
