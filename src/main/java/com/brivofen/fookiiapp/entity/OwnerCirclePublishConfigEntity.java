/*
 * Plain, non-Parcelable holder that groups a phone string, a name, a list of HouseEntity and a
 * list of ClassfyEntity.
 */
package com.brivofen.fookiiapp.entity;

import com.brivofen.fookiiapp.activity.mikigoo.model.entity.ClassfyEntity;

import java.util.ArrayList;

public class OwnerCirclePublishConfigEntity {

    public String tel;
    public String name;
    public ArrayList<HouseEntity> house;
    public ArrayList<ClassfyEntity> type;
}
