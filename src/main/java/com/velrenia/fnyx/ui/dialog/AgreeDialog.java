package com.velrenia.fnyx.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.velrenia.fnyx.R;

/**
 * Second confirmation after the privacy dialog is declined. btn1 reports true (the caller reopens
 * the privacy dialog), btn2 reports false (the caller closes). Both dismiss first.
 */
public class AgreeDialog extends Dialog {

    private OnbtnClickListener listener;

    public interface OnbtnClickListener {
        void buttons(boolean isConfirm);
    }

    public AgreeDialog(Activity activity) {
        super(activity, R.style.DialogStyle);
        setContentView(R.layout.dialog_agree);
        setCancelable(false);
        findViewById(R.id.btn1).setOnClickListener(v -> click(true));
        findViewById(R.id.btn2).setOnClickListener(v -> click(false));
    }

    private void click(boolean isConfirm) {
        dismiss();
        listener.buttons(isConfirm);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
}
