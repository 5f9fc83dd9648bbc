package stubs.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/**
 * Points (佣金) and seeds with their logs, VIP levels and giving them, the team, the dividend pools,
 * the area agent, and the group buys (抢购): lists, details, settling a full or ended one.
 */
class PointsHandlers {
    static void register(Map<String, Handler> api) {
        api.put("user.userpointlog", r -> log(r, "point", POINT_TYPES));
        api.put("user.userzhonglog", r -> log(r, "zhong", SEED_TYPES));
        api.put("points.searchUser", PointsHandlers::search);
        api.put("points.sendPoint", PointsHandlers::sendPoint);
        api.put("user.zhongtoquzhuan", PointsHandlers::syncSeeds);
        api.put("user.yuan_rise_level", PointsHandlers::riseLevel);
        api.put("giving.candy.GivingLevel", r -> gifts(r, false));
        api.put("giving.gave.GivingLevel", r -> gifts(r, true));
        api.put("giving.search.GivingLevel", PointsHandlers::search);
        api.put("giving.giving.GivingLevel", PointsHandlers::give);
        api.put("user.myteam", PointsHandlers::myTeam);
        api.put("user.member_level", PointsHandlers::memberLevels);
        api.put("user.share_user", r -> people(r, false));
        api.put("user.zhi_list", r -> people(r, true));
        api.put("pool.share_info", PointsHandlers::shareInfo);
        api.put("pool.share_rules", PointsHandlers::shareRules);
        api.put("pool.welfare_rules", PointsHandlers::welfareRules);
        api.put("pool.welfare_list", PointsHandlers::welfareList);
        api.put("pool.share_list", PointsHandlers::shareList);
        api.put("user.agent_info", PointsHandlers::agentInfo);
        api.put("user.agent_order_list", PointsHandlers::agentOrders);
        api.put("pintuan.goodsinfo", PointsHandlers::groupGoods);
        api.put("pintuan.group_list_now", r -> groupList(r, 1));
        api.put("pintuan.group_list_history", r -> groupList(r, 2));
        api.put("pintuan.group_participate_in_list", r -> groupList(r, 3));
        api.put("pintuan.group_history_detail", PointsHandlers::groupDetail);
        api.put("pintuan.auto_group_goods_list", PointsHandlers::autoGoods);
        api.put("pintuan.auto_group_add_goods", PointsHandlers::autoAdd);
        api.put("pages.group_news", PointsHandlers::groupNews);
    }

    /** Log type ids and names of the point and seed logs (Store.Log.type_id); "0" = all. */
    static final String[][] POINT_TYPES = {{"0", "全部"}, {"1", "消费"}, {"2", "退款"}, {"3", "提现"}, {"7", "平台调整"},
            {"8", "他人赠送"}, {"9", "赠送他人"}, {"10", "抢购奖励"}};
    static final String[][] SEED_TYPES = {{"0", "全部"}, {"1", "消费"}, {"2", "退款"}, {"7", "平台调整"}, {"11", "抢中奖励"},
            {"12", "种子同步"}};
    /** Group buys a level-0 user makes to become VIP (level 1). */
    static final int RISE_TUAN = 10;
    /** An area agent's reward: this share of the goods of each done order shipped into the area. */
    static final double AGENT_RATE = 0.05;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return AccountHandlers.date(seconds, "yyyy-MM-dd HH:mm");
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static String levelName(Store s, int id) {
        Store.Level l = s.level(id);
        return l == null ? "" : l.name;
    }

    /** A reply whose data is page `page` of rows itself (not {list}); total = the page count. */
    static Reply rows(List<Object> all, Req r) {
        Reply p = Reply.page(all, r, "page_count");
        Reply out = Reply.ok(((Map<?, ?>) p.data).get("list"));
        out.total = p.total;
        out.count = p.count;
        return out;
    }

    /** A positive amount with at most 2 decimals in the field. */
    static double amount(Req r, String key, String msg) {
        String v = r.str(key);
        if (v == null || v.isBlank()) throw new Refuse(msg);
        if (!v.trim().matches("\\d+(\\.\\d{1,2})?")) throw new Refuse("数量格式错误");
        double a = Double.parseDouble(v.trim());
        if (a <= 0) throw new Refuse("数量须大于0");
        return a;
    }

    // ---------------------------------------------------------------- points and seeds

