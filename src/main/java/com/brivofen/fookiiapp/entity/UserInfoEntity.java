/*
 * Serializable bean for a store account summary: name, num and type plus five order counts, all
 * Strings with getters and setters. With no serialVersionUID declared, any change to the fields
 * alters the derived id, and copies serialized earlier no longer read back.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 商城账户信息. state1 to state5 are the order counts by status.
 */
public class UserInfoEntity implements Serializable {

    private String name;
    private String num;
    private String type;
    /**
     * The counts are text, so handle an empty or null value before parsing; Integer.parseInt
     * throws NumberFormatException on both.
     */
    private String state1;
    private String state2;
    private String state3;
    private String state4;
    private String state5;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getState3() {
        return state3;
    }

    public void setState3(String state3) {
        this.state3 = state3;
    }

    public String getState4() {
        return state4;
    }

    public void setState4(String state4) {
        this.state4 = state4;
    }

    public String getState5() {
        return state5;
    }

    public void setState5(String state5) {
        this.state5 = state5;
    }
}
