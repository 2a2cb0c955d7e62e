/*
 * Serializable wrapper for one image String, so image lists can be stored inside serialized store
 * items.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * One image of a store item.
 */
public class PropertyImageBean implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
