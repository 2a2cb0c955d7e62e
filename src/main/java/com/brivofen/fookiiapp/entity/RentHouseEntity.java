/*
 * Public-field holder for one rental listing: lease_type and share_type are ints, device is a list
 * of Integer flags and pictures is a list of image Strings.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 房屋租赁. lease_type 1 whole, 2 shared; share_type 1 to 4; device holds one flag per facility.
 */
public class RentHouseEntity {

    public String id;
    public String row_id;
    public String title;
    public String picture;
    public ArrayList<String> pictures;
    public String lease_price;
    public int lease_type;
    public String lease_name;
    public int share_type;
    public String share_name;
    public String area;
    public String room;
    public String hall;
    public String bathroom;
    public String floor;
    public String floor_total;
    /**
     * The elements are Integer objects, so reading one into an int unboxes it and throws if that
     * entry is null.
     */
    public ArrayList<Integer> device;
    public String brief;
    public String address;
    public String community_name;
    public String community_address;
    public String fullname;
    public String mobile;
}
