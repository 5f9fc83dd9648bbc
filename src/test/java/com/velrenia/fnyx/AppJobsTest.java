package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.showlive.ui.ShowLiveAudienceActivity;
import com.velrenia.fnyx.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** A3 update to a newer build, A4 deep link into a live room. */
public class AppJobsTest extends JobTestBase {
    /** MainActivity saves the update in the app's own cache, where no other app can swap it. */
    private static File apk() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "fnyx1.1.apk");
    }

    /** Starts the main screen, takes the newer build it offers, and waits for the download to end. */
    private static MainActivity update() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(root(main), "发现新版本"));
        assertTrue(shows(root(main), "1. 新增商学院报名与退款"));
        clickText(root(main), "立即更新");
        // Either outcome ends the wait: the installer intent when installs are allowed, or the
        // refusal toast when they are not.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", ((TextView) progress.findViewById(R.id.percent)).getText().toString());
        assertFalse(progress.isShowing());
        // 22 bytes is the length the downloaded build is expected to have.
        assertEquals(22, apk().length());
        return main;
    }

    @Test
    public void updateHandsTheApkToTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = update();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets read permission on a content URI instead of a file path.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content", install.getData().getScheme());
        // Reading through the content resolver returns all 22 bytes, so the URI resolves to the
        // downloaded file.
        assertEquals(22, main.getContentResolver().openInputStream(install.getData()).readAllBytes().length);
    }

    @Test
    public void installRefusedOpensItsSettings() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = update();
        assertEquals("被永久拒绝授权，请手动授予权限", ShadowToast.getTextOfLatestToast());
        // With installs refused, a toast is shown and the unknown-sources settings screen is
        // opened for this app.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Starts what a link with the app's scheme resolves to, MainActivity, with the link. */
    private static Activity link(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fnyx://live?" + query));
        // Exactly one activity, MainActivity, must be registered to resolve links with this
        // scheme.
        List<ResolveInfo> to = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, to.size());
        assertEquals(MainActivity.class.getName(), to.get(0).activityInfo.name);
        // Built with the link as its launching intent, so MainActivity sees the link data when it
        // is created.
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    @Test
    public void deepLinkOpensTheLiveRoom() {
        login("13800138000");
        // the live module's token is written by the plaza, which a user who comes by link never passed
        SPUtils.getInstance("per_profile_manager").remove("apptoken");
        // steam carries the room number, which reaches the room both as the int extra group_id and
        // as the string extra pusher_id.
        Activity room = next(link("type=1&steam=100201&title=烟台苹果产地直播&username=果园小王&cover=c.png"));
        assertTrue(room instanceof ShowLiveAudienceActivity);
        assertTrue(shows(root(room), "烟台苹果产地直播") && shows(root(room), "果园小王"));
        assertEquals(100201, room.getIntent().getIntExtra("group_id", 0));
        assertEquals("100201", room.getIntent().getStringExtra("pusher_id"));
        click(room, R.id.btn_goods);
        waitFor(() -> latestDialog() != null);
        // The goods dialog of this room lists 4 entries.
        assertEquals(4, ((RecyclerView) latestDialog().findViewById(R.id.recycle)).getAdapter().getItemCount());
        click(room, R.id.btn_report);
        clickRow(room.findViewById(R.id.report_list), 0);
        click(room, R.id.report_submit);
        waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        // The submitted report is stored against room 100201.
        assertEquals(100201, server.store().reports.get(0).room_id);
    }

    @Test
    public void deepLinkIgnoredLoggedOutOrOfOtherType() {
        // A logged-out user, another type, a missing steam and a non-numeric steam each start no
        // activity.
        assertNull(shadowOf(link("type=1&steam=100201")).getNextStartedActivity());
        login("13800138000");
        assertNull(shadowOf(link("type=2&steam=100201")).getNextStartedActivity());
        assertNull(shadowOf(link("type=1")).getNextStartedActivity());
        assertNull(shadowOf(link("type=1&steam=abc")).getNextStartedActivity());
    }
}
