/*
 * Bottom share sheet: save reports type 1 and poster reports type 2, each after dismissing the
 * dialog, while cancel only dismisses.
 */
package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.velrenia.fnyx.R;

/**
 * Bottom share sheet for the poster: 保存海报 reports 1 (the caller saves it), 查看海报 reports 2
 * (the caller shows it in ShareImageDialog).
 */
public class Sharedialog extends Dialog {

    private OnbtnClickListerer listener;

    public interface OnbtnClickListerer {
        void getshare(int type);
    }

    public Sharedialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.save).setOnClickListener(v -> pick(1));
        findViewById(R.id.poster).setOnClickListener(v -> pick(2));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Both choices pass through here, so each dismisses the dialog before getshare runs. The
     * listener must already be set.
     */
    private void pick(int type) {
        dismiss();
        listener.getshare(type);
    }

    public void setListener(OnbtnClickListerer listener) {
        this.listener = listener;
    }
}
