/*
 * Holds five int counters for orders, including an after-sale count; any counter never assigned
 * reads as 0 rather than null.
 */
package com.velrenia.fnyx.entity;

public class IndexOrderEntity {

    private int order1;
    private int order2;
    private int order3;
    private int order4;
    private int isAfterSale;

    public int getOrder1() {
        return order1;
    }

    public int getOrder2() {
        return order2;
    }

    public int getOrder3() {
        return order3;
    }

    public int getOrder4() {
        return order4;
    }

    public int getIsAfterSale() {
        return isAfterSale;
    }
}
