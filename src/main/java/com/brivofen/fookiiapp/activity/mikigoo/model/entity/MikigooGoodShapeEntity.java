package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;

/**
 * 商品属性. Only held in MikigooGoodsSearchEntity.prod_attr, which is parcelled by Java
 * serialization, so it must stay Serializable.
 */
public class MikigooGoodShapeEntity implements Serializable {
}
