/*
 * Bottom-sheet dialog that lists goods through AllGoodsAdapter. Callers supply the list with
 * setData and a callback with setListener before show(); show() pushes the stored list into the
 * adapter each time, so a setData made while the dialog is open appears only at the next show.
 * Tapping a row reports the goods id and a derived type code to the listener. The tap itself does
 * not dismiss the dialog; only the close view does.
 */
package com.tencent.liteav.showlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.MyGoodsInfo;
import com.tencent.liteav.showlive.ui.adapter.AllGoodsAdapter;

import java.util.List;

public class AllGoodsDialog extends Dialog {

	ImageView close;
	private OnbtnClickListener listener;
	List<MyGoodsInfo> list;
	private Context context;
	RecyclerView recyclerView;
	AllGoodsAdapter adapter;
	TextView addGoods;
	private String goodsId = "";
	int type = 0;

	public interface OnbtnClickListener {
		/**
		 * 接口，给按钮添加事件
		 */
		void buttons(int id, int type);
	}

	public AllGoodsDialog(Context contexts) {
		super(contexts, R.style.DialogTransparent);
		this.context = contexts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_allgoods);
		// The adapter starts with no data and is filled in show().
		adapter = new AllGoodsAdapter(R.layout.item_allgoods, null);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Flash-sale goods of type 1 or 7 report type 8; all other goods report their
				// goods_type.
				if(((MyGoodsInfo)adapter.getData().get(position)).getIs_pin() == 1){
					// For example, is_pin 1 with goods_type 7 reports 8, is_pin 1 with goods_type
					// 6 reports 6, and is_pin 0 with goods_type 7 reports 7.
					if(((MyGoodsInfo)adapter.getData().get(position)).getGoods_type() == 1 || ((MyGoodsInfo)adapter.getData().get(position)).getGoods_type() == 7){
						type = 8;
					}else {
						type = ((MyGoodsInfo)adapter.getData().get(position)).getGoods_type();
					}
				}else {
					type = ((MyGoodsInfo)adapter.getData().get(position)).getGoods_type();
				}
				// type is a field, so it keeps the last tapped row's code until the next tap.
				listener.buttons(((MyGoodsInfo)adapter.getData().get(position)).getId(), type);
			}
		});
		recyclerView = findViewById(R.id.recycle);
		recyclerView.setAdapter(adapter);
		close = findViewById(R.id.close);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	/**
	 * This only stores the reference; nothing is rendered until show().
	 */
	public void setData(List<MyGoodsInfo> data){
		list = data;

	}


	@Override
	public void show() {
		super.show();
		// Calling setNewData after super.show() works because the first show runs onCreate, which
		// creates the adapter.
		adapter.setNewData(list);
		// Bottom gravity, match-parent width and zero decor padding let the window span the bottom
		// edge of the screen.
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.gravity = Gravity.BOTTOM;
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(p);     //设置生效
	}

	public void setListener(OnbtnClickListener listener) {
		this.listener = listener;
	}

}
