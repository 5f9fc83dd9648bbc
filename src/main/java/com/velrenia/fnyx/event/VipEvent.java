package com.velrenia.fnyx.event;

/**
 * Posted sticky by MyVipActivity: type 0 opens the centre tab, any other type also reloads its
 * own part.
 */
public class VipEvent {
    private int type;

    public VipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
