/*
 * Plain report bean filled through its setters and serialised as a whole. Every value is held as
 * text, and action_list carries the AnalyticsBean visits of the report.
 */
package com.utils.collection;

import java.util.ArrayList;

/**
 * The statistics report sent as JSON: device, session and location data plus the page visits. The
 * field names are the JSON keys.
 */
public class CollectionBean {

    /**
     * Location values are strings, latitude and longitude included, so they go out as JSON strings
     * and not as numbers.
     */
    public String location_ip;
    public String location_latitude;
    public String location_longitude;
    public String log_in_time;
    public String log_out_time;
    public String os_model;
    public String os_unique;
    public String os_version;
    /**
     * One string, not a separate width and height.
     */
    public String resolution;
    public String session_id;
    public String zj_version;
    public ArrayList<AnalyticsBean> action_list;

    public void setLocation_ip(String location_ip) {
        this.location_ip = location_ip;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public void setLog_in_time(String log_in_time) {
        this.log_in_time = log_in_time;
    }

    public void setLog_out_time(String log_out_time) {
        this.log_out_time = log_out_time;
    }

    public void setOs_model(String os_model) {
        this.os_model = os_model;
    }

    public void setOs_unique(String os_unique) {
        this.os_unique = os_unique;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setZj_version(String zj_version) {
        this.zj_version = zj_version;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in the report.
     */
    public void setAction_list(ArrayList<AnalyticsBean> action_list) {
        this.action_list = action_list;
    }
}
