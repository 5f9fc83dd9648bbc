/*
 * Entry screen for the show-live feature. On creation it can pass an SDK app id to
 * HttpRoomManager, then stores the "token" intent extra under "apptoken" in the
 * "per_profile_manager" preferences. It then inflates the layout and hosts a
 * ShowLiveRoomListFragment in fragment_container, and the back view finishes the activity.
 */
package com.tencent.liteav.showlive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.http.impl.HttpRoomManager;
import com.tencent.liteav.showlive.ui.fragment.ShowLiveRoomListFragment;
import com.tencent.liteav.showlive.ui.utils.Utils;

/**
 * 秀场直播入口页面
 */
public class ShowLiveEntranceActivity extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is passed to HttpRoomManager only when the user model manager reports a
        // backstage; otherwise the room manager is left as it is.
        if (UserModelManager.getInstance().haveBackstage()) {
            HttpRoomManager.getInstance().initSdkAppId(UserModelManager.getInstance().getUserModel().appId);
        }
        String token = getIntent().getStringExtra("token");
        // This runs on every creation, recreation included; getStringExtra yields null when the
        // intent has no "token" extra, and that null is what gets passed to put.
        SPUtils.getInstance("per_profile_manager").put("apptoken", token);
        setContentView(R.layout.showlive_activity_showlive_entrance);
        Utils.initStatusBar(this);
        initLiveRoomListFragment();
        imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initLiveRoomListFragment() {
        // After a configuration change the fragment manager restores the existing list fragment,
        // and this check keeps a second instance from replacing it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShowLiveRoomListFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShowLiveRoomListFragment fragment = ShowLiveRoomListFragment.newInstance();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

}
