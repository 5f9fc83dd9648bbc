/*
 * Builds a five-tab screen of card orders, with one CardFragment per order status, and keeps the
 * tab strip and the ViewPager in step. initView creates each fragment and its tab entity from the
 * same index. It then hands the fragments and titles to the pager adapter. Finally it wires tab
 * selection to the pager and page swipes back to the tab strip, so either control moves the other.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.TabEntity;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.MyPagerAdapter;
import com.velrenia.fnyx.ui.fragment.CardFragment;

import java.util.ArrayList;

/**
 * 我的卡券：按状态一页的卡券订单（CardFragment 取 order.getorderlist），标签与页一一对应。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_mycard)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyCardActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mTitles = {"全部", "待付款", "待发货", "已发货", "已完成"};
    /**
     * Parallel to mTitles: index i gives both the tab title and the status passed to that tab's
     * fragment. For example, index 2 pairs the third title with status 2. This array must be at
     * least as long as mTitles, since mTitles' length drives the loop.
     */
    private int[] status = {0, 1, 2, 3, 4};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        titlebar.setTitle("我的卡券");
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(new CardFragment(status[i]));
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Tab entities and pager fragments come from the same loop, and the adapter gets the same
        // titles array, so tab i and page i refer to the same status.
        tablayout.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tab strip. Together with onTabSelect above, this keeps
                // both widgets on the same index.
                tablayout.setCurrentTab(position);
            }
        });
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }
}
