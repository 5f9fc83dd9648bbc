/*
 * Shows one tab and one SourceFragment per material category, and offers a download action for the
 * category on screen. setEvent calls getTypes, which fills types, the tab entities and the
 * fragments in one loop, so index i in each refers to the same category. The title bar's right
 * button maps the pager's current index back to a type id. getDownList then fetches that
 * category's downloadable items and opens the picker with them.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceDetailEntity;
import com.velrenia.fnyx.entity.SourceTypeEntity;
import com.velrenia.fnyx.entity.TabEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.MyPagerAdapter;
import com.velrenia.fnyx.ui.fragment.SourceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库：每个素材分类（source.source_type）一页 SourceFragment；右上角批量下载当前分类的素材。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_source)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * This list is empty until the category request succeeds. The right button checks it, so a tap
     * before loading or after a failed load does nothing.
     */
    private List<SourceTypeEntity> types = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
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
                if (!types.isEmpty()) {
                    // The pager index doubles as the index into types. This holds because tabs and
                    // fragments were added in the order of types.
                    getDownList(types.get(viewPager.getCurrentItem()).getId());
                }
            }
        });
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
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getTypes();
    }

    private void getTypes() {
        OkGo.<JddResponse<List<SourceTypeEntity>>>post("https://api.example/api")
                .params("method", "source.source_type")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<SourceTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<SourceTypeEntity>>> response) {
                        // One check covers three cases: a false status shows the server message,
                        // while a true status with null or empty data shows 暂无素材.
                        if (!response.body().status || response.body().data == null || response.body().data.isEmpty()) {
                            toast(response.body().status ? "暂无素材" : response.body().msg);
                            return;
                        }
                        // The list from the reply replaces the initial empty list instead of being
                        // added to it.
                        types = response.body().data;
                        String[] titles = new String[types.size()];
                        for (int i = 0; i < types.size(); i++) {
                            titles[i] = types.get(i).getName();
                            mTabEntities.add(new TabEntity(titles[i]));
                            // Each fragment gets its category id when it is constructed, so with
                            // three categories, fragments 0 to 2 hold the ids of types 0 to 2.
                            mFragments.add(new SourceFragment(types.get(i).getId()));
                        }
                        tablayout.setTabData(mTabEntities);
                        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), titles, mFragments));
                        // With three categories the limit is 3, which is more than the two other
                        // pages. All pages stay alive, so switching tabs never rebuilds a
                        // fragment.
                        viewPager.setOffscreenPageLimit(types.size());
                    }
                });
    }

    //当前分类可下载的图片和视频，去选择下载
    private void getDownList(int typeId) {
        OkGo.<JddResponse<SourceDetailEntity>>post("https://api.example/api")
                .params("method", "source.getSourceDetail")
                .params("token", getToken())
                .params("type_id", typeId)
                .execute(new JsonCallback<JddResponse<SourceDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceDetailEntity>> response) {
                        // There are three outcomes: the server message on failure, a toast when
                        // down_arr is null or empty, and otherwise the picker opens with the items
                        // under the key list.
                        if (!response.body().status) {
                            toast(response.body().msg);
                        } else if (response.body().data.getDown_arr() == null || response.body().data.getDown_arr().isEmpty()) {
                            toast("暂无可下载的素材");
                        } else {
                            jump(SourceSelectctivity.class, new JumpParameter().put("list", response.body().data.getDown_arr()));
                        }
                    }
                });
    }
}
