/*
 * Robolectric tests that drive the cart, checkout, address, pickup-store, order list, order
 * detail, after-sales, review and invoice screens against the stub server's in-memory Store. Each
 * test seeds Store rows, clicks and types into real views, and waits for the screens' asynchronous
 * requests. It then asserts on both the screen text and the Store rows the server changed. The
 * @Before method rebuilds the Store from its data file so every test sees the same seed: seven
 * orders, no carts and one address for the demo user. A new order therefore always lands at index
 * 7. Static helpers lay lists out at a fixed size so their rows exist, reach the refresh layout's
 * private listeners by reflection, and hand activity results back through Robolectric shadows.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrenia.fnyx.ui.activity.AddressMangerActivity;
import com.velrenia.fnyx.ui.activity.AfterSalseOrderActivity;
import com.velrenia.fnyx.ui.activity.CartActivity;
import com.velrenia.fnyx.ui.activity.EvaluateActivity;
import com.velrenia.fnyx.ui.activity.GoodsGroupDetailActivity;
import com.velrenia.fnyx.ui.activity.OrderActivity;
import com.velrenia.fnyx.ui.activity.OrderPayActivity;
import com.velrenia.fnyx.ui.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import stubs.server.Store;

/** D1-D11: cart, creating an order, addresses, pickup stores, invoices, orders, after-sales, reviews. */
public class OrderJobsTest extends JobTestBase {
    /**
     * The server's live Store. The screens' requests read and write this same object, so rows
     * added here are what the screens load, and its fields hold what they saved.
     */
    Store s;
    /**
     * The demo user; its id is the user_id of every cart and order the helpers seed.
     */
    Store.User me;

    /** Each test starts from the server's data file. */
    @Before
    public void user() throws ReflectiveOperationException {
        // The server keeps its own reference to this Store, so it is refilled in place instead of
        // being replaced. Each non-final public field takes the value from a freshly loaded copy,
        // which drops whatever an earlier test added or changed. Final fields are skipped because
        // Field.set on them would throw.
        s = server.store();
        Store fresh = Store.load();
        for (Field f : Store.class.getFields()) {
            if (!Modifier.isFinal(f.getModifiers())) {
                f.set(s, f.get(fresh));
            }
        }
        // The user is looked up only after the reset, so it is the fresh object the server now
        // holds and not one left from an earlier test.
        me = s.byMobile("13800138000");
        login(me.mobile);
    }

    /**
     * Adds a cart row for the demo user, with no screen involved, and returns it so a test can
     * watch its quantity change. The id comes from the list size: on the empty seed list, three
     * calls give ids 100, 101 and 102.
     */
    Store.Cart cart(int product, int nums) {
        Store.Cart c = new Store.Cart();
        c.id = s.carts.size() + 100;
        c.user_id = me.id;
        c.product_id = product;
        c.nums = nums;
        s.carts.add(c);
        return c;
    }

    /**
     * Adds an order of one item, one unit of product 101 at 39.9, for the demo user. Status fields
     * keep the Store.Order defaults, which the screens list as 待付款. The item id is 900 plus the
     * order count, so orders added in a row get different item ids: the first one added to the
     * seven seeds gets 907.
     */
    Store.Order unpaid(String id) {
        Store.Order o = new Store.Order();
        o.order_id = id;
        o.user_id = me.id;
        o.order_amount = o.goods_amount = 39.9;
        o.ctime = 1700000000;
        Store.Item i = new Store.Item();
        i.id = 900 + s.orders.size();
        i.product_id = 101;
        i.name = "烟台红富士苹果 5斤装";
        i.price = 39.9;
        i.nums = 1;
        o.items.add(i);
        s.orders.add(o);
        return o;
    }

