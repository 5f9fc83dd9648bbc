package com.velrenia.fnyx.entity;

public class MyInviteEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
