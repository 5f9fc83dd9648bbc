/*
 * Robolectric tests that drive the payment screen, the quick-pay card flow, card binding,
 * recharges, the balance statement, withdrawal cards and withdrawals against the stub server. The
 * Store is not reset here: @Before only logs the demo user in. Tests change user fields directly,
 * and some remove the rows they add once they are done. Each test opens a screen through the order
 * or balance screen, clicks and types, waits for asynchronous requests, and reads the SMS codes
 * the server sent from its outbox. Assertions check the screens' toasts and text together with the
 * Store's payments, cards, logs and user fields. A tall 400 by 2000 dp screen is set for every
 * test.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.ui.activity.AddbankActivity;
import com.velrenia.fnyx.ui.activity.BalanceActivity;
import com.velrenia.fnyx.ui.activity.BankActivity;
import com.velrenia.fnyx.ui.activity.OrderActivity;
import com.velrenia.fnyx.ui.activity.ResultActivity;
import com.velrenia.fnyx.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.Store;

/** E: paying orders and recharges, cards, the balance statement and withdrawals. */
@Config(qualifiers = "w400dp-h2000dp")
public class PayJobsTest extends JobTestBase {
    /**
     * The demo user's mobile, which also receives the SMS codes the tests read back from the
     * outbox.
     */
    static final String MOBILE = "13800138000";
    Store.User me;

    @Before
    public void demo() {
        login(MOBILE);
        // The Store user is looked up after login. Changes to its balance or points here are what
        // the server reads on the next request.
        me = server.store().byMobile(MOBILE);
    }

    /**
     * Adds an order for user id 1, the demo user, at the given amount. pay_status stays at its
     * default of 1, which the tests treat as unpaid.
     */
    static Store.Order order(String id, double amount) {
        Store.Order o = new Store.Order();
        o.order_id = id;
        o.user_id = 1;
        o.order_amount = o.goods_amount = amount;
        server.store().orders.add(o);
        return o;
    }

