/*
 * A convenience service or common phone entry: name, number, content and update time, with its
 * star state held in bm_id and is_focus.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 便民服务 / 常用电话. bm_id -1 means the number is not starred; is_focus 1 means it is.
 */
public class ConvenientEntity {

    private String service_id;
    private String service_name;
    private String service_tel;
    private String content;
    private String update_time;
    /**
     * These two ints start at 0. An entry whose bm_id was never set therefore does not read as
     * unstarred by the -1 rule, and its is_focus does not read as starred either.
     */
    private int bm_id;
    private int is_focus;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getBm_id() {
        return bm_id;
    }

    public void setBm_id(int bm_id) {
        this.bm_id = bm_id;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
