package com.velrenia.fnyx.ui.view.shoppingselect;

/**
 * Called when a value is chosen: the group's title and the chosen value's name.
 */
public interface OnSelectedListener {
    void onSelected(String bigkey, String smallkey);
}
