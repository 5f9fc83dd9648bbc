/*
 * Describes one line of an order with price and zhong as strings, int nums and sendnums, and a
 * select flag that callers can toggle.
 */
package com.velrenia.fnyx.entity;

public class OrderItemEntity {

    private int id;
    private String name;
    private String addon;
    private String price;
    private String zhong;
    private String image_url;
    private int nums;
    private int sendnums;
    /**
     * Only mutable field; it starts false and is changed through setSelect, so a checked state
     * lives on the item object itself.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddon() {
        return addon;
    }

    public String getPrice() {
        return price;
    }

    public String getZhong() {
        return zhong;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getNums() {
        return nums;
    }

    public int getSendnums() {
        return sendnums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
