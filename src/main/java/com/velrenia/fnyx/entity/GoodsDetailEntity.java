/*
 * Holds a goods detail: name, brief, intro, price, zhong, buy count, stock, a favourite flag,
 * images, a share link, a new_spec string, an album and a nested product. The product repeats
 * price, zhong and stock at its own level and adds a market price, a marketable flag, an image
 * path and a map of spec choices, each naming a product id.
 */
package com.velrenia.fnyx.entity;

import java.util.List;
import java.util.Map;

public class GoodsDetailEntity {

    private String name;
    private String brief;
    /**
     * intro is one string, and nothing here parses or checks it.
     */
    private String intro;
    /**
     * price and zhong are strings at both levels, so numeric use needs parsing.
     */
    private String price;
    private String zhong;
    private String buy_count;
    /**
     * stock exists on this class and on ProductBean as separate fields, and nothing here keeps
     * them equal.
     */
    private int stock;
    /**
     * isfav is a string, not a boolean, so a check must compare it with the values the source
     * sends.
     */
    private String isfav;
    private String image_url;
    private String share_link;
    private String new_spec;
    /**
     * album is null, not empty, when absent.
     */
    private List<String> album;
    private ProductBean product;

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getZhong() {
        return zhong;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public int getStock() {
        return stock;
    }

    public String getIsfav() {
        return isfav;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getNew_spec() {
        return new_spec;
    }

    public List<String> getAlbum() {
        return album;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {

        private int id;
        private String price;
        private String mktprice;
        private String zhong;
        private int stock;
        /**
         * marketable is an int flag that reads 0 when absent.
         */
        private int marketable;
        private String image_path;
        private DefaultSpesDescBean default_spes_desc;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getMktprice() {
            return mktprice;
        }

        public String getZhong() {
            return zhong;
        }

        public int getStock() {
            return stock;
        }

        public int getMarketable() {
            return marketable;
        }

        public String getImage_path() {
            return image_path;
        }

        public DefaultSpesDescBean getDefault_spes_desc() {
            return default_spes_desc;
        }

        /**
         * Has the same shape as the spec classes in GoodsDetail2Entity but is a separate nested
         * type, so objects of one cannot be assigned to the other.
         */
        public static class DefaultSpesDescBean {

            private Map<String, DataBeanss> values;

            public Map<String, DataBeanss> getValues() {
                return values;
            }

            public static class DataBeanss {

                private String name;
                /**
                 * product_id is separate from ProductBean.id, and nothing here checks that the
                 * default entry points at that id.
                 */
                private int product_id;
                private boolean is_default;

                public String getName() {
                    return name;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public boolean isIs_default() {
                    return is_default;
                }
            }
        }
    }
}
