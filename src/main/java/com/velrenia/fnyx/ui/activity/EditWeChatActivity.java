/*
 * Edits a single text value and posts it as wx_num together with the user token. The title bar's
 * left button closes the screen and its right button triggers the save. initData fills the field
 * from the launch parameter "wx" before the user edits, and the screen closes only when the server
 * reports success.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 修改微信号，从标题栏右侧保存（user.editinfo 的 wx_num）。
 */
@Layout(R.layout.activity_edit_wechat)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class EditWeChatActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.wx)
    EditText wx;

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Saving is reached only through the title bar's right button, not through any
                // other control.
                save();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        wx.setText(parameter.getString("wx"));
        // Moves the cursor to the end of the prefilled text, so typing adds to it instead of
        // inserting at the start.
        wx.setSelection(wx.getText().length());
    }

    @Override
    public void setEvent() {

    }

    private void save() {
        // The value is trimmed first, so input made only of spaces is treated like empty input and
        // blocked with a prompt.
        String wxNum = wx.getText().toString().trim();
        if (isNull(wxNum)) {
            toast("请输入微信号");
            return;
        }
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.editinfo")
                .params("wx_num", wxNum)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The server's message is shown whatever the outcome. On failure the
                        // screen stays open and keeps the typed value for another try.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }
}