    /** The order list's 立即支付 on the newest unpaid order opens its payment screen. */
    static Activity payScreen(Store.Order o) {
        // The list's first 立即支付 belongs to the newest unpaid order. Checking that its id appears
        // on the payment screen catches the wrong row being opened.
        Activity list = start(OrderActivity.class);
        waitFor(() -> shows(root(list), "立即支付"));
        clickText(root(list), "立即支付");
        Activity pay = next(list);
        waitFor(() -> shows(root(pay), "银行卡快捷支付"));
        assertTrue(shows(root(pay), o.order_id));
        return pay;
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitStarted(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /**
     * BaseDialog's running-dialog list is shared by the whole process, so a wait dialog counts
     * only if it is shown and its activity belongs to this test's application.
     */
    static boolean spinning() {
        // wait dialogs that screens of earlier tests left behind don't count
        for (BaseDialog d : BaseDialog.getRunningDialogList()) {
            if (d instanceof WaitDialog && d.isShow() && d.getOwnActivity() != null
                    && d.getOwnActivity().getApplication() == RuntimeEnvironment.getApplication()) return true;
        }
        return false;
    }

    /** Clicks the view with this text in row {@code row} of a laid-out list. */
    static void clickIn(Activity a, int row, String text) {
        RecyclerView list = a.findViewById(R.id.recycle);
        // The list must be laid out before its children exist. getChildAt counts attached
        // children, which match adapter positions only while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        clickText(list.getChildAt(row), text);
    }

    /** Opens the bottom picker dialog behind {@code line}, sets its year wheel (if given) and confirms it. */
    static void pick(Activity a, int line, int yearsOn) {
        click(a, line);
        // settle lets the bottom picker appear before its views are searched. yearsOn moves the
        // year wheel from the current year, so 10 sets ten years ahead and 0 leaves the wheel as
        // it opened.
        settle();
        if (yearsOn != 0) ((NumberPicker) root(a).findViewWithTag("year")).setValue(Calendar.getInstance().get(Calendar.YEAR) + yearsOn);
        root(a).findViewById(R.id.submit).performClick();
        settle();
    }

    /** A private field the screen keeps (its list's pull listener, its filter popup). */
    static Object field(Object o, String name) {
        // getDeclaredField sees only one class's own fields, so the loop climbs the superclasses.
        // If no class declares the name, it throws an AssertionError carrying that name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        throw new AssertionError(name);
    }

    static Store.Card card(String number) {
        // Linear search by card number; returns null when no card matches, for example after a
        // delete.
        for (Store.Card c : server.store().cards) if (c.card_number.equals(number)) return c;
        return null;
    }

    static String started(Activity a) {
        // Takes the next started intent off the shadow and returns the class name after its last
        // dot, or null if nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** E1 + E5: balance short refuses with the server's msg; points pay it; 完成 goes to the orders. */
    @Test
    public void payOrderByBalanceOrPointsThenResult() {
        // A balance of 100 cannot pay 200, so paying by balance is refused and the order stays
        // unpaid. Points of 500 can pay it, leaving 300.
        me.balance = 100;
        me.point = 500;
        Store.Order o = order("E1", 200);
        Activity pay = payScreen(o);
        assertTrue(shows(root(pay), "￥200.00"));
        clickText(root(pay), "余额支付");
        click(pay, R.id.btn);
        waitToast("余额不足");
        assertEquals(1, o.pay_status);
        assertEquals(100, me.balance, 0);
        clickText(root(pay), "佣金支付");
        click(pay, R.id.btn);
        // The payment completes before the result screen starts, so waiting for that start is
        // enough before the Store's fields are checked.
        waitStarted(pay);
        assertEquals(2, o.pay_status);
        assertEquals("佣金支付", o.payment_name);
        assertEquals(300, me.point, 0);
        Activity result = next(pay);
        assertTrue(pay.isFinishing());
        assertTrue(shows(root(result), "￥200.00"));
        clickText(root(result), "完成");
        assertEquals("OrderActivity", started(result));
    }

    /** E2: the default quick-pay card is picked, the code sent to its mobile confirms the payment. */
    @Test
    public void quickPayCardConfirmedBySmsCode() {
        Store.Order o = order("E2", 50);
        Activity pay = payScreen(o);
        clickText(root(pay), "银行卡快捷支付");
        click(pay, R.id.btn);
        // The default card's label appears once its data has loaded, and by then no wait dialog
        // may still be showing.
        waitFor(() -> shows(root(pay), "建设银行（尾号5678）"));
        assertFalse(spinning());
        root(pay).findViewById(R.id.button).performClick();
        Activity sms = next(pay);
        assertTrue(shows(root(sms), "请输入手机号13800138000收到的验证码"));
        // An empty code is refused on the screen. A wrong code goes to the server and is refused
        // there, leaving the order unpaid. The latest code from the outbox pays it and closes both
        // screens.
        click(sms, R.id.button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.edCode, "x");
        click(sms, R.id.button);
        waitToast("验证码错误");
        assertEquals(1, o.pay_status);
        type(sms, R.id.edCode, server.outbox().latest(MOBILE));
        click(sms, R.id.button);
        waitFor(sms::isFinishing);
        assertEquals(2, o.pay_status);
        assertEquals("银行卡快捷支付", o.payment_name);
        assertTrue(pay.isFinishing());
        assertTrue(shows(root(next(sms)), "￥50.00"));
    }

    /** E4: WeChat, the mini program, Alipay and Sand leave the order unpaid; only WeChat's OK answer goes on. */
    @Test
    public void providersLeaveTheOrderUnpaid() {
        Store.Order o = order("E4", 20);
        Activity pay = payScreen(o);
        clickText(root(pay), "支付宝");
        click(pay, R.id.btn);
        waitStarted(pay);
        // Choosing the Alipay option starts an intent with the alipays scheme. Its qrcode
        // parameter is the gateway address for the newest payment record with the amount appended
        // as 20.00.
        Uri ali = shadowOf(pay).getNextStartedActivity().getData();
        assertEquals("alipays", ali.getScheme());
        String gateway = "https://pay.example/gateway?payment_id=" + server.store().payments.get(server.store().payments.size() - 1).payment_id;
        assertEquals(gateway + "&amount=20.00", ali.getQueryParameter("qrcode"));
        clickText(root(pay), "杉德收银台");
        click(pay, R.id.btn);
        // The 杉德收银台 option ends in a dialog that says the user cancelled.
        waitFor(() -> latestDialog() != null && shows(latestDialog(), "用户取消支付"));
        for (String m : new String[]{"微信支付", "微信小程序支付"}) {
            clickText(root(pay), m);
            click(pay, R.id.btn);
            settle();
        }
        // Resuming the payment screen acts as coming back from the outside app. By then all four
        // options have each created a payment still in status 1, and the order is unpaid with
        // nothing started.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        settle();
        int waiting = 0;
        for (Store.Payment p : server.store().payments) if (p.ids.equals("E4") && p.status == 1) waiting++;
        assertEquals(4, waiting);
        assertEquals(1, o.pay_status);
        assertFalse(pay.isFinishing());
        assertNull(started(pay));
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel reply to the entry activity starts nothing. Only ERR_OK closes the payment
        // screen and opens the result screen.
        wx.onResp(resp);
        settle();
        assertNull(started(pay));
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        wx.onResp(resp);
        assertTrue(pay.isFinishing());
        assertEquals(ResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** E3: the card list behind the dialog's arrow; a new card is bound by its SMS code, then deleted by swipe. */
    @Test
    public void otherCardsAddAndSwipeDelete() {
        Activity pay = payScreen(order("E3", 10));
        clickText(root(pay), "银行卡快捷支付");
        click(pay, R.id.btn);
        waitFor(() -> root(pay).findViewById(R.id.arrow) != null);
        root(pay).findViewById(R.id.arrow).performClick();
        // nextScreen returns the card list's controller, so the test can later pause and resume
        // that list to make it reload after a card is bound.
        ActivityController<? extends Activity> back = nextScreen(pay);
        Activity cards = back.get();
        waitFor(() -> shows(root(cards), "建设银行 **** 5678"));
        click(cards, R.id.add);
        Activity add = next(cards);
        click(add, R.id.btnCode);
        // With every field empty the code request is refused on the screen. The 12-digit number
        // passes that check and is then refused by the 16-to-19-digit length rule.
        assertEquals("请填写完整的持卡人信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name, "演示用户");
        type(add, R.id.idCard, "11010519900501123X");
        type(add, R.id.cardNum, "622848001001");
        type(add, R.id.mobile, "13900000009");
        click(add, R.id.btnCode);
        waitToast("请输入16至19位银行卡号");
        type(add, R.id.cardNum, "6228480010012341234");
        click(add, R.id.btnCode);
        waitToast("验证码已发送至银行预留手机号");
        click(add, R.id.btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code goes to the number the card was bound with, not the login mobile, so it is read
        // from that number's outbox.
        type(add, R.id.code, server.outbox().latest("13900000009"));
        click(add, R.id.btn);
        waitFor(add::isFinishing);
        Store.Card c = card("6228480010012341234");
        assertEquals(1, c.status);
        back.pause().resume();
        waitFor(() -> shows(root(cards), "农业银行 **** 1234"));
        // The swipe menu's delete text is written over two lines, so the match includes the
        // newline. After the confirm, the card is gone from the Store while the default card
        // stays.
        clickIn(cards, 1, "删\n除");
        waitFor(() -> shows(root(cards), "确认删除吗？"));
        clickText(root(cards), "确定");
        waitToast("删除成功");
        waitFor(() -> !shows(root(cards), "农业银行"));
        assertFalse(server.store().cards.contains(c));
        assertTrue(shows(root(cards), "建设银行 **** 5678"));
    }

    /** E6 + E5: a recharge priced by user.random_money, paid by another quick-pay card; 完成 goes to the balance. */
    @Test
    public void rechargeByCardEndsOnBalance() {
        double was = me.balance;
        Activity bal = start(BalanceActivity.class);
        waitFor(() -> bal.findViewById(R.id.recharge).getVisibility() == View.VISIBLE);
        click(bal, R.id.recharge);
        Activity re = next(bal);
        waitFor(() -> text(re, R.id.balance).startsWith("¥"));
        // 0.5 is below the 1 to 50000 range, so the recharge is refused before the payment screen
        // opens.
        type(re, R.id.edit, "0.5");
        click(re, R.id.btn);
        waitToast("单笔充值金额为1至50000元");
        type(re, R.id.edit, "100");
        click(re, R.id.btn);
        Activity pay = next(re);
        waitFor(() -> shows(root(pay), "银行卡快捷支付"));
        assertTrue(shows(root(pay), "充值订单"));
        // A recharge order cannot be paid by balance or points, so those options are hidden.
        assertFalse(shows(root(pay), "余额支付") || shows(root(pay), "佣金支付"));
        // The discount is read from the lijian text by stripping everything but digits and dots.
        // The amount due must be 100 minus that discount.
        double off = Double.parseDouble(text(pay, R.id.lijian).replaceAll("[^0-9.]", ""));
        assertEquals(100 - off, Double.parseDouble(text(pay, R.id.shifu)), 0.001);
        clickText(root(pay), "银行卡快捷支付");
        click(pay, R.id.btn);
        waitFor(() -> root(pay).findViewById(R.id.arrow) != null);
        root(pay).findViewById(R.id.arrow).performClick();
        Activity cards = next(pay);
        waitFor(() -> shows(root(cards), "建设银行 **** 5678"));
        // Picking a card in the list closes the list and opens the SMS step directly.
        clickText(root(cards), "建设银行 **** 5678  借记卡");
        waitFor(cards::isFinishing);
        Activity sms = next(cards);
        type(sms, R.id.edCode, server.outbox().latest(MOBILE));
        click(sms, R.id.button);
        waitFor(sms::isFinishing);
        // The balance grows by the full 100, not by the discounted amount paid, and the log memo
        // records both numbers.
        assertEquals(was + 100, me.balance, 0.001);
        Store.Log log = server.store().logs.get(server.store().logs.size() - 1);
        assertEquals("充值100.00，立减" + String.format("%.2f", off), log.memo);
        Activity result = next(sms);
        assertTrue(shows(root(result), "￥100.00"));
        clickText(root(result), "完成");
        assertEquals("BalanceActivity", started(result));
    }

    /** E7: the balance, its statement paged by load more, filtered by type, refreshed. */
    @Test
    public void balanceStatementPagesFiltersAndRefreshes() {
        // Twelve balance changes. i = 0, 3, 6 and 9 are +5 recharges with type 2, and the other
        // eight are -1 spends. The totals are then counted from the Store because the seed already
        // holds balance logs of its own.
        for (int i = 0; i < 12; i++) server.store().change(me, "balance", i % 3 == 0 ? 5 : -1, i % 3 == 0 ? 2 : 1, i % 3 == 0 ? "充值" : "消费", "E7");
        int all = 0, recharges = 0;
        for (Store.Log l : server.store().logs) {
            if (l.user_id == 1 && l.kind.equals("balance")) {
                all++;
                if (l.type_id == 2) recharges++;
            }
        }
        Activity bal = start(BalanceActivity.class);
        waitFor(() -> text(bal, R.id.balance).equals(String.format("%.2f", me.balance)));
        clickText(root(bal), "余额明细");
        Activity st = next(bal);
        waitFor(() -> count(st, R.id.recycle) == 10);
        SmartRefreshLayout smart = st.findViewById(R.id.smart);
        // The screen set one listener object for both refresh and load more, so the field read as
        // mRefreshListener is cast to the combined interface.
        OnRefreshLoadMoreListener pull = (OnRefreshLoadMoreListener) field(smart, "mRefreshListener");
        pull.onLoadMore(smart);
        int total = all;
        // The first page shows ten rows. One load more brings the list up to every balance log
        // counted above.
        waitFor(() -> count(st, R.id.recycle) == total);
        click(st, R.id.tvscreen);
        PopupWindow types = (PopupWindow) field(st, "popwindow");
        assertTrue(types.isShowing());
        ((ListView) types.getContentView()).performItemClick(null, 2, 2);
        int only = recharges;
        waitFor(() -> count(st, R.id.recycle) == only);
        assertEquals("充值", text(st, R.id.tvscreen));
        assertFalse(shows(root(st), "消费"));
        // A new recharge log appears only after a refresh, giving one more filtered row.
        server.store().change(me, "balance", 1, 2, "充值", "E7");
        pull.onRefresh(smart);
        waitFor(() -> count(st, R.id.recycle) == only + 1);
    }

    /** E8: withdrawal cards: add one (bank lookup, area, ID validity, dates), set it default, delete it; complete a card. */
    @Test
    public void bankCardsAddDefaultDeleteAndComplete() {
        ActivityController<BankActivity> back = Robolectric.buildActivity(BankActivity.class).setup();
        Activity bank = back.get();
        waitFor(() -> shows(root(bank), "工商银行 **** 5678  借记卡"));
        click(bank, R.id.add);
        Activity add = next(bank);
        waitFor(() -> !spinning());
        click(add, R.id.btn);
        assertEquals("您输入的有误", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bankNums, "6228480010012345678");
        // Typing does not start the bank lookup. The field's focus-loss listener does, so it is
        // called by hand.
        add.findViewById(R.id.bankNums).getOnFocusChangeListener().onFocusChange(add.findViewById(R.id.bankNums), false);
        waitFor(() -> text(add, R.id.bankName).equals("农业银行"));
        assertEquals("借记卡", text(add, R.id.bankType));
        type(add, R.id.userName, "演示用户");
        type(add, R.id.bankAddressName, "朝阳支行");
        type(add, R.id.mobileEdit, MOBILE);
        type(add, R.id.idcardEdit, "11010519900501123X");
        click(add, R.id.addressSelect);
        clickText(latestDialog(), "确定");
        assertTrue(text(add, R.id.bankAddress).contains("东城区"));
        // Confirming the id-type picker unchanged gives 非长期有效, which makes both validity dates
        // required. A start and end in the same year are refused, and moving the end ten years
        // ahead is accepted.
        pick(add, R.id.idCardTypeLine, 0);
        assertEquals("非长期有效", text(add, R.id.idCardType));
        pick(add, R.id.dateStartLine, 0);
        pick(add, R.id.dateEndLine, 0);
        click(add, R.id.btn);
        waitToast("截止日期须晚于起始日期");
        pick(add, R.id.dateEndLine, 10);
        click(add, R.id.btn);
        waitFor(add::isFinishing);
        Store.Card c = card("6228480010012345678");
        assertEquals(110101, c.area_id);
        // The new card is not the default (is_default 2). Setting it as default swaps the two
        // cards. Deleting it then makes the older card the default again.
        assertEquals(2, c.is_default);
        back.pause().resume();
        waitFor(() -> shows(root(bank), "农业银行"));
        clickText(root(bank), "设为默认");
        waitToast("设置成功");
        assertEquals(1, c.is_default);
        assertEquals(2, card("6222020200112345678").is_default);
        clickIn(bank, 1, "删除");
        waitToast("删除成功");
        waitFor(() -> !shows(root(bank), "农业银行"));
        assertFalse(server.store().cards.contains(c));
        assertEquals(1, card("6222020200112345678").is_default);
        // A province with one city and an empty child list, so no district can be chosen. It is
        // removed from the Store once the screen has loaded the areas, and the open screen still
        // offers it.
        Store.Area city = new Store.Area(), province = new Store.Area();
        city.value = 441900;
        city.label = "东莞市";
        city.children = new ArrayList<>();
        province.value = 440000;
        province.label = "广东省";
        province.children = List.of(city);
        server.store().areas.add(province);
        ((BaseActivity) bank).jump(AddbankActivity.class, new JumpParameter().put("type", 1));
        Activity fix = next(bank);
        waitFor(() -> !spinning());
        server.store().areas.remove(province);
        assertEquals(View.GONE, fix.findViewById(R.id.changeLine1).getVisibility());
        click(fix, R.id.addressSelect);
        // Setting the first wheel to index 3 selects the added province, as the address text
        // shows. Saving is then refused because no district was picked.
        all(latestDialog(), NumberPicker.class, new ArrayList<>()).get(0).setValue(3);
        clickText(latestDialog(), "确定");
        assertEquals("广东省   东莞市   ", text(fix, R.id.bankAddress));
        click(fix, R.id.btn);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        click(fix, R.id.addressSelect);
        clickText(latestDialog(), "确定");
        type(fix, R.id.mobileEdit, "13900000008");
        // This ID number is refused by the server with 身份证号有误. The earlier number is accepted,
        // saving the new mobile and validity type 0.
        type(fix, R.id.idcardEdit, "110105199005011230");
        pick(fix, R.id.idCardTypeLine, 0);
        pick(fix, R.id.dateStartLine, -2);
        pick(fix, R.id.dateEndLine, 8);
        click(fix, R.id.btn);
        waitToast("身份证号有误");
        type(fix, R.id.idcardEdit, "11010519900501123X");
        click(fix, R.id.btn);
        waitToast("银行卡信息已完善");
        assertEquals("13900000008", card("6222020200112345678").mobile);
        assertEquals(0, card("6222020200112345678").cert_validity_type);
    }

    /** E9: withdraw the balance to a picked card; below the least amount is refused. */
    @Test
    public void withdrawBalanceToPickedCard() {
        // The balance is set to 500, and a second card is added for the picker. The card is
        // removed at the end because the Store is not reset between tests.
        me.balance = 500;
        Store.Card other = new Store.Card();
        other.id = 90;
        other.user_id = 1;
        other.card_number = "6214850010019999";
        server.store().cards.add(other);
        Activity bal = start(BalanceActivity.class);
        click(bal, R.id.withdraw);
        Activity w = next(bal);
        waitFor(() -> shows(root(w), "可提现余额￥500.00") && shows(root(w), "工商银行 **** 5678") && shows(root(w), "手续费1%"));
        type(w, R.id.edit, "50");
        click(w, R.id.btn);
        // 50 is below the least amount of 100.00, so it is refused.
        waitToast("最低提现100.00");
        click(w, R.id.card);
        // The request intent is peeked, not taken, so next can still open the card list. The test
        // keeps the intent to hand the list's result back to the withdrawal screen.
        Intent pick = shadowOf(w).peekNextStartedActivity();
        Activity banks = next(w);
        waitFor(() -> shows(root(banks), "招商银行"));
        clickText(root(banks), "招商银行 **** 9999  借记卡");
        assertTrue(banks.isFinishing());
        shadowOf(w).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(shows(root(w), "招商银行 **** 9999"));
        type(w, R.id.edit, "100");
        click(w, R.id.btn);
        // Withdrawing 100 at 1% charges a fee of 1.00. The balance goes from 500 to 400, and the
        // log memo names the picked card and the fee.
        waitToast("提现申请已提交，预计1-3个工作日到账");
        assertEquals(400, me.balance, 0.001);
        assertEquals("提现到招商银行（尾号9999），手续费1.00", server.store().logs.get(server.store().logs.size() - 1).memo);
        server.store().cards.remove(other);
    }

    /** E9: without an identity, withdrawing asks for it: mobile code, ID photos, then it is in review. */
    @Test
    public void withdrawalIdentityGoesToReview() {
        // The 13900000001 user (user id 2) has no identity record, so the withdrawal screen closes
        // at once and opens the mobile verification step.
        login("13900000001");
        Activity w = start(com.velrenia.fnyx.ui.activity.WithDrawIntegralActivity.class);
        waitFor(w::isFinishing);
        Activity m = next(w);
        click(m, R.id.btnCode);
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        type(m, R.id.mobile, "13900000001");
        click(m, R.id.btnCode);
        waitToast("验证码已发送");
        type(m, R.id.name, "果园小王");
        type(m, R.id.idCard, "11010519900501123X");
        type(m, R.id.code, server.outbox().latest("13900000001"));
        click(m, R.id.btn);
        Activity id = next(m);
        click(id, R.id.btn);
        assertEquals("请上传身份证正反面及手持照片", ShadowToast.getTextOfLatestToast());
        // Each of the three photo cells uploads one picture. Waiting for the wait dialog to close
        // after each click lets an upload finish before the next one starts.
        for (int v : new int[]{R.id.cardz, R.id.cardf, R.id.cardadd}) {
            click(id, v);
            settle();
            waitFor(() -> !spinning());
        }
        click(id, R.id.btn);
        waitToast("提交成功，请等待审核");
        Activity status = next(id);
        waitFor(() -> shows(root(status), "提现资料审核中，请耐心等待"));
        assertTrue(m.isFinishing());
        // The newest personal record belongs to user 2, is in status 1 under review, and stores
        // its handheld photo under files/.
        Store.Personal p = server.store().personal.get(server.store().personal.size() - 1);
        assertEquals(2, p.user_id);
        assertEquals(1, p.status);
        assertTrue(p.card_add.startsWith("files/"));
    }
}
