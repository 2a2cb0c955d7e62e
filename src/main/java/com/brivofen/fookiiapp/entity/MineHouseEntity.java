/*
 * The user's houses, split into approved and refused CorpEntity lists.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 我的房屋: approved and refused houses.
 */
public class MineHouseEntity {

    public ArrayList<CorpEntity> approve_list;
    public ArrayList<CorpEntity> refuse_list;
}
