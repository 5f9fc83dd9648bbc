/*
 * Describes a store with its ids, name, short and full address, plus a select flag that callers
 * can set.
 */
package com.velrenia.fnyx.entity;

import java.io.Serializable;

/**
 * Because select is an ordinary field it is serialized too, and with no serialVersionUID any
 * change to the fields stops older serialized copies from reading.
 */
public class DefultStoreEntity implements Serializable {

    private int id;
    private int area_id;
    private String store_name;
    private String address;
    private String all_address;
    private boolean select;

    public int getId() {
        return id;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAll_address() {
        return all_address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
