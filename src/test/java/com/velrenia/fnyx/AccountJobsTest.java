/*
 * Robolectric tests that drive the account screens through their real views against a stub server.
 * Each test checks what the user sees (toasts and texts) and what the server's store holds
 * afterwards. The helpers share one pattern: reset the last toast, act, wait for a new toast and
 * return its text, so each assertion compares against the reply to exactly one action. SMS codes
 * are read from the server's outbox for that mobile, and users are looked up in the store by
 * mobile or by the saved token.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.velrenia.fnyx.ui.activity.LoginActivity;
import com.velrenia.fnyx.ui.activity.MainActivity;
import com.velrenia.fnyx.ui.activity.MineActivity;
import com.velrenia.fnyx.ui.activity.SettingActivity;
import com.velrenia.fnyx.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** B account jobs (log in, register, profile, settings, referrals, invite) and A5 the IM session. */
public class AccountJobsTest extends JobTestBase {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Acts and waits until the answer shows as a toast. */
    private static String answer(Runnable act) {
        // Without the reset, a toast left by an earlier action would satisfy the wait at once, and
        // its text would be returned instead of this action's reply.
        ShadowToast.reset();
        act.run();
        waitFor(() -> toast() != null);
        return toast();
    }

    private static String answer(Activity a, int id) {
        return answer(() -> click(a, id));
    }

    /** Clicks the title bar's 保存. */
    private static String save(Activity a) {
        return answer(() -> clickText(root(a), "保存"));
    }

    private static Store.User user(String mobile) {
        return server.store().byMobile(mobile);
    }

