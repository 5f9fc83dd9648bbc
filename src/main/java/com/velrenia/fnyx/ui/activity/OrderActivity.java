/*
 * Order list screen with six tabs, each a page holding an OrderFragment built with its own status
 * code. A tab strip and a ViewPager are kept in step by listeners in both directions. The page
 * that opens first comes from the "status" jump parameter, which is used as a page index.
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
import com.velrenia.fnyx.ui.fragment.OrderFragment;

import java.util.ArrayList;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class OrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int status;

    /**
     * Titles and mFragments must stay the same length and order, because tab N, pager page N and
     * title N all refer to the same entry.
     */
    private String[] mTitles = {"全部", "待付款","抢购中", "待发货", "已发货", "已完成"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {

        // The fragment arguments are not the page indexes. Page 2 gets 10, and pages 3 to 5 get 2
        // to 4.
        mFragments.add(new OrderFragment(0));
        mFragments.add(new OrderFragment(1));
        mFragments.add(new OrderFragment(10));
        mFragments.add(new OrderFragment(2));
        mFragments.add(new OrderFragment(3));
        mFragments.add(new OrderFragment(4));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        tablayout.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // Selecting a tab moves the pager, and onPageSelected below moves the tab back, so a swipe
        // and a tap both keep the two in step.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This asks ViewPager to keep no offscreen pages beyond the visible one.
        viewPager.setOffscreenPageLimit(0);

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
        // Status is a page index from 0 to 5, not a fragment argument. For example, status 2 opens
        // the third tab, whose fragment was given 10. The jump only works because initView has
        // already attached the adapter.
        status = parameter.getInt("status");
        viewPager.setCurrentItem(status);

    }

    @Override
    public void setEvent() {

    }
}
