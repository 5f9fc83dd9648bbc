/*
 * Right-edge popup for an incoming PK message, showing the sender's nickname, avatar and message
 * with jie and gua buttons. setData stages the values and show() applies them to the views,
 * loading the avatar with icon_head as placeholder. Each button reports to the listener, true for
 * jie and false for gua, and then dismisses.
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

import com.bumptech.glide.Glide;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.ui.view.CircleImageView;

public class PkMsgDialog extends Dialog {

	ImageView jie;
	ImageView gua;
	private String names;
	private String headimg;
	private String contentstr;
	private OnbtnClickListener listener;
	TextView name;
	TextView content;
	CircleImageView img;
	private Context context;

	public interface OnbtnClickListener {
		/**
		 * 接口，给按钮添加事件
		 */
		void buttons(boolean isConfirm);
	}

	public PkMsgDialog(Context contexts) {
		super(contexts, R.style.DialogTransparent);
		this.context = contexts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pkmsg);
		jie = findViewById(R.id.jie);
		gua = findViewById(R.id.gua);
		name = findViewById(R.id.name);
		img = findViewById(R.id.img);
		content = findViewById(R.id.content);
		// jie reports true and gua below reports false; in both cases the listener is called
		// before the dialog dismisses.
		jie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.buttons(true);
				dismiss();
			}
		});
		gua.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.buttons(false);
				dismiss();
			}
		});
	}


	/**
	 * Only stores the values, because the views are created later in onCreate; show() applies
	 * them.
	 */
	public void setData(String nickname,String avatar,String message){
		names = nickname;
		headimg = avatar;
		contentstr = message;

	}

	@Override
	public void show() {
		super.show();
		// These views exist only after onCreate, which the first super.show() runs.
		name.setText(names);
		content.setText(contentstr);
		// Glide is bound to the constructor's context and shows icon_head while the avatar loads.
		Glide.with(context).load(headimg).placeholder(R.drawable.icon_head).into(img);
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// RIGHT | CENTER_VERTICAL pins the popup to the right edge at mid height.
		p.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		p.width = WindowManager.LayoutParams.WRAP_CONTENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(p);     //设置生效
	}

	public void setListener(OnbtnClickListener listener) {
		this.listener = listener;
	}


}
