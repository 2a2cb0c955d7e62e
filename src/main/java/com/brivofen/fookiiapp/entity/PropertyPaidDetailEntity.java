/*
 * Bean for one paid bill with getters and setters: title and collect_time describe it, fee_list
 * holds its separate PropertyFeeEntity items, and total is kept as text.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * One paid bill of a year: its fees and the total paid.
 */
public class PropertyPaidDetailEntity {

    private String title;
    private String collect_time;
    /**
     * Kept as received and never computed from fee_list, so the two agree only if the source makes
     * them agree.
     */
    private String total;
    private ArrayList<PropertyFeeEntity> fee_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<PropertyFeeEntity> getFee_list() {
        return fee_list;
    }

    public void setFee_list(ArrayList<PropertyFeeEntity> fee_list) {
        this.fee_list = fee_list;
    }
}
