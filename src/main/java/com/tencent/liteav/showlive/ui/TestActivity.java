/*
 * A bare activity that keeps the screen on, sets up the status bar through Utils and shows the
 * showlive_audience_view layout, with no further logic.
 */
package com.tencent.liteav.showlive.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.ui.utils.Utils;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Utils.initStatusBar(this);
        setContentView(R.layout.showlive_audience_view);
    }
}