    /** The view {@code id} in row {@code pos} of the list, after a layout. */
    static View row(RecyclerView r, int pos, int id) {
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null before that. A 1080-pixel width and up to
        // 10000 pixels of height give room for every row these tests use.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, 10000);
        return r.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    /** Pulls the list's SmartRefreshLayout up (more) or down: the screen's listener runs. */
    static void pull(View list, boolean more) throws ReflectiveOperationException {
        // The list's direct parent must be the SmartRefreshLayout, or this cast fails.
        SmartRefreshLayout l = (SmartRefreshLayout) list.getParent();
        // The screen's pull listeners are private fields of the layout. Calling them directly runs
        // the screen's refresh or load-more code without faking a drag gesture.
        Field f = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        f.setAccessible(true);
        if (more) {
            ((OnLoadMoreListener) f.get(l)).onLoadMore(l);
        } else {
            ((OnRefreshListener) f.get(l)).onRefresh(l);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the result {@code to} set back to {@code from}, which started it for a result. */
    static void back(Activity from, Activity to) {
        // receiveResult pairs a result with the request intent that started the activity. The
        // started screen's own getIntent() is that request, so it is passed together with the code
        // and data the screen set before finishing.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // start. If nothing was started it returns null, and this line throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The order list of OrderActivity's tab {@code pos}. */
    static RecyclerView page(Activity a, int pos) {
        // FragmentPagerAdapter tags each page it creates "android:switcher:<pager id>:<position>".
        // A page only exists once the pager has built it, which is why the tests select a tab
        // before reading its page.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos)
                .getView().findViewById(R.id.recycle);
    }

    /** OrderActivity's 全部 tab, then the detail of the order in row {@code pos}. */
    static Activity detail(int pos) {
        Activity a = start(OrderActivity.class);
        // Waits until the 全部 list has a row at pos, then settles pending work before clicking it.
        // next returns the detail screen the click started.
        waitFor(() -> page(a, 0).getAdapter().getItemCount() > pos);
        settle();
        clickRow(page(a, 0), pos);
        return next(a);
    }

    /** D1, settled into a D2 order of two items. */
    @Test
    public void d1CartQuantitySelectDeleteSettle() {
        // Three carts, shown as list rows 0 to 2. The second holds 60 units, so raising it further
        // is refused with a stock toast.
        Store.Cart apple = cart(101, 2);
        cart(501, 60);
        cart(601, 1);
        Activity a = start(CartActivity.class);
        waitFor(() -> count(a, R.id.recycle) == 3);
        // Raising the first row from 2 to 3 goes through the server. The total updates only after
        // the response, so the test waits for it instead of asserting at once.
        row(list(a, R.id.recycle), 0, R.id.buyadd).performClick();
        waitFor(() -> text(a, R.id.totle).equals("合计：¥7845.60"));
        assertEquals(3, apple.nums);
        row(list(a, R.id.recycle), 1, R.id.buyadd).performClick();
        assertEquals("库存不足", toast());
        // Clicking a row toggles its selection. Deselecting rows 0 and 2 drops the total from
        // 7845.60 to 7680.00, so those two rows together are worth 165.60 and only the 60-unit row
        // stays selected.
        clickRow(list(a, R.id.recycle), 0);
        clickRow(list(a, R.id.recycle), 2);
        assertEquals("合计：¥7680.00", text(a, R.id.totle));
        // Deleting removes only the selected row. That leaves two carts and nothing selected, so
        // settling is refused until checkAll selects both rows again, worth 165.60.
        click(a, R.id.del);
        clickText(root(a), "确定");
        waitFor(() -> count(a, R.id.recycle) == 2);
        assertEquals(2, s.carts.size());
        click(a, R.id.btn);
        assertEquals("请选择要结算的商品", toast());
        click(a, R.id.checkAll);
        assertEquals("合计：¥165.60", text(a, R.id.totle));
        click(a, R.id.btn);
        Activity o = next(a);
        waitFor(() -> text(o, R.id.totleamount).equals("¥165.60"));
        assertTrue(shows(root(o), "建国路99号院3号楼"));
        click(o, R.id.btn);
        waitFor(o::isFinishing);
        // The new order is at index 7 and holds the two remaining rows. Product 101's stock drops
        // from 120 to 117 for its three units, the carts are emptied, and the screen moves on to
        // the payment screen.
        assertEquals("165.6|2|117", s.orders.get(7).order_amount + "|" + s.orders.get(7).items.size() + "|" + s.product(101).stock);
        assertTrue(s.carts.isEmpty());
        assertEquals(OrderPayActivity.class.getName(), started(o));
    }

    /** D2 with D3's pick, D5's invoice, coupons up to the item count and a remark. */
    @Test
    public void d2OrderWithAddressCouponInvoiceRemark() {
        // One unit of product 101 at 39.90 shows a total of 49.90. The extra 10.00 is freight, the
        // same amount that choosing pickup removes in d4.
        cart(101, 1);
        Activity c = start(CartActivity.class);
        waitFor(() -> count(c, R.id.recycle) == 1);
        click(c, R.id.btn);
        Activity o = next(c);
        waitFor(() -> text(o, R.id.totleamount).equals("¥49.90"));
        click(o, R.id.coupon);
        RecyclerView coupons = latestDialog().findViewById(R.id.recycle);
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        // The first coupon takes 5.00 off, giving 44.90. The order has one item, so picking a
        // second coupon is refused.
        clickRow(coupons, 0);
        waitFor(() -> text(o, R.id.totleamount).equals("¥44.90"));
        clickRow(coupons, 1);
        assertEquals("超出使用数量", toast());
        click(o, R.id.invoiceLine);
        Activity inv = next(o);
        // The type3 invoice needs a tax number: saving with only the name is refused, and it is
        // accepted once the code is typed. back then returns the invoice to the order screen.
        click(inv, R.id.type3);
        type(inv, R.id.name, "示例科技有限公司");
        click(inv, R.id.btn);
        assertEquals("请输入纳税人识别号", toast());
        type(inv, R.id.code, "91370000MA0000000X");
        click(inv, R.id.btn);
        back(o, inv);
        assertEquals("示例科技有限公司", text(o, R.id.invoice));
        // A second address is added straight into the Store, so the pick screen lists two rows.
        // Row 1 is this one, and picking it replaces the consignee on the order screen.
        Store.Ship other = new Store.Ship();
        other.id = 2;
        other.user_id = me.id;
        other.name = "李四";
        other.mobile = "13900000009";
        other.area_id = 310115;
        other.address = "世纪大道1号";
        s.ships.add(other);
        click(o, R.id.ship);
        Activity pick = next(o);
        waitFor(() -> count(pick, R.id.recycle) == 2);
        clickRow(list(pick, R.id.recycle), 1);
        back(o, pick);
        assertEquals("李四", text(o, R.id.consigneeName));
        type(o, R.id.edittext, "请尽快发货");
        click(o, R.id.btn);
        waitFor(() -> s.orders.size() == 8);
        Store.Order order = s.orders.get(7);
        // The saved order keeps the coupon's price of 44.90, the picked address, the remark and
        // invoice type 3 with its tax number.
        assertEquals(44.9, order.order_amount, 0.001);
        assertEquals("[QUAN5DEMO]", order.coupons.toString());
        assertEquals("李四|上海市浦东新区|请尽快发货|3|91370000MA0000000X", order.ship_name + "|" + order.ship_area_name + "|" + order.memo + "|" + order.tax_type + "|" + order.tax_code);
    }

    /**
     * D2 for a group buy: paid with points at the group's price, logged; D7's seats follow the group's
     * size (getTeam is never called by the screen, whose seat row is switched off, so it is called here).
     */
    @Test
    public void d2GroupOrderAtGroupPriceAndD7Seats() throws ReflectiveOperationException {
        // The group detail screen reads the group id from the "id" extra, so it is built with that
        // intent instead of through start.
        Activity g = Robolectric.buildActivity(GoodsGroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsGroupDetailActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> shows(root(g), "19.9"));
        ((CheckBox) g.findViewById(R.id.checkbox)).setChecked(true);
        click(g, R.id.lineGroup);
        click(g, R.id.buybtn);
        waitFor(() -> shadowOf(g).peekNextStartedActivity() != null);
        Activity o = next(g);
        waitFor(() -> text(o, R.id.totleamount).equals("¥19.90"));
        click(o, R.id.btn);
        // The 确定 dialog confirms paying with points. The user's points end at 300.1, so they were
        // 320 before the 19.9 order, and the last log records the -19.9 change.
        clickText(root(o), "确定");
        waitFor(() -> s.orders.size() == 8);
        Store.Order order = s.orders.get(7);
        assertEquals("19.9|2|佣金支付|300.1", order.order_amount + "|" + order.team + "|" + order.payment_name + "|" + me.point);
        Store.Log log = s.logs.get(s.logs.size() - 1);
        assertEquals("point|-19.9|1", log.kind + "|" + log.money + "|" + log.type_id);
        // Raising the group's size to 4 while the order's team is 2 leaves two seats missing.
        // getTeam therefore shows 还差2人 and four seat views.
        s.groups.get(1).group_peoples = 4;
        Activity d = detail(0);
        waitFor(() -> text(d, R.id.status).equals("抢购中"));
        // getTeam is private to the detail screen, so it is found by reflection and made
        // accessible before being invoked.
        Method team = d.getClass().getDeclaredMethod("getTeam");
        team.setAccessible(true);
        team.invoke(d);
        waitFor(() -> text(d, R.id.pinNUms).startsWith("还差2人"));
        assertEquals(4, count(d, R.id.recyclehead));
    }

    @Test
    public void d3AddressAddEditDelete() {
        // The seed has one address. Each failed save is checked in order: first the mobile
        // number's length, then the missing area.
        Activity a = start(AddressMangerActivity.class);
        waitFor(() -> count(a, R.id.recycle) == 1);
        click(a, R.id.add);
        View form = a.findViewById(R.id.editLine);
        type(form, R.id.name, "李四");
        type(form, R.id.mobile, "1390000");
        click(a, R.id.save);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.mobile, "13900000009");
        click(a, R.id.save);
        assertEquals("请选择所在地区", toast());
        click(a, R.id.area);
        waitFor(() -> latestDialog() != null);
        // Confirming the area dialog without moving its wheels keeps the wheels' starting choice,
        // which is enough to pass the area check.
        clickText(latestDialog(), "确定");
        type(form, R.id.address, "人民路1号");
        // Ticking default on the new address moves default to it: the new row gets is_def 1 and
        // the old one drops to 2.
        click(a, R.id.def);
        click(a, R.id.save);
        waitFor(() -> count(a, R.id.recycle) == 2);
        Store.Ship added = s.ships.get(1);
        assertEquals("1|2", added.is_def + "|" + s.ships.get(0).is_def);
        assertTrue(shows(root(a), "人民路1号"));
        // Row 0 is the new address here, as the edit shows: changing row 0's address updates
        // added.
        row(list(a, R.id.recycle), 0, R.id.edit).performClick();
        type(form, R.id.address, "人民路2号");
        click(a, R.id.save);
        waitFor(() -> "人民路2号".equals(added.address));
        row(list(a, R.id.recycle), 0, R.id.del).performClick();
        // settle lets the confirm dialog appear before its 确定 is clicked. After the default row is
        // deleted, the remaining address is default again with is_def 1.
        settle();
        clickText(root(a), "确定");
        waitFor(() -> count(a, R.id.recycle) == 1);
        assertEquals(1, s.ships.get(0).is_def);
    }

    /** D4, with seeds: a pickup order takes no freight and its seeds are logged. */
    @Test
    public void d4PickupStoreWithSearchAndSeeds() {
        // Product 401 shows 99.00+: 89.00 for the goods plus 10.00 freight, with 10.0 seeds also
        // charged. Switching to pickup removes the freight, giving 89.00+.
        cart(401, 1);
        Activity c = start(CartActivity.class);
        waitFor(() -> count(c, R.id.recycle) == 1);
        click(c, R.id.btn);
        Activity o = next(c);
        waitFor(() -> text(o, R.id.totleamount).equals("¥99.00+"));
        click(o, R.id.ziti);
        waitFor(() -> text(o, R.id.totleamount).equals("¥89.00+"));
        assertEquals("10.0", text(o, R.id.totlezhong));
        // A pickup order first needs the pickup person's name, so sending before anything is typed
        // is refused.
        click(o, R.id.btn);
        assertEquals("请输入收货人名字", toast());
        click(o, R.id.zitiAddressLine);
        Activity pick = next(o);
        waitFor(() -> count(pick, R.id.recycle) == 3);
        // The pick screen lists three stores. The search keeps the one that matches, and picking
        // it fills the store name on the order screen.
        type(pick, R.id.edit, "浦东");
        click(pick, R.id.search);
        waitFor(() -> count(pick, R.id.recycle) == 1);
        clickRow(list(pick, R.id.recycle), 0);
        back(o, pick);
        assertEquals("示例商城·浦东门店", text(o, R.id.zTname));
        type(o, R.id.editname, "王五");
        // A mobile number that starts with 2 fails the format check, so sending is refused.
        type(o, R.id.editmobile, "23900000007");
        click(o, R.id.btn);
        waitFor(() -> "提货人手机号格式错误".equals(toast()));
        type(o, R.id.editmobile, "13900000007");
        // The user's seeds are changed straight in the Store. With 5 against the order's 10.0 the
        // order is refused, and with 56 it goes through, leaving 46 and a zhong log of -10.0.
        me.zhong = 5;
        click(o, R.id.btn);
        waitFor(() -> "种子不足，当前可用种子5.0".equals(toast()));
        me.zhong = 56;
        click(o, R.id.btn);
        waitFor(() -> s.orders.size() == 8);
        Store.Order order = s.orders.get(7);
        // receipt_type 2 and store_id 2 record the pickup at the searched store. order_amount is
        // 89.0, with no freight.
        assertEquals("2|2|王五|89.0|10.0", order.receipt_type + "|" + order.store_id + "|" + order.ship_name + "|" + order.order_amount + "|" + order.zhong);
        assertEquals(46, me.zhong, 0.001);
        Store.Log log = s.logs.get(s.logs.size() - 1);
        assertEquals("zhong|-10.0|46.0", log.kind + "|" + log.money + "|" + log.after);
    }

    /** D4 while the shop has no pickup store: the order asks for one instead of being sent. */
    @Test
    public void d4PickupWithoutAStoreAsksForOne() {
        // With no stores the order screen shows 暂无门店. Sending a pickup order is then refused
        // locally, so the order count stays at the seven seeds.
        s.stores.clear();
        cart(401, 1);
        Activity c = start(CartActivity.class);
        waitFor(() -> count(c, R.id.recycle) == 1);
        click(c, R.id.btn);
        Activity o = next(c);
        waitFor(() -> text(o, R.id.zTname).equals("暂无门店") && text(o, R.id.totleamount).equals("¥99.00+"));
        click(o, R.id.ziti);
        waitFor(() -> text(o, R.id.totleamount).equals("¥89.00+"));
        type(o, R.id.editname, "王五");
        type(o, R.id.editmobile, "13900000007");
        click(o, R.id.btn);
        assertEquals("请选择自提门店", toast());
        assertEquals(7, s.orders.size());
    }

    @Test
    public void d6OrdersByStatusRefreshAndLoadMore() throws ReflectiveOperationException {
        // Eleven unpaid orders, numbered 2023110100 followed by 10 to 20. A page holds ten orders,
        // so the eleventh appears only after load more.
        for (int i = 0; i < 11; i++) {
            unpaid("2023110100" + (10 + i));
        }
        Activity a = start(OrderActivity.class);
        waitFor(() -> page(a, 0).getAdapter().getItemCount() == 10);
        // page(a, n) exists only after tab n is selected. Tabs 1, 3 and 5 are 待付款, 待发货 and 已完成,
        // and each waits for its first load.
        clickText(a.findViewById(R.id.tablayout), "待付款");
        waitFor(() -> page(a, 1).getAdapter().getItemCount() == 10);
        pull(page(a, 1), true);
        waitFor(() -> page(a, 1).getAdapter().getItemCount() == 11);
        assertTrue(shows(page(a, 1), "待付款"));
        clickText(a.findViewById(R.id.tablayout), "待发货");
        waitFor(() -> page(a, 3).getAdapter().getItemCount() == 1);
        assertTrue(shows(page(a, 3), "订单编号202301200003"));
        clickText(a.findViewById(R.id.tablayout), "已完成");
        waitFor(() -> page(a, 5).getAdapter().getItemCount() == 2);
        // Changing the seed order at index 1 to status 2 moves it into the completed tab, which
        // the refresh shows as a third row.
        s.orders.get(1).status = 2;
        pull(page(a, 5), false);
        waitFor(() -> page(a, 5).getAdapter().getItemCount() == 3);
    }

    /** D6: cards that showed shipped orders, refreshed to a cancelled and a lost order, drop their buttons. */
    @Test
    public void d6RefreshedCardsShowOnlyTheirOwnOrdersButtons() throws ReflectiveOperationException {
        // Only this user's two new orders remain. The loop below marks every order in the Store as
        // paid and shipped, so both cards show the confirm-receipt button at first.
        s.orders.removeIf(o -> o.user_id == me.id);
        Store.Order cancelled = unpaid("202311010001"), lost = unpaid("202311010002");
        for (Store.Order o : s.orders) {
            o.pay_status = 2;
            o.ship_status = 3;
        }
        Activity a = start(OrderActivity.class);
        waitFor(() -> page(a, 0).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(page(a, 0), 1, R.id.shouHuo).getVisibility());
        // After the refresh the same rows show a cancelled and a lost order. Both buttons must be
        // gone on both rows, so a reused card may not keep the visibility its earlier order set.
        cancelled.status = 3;
        lost.status = 4;
        pull(page(a, 0), false);
        waitFor(() -> shows(page(a, 0), "已取消") && shows(page(a, 0), "未抢中"));
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, row(page(a, 0), i, R.id.shouHuo).getVisibility());
            assertEquals(View.GONE, row(page(a, 0), i, R.id.orderShouhou).getVisibility());
        }
    }

    /** D7: cancel an unpaid order (stock, seeds and coupon go back, logged), copy its number. */
    @Test
    public void d7CancelAndCopy() {
        // The unpaid order used 10 seeds and a coupon, and the user has 46 seeds left. Cancelling
        // should undo both.
        Store.Order o = unpaid("202311010001");
        o.zhong = 10;
        o.coupons.add("QUAN5DEMO");
        s.coupons.get(0).is_used = 1;
        me.zhong = 46;
        Activity d = detail(0);
        waitFor(() -> text(d, R.id.status).equals("待付款"));
        click(d, R.id.copy);
        // The copy button puts the order number on the system clipboard, read back here as the
        // first item of the primary clip.
        assertEquals("202311010001", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(d, R.id.ordercancle);
        clickText(root(d), "确定");
        // The coupon's is_used going back to 0 marks the end of the cancel. After it: status 3,
        // seeds 46 + 10 = 56, product 101's stock 120 + 1 = 121, and a zhong log of +10.0 with
        // type_id 2.
        waitFor(() -> s.coupons.get(0).is_used == 0);
        assertEquals("3|56.0|121", o.status + "|" + me.zhong + "|" + s.product(101).stock);
        Store.Log log = s.logs.get(s.logs.size() - 1);
        assertEquals("zhong|10.0|2", log.kind + "|" + log.money + "|" + log.type_id);
    }

    /** D7: confirm receipt; D8: the parcel's trace as the carrier plays it. */
    @Test
    public void d7ConfirmReceiptAndD8Tracking() {
        // Row 2 of the 全部 list is the Store's order at index 1, which is in 待收货. Confirming sets
        // its confirm and status to 2.
        Activity d = detail(2);
        waitFor(() -> text(d, R.id.status).equals("待收货"));
        click(d, R.id.shouHuo);
        clickText(root(d), "确定");
        waitFor(() -> text(d, R.id.status).equals("已完成"));
        assertEquals("2|2", s.orders.get(1).confirm + "|" + s.orders.get(1).status);
        click(d, R.id.kuaidiLine);
        Activity t = next(d);
        // Four trace entries, the newest first, which is the signed-for entry.
        waitFor(() -> count(t, R.id.recycle2) == 4);
        assertEquals("快件已签收，签收人：演示用户", ((TextView) row(list(t, R.id.recycle2), 0, R.id.text)).getText().toString());
        // The trace shown depends on the first delivery's time. With that time set nine hours
        // before now, the screen shows only two entries.
        s.orders.get(1).delivery.get(0).time = System.currentTimeMillis() / 1000 - 9 * 3600;
        click(d, R.id.kuaidiLine);
        Activity t2 = next(d);
        waitFor(() -> count(t2, R.id.recycle2) == 2);
    }

    /** D9: apply with a photo (refused return for an unsent order), then the list and the detail. */
    @Test
    public void d9AfterSalesApplyListDetail() {
        // On a 待发货 order the ordercancle button opens the after-sales form with the order's one
        // item.
        Activity d = detail(1);
        waitFor(() -> text(d, R.id.status).equals("待发货"));
        click(d, R.id.ordercancle);
        Activity a = next(d);
        waitFor(() -> count(a, R.id.recycle) == 1);
        click(a, R.id.btn);
        assertEquals("请选择售后商品", toast());
        clickRow(list(a, R.id.recycle), 0);
        click(a, R.id.type2);
        type(a, R.id.reason, "不想要了");
        // Clicking the first image cell adds a photo, so the image list grows to two cells: the
        // photo and the cell for adding more.
        clickRow(list(a, R.id.recycleImg), 0);
        waitFor(() -> count(a, R.id.recycleImg) == 2);
        click(a, R.id.btn);
        // A return is refused because the order is not shipped. Refund only is accepted with a
        // refund of 89.0 and one image, and then the result screen opens.
        waitFor(() -> "订单尚未发货，请选择仅退款".equals(toast()));
        click(a, R.id.type1);
        click(a, R.id.btn);
        waitFor(a::isFinishing);
        Store.Aftersale as = s.aftersales.get(0);
        assertEquals("1|89.0|1", as.type + "|" + as.refund + "|" + as.images.size());
        assertEquals(ResultActivity.class.getName(), started(a));
        Activity l = start(AfterSalseOrderActivity.class);
        waitFor(() -> count(l, R.id.recycle) == 1);
        clickRow(list(l, R.id.recycle), 0);
        Activity ad = next(l);
        waitFor(() -> text(ad, R.id.status).equals("待审核"));
        assertEquals("售后类型：仅退款", text(ad, R.id.type));
    }

    /** D10: the review button is hidden, so the review screen is reached by a jump from the detail. */
    @Test
    public void d10Evaluate() {
        // The detail screen hides the review button, so the test calls the screen's own jump with
        // the orderId the review screen reads.
        Activity d = detail(3);
        waitFor(() -> text(d, R.id.status).equals("已完成"));
        ((BaseActivity) d).jump(EvaluateActivity.class, new JumpParameter().put("orderId", "202301100002"));
        Activity e = next(d);
        android.widget.LinearLayout rows = e.findViewById(R.id.list);
        waitFor(() -> rows.getChildCount() == 2);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating)).setRating(4);
        type(rows.getChildAt(0), R.id.edit, "很好");
        click(e, R.id.btn);
        assertEquals("请填写赣南脐橙 10斤装的评价", toast());
        type(rows.getChildAt(1), R.id.edit, "新鲜");
        click(e, R.id.btn);
        waitFor(e::isFinishing);
        assertEquals("评价成功", toast());
        // After the reviews are saved, the Store's order at index 0 has is_comment 2, and goods 6
        // ends with the 4-star review.
        assertEquals(2, s.orders.get(0).is_comment);
        Store.Comment c = s.goods(6).comments.get(s.goods(6).comments.size() - 1);
        assertEquals("4|很好", c.score + "|" + c.content);
    }

    @Test
    public void d11OrderInvoice() {
        Activity d = detail(3);
        // The completed order's invoice header reads 个人. The invoice screen shows it as issued for
        // an amount of 105.80.
        waitFor(() -> text(d, R.id.tv_taxname).equals("个人"));
        click(d, R.id.taxLine);
        Activity i = next(d);
        waitFor(() -> text(i, R.id.title).equals("发票抬头：个人"));
        assertEquals("已开票|发票金额：￥105.80", text(i, R.id.status) + "|" + text(i, R.id.amount));
    }
}
