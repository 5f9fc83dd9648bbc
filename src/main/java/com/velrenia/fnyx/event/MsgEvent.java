/*
 * Wraps one int payResult; the no-argument constructor leaves it at 0 until setPayResult is
 * called.
 */
package com.velrenia.fnyx.event;

public class MsgEvent {
    private int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public MsgEvent(int payResult) {
        this.payResult = payResult;
    }
    public MsgEvent() {
    }
}
