/*
 * Carries a payment order's data in two layers. The top level holds fields such as payment_id,
 * gateway_url, pay_url, money, merchantId, requestId, hmac and paymentOrderId, and data holds a
 * nested DataBean with merchant, order, sign and URL fields. All values are Strings kept as given;
 * nothing here builds a request, signs or checks anything. Nested fields are read through
 * getData(), which is null until setData runs, so calling getData().getSign() before then throws
 * NullPointerException.
 */
package com.velrenia.fnyx.entity;

public class SandPayEntity {

    /**
     * The top level mixes snake_case names (payment_id, gateway_url, pay_url) with camelCase names
     * (redirectUrl, merchantId, requestId, paymentOrderId). By the JavaBeans rule each property
     * name follows its accessor, so getRedirectUrl gives redirectUrl while getPay_url gives
     * pay_url. Renaming an accessor in either style changes the property name that name-based
     * tools see.
     */
    private String payment_id;
    private String gateway_url;
    /**
     * money is text, so arithmetic or ordering needs parsing first. Compared as Strings, amounts
     * sort by character, so "10.00" comes before "9.00".
     */
    private String money;
    private String redirectUrl;
    private String merchantId;
    private String requestId;
    /**
     * hmac is stored and returned as given; this class neither computes it nor verifies it.
     */
    private String hmac;
    private String paymentOrderId;
    private String pay_url;
    /**
     * data is the only non-String field at this level and the single link to the nested DataBean.
     * setData stores the reference, so later changes to that DataBean show through getData.
     */
    private DataBean data;
    private String str;
    private String ll_wx_source_id;

    public String getLl_wx_source_id() {
        return ll_wx_source_id;
    }

    public void setLl_wx_source_id(String ll_wx_source_id) {
        this.ll_wx_source_id = ll_wx_source_id;
    }

    public String getGateway_url() {
        return gateway_url;
    }

    public void setGateway_url(String gateway_url) {
        this.gateway_url = gateway_url;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getHmac() {
        return hmac;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it is created on its own and attached with setData. It holds order
     * fields (mer_no, mer_order_no, order_amt, goods_name, create_time, expire_time), URL and
     * option fields (return_url, notify_url, jump_scheme, product_code, store_id, pay_extra,
     * meta_option) and sign fields (sign, sign_type, mer_key), all as Strings.
     */
    public static class DataBean {

        private String return_url;
        /**
         * mer_key is kept in the same bean as sign and sign_type, but nothing here derives sign
         * from it or from the other fields. Changing any field through a setter leaves the stored
         * sign as it was.
         */
        private String mer_key;
        private String create_ip;
        private String mer_no;
        private String meta_option;
        private String mer_order_no;
        /**
         * order_amt is a String, as money is at the top level; the two are separate fields and
         * nothing keeps them equal.
         */
        private String order_amt;
        private String accsplit_flag;
        private String sign;
        /**
         * create_time and expire_time are Strings with no format enforced, and nothing checks
         * their order.
         */
        private String create_time;
        private String sign_type;
        private String clear_cycle;
        private String goods_name;
        private String notify_url;
        private String expire_time;
        private String product_code;
        private String store_id;
        private String pay_extra;
        private String jump_scheme;
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getCreate_ip() {
            return create_ip;
        }

        public void setCreate_ip(String create_ip) {
            this.create_ip = create_ip;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getPay_extra() {
            return pay_extra;
        }

        public void setPay_extra(String pay_extra) {
            this.pay_extra = pay_extra;
        }

        public String getAccsplit_flag() {
            return accsplit_flag;
        }

        public void setAccsplit_flag(String accsplit_flag) {
            this.accsplit_flag = accsplit_flag;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getJump_scheme() {
            return jump_scheme;
        }

        public void setJump_scheme(String jump_scheme) {
            this.jump_scheme = jump_scheme;
        }

        public String getClear_cycle() {
            return clear_cycle;
        }

        public void setClear_cycle(String clear_cycle) {
            this.clear_cycle = clear_cycle;
        }

        public String getMeta_option() {
            return meta_option;
        }

        public void setMeta_option(String meta_option) {
            this.meta_option = meta_option;
        }

        public String getReturn_url() {
            return return_url;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public String getMer_key() {
            return mer_key;
        }

        public void setMer_key(String mer_key) {
            this.mer_key = mer_key;
        }

        public String getMer_no() {
            return mer_no;
        }

        public void setMer_no(String mer_no) {
            this.mer_no = mer_no;
        }

        public String getMer_order_no() {
            return mer_order_no;
        }

        public void setMer_order_no(String mer_order_no) {
            this.mer_order_no = mer_order_no;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public void setOrder_amt(String order_amt) {
            this.order_amt = order_amt;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
