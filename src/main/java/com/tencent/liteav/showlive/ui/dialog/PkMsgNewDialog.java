/*
 * Right-edge waiting popup with the other side's avatar and a fixed "waiting for the other side to
 * agree" title. Type 1 shows a close button; any other type shows a seconds label. Every show()
 * starts a 30-second countdown that dismisses the dialog when it ends, and onStop cancels that
 * countdown.
 */
package com.tencent.liteav.showlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.ui.view.CircleImageView;

public class PkMsgNewDialog extends Dialog {


	private String names;
	private String headimg;
	private OnbtnClickListener listener;
	TextView title;
	TextView time;
	ImageView close;
	private int type;
	CircleImageView img;
	private Context context;
	private CountDownTimer countDownTimer;

	public interface OnbtnClickListener {
		/**
		 * 接口，给按钮添加事件
		 */
		void buttons(boolean isConfirm);
	}

	public PkMsgNewDialog(Context contexts) {
		super(contexts, R.style.DialogTransparent);
		this.context = contexts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pknewmsg);
		img = findViewById(R.id.img);
		title = findViewById(R.id.title);
		time = findViewById(R.id.time);
		close = findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	public void setData(String nickname,String avatar,int types){
		names = nickname;
		// An empty avatar leaves the previous headimg in place, so a reused dialog keeps the last
		// non-empty avatar.
		if (!TextUtils.isEmpty(avatar)) {
			headimg = avatar;
		}
		type = types;

	}

	@Override
	public void show() {
		super.show();
		// Type 1 shows the close button and hides the seconds label; every other type hides close
		// and shows the label, which onTick updates.
		if (type == 1) {
			close.setVisibility(View.VISIBLE);
			time.setVisibility(View.GONE);
		}else {
			close.setVisibility(View.GONE);
			time.setVisibility(View.VISIBLE);
		}
		// A new timer is started on every show(); onStop cancels it when the dialog goes.
		times();
		title.setText("等待对方同意");
		Glide.with(context).load(headimg).placeholder(R.drawable.icon_head).into(img);
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		p.width = WindowManager.LayoutParams.WRAP_CONTENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(p);     //设置生效
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling here stops further onTick and onFinish calls once the dialog is gone, whether
		// it was closed by hand or by the timer.
		countDownTimer.cancel();
	}

	public void setListener(OnbtnClickListener listener) {
		this.listener = listener;
	}

	//秒的计数器  30000 总的毫秒数  1000 减的毫秒数
	private void times(){
		// onTick writes whole seconds left by integer division, e.g. 29,999 ms gives "29s"; the
		// timer also runs for type 1, where the label is hidden.
		countDownTimer = new CountDownTimer(30 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				time.setText(millisUntilFinished/1000+"s");
			}
			@Override
			public void onFinish() {
               // The timeout dismisses without calling the listener.
               dismiss();
			}
		};
		countDownTimer.start();
	}

}
