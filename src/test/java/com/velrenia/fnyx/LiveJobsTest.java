/*
 * Robolectric tests that drive the app's live-streaming screens and check both what those screens
 * show and what the server's store holds afterwards. The screens covered are the home page's live
 * strip, the plaza room list, the anchor's prepare screen, the anchor room and the audience room.
 * Each test starts from a known store, reset in seedRooms, because several tests change it: they
 * take rooms off air, add goods, append a room or file a report. A test reaches each next screen
 * with next(...) from the activity that started it, and hands results back with back(...). The
 * helpers plaza, menu and find are shared across tests: plaza opens the room list already logged
 * in, menu taps a popup menu item with real touches, and find locates a view by type.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.showlive.ui.ShowLiveAnchorActivity;
import com.tencent.liteav.showlive.ui.ShowLiveEntranceActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.velrenia.fnyx.ui.activity.MainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Store;

/** H1 live plaza, H2 home live strip, H3 anchor prepare, H4 anchor room, H5 audience room. */
public class LiveJobsTest extends JobTestBase {
    /**
     * The mobile every test logs in with. The anchor tests also expect it as the new room's
     * room_name and send the PK invitation to it.
     */
    private static final String DEMO = "13800138000";

    /** Each test starts from the seed rooms and no reports. */
    @Before
    public void seedRooms() {
        // The list is cleared before refilling, so rooms an earlier test changed are replaced by
        // the seed copy. Without this, rooms set to status 0, extra goods, or a room appended at
        // index 3 would carry over into later tests.
        server.store().live.clear();
        server.store().live.addAll(Store.load().live);
        // Reports start empty, so the audience test's "already reported" refusal comes only from
        // its own first report.
        server.store().reports.clear();
    }

    /**
     * Gives the latest toast, which may be left over from an earlier step. Tests that expect a
     * toast after an asynchronous reply therefore compare inside waitFor rather than asserting at
     * once.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView rv(View v, int id) {
        return v.findViewById(id);
    }

    /** The plaza as the home page opens it, the token handed in, after the login's IM login. */
    private static Activity plaza() {
        // The token goes in as the "token" extra, the way the home page hands it over.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowLiveEntranceActivity.class).putExtra("token", login(DEMO));
        // Both callbacks are empty, so a failed IM login is not reported here. It would only show
        // up as a later wait that never succeeds.
        ProfileManager.getInstance().login(DEMO, "123456", new ProfileManager.ActionCallback() {
            public void onSuccess() {
            }

            public void onFailed(int code, String msg) {
            }
        });
        Activity a = Robolectric.buildActivity(ShowLiveEntranceActivity.class, i).setup().get();
        // Two rows are the seed rooms on air. Returning only once they are listed keeps callers
        // from clicking rows before the list has loaded.
        waitFor(() -> count(a, R.id.room_list) == 2);
        return a;
    }

