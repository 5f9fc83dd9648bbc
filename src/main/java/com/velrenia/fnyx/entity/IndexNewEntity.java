/*
 * Gathers the data for one index screen into a single object: a category list, a notice flag and
 * notice list, two more int flags, and two nested groups for a slide list and a nav bar list. Each
 * nested group wraps its own list of entries that pair an image with a linkValue string, and the
 * nav bar entries add a text. Only GoodsCateBean can change after creation, through its select
 * flag, so a caller can mark a category as chosen.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class IndexNewEntity {

    private List<GoodsCateBean> goods_cate;
    /**
     * Int flag that is 0 when never assigned; the notice list beside it is read separately and may
     * be null.
     */
    private int show_notice;
    private List<NoticeBean> notice;
    private int live_is_show;
    private int msg_status;
    private ImgSlideBean imgSlide;
    private NavBarBean navBar;

    public List<GoodsCateBean> getGoods_cate() {
        return goods_cate;
    }

    public int getShow_notice() {
        return show_notice;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public int getLive_is_show() {
        return live_is_show;
    }

    public int getMsg_status() {
        return msg_status;
    }

    public ImgSlideBean getImgSlide() {
        return imgSlide;
    }

    public NavBarBean getNavBar() {
        return navBar;
    }

    /**
     * Category entry whose select flag starts false and can be flipped by callers through
     * setSelect.
     */
    public static class GoodsCateBean {

        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class NoticeBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Wraps a list of slide entries; getList returns null if the list was never assigned.
     */
    public static class ImgSlideBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String image;
            private String linkValue;

            public String getImage() {
                return image;
            }

            public String getLinkValue() {
                return linkValue;
            }
        }
    }

    /**
     * Wraps a list of nav entries; getList returns null if the list was never assigned.
     */
    public static class NavBarBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String text;
            private String image;
            private String linkValue;

            public String getText() {
                return text;
            }

            public String getImage() {
                return image;
            }

            public String getLinkValue() {
                return linkValue;
            }
        }
    }
}
