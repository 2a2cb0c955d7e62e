/*
 * Customer service contact details: qq numbers, service time and phone.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

/**
 * 在线客服. qq holds several numbers separated by commas.
 */
public class OnlineServiceEntity {

    public String qq;
    public String service_time;
    public String tel;
}
