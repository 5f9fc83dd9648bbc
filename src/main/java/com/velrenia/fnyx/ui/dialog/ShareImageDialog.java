/*
 * Shows a poster image loaded by Glide. The save button dismisses the dialog and asks the listener
 * to save, while close only dismisses.
 */
package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrenia.fnyx.R;

/**
 * Shows the share poster; 保存图片 asks the caller to save it.
 */
public class ShareImageDialog extends Dialog {

    private OnbtnClickListerer listener;
    private final ImageView img;

    public interface OnbtnClickListerer {
        void getshare();
    }

    public ShareImageDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_shareimage);
        img = findViewById(R.id.img);
        findViewById(R.id.save).setOnClickListener(v -> {
            dismiss();
            // The listener is called without a check, so setListener must come before the user can
            // tap save.
            listener.getshare();
        });
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    /**
     * Glide loads asynchronously into img, so the picture may appear after the dialog is already
     * showing.
     */
    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(img);
    }

    public void setListener(OnbtnClickListerer listener) {
        this.listener = listener;
    }
}
