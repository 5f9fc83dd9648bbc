/*
 * Describes a bank type with its name, type name, bank code and numeric type.
 */
package com.velrenia.fnyx.entity;

public class BankTypeEntity {

    private String name;
    private String type_name;
    private String bank_code;
    /**
     * type reads 0 when the source omits it.
     */
    private int type;

    public String getName() {
        return name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public int getType() {
        return type;
    }
}
