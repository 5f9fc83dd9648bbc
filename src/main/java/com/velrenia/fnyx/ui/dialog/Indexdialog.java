package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.velrenia.fnyx.R;

/**
 * Home notice popup. Main11Fragment builds it but shows its notice with a DialogX CustomDialog
 * (dialog_notice) instead, so this one has no content.
 */
public class Indexdialog extends Dialog {

    public Indexdialog(Context context) {
        super(context, R.style.DialogStyle);
    }
}
