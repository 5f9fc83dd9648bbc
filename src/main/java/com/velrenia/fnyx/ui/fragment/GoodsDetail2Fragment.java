/*
 * Shows the parameter list of one goods item. The id arrives through the fragment arguments.
 * initView sets up an empty adapter, and initData reads the id back from the arguments. setEvent
 * then posts the id to the goods-params method and puts the returned list into the adapter.
 */
package com.velrenia.fnyx.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsParamsEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.adapter.GoodsParamsAdapter;

import java.util.List;

@Layout(R.layout.fragment_goodsdetail2)
public class GoodsDetail2Fragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private GoodsParamsAdapter adapter;
    private  int id;
    /**
     * initData reads the arguments, so an instance built with this constructor needs its arguments
     * set before initData runs.
     */
    public GoodsDetail2Fragment(){
    }
    public GoodsDetail2Fragment(int id){
        this.id=id;
        // Storing the id in the arguments lets initData read it back even when the fragment is
        // recreated through the no-argument constructor.
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        setArguments(bundle);
    }
    @Override
    public void initView() {
        adapter=new GoodsParamsAdapter(R.layout.item_goodsparame,null);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        id=getArguments().getInt("id");
    }

    @Override
    public void setEvent() {
        getData();
    }

    /*============================网络请求============================*/
    private void getData(){
        OkGo.<JddResponse<List<GoodsParamsEntity>>>post("https://api.shop.example/api")
                .params("method","goods.getgoodsparams")
                .params("id",id)
                .execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        // The server's list replaces the adapter's data as a whole; there is no
                        // paging here.
                        adapter.setNewData(response.body().data);
                    }
                });
    }
}
