/*
 * Describes a saved bank card with its id, phone number, card number and type, bank logo and an
 * is_default int.
 */
package com.velrenia.fnyx.entity;

import java.io.Serializable;

/**
 * Has no explicit serialVersionUID, so changing the fields changes the computed id, and copies
 * serialized earlier then fail to read.
 */
public class BankEntity implements Serializable {

    private int id;
    private String mobile;
    private String card_number;
    private String card_type;
    private String bank_logo;
    /**
     * is_default is an int, not a boolean, and reads 0 when absent.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public int getIs_default() {
        return is_default;
    }
}
