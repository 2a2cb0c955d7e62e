/*
 * Bean for one store category: cid is its key and cname its label, both plain Strings with getters
 * and setters.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 物业商城分类
 */
public class PropertyCategoryEntity {

    private String cid;
    private String cname;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
