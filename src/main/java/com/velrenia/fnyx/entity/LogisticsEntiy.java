/*
 * Models tracking data as two nested levels: an info object holding a list of entries, each a time
 * string paired with a context string.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class LogisticsEntiy {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Null if never assigned; callers reach it through getInfo first, which can itself be
         * null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
