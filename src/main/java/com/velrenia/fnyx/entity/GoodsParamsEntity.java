/*
 * Pairs a goods parameter name with its value, both kept as plain strings.
 */
package com.velrenia.fnyx.entity;

public class GoodsParamsEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
