/*
 * Carries two amounts, random_money and real_money, as Strings. Neither is parsed here, so both
 * are null until set and callers must convert them.
 */
package com.velrenia.fnyx.entity;

public class RandomEntity {

    private String random_money;
    private String real_money;

    public String getRandom_money() {
        return random_money;
    }

    public void setRandom_money(String random_money) {
        this.random_money = random_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }
}
