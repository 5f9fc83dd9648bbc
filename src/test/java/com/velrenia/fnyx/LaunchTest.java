package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velrenia.fnyx.ui.activity.MainActivity;
import com.velrenia.fnyx.ui.activity.SplashActivity;
import com.velrenia.fnyx.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A1 start with privacy consent, A2 the main tabs. */
public class LaunchTest extends JobTestBase {

    @Test
    public void firstLaunchAsksConsentAndDecliningAsksAgain() {
        Activity splash = start(SplashActivity.class);
        View privacy = latestDialog();
        assertTrue(shows(privacy, "同意"));
        clickText(privacy, "不同意");
        clickText(latestDialog(), "查看协议");
        clickText(latestDialog(), "同意");
        assertFalse(SpUtils.getFirst(splash));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTwiceCloses() {
        Activity splash = start(SplashActivity.class);
        clickText(latestDialog(), "不同意");
        clickText(latestDialog(), "退出应用");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWaitsTwoSeconds() {
        SpUtils.setFirst(org.robolectric.RuntimeEnvironment.getApplication(), false);
        Activity splash = start(SplashActivity.class);
        assertNull(latestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitFor(splash::isFinishing);
        Activity main = next(splash);
        waitFor(() -> shows(root(main), "烟台红富士苹果"));
        assertTrue(shows(root(main), "全部分类"));
    }

    @Test
    public void tabsAndBackTwiceExits() {
        Activity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpage);
        clickText(main.findViewById(R.id.tab), "福利商城");
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.tab_main_center);
        assertEquals(2, pager.getCurrentItem());
        clickText(main.findViewById(R.id.tab), "我的");
        assertEquals(4, pager.getCurrentItem());
        waitFor(() -> shows(root(main), "请登录"));
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertTrue(main.isFinishing());
    }
}
