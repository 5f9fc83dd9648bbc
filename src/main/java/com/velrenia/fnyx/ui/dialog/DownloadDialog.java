package com.velrenia.fnyx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrenia.fnyx.R;

/**
 * Progress of the update apk download; the caller shows it on each progress step and dismisses it
 * when the file is in.
 */
public class DownloadDialog extends Dialog {

    private final ProgressBar progress;
    private final TextView percent;

    public DownloadDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_download);
        setCancelable(false);
        progress = findViewById(R.id.progress);
        percent = findViewById(R.id.percent);
    }

    /**
     * @param process 0..100
     */
    public void setData(int process) {
        progress.setProgress(process);
        percent.setText(process + "%");
    }
}
