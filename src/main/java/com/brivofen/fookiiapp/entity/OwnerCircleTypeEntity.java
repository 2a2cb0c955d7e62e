/*
 * One owner circle category, held as an id and a display name, both strings.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 业主圈分类
 */
public class OwnerCircleTypeEntity {

    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
