/*
 * Lists the user's saved bank cards and lets each row set a card as default, delete it, or, when
 * started with the boolean extra "bank" set to true, hand the tapped card back to the caller. The
 * list is fetched in onResume, so it reloads both on first show and after returning from the
 * add-card screen. Each load replaces both the adapter data and the list field that the click
 * handlers index by position. Set-default and delete are POST calls to the same endpoint, told
 * apart by the "method" parameter and each carrying the login token; a successful delete triggers
 * another fetch.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.List;

/**银行卡选择界面
 *
 */
@Layout(R.layout.activity_bank)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class BankActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private BankAdapter adapter;
    private Intent intent;
    /**
     * True only when the caller passed the extra "bank" as true. This is pick mode, in which
     * tapping a row ends this screen with that card as the result.
     */
    private boolean bank;
    /**
     * Mirror of the adapter's data, replaced on each successful fetch. Handlers look cards up here
     * by adapter position, so it must stay the same list the adapter shows.
     */
    private List<BankEntity> list = new ArrayList<>();

    @Override
    public void initView() {
        intent = getIntent();
        bank = intent.getBooleanExtra("bank", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        // Starts with no data, so rows appear only after getData succeeds; until then the empty
        // view set below is shown.
        adapter = new BankAdapter(R.layout.item_bankl, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());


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
        // Child clicks are dispatched by view id. The default and delete buttons call the server
        // with the row's card id, while the content area returns the card only in pick mode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {


                    case R.id.tv_defult:
                        setDafult(list.get(position).getId());
                        break;
                    case R.id.tv_delete:
                        delCard(list.get(position).getId());
                        break;
                    case R.id.content:
                        // In pick mode the card goes back with result code 20 under the key
                        // "bank"; the caller must check that same code and key.
                        if (bank) {
                            Log.e("111", "onItemClick: 11111");
                            Intent intent = new Intent();
                            intent.putExtra("bank", list.get(position));
                            setResult(20, intent);
                            finish();
                        }
                        break;
                }
            }
        });

        // Whole-row taps follow the same pick-mode rule as the content child view, so outside pick
        // mode a tap does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (bank) {
                    Log.e("111", "onItemClick: 11111");
                    Intent intent = new Intent();
                    intent.putExtra("bank", list.get(position));
                    setResult(20, intent);
                    finish();
                }
            }
        });


    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.add})
    public void onViewClicked() {
        // No result is awaited here; the new card shows up because onResume fetches the list again
        // when this screen comes back to the front.
        jump(AddbankActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView keeps the list current after other screens add or
        // remove cards.
        getData();
    }

    private void getData() {

        PostRequest<JddResponse<List<BankEntity>>> request = OkGo.post("https://shop.example/api");
        // Sends method user.getbankcardlist with the token; the typed callback parses the reply
        // into a list of BankEntity wrapped in JddResponse.
        request.params("method", "user.getbankcardlist").params("token", getToken()).execute(new JsonCallback<JddResponse<List<BankEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<BankEntity>>> response) {
                // The adapter and list receive the same reference, keeping positions in step
                // between what is shown and what the handlers read.
                adapter.setNewData(response.body().data);
                list = response.body().data;
            }
        });
    }

    private void setDafult(int id) {

        PostRequest<JddResponse> request = OkGo.post("https://shop.example/api");
        // Only the server's message is shown and the list is not fetched again, so any default
        // marker in the rows changes only on the next fetch.
        request.params("method", "user.setdefaultbankcard").params("token", getToken()).params("id", id).execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                toast(response.body().msg);
            }

        });
    }

    private void delCard(int id) {

        PostRequest<JddResponse> request = OkGo.post("https://shop.example/api");
        request.params("method", "user.removebankcard").params("token", getToken()).params("id", id).execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                toast(response.body().msg);
                // Fetching again after a deletion removes the card from both the adapter and list,
                // so later positions do not point at the deleted entry.
                getData();
            }

        });
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = dip2px(52);

            int height = dip2px(87);


            SwipeMenuItem setDefult = new SwipeMenuItem(me).setBackground(R.drawable.rightbtn1)
                    .setText("设\n为\n默\n认")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(setDefult);// 添加菜单到右侧。

            SwipeMenuItem delte = new SwipeMenuItem(me).setBackground(R.drawable.rightbtn2)
                    .setText("删\n除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(delte);// 添加菜单到右侧。

        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                delCard(list.get(position).getId());

            } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {

                setDafult(list.get(position).getId());

            }

        }
    };
}
