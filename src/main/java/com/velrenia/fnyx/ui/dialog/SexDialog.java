/*
 * Bottom-anchored, full-width sex picker. Each of the three choices dismisses the dialog and
 * passes its code to the listener, while cancel only dismisses and reports nothing.
 */
package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.velrenia.fnyx.R;

/**
 * Bottom sex picker: 男 reports 1, 女 2, 未知 3.
 */
public class SexDialog extends Dialog {

    private OnSexChangeListtener listener;

    public interface OnSexChangeListtener {
        void getsex(int sex);
    }

    public SexDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_sex);
        // Gravity and layout are set after setContentView, so the window spans the screen width,
        // sits at the bottom, and is as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.man).setOnClickListener(v -> pick(1));
        findViewById(R.id.woman).setOnClickListener(v -> pick(2));
        findViewById(R.id.unknown).setOnClickListener(v -> pick(3));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Single exit for the three choices: it dismisses first, then reports the code. The listener
     * must already be set.
     */
    private void pick(int sex) {
        dismiss();
        listener.getsex(sex);
    }

    public void setListener(OnSexChangeListtener listener) {
        this.listener = listener;
    }
}
