/*
 * Sets up a message list screen holding a title bar, a RecyclerView and a pull-to-refresh layout,
 * all bound by id before use. initView wires only the title bar, whose right action closes the
 * screen. initData and setEvent have empty bodies, so the list and refresh layout keep their
 * layout state.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.BActivity;

@Layout(R.layout.activity_message_list)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class MessageListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @Override
    public void initView() {
        // Only the right-hand action does anything: it finishes the activity. The title and left
        // callbacks are empty.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onRightClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }
}
