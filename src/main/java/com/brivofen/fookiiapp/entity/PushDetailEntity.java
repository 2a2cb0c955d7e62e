/*
 * Public-field holder for one message-centre item; fromtype and isread are ints and the rest are
 * Strings.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 消息中心条目. isread is 1 once read.
 */
public class PushDetailEntity {

    public int fromtype;
    public String sourceid;
    public int isread;
    public String title;
    public String posttime;
}
