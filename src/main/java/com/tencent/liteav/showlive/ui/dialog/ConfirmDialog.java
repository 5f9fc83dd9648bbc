/*
 * Centered two-button confirmation dialog. Text is staged with setData and setBtn, and show()
 * applies the message and both button labels to the views. Each button reports to the listener,
 * true for btn1 and false for btn2, and then dismisses the dialog.
 */
package com.tencent.liteav.showlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.liteav.showlive.R;

public class ConfirmDialog extends Dialog {

	private TextView btnok;
	private TextView btncancel;
	private OnbtnClickListener listener;
	private String titleStr;
	private String contentStr;
	private String btn1Str;
	private String btn2Str;
	private Context context;
	private TextView content;

	public interface OnbtnClickListener {
		/**
		 * 接口，给按钮添加事件
		 */
		void buttons(boolean isConfirm);
	}

	public ConfirmDialog(Context contexts) {
		super(contexts, R.style.DialogTransparent);
		this.context = contexts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_submit);
		btnok = findViewById(R.id.btn1);
		btncancel = findViewById(R.id.btn2);
		content  = findViewById(R.id.content);
		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so it sees the dialog still showing; the
				// cancel button follows the same order.
				listener.buttons(true);
				dismiss();
			}
		});
		btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.buttons(false);
				dismiss();
			}
		});
	}


	public void setData(String title,String message){
		titleStr = title;
		contentStr = message;

	}
	/**
	 * btn1 labels the confirming button and btn2 the cancelling one; both are applied in show().
	 */
	public void setBtn(String btn1,String btn2){
		btn1Str = btn1;
		btn2Str = btn2;

	}

	@Override
	public void show() {
		super.show();
		// The views exist only after onCreate, which the first super.show() runs, so the staged
		// strings are applied here and not in the setters.
		content.setText(contentStr);
		btnok.setText(btn1Str);
		btncancel.setText(btn2Str);
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Centered and wrap-content in both directions, so the dialog is sized by its layout.
		p.gravity = Gravity.CENTER;
		p.width = WindowManager.LayoutParams.WRAP_CONTENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(p);     //设置生效
	}

	public void setListener(OnbtnClickListener listener) {
		this.listener = listener;
	}


}
