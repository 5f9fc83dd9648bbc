/*
 * Read-only pair of an int id and a name string.
 */
package com.velrenia.fnyx.entity;

public class SourceTypeEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
