/*
 * Runs the app's points, seeds, VIP, team, dividend, area agent, group-buy, mall and card screens
 * under Robolectric against a stub server, and compares each screen's lists and texts with the
 * server's Store data. Each test logs in, reaches a screen by starting or tapping, and then waits
 * on conditions, because the server's replies arrive later. The helpers count Store rows and
 * adapter rows so that the two can be set side by side. Several tests change Store fields such as
 * levels and groups directly, and then read balances from the same Store objects. Two tests hold
 * the Store's monitor so they can tap before a screen's data has come.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.fnyx.ui.activity.AbonusActivity;
import com.velrenia.fnyx.ui.activity.AreaCenterActivity;
import com.velrenia.fnyx.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.fnyx.ui.activity.GoodsDetailActivity;
import com.velrenia.fnyx.ui.activity.GoodsIntegralDetailActivity;
import com.velrenia.fnyx.ui.activity.IntegralActivity;
import com.velrenia.fnyx.ui.activity.IntegralOrderActivity;
import com.velrenia.fnyx.ui.activity.MainActivity;
import com.velrenia.fnyx.ui.activity.MyCardActivity;
import com.velrenia.fnyx.ui.activity.MySeedActivity;
import com.velrenia.fnyx.ui.activity.MyVipActivity;
import com.velrenia.fnyx.ui.activity.PastOrderActivity;
import com.velrenia.fnyx.ui.activity.SendVipActivity;
import com.velrenia.fnyx.ui.activity.TeamActivity;
import com.velrenia.fnyx.ui.activity.TeamMemberListActivity;
import com.velrenia.fnyx.ui.adapter.MyPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Store;

/** F1-F10: points, seeds, VIP, team, pools, area agent, group buying, the two mall tabs, cards. */
public class PointsJobsTest extends JobTestBase {

    /**
     * Tests read this object's point, zhong and balance fields after an action, so they rely on
     * the server updating this same object.
     */
    static Store.User user(String mobile) {
        return server.store().byMobile(mobile);
    }

    /** The user's log rows of a kind (point, zhong), of one type id or all (0). */
    static int logs(Store.User u, String kind, int type) {
        // Scans every log in the Store. A type of 0 means no type filter, so logs(u, "point", 0)
        // is the whole point history, while logs(u, "zhong", 11) counts only the rows with type id
        // 11.
        int n = 0;
        for (Store.Log l : server.store().logs) if (l.user_id == u.id && l.kind.equals(kind) && (type == 0 || l.type_id == type)) n++;
        return n;
    }

