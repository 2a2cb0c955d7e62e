/*
 * Bean for the store home data: a category list and one PropertyConfigBean with the minimum order
 * amount and the delivery fee, both reached through getters and setters.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 物业商城首页: the categories and the delivery settings.
 */
public class PropertyStoreEntity {

    private ArrayList<PropertyCategoryEntity> category;
    /**
     * Null until setShipping runs. PropertyConfigBean is a static nested class, so it can be
     * created without a PropertyStoreEntity.
     */
    private PropertyConfigBean shipping;

    public ArrayList<PropertyCategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<PropertyCategoryEntity> category) {
        this.category = category;
    }

    public PropertyConfigBean getShipping() {
        return shipping;
    }

    public void setShipping(PropertyConfigBean shipping) {
        this.shipping = shipping;
    }

    /**
     * 起送金额和配送费
     */
    public static class PropertyConfigBean {

        /**
         * Both amounts are Strings; parse them before any comparison or sum.
         */
        private String min_fee;
        private String shipping_fee;

        public String getMin_fee() {
            return min_fee;
        }

        public void setMin_fee(String min_fee) {
            this.min_fee = min_fee;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }
    }
}
