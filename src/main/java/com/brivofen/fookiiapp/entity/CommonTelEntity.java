/*
 * Wrapper for the list of common phone entries, which is returned as one object.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 常用电话列表
 */
public class CommonTelEntity {

    public ArrayList<ConvenientEntity> list;
}
