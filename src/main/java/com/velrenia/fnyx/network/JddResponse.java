package com.velrenia.fnyx.network;

import java.io.Serializable;
import java.util.List;

/**
 * Gson envelope of every backend reply: {status, msg, data}, with total and count on paged
 * replies and type (the log filters) on the seed and point logs.
 */
public class JddResponse<T> implements Serializable {

    public boolean status;
    public String msg;
    public T data;
    public int total;
    public int count;
    public List<TypeBean> type;

    public static class TypeBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
