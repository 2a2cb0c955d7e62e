/*
 * Serializable bean tying a spec_id to its price and storage, all Strings; price and storage are
 * text, so parse them before comparing or adding.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 规格价格: price and storage of one spec.
 */
public class SpecPriceEntity implements Serializable {

    private String spec_id;
    private String price;
    private String storage;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
