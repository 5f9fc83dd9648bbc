/*
 * Lists stores from the API, optionally filtered by a keyword, and returns the tapped store to the
 * screen that opened this one. setEvent fetches with an empty key, and the search button fetches
 * with the text field's contents. Each response replaces both the adapter's data and the list
 * field, so item-click positions index into the latest response. Tapping a row marks it selected,
 * puts it in the result intent under "datas" with result code 30, and finishes the activity.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.DefultStoreEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.StoreListAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_select_stote)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
@DarkStatusBarTheme(true)  //深色状态栏主题，会影响StatusBar等相关控件前景色
public class SelectStoteActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private StoreListAdapter adapter;
    /**
     * Mirrors the adapter's current data; item clicks read from it, so it must be replaced
     * together with setNewData.
     */
    private List<DefultStoreEntity> list = new ArrayList<>();

    /**
     * Starts as an empty instance and is overwritten with the tapped store before it is returned.
     */
    private DefultStoreEntity defultStoreEntity = new DefultStoreEntity();
    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        adapter = new StoreListAdapter(R.layout.item_storelist, null);
        recycle.setAdapter(adapter);
        // The empty view appears whenever a response contains no stores.
        adapter.setEmptyView(getEmptyView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The store is flagged as selected and the list repainted before the result is
                // sent back.
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                defultStoreEntity = list.get(position);
                // 将选中的门店返回给调用方
                Intent intent = new Intent();
                // Passing the entity as an extra requires DefultStoreEntity to be Serializable or
                // Parcelable.
                intent.putExtra("datas",defultStoreEntity);
                // The caller receives result code 30 with the chosen store in its data intent.
                setResult(30,intent);
                finish();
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

        // The first load sends an empty key.
        getData("");

    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is sent as key without any check, so empty input sends an empty key,
        // just like the first load.
        getData(edit.getText().toString());
    }

    private void getData(String name){
        // Latitude and longitude are always sent as empty strings.
        OkGo.<JddResponse<List<DefultStoreEntity>>>post("https://shop.example/api")
                .params("method","store.getstorelist")
                .params("key",name)
                .params("latitude","")
                .params("longitude","")
                .execute(new JsonCallback<JddResponse<List<DefultStoreEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<DefultStoreEntity>>> response) {
                        // The adapter and the list field are given the same response list, keeping
                        // click positions aligned with the displayed rows.
                        adapter.setNewData(response.body().data);
                        list = response.body().data;
                    }
                });
    }
}
