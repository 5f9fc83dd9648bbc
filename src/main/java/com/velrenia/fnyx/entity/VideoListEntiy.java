/*
 * Declares only an empty nested ListBean class; neither type has any fields to parse.
 */
package com.velrenia.fnyx.entity;

public class VideoListEntiy {

    public static class ListBean {
    }
}
