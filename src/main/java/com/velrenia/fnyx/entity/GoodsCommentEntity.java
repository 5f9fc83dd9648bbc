/*
 * Holds a list of goods reviews and a count. Each review has its content, the seller's reply, a
 * time, a float score, image urls and a nested user holding the reviewer's nickname.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class GoodsCommentEntity {

    private List<ListBean> list;
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public static class ListBean {

        private String content;
        private String seller_content;
        private String ctime;
        /**
         * score is a float, so half steps such as 4.5 are kept.
         */
        private float score;
        private List<String> images_url;
        /**
         * user may be null, so getUser().getNickname() needs a check first.
         */
        private UserBean user;

        public String getContent() {
            return content;
        }

        public String getSeller_content() {
            return seller_content;
        }

        public String getCtime() {
            return ctime;
        }

        public float getScore() {
            return score;
        }

        public List<String> getImages_url() {
            return images_url;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
