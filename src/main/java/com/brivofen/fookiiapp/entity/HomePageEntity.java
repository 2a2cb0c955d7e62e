/*
 * A single hot search term, held as its title.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 热门搜索词
 */
public class HomePageEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
