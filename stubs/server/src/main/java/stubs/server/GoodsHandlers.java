package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/** Goods lists, categories, goods detail with specs, params and comments, favourites, footprints, notices. */
class GoodsHandlers {
    static void register(Map<String, Handler> api) {
        api.put("goods.getlist", GoodsHandlers::list);
        api.put("categories.getallcat", GoodsHandlers::categories);
        api.put("goods.getdetial", GoodsHandlers::detail);
        api.put("goods.getproductinfo", GoodsHandlers::productInfo);
        api.put("goods.getgoodsparams", GoodsHandlers::params);
        api.put("goods.getgoodscomment", GoodsHandlers::comments);
        api.put("goods.buGoodsList", GoodsHandlers::buGoods);
        api.put("group.getlist", GoodsHandlers::sales);
        api.put("user.goodscollection", GoodsHandlers::collect);
        api.put("user.goodscollectionlist", r -> marked(r, r.user().collects));
        api.put("user.addgoodsbrowsing", GoodsHandlers::browse);
        api.put("user.goodsbrowsing", r -> marked(r, r.user().browsed));
        api.put("notice.noticeInfo", r -> notice(r, false));
        api.put("user.notice_detail", r -> notice(r, true));
        api.put("user.notice_list", GoodsHandlers::notices);
    }

    private static final Map<String, Comparator<Store.Goods>> ORDER = Map.of(
            "sort", Comparator.comparingInt(g -> g.sort),
            "price", Comparator.comparingDouble(g -> g.price),
            "buy_count", Comparator.comparingInt(g -> g.buy_count),
            "id", Comparator.comparingInt(g -> g.id));