    /**
     * token, type (a type id; "0" or blank = all), page, limit -> the user's point or seed log
     * (IntegralEntiy {num, remarks, ctime}), newest first; total = the page count, type = the filters.
     */
    static Object log(Req r, String kind, String[][] types) {
        Store.User u = r.user();
        String type = r.str("type") == null ? "" : r.str("type").trim();
        List<Object> filters = new ArrayList<>();
        boolean known = type.isEmpty();
        for (String[] t : types) {
            filters.add(obj("id", t[0], "name", t[1]));
            known |= t[0].equals(type);
        }
        if (!known) throw new Refuse("参数错误：type");
        List<Object> all = new ArrayList<>();
        for (int i = r.store.logs.size() - 1; i >= 0; i--) {
            Store.Log l = r.store.logs.get(i);
            if (l.user_id != u.id || !l.kind.equals(kind)) continue;
            if (!type.isEmpty() && !type.equals("0") && !type.equals("" + l.type_id)) continue;
            all.add(obj("num", (l.money > 0 ? "+" : "") + money(l.money),
                    "remarks", l.memo.isEmpty() ? l.type : l.type + "：" + l.memo, "ctime", date(l.ctime)));
        }
        Reply out = rows(all, r);
        out.type = filters;
        return out;
    }

    static Map<String, Object> member(Store s, Store.User u) {
        return obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "mobile", mask(u.mobile),
                "level_name", levelName(s, u.level_id));
    }

    /** token, search (a whole mobile or part of a nickname), page, limit -> {list} of other users. */
    static Object search(Req r) {
        Store.User me = r.user();
        String q = r.need("search");
        List<Object> all = new ArrayList<>();
        for (Store.User u : r.store.users) {
            if (u.id != me.id && (u.mobile.equals(q) || u.nickname.contains(q))) all.add(member(r.store, u));
        }
        return Reply.page(all, r, "page_count");
    }

    static Store.User receiver(Req r, Store.User me) {
        Store.User to = r.store.user(r.num("give_uid", 0));
        if (to == null) throw new Refuse("赠送的会员不存在");
        if (to.id == me.id) throw new Refuse("不能赠送给自己");
        return to;
    }

    /** token, give_uid, point -> moves that many points to the user; both sides logged. */
    static Object sendPoint(Req r) {
        Store s = r.store;
        Store.User me = r.user();
        JsonElement open = s.settings.get("open_point_send");
        if (open == null || open.getAsInt() != 1) throw new Refuse("暂未开放佣金赠送");
        Store.User to = receiver(r, me);
        double a = amount(r, "point", "请输入赠送数量");
        s.change(me, "point", -a, 9, "赠送他人", "赠送给" + to.nickname);
        s.change(to, "point", a, 8, "他人赠送", "来自" + me.nickname);
        return Reply.ok(null).msg("赠送成功");
    }

    /** token, zhong -> takes that many seeds out to sync them (logged). */
    static Object syncSeeds(Req r) {
        Store.User u = r.user();
        r.store.change(u, "zhong", -amount(r, "zhong", "请输入种子数量"), 12, "种子同步", "");
        return Reply.ok(null).msg("同步成功");
    }

    // ---------------------------------------------------------------- VIP

    static int groupBuys(Store s, Store.User u) {
        int n = 0;
        for (Store.Order o : s.orders) if (o.user_id == u.id && !o.team.isEmpty() && o.pay_status == 2) n++;
        return n;
    }

    /**
     * token -> MyVipEntity of the user's level. At level 0 tuan_num / total_yet_sums are the group buys
     * toward VIP; reaching RISE_TUAN raises the user to level 1.
     */
    static Object riseLevel(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int done = groupBuys(s, u);
        if (u.level_id == 0 && done >= RISE_TUAN) u.level_id = 1;
        Store.Level l = s.level(u.level_id);
        String name = levelName(s, u.level_id), vip = levelName(s, 1);
        return obj("id", u.level_id, "level_name", name, "icon", l == null ? "" : l.icon, "card_backend_img", "",
                "describe", u.level_id == 0 ? "参与" + RISE_TUAN + "次抢购即可升级为" + vip + "，享会员专享价与分红"
                        : "您已是" + name + "，可参与" + name + "分红区瓜分佣金",
                "tuan_num", RISE_TUAN, "total_yet_sums", Math.min(done, RISE_TUAN),
                "tuan_describe", u.level_id == 0 ? "还差" + (RISE_TUAN - done) + "次抢购即可升级，去抢购 >" : "已达成升级条件");
    }

    /** token, page, limit -> the levels the user may give (SendVipEntity) or has given (SendedVipEntity). */
    static Object gifts(Req r, boolean given) {
        Store s = r.store;
        Store.User u = r.user();
        List<Store.Gift> mine = new ArrayList<>();
        for (Store.Gift g : s.gifts) if (g.user_id == u.id && (g.to_user_id != 0) == given) mine.add(g);
        if (given) mine.sort(Comparator.comparingLong((Store.Gift g) -> g.ctime).reversed());
        List<Object> all = new ArrayList<>();
        for (Store.Gift g : mine) {
            all.add(given ? obj("level_name", levelName(s, g.level_id), "mobile", mask(s.user(g.to_user_id).mobile),
                    "ctime", date(g.ctime)) : obj("id", g.id, "level_name", levelName(s, g.level_id)));
        }
        return Reply.page(all, r, "page_count");
    }

    /** token, id (a level the user may give), give_uid -> raises that user to the level. */
    static Object give(Req r) {
        Store s = r.store;
        Store.User me = r.user();
        Store.Gift g = null;
        for (Store.Gift x : s.gifts) if (x.id == r.num("id", 0) && x.user_id == me.id) g = x;
        if (g == null) throw new Refuse("可赠送的VIP不存在");
        if (g.to_user_id != 0) throw new Refuse("该VIP已赠送");
        Store.User to = receiver(r, me);
        if (to.level_id >= g.level_id) throw new Refuse("对方已是" + levelName(s, to.level_id) + "，无需赠送");
        to.level_id = g.level_id;
        g.to_user_id = to.id;
        g.ctime = now();
        return Reply.ok(null).msg("赠送成功");
    }

    // ---------------------------------------------------------------- team

    /** The users under u: those he invited, those they invited, and so on. */
    static List<Store.User> team(Store s, Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (int i = -1; i < out.size(); i++) {
            int parent = i < 0 ? u.id : out.get(i).id;
            for (Store.User x : s.users) if (x.parent_id == parent && x.id != u.id && !out.contains(x)) out.add(x);
        }
        return out;
    }

    /**
     * token -> TeamEntity: the referrer (tui_info; "无" without one), direct, indirect and team counts, and
     * the team's new members and group buys of the last 30 and 100 days.
     */
    static Object myTeam(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Store.User> team = team(s, u);
        int zhi = 0;
        for (Store.User x : team) if (x.parent_id == u.id) zhi++;
        Store.User p = s.user(u.parent_id);
        Map<String, Object> out = obj("zhi_count", "" + zhi, "jian_count", "" + (team.size() - zhi), "team_count", "" + team.size(),
                "tui_info", p == null ? obj("id", "", "avatar", "", "mobile", "", "username", "无", "wx_num", "")
                        : obj("id", "" + p.id, "avatar", p.avatar, "mobile", p.mobile, "username", p.username, "wx_num", p.wx_num),
                "is_level_show", u.level_id > 0 ? 1 : 0);
        for (int days : new int[]{30, 100}) {
            long since = now() - days * 86400L;
            int joined = 0, tuan = 0;
            for (Store.User x : team) {
                if (x.ctime >= since) joined++;
                for (Store.Order o : s.orders) if (o.user_id == x.id && !o.team.isEmpty() && o.pay_status == 2 && o.ctime >= since) tuan++;
            }
            String k = days == 30 ? "thirty" : "hundred";
            out.put(k + "_team_count", "" + joined);
            out.put(k + "_team_tuan", "" + tuan);
            out.put(k + "_team_tuan_avg", money(team.isEmpty() ? 0 : (double) tuan / team.size()));
        }
        return out;
    }

    /** token -> [{id, name}]: the member levels above the fans (level 0). */
    static Object memberLevels(Req r) {
        r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Level l : r.store.levels) if (l.id > 0) out.add(obj("id", "" + l.id, "name", l.name));
        return out;
    }

    /**
     * token, page, limit -> TeamMemberListEntity {list, count_page}: the users the user invited (direct),
     * or his whole team filtered by grade (a level id; blank or "0" = all) and username (part of a nickname).
     */
    static Object people(Req r, boolean direct) {
        Store s = r.store;
        Store.User u = r.user();
        String grade = direct || r.str("grade") == null ? "" : r.str("grade").trim();
        String name = direct || r.str("username") == null ? "" : r.str("username").trim();
        boolean all = grade.isEmpty() || grade.equals("0");
        if (!all && (r.num("grade", 0) < 1 || s.level(r.num("grade", 0)) == null)) throw new Refuse("会员等级不存在");
        List<Object> rows = new ArrayList<>();
        for (Store.User x : team(s, u)) {
            if (direct && x.parent_id != u.id) continue;
            if ((all || grade.equals("" + x.level_id)) && x.nickname.contains(name)) rows.add(member(s, x));
        }
        return Reply.page(rows, r, "count_page");
    }

    // ---------------------------------------------------------------- dividend pools

    static Store.Pool pool(Store s, int levelId) {
        for (Store.Pool p : s.pools) if (p.level_id == levelId) return p;
        return null;
    }

    static Store.Pool myPool(Req r) {
        Store.Pool p = pool(r.store, r.user().level_id);
        if (p == null) throw new Refuse("升级VIP会员后即可参与分红");
        return p;
    }

    /** The payouts of a pool (pool 0 = all), newest first. */
    static List<Store.Period> periods(Store s, int poolId) {
        List<Store.Period> out = new ArrayList<>();
        for (Store.Period x : s.periods) if (poolId == 0 || x.pool_id == poolId) out.add(x);
        out.sort(Comparator.comparing((Store.Period x) -> x.date).thenComparing(x -> x.zhouqi).reversed());
        return out;
    }

    /** token -> PastEntity: the pool of the user's level and what he has had from it (send_amount). */
    static Object shareInfo(Req r) {
        Store.Pool p = myPool(r);
        int me = r.user().id;
        double got = 0;
        for (Store.Period x : periods(r.store, p.id)) for (Store.Share sh : x.shares) if (sh.user_id == me) got += sh.send_amount;
        return obj("name", p.name, "pool_amount", money(p.pool_amount), "send_amount", money(got), "send_time", p.send_time);
    }

    /** token -> RuleEntity {rules_mark, send_time} of the user's pool. */
    static Object shareRules(Req r) {
        Store.Pool p = myPool(r);
        return obj("rules_mark", p.rules_mark, "send_time", "结算时间：" + p.send_time);
    }

    /** id (a pool) -> RuleEntity {rules_mark, send_time, list [{name, value}]}. */
    static Object welfareRules(Req r) {
        for (Store.Pool p : r.store.pools) {
            if (p.id == r.num("id", 0)) return obj("rules_mark", p.rules_mark, "send_time", "结算时间：" + p.send_time, "list", p.rules);
        }
        throw new Refuse("分红区不存在");
    }

    /** token, page, limit -> PassOrderEntity {list}: the payouts the user had a share of, newest first. */
    static Object welfareList(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        for (Store.Period x : periods(s, 0)) {
            for (Store.Share sh : x.shares) {
                if (sh.user_id != u.id) continue;
                String pool = "";
                for (Store.Pool p : s.pools) if (p.id == x.pool_id) pool = p.name + "分红区 ";
                all.add(obj("date", x.date, "zhouqi", pool + x.zhouqi, "status", x.status,
                        "pool_amount", money(x.pool_amount), "send_amount", money(sh.send_amount)));
            }
        }
        return Reply.page(all, r, "page_count");
    }

    /** token, level_id, page, limit -> GroupPassOrderEntity {list}: that level's payouts and who shared them. */
    static Object shareList(Req r) {
        Store s = r.store;
        r.user();
        Store.Pool p = pool(s, r.num("level_id", 0));
        if (p == null) throw new Refuse("该等级暂无分红区");
        List<Object> all = new ArrayList<>();
        for (Store.Period x : periods(s, p.id)) {
            List<Object> info = new ArrayList<>();
            double sent = 0;
            for (Store.Share sh : x.shares) {
                Store.User u = s.user(sh.user_id);
                info.add(obj("username", u == null ? "" : u.nickname, "pass_total_nums", "" + sh.pass_total_nums,
                        "send_amount", money(sh.send_amount)));
                sent += sh.send_amount;
            }
            all.add(obj("zhouqi", x.date + " " + x.zhouqi, "send_amount", money(sent), "info", info));
        }
        return Reply.page(all, r, "page_count");
    }

    // ---------------------------------------------------------------- area agent

    /** The paid orders shipped into the user's agent area that are done (status 2) or cancelled (3), newest first. */
    static List<Store.Order> areaOrders(Req r, Store.User u) {
        if (u.agent_area.isEmpty()) throw new Refuse("您还不是区域代理");
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : r.store.orders) {
            if (o.pay_status == 2 && o.status != 1 && o.ship_area_name.startsWith(u.agent_area)) out.add(o);
        }
        out.sort(Comparator.comparingLong((Store.Order o) -> o.payment_time).reversed());
        return out;
    }

    static double prize(Store.Order o) {
        return o.status == 2 ? Math.round(o.goods_amount * AGENT_RATE * 100) / 100.0 : 0;
    }

    /** token -> AreaDetailEntity: the area, its kind, the reward of its done orders, their count and buyers. */
    static Object agentInfo(Req r) {
        Store.User u = r.user();
        double amount = 0;
        int done = 0;
        Set<Integer> buyers = new HashSet<>();
        for (Store.Order o : areaOrders(r, u)) {
            if (o.status != 2) continue;
            amount += prize(o);
            done++;
            buyers.add(o.user_id);
        }
        String a = u.agent_area;
        int type = a.endsWith("区") || a.endsWith("县") ? 3 : a.endsWith("市") ? 2 : 1;
        return obj("agent_area", a, "agent_type", type, "agent_type_str", new String[]{"", "省级代理", "市级代理", "区县代理"}[type],
                "amount", money(amount), "order_nums", done, "people_nums", "" + buyers.size());
    }

    /** token, page, limit -> [AreaOrderEntity.DataBean] (total = page count); status 1 done, 0 cancelled. */
    static Object agentOrders(Req r) {
        List<Object> all = new ArrayList<>();
        for (Store.Order o : areaOrders(r, r.user())) {
            List<Object> items = new ArrayList<>();
            for (Store.Item i : o.items) items.add(obj("name", i.name, "price", money(i.price), "image_url", i.image_url));
            all.add(obj("order_id", o.order_id, "user_id", "" + o.user_id, "payment_time", "" + o.payment_time,
                    "ship_area", o.ship_area_name, "prize_amount", money(prize(o)), "status", o.status == 2 ? 1 : 0, "items", items));
        }
        return rows(all, r);
    }

    // ---------------------------------------------------------------- group buys

    static Store.Group group(Store s, int id) {
        for (Store.Group g : s.groups) if (g.id == id) return g;
        return null;
    }

    /** Its members: the paid orders whose team is its id, first paid first. */
    static List<Store.Order> members(Store s, Store.Group g) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : s.orders) if (o.team.equals("" + g.id) && o.pay_status == 2) out.add(o);
        out.sort(Comparator.comparingLong(o -> o.payment_time));
        return out;
    }

    /**
     * Settles a full or ended group, once. In a full one the first prize_peoples members win: their
     * orders go on to be sent and they get yes_zhong seeds; the others are refunded to what they paid
     * with, their stock goes back, and they get not_yet points. An unfilled one refunds everyone. A
     * group filled before its end opens the next round of the goods at once.
     */
    static void settle(Store s, Store.Group g) {
        List<Store.Order> m = members(s, g);
        boolean full = m.size() >= g.group_peoples;
        if (g.settled || !full && now() < g.end_time) return;
        g.settled = true;
        if (full && now() < g.end_time) {
            Store.Group next = Server.GSON.fromJson(Server.GSON.toJson(g), Store.Group.class);
            for (Store.Group x : s.groups) next.id = Math.max(next.id, x.id + 1);
            next.start_time = now();
            next.settled = false;
            s.groups.add(next);
        }
        String name = s.goods(g.goods_id).name;
        for (int i = 0; i < m.size(); i++) {
            Store.Order o = m.get(i);
            Store.User u = s.user(o.user_id);
            o.group_status = 0;
            if (full && i < g.prize_peoples) {
                if (g.yes_zhong > 0) s.change(u, "zhong", g.yes_zhong, 11, "抢中奖励", name);
                continue;
            }
            o.status = 3;
            boolean points = o.payment_name.equals("佣金支付");
            s.change(u, points ? "point" : "balance", o.order_amount, points ? 2 : 4, "退款", "未抢中退款" + o.order_id);
            for (Store.Item it : o.items) {
                Store.Product p = s.product(it.product_id);
                if (p == null) continue;
                p.stock += it.nums;
                s.goods(p.goods_id).stock += it.nums;
            }
            if (full && g.not_yet > 0) s.change(u, "point", g.not_yet, 10, "抢购奖励", name);
        }
    }

    /** 1 not started, 2 under way, 3 over (settled). */
    static int state(Store s, Store.Group g) {
        settle(s, g);
        return g.settled ? 3 : now() < g.start_time ? 1 : 2;
    }

    /** The goods' group buy to show: the one under way, else the next to start; null when none. */
    static Store.Group current(Store s, int goodsId) {
        Store.Group best = null;
        for (Store.Group g : new ArrayList<>(s.groups)) {
            if (g.goods_id == goodsId && state(s, g) != 3 && (best == null || g.start_time < best.start_time)) best = g;
        }
        return best;
    }

    /** id (a goods), token (optional) -> GoodsGroupDetailEntity of its current group buy. */
    static Object groupGoods(Req r) {
        Store s = r.store;
        Store.Goods goods = s.goods(r.num("id", 0));
        if (goods == null) throw new Refuse("商品不存在");
        Store.Group g = current(s, goods.id);
        if (g == null) throw new Refuse("该商品暂无抢购");
        Store.User u = r.userOrNull();
        List<Store.Order> m = members(s, g);
        boolean joined = false;
        for (Store.Order o : m) joined |= u != null && o.user_id == u.id;
        int state = state(s, g);
        long left = Math.max(0, (state == 1 ? g.start_time : g.end_time) - now());
        Store.Product def = goods.products.get(0);
        List<String> specs = new ArrayList<>();
        for (Store.Product p : goods.products) {
            if (p.is_default) def = p;
            specs.add(p.spec);
        }
        return obj("name", goods.name, "brief", goods.brief, "intro", goods.intro, "pintuan_price", g.pintuan_price,
                "mktprice", money(def.mktprice), "stock", def.stock, "isfav", "" + (u != null && u.collects.containsKey(goods.id)),
                "image_url", goods.image, "share_link", "/pages/goods/index?id=" + goods.id,
                "new_spec", specs.size() > 1 ? String.join(",", specs) : "", "album", goods.album,
                "product", GoodsHandlers.product(s, def),
                "group_config", obj("group_team_goods_log_id", "" + g.id, "group_peoples", g.group_peoples,
                        "prize_peoples", g.prize_peoples, "group_status", state, "current_number", m.size(),
                        "participate_in", joined ? 1 : 0, "yes_zhong", money(g.yes_zhong), "not_yet", money(g.not_yet)),
                "pintuan_rule", obj("lasttime", obj("day", left / 86400, "hour", left % 86400 / 3600,
                        "minute", left % 3600 / 60, "second", left % 60)));
    }

    /**
     * page, limit, token -> GroupHistoryEntity {list}: 1 the group buys not over, soonest first (id = the
     * goods, status "1" not started, "2" under way); newest first, 2 those over and 3 the user's own with
     * his order (id = the group; points = his reward, none while under way).
     */
    static Object groupList(Req r, int type) {
        Store s = r.store;
        Store.User u = type == 3 ? r.user() : null;
        for (Store.Group g : new ArrayList<>(s.groups)) settle(s, g);
        List<Store.Group> groups = new ArrayList<>(s.groups);
        Comparator<Store.Group> byStart = Comparator.comparingLong(g -> g.start_time);
        groups.sort(type == 1 ? byStart : byStart.reversed());
        List<Object> all = new ArrayList<>();
        for (Store.Group g : groups) {
            int state = state(s, g);
            List<Store.Order> m = members(s, g);
            boolean full = m.size() >= g.group_peoples;
            Store.Goods goods = s.goods(g.goods_id);
            Map<String, Object> row = obj("id", type == 1 ? goods.id : g.id, "name", goods.name, "price", money(goods.price),
                    "group_price", money(g.pintuan_price), "yes_zhong", money(g.yes_zhong), "images", goods.image,
                    "image", goods.image, "group_peoples", "" + g.group_peoples, "group_peoples_sum", g.group_peoples,
                    "surplus_peoples", Math.max(0, g.group_peoples - m.size()), "max_number", "" + g.group_peoples,
                    "status", "" + state, "start_time", date(g.start_time), "end_time", date(g.end_time),
                    "group_close_status", state == 3 ? 1 : 0);
            if (type == 1 && state != 3 || type == 2 && state == 3) all.add(row);
            if (type != 3) continue;
            for (Store.Order o : m) {
                if (o.user_id != u.id) continue;
                boolean won = state == 3 && o.status != 3;
                Map<String, Object> mine = new LinkedHashMap<>(row);
                mine.put("order_id", o.order_id);
                mine.put("order_time", date(o.ctime));
                mine.put("status", state != 3 ? "抢购中" : won ? "已抢中" : full ? "未抢中" : "未成团");
                if (state == 3) mine.put("points", won ? "+" + money(g.yes_zhong) + "种子" : full ? "+" + money(g.not_yet) + "佣金" : "已退款");
                all.add(mine);
            }
        }
        return Reply.page(all, r, "page_count");
    }

    /** id (a group), token -> GroupGoodsDetail: the goods, the group, each member (status_id 1 waiting, 2 not won, 3 won). */
    static Object groupDetail(Req r) {
        Store s = r.store;
        r.user();
        Store.Group g = group(s, r.num("id", 0));
        if (g == null) throw new Refuse("抢购不存在");
        int state = state(s, g);
        List<Store.Order> m = members(s, g);
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : m) {
            int st = state != 3 ? 1 : o.status != 3 ? 3 : 2;
            rows.add(obj("username", s.user(o.user_id).nickname, "status", new String[]{"", "抢购中", "未抢中", "已抢中"}[st],
                    "time", date(o.payment_time), "status_id", st));
        }
        Store.Goods goods = s.goods(g.goods_id);
        return obj("name", goods.name, "image", goods.image, "price", money(g.pintuan_price), "mktprice", money(goods.price),
                "group_peoples", g.group_peoples, "prize_peoples", g.prize_peoples, "current_number", m.size(),
                "list", obj("list", rows));
    }

    /** token -> AutomaticGoodsEntity {list}: goods with a group buy not over; check_status 1 = joined automatically. */
    static Object autoGoods(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Set<Integer> mine = s.auto_groups.getOrDefault(u.id, new HashSet<>()), seen = new HashSet<>();
        List<Object> rows = new ArrayList<>();
        for (Store.Group g : new ArrayList<>(s.groups)) {
            if (state(s, g) == 3 || !seen.add(g.goods_id)) continue;
            Store.Goods goods = s.goods(g.goods_id);
            rows.add(obj("id", goods.id, "name", goods.name, "group_price", money(g.pintuan_price), "images", goods.image,
                    "check_status", mine.contains(goods.id) ? 1 : 0));
        }
        return obj("list", rows);
    }

    /** ids (goods, comma-separated), token -> the user joins their group buys automatically. */
    static Object autoAdd(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Set<Integer> ids = new HashSet<>();
        for (String x : r.need("ids").split(",")) {
            Store.Goods goods;
            try {
                goods = s.goods(Integer.parseInt(x.trim()));
            } catch (NumberFormatException e) {
                throw new Refuse("参数错误：ids");
            }
            if (goods == null) throw new Refuse("商品不存在");
            if (current(s, goods.id) == null) throw new Refuse("「" + goods.name + "」暂无抢购");
            ids.add(goods.id);
        }
        s.auto_groups.computeIfAbsent(u.id, k -> new HashSet<>()).addAll(ids);
        return Reply.ok(null).msg("已开启自动抢购");
    }

    /** page, limit -> lines for the ticker: who joined or won which group buy, newest first. */
    static Object groupNews(Req r) {
        Store s = r.store;
        List<Object[]> news = new ArrayList<>();
        for (Store.Group g : new ArrayList<>(s.groups)) {
            state(s, g);
            List<Store.Order> m = members(s, g);
            String goods = s.goods(g.goods_id).name;
            for (Store.Order o : m) {
                String who = mask(s.user(o.user_id).mobile);
                news.add(new Object[]{o.payment_time, who + " 参与了「" + goods + "」抢购"});
                if (g.settled && o.status != 3) news.add(new Object[]{m.get(m.size() - 1).payment_time + 1, "恭喜 " + who + " 抢中「" + goods + "」"});
            }
        }
        news.sort(Comparator.comparingLong((Object[] n) -> (Long) n[0]).reversed());
        List<Object> all = new ArrayList<>();
        for (Object[] n : news) all.add(n[1]);
        return rows(all, r);
    }
}