    /** Asks the server for a code on this screen (R.id.btn_code) and types it in. */
    private static void code(Activity a, String mobile) {
        type(a, R.id.edit_account, mobile);
        assertEquals("验证码已发送", answer(a, R.id.btn_code));
        // Reads the code from the outbox only after the send has succeeded, so it is the latest
        // code issued to that number.
        type(a, R.id.edit_code, server.outbox().latest(mobile));
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip; if nothing has been copied, the null clip
        // makes this throw.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The mine tab of a started MainActivity, once user.info has landed. */
    private static Activity mineTab(String nickname) {
        Activity main = start(MainActivity.class);
        clickText(main.findViewById(R.id.tab), "我的");
        // Waits for the nickname because the tab's user info fills in after the tab is shown;
        // earlier assertions would see the empty layout.
        waitFor(() -> shows(root(main), nickname));
        return main;
    }

    @Test
    public void logInFromTheMineTabAndBackThere() {
        // Built with a controller instead of start, so the same MainActivity can later be paused
        // and resumed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        clickText(main.findViewById(R.id.tab), "我的");
        waitFor(() -> shows(root(main), "请登录"));
        clickText(root(main), "请登录");
        Activity login = next(main);
        type(login, R.id.edit_account, "13800138000");
        type(login, R.id.edit_password, "123456");
        assertEquals("登录成功", answer(login, R.id.register_btn));
        assertTrue(login.isFinishing());
        // The saved token has to map to user 1, the account behind 13800138000, whose password is
        // 123456.
        assertEquals(1, server.store().byToken(SpUtils.getToken(main)).id);
        // The test relies on this pause/resume cycle to get the already shown mine tab to display
        // the logged-in user.
        c.pause().resume();
        waitFor(() -> shows(root(main), "演示用户 （用户ID：1）"));
        // Logging in also signs the IM layer in, with the mobile number as its user id.
        assertEquals("13800138000", TUILogin.getUserId());
    }

    @Test
    public void logInWithSmsCodeAndRefusals() {
        Activity login = start(LoginActivity.class);
        type(login, R.id.edit_account, "13800138000");
        type(login, R.id.edit_password, "000000");
        assertEquals("密码错误", answer(login, R.id.register_btn));
        // Switches the form from password login to SMS-code login.
        click(login, R.id.logintype);
        type(login, R.id.edit_account, "13911112222");
        assertEquals("验证码已发送", answer(login, R.id.btn_code));
        type(login, R.id.edit_code, server.outbox().latest("13911112222"));
        // A valid code for an unregistered number is still refused at login.
        assertEquals("该手机号未注册", answer(login, R.id.register_btn));
        code(login, "13900000002");
        String sent = text(login, R.id.edit_code);
        // Picks a code that cannot match the real one: "111111" if the sent code happens to be
        // "000000", otherwise "000000".
        type(login, R.id.edit_code, sent.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", answer(login, R.id.register_btn));
        // A wrong code keeps the login screen open, so the correct code can be tried again on it.
        assertFalse(login.isFinishing());
        type(login, R.id.edit_code, sent);
        assertEquals("登录成功", answer(login, R.id.register_btn));
        assertTrue(login.isFinishing());
        // 13900000002 is expected to be user 3 in the store.
        assertEquals(3, server.store().byToken(SpUtils.getToken(login)).id);
    }

    @Test
    public void registerWithSmsCodeAfterReadingTheAgreements() {
        Activity login = start(LoginActivity.class);
        click(login, R.id.register);
        Activity reg = next(login);
        // Each agreement link opens its own page, and both pages are checked before registering.
        click(reg, R.id.agree);
        Activity page = next(reg);
        waitFor(() -> shows(root(page), "用户协议"));
        click(reg, R.id.agree2);
        Activity page2 = next(reg);
        waitFor(() -> shows(root(page2), "隐私政策"));
        code(reg, "13712345678");
        type(reg, R.id.edit_password, "abc123");
        // On this screen edit_invite is the password confirmation, so it repeats the password.
        type(reg, R.id.edit_invite, "abc123");
        type(reg, R.id.edit_invitecode, "NOSUCH");
        type(reg, R.id.edit_name, "小李");
        // The agreement check comes before the invite-code check, so the unknown code is only
        // reported once the box is ticked.
        assertEquals("请阅读并同意协议", answer(reg, R.id.register_btn));
        click(reg, R.id.checkbox);
        assertEquals("邀请码不存在", answer(reg, R.id.register_btn));
        type(reg, R.id.edit_invitecode, "demo02");
        // With a valid invite code, success is detected by the screen finishing, not by a toast.
        click(reg, R.id.register_btn);
        waitFor(reg::isFinishing);
        Store.User u = user("13712345678");
        assertEquals("小李", u.nickname);
        // demo02 belongs to user 2, who becomes the new user's parent; the new user's token is
        // saved, and the app goes on to MainActivity.
        assertEquals(2, u.parent_id);
        assertEquals(u, server.store().byToken(SpUtils.getToken(reg)));
        assertEquals(MainActivity.class, next(reg).getClass());
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = start(LoginActivity.class);
        click(login, R.id.forget);
        Activity reg = next(login);
        // The register screen opened from 忘记密码 is reused for the reset, with its own title.
        assertTrue(shows(root(reg), "设置新密码"));
        code(reg, "13900000001");
        type(reg, R.id.edit_password, "newpass1");
        type(reg, R.id.edit_invite, "newpass2");
        // Mismatched passwords are refused and the screen stays open for a retry.
        assertEquals("2次密码输入不一致", answer(reg, R.id.register_btn));
        type(reg, R.id.edit_invite, "newpass1");
        assertEquals("密码修改成功", answer(reg, R.id.register_btn));
        assertTrue(reg.isFinishing());
        assertEquals("newpass1", user("13900000001").password);
    }

    @Test
    public void imSessionRestoredOnStart() {
        Activity login = start(LoginActivity.class);
        type(login, R.id.edit_account, "13900000001");
        type(login, R.id.edit_password, user("13900000001").password);
        click(login, R.id.register_btn);
        waitFor(login::isFinishing);
        // Clearing the IM user id imitates a cold start, so MainActivity has to sign in again from
        // the saved login.
        TUILogin.setUserId(null);
        start(MainActivity.class);
        assertEquals("13900000001", TUILogin.getUserId());
    }

    @Test
    public void changePasswordFromSettings() {
        login("13900000002");
        Activity set = start(SettingActivity.class);
        click(set, R.id.password);
        Activity reset = next(set);
        type(reset, R.id.ypwd, "654321");
        type(reset, R.id.npwd1, "qwe789");
        type(reset, R.id.npwd2, "qwe789");
        // A wrong old password keeps the screen open; the right one, 123456, is the seeded
        // password of this account.
        assertEquals("原密码错误", answer(reset, R.id.register_btn));
        assertFalse(reset.isFinishing());
        type(reset, R.id.ypwd, "123456");
        assertEquals("密码修改成功", answer(reset, R.id.register_btn));
        assertTrue(reset.isFinishing());
        assertEquals("qwe789", user("13900000002").password);
    }

    @Test
    public void mineTabSummaryCopiesCodeAndShowsServiceQr() {
        login("13800138000");
        // The order is marked paid with group status 1, so it counts as a group buy under way.
        Store.Order group = PayJobsTest.order("202301250001", 59.9);
        group.pay_status = 2;
        group.group_status = 1;
        Activity main = mineTab("演示用户 （用户ID：1）");
        assertTrue(shows(root(main), "邀请口令：DEMO01"));
        // The two amounts come from the seeded account and are shown with two decimals.
        assertTrue(shows(root(main), "128.50"));
        assertTrue(shows(root(main), "320.00"));
        // order badges: one paid order waits to ship, none is unpaid
        waitFor(() -> main.findViewById(R.id.ordernum2).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.ordernum2));
        assertEquals(View.GONE, main.findViewById(R.id.ordernum1).getVisibility());
        // 抢购中 counts the group buy under way, not the two completed orders
        assertEquals("1", text(main, R.id.ordernum4));
        // Taken out right after its count is checked, so the later steps see only the seeded
        // orders.
        server.store().orders.remove(group);
        click(main, R.id.copyLine);
        assertEquals("DEMO01", clip());
        click(main, R.id.mineKefu);
        waitFor(() -> root(main).findViewById(R.id.code) != null);
        // The customer-service QR image arrives after the dialog's view exists, hence the second
        // wait.
        waitFor(() -> ((ImageView) root(main).findViewById(R.id.code)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void editProfile() {
        login("13900000001");
        Activity mine = start(MineActivity.class);
        waitFor(() -> text(mine, R.id.nickName).equals("果园小王"));
        assertEquals("未知", text(mine, R.id.sex));
        // A single space counts as an empty nickname, which is outside the 1 to 20 character rule.
        type(mine, R.id.nickName, " ");
        assertEquals("昵称须为1到20个字", save(mine));
        assertFalse(mine.isFinishing());
        type(mine, R.id.nickName, "小王果园");
        click(mine, R.id.sexLine);
        // Choosing 女 is stored as sex 2.
        clickText(latestDialog(), "女");
        click(mine, R.id.bitrhLine);
        // The date dialog's pickers are taken in order: year, month, day.
        List<NumberPicker> w = all(latestDialog(), NumberPicker.class, new ArrayList<>());
        w.get(0).setValue(1995);
        w.get(1).setValue(6);
        w.get(2).setValue(15);
        clickText(latestDialog(), "确定");
        assertEquals("1995-06-15", text(mine, R.id.birthday));
        assertEquals("修改成功", save(mine));
        assertTrue(mine.isFinishing());
        Store.User u = user("13900000001");
        assertEquals("小王果园", u.nickname);
        assertEquals(2, u.sex);
        assertEquals("1995-06-15", u.birthday);
    }

    @Test
    public void changeAvatarFromTheAlbum() {
        login("13800138000");
        // Provides the external storage and the camera permission that the avatar picker uses in
        // the test environment.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity mine = start(MineActivity.class);
        waitFor(() -> text(mine, R.id.mobile).equals("13800138000"));
        String was = user("13800138000").avatar;
        click(mine, R.id.img);
        ListView menu = all(root(mine), ListView.class, new ArrayList<>()).get(0);
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Item position 1 of the popup menu is the album choice.
        menu.performItemClick(null, 1, 1);
        // The avatar path changes once the upload lands. The new path must exist among the
        // server's files and reach the IM user model as the server URL joined with that path.
        waitFor(() -> !was.equals(user("13800138000").avatar));
        String now = user("13800138000").avatar;
        assertNotNull(server.store().files.get(now));
        waitFor(() -> (server.url() + "/" + now).equals(UserModelManager.getInstance().getUserModel().userAvatar));
    }

    @Test
    public void editWeChatId() {
        login("13800138000");
        Activity mine = start(MineActivity.class);
        waitFor(() -> text(mine, R.id.wechat).equals("demo_wx"));
        click(mine, R.id.wechatLine);
        Activity wx = next(mine);
        assertEquals("demo_wx", text(wx, R.id.wx));
        // An empty id and a two-character id are both refused, each with its own message.
        type(wx, R.id.wx, "");
        assertEquals("请输入微信号", save(wx));
        type(wx, R.id.wx, "ab");
        assertEquals("微信号格式错误", save(wx));
        type(wx, R.id.wx, "fruit_lover");
        assertEquals("修改成功", save(wx));
        assertTrue(wx.isFinishing());
        assertEquals("fruit_lover", user("13800138000").wx_num);
    }

    @Test
    public void settingsAndLogOut() {
        login("13800138000");
        Activity main = mineTab("演示用户");
        click(main, R.id.mineSetting);
        Activity set = next(main);
        assertTrue(text(set, R.id.version).startsWith("v"));
        click(set, R.id.logout);
        clickText(root(set), "确定");
        // Logging out clears the login flag and the token, closes settings and returns to the home
        // screen, where the mine tab asks for login again.
        assertFalse(SpUtils.getLogin(set));
        assertEquals("", SpUtils.getToken(set));
        assertTrue(set.isFinishing());
        Activity home = next(set);
        clickText(home.findViewById(R.id.tab), "我的");
        waitFor(() -> shows(root(home), "请登录"));
    }

    @Test
    public void myReferralsPaged() {
        login("13800138000");
        // Adds eleven referrals under user 1, with ids 100 to 110 and mobiles 13600000010 to
        // 13600000020.
        for (int i = 0; i < 11; i++) {
            Store.User u = new Store.User();
            u.id = 100 + i;
            u.mobile = "136000000" + (10 + i);
            u.nickname = "好友" + i;
            u.parent_id = 1;
            server.store().users.add(u);
        }
        Activity set = start(SettingActivity.class);
        click(set, R.id.friend);
        Activity friends = next(set);
        // The first page holds 10 rows. The 11 added referrals plus 2 seeded ones make 13 after
        // loading more.
        waitFor(() -> count(friends, R.id.recycle) == 10);
        // Mobiles are masked to their first three and last four digits, so 13900000001 shows as
        // 139****0001.
        assertTrue(shows(root(friends), "139****0001"));
        // The first page is left to settle before load-more is triggered.
        settle();
        ((SmartRefreshLayout) friends.findViewById(R.id.smart)).autoLoadMore();
        waitFor(() -> count(friends, R.id.recycle) == 13);
    }

    @Test
    public void inviteFriendsPosterAndCode() {
        login("13800138000");
        ShadowEnvironment.addExternalDir("sdcard");
        Activity main = mineTab("邀请口令");
        click(main, R.id.shareImg);
        Activity invite = next(main);
        waitFor(() -> ((ImageView) invite.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        // The poster generated for user 1 is uploaded under a name starting files/share/1-1-.
        assertTrue(server.store().files.keySet().stream().anyMatch(k -> k.startsWith("files/share/1-1-")));
        waitFor(() -> shows(root(invite), "邀请口令：DEMO01"));
        click(invite, R.id.copy);
        assertEquals("DEMO01", clip());
        // Saving the poster reports its result through a toast.
        assertEquals("图片已保存到相册", answer(invite, R.id.save));
    }
}
