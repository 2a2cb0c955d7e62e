/*
 * Bean for one consignee address, with getters and setters for name, mobile, address and the
 * default flag, all Strings. Nothing here ensures that only one address is marked default.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 收货人. default_addr is "1" for the default address.
 */
public class ReceiverEntity {

    private String owner_name;
    private String owner_mobile;
    private String address;
    /**
     * A String flag, so test it with "1".equals(default_addr), which also copes with null.
     */
    private String default_addr;

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefault_addr() {
        return default_addr;
    }

    public void setDefault_addr(String default_addr) {
        this.default_addr = default_addr;
    }
}
