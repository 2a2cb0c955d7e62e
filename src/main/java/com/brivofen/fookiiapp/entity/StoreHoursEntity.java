/*
 * Serializable bean for one delivery day: date and timestamp as Strings, one RecommendTimeEntity
 * and a list of TimeFrameEntity items. Each of these must also be Serializable for the day to be
 * written out.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 送货日期: a day, its time frames and the recommended time. Serializable because the days are
 * passed to the time picker as an Intent extra. houers and alltime hold the hour and the period the
 * user picked; the server does not send them.
 */
public class StoreHoursEntity implements Serializable {

    /**
     * houers and alltime are public with no accessors, so code records a pick by assigning them
     * directly. They are not transient, so they are serialized with the day.
     */
    public String houers;
    public String alltime;

    private String date;
    private String timestamp;
    private RecommendTimeEntity recommend_time;
    private ArrayList<TimeFrameEntity> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public RecommendTimeEntity getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(RecommendTimeEntity recommend_time) {
        this.recommend_time = recommend_time;
    }

    public ArrayList<TimeFrameEntity> getList() {
        return list;
    }

    public void setList(ArrayList<TimeFrameEntity> list) {
        this.list = list;
    }
}
