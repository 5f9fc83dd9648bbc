/*
 * Mutable set of five string values for a recharge, each with a setter so callers build the object
 * field by field.
 */
package com.velrenia.fnyx.entity;

public class RechargeMoneyEntity {

    /**
     * money and random_money are strings, so any amount check must parse them first; a null passed
     * to a setter is stored as is.
     */
    private String money;
    private String return_url;
    private String trade_type;
    private String random_money;
    /**
     * Kept as a string like the other values, so an id with leading zeros stays intact.
     */
    private String card_id;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getRandom_money() {
        return random_money;
    }

    public void setRandom_money(String random_money) {
        this.random_money = random_money;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
