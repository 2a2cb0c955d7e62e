/*
 * One bean shape serves every kind of hit listed by type. All ten fields are Strings, including
 * price, sell_num and storage, which need parsing before any arithmetic.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 首页搜索结果. type: 1 merchant, 2 owner circle, 3 content, 4 store goods.
 */
public class SearchResultEntity {

    /**
     * type is a String, so compare it with "1" to "4" as text, not as an int.
     */
    private String type;
    /**
     * row_id is the hit's key as text; compare ids with equals, never with ==.
     */
    private String row_id;
    private String app_id;
    private String name;
    private String content;
    private String desc;
    private String pic;
    private String price;
    private String sell_num;
    /**
     * storage is text as well, and a missing value stays null, so check for null before parsing.
     */
    private String storage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
