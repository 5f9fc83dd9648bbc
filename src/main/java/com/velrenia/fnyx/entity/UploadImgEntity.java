/*
 * Gson model holding the url the server returns for an uploaded image.
 */
package com.velrenia.fnyx.entity;

public class UploadImgEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
