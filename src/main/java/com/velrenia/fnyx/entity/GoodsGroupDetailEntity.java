/*
 * Holds a group-buy goods detail: display fields like those of the goods detail, a pintuan price,
 * a product with its spec choices, a group config and a pintuan rule whose remaining time comes
 * split into day, hour, minute and second. All fields are read-only, and values missing from the
 * source keep Java defaults of null, 0 or false.
 */
package com.velrenia.fnyx.entity;

import java.util.List;
import java.util.Map;

public class GoodsGroupDetailEntity {

    private String name;
    private String brief;
    private String intro;
    /**
     * pintuan_price is a double while mktprice is a string, so comparing the two needs a parse,
     * and a double can show binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double pintuan_price;
    private String mktprice;
    /**
     * stock here and stock on ProductBean are separate fields.
     */
    private int stock;
    private String isfav;
    private String image_url;
    private String share_link;
    private String new_spec;
    private List<String> album;
    private ProductBean product;
    /**
     * group_config and pintuan_rule are null when absent, so check their getters' results before
     * use.
     */
    private GroupConfigBean group_config;
    private PintuanRuleBean pintuan_rule;

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getIntro() {
        return intro;
    }

    public double getPintuan_price() {
        return pintuan_price;
    }

    public String getMktprice() {
        return mktprice;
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

    public GroupConfigBean getGroup_config() {
        return group_config;
    }

    public PintuanRuleBean getPintuan_rule() {
        return pintuan_rule;
    }

    public static class ProductBean {

        private int id;
        private String mktprice;
        private int stock;
        private DefaultSpesDescBean default_spes_desc;

        public int getId() {
            return id;
        }

        public String getMktprice() {
            return mktprice;
        }

        public int getStock() {
            return stock;
        }

        public DefaultSpesDescBean getDefault_spes_desc() {
            return default_spes_desc;
        }

        /**
         * A separate copy of the spec map classes in GoodsDetailEntity, so the two types are not
         * interchangeable.
         */
        public static class DefaultSpesDescBean {

            private Map<String, DataBeanss> values;

            public Map<String, DataBeanss> getValues() {
                return values;
            }

            public static class DataBeanss {

                private String name;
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

    public static class GroupConfigBean {

        private String group_team_goods_log_id;
        /**
         * These counts are plain ints with no checks, so nothing keeps current_number or
         * prize_peoples at or below group_peoples.
         */
        private int group_peoples;
        private int prize_peoples;
        /**
         * group_status and participate_in are int codes that read 0 when absent.
         */
        private int group_status;
        private int current_number;
        private int participate_in;
        /**
         * yes_zhong and not_yet hold text, so parse them before any arithmetic.
         */
        private String yes_zhong;
        private String not_yet;

        public String getGroup_team_goods_log_id() {
            return group_team_goods_log_id;
        }

        public int getGroup_peoples() {
            return group_peoples;
        }

        public int getPrize_peoples() {
            return prize_peoples;
        }

        public int getGroup_status() {
            return group_status;
        }

        public int getCurrent_number() {
            return current_number;
        }

        public int getParticipate_in() {
            return participate_in;
        }

        public String getYes_zhong() {
            return yes_zhong;
        }

        public String getNot_yet() {
            return not_yet;
        }
    }

    public static class PintuanRuleBean {

        private LasttimeBean lasttime;

        public LasttimeBean getLasttime() {
            return lasttime;
        }

        /**
         * The remaining time arrives already split and is not normalised here, so a minute of 75
         * stays 75. To count down, first convert it to total seconds: 1 day 2 h 3 min 4 s is 86400
         * + 7200 + 180 + 4 = 93784.
         */
        public static class LasttimeBean {

            /**
             * The fields are long, so day * 86400 stays in range even beyond 24855 days, where int
             * arithmetic would overflow.
             */
            private long day;
            private long hour;
            private long minute;
            private long second;

            public long getDay() {
                return day;
            }

            public long getHour() {
                return hour;
            }

            public long getMinute() {
                return minute;
            }

            public long getSecond() {
                return second;
            }
        }
    }
}
