/*
 * Bean for one fee notice: row_id names it, content is its text, isread its read flag and posttime
 * its time, all Strings with getters and setters.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 物业缴费通知. isread is "1" once read.
 */
public class PropertyFeeMessageEntity {

    private String row_id;
    private String content;
    /**
     * A String flag, so compare it with "1" as text rather than treating it as a number.
     */
    private String isread;
    private String posttime;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }
}
