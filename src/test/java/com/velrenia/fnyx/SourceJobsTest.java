/*
 * Runs the business-school, materials, picked-download and video screens under Robolectric against
 * the server the base class holds, checking both what each screen shows and what the server's
 * store records. The helpers at the top reach a pager's page view and count the items a
 * quick-adapter list holds, and detail() chains the school list, a title search and a row click to
 * open one activity's detail. The sign-up tests read the same store user before and after each
 * step, so the seed balance is followed from 56 through a 20 fee and back. Media, registered under
 * the media store's authority, collects scan calls so the picked-download test can wait for both
 * files.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.ui.activity.BusinessSchoolActivity;
import com.velrenia.fnyx.ui.activity.SourceActivity;
import com.velrenia.fnyx.ui.activity.VideoActivity;
import com.velrenia.fnyx.ui.adapter.DownloadAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SourceHandlers;
import stubs.server.Store;

/** G1 business school, G2 materials, G3 picked downloads, G4 video. */
public class SourceJobsTest extends JobTestBase {

    /** The view of the page {@code i} of the screen's pager. */
    private static View page(Activity a, int i) {
        // Goes through the adapter's getItem, so this is the page on screen only when that adapter
        // returns fragments it already holds; a fragment whose view is not yet created gives null
        // here.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView();
    }

    /** A device with external storage; all-files access is allowed by default. */
    private static void storage() {
        // The tests check saved and scanned files under /sdcard/fnyx, so every test that downloads
        // calls this before its screen starts, as materials() does.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private static File saved(String name) {
        // A missing file gives length 0 and exists() false, so the size and existence checks fail
        // rather than throw.
        return new File(HttpUrls.FILE_PATH, name);
    }

    private static RecyclerView list(View v) {
        return v.findViewById(R.id.recycle);
    }

    private static int rows(View v) {
        // Counts the adapter's data list, not laid-out row views, so rows that are loaded but off
        // screen still count.
        return ((BaseQuickAdapter<?, ?>) list(v).getAdapter()).getData().size();
    }

    /** Opens the business school and the detail of the activity titled {@code title}. */
    private static Activity detail(String title) {
        BusinessSchoolActivity school = start(BusinessSchoolActivity.class);
        View all = page(school, 0);
        // Four activities must be listed before searching; the search must then narrow them to
        // exactly one, so each title passed here has to match one activity only.
        waitFor(() -> rows(all) == 4);
        ((TextView) all.findViewById(R.id.edit)).setText(title);
        all.findViewById(R.id.search).performClick();
        waitFor(() -> rows(all) == 1);
        clickRow(list(all), 0);
        Activity d = next(school);
        // Waiting for the start date as well as the title makes sure the detail's own data has
        // loaded before callers read the address or the web view.
        waitFor(() -> shows(root(d), title) && !text(d, R.id.startdate).isEmpty());
        return d;
    }

    @Test
    public void signUpWithSeedsThenRefund() {
        login("13800138000");
        Store.User u = server.store().byMobile("13800138000");
        Activity d = detail("草莓采摘亲子游");
        assertEquals("城郊生态农场", text(d, R.id.address));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("亲手采摘新鲜草莓"));
        clickText(root(d), "我要报名");
        // The seed balance shown in the dialog is the user's 56 before any sign-up.
        assertTrue(shows(root(d), "（可用种子：56"));
        type(d, R.id.edName, "张三");
        clickText(root(d), "确认报名");
        // The name is filled but the mobile is not, so this toast shows the mobile is checked
        // after the name.
        assertEquals("您输入的手机号为空", ShadowToast.getTextOfLatestToast());
        type(d, R.id.edMobile, "13800138000");
        type(d, R.id.edText, "两大一小");
        clickText(root(d), "确认报名");
        waitFor(() -> shows(root(d), "已报名"));
        assertTrue(shows(root(d), "报名成功，已扣除20.00种子"));
        // 56 seeds minus the 20 fee leaves 36.
        assertEquals(36, u.zhong, 0.001);
        // The newest sign-up record is this one; its status is 1 after sign-up and becomes 2 after
        // the refund checked below.
        SourceHandlers.SignUp s = server.store().signups.get(server.store().signups.size() - 1);
        assertEquals("张三 13800138000 两大一小 1", s.name + " " + s.mobile + " " + s.remarks + " " + s.status);

