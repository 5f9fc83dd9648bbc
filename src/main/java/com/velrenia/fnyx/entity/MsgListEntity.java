/*
 * Holds one page of messages and the total page count; each entry carries an int id, an int
 * is_read flag, a title and a time.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

/**
 * A page of user.notice_list.
 */
public class MsgListEntity {
    private List<ListBean> list;
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListBean {
        private int id;
        /**
         * Int flag that reads 0 when never assigned, so a missing value looks the same as an
         * explicit 0.
         */
        private int is_read;
        private String title;
        private String ctime;

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
