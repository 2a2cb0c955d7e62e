/*
 * Public-field holder for one system notice; every field, post_time included, is a String.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 系统通知. post_time is in epoch seconds.
 */
public class SystemNoticeEntity {

    public String row_id;
    public String title;
    public String content;
    public String isread;
    public String post_time;
    public String noticetime;
}
