/*
 * Shows a full-screen pager over image URLs passed in, opened at a given position, with an
 * "n/total" counter that follows the visible page. mPositon is shared by the page listener and the
 * download button, so a download takes the page last shown. The download button hands that image's
 * URL to dowmLoadSource. Completion arrives later as a DownloadInfo event over EventBus, which the
 * activity listens to from initView until onDestroy. The activity then asks the media scanner to
 * index the saved file.
 */
package com.velrenia.fnyx.ui.activity;

import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.manger.DownloadInfo;
import com.velrenia.fnyx.ui.BActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName:ImageActivity
 * @Description: 图片浏览
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_image)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ImageActivity extends BActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nums)
    TextView nums;

    // 图片集合
    List<String> list = new ArrayList<>();

    // 定位当前的图片
    private int mPositon;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the bus does not keep delivering
        // events to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // Replaces the empty default list through an unchecked cast, so the "list" extra must hold
        // strings.
        list = (List<String>) jumpParameter.get("list");
        mPositon = jumpParameter.getInt("position");

        // Converts a 15 dp gap between pages to pixels; at density 3 the gap is 45 px.
        float pageMargin = getResources().getDisplayMetrics().density * 15;
        //设置ViewPager的间距
        viewpager.setPageMargin((int) pageMargin);

        //设置适配器
        viewpager.setAdapter(new PagerAdapter() {

            // 总数量
            @Override
            public int getCount() {
                // One page per URL in the list.
                return list.size();
            }

            /**
             * 为⻚⾯添加数据
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //创建要展示的View组件
                ImageView imageView = new ImageView(me);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Each page gets a new ImageView, which Glide fills asynchronously from the URL at
                // that position.
                Glide.with(me).load(list.get(position)).into(imageView);
                //将组件添加到容器中
                container.addView(imageView);
                //返回要展示的View组件
                return imageView;
            }

            // 移除一个⻚⾯
            @Override
            public void destroyItem(ViewGroup container, int position, Object image) {
                // Removes the view that instantiateItem returned, since that view is the page
                // object.
                container.removeView((View) image);
            }

            // 取肯定是否该⻚⾯
            @Override
            public boolean isViewFromObject(View view, Object o) {
                // The page object is the view itself, so comparing references identifies it.
                return view == o;
            }

        });
        //设置显示当前组件
        viewpager.setCurrentItem(mPositon);
        // Added after setCurrentItem, so jumping to the starting position does not reach this
        // listener; the counter for that page is set separately below.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 马上得到当前的图片，方便点击下载
                // 位置定位当前
                mPositon = position;
                // Shows a 1-based position: index 0 of a five-image list reads "1/5".
                nums.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Sets the counter for the starting page, which the listener above never received.
        nums.setText((mPositon + 1) + "/" + list.size());
    }


    @Override
    public void setEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        // Acts only on the "over" status; every other download status is ignored.
        if ("over".equals(downloadInfo.getDownloadStatus())) {
            // Builds the saved file's path from a fixed external-storage directory and the event's
            // file name. Scanning that path lets gallery apps find the image.
            File file = new File("/sdcard/fnyx/" + downloadInfo.getFileName());
            String[] path = {file.getAbsolutePath()};
            MediaScannerConnection.scanFile(me, path, null, null);
            toast("下载完成");
        }
    }

    /**
     * Receives clicks from both the close and the download view, and tells them apart by id.
     */
    @OnClick({R.id.close, R.id.download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.download:
                // With the storage permission already granted, the download starts at once.
                // Otherwise a confirmation dialog is shown first, and its OK button starts the
                // same download.
                if (XXPermissions.hasPermission(me, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    dowmLoadSource(list.get(mPositon));
                } else {
                    MessageDialog.show("提示", "将要获取您的储存权限下载图片", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    dowmLoadSource(list.get(mPositon));
                                    return false;
                                }
                            });
                }
                break;
        }
    }
}
