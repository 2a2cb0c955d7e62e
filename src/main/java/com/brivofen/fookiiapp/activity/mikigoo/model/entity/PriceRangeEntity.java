/*
 * One price tier bounded by start and end, kept as strings; being Serializable lets
 * Parcel.writeList store it.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;

public class PriceRangeEntity implements Serializable{
    /**
     * start : 2
     * end : 2
     * price : 74.01
     */

    public String start;
    public String end;
    public String price;
}
