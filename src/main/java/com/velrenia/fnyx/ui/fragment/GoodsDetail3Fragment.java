/*
 * Shows the comments on one goods item, ten per page, and loads more as the user pulls up. The id
 * arrives through the arguments and is read back in initData, and setEvent starts the first load
 * unless the id is 0. Each successful response advances page and appends its rows to list, which
 * is then given to the adapter. Tapping an image inside a comment opens the image viewer with that
 * comment's image list and the index of the tapped image.
 */
package com.velrenia.fnyx.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsCommentEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.ImageActivity;
import com.velrenia.fnyx.ui.adapter.GoodsCommentAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_goodsdetail3)
public class GoodsDetail3Fragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Next page to fetch; advanced on every successful response, even one that carries no rows.
     */
    private int page=1;
    private GoodsCommentAdapter adapter;
    /**
     * Accumulates every loaded page; it is never cleared, as this fragment has no refresh.
     */
    private List<GoodsCommentEntity.ListBean> list=new ArrayList<>();
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private  int id;

    public GoodsDetail3Fragment(){
    }
    /**
     * The arguments carry the id, so initData can read it after the fragment is recreated.
     */
    public GoodsDetail3Fragment(int id){
        this.id=id;
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        setArguments(bundle);
    }
    @Override
    public void initView() {
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter=new GoodsCommentAdapter(R.layout.item_goodscomment,null);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // itemPosition indexes list, so list has to hold the same rows as the adapter, in the same
        // order.
        adapter.setListener(new GoodsCommentAdapter.OnItemClick() {
            @Override
            public void OnChildRecycleItemClick(int itemPosition, int imagePosition) {
                Log.e("1111111", "OnChildRecycleItemClick: "+imagePosition);
                jump(ImageActivity.class,new JumpParameter().put("list",list.get(itemPosition).getImages_url()).put("position",imagePosition));
            }
        });
    }

    @Override
    public void initData() {
        id=getArguments().getInt("id");
    }

    @Override
    public void setEvent() {
        // An id of 0, which is also what getInt returns when the key is absent, means no goods
        // item, so no request is made.
        if(id==0){
            return;
        }
        getData();
    }

    // Loads the next page of comments and appends it to the list
    private void getData(){
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://api.shop.example/api")
                .params("method","goods.getgoodscomment")
                .params("page",page)
                .params("goods_id",id)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        page++;
                        if(response.body().data.getList()!=null){
                            // Appending keeps the earlier pages: after two full pages, list holds
                            // 20 comments.
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                        }
                        // Load-more is marked finished with success even when no rows came back,
                        // so another pull requests the next page.
                        smart.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<JddResponse<GoodsCommentEntity>> response) {
                        super.onError(response);
                        // A failed request marks the load as failed and leaves page unchanged, so
                        // the next pull asks for the same page again.
                        smart.finishLoadMore(false);
                    }
                });
    }
}
