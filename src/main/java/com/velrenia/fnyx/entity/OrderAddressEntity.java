/*
 * Read-only shipping address record with an id, contact, area and default flag, storable through
 * Java serialization.
 */
package com.velrenia.fnyx.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and adding or
 * removing fields changes it.
 */
public class OrderAddressEntity implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private int area_id;
    private String area_name;
    private String address;
    private int is_def;

    public int getIs_def() {
        return is_def;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }
}
