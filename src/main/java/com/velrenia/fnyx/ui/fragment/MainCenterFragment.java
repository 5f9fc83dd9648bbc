/*
 * Runs a four-tab screen over a single RecyclerView. Tabs 0 to 2 page through a group-buy list
 * with the shared GroupHistoryAdapter, requesting methods[position]. Tab 3 swaps in the
 * automatic-goods adapter, whose checked items autoBtn submits. position, page and listBeans are
 * shared state: select resets them for a new tab, getList reads position to pick the request and
 * appends each page to listBeans, and the click handlers read listBeans back by index. Tabs 2 and
 * 3 need login. The news ticker reloads with every full refresh.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AutomaticGoodsEntity;
import com.velrenia.fnyx.entity.GroupHistoryEntity;
import com.velrenia.fnyx.entity.TabEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.fnyx.ui.activity.GroupOrderDetailActivity;
import com.velrenia.fnyx.ui.adapter.AutomaticGoodsAdapter;
import com.velrenia.fnyx.ui.adapter.GroupHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购 (centre tab): the group buys now running, past ones and my own (GroupHistoryAdapter types 1,
 * 2, 3), plus the goods to join automatically (AutomaticGoodsAdapter with check boxes), under a
 * ticker of the latest group news.
 */
@Layout(R.layout.fragment_maincenter)
public class MainCenterFragment extends BFragment {

    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.groupTab)
    CommonTabLayout tab;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.autoBtn)
    TextView autoBtn;
    /**
     * There are four titles but only three methods. Index 3 never reaches methods because getList
     * branches to getAutoGoods first.
     */
    private String[] mTitles = {"正在抢购", "历史抢购", "我的抢购", "自动抢购"};
    private String[] methods = {HttpUrls.GROUPNOW, HttpUrls.GROUPHITSORY, HttpUrls.GROUPMY};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private GroupHistoryAdapter adapter;
    private AutomaticGoodsAdapter autoAdapter;
    private List<GroupHistoryEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Index of the tab shown, from 0 to 3. It picks the request in getList and the target screen
     * in open.
     */
    private int position;
    /**
     * The next page for tabs 0 to 2. Tab 3 loads in a single request and ignores it.
     */
    private int page = 1;

    @Override
    public void initView() {
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        tab.setTabData(mTabEntities);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new GroupHistoryAdapter(R.layout.item_grouphistory, null);
        adapter.setEmptyView(getEmptyGroup());
        // The data type is the tab index plus one, so type 1 matches the starting tab 0.
        adapter.setDataType(1);
        // This adapter is built once and kept. Its check marks survive leaving tab 3 and coming
        // back until getAutoGoods replaces its list.
        autoAdapter = new AutomaticGoodsAdapter(R.layout.item_automaticgoods, null, 1);
        autoAdapter.setEmptyView(getEmptyGroup());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                open(listBeans.get(i));
            }
        });
        // A tap on a child view opens the same screen as a tap on the row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                open(listBeans.get(i));
            }
        });
        autoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                AutomaticGoodsEntity.ListBean bean = autoAdapter.getData().get(i);
                // Only the bean's flag changes here. onViewClicked later reads these flags to
                // build the ids it sends.
                bean.setSelect(!bean.isSelect());
                autoAdapter.notifyItemChanged(i);
            }
        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // For a guest, tabs 2 and 3 are refused. setCurrentTab moves the highlight back to
                // the tab still shown, and select is skipped.
                if (i >= 2 && !getLogin()) {
                    tab.setCurrentTab(position);
                    return;
                }
                select(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull refresh reloads the news and restarts the current tab from page 1.
                getMaindata();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getMaindata();
    }

    /**
     * Reloads the news and the list of the tab shown (MainActivity calls it on each select of this tab).
     */
    public void getMaindata() {
        // page and listBeans are reset before getList, so page 1 lands in an empty list. On tab 3,
        // getList goes to getAutoGoods instead.
        getNews();
        page = 1;
        listBeans.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    /**
     * Shows my group buys (MyVipActivity's "neednum" sends the user here).
     */
    public void getMyData() {
        // A guest stays on the current tab, and nothing changes.
        if (!getLogin()) {
            return;
        }
        tab.setCurrentTab(2);
        // select is called directly to switch the adapter, reset paging and load the list for tab
        // 2.
        select(2);
    }

    private void select(int i) {
        position = i;
        page = 1;
        listBeans.clear();
        // The submit button is visible only on the automatic tab.
        autoBtn.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
        if (i == 3) {
            recycle.setAdapter(autoAdapter);
        } else {
            recycle.setAdapter(adapter);
            // The group adapter gets i + 1, so tab 1 (history) gives type 2 and tab 2 (mine) gives
            // type 3.
            adapter.setDataType(i + 1);
        }
        getList();
    }

    private void open(GroupHistoryEntity.ListBean bean) {
        // Only the running tab opens the goods group detail. History and mine open the group order
        // detail, and both pass the bean's id.
        if (position == 0) {
            jump(GoodsGroupDetailActivity.class, new JumpParameter().put("id", bean.getId()));
        } else {
            jump(GroupOrderDetailActivity.class, new JumpParameter().put("id", bean.getId()));
        }
    }

    private void getNews() {
        OkGo.<JddResponse<List<String>>>post(HttpUrls.BASEURL).params("method", HttpUrls.GROUPNEWS)
                .params("page", 1)
                .params("limit", "10")
                .execute(new JsonCallback<JddResponse<List<String>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<String>>> response) {
                        // The ticker is replaced only on success with data. Otherwise the old
                        // lines stay.
                        if (response.body().status && response.body().data != null) {
                            tvBanner.setDatas(response.body().data);
                        }
                    }
                });
    }

    private void getList() {
        // Tab 3 has no paging and no methods entry, so the method returns before methods[position]
        // is read.
        if (position == 3) {
            getAutoGoods();
            return;
        }
        OkGo.<JddResponse<GroupHistoryEntity>>post(HttpUrls.BASEURL).params("method", methods[position])
                .params("page", page)
                .params("limit", 10)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GroupHistoryEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupHistoryEntity>> response) {
                        smart.finishRefresh();
                        // A failed status counts as an empty page: nothing is added, and loading
                        // ends with no more data.
                        List<GroupHistoryEntity.ListBean> list = response.body().status ? response.body().data.getList() : null;
                        if (list != null) {
                            listBeans.addAll(list);
                        }
                        adapter.setNewData(listBeans);
                        // A full page of 10 means more may follow, so page advances, while a
                        // shorter page ends paging. Example: 10 rows on page 1 set page to 2; 7
                        // rows on page 2 show no more data.
                        if (list != null && list.size() == 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void getAutoGoods() {
        OkGo.<JddResponse<AutomaticGoodsEntity>>post(HttpUrls.BASEURL).params("method", HttpUrls.GROUPDZIDONG)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<AutomaticGoodsEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AutomaticGoodsEntity>> response) {
                        smart.finishRefresh();
                        // The automatic list comes in a single request, so load-more is closed
                        // straight away.
                        smart.finishLoadMoreWithNoMoreData();
                        // A failed status sets null and shows the empty view. A new list replaces
                        // the beans, so earlier check marks are dropped.
                        autoAdapter.setNewData(response.body().status ? response.body().data.getList() : null);
                    }
                });
    }

    @OnClick(R.id.autoBtn)
    public void onViewClicked() {
        StringBuilder ids = new StringBuilder();
        for (AutomaticGoodsEntity.ListBean bean : autoAdapter.getData()) {
            // Only goods that are checked and have check_status 0 are sent. Checked goods with any
            // other status are skipped.
            if (bean.isSelect() && bean.getCheck_status() == 0) {
                // Ids are joined by commas with no trailing comma, for example 12,15.
                ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
            }
        }
        // When no eligible goods are chosen, the user is prompted and no request is sent.
        if (ids.length() == 0) {
            toast("请选择商品");
            return;
        }
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL).params("method", HttpUrls.GROUPDZIDONGCREAT)
                .params("ids", ids.toString())
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // The server's message is toasted in every case. On success, the automatic
                        // list is reloaded, which also clears the check marks.
                        if (response.body().status) {
                            getAutoGoods();
                        }
                    }
                });
    }
}
