/*
 * Holds a shop's settings in one flat bean: shop identity strings, kefu fields, share text and
 * image, tocash limits and rates, switches stored as ints, article ids, and two String lists.
 * Field declarations are interleaved with accessors, which Java allows because a method may use a
 * field declared later in the class body. Every accessor only stores or returns its field, so
 * types and defaults come straight from the declarations.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SettingEntity {

    /**
     * kefu_wx_img, shop_logo, shop_default_image and share_image are Strings kept exactly as
     * given; nothing here checks their form.
     */
    private String kefu_wx_img;
    private String kefu_mobile;
    private String shop_beian;
    private String shop_default_image;
    private String shop_mobile;
    private String shop_logo;
    private String shop_name;
    private String shop_desc;
    /**
     * image_max is an int and reads 0 when never set, so a caller that uses it as an upper bound
     * gets 0, not an absent limit.
     */
    private int image_max;
    private String pin_xz;
    /**
     * The tocash settings mix types: tocash_points_low and tocash_points_rate are Strings,
     * tocash_money_low is a double and tocash_money_rate is an int. Callers must parse the String
     * pair before arithmetic, and tocash_money_rate holds only whole numbers, so a value such as
     * 0.5 cannot be stored in it.
     */
    private String tocash_points_low;
    /**
     * point_switch, open_point_send, open_recharge, invoice_switch and store_switch are ints, not
     * booleans. Each reads 0 until set, and nothing here limits them to 0 and 1.
     */
    private int point_switch;
    private double tocash_money_low;
    private int open_point_send;
    private int user_agreement_id;
    private int privacy_policy_id;
    private String tocash_points_rate;
    /**
     * language is a free String; nothing here limits it to a fixed set of codes.
     */
    private String language;
    /**
     * open_recharge has the same name as the field in RechargeStatusEntity, but the two objects
     * keep separate values and nothing here syncs them.
     */
    private int open_recharge;
    private String share_title;
    private String share_desc;
    private String share_image;
    private String statistics;

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    private int invoice_switch;
    private int goods_stocks_warn;
    /**
     * ent_id is a String while the other ids here are ints, so it can hold non-numeric text.
     */
    private String ent_id;
    /**
     * cate_style and cate_type are separate int codes; nothing here ties one to the other.
     */
    private int cate_style;
    private String auto_rules;
    private int store_switch;
    private int cate_type;
    private int tocash_money_rate;

    public int getTocash_money_rate() {
        return tocash_money_rate;
    }

    public void setTocash_money_rate(int tocash_money_rate) {
        this.tocash_money_rate = tocash_money_rate;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public int getCate_style() {
        return cate_style;
    }

    public void setCate_style(int cate_style) {
        this.cate_style = cate_style;
    }

    public int getStore_switch() {
        return store_switch;
    }

    public void setStore_switch(int store_switch) {
        this.store_switch = store_switch;
    }

    public String getAuto_rules() {
        return auto_rules;
    }

    public void setAuto_rules(String auto_rules) {
        this.auto_rules = auto_rules;
    }

    public double getTocash_money_low() {
        return tocash_money_low;
    }

    public void setTocash_money_low(double tocash_money_low) {
        this.tocash_money_low = tocash_money_low;
    }

    public String getTocash_points_low() {
        return tocash_points_low;
    }

    public void setTocash_points_low(String tocash_points_low) {
        this.tocash_points_low = tocash_points_low;
    }

    public String getTocash_points_rate() {
        return tocash_points_rate;
    }

    public void setTocash_points_rate(String tocash_points_rate) {
        this.tocash_points_rate = tocash_points_rate;
    }

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public int getOpen_point_send() {
        return open_point_send;
    }

    public void setOpen_point_send(int open_point_send) {
        this.open_point_send = open_point_send;
    }

    public String getKefu_wx_img() {
        return kefu_wx_img;
    }

    public void setKefu_wx_img(String kefu_wx_img) {
        this.kefu_wx_img = kefu_wx_img;
    }

    public int getOpen_recharge() {
        return open_recharge;
    }

    public void setOpen_recharge(int open_recharge) {
        this.open_recharge = open_recharge;
    }

    public String getPin_xz() {
        return pin_xz;
    }

    public void setPin_xz(String pin_xz) {
        this.pin_xz = pin_xz;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public int getImage_max() {
        return image_max;
    }

    public void setImage_max(int image_max) {
        this.image_max = image_max;
    }

    public int getPoint_switch() {
        return point_switch;
    }

    public void setPoint_switch(int point_switch) {
        this.point_switch = point_switch;
    }

    public int getInvoice_switch() {
        return invoice_switch;
    }

    public void setInvoice_switch(int invoice_switch) {
        this.invoice_switch = invoice_switch;
    }

    public int getGoods_stocks_warn() {
        return goods_stocks_warn;
    }

    public void setGoods_stocks_warn(int goods_stocks_warn) {
        this.goods_stocks_warn = goods_stocks_warn;
    }

    public String getShop_default_image() {
        return shop_default_image;
    }

    public void setShop_default_image(String shop_default_image) {
        this.shop_default_image = shop_default_image;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    /**
     * open_distribution is the only boolean setting. Its getter uses the is prefix, so the bean
     * property is open_distribution, and the field it reads is declared just below.
     */
    public boolean isOpen_distribution() {
        return open_distribution;
    }

    public void setOpen_distribution(boolean open_distribution) {
        this.open_distribution = open_distribution;
    }

    private boolean open_distribution;
    private String show_inviter;
    /**
     * about_article_id, member_article_id, user_agreement_id and privacy_policy_id are ints that
     * read 0 when unset, so an unset id looks the same as an id of 0.
     */
    private int about_article_id;
    private int member_article_id;
    /**
     * recommend_keys and goods_show_word are stored by reference: each setter keeps the caller's
     * list and each getter returns that same list, so a change made on either side shows on the
     * other. Both are null until set.
     */
    private List<String> recommend_keys;
    private List<String> goods_show_word;

    public String getShow_inviter() {
        return show_inviter;
    }

    public void setShow_inviter(String show_inviter) {
        this.show_inviter = show_inviter;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public int getAbout_article_id() {
        return about_article_id;
    }

    public void setAbout_article_id(int about_article_id) {
        this.about_article_id = about_article_id;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public int getUser_agreement_id() {
        return user_agreement_id;
    }

    public void setUser_agreement_id(int user_agreement_id) {
        this.user_agreement_id = user_agreement_id;
    }

    public int getPrivacy_policy_id() {
        return privacy_policy_id;
    }

    public void setPrivacy_policy_id(int privacy_policy_id) {
        this.privacy_policy_id = privacy_policy_id;
    }

    public String getShop_beian() {
        return shop_beian;
    }

    public void setShop_beian(String shop_beian) {
        this.shop_beian = shop_beian;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getMember_article_id() {
        return member_article_id;
    }

    public void setMember_article_id(int member_article_id) {
        this.member_article_id = member_article_id;
    }

    public List<String> getRecommend_keys() {
        return recommend_keys;
    }

    public void setRecommend_keys(List<String> recommend_keys) {
        this.recommend_keys = recommend_keys;
    }

    public List<String> getGoods_show_word() {
        return goods_show_word;
    }

    public void setGoods_show_word(List<String> goods_show_word) {
        this.goods_show_word = goods_show_word;
    }
}
