/*
 * Decides what happens at launch from the first-run flag in SpUtils. On first run it shows a
 * privacy dialog. Accepting initializes the SDK, clears the flag and opens MainActivity. Declining
 * leads to a second dialog, which either reopens the privacy dialog or closes the app. On later
 * runs it waits two seconds, then initializes the SDK and opens MainActivity. The dialogs are
 * created in initData, and setEvent shows them, so setEvent relies on initData having run first.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.MyApplication;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.dialog.AgreeDialog;
import com.velrenia.fnyx.ui.dialog.PrivacyDialog;
import com.velrenia.fnyx.utilss.SpUtils;

@Layout(R.layout.activity_splash)
@DarkStatusBarTheme(true)
public class SplashActivity extends BActivity {
    private CountDownTimer timer;
    private String url = "";
    private PrivacyDialog dialog;
    private AgreeDialog agreeDialog;

    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter parameter) {
        dialog = new PrivacyDialog(this, "");
        agreeDialog = new AgreeDialog(this);
        dialog.setListener(new PrivacyDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isConfirm) {
                if (isConfirm) {
                    MyApplication.getApplication().initSdk();
                    // Clears the first-run flag only after consent. An app closed at the dialogs
                    // shows the privacy dialog again on the next launch.
                    SpUtils.setFirst(me, false);
                    Intent intent = new Intent(me, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    agreeDialog.show();
                }
            }
        });
        agreeDialog.setListener(new AgreeDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isConfirm) {
                if (isConfirm) {
                    // Accepting here goes back to the privacy dialog. The SDK is only started from
                    // that dialog's confirm button.
                    dialog.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void setEvent() {
        if (SpUtils.getFirst(me)) {
            dialog.show();
        } else {
            // Runs for 2000 ms with 100 ms ticks. The ticks do nothing, so only onFinish matters.
            timer = new CountDownTimer(2000, 100) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    MyApplication.getApplication().initSdk();
                    jump(MainActivity.class);
                    finish();
                }
            }.start();
        }
    }
}
