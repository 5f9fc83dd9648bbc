package com.velrenia.fnyx.ui.fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.fnyx.R;

/**
 * OrderActivity's name for the order list of one status: the same screen as CardFragment (its
 * binding is found through the superclass; @Layout is not inherited, so it is repeated).
 */
@Layout(R.layout.fragment_order)
public class OrderFragment extends CardFragment {

    public OrderFragment(int status) {
        super(status);
    }
}