    /**
     * Counts the items in the BaseQuickAdapter data behind the RecyclerView, which can differ from
     * the rows laid out on screen. It throws if no view has the id or the adapter is of another
     * kind.
     */
    static int rows(View v, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) v.findViewById(id)).getAdapter()).getData().size();
    }

    /**
     * Only the latest toast is kept, so a test expecting a second message must wait for it after
     * the action that shows it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the entry showing {@code name} in a list or grid (a popup's list when null). */
    static void pick(AdapterView<?> v, String name) {
        // The popup's content view is cast to ListView; the filter menus opened from tvscreen are
        // picked this way.
        if (v == null) v = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView(i, null, v) instead of being taken from the
            // screen, so entries scrolled out of view can still be matched. The same i is passed
            // as both position and id.
            View row = v.getAdapter().getView(i, null, v);
            if (shows(row, name)) {
                v.performItemClick(row, i, i);
                return;
            }
        }
        // Failing here, instead of tapping nothing, turns a missing entry into a test failure that
        // names it.
        throw new AssertionError("no entry " + name);
    }

    /** Types into the view {@code id} of a dialog on {@code a} and taps {@code ok}. */
    static void fill(Activity a, int id, String text, int ok) {
        // The dialog's field may appear only after the tap that opens it, so the test waits for it
        // before typing.
        waitFor(() -> root(a).findViewById(id) != null);
        ((TextView) root(a).findViewById(id)).setText(text);
        root(a).findViewById(ok).performClick();
    }

    /** Waits for a DialogX prompt (and the dialog before it to go), then taps its 确定. */
    static void confirm(Activity a, String prompt) {
        waitFor(() -> shows(root(a), prompt));
        // Settling between seeing the prompt and tapping lets the earlier dialog finish leaving,
        // so the tap lands on the prompt's own button.
        settle();
        clickText(root(a), "确定");
    }

    /**
     * Checks the points list and the shown balance, the type filter on the points order list, and
     * giving points to another user, including an amount too large to give.
     */
    @Test
    public void pointsLogRecordsAndGiving() {
        login("13800138000");
        Store.User me = user("13800138000"), fang = user("13900000002");
        IntegralActivity a = start(IntegralActivity.class);
        waitFor(() -> rows(root(a), R.id.recycle) > 0);
        settle();
        // The list must hold all of the user's point logs, since type 0 takes every type.
        assertEquals(logs(me, "point", 0), rows(root(a), R.id.recycle));
        // The balance is shown with two decimals, so 123.5 appears as 123.50.
        assertEquals(String.format("%.2f", me.point), text(a, R.id.integral));

        IntegralOrderActivity o = start(IntegralOrderActivity.class);
        waitFor(() -> rows(root(o), R.id.recycle) == logs(me, "point", 0));
        click(o, R.id.tvscreen);
        pick(null, "他人赠送");
        // Choosing that menu entry must narrow the list to exactly the type 8 point logs.
        waitFor(() -> rows(root(o), R.id.recycle) == logs(me, "point", 8));
        assertTrue(shows(root(o), "他人赠送：来自茶山阿芳"));

        waitFor(() -> a.findViewById(R.id.toOther).isShown());
        click(a, R.id.toOther);
        Activity s = next(a);
        type(s, R.id.search, "13900000002");
        click(s, R.id.btn);
        waitFor(() -> shows(root(s), "茶山阿芳"));
        // Both balances are taken just before the gift, so the checks below are exact changes of
        // 50 each way, within 0.001.
        double mine = me.point, hers = fang.point;
        clickText(root(s), "赠送");
        fill(s, R.id.edit, "50", R.id.submit);
        waitFor(() -> "赠送成功".equals(toast()));
        assertEquals(mine - 50, me.point, 0.001);
        assertEquals(hers + 50, fang.point, 0.001);
        clickText(root(s), "赠送");
        // 99999 is meant to exceed the giver's points. After the refusal toast, the recipient
        // still has the total from the first gift.
        fill(s, R.id.edit, "99999", R.id.submit);
        waitFor(() -> "佣金不足".equals(toast()));
        assertEquals(hers + 50, fang.point, 0.001);
    }

    /**
     * Filters seed logs through a type grid and a reset, then syncs seeds out and checks both the
     * Store and the shown balance.
     */
    @Test
    public void seedsFilterResetAndSync() {
        login("13800138000");
        Store.User me = user("13800138000");
        MySeedActivity a = start(MySeedActivity.class);
        int all = logs(me, "zhong", 0);
        waitFor(() -> rows(root(a), R.id.recycle) == all);
        click(a, R.id.type);
        pick(a.findViewById(R.id.gridview), "抢中奖励");
        click(a, R.id.btnok);
        // After choosing the grid entry and confirming, only the type 11 seed logs remain.
        waitFor(() -> rows(root(a), R.id.recycle) == logs(me, "zhong", 11));
        click(a, R.id.type);
        // Reset brings back the full list by itself. Confirming again afterwards must not narrow
        // it, and this is checked after settle().
        click(a, R.id.reset);
        waitFor(() -> rows(root(a), R.id.recycle) == all);
        click(a, R.id.btnok);
        settle();
        assertEquals(all, rows(root(a), R.id.recycle));

        double seeds = me.zhong;
        click(a, R.id.send);
        // An empty amount is refused with a toast that is asserted straight after the tap, without
        // waiting.
        fill(a, R.id.edName, "", R.id.btn);
        assertEquals("您输入的种子为空", toast());
        fill(a, R.id.edName, "6", R.id.btn);
        // The prompt carries the typed amount, 6.
        confirm(a, "确定同步6种子数量吗");
        waitFor(() -> "同步成功".equals(toast()));
        // The Store drops by 6 at once, but the screen's balance is awaited separately in
        // two-decimal form.
        assertEquals(seeds - 6, me.zhong, 0.001);
        waitFor(() -> text(a, R.id.integral).equals(String.format("%.2f", seeds - 6)));

        // Holding the monitor keeps the filter types from arriving while type and btnok are
        // tapped. The test has no assertion after this, so it checks only that these taps and the
        // late replies run without throwing.
        synchronized (server.store()) { // the server answers once this block ends
            MySeedActivity b = start(MySeedActivity.class);
            click(b, R.id.type);
            click(b, R.id.btnok); // before the filter types have come: the filter stays
        }
        settle();
    }

    /** The view of MainActivity's tab page {@code i}. */
    static View page(Activity main, int i) {
        // Returns the view of the adapter's item at index i. Callers select that tab first.
        return ((MyPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpage)).getAdapter()).getItem(i).getView();
    }

    static Store.Group group(int id) {
        // Searches the groups by id and returns null when none matches.
        for (Store.Group g : server.store().groups) if (g.id == id) return g;
        return null;
    }

    /** Confirms a group-buy order on CreatOrderActivity once its address is in. */
    static void pay(Activity o) {
        // The address text shows that the order page has loaded. Only then is the confirm button
        // tapped and the dialog's ok view awaited.
        waitFor(() -> shows(root(o), "建国路99号院3号楼"));
        click(o, R.id.btn);
        waitFor(() -> root(o).findViewById(R.id.ok) != null);
        root(o).findViewById(R.id.ok).performClick();
    }

    /**
     * Sets the user to level 0 before logging in, so the fan page shows upgrade progress. The test
     * then follows its links to the goods list and the order tab.
     */
    @Test
    public void vipCardGoodsAndGoUpgrade() {
        user("13900000001").level_id = 0;
        login("13900000001");
        Activity main = start(MainActivity.class);
        clickText(main.findViewById(R.id.tab), "我的");
        waitFor(() -> shows(root(main), "粉丝用户"));
        clickText(root(main), "粉丝用户");
        Activity v = next(main);
        waitFor(() -> rows(root(v), R.id.recycle) == 2);
        assertTrue(shows(root(v), "参与10次抢购即可升级为VIP会员"));
        // Nine purchases short of ten means one is done, which the progress bar shows as 1.
        assertEquals("还差9次抢购即可升级，去抢购 >", text(v, R.id.neednum));
        assertEquals(1, ((ProgressBar) v.findViewById(R.id.main_progress)).getProgress());
        click(v, R.id.more);
        Activity goods = next(v);
        waitFor(() -> rows(root(goods), R.id.recycle) == 2);
        // The VIP button closes the page and moves MainActivity's pager to item 2.
        click(v, R.id.vipButton);
        assertTrue(v.isFinishing());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpage)).getCurrentItem());
        clickText(root(main), "粉丝用户");
        // Tapping the need-count text also lands on page 2, where an order row is expected.
        click(next(main), R.id.neednum);
        waitFor(() -> shows(page(main, 2), "订单号：202301040002"));
        // Following these links must not change the user's level.
        assertEquals(0, user("13900000001").level_id);
    }

    @Test
    public void giveVipLevels() {
        login("13800138000");
        // An ActivityController is used so that the list can later go through pause, stop, restart
        // and resume and then reload.
        ActivityController<SendVipActivity> c = Robolectric.buildActivity(SendVipActivity.class).setup();
        Activity a = c.get();
        waitFor(() -> rows(root(a), R.id.recycle) == 3);
        clickRow(a.findViewById(R.id.recycle), 0);
        Activity m = next(a);
        type(m, R.id.search, "13900000002");
        click(m, R.id.btn);
        waitFor(() -> shows(root(m), "茶山阿芳"));
        clickText(root(m), "赠送");
        // Giving VIP to a user who already has it is refused with a toast.
        confirm(m, "确定将VIP会员赠送给茶山阿芳吗？");
        waitFor(() -> "对方已是VIP会员，无需赠送".equals(toast()));
        // Row 2 opens the same search page for the gold level, which its title names.
        clickRow(a.findViewById(R.id.recycle), 2);
        Activity g = next(a);
        assertTrue(shows(root(g), "赠送金牌会员"));
        type(g, R.id.search, "13900000001");
        click(g, R.id.btn);
        waitFor(() -> shows(root(g), "果园小王"));
        clickText(root(g), "赠送");
        confirm(g, "确定将金牌会员赠送给果园小王吗？");
        // A successful gift closes the page and sets the recipient's level_id to 2. The Store's
        // gift at index 2 must point to that user.
        waitFor(g::isFinishing);
        assertEquals("赠送成功", toast());
        assertEquals(2, user("13900000001").level_id);
        assertEquals(user("13900000001").id, server.store().gifts.get(2).to_user_id);
        // After the lifecycle round trip, the list must reload with 2 rows and show the
        // recipient's masked mobile.
        c.pause().stop().restart().start().resume();
        waitFor(() -> rows(root(a), R.id.recycle) == 2 && shows(root(a), "139****0001"));
    }

    @Test
    public void teamInvitesAndMembersByLevelAndName() {
        login("13800138000");
        TeamActivity t = start(TeamActivity.class);
        waitFor(() -> text(t, R.id.zhiSums).equals("2"));
        assertEquals("2", text(t, R.id.pelpleSum));
        assertTrue(shows(root(t), "会员ID：无"));
        SmartRefreshLayout smart = t.findViewById(R.id.smart);
        // Loading more is awaited until the refresh layout's state is back to None.
        smart.autoLoadMore();
        waitFor(() -> smart.getState() == RefreshState.None);
        click(t, R.id.zhiLine);
        Activity i = next(t);
        waitFor(() -> rows(root(i), R.id.recycle) == 2);

        TeamMemberListActivity m;
        // The levels have not come yet while the monitor is held, so the tap on tvscreen opens
        // nothing.
        synchronized (server.store()) { // the server answers once this block ends
            m = start(TeamMemberListActivity.class);
            click(m, R.id.tvscreen); // before the levels have come: nothing opens
        }
        waitFor(() -> rows(root(m), R.id.recycle) == 2);
        settle();
        // Once the levels are in, the filter lists them, and choosing the VIP entry leaves one
        // member.
        click(m, R.id.tvscreen);
        pick(null, "VIP会员");
        waitFor(() -> rows(root(m), R.id.recycle) == 1);
        assertTrue(shows(root(m), "茶山阿芳"));
        // The name search combines with the VIP filter, and together they match nobody.
        type(m, R.id.search, "果园");
        click(m, R.id.btn);
        waitFor(() -> rows(root(m), R.id.recycle) == 0);
        // Clearing the level with the all entry, while the search text stays, gives back only the
        // member whose name matches.
        click(m, R.id.tvscreen);
        pick(null, "全部");
        waitFor(() -> shows(root(m), "果园小王"));
        assertEquals(1, rows(root(m), R.id.recycle));
    }

    @Test
    public void dividendPoolPastAndRules() {
        login("13800138000");
        AbonusActivity a = start(AbonusActivity.class);
        waitFor(() -> shows(root(a), "VIP会员分红区"));
        assertEquals("63.60", text(a, R.id.money));
        assertEquals("每日12:00、24:00结算", text(a, R.id.times));
        click(a, R.id.past);
        Activity p = next(a);
        waitFor(() -> rows(root(p), R.id.recycle) == 3);
        assertTrue(shows(root(p), "VIP会员分红区 第3期"));
        click(a, R.id.rule);
        Activity r = next(a);
        // The rule text comes from the server, so only its opening is compared.
        waitFor(() -> text(r, R.id.rule).startsWith("每笔抢购成交额的2%"));
        assertEquals("结算时间：每日12:00、24:00", text(r, R.id.sendtime));

        PastOrderActivity o = start(PastOrderActivity.class);
        waitFor(() -> shows(root(o), "第3期"));
        assertTrue(shows(root(o), "金牌会员分红区"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void areaAgentCentreAndOrders() {
        login("13900000001");
        Activity main = start(MainActivity.class);
        clickText(main.findViewById(R.id.tab), "我的");
        waitFor(() -> shows(root(main), "北京市朝阳区"));
        click(main, R.id.levelbtn);
        Activity a = next(main);
        waitFor(() -> rows(root(a), R.id.recycle) == 3);
        assertEquals("代理区域：北京市朝阳区", text(a, R.id.area));
        assertEquals("区县代理", text(a, R.id.agentType));
        assertEquals("累计奖励：￥6.29", text(a, R.id.amount));
        assertEquals("订单数：2", text(a, R.id.orderNums));
        waitFor(() -> shows(root(a), "已取消"));
        // A user who is not an area agent and starts AreaCenterActivity directly gets a refusal
        // toast.
        login("13800138000");
        start(AreaCenterActivity.class);
        waitFor(() -> "您还不是区域代理".equals(toast()));
    }

    @Test
    public void groupGoodsCountdownSpecNoticeAndJoin() {
        login("13800138000");
        Store.User me = user("13800138000");
        Activity main = start(MainActivity.class);
        click(main, R.id.tab_main_center);
        View c = page(main, 2);
        waitFor(() -> rows(c, R.id.recycle) == 2);
        clickRow(c.findViewById(R.id.recycle), 0);
        Activity d = next(main);
        waitFor(() -> shows(root(d), "3人团"));
        CountdownView top = d.findViewById(R.id.countdownviewtop);
        // The top countdown should equal group 2's end_time in seconds times 1000, minus the
        // current time in milliseconds, give or take a minute. For example, an end 600 s away
        // gives about 600000 ms.
        assertEquals(group(2).end_time * 1000 - System.currentTimeMillis(), top.getRemainTime(), 60000);
        // Tapping buy before ticking the notice box gives a toast at once.
        click(d, R.id.lineGroup);
        assertEquals("请同意并勾选抢购须知", toast());
        waitFor(() -> text(d, R.id.tishi1).equals("正品保证"));
        click(d, R.id.agree);
        waitFor(() -> shows(root(d), "拼团须知："));
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        click(d, R.id.lineGroup);
        // Choosing that spec changes the shown stock to 80.
        clickText(d.findViewById(R.id.shopSelect), "10斤装");
        waitFor(() -> text(d, R.id.buystock).equals("库存：80"));
        click(d, R.id.buybtn);
        Activity o = next(d);
        // The balance is read before paying so that its drop can be compared with the order's
        // amount.
        double balance = me.balance;
        click(o, R.id.balancePay);
        pay(o);
        waitFor(o::isFinishing);
        // The newest Store order must be for team 2 and product 102, and the balance must fall by
        // exactly its order_amount.
        Store.Order last = server.store().orders.get(server.store().orders.size() - 1);
        assertEquals("2", last.team);
        assertEquals(102, last.items.get(0).product_id);
        assertEquals(balance - last.order_amount, me.balance, 0.001);
        // A second purchase in the same group is refused after paying, and the Store's last order
        // is still the earlier one.
        clickRow(c.findViewById(R.id.recycle), 0);
        Activity again = next(main);
        waitFor(() -> shows(root(again), "商品抢购中"));
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        click(again, R.id.lineGroup);
        click(again, R.id.buybtn);
        pay(next(again));
        waitFor(() -> "您已参与本次抢购".equals(toast()));
        assertEquals(last, server.store().orders.get(server.store().orders.size() - 1));
    }

    @Test
    public void groupListsHistoryDetailAndAuto() {
        login("13800138000");
        Activity main = start(MainActivity.class);
        click(main, R.id.tab_main_center);
        View c = page(main, 2);
        waitFor(() -> rows(c, R.id.recycle) == 2);
        waitFor(() -> shows(c.findViewById(R.id.tv_banner), "「"));
        clickText(c.findViewById(R.id.groupTab), "历史抢购");
        waitFor(() -> shows(c, "已结束"));
        assertEquals(1, rows(c, R.id.recycle));
        clickText(c.findViewById(R.id.groupTab), "我的抢购");
        waitFor(() -> shows(c, "已抢中"));
        // The won group's detail shows 3 of 3 joined and lists 3 members.
        clickRow(c.findViewById(R.id.recycle), 0);
        Activity d = next(main);
        waitFor(() -> shows(root(d), "已参与3/3人"));
        assertEquals(3, rows(root(d), R.id.recycle));
        clickText(c.findViewById(R.id.groupTab), "自动抢购");
        waitFor(() -> rows(c, R.id.recycle) == 2);
        // Pressing autoBtn before choosing any row gives a toast at once.
        click(main, R.id.autoBtn);
        assertEquals("请选择商品", toast());
        // Choosing row 1 and pressing again stores group 4 in auto_groups under the user's id.
        clickRow(c.findViewById(R.id.recycle), 1);
        click(main, R.id.autoBtn);
        waitFor(() -> "已开启自动抢购".equals(toast()));
        assertTrue(server.store().auto_groups.get(user("13800138000").id).contains(4));
    }

    @Test
    public void welfareAndSeedMallTabs() {
        Activity main = start(MainActivity.class);
        clickText(main.findViewById(R.id.tab), "福利商城");
        View w = page(main, 1);
        waitFor(() -> rows(w, R.id.recycle) == 2);
        assertTrue(shows(w, "高山云雾绿茶 250g"));
        clickRow(w.findViewById(R.id.recycle), 0);
        Activity g = next(main);
        assertEquals(GoodsDetailActivity.class, g.getClass());
        waitFor(() -> shows(root(g), "高山云雾绿茶 250g"));
        clickText(main.findViewById(R.id.tab), "种子商城");
        View s = page(main, 3);
        waitFor(() -> rows(s, R.id.recycle) == 2);
        clickRow(s.findViewById(R.id.recycle), 0);
        Activity i = next(main);
        assertEquals(GoodsIntegralDetailActivity.class, i.getClass());
        waitFor(() -> shows(root(i), "种子兑换·东北大米 5kg"));
    }

    @Test
    public void myCardsByStatus() {
        login("13800138000");
        Store.User me = user("13800138000");
        // The expected counts come from the Store: all of the user's orders, and those with status
        // 2 for the done tab.
        int all = 0, done = 0;
        for (Store.Order o : server.store().orders) if (o.user_id == me.id) {
            all++;
            if (o.status == 2) done++;
        }
        // n and d are copies because lambdas can only use effectively final locals.
        int n = all, d = done;
        Activity a = start(MyCardActivity.class);
        waitFor(() -> rows(root(a), R.id.recycle) == n);
        clickText(a.findViewById(R.id.tablayout), "已完成");
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The done tab is page 4 of the card pager.
        assertEquals(4, pager.getCurrentItem());
        View done4 = ((MyPagerAdapter) pager.getAdapter()).getItem(4).getView();
        waitFor(() -> rows(done4, R.id.recycle) == d);
    }

    @Test
    public void memberCardTakesItsOwnLevelsColours() {
        Store.User fang = user("13900000002");
        int was = fang.level_id;
        fang.level_id = 5;
        login("13900000002");
        Activity v = start(MyVipActivity.class);
        waitFor(() -> text(v, R.id.levelUp).startsWith("您已是"));
        // For this level, the level-0 caption is empty.
        assertEquals("", text(v, R.id.vip0text));
        for (int id : new int[]{R.id.vipLevel, R.id.vipButton, R.id.vipContent, R.id.levelUp}) {
            assertEquals(v.getColor(R.color.vip5), ((TextView) v.findViewById(id)).getCurrentTextColor());
        }
        fang.level_id = was;
    }

    /** A group buy not started opens when its countdown ends; one under way stays as it is when it ends. */
    @Test
    public void groupCountdownsOpenTheBuyAtTheStartOnly() {
        login("13800138000");
        // Times are in seconds. The group starts 30 s from now and ends 600 s from now.
        long now = System.currentTimeMillis() / 1000;
        Store.Group g = new Store.Group();
        g.id = 99;
        g.goods_id = 3;
        g.start_time = now + 30;
        g.end_time = now + 600;
        // Adding the group to the Store and opening goods 3 by its id extra makes the detail page
        // show this group's countdown to the start.
        server.store().groups.add(g);
        Intent goods3 = new Intent().putExtra("id", 3);
        Activity d = Robolectric.buildActivity(GoodsGroupDetailActivity.class, goods3).setup().get();
        waitFor(() -> shows(root(d), "开抢倒计时"));
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        click(d, R.id.lineGroup);
        assertEquals("抢购还未开始", toast());
        // Idling the main looper for 31 s runs past the start, and the buy text switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("立即购买", text(d, R.id.buyText));
        // With the start 10 s past and the end 30 s ahead, the buy is under way. After 31 s the
        // end has passed, but the text keeps its under-way wording.
        g.start_time = now - 10;
        g.end_time = now + 30;
        Activity e = Robolectric.buildActivity(GoodsGroupDetailActivity.class, goods3).setup().get();
        waitFor(() -> e.findViewById(R.id.countdownviewtopLine).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("立即抢购", text(e, R.id.buyText));
        // Removing the group puts the Store's groups back as they were before the test.
        server.store().groups.remove(g);
    }
}
