/*
 * One property notice with its id, title, content, read flag and start time.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 物业公告. isread is "1" once read.
 */
public class NoticeEntity {

    public String row_id;
    public String title;
    public String content;
    public String isread;
    public String start_time;
}
