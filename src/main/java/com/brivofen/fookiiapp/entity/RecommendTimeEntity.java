/*
 * Serializable bean for one suggested delivery slot, holding date, hour and period as Strings. It
 * must stay Serializable because StoreHoursEntity, which is serialized, holds one.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 推荐送货时间
 */
public class RecommendTimeEntity implements Serializable {

    private String date;
    private String hour;
    private String period;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
