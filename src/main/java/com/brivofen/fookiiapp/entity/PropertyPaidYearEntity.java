/*
 * Pairs a year string with the list of bills paid in it.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * One year of paid property fees.
 */
public class PropertyPaidYearEntity {

    public String year;
    public ArrayList<PropertyPaidDetailEntity> data;
}
