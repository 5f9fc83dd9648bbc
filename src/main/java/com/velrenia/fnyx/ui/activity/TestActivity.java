/*
 * Test screen that, once created, requests the detail of one goods item and logs every entry in
 * its default spec value map. The layout is set and views are bound before the request is made.
 * Nothing from the reply is displayed; each entry's key, name and product id go to the error log.
 */
package com.velrenia.fnyx.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsDetail2Entity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;

import java.util.Map;

public class TestActivity extends AppCompatActivity {
    String string="{\"flexem_message_id\":1619148498,\"flexem_timestamp\":1619148498,\"下发   标志位\":1,\"订单号\":\"ww1e111-\\\f\",\"进度\":23}";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail3);
        ButterKnife.bind(this);

       getData();
    }

    private void getData() {

        // Requests goods id 20 with an empty token.
        OkGo.<JddResponse<GoodsDetail2Entity>>post("https://api.shop.example/api")
                .params("method", "goods.getdetial")
                .params("token", "")
                .params("id", 20)
                .execute(new JsonCallback<JddResponse<GoodsDetail2Entity>>(this, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetail2Entity>> response) {

                        // Walks the map of default spec values; a null product, spec description
                        // or value map in the reply would throw a NullPointerException here.
                        for (Map.Entry<String, GoodsDetail2Entity.ProductBean.DefaultSpesDescBean.DataBeanss> stringDataBeanssEntry : response.body().data.getProduct().getDefault_spes_desc().getValues().entrySet()) {

                            String key=stringDataBeanssEntry.getKey();

                            String name = stringDataBeanssEntry.getValue().getName();

                            int product_id = stringDataBeanssEntry.getValue().getProduct_id();

                            boolean default1 = stringDataBeanssEntry.getValue().isIs_default();



                            Log.e("1111111", "onSuccess: "+key+":"+name+":"+product_id );

                        }

                    }
                });
    }
}
