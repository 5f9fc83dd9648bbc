/*
 * Builds one page per member level for the dividend-area history. setEvent requests the level
 * list, setPages turns each level into a tab title and an ExpandableListView with its own
 * PassOrderAdapter, and getData fills each adapter with that level's periods. The views are kept
 * in pages and handed to a plain PagerAdapter, and the sliding tabs are tied to the pager with
 * titles built in the same loop. Tab i and page i therefore always belong to level i.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GroupPassOrderEntity;
import com.velrenia.fnyx.entity.MemberLevelEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.PassOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分红区长期累积：每个会员等级的分红区一页（标签取 user.member_level），页里按期展开，
 * 每期列出参与瓜分的会员、累计次数和所得佣金（pool.share_list）。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_past_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class PastOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    /**
     * Holds the page views for the activity's whole life. The pager adapter only adds and removes
     * them from its container, so a page scrolled away and back is the same view and keeps its
     * loaded data.
     */
    private List<View> pages = new ArrayList<>();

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

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // This is the only place a load starts, since getData is called only from setPages, so the
        // data refreshes only when the screen is opened again.
        OkGo.<JddResponse<List<MemberLevelEntity>>>post("https://app.example/api")
                .params("method", "user.member_level")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MemberLevelEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MemberLevelEntity>>> response) {
                        // A false status ends here with the server message and no pages, so the
                        // pager stays empty.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        setPages(response.body().data);
                    }
                });
    }

    private void setPages(List<MemberLevelEntity> levels) {
        // Without levels, no adapter is set on the pager and the tabs get no titles.
        if (levels == null || levels.isEmpty()) {
            toast("暂无分红区");
            return;
        }
        String[] titles = new String[levels.size()];
        for (int i = 0; i < titles.length; i++) {
            // The tab title is the level name plus the area suffix, so a level named "A" shows as
            // "A分红区".
            titles[i] = levels.get(i).getName() + "分红区";
            ExpandableListView listView = new ExpandableListView(me);
            // Passing null removes the list's default expand arrow.
            listView.setGroupIndicator(null);
            PassOrderAdapter adapter = new PassOrderAdapter(me);
            listView.setAdapter(adapter);
            pages.add(listView);
            // Each level fires its own request right away. The callback writes to the adapter
            // passed in here, so replies may arrive in any order and still land on the right page.
            getData(levels.get(i).getId(), adapter);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // This only detaches the view. It stays in pages and is added back when the
                // position is shown again.
                container.removeView((View) object);
            }
        });
        // titles has one entry per page, because both were filled in the same loop.
        tablayout.setViewPager(viewPager, titles);
    }

    private void getData(String levelId, PassOrderAdapter adapter) {
        // Asks for the first page of at most 10 periods for one level; later pages are not
        // requested here.
        OkGo.<JddResponse<GroupPassOrderEntity>>post("https://app.example/api")
                .params("method", "pool.share_list")
                .params("token", getToken())
                .params("level_id", levelId)
                .params("page", 1)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GroupPassOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupPassOrderEntity>> response) {
                        // On a false status the adapter is left untouched and no message is shown.
                        if (response.body().status) {
                            adapter.setData(response.body().data.getList());
                        }
                    }
                });
    }
}
