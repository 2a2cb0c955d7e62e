/*
 * Owner circle home page data: the category list type_list and the post list list, sent together.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 业主圈首页: the categories and the posts.
 */
public class OwnerCircleMainEntity {

    public ArrayList<OwnerCircleTypeEntity> type_list;
    public ArrayList<OwnerCircleEntity> list;
}
