/*
 * Robolectric tests that run the shopping screens against a stub server: home, lists, search,
 * goods detail, cart, favourites, footprints, posters, web pages and images. Native graphics mode
 * lets the header colour be read from real bitmap pixels. Tests that change the shared store
 * either put it back in a finally block or clear the collection they check before they start. The
 * helpers open a goods detail from a list row and wait until its stock and shop hint are filled.
 * They also find a detail's page views by fragment class and lay a list out before reading its
 * texts.
 */
package com.velrenia.fnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.ui.activity.AboutusActivity;
import com.velrenia.fnyx.ui.activity.BuhuoActivity;
import com.velrenia.fnyx.ui.activity.GoodsCouponActivity;
import com.velrenia.fnyx.ui.activity.MainActivity;
import com.velrenia.fnyx.ui.activity.MessageActivity;
import com.velrenia.fnyx.ui.activity.SeckillActivity;
import com.velrenia.fnyx.ui.activity.VipGoodsActivity;
import com.velrenia.fnyx.ui.fragment.GoodsDetail1Fragment;
import com.velrenia.fnyx.ui.fragment.GoodsDetail2Fragment;
import com.velrenia.fnyx.ui.fragment.GoodsDetail3Fragment;
import com.velrenia.fnyx.ui.fragment.Main2Fragment;
import com.velrenia.fnyx.utilss.Util;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** C1-C18: home, goods lists, goods detail, cart and favourites, share, pages and images. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsJobsTest extends JobTestBase {
    /**
     * The seeded demo account; tests that check its favourites, footprints or read notices clear
     * them first.
     */
    private static final String DEMO = "13800138000";

    private static Store.User demo() {
        return server.store().byMobile(DEMO);
    }

    /** n more goods that the home's 精选 shows, or with is_dui set; taken out again by the caller. */
    private static List<Store.Goods> addGoods(int n, boolean dui) {
        List<Store.Goods> added = new ArrayList<>();
        // Ids start at 900 and sort values at 100, and hot and is_jing are 1 so that the home's 精选
        // list takes them; with n = 10 the ids run from 900 to 909.
        for (int i = 0; i < n; i++) {
            Store.Goods g = new Store.Goods();
            g.id = 900 + i;
            g.name = "测试商品" + i;
            g.brief = g.image = "";
            g.hot = g.is_jing = 1;
            g.is_dui = dui ? 1 : 0;
            g.sort = 100 + i;
            added.add(g);
        }
        // Added to the shared store; the caller has to remove the returned list in a finally
        // block.
        server.store().goods.addAll(added);
        return added;
    }

    private static Activity home() {
        Activity main = start(MainActivity.class);
        // Three rows is what the seeded store puts in the home goods list.
        waitFor(() -> count(main, R.id.recycleGoods) == 3);
        return main;
    }

    /** Opens the goods in row {@code row} of a list and waits for its detail. */
    private static Activity detail(Activity from, RecyclerView list, int row) {
        clickRow(list, row);
        Activity d = next(from);
        // tishi1 is filled from the shop's settings and buystock from the goods; both must be in
        // before the detail is used.
        waitFor(() -> text(d, R.id.buystock).length() > 0 && text(d, R.id.tishi1).length() > 0);
        settle();
        return d;
    }

    private static View page(Activity a, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of that class, and fails with the class name if
        // no such page exists.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static RecyclerView list(View v) {
        return v.findViewById(R.id.recycle);
    }

    /** The texts of a page's list, laid out as clickRow lays it out. */
    private static List<String> listed(View page) {
        RecyclerView l = list(page);
        // The height is AT_MOST 10000, so every row of a short list is bound, not only the first
        // screenful.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        l.layout(0, 0, 1080, 10000);
        return texts(l);
    }

    /** Grants what saving a picture asks for (all-files access, and the camera for the poster). */
    private static void allowStorage() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static int rows(View v) {
        return list(v).getAdapter().getItemCount();
    }

    private static void clickBanner(Banner<?, ?> banner, int position) {
        // The banner pager keeps an extra page in front of the first real one, so real page p sits
        // at adapter position p + 1; page 0, for example, is at position 1.
        banner.setCurrentItem(position + 1, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Waits until that page's holder exists before clicking it.
        waitFor(() -> pages.findViewHolderForAdapterPosition(position + 1) != null);
        pages.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
    }

    private static int colour(Activity main) {
        // Reads the top-left pixel of the header image, which changes with the current banner.
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.top_img)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static String webData(Activity a) {
        // Returns the HTML that was loaded as data, not by URL.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void c1HomeShowsBannersNavNoticesCategoriesGoodsAndPages() {
        // Ten extra goods fill a first page of 10 rows; loading more then brings in the 3 seeded
        // goods, for 13 in all.
        List<Store.Goods> extra = addGoods(10, false);
        try {
            Activity main = start(MainActivity.class);
            waitFor(() -> count(main, R.id.recycleGoods) == 10);
            assertTrue(shows(main.findViewById(R.id.recycleButton), "全部分类"));
            assertTrue(shows(main.findViewById(R.id.recycleType), "休闲零食"));
            assertTrue(shows(main.findViewById(R.id.tv_banner), "春节期间发货"));
            waitFor(() -> shows(root(main), "果园小王"));
            assertEquals(View.VISIBLE, main.findViewById(R.id.avater1).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.avater2).getVisibility());
            Banner<?, ?> banner = main.findViewById(R.id.banner);
            assertEquals(3, banner.getRealCount());
            waitFor(() -> ((ImageView) main.findViewById(R.id.top_img)).getDrawable() instanceof BitmapDrawable);
            int first = colour(main);
            // Moving to banner item 2 must change the header colour.
            banner.setCurrentItem(2, false);
            waitFor(() -> colour(main) != first);
            SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
            refresh.autoLoadMore();
            waitFor(() -> count(main, R.id.recycleGoods) == 13);
            clickText(main.findViewById(R.id.recycleType), "休闲零食");
            // Picking 休闲零食 filters the list down to its 2 goods.
            waitFor(() -> count(main, R.id.recycleGoods) == 2);
            assertTrue(shows(main.findViewById(R.id.recycleGoods), "每日坚果"));
            settle();
            // Refreshing after the filter brings back a full first page of 10.
            refresh.autoRefresh();
            waitFor(() -> count(main, R.id.recycleGoods) == 10);
        } finally {
            server.store().goods.removeAll(extra);
        }
    }

    @Test
    public void c2NoticePopupAndReadingNoticesAndArticles() {
        Activity main = start(MainActivity.class);
        waitFor(() -> shows(root(main), "查看详情"));
        clickText(root(main), "查看详情");
        Activity notice = next(main);
        waitFor(() -> text(notice, R.id.content).startsWith("春节期间物流停运"));
        ((BaseActivity) notice).jump(MessageActivity.class, new JumpParameter().put("type", 2).put("id", 3));
        // Article id 3 is 会员说明. Id 99 does not exist, so that screen closes with a toast.
        Activity article = next(notice);
        waitFor(() -> text(article, R.id.title).equals("会员说明"));
        assertTrue(webData(article).contains("开通VIP会员"));
        ((BaseActivity) notice).jump(MessageActivity.class, new JumpParameter().put("type", 2).put("id", 99));
        Activity missing = next(notice);
        waitFor(missing::isFinishing);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c3MessageListOpensAMessageAndMarksItRead() {
        login(DEMO);
        // Cleared first, so that only the message opened here counts as read.
        demo().read_notices.clear();
        Activity main = home();
        click(main, R.id.msg);
        Activity msgs = next(main);
        waitFor(() -> count(msgs, R.id.recycle) == 3);
        clickRow(list(root(msgs)), 1);
        Activity msg = next(msgs);
        waitFor(() -> text(msg, R.id.title).equals("积分商城新品上架"));
        assertTrue(webData(msg).contains("新增多款好物"));
        // Row 1 is notice id 2, and opening it marks only that notice as read.
        assertEquals(java.util.Collections.singleton(2), demo().read_notices);
    }

    @Test
    public void c4BannerLinksOpenInviteAndWebPageOnceLoggedIn() {
        Activity main = home();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        clickBanner(banner, 0);
        // Logged out, tapping the first banner starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        login(DEMO);
        clickBanner(banner, 0);
        Activity invite = next(main);
        waitFor(() -> text(invite, R.id.code).equals("邀请口令：DEMO01"));
        clickBanner(banner, 1);
        Activity web = next(main);
        // The second banner loads a page from the server's files by URL.
        assertEquals(server.url() + "/files/pages/activity.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void c5CategoriesLeadToTheirGoodsSorted() {
        Activity main = home();
        // Row 0 of the nav is 全部分类, which opens the category screen.
        clickRow(main.findViewById(R.id.recycleButton), 0);
        Activity kinds = next(main);
        waitFor(() -> shows(kinds.findViewById(R.id.recycle2), "时令水果"));
        // The second top-level category shows 坚果炒货 among its subcategories, and the second
        // subcategory opens a list of 2 goods.
        clickRow(kinds.findViewById(R.id.recycle), 1);
        assertTrue(shows(kinds.findViewById(R.id.recycle2), "坚果炒货"));
        clickRow(kinds.findViewById(R.id.recycle2), 1);
        Activity goods = next(kinds);
        waitFor(() -> count(goods, R.id.recycle) == 2);
        assertTrue(shows(root(goods), "茶叶冲饮"));
        // Tapping sort3 twice reverses the order: first 手工红糖 leads, then 高山云雾绿茶.
        click(goods, R.id.sort3);
        waitFor(() -> texts(list(root(goods))).get(0).startsWith("手工红糖"));
        click(goods, R.id.sort3);
        waitFor(() -> texts(list(root(goods))).get(0).startsWith("高山云雾绿茶"));
    }

    @Test
    public void c6SearchKeepsHistoryToPickAndClear() {
        Activity main = home();
        for (String word : Arrays.asList("苹果", "坚果")) {
            click(main, R.id.topsearch);
            Activity search = next(main);
            // With nothing typed the button reads 取消; after typing, it searches and closes the
            // search screen.
            assertEquals("取消", text(search, R.id.btn));
            type(search, R.id.search, word);
            click(search, R.id.btn);
            assertTrue(search.isFinishing());
            Activity found = next(search);
            waitFor(() -> count(found, R.id.recycle) > 0);
            assertTrue(shows(list(root(found)), word));
        }
        click(main, R.id.topsearch);
        Activity search = next(main);
        // History lists the newest word first: 坚果 before 苹果.
        assertEquals(Arrays.asList("坚果", "苹果"), texts(search.findViewById(R.id.history)));
        clickRow(search.findViewById(R.id.history), 1);
        Activity found = next(search);
        waitFor(() -> count(found, R.id.recycle) == 1);
        // Searching 苹果 again from the history moves it to the front of the saved history.
        assertEquals(Arrays.asList("苹果", "坚果"), Util.getSearchHistory(search));
        click(main, R.id.topsearch);
        Activity again = next(main);
        click(again, R.id.del);
        // Deleting empties both the shown list and the saved history.
        assertEquals(0, count(again, R.id.history));
        assertTrue(Util.getSearchHistory(again).isEmpty());
        click(again, R.id.btn);
        // With nothing typed, the button only closes the screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void c7DetailShowsAlbumPriceSpecsIntroParamsCommentsAndLeavesAFootprint() {
        login(DEMO);
        // Footprints are cleared, so the visit below is the one that gets checked.
        demo().browsed.clear();
        Activity main = home();
        Activity d = detail(main, main.findViewById(R.id.recycleGoods), 0);
        // The default spec 5斤装 shows ¥39.90, a struck price of ¥59.90 and stock of 120.
        assertEquals("¥39.90", text(d, R.id.goodprice));
        assertEquals("¥59.90", text(d, R.id.goodsoldprice));
        assertEquals("5斤装", text(d, R.id.tvSpecContent));
        assertEquals("库存：120", text(d, R.id.buystock));
        assertEquals(2, ((Banner<?, ?>) d.findViewById(R.id.bigimg)).getRealCount());
        // The intro page receives its HTML as data.
        assertTrue(shadowOf((WebView) page(d, GoodsDetail1Fragment.class).findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL().data.contains("山地果园"));
        // The params and comments pages fill separately, with 3 param rows and 2 comments.
        waitFor(() -> rows(page(d, GoodsDetail2Fragment.class)) == 3 && rows(page(d, GoodsDetail3Fragment.class)) == 2);
        assertTrue(listed(page(d, GoodsDetail2Fragment.class)).contains("山东烟台"));
        assertTrue(listed(page(d, GoodsDetail3Fragment.class)).contains("感谢支持，欢迎再来！"));
        // The tab title carries the comment count.
        assertTrue(shows(d.findViewById(R.id.tablayout), "买家评论(2)"));
        clickText(d.findViewById(R.id.shopSelect), "10斤装");
        // Choosing 10斤装 changes the stock to 80 and the price to ¥69.90.
        waitFor(() -> text(d, R.id.buystock).equals("库存：80"));
        assertEquals("¥69.90", text(d, R.id.buyprice));
        assertTrue(demo().browsed.containsKey(1));
    }

    /** C7: recreated by the system, the detail's restored params and comments pages load again. */
    @Test
    public void c7DetailPagesComeBackWhenTheScreenIsRecreated() {
        login(DEMO);
        Activity main = home();
        clickRow(main.findViewById(R.id.recycleGoods), 0);
        ActivityController<? extends Activity> c = nextScreen(main);
        waitFor(() -> rows(page(c.get(), GoodsDetail3Fragment.class)) == 2);
        // recreate rebuilds the activity from saved state, so the restored fragments have to
        // request their pages again.
        Activity d = c.recreate().get();
        waitFor(() -> rows(page(d, GoodsDetail2Fragment.class)) == 3 && rows(page(d, GoodsDetail3Fragment.class)) == 2);
    }

    @Test
    public void c7SpecWithoutSeedsDropsTheSeedsShownBeforeIt() {
        Store.Product def = server.store().goods.get(0).products.get(0);
        // Giving the default spec 5 seeds makes its price show "+"; the value is set back to 0 in
        // finally.
        def.zhong = 5;
        try {
            Activity main = home();
            Activity d = detail(main, main.findViewById(R.id.recycleGoods), 0);
            // ¥39.90+ shows a cash price that comes with seeds.
            waitFor(() -> text(d, R.id.buyprice).equals("¥39.90+"));
            clickText(d.findViewById(R.id.shopSelect), "10斤装");
            waitFor(() -> text(d, R.id.buystock).equals("库存：80"));
            assertEquals("¥69.90", text(d, R.id.buyprice));
            // Switching to a spec without seeds hides both seed views.
            assertEquals(View.GONE, d.findViewById(R.id.zhong).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.zhong2).getVisibility());
        } finally {
            def.zhong = 0;
        }
    }

    @Test
    public void c8AddToCartAndBuyNow() {
        login(DEMO);
        server.store().carts.clear();
        Activity main = home();
        Activity d = detail(main, main.findViewById(R.id.recycleGoods), 1);
        // The quantity starts at 1, and two taps on add make it 3.
        click(d, R.id.addcert);
        click(d, R.id.buyadd);
        click(d, R.id.buyadd);
        click(d, R.id.buybtn);
        waitFor(d::isFinishing);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The cart badge shows 3 after the sheet closes.
        waitFor(() -> text(d, R.id.certNums).equals("3"));
        Store.Cart line = server.store().carts.get(0);
        // Row 1 of the home list is product 401.
        assertEquals(401, line.product_id);
        assertEquals(3, line.nums);
        Activity d2 = detail(main, main.findViewById(R.id.recycleGoods), 1);
        waitFor(() -> d2.findViewById(R.id.certNums).getVisibility() == View.VISIBLE);
        assertEquals("3", text(d2, R.id.certNums));
        // Buying now adds a separate cart line with is_now set to 1 and opens the order screen.
        click(d2, R.id.buy);
        click(d2, R.id.buybtn);
        waitFor(d2::isFinishing);
        assertEquals(1, server.store().carts.get(1).is_now);
        Activity order = next(d2);
        waitFor(() -> shows(root(order), "每日坚果 30袋"));
    }

    @Test
    public void c8QuantityKeepsToTheStockAndTheServerRefusesMore() {
        login(DEMO);
        server.store().carts.clear();
        Activity main = home();
        Activity d = detail(main, main.findViewById(R.id.recycleGoods), 0);
        clickText(d.findViewById(R.id.shopSelect), "10斤装");
        waitFor(() -> text(d, R.id.buystock).equals("库存：80"));
        click(d, R.id.addcert);
        // An empty quantity followed by reduce falls back to 1.
        type(d, R.id.buyinput, "");
        click(d, R.id.buyreduce);
        assertEquals("1", text(d, R.id.buyinput));
        type(d, R.id.buyinput, "999");
        // The stock limit is applied when the field loses focus, so 999 becomes the 80 in stock,
        // and add does not go beyond it.
        d.findViewById(R.id.buyinput).getOnFocusChangeListener().onFocusChange(d.findViewById(R.id.buyinput), false);
        assertEquals("80", text(d, R.id.buyinput));
        click(d, R.id.buyadd);
        assertEquals("80", text(d, R.id.buyinput));
        click(d, R.id.buybtn);
        waitFor(d::isFinishing);
        assertEquals(80, server.store().carts.get(0).nums);
        Activity d2 = detail(main, main.findViewById(R.id.recycleGoods), 0);
        clickText(d2.findViewById(R.id.shopSelect), "10斤装");
        waitFor(() -> text(d2, R.id.buystock).equals("库存：80"));
        click(d2, R.id.addcert);
        // The cart already holds 80 of this spec, so the server refuses even one more and reports
        // the remaining stock.
        click(d2, R.id.buybtn);
        waitFor(() -> "库存不足，仅剩80件".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d2.isFinishing());
        clickText(d2.findViewById(R.id.shopSelect), "礼盒装");
        // 礼盒装 has no stock, so buying is refused; add stays unclickable until a spec with stock is
        // chosen.
        waitFor(() -> text(d2, R.id.buystock).equals("库存：0"));
        click(d2, R.id.buy);
        click(d2, R.id.buybtn);
        waitFor(() -> "库存不足，仅剩0件".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempts added no cart lines.
        assertEquals(1, server.store().carts.size());
        click(d2, R.id.buyadd);
        assertFalse(d2.findViewById(R.id.buyadd).isClickable());
        clickText(d2.findViewById(R.id.shopSelect), "5斤装");
        waitFor(() -> text(d2, R.id.buystock).equals("库存：120"));
        assertTrue(d2.findViewById(R.id.buyadd).isClickable());
    }

    @Test
    public void c9FavouriteUnfavouriteAndTheFavouritesList() {
        login(DEMO);
        demo().collects.clear();
        Activity main = home();
        RecyclerView grid = main.findViewById(R.id.recycleGoods);
        // Favourites rows 0 and 1, which are goods 1 and 4; each time the icon switches to the
        // filled drawable.
        for (int row = 0; row < 2; row++) {
            Activity d = detail(main, grid, row);
            click(d, R.id.collcet);
            waitFor(() -> shadowOf(((ImageView) d.findViewById(R.id.imgCollect)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_goodcollect1);
        }
        assertEquals(Arrays.asList(1, 4), new ArrayList<>(demo().collects.keySet()));
        Activity d = detail(main, grid, 0);
        // A second tap on goods 1 removes it from the favourites.
        click(d, R.id.collcet);
        waitFor(() -> shadowOf(((ImageView) d.findViewById(R.id.imgCollect)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_goodcollect);
        assertFalse(demo().collects.containsKey(1));
        // Row 2 is favourited without waiting for its icon, only for the store to hold two
        // favourites.
        detail(main, grid, 2).findViewById(R.id.collcet).performClick();
        waitFor(() -> demo().collects.size() == 2);
        click(main, R.id.mineCollect);
        Activity mine = next(main);
        waitFor(() -> count(mine, R.id.recycle) == 2);
        // The favourite added last, 原木抽纸 from row 2, is listed first.
        assertTrue(texts(list(root(mine))).get(0).startsWith("原木抽纸"));
        click(mine, R.id.edit);
        click(mine, R.id.delete);
        // Deleting with nothing selected only shows a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        clickRow(list(root(mine)), 0);
        click(mine, R.id.delete);
        clickText(root(mine), "确定");
        waitFor(() -> count(mine, R.id.recycle) == 1);
        assertEquals(Arrays.asList(4), new ArrayList<>(demo().collects.keySet()));
    }

    @Test
    public void c10FootprintsNewestFirst() {
        login(DEMO);
        demo().browsed.clear();
        Activity main = home();
        detail(main, main.findViewById(R.id.recycleGoods), 0);
        detail(main, main.findViewById(R.id.recycleGoods), 2);
        waitFor(() -> demo().browsed.size() == 2);
        click(main, R.id.mineFoot);
        Activity foot = next(main);
        waitFor(() -> count(foot, R.id.recycle) == 2);
        List<String> shown = texts(list(root(foot)));
        // The later visit, row 2, is listed before the earlier one.
        assertTrue(shown.toString(), shown.indexOf("原木抽纸 24包") < shown.indexOf("烟台红富士苹果 5斤装"));
        clickRow(list(root(foot)), 1);
        Activity d = next(foot);
        waitFor(() -> text(d, R.id.goodsname).startsWith("烟台红富士苹果"));
    }

    @Test
    public void c11ShareAPosterAndSaveIt() {
        login(DEMO);
        allowStorage();
        Activity main = home();
        Activity d = detail(main, main.findViewById(R.id.recycleGoods), 0);
        click(d, R.id.share);
        waitFor(() -> latestDialog() != null && shows(latestDialog(), "保存海报"));
        clickText(latestDialog(), "保存海报");
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the poster writes share.jpg under HttpUrls.FILE_PATH.
        assertTrue(new File(HttpUrls.FILE_PATH, "share.jpg").length() > 0);
        ShadowToast.reset();
        click(d, R.id.share);
        waitFor(() -> latestDialog() != null && shows(latestDialog(), "查看海报"));
        clickText(latestDialog(), "查看海报");
        clickText(latestDialog(), "保存图片");
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Viewing and saving the poster uploads it under a name starting files/share/1-2-.
        assertTrue(server.store().files.keySet().stream().anyMatch(f -> f.startsWith("files/share/1-2-")));
    }

    @Test
    public void c12CustomerServiceDialsTheShopsNumber() {
        Activity main = home();
        clickRow(main.findViewById(R.id.recycleGoods), 0);
        Activity d;
        synchronized (server.store()) {   // the server answers nothing while its store is held: tapped before the shop's settings land
            d = next(main);
            click(d, R.id.kefu);
        }
        // When tapped before the settings arrive, no dial intent is sent.
        assertNull(shadowOf(d).getNextStartedActivity());
        waitFor(() -> text(d, R.id.tishi1).length() > 0);
        click(d, R.id.kefu);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shop's number is handed to the dialer with ACTION_DIAL, which does not place the
        // call.
        assertEquals("tel:4008000000", dial.getDataString());
    }

    @Test
    public void c13FlashSalesNotYetOver() {
        Activity sales = start(SeckillActivity.class);
        waitFor(() -> count(sales, R.id.recycle) == 2);
        // The seeded sales that have not yet ended are listed.
        assertTrue(shows(root(sales), "￥49.00"));
        assertTrue(shows(root(sales), "玻尿酸补水面膜 10片"));
    }

    @Test
    public void c16VipGoodsOpenTheirDetail() {
        Activity vip = start(VipGoodsActivity.class);
        waitFor(() -> count(vip, R.id.recycle) == 2);
        Activity d = detail(vip, list(root(vip)), 1);
        assertEquals("VIP礼包·家居清洁", text(d, R.id.goodsname));
    }

    @Test
    public void c14RestockGoodsAreBoughtAsRestockOrders() {
        login(DEMO);
        server.store().carts.clear();
        Activity bu = start(BuhuoActivity.class);
        waitFor(() -> count(bu, R.id.recycle) == 3);
        Activity d = detail(bu, list(root(bu)), 2);
        // Restock goods hide the normal buy bar and use buy2, which leads straight to an order for
        // product 601.
        assertEquals(View.GONE, d.findViewById(R.id.relaBuy).getVisibility());
        click(d, R.id.buy2);
        click(d, R.id.buybtn);
        waitFor(d::isFinishing);
        assertEquals(601, server.store().carts.get(0).product_id);
        Activity order = next(d);
        waitFor(() -> shows(root(order), "原木抽纸 24包"));
    }

    @Test
    public void c15CouponGoodsAndPointsGoods() {
        login(DEMO);
        server.store().carts.clear();
        Activity coupon = start(GoodsCouponActivity.class);
        waitFor(() -> count(coupon, R.id.recycle) == 2);
        assertEquals("高山云雾绿茶 250g", text(detail(coupon, list(root(coupon)), 0), R.id.goodsname));
        Activity main = home();
        View seeds = page(main, Main2Fragment.class);
        waitFor(() -> rows(seeds) == 2);
        clickRow(list(seeds), 0);
        Activity p = next(main);
        // Points goods are priced in 种子. Exchanging creates a cart line for product 1101 and opens
        // the order.
        waitFor(() -> text(p, R.id.zhong).equals("50.00种子"));
        assertTrue(webData(p).contains("种子商城专享"));
        click(p, R.id.exchange);
        waitFor(p::isFinishing);
        assertEquals(1101, server.store().carts.get(0).product_id);
        Activity order = next(p);
        waitFor(() -> shows(root(order), "种子兑换·东北大米 5kg"));
    }

    @Test
    public void c15CouponGoodsLoadMoreEndsEachPage() {
        // Twenty added goods plus 2 seeded ones give pages of 10, 10 and 2.
        List<Store.Goods> extra = addGoods(20, true);
        try {
            Activity coupon = start(GoodsCouponActivity.class);
            waitFor(() -> count(coupon, R.id.recycle) == 10);
            SmartRefreshLayout smart = coupon.findViewById(R.id.smart);
            smart.autoLoadMore();
            waitFor(() -> count(coupon, R.id.recycle) == 20);
            settle();
            // After a page has loaded the layout returns to None, so the next load-more can run.
            assertEquals(RefreshState.None, smart.getState());
            smart.autoLoadMore();
            waitFor(() -> count(coupon, R.id.recycle) == 22);
        } finally {
            server.store().goods.removeAll(extra);
        }
    }

    @Test
    public void c17AboutUsAgreementAndPrivacy() {
        Activity about = start(AboutusActivity.class);
        waitFor(() -> shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(webData(about).contains("源头好物"));
        // Both the agreement page and the privacy page are opened from the same about screen.
        click(about, R.id.user);
        Activity user = next(about);
        waitFor(() -> shadowOf((WebView) user.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(webData(user).contains("欢迎使用示例商城"));
        click(about, R.id.yinsi);
        Activity privacy = next(about);
        waitFor(() -> shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(webData(privacy).contains("不会向第三方出售"));
    }

    @Test
    public void c18CommentImagesOpenInTheViewerAndSave() {
        allowStorage();
        Activity main = home();
        Activity d = detail(main, main.findViewById(R.id.recycleGoods), 0);
        View comments = page(d, GoodsDetail3Fragment.class);
        waitFor(() -> rows(comments) == 2);
        // Lays the list out, so that the first comment's image grid holder exists before it is
        // clicked.
        listed(comments);
        clickRow(list(comments).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle), 0);
        Activity viewer = next(d);
        // This comment has one image, shown as 1/1.
        assertEquals("1/1", text(viewer, R.id.nums));
        click(viewer, R.id.download);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The image is saved under HttpUrls.FILE_PATH as goods1.png.
        assertTrue(new File(HttpUrls.FILE_PATH, "goods1.png").length() > 0);
    }
}
