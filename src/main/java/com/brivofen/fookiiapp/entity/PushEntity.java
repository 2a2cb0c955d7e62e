/*
 * Two public Strings; type is text, so compare it with equals.
 */
package com.brivofen.fookiiapp.entity;

/**
 * What a push message routes to: its type and the row it names.
 */
public class PushEntity {

    public String type;
    public String rowId;
}
