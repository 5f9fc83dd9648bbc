/*
 * Holds one page of activity summaries and a separate int count, each summary with an id, title,
 * cover, times and zhong_pay.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SourceListEntity {

    private List<ListBean> list;
    /**
     * Not computed from list, so it can differ from the list size; reads 0 when never assigned.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String cover;
        private String start_time;
        private String end_time;
        /**
         * A string, so numeric use needs parsing.
         */
        private String zhong_pay;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getZhong_pay() {
            return zhong_pay;
        }
    }
}
