/*
 * Carries only the promotion's url, as a public String.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 活动推广内容
 */
public class PropertyFeePromoteEntity {

    public String url;
}