        // A new school screen is started only to check that its second page, the user's own
        // sign-ups, lists this one; the refund then goes on in the first detail screen.
        BusinessSchoolActivity school = start(BusinessSchoolActivity.class);
        View mine = page(school, 1);
        waitFor(() -> rows(mine) == 1 && shows(mine, "已报名"));

        clickText(root(d), "已报名");
        waitFor(() -> shows(root(d), "我要报名"));
        assertEquals("退款成功，已退回20.00种子", ShadowToast.getTextOfLatestToast());
        // The refund returns the 20 seeds: 36 + 20 = 56.
        assertEquals(56, u.zhong, 0.001);
        assertEquals(2, s.status);
    }

    @Test
    public void signUpRefusals() {
        login("13800138000");
        Activity d = detail("有机农场研学两日营");
        assertEquals("无", text(d, R.id.address));
        clickText(root(d), "我要报名");
        clickText(root(d), "确认报名");
        assertEquals("您输入的姓名为空", ShadowToast.getTextOfLatestToast());
        type(d, R.id.edName, "李四");
        // Seven digits are refused as a mobile, and the dialog has to be opened again after that
        // refusal.
        type(d, R.id.edMobile, "1380013");
        clickText(root(d), "确认报名");
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        clickText(root(d), "我要报名");
        type(d, R.id.edName, "李四");
        type(d, R.id.edMobile, "13800138000");
        clickText(root(d), "确认报名");
        // With 56 seeds this activity cannot be paid for, so no seed is taken and the button still
        // reads 我要报名.
        waitFor(() -> "种子不足，当前可用种子56.00".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(root(d), "我要报名"));
        assertEquals(56, server.store().byMobile("13800138000").zhong, 0.001);
        // This third activity's detail hides the sign-up button altogether.
        assertEquals(View.GONE, detail("秋收稻田节").findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void materialsCopyViewAndDownloadAll() {
        SourceActivity s = materials("产品素材");
        View p = page(s, 0);
        assertTrue(shows(p, "置顶") && shows(p, "产地直发的新鲜草莓今日到货"));
        clickText(p, "复制文案");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("产地直发"));

        // The first row holds its own picture list; clicking the second picture opens a viewer
        // that counts from 1, so it shows 2/2.
        clickRow(list(list(p).getLayoutManager().findViewByPosition(0)), 1);
        assertEquals("2/2", text(next(s), R.id.nums));

        clickText(p, "下载素材");
        waitFor(() -> ShadowToast.showedToast("下载完成2/2"));
        // The progress toast must only ever report the real count; a 1/0 toast would mean the
        // total was read as zero.
        assertFalse(ShadowToast.showedToast("下载完成1/0"));
        // Two posters of 87 bytes each, the same size the download rows show later: 87 + 87 = 174.
        assertEquals(174, saved("poster1.png").length() + saved("poster2.png").length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/fnyx/poster2.png"));
    }

    /** The media store's part: the paths a MediaScannerConnection asks it to scan. */
    public static class Media extends ContentProvider {
        /**
         * Static and never cleared here, so the size of 2 waited for below holds only while that
         * test is the only one whose scans reach this provider; the list copies on write because
         * download threads may add to it while the test thread reads it.
         */
        static final List<String> scanned = new CopyOnWriteArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Method, argument and extras are kept as one string, which the test searches for file
            // names; null is returned because no result is read back.
            scanned.add(method + " " + arg + " " + extras);
            return null;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; the query, insert, delete and update methods below
            // do nothing, since only call is used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** G1, G2: recreated by the system, the school's and the materials' restored pages load again. */
    @Test
    public void schoolAndMaterialsPagesComeBackWhenRecreated() {
        login("13800138000");
        ActivityController<BusinessSchoolActivity> school = open(Robolectric.buildActivity(BusinessSchoolActivity.class));
        ActivityController<SourceActivity> source = open(Robolectric.buildActivity(SourceActivity.class));
        waitFor(() -> shows(root(source.get()), "产地直发的新鲜草莓今日到货"));
        // recreate() gives a new activity instance, so the wait uses s and not the controller's
        // earlier one.
        Activity s = source.recreate().get();
        waitFor(() -> shows(root(s), "产地直发的新鲜草莓今日到货"));
        Activity a = school.recreate().get();
        waitFor(() -> shows(root(a), "草莓采摘亲子游"));
    }

    private static SourceActivity materials(String tab) {
        login("13800138000");
        // Storage is added before the screen starts, and the first tab's text is waited for before
        // switching, so the tab click finds a loaded layout.
        storage();
        SourceActivity s = start(SourceActivity.class);
        waitFor(() -> shows(root(s), "产地直发的新鲜草莓今日到货"));
        clickText(s.findViewById(R.id.tablayout), tab);
        return s;
    }

    @Test
    public void pickMaterialsAndDownloadWithProgress() {
        // Registered before the screen starts, so the scans of the downloads can reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        SourceActivity s = materials("宣传海报");
        clickText(root(s), "批量下载");
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        Activity pick = next(s);
        // The poster tab offers three materials.
        assertEquals(3, count(pick, R.id.recycle));
        click(pick, R.id.save);
        assertEquals("请选择素材下载", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = pick.findViewById(R.id.recycle);
        CheckBox all = pick.findViewById(R.id.checkbox);
        // Picking all three rows checks the select-all box; unpicking row 1 clears it, leaving
        // rows 0 and 2, hence two downloads.
        clickRow(grid, 0);
        clickRow(grid, 1);
        clickRow(grid, 2);
        assertTrue(all.isChecked());
        clickRow(grid, 1);
        assertFalse(all.isChecked());
        click(pick, R.id.save);
        Activity down = next(pick);
        assertEquals(2, count(down, R.id.recycle));
        // Both scans are waited for before reading the rows, whose texts then read done and
        // 87B/87B for each file.
        waitFor(() -> Media.scanned.size() == 2);
        assertEquals(Arrays.asList("下载完成", "87B/87B", "下载完成", "87B/87B"), texts(down.findViewById(R.id.recycle)));
        assertTrue(Media.scanned.toString().contains("poster3.png") && Media.scanned.toString().contains("poster2.png"));
        assertTrue(saved("poster3.png").exists());
    }

    @Test
    public void playVideoAndSaveIt() {
        SourceActivity s = materials("视频素材");
        // Page 2 is the video tab; its single row has to load before its cover is clicked.
        waitFor(() -> rows(page(s, 2)) == 1);
        page(s, 2).findViewById(R.id.videocover).performClick();
        Activity v = next(s);
        assertTrue(((JCVideoPlayerStandard) v.findViewById(R.id.videoplayer)).url.endsWith("/files/source/video1.mp4"));
        click(v, R.id.download);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, saved("video1.mp4").length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/fnyx/video1.mp4"));
    }

    @Test
    public void storageRefusedAndSizes() {
        storage();
        VideoActivity v = start(VideoActivity.class);
        // Setting the all-files app op to ignored refuses the access that storage() would
        // otherwise allow.
        shadowOf(v.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", v.getApplicationInfo().uid, v.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(v, R.id.download);
        clickText(root(v), "确定");
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast());
        // After the refusal toast the screen opens the system page for granting all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(v).getNextStartedActivity().getAction());
        DownloadAdapter a = new DownloadAdapter(new ArrayList<>(), v);
        // 1094656 bytes are 1.0439 MB, and 1127219200 bytes are 1.0498 GB, which is expected as
        // 1.04 and not rounded up to 1.05.
        assertEquals("1.04MB 1.04GB", a.getPrintSize(1094656) + " " + a.getPrintSize(1127219200L));
    }
}
