/*
 * Read-only bank card record, except for a select flag that callers toggle to mark a card as
 * chosen.
 */
package com.velrenia.fnyx.entity;

public class OtherBankListEneity {

    private int id;
    private String mobile;
    private String bank_name;
    /**
     * Held as a string, so leading zeros survive and long digit runs cannot overflow as an int
     * would.
     */
    private String card_number;
    private String bank_logo;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
