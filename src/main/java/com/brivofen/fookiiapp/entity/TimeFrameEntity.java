/*
 * Serializable bean for one delivery hour and its list of period Strings. It stays Serializable
 * because StoreHoursEntity holds a list of these, and period is null until set.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 送货时段: an hour and its periods.
 */
public class TimeFrameEntity implements Serializable {

    private String hour;
    private ArrayList<String> period;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public ArrayList<String> getPeriod() {
        return period;
    }

    public void setPeriod(ArrayList<String> period) {
        this.period = period;
    }
}
