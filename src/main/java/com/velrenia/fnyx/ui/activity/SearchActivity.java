/*
 * Search entry screen. The user either types a keyword or taps a saved history word, and that word
 * is wrapped in a ScreenEntity and serialised to JSON with fastjson. getData then saves the word
 * to history and opens GoodTypeActivity with it, and this screen closes. The action button shows a
 * cancel label while the field is empty and a search label otherwise. Its click handler reads that
 * label to decide between closing and searching. History is loaded from Util's stored list and can
 * be wiped with the delete icon.
 */
package com.velrenia.fnyx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;
import com.velrenia.fnyx.entity.ScreenEntity;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.HistoryAdapter;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;
import com.velrenia.fnyx.utilss.Util;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_search)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SearchActivity extends BActivity {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.history)
    RecyclerView history;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private int type;
    private IndexGoodTypeEntity entity = new IndexGoodTypeEntity();
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private IndexTypeAdapter adapter;
    private HistoryAdapter historyAdapter;
    /**
     * JSON of the most recently built ScreenEntity. Callers set it just before getData, which
     * forwards it as the search parameter.
     */
    private String screenJson;


    @Override
    public void initView() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label doubles as state for onViewClicked, which compares the exact text.
                // Changing either string here means changing the comparison there too.
                if (isNull(s.toString())) {
                    btn.setText("取消");
                } else {
                    btn.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        type = parameter.getInt("type");

    }

    @Override
    public void setEvent() {
        // Two-column vertical grid for result items.
        GridLayoutManager layoutManager = new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(layoutManager);
        // The adapter starts with no data. Item clicks index listBeans by position, so that list
        // must hold the adapter's items in the same order.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, 0);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });


        // History is shown as a horizontal strip of words.
        LinearLayoutManager manager = new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false);
        history.setLayoutManager(manager);
        historyAdapter = new HistoryAdapter(R.layout.item_history, Util.getSearchHistory(me));
        history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap rereads the stored history and indexes it by position. This picks the
                // tapped word only while the stored list and the adapter's list keep the same
                // order.
                ScreenEntity screenEntity = new ScreenEntity();
                screenEntity.setSearch_name(Util.getSearchHistory(me).get(position));
                screenJson = JSON.toJSONString(screenEntity);
                getData(Util.getSearchHistory(me).get(position));
            }
        });
    }


    @OnClick({R.id.btn, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Decides by the visible label, not by rereading the field, so the action matches
                // what the user sees.
                if (btn.getText().equals("取消")){
                    finish();
                }else {
                    ScreenEntity screenEntity = new ScreenEntity();
                    screenEntity.setSearch_name(search.getText().toString().trim());
                    screenJson = JSON.toJSONString(screenEntity);
                    Log.e("1111", "onViewClicked: " + screenJson);
                    getData(search.getText().toString().trim());
                }
                break;
            case R.id.del:
                // Clears storage first, then empties the strip by giving the adapter null data.
                Util.cliearHistory(me);
                historyAdapter.setNewData(null);
                break;
        }
    }

    private void getData(String key) {
        // Saves the searched word (a tapped history word or the field's text), then refreshes the
        // strip before leaving.
        Util.saveSearchHistory(key, me);
        historyAdapter.setNewData(Util.getSearchHistory(me));
        // GoodTypeActivity receives type 10, the JSON filter as search, and the plain word as key.
        // screenJson must be set before this call.
        jump(GoodTypeActivity.class, new JumpParameter().put("type", 10).put("search", screenJson).put("key", key));
        // Closing here means going back from the results skips this screen.
        finish();
    }
}
