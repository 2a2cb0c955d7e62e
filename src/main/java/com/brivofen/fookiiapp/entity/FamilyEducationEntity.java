/*
 * Tutor listing as the server sends it: profile, subject, city, address and contact fields, all
 * strings except personal.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 家教信息. personal is 1 for an individual tutor.
 */
public class FamilyEducationEntity {

    public String id;
    public String picture;
    public String group_name;
    public String sex;
    /**
     * Unset, personal reads 0, which is not the value 1 that marks an individual tutor.
     */
    public int personal;
    public String fullname;
    public String identity_desc;
    public String contact;
    public String subject;
    public String cityid;
    public String cityname;
    public String region;
    public String address;
    public String birth_place;
    public String brief;
    public String mobile;
}
