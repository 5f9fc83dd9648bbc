package com.velrenia.fnyx.ui.fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.activity.GoodsIntegralDetailActivity;

/**
 * 种子商城: the seed goods (goods_type 6, priced in seeds only, the "种子商品" of the live goods lists),
 * in the welfare mall's grid, opening the points-goods detail.
 */
@Layout(R.layout.fragment_main2)
public class Main2Fragment extends Main33Fragment {

    public Main2Fragment() {
        type = 3;
        detail = GoodsIntegralDetailActivity.class;
        filterKey = "goods_type";
        filterValue = "6";
    }
}
