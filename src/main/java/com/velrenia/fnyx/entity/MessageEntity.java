/*
 * Read-only message record holding title, ctime and content strings, each null until assigned from
 * outside.
 */
package com.velrenia.fnyx.entity;

public class MessageEntity {

    private String title;
    private String ctime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getContent() {
        return content;
    }
}