    /**
     * page, limit, order ("sort asc"), goods_type, is_dui, token, and where: a JSON filter of
     * cat_id (a category or its parent), hot, is_jing, goods_type, is_dui, search_name, price_f, price_t.
     * Answers IndexGoodTypeEntity: {list, total_page, count}.
     */
    static Object list(Req r) {
        JsonObject w;
        try {
            w = r.str("where") == null || r.str("where").isEmpty() ? new JsonObject() : Server.GSON.fromJson(r.str("where"), JsonObject.class);
        } catch (JsonParseException e) {
            throw new Refuse("筛选条件格式错误");
        }
        String cat = get(w, "cat_id", null), type = get(w, "goods_type", r.str("goods_type")),
                dui = get(w, "is_dui", r.str("is_dui")), hot = get(w, "hot", null), jing = get(w, "is_jing", null),
                search = get(w, "search_name", null), from = get(w, "price_f", null), to = get(w, "price_t", null);
        String[] order = (r.str("order") == null || r.str("order").isBlank() ? "sort asc" : r.str("order")).trim().split("\\s+");
        Comparator<Store.Goods> by = ORDER.get(order[0]);
        if (by == null || order.length > 2 || (order.length == 2 && !order[1].matches("(?i)asc|desc"))) throw new Refuse("排序参数错误");
        if (order.length == 2 && order[1].equalsIgnoreCase("desc")) by = by.reversed();
        List<Store.Goods> found = new ArrayList<>();
        try {
            for (Store.Goods g : r.store.goods) {
                Store.Category c = r.store.category(g.cat_id);
                if (cat != null && !(cat.equals("" + g.cat_id) || (c != null && cat.equals("" + c.parent_id)))) continue;
                if (type != null && !type.equals("" + g.goods_type)) continue;
                if ("1".equals(dui) && g.is_dui != 1 || "1".equals(hot) && g.hot != 1 || "1".equals(jing) && g.is_jing != 1) continue;
                if (search != null && !(g.name.contains(search) || g.brief.contains(search))) continue;
                if (from != null && g.price < Double.parseDouble(from) || to != null && g.price > Double.parseDouble(to)) continue;
                found.add(g);
            }
        } catch (NumberFormatException e) {
            throw new Refuse("价格区间格式错误");
        }
        found.sort(by);
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : found) {
            rows.add(obj("id", g.id, "name", g.name, "brief", g.brief, "image_url", g.image, "price", money(g.price),
                    "mktprice", money(g.mktprice), "zhong", money(g.zhong), "stock", g.stock, "buy_count", g.buy_count));
        }
        return Reply.page(rows, r, "total_page");
    }

    private static String get(JsonObject w, String key, String def) {
        String v = w.has(key) && !w.get(key).isJsonNull() ? w.get(key).getAsString() : def;
        return v == null || v.isEmpty() ? null : v;
    }

    /** No params -> GoodsTypesEntity list: the top categories, each with its child list. */
    static Object categories(Req r) {
        List<Object> top = new ArrayList<>();
        for (Store.Category c : r.store.categories) {
            if (c.parent_id != 0) continue;
            List<Object> child = new ArrayList<>();
            for (Store.Category k : r.store.categories) if (k.parent_id == c.id) child.add(obj("id", k.id, "name", k.name));
            top.add(obj("id", c.id, "name", c.name, "child", child));
        }
        return top;
    }

    static Store.Goods goods(Req r, String key) {
        int id = r.num(key, 0);
        if (id == 0) throw new Refuse("缺少参数：" + key);
        Store.Goods g = r.store.goods(id);
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    /** id, token (optional: isfav) -> GoodsDetailEntity; new_spec lists the specs when there are several. */
    static Object detail(Req r) {
        Store.Goods g = goods(r, "id");
        Store.User u = r.userOrNull();
        Store.Product def = g.products.get(0);
        List<String> specs = new ArrayList<>();
        for (Store.Product p : g.products) {
            if (p.is_default) def = p;
            specs.add(p.spec);
        }
        return obj("id", g.id, "name", g.name, "brief", g.brief, "intro", g.intro, "price", money(def.price),
                "zhong", money(def.zhong), "buy_count", "" + g.buy_count, "stock", g.stock,
                "isfav", "" + (u != null && u.collects.containsKey(g.id)), "image_url", g.image,
                "share_link", "/pages/goods/index?id=" + g.id, "new_spec", specs.size() > 1 ? String.join(",", specs) : "",
                "album", g.album, "product", product(r.store, def));
    }

    /** GoodsDetailEntity.ProductBean, with the goods' specs keyed "0", "1", ... */
    static Object product(Store s, Store.Product p) {
        Map<String, Object> values = new LinkedHashMap<>();
        List<Store.Product> all = s.goods(p.goods_id).products;
        for (int i = 0; i < all.size(); i++) {
            Store.Product o = all.get(i);
            values.put("" + i, obj("name", o.spec, "product_id", o.id, "is_default", o.id == p.id));
        }
        return obj("id", p.id, "goods_id", p.goods_id, "price", money(p.price), "mktprice", money(p.mktprice),
                "zhong", money(p.zhong), "stock", p.stock, "marketable", 1, "image_path", p.image,
                "default_spes_desc", obj("values", values));
    }

    /** id (a product id), token, type ("pintuan" from the group page: same product) -> ProductBean. */
    static Object productInfo(Req r) {
        int id = r.num("id", 0);
        if (id == 0) throw new Refuse("缺少参数：id");
        Store.Product p = r.store.product(id);
        if (p == null) throw new Refuse("商品规格不存在");
        return product(r.store, p);
    }

    /** id -> [{name, value}]. */
    static Object params(Req r) {
        return goods(r, "id").params;
    }

    /** goods_id, page, limit -> GoodsCommentEntity {list, count, total_page}, newest first. */
    static Object comments(Req r) {
        List<Store.Comment> all = new ArrayList<>(goods(r, "goods_id").comments);
        all.sort(Comparator.comparingLong((Store.Comment c) -> c.ctime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Comment c : all) {
            Store.User u = r.store.user(c.user_id);
            rows.add(obj("content", c.content, "seller_content", c.seller_content, "ctime", "" + c.ctime, "score", c.score,
                    "images_url", c.images, "user", obj("nickname", u == null ? "匿名用户" : u.nickname, "avatar", u == null ? "" : u.avatar)));
        }
        return Reply.page(rows, r, "total_page");
    }

    /** page, limit, token (optional) -> BuGoodsEntity {list, page_count}: the restock goods. */
    static Object buGoods(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : r.store.goods) {
            if (g.is_bu == 1) rows.add(obj("id", g.id, "name", g.name, "price", money(g.price), "image_url", g.image));
        }
        return Reply.page(rows, r, "page_count");
    }

    /** type (4 = flash sale), page, limit -> SeckillEntity {list}: the sales not yet ended, soonest first. */
    static Object sales(Req r) {
        int type = r.num("type", 0);
        if (type == 0) throw new Refuse("缺少参数：type");
        long now = System.currentTimeMillis() / 1000;
        List<Store.Sale> found = new ArrayList<>();
        for (Store.Sale s : r.store.sales) if (s.type == type && s.end_time > now) found.add(s);
        found.sort(Comparator.comparingLong(s -> s.start_time));
        List<Object> rows = new ArrayList<>();
        for (Store.Sale s : found) {
            Store.Goods g = r.store.goods(s.goods_id);
            rows.add(obj("id", s.id, "goods_id", g.id, "name", g.name, "price", money(g.price), "group_price", money(s.group_price),
                    "images", g.image, "start_time", AccountHandlers.date(s.start_time, "yyyy-MM-dd HH:mm"),
                    "end_time", AccountHandlers.date(s.end_time, "yyyy-MM-dd HH:mm")));
        }
        return Reply.page(rows, r, "total_page");
    }

    /** goods_id, token: favourites the goods, or takes it out when it is in already (msg tells which). */
    static Object collect(Req r) {
        Store.User u = r.user();
        Store.Goods g = goods(r, "goods_id");
        if (u.collects.remove(g.id) != null) return Reply.ok(null).msg("取消收藏成功");
        u.collects.put(g.id, System.currentTimeMillis() / 1000);
        return Reply.ok(null).msg("收藏成功");
    }

    /** goods_id, token: the goods goes to the top of the footprints. */
    static Object browse(Req r) {
        Store.User u = r.user();
        Store.Goods g = goods(r, "goods_id");
        u.browsed.remove(g.id);
        u.browsed.put(g.id, System.currentTimeMillis() / 1000);
        return Reply.ok(null).msg("已加入足迹");
    }

    /** token, page, limit -> CollectEntity {list: [{goods_id, ctime, goods}], total_page}, newest first. */
    static Object marked(Req r, Map<Integer, Long> marks) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, Long> m : marks.entrySet()) {
            Store.Goods g = r.store.goods(m.getKey());
            if (g == null) continue;
            rows.add(0, obj("goods_id", g.id, "ctime", "" + m.getValue(), "goods", obj("id", g.id, "name", g.name,
                    "price", money(g.price), "mktprice", money(g.mktprice), "stock", "" + g.stock, "image_url", g.image)));
        }
        return Reply.page(rows, r, "total_page");
    }

    /** id (and token for the user's own message, which marks it read) -> MessageEntity {title, content, ctime}. */
    static Object notice(Req r, boolean mine) {
        Store.User u = mine ? r.user() : null;
        int id = r.num("id", 0);
        if (id == 0) throw new Refuse("缺少参数：id");
        for (Store.Notice n : r.store.notices) {
            if (n.id != id) continue;
            if (u != null) u.read_notices.add(id);
            return obj("id", n.id, "title", n.title, "content", n.content, "ctime", AccountHandlers.date(n.ctime, "yyyy-MM-dd HH:mm"));
        }
        throw new Refuse("消息不存在");
    }

    /** token, page, limit -> {list: [{id, title, ctime, is_read}], total_page}, newest first. */
    static Object notices(Req r) {
        Store.User u = r.user();
        List<Store.Notice> all = new ArrayList<>(r.store.notices);
        all.sort(Comparator.comparingLong((Store.Notice n) -> n.ctime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Notice n : all) {
            rows.add(obj("id", n.id, "title", n.title, "ctime", AccountHandlers.date(n.ctime, "yyyy-MM-dd HH:mm"),
                    "is_read", u.read_notices.contains(n.id) ? 1 : 0));
        }
        return Reply.page(rows, r, "total_page");
    }
}
