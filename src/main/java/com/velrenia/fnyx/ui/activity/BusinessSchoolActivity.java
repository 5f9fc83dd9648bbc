/*
 * Shows two tabs over a ViewPager holding two fragments, and keeps the tab strip and the pager in
 * step in both directions. The screen title comes from the jump parameter. The tab entries and the
 * pager pages are both built from mTitles and mFragments in matching order, so the two lists must
 * stay the same length.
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
import com.velrenia.fnyx.ui.fragment.Zhunong2Fragment;
import com.velrenia.fnyx.ui.fragment.ZhunongFragment;

import java.util.ArrayList;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_business_school)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BusinessSchoolActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels; index i labels both tab i and page i of the pager.
     */
    private String[] mTitles = {"报名", "我的报名"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData(JumpParameter parameter) {
        titlebar.setTitle(parameter.getString("title"));
    }

    @Override
    public void initView() {

        // The fragments are added in the same order as mTitles, so index 0 is the first tab's page
        // and index 1 the second's.
        mFragments.add(new ZhunongFragment(0));
        mFragments.add(new Zhunong2Fragment(1));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the matching page.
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
                // Swiping the pager highlights the matching tab.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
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
    public void setEvent() {

    }
}
