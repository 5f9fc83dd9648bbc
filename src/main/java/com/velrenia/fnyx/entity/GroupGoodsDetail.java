/*
 * Holds a group goods summary with a name, an image, prices and three people counts. It also has a
 * nested ListBeanX whose own list holds participant rows, each with a username, a status text, a
 * time and a numeric status_id.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class GroupGoodsDetail {

    private String name;
    private String image;
    private String price;
    private String mktprice;
    /**
     * The counts are independent ints, and nothing here keeps current_number within group_peoples.
     */
    private int group_peoples;
    private int prize_peoples;
    private int current_number;
    /**
     * list is a wrapper, not a list, so reaching the rows takes getList().getList(), and either
     * step can return null.
     */
    private ListBeanX list;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getMktprice() {
        return mktprice;
    }

    public int getGroup_peoples() {
        return group_peoples;
    }

    public int getPrize_peoples() {
        return prize_peoples;
    }

    public int getCurrent_number() {
        return current_number;
    }

    public ListBeanX getList() {
        return list;
    }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String username;
            /**
             * status is display text while status_id is the int code, and the two are stored
             * separately.
             */
            private String status;
            private String time;
            private int status_id;

            public String getUsername() {
                return username;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public int getStatus_id() {
                return status_id;
            }
        }
    }
}
