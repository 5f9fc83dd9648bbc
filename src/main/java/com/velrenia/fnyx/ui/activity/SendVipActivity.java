/*
 * Shows two tabbed fragment pages, giftable levels and gift records, in a ViewPager, and keeps the
 * tab bar and the pager in step in both directions. Both fragments are created once as fields.
 * onRestart can then call refreshData on the same instances that sit in the pager, which reloads
 * both lists when the user comes back to this screen.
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
import com.velrenia.fnyx.ui.fragment.SendVip1Fragment;
import com.velrenia.fnyx.ui.fragment.SendVip2Fragment;

import java.util.ArrayList;

/**
 * 赠送VIP：可赠送的等级（SendVip1Fragment，点一项去选会员）和已赠送记录（SendVip2Fragment）。
 * 从选会员页回来时两页都重新加载。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_mycard)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SendVipActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and fragments are matched by index: position 0 is fragment1 and position 1 is
     * fragment2. Reordering one list means reordering the other.
     */
    private String[] mTitles = {"可赠送", "已赠送"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SendVip1Fragment fragment1 = new SendVip1Fragment();
    private SendVip2Fragment fragment2 = new SendVip2Fragment();

    @Override
    public void initView() {
        titlebar.setTitle("赠送VIP");
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        tablayout.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks drive the pager and page swipes drive the tab, so either control
                // keeps the other in step.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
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

    @Override
    protected void onRestart() {
        // onRestart runs when this activity comes back from the stopped state, such as after the
        // member picker finishes, and not on first start.
        super.onRestart();
        // 赠送后可赠送的少了一张、记录多了一条
        fragment1.refreshData();
        fragment2.refreshData();
    }
}
