/*
 * Holds one order in full: several int status flags, amounts kept as strings, shipping contact
 * fields, tax fields, and nested lists for items, deliveries, lading entries and after-sale
 * entries, plus store and invoice objects. Items reuse OrderItemEntity, the same type the order
 * list entries use, so one item type appears in both the list and the detail. No field has a
 * setter, so every value comes in from outside and stays fixed afterwards.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class OrderDetailEntity {

    private String order_id;
    /**
     * The int status fields below all default to 0 when never assigned, so 0 cannot be told apart
     * from a missing value.
     */
    private int order_type;
    private int status;
    private int pay_status;
    private int ship_status;
    private int confirm;
    private int is_comment;
    private int group_status;
    private int yes_no;
    private int not_zhong_type;
    private String not_zhong;
    private String yes_zhong;
    /**
     * Money values such as order_amount, goods_amount, cost_freight, coupon_pmt, point_money and
     * balance are strings; adding goods_amount and cost_freight needs both parsed first, because
     * string plus string concatenates instead of adding.
     */
    private String order_amount;
    private String goods_amount;
    private String cost_freight;
    private String coupon_pmt;
    /**
     * point is an int count, while point_money beside it is a string amount, so the two need
     * different handling.
     */
    private int point;
    private String point_money;
    private String balance;
    private String zhong;
    private String payment_name;
    private String payment_time;
    private String ctime;
    private int tax_type;
    private String tax_code;
    private String tax_title;
    private String ship_name;
    private String ship_mobile;
    private String ship_area_name;
    private String ship_address;
    private String bill_aftersales_id;
    /**
     * Lists stay null rather than empty when never assigned, so each needs a null check before
     * iteration.
     */
    private List<OrderItemEntity> items;
    private StoreBean store;
    private List<DeliveryBean> delivery;
    private List<LadingItemBean> ladingItem;
    /**
     * Elements are typed only as Object, so code reading them must inspect or cast each one.
     */
    private List<Object> aftersalesItem;
    /**
     * Null when never assigned; getInvoice passes that null straight through.
     */
    private InvoiceBean invoice;

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getStatus() {
        return status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getShip_status() {
        return ship_status;
    }

    public int getConfirm() {
        return confirm;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getGroup_status() {
        return group_status;
    }

    public int getYes_no() {
        return yes_no;
    }

    public int getNot_zhong_type() {
        return not_zhong_type;
    }

    public String getNot_zhong() {
        return not_zhong;
    }

    public String getYes_zhong() {
        return yes_zhong;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getCost_freight() {
        return cost_freight;
    }

    public String getCoupon_pmt() {
        return coupon_pmt;
    }

    public int getPoint() {
        return point;
    }

    public String getPoint_money() {
        return point_money;
    }

    public String getBalance() {
        return balance;
    }

    public String getZhong() {
        return zhong;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getCtime() {
        return ctime;
    }

    public int getTax_type() {
        return tax_type;
    }

    public String getTax_code() {
        return tax_code;
    }

    public String getTax_title() {
        return tax_title;
    }

    public String getShip_name() {
        return ship_name;
    }

    public String getShip_mobile() {
        return ship_mobile;
    }

    public String getShip_area_name() {
        return ship_area_name;
    }

    public String getShip_address() {
        return ship_address;
    }

    public String getBill_aftersales_id() {
        return bill_aftersales_id;
    }

    public List<OrderItemEntity> getItems() {
        return items;
    }

    public StoreBean getStore() {
        return store;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    public List<LadingItemBean> getLadingItem() {
        return ladingItem;
    }

    public List<Object> getAftersalesItem() {
        return aftersalesItem;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public static class StoreBean {

        private String store_name;
        private String all_address;

        public String getStore_name() {
            return store_name;
        }

        public String getAll_address() {
            return all_address;
        }
    }

    /**
     * One delivery: logi_name, logi_no and logi_code strings, all read-only.
     */
    public static class DeliveryBean {

        private String logi_name;
        private String logi_no;
        private String logi_code;

        public String getLogi_name() {
            return logi_name;
        }

        public String getLogi_no() {
            return logi_no;
        }

        public String getLogi_code() {
            return logi_code;
        }
    }

    /**
     * Carries only a string id per lading entry.
     */
    public static class LadingItemBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Carries only an int id, which reads 0 when never assigned.
     */
    public static class InvoiceBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
