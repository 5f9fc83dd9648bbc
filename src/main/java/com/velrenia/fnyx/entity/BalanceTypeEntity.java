/*
 * Pairs a balance type's id with its display name, both kept as strings.
 */
package com.velrenia.fnyx.entity;

public class BalanceTypeEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
