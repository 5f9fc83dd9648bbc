/*
 * Wraps one int, open_recharge, which reads 0 until set. SettingEntity carries a field with the
 * same name.
 */
package com.velrenia.fnyx.entity;

public class RechargeStatusEntity {

    private int open_recharge;

    public int getOpen_recharge() {
        return open_recharge;
    }

    public void setOpen_recharge(int open_recharge) {
        this.open_recharge = open_recharge;
    }
}