    /** Hands {@code from}'s result back to {@code to}, as the system does when it finishes. */
    private static void back(Activity from, Activity to) {
        // The activity must already be finishing. Otherwise the test fails here instead of
        // delivering a result the screen never set.
        assertTrue(from.isFinishing());
        // The request intent lets Robolectric match this to the pending startActivityForResult
        // call of to; the code and data are whatever from passed to setResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Taps an item of the DialogX menu that {@code a} shows (the menu takes only real touches). */
    private static void menu(Activity a, String item) {
        waitFor(() -> shows(root(a), item));
        // The menu's list is taken to be the first AdapterView found depth-first under the window
        // root.
        AdapterView<?> list = find(root(a), AdapterView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, item)) {
                // The tap lands at x = 10 and at the row's vertical centre in the list's
                // coordinates. For example, a row with top 120 and height 48 is tapped at y = 144.
                float y = row.getTop() + row.getHeight() / 2f;
                // DOWN at 0 ms and UP at 50 ms at the same point form one tap. Every row whose
                // text matches gets tapped, not only the first.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
            }
        }
        settle();
    }

    private static <T> T find(View v, Class<T> c) {
        // The check is preorder, so v itself is tested before its children, and the first match in
        // child order wins. When nothing matches the result is null.
        if (c.isInstance(v)) return c.cast(v);
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void homeStripNamesTheAnchorsOrSaysNobodyIsLive() {
        Activity main = start(MainActivity.class);
        // The strip names an anchor and ends with 等人正在直播 ("and others are live"). trim() drops
        // spacing around the text.
        waitFor(() -> shows(root(main), "等人正在直播"));
        assertEquals("主播果园小王等人正在直播", text(main, R.id.zhibopeople).trim());
        // The aLine divider is visible while someone is live and gone when no one is.
        assertEquals(View.VISIBLE, main.findViewById(R.id.aLine).getVisibility());
        // Every room in the store is taken off air. The check then uses a newly started
        // MainActivity rather than the one already showing.
        for (Store.LiveRoom l : server.store().live) l.status = 0;
        Activity again = start(MainActivity.class);
        waitFor(() -> shows(root(again), "暂无主播直播..."));
        assertEquals(View.GONE, again.findViewById(R.id.aLine).getVisibility());
    }

    @Test
    public void plazaListsRoomsOnAirAndOpensOne() {
        // The token kept here is compared later with the one the plaza leaves in the
        // per_profile_manager preferences.
        String token = login(DEMO);
        Activity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.live).getVisibility() == View.VISIBLE);
        click(main, R.id.live);
        Activity plaza = next(main);
        waitFor(() -> count(plaza, R.id.room_list) == 2);
        assertEquals(token, SPUtils.getInstance("per_profile_manager").getString("apptoken"));
        // The room on air is listed; the other seed title is absent because that room is not on
        // air.
        assertTrue(shows(root(plaza), "高山茶园采茶现场"));
        assertFalse(shows(root(plaza), "脐橙上新专场"));
        clickRow(rv(root(plaza), R.id.room_list), 1);
        Activity room = next(plaza);
        assertEquals("高山茶园采茶现场", text(room, R.id.room_title));
        assertEquals("茶山阿芳", text(room, R.id.anchor_name));
    }

    /** uCrop crops the decoded photo: legacy graphics decodes it at another size than the file's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anchorChecksTitleCoverGoodsInOrderThenGoesLive() throws Exception {
        Activity plaza = plaza();
        click(plaza, R.id.start_live);
        Activity prep = next(plaza);
        // The publish checks run in order: title, then cover, then goods. Each toast appears only
        // once every earlier requirement is met.
        click(prep, R.id.anchor_btn_publish);
        assertEquals("请输入标题", toast());
        type(prep, R.id.anchor_tv_title, "果园直播");
        click(prep, R.id.anchor_btn_publish);
        assertEquals("请上传封面", toast());

        // The cover picker gets external storage and the camera permission before it opens,
        // because it offers both 相机 (camera) and 相册 (album); the test then takes the album.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(prep, R.id.anchor_btn_cover);
        waitFor(() -> shows(root(prep), "相机") && shows(root(prep), "相册"));
        menu(prep, "相册");
        Activity crop = next(prep);
        assertTrue(crop instanceof UCropActivity);
        UCropView photo = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // Cropping waits until uCrop's image view has a drawable, meaning the photo has been
        // decoded.
        waitFor(() -> photo.getCropImageView().getDrawable() != null);
        // uCrop's crop menu item saves the output and finishes with the output URI in the result
        // intent. UCrop.getOutput reads that URI from the result intent.
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(crop::isFinishing);
        back(crop, prep);
        Bitmap cover = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        assertEquals(320, cover.getWidth());
        assertEquals(180, cover.getHeight());
        // The tip hides once the cover is set. The single stored file is the uploaded cover, whose
        // path the room later holds in its cover field.
        waitFor(() -> prep.findViewById(R.id.anchor_pic_tips).getVisibility() == View.GONE);
        assertEquals(1, server.store().files.size());
        click(prep, R.id.anchor_btn_publish);
        assertEquals("请选择商品", toast());

        clickText(root(prep), "+ 添加商品");
        Activity pick = next(prep);
        waitFor(() -> count(pick, R.id.recycle) == 10);
        // The first page shows 10 goods; autoLoadMore fetches the next page, bringing the list to
        // 12. The search that follows therefore runs on a list that has already paged.
        settle();
        ((SmartRefreshLayout) pick.findViewById(R.id.smart)).autoLoadMore();
        waitFor(() -> count(pick, R.id.recycle) == 12);
        // Searching 礼包 ("gift pack") narrows the list to 2 rows, and both are selected.
        type(pick, R.id.searchEdit, "礼包");
        click(pick, R.id.search);
        waitFor(() -> count(pick, R.id.recycle) == 2);
        clickRow(rv(root(pick), R.id.recycle), 0);
        clickRow(rv(root(pick), R.id.recycle), 1);
        click(pick, R.id.anchor_btn_publish);
        back(pick, prep);
        RecyclerView grid = rv(root(prep), R.id.recycler_view);
        // The grid holds 3 entries after the pick, and deleting the first leaves 2. The delete
        // button is found on the view holder at adapter position 0.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        clickRow(grid, 0);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deletegoods).performClick();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());

        // With title, cover and goods set, publishing finishes the prepare screen and opens the
        // anchor room.
        click(prep, R.id.anchor_btn_publish);
        assertTrue(prep.isFinishing());
        Activity live = next(prep);
        // goodsID is a string of ids. With one goods left it is "10"; several would be joined with
        // commas, as the next test's "1,2" shows.
        assertEquals("10", live.getIntent().getStringExtra("goodsID"));
        waitFor(() -> text(live, R.id.room_id).length() > 0);
        // The new room is expected at index 3 of the store's live list, right after the seed
        // rooms.
        Store.LiveRoom room = server.store().live.get(3);
        assertEquals("房间号：" + room.id, text(live, R.id.room_id));
        assertEquals(DEMO, room.room_name);
        assertEquals("果园直播", room.title);
        assertTrue(room.cover.endsWith("files/upload/1.jpg"));
        assertEquals(10, room.goods.get(0).id);
        assertEquals(1, room.goods.size());
    }

    @Test
    public void anchorRoomAddsGoodsAnswersPkAndEnds() {
        Activity plaza = plaza();
        // The anchor room is opened directly with the extras the prepare screen passes, so it
        // starts with goods 1 and 2.
        Intent i = new Intent(plaza, ShowLiveAnchorActivity.class).putExtra("title", "果园直播")
                .putExtra("cover", server.url() + "/files/img/cover1.png").putExtra("goodsID", "1,2");
        // The controller is kept so the room can later be paused and resumed.
        ActivityController<ShowLiveAnchorActivity> anchor = Robolectric.buildActivity(ShowLiveAnchorActivity.class, i).setup();
        Activity live = anchor.get();
        waitFor(() -> text(live, R.id.room_id).length() > 0);
        Store.LiveRoom room = server.store().live.get(3);
        assertEquals("房间号：" + room.id, text(live, R.id.room_id));
        click(live, R.id.btn_goods);
        waitFor(() -> count(live, R.id.goods_list) == 2);

        click(live, R.id.goods_add);
        Activity pick = next(live);
        waitFor(() -> count(pick, R.id.recycle) == 10);
        // Publishing with only goods already in the room is refused with a toast, and the picker
        // stays open.
        click(pick, R.id.anchor_btn_publish);
        waitFor(() -> "所选商品已在直播间".equals(toast()));
        assertFalse(pick.isFinishing());
        // Row 2 is the goods with id 3, which the store then lists third among the room's goods.
        clickRow(rv(root(pick), R.id.recycle), 2);
        click(pick, R.id.anchor_btn_publish);
        waitFor(pick::isFinishing);
        assertEquals("添加成功", toast());
        back(pick, live);
        waitFor(() -> count(live, R.id.goods_list) == 3);
        assertEquals(3, room.goods.get(2).id);

        anchor.pause().resume();
        click(live, R.id.btn_pk);
        menu(live, "茶山阿芳");
        // Choosing an anchor from the PK menu sends an invitation and shows a dialog waiting for
        // consent.
        assertTrue(shows(latestDialog(), "等待对方同意"));
        // Running the main looper 31 seconds ahead lets the invitation lapse unanswered. The "no
        // response" toast follows and the waiting dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("对方未响应PK邀请", toast());
        assertNull(latestDialog());
        // another anchor's invitation, as the IM service delivers it to this one
        V2TIMManager.getInstance().getSignalingManager().invite(DEMO, "[\"茶山阿芳\",null]", 30, new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        settle();
        assertTrue(shows(latestDialog(), "邀请你进行PK"));
        // The jie button accepts the invitation, which shows the PK view.
        latestDialog().findViewById(R.id.jie).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.pk_view).getVisibility());

        // Back asks for confirmation; choosing 取消 (cancel) keeps the room on air with status 1.
        live.onBackPressed();
        clickText(latestDialog(), "取消");
        assertEquals(1, room.status);
        // Only confirming 结束直播 ("end the live") finishes the room, and the room's status then
        // drops to 0.
        click(live, R.id.btn_close);
        clickText(latestDialog(), "结束直播");
        waitFor(live::isFinishing);
        assertEquals("直播已结束", toast());
        assertEquals(0, room.status);
    }

    @Test
    public void audienceSeesRoomGoodsOpensOneAndReports() {
        Activity plaza = plaza();
        // A pinned goods with id 11 is added to room index 1 before that room opens. Its end_time
        // is in epoch seconds, one hour from now, so the audience's goods list shows 4 items.
        Store.RoomGoods sale = new Store.RoomGoods();
        sale.id = 11;
        sale.is_pin = 1;
        sale.end_time = System.currentTimeMillis() / 1000 + 3600;
        server.store().live.get(1).goods.add(sale);
        // Row 1 of the plaza is the seed room whose cover and title are checked next.
        clickRow(rv(root(plaza), R.id.room_list), 1);
        Activity room = next(plaza);
        assertTrue(room.getIntent().getStringExtra("cover_pic").endsWith("files/img/cover2.png"));
        assertEquals("高山茶园采茶现场", text(room, R.id.room_title));
        waitFor(() -> ((ImageView) room.findViewById(R.id.cover)).getDrawable() != null);

        click(room, R.id.btn_goods);
        waitFor(() -> latestDialog() != null);
        RecyclerView goods = rv(latestDialog(), R.id.recycle);
        assertEquals(4, goods.getAdapter().getItemCount());
        // Rows 1 and 3 start an activity whose type extra is 8 or 6, while row 0 opens the goods
        // detail for id 5. getNextStartedActivity consumes each intent, so every check sees only
        // its own.
        clickRow(goods, 1);
        assertEquals(8, shadowOf(room).getNextStartedActivity().getIntExtra("type", 0));
        clickRow(goods, 3);
        assertEquals(6, shadowOf(room).getNextStartedActivity().getIntExtra("type", 0));
        clickRow(goods, 0);
        Activity detail = next(room);
        assertEquals(5, detail.getIntent().getIntExtra("id", 0));
        waitFor(() -> shows(root(detail), "高山云雾绿茶"));

        // Submitting without a reason is refused by toast before anything is sent.
        click(room, R.id.btn_report);
        click(room, R.id.report_submit);
        assertEquals("请选择举报原因", toast());
        // Row 4 is the reason 侮辱谩骂 ("insult and abuse"). The stored report names that reason and
        // the room's id.
        clickRow(rv(root(room), R.id.report_list), 4);
        click(room, R.id.report_submit);
        waitFor(() -> room.findViewById(R.id.report_panel).getVisibility() == View.GONE);
        assertEquals("举报成功，我们会尽快处理", toast());
        Store.Report r = server.store().reports.get(0);
        assertEquals("侮辱谩骂", r.reason);
        assertEquals(100302, r.room_id);
        // A second report on the same room is refused by toast, and the store still holds one
        // report.
        click(room, R.id.btn_report);
        click(room, R.id.report_submit);
        waitFor(() -> "您已举报过该直播间".equals(toast()));
        assertEquals(1, server.store().reports.size());
    }
}
