package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/** Cart, addresses, pickup stores, coupons, orders, parcel tracking, after-sales, reviews and invoices. */
class OrderHandlers {
    static void register(Map<String, Handler> api) {
        api.put("cart.add", OrderHandlers::cartAdd);
        api.put("cart.getlist", OrderHandlers::cartList);
        api.put("cart.setnums", OrderHandlers::cartNums);
        api.put("cart.del", OrderHandlers::cartDel);
        api.put("cart.getnumber", OrderHandlers::cartNumber);
        api.put("user.getusership", OrderHandlers::ships);
        api.put("user.getuserdefaultship", OrderHandlers::defaultShip);
        api.put("user.editship", OrderHandlers::editShip);
        api.put("user.removeship", OrderHandlers::removeShip);
        api.put("user.getarealist", r -> r.store.areas);
        api.put("store.getstorelist", OrderHandlers::stores);
        api.put("store.getdefaultstore", OrderHandlers::defaultStore);
        api.put("coup.get_list", OrderHandlers::coupons);
        api.put("order.create", OrderHandlers::create);
        api.put("order.getorderlist", OrderHandlers::orders);
        api.put("order.getorderstatusnum", OrderHandlers::statusNums);
        api.put("order.details", r -> detail(r.store, order(r, r.user(), r.need("order_id"))));
        api.put("order.cancel", OrderHandlers::cancel);
        api.put("order.confirm", OrderHandlers::confirm);
        api.put("order.logisticbyapi", OrderHandlers::logistics);
        api.put("pintuan.pintuanteam", OrderHandlers::team);
        api.put("order.addaftersales", OrderHandlers::addAftersale);
        api.put("order.aftersaleslist", OrderHandlers::aftersales);
        api.put("order.aftersalesinfo", OrderHandlers::aftersaleInfo);
        api.put("user.orderevaluate", OrderHandlers::evaluate);
        api.put("user.myinvoicelist", OrderHandlers::invoices);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    static int id(String s, String key) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Refuse("参数错误：" + key);
        }
    }

    static String text(Req r, String key, String msg) {
        String v = r.str(key);
        if (v == null || v.isBlank()) throw new Refuse(msg);
        return v.trim();
    }

    static JsonObject json(Req r, String key, String msg) {
        try {
            JsonObject o = Server.GSON.fromJson(text(r, key, msg), JsonObject.class);
            if (o == null || o.size() == 0) throw new Refuse(msg);
            return o;
        } catch (JsonParseException | IllegalStateException e) {
            throw new Refuse("参数错误：" + key);
        }
    }

    // ---------------------------------------------------------------- cart

    /**
     * product_id, nums, type (1 into the cart, 2 buy now), is_now, order_type, params (a group buy, order_type
     * 2: {group_team_goods_log_id} of the goods), token -> the line's id.
     */
    static Object cartAdd(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Product p = s.product(r.num("product_id", 0));
        if (p == null) throw new Refuse("商品不存在");
        int nums = r.num("nums", 0);
        if (nums < 1) throw new Refuse("请输入购买数量");
        boolean now = r.num("is_now", 0) == 1 || r.num("type", 1) == 2;
        Store.Cart line = null;
        if (now) s.carts.removeIf(c -> c.user_id == u.id && c.is_now == 1);
        else for (Store.Cart c : s.carts) if (c.user_id == u.id && c.is_now == 0 && c.product_id == p.id) line = c;
        Store.Group group = null;
        if (r.num("order_type", 1) == 2) {
            String team = String.valueOf(json(r, "params", "缺少拼团信息").get("group_team_goods_log_id")).replace("\"", "");
            group = PointsHandlers.group(s, id(team, "params"));
            if (group == null || group.goods_id != p.goods_id) throw new Refuse("拼团信息错误");
            if (PointsHandlers.state(s, group) != 2) throw new Refuse("该抢购未开始或已结束");
        }
        int total = nums + (line == null ? 0 : line.nums);
        if (total > p.stock) throw new Refuse("库存不足，仅剩" + p.stock + "件");
        if (line == null) {
            line = new Store.Cart();
            for (Store.Cart c : s.carts) line.id = Math.max(line.id, c.id);
            line.id++;
            line.user_id = u.id;
            line.product_id = p.id;
            line.is_now = now ? 1 : 0;
            line.group = group == null ? 0 : group.id;
            s.carts.add(line);
        }
        line.nums = total;
        return now ? Reply.ok(line.id) : Reply.ok(line.id).msg("加入购物车成功");
    }

    /** The user's cart lines named by ids; blank ids = the whole cart. */
    static List<Store.Cart> lines(Req r, Store.User u, String ids) {
        List<Store.Cart> out = new ArrayList<>();
        if (ids == null || ids.isBlank()) {
            for (Store.Cart c : r.store.carts) if (c.user_id == u.id && c.is_now == 0) out.add(c);
            return out;
        }
        for (String x : split(ids)) out.add(line(r, u, id(x, "ids")));
        return out;
    }

    static Store.Cart line(Req r, Store.User u, int id) {
        for (Store.Cart c : r.store.carts) if (c.id == id && c.user_id == u.id) return c;
        throw new Refuse("购物车商品不存在");
    }

    /** What cart lines cost: goods (a group buy line at its pintuan_price, no freight), freight (10 under 99 when delivered), coupons (up to the goods), seeds. */
    static class Bill {
        double goods, freight, coupon, amount, zhong;
        List<Store.Coupon> coupons = new ArrayList<>();
        List<Object> rows = new ArrayList<>();

        Object json() {
            return obj("list", rows, "goods_amount", money(goods), "cost_freight", money(freight),
                    "coupon_pmt", coupon, "amount", money(amount), "zhong", zhong);
        }
    }

    static double price(Store s, Store.Cart c) {
        return c.group == 0 ? s.product(c.product_id).price : PointsHandlers.group(s, c.group).pintuan_price;
    }

    static Bill bill(Store s, Store.User u, List<Store.Cart> lines, int receipt, String codes) {
        Bill b = new Bill();
        int nums = 0;
        boolean group = false;
        for (Store.Cart c : lines) {
            Store.Product p = s.product(c.product_id);
            double price = price(s, c);
            group |= c.group != 0;
            b.goods += price * c.nums;
            b.zhong += p.zhong * c.nums;
            nums += c.nums;
            b.rows.add(obj("id", c.id, "nums", c.nums, "products", obj("id", p.id, "name", s.goods(p.goods_id).name,
                    "spec", p.spec, "price", money(price), "zhong", money(p.zhong), "image_path", p.image, "stock", p.stock)));
        }
        b.freight = receipt == 1 && !lines.isEmpty() && !group && b.goods < 99 ? 10 : 0;
        for (String code : split(codes)) {
            Store.Coupon c = null;
            for (Store.Coupon x : s.coupons) if (x.user_id == u.id && x.coupon_code.equals(code)) c = x;
            if (c == null) throw new Refuse("优惠券不存在");
            if (c.is_used == 1 || b.coupons.contains(c)) throw new Refuse("优惠券已使用");
            if (c.expire < now()) throw new Refuse("优惠券已过期");
            b.coupons.add(c);
            b.coupon += c.money;
        }
        if (b.coupons.size() > nums) throw new Refuse("优惠券数量超出商品数量");
        b.coupon = Math.min(b.coupon, b.goods);
        b.amount = b.goods + b.freight - b.coupon;
        return b;
    }

    /**
     * token, ids (blank = the cart), receipt_type, coupon_code, area_id, type, point, params, order_type ->
     * CertEntity. A coupon it can't take is refused with the bill without coupons as data.
     */
    static Object cartList(Req r) {
        Store.User u = r.user();
        List<Store.Cart> lines = lines(r, u, r.str("ids"));
        int receipt = r.num("receipt_type", 1);
        try {
            return bill(r.store, u, lines, receipt, r.str("coupon_code")).json();
        } catch (Refuse e) {
            Reply out = Reply.fail(e.getMessage());
            out.data = bill(r.store, u, lines, receipt, "").json();
            return out;
        }
    }

    /** token, id, nums (1 to the stock). */
    static Object cartNums(Req r) {
        Store.Cart c = line(r, r.user(), r.num("id", 0));
        int nums = r.num("nums", 0);
        if (nums < 1) throw new Refuse("数量不能少于1件");
        Store.Product p = r.store.product(c.product_id);
        if (nums > p.stock) throw new Refuse("库存不足，仅剩" + p.stock + "件");
        c.nums = nums;
        return Reply.ok(null).msg("修改成功");
    }

    /** token, ids. */
    static Object cartDel(Req r) {
        r.store.carts.removeAll(lines(r, r.user(), text(r, "ids", "请选择要删除的商品")));
        return Reply.ok(null).msg("删除成功");
    }

    /** token -> how many pieces the cart holds. */
    static Object cartNumber(Req r) {
        int n = 0;
        for (Store.Cart c : lines(r, r.user(), null)) n += c.nums;
        return n;
    }

    // ---------------------------------------------------------------- addresses, areas, stores, coupons

    /** The names down to a district joined ("山东省烟台市芝罘区"), or null when id is no district. */
    static String areaName(Store s, int id) {
        return area(s.areas, id, "");
    }

    private static String area(List<Store.Area> list, int id, String path) {
        if (list == null) return null;
        for (Store.Area a : list) {
            String p = path.endsWith(a.label) ? path : path + a.label;
            if (a.value == id && (a.children == null || a.children.isEmpty())) return p;
            String f = area(a.children, id, p);
            if (f != null) return f;
        }
        return null;
    }

    static Object ship(Store s, Store.Ship a) {
        return obj("id", a.id, "name", a.name, "mobile", a.mobile, "area_id", a.area_id,
                "area_name", areaName(s, a.area_id), "address", a.address, "is_def", a.is_def);
    }

    /** token -> the user's addresses (OrderAddressEntity), the default first. */
    static Object ships(Req r) {
        Store.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Ship a : r.store.ships) if (a.user_id == u.id) out.add(a.is_def == 1 ? 0 : out.size(), ship(r.store, a));
        return out;
    }

    /** token -> the default address, or no data. */
    static Object defaultShip(Req r) {
        Store.User u = r.user();
        for (Store.Ship a : r.store.ships) if (a.user_id == u.id && a.is_def == 1) return ship(r.store, a);
        return null;
    }

    /** token, id (none or 0 = a new one), name, mobile, area_id (a district), address, is_def (1 or 2) -> the id. */
    static Object editShip(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int id = r.num("id", 0);
        Store.Ship a = null;
        boolean others = false;
        for (Store.Ship x : s.ships) {
            if (x.user_id != u.id) continue;
            if (x.id == id) a = x;
            else others = true;
        }
        if (id != 0 && a == null) throw new Refuse("收货地址不存在");
        String name = text(r, "name", "请填写收货人姓名");
        String mobile = AccountHandlers.mobile(r);
        int area = r.num("area_id", 0);
        if (areaName(s, area) == null) throw new Refuse("请选择所在地区");
        String address = text(r, "address", "请填写详细地址");
        int def = r.num("is_def", 2);
        if (def != 1 && def != 2) throw new Refuse("参数错误：is_def");
        if (a == null) {
            a = new Store.Ship();
            for (Store.Ship x : s.ships) a.id = Math.max(a.id, x.id);
            a.id++;
            a.user_id = u.id;
            s.ships.add(a);
        }
        if (def == 1 || !others) {
            for (Store.Ship x : s.ships) if (x.user_id == u.id) x.is_def = 2;
            def = 1;
        }
        a.name = name;
        a.mobile = mobile;
        a.area_id = area;
        a.address = address;
        a.is_def = def;
        return Reply.ok(a.id).msg("保存成功");
    }

    /** token, id. The first remaining address becomes the default when the default goes. */
    static Object removeShip(Req r) {
        Store.User u = r.user();
        int id = r.num("id", 0);
        Store.Ship a = null, first = null;
        for (Store.Ship x : r.store.ships) {
            if (x.user_id != u.id) continue;
            if (x.id == id) a = x;
            else if (first == null) first = x;
        }
        if (a == null) throw new Refuse("收货地址不存在");
        r.store.ships.remove(a);
        if (a.is_def == 1 && first != null) first.is_def = 1;
        return Reply.ok(null).msg("删除成功");
    }

    static Store.Shop shop(Store s, int id) {
        for (Store.Shop x : s.stores) if (x.id == id) return x;
        return null;
    }

    static Object shop(Store s, Store.Shop x) {
        return obj("id", x.id, "area_id", x.area_id, "store_name", x.store_name, "mobile", x.mobile,
                "address", x.address, "all_address", areaName(s, x.area_id) + x.address);
    }

    /** key (in the name or address; blank = all), latitude, longitude (both blank or numbers) -> DefultStoreEntity list. */
    static Object stores(Req r) {
        String key = r.str("key") == null ? "" : r.str("key").trim();
        for (String k : new String[]{"latitude", "longitude"}) {
            String v = r.str(k);
            if (v != null && !v.isBlank() && !v.trim().matches("-?\\d+(\\.\\d+)?")) throw new Refuse("参数错误：" + k);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Shop x : r.store.stores) {
            if (x.store_name.contains(key) || (areaName(r.store, x.area_id) + x.address).contains(key)) out.add(shop(r.store, x));
        }
        return out;
    }

    /** -> the default pickup store, or no data when there is none. */
    static Object defaultStore(Req r) {
        for (Store.Shop x : r.store.stores) if (x.is_default == 1) return shop(r.store, x);
        return r.store.stores.isEmpty() ? null : shop(r.store, r.store.stores.get(0));
    }

    /** token, status (1 usable, 2 used, 3 expired), page, limit -> CouponEntity {count_page, data}; count = all. */
    static Object coupons(Req r) {
        Store.User u = r.user();
        int status = r.num("status", 1), page = r.num("page", 1), limit = r.num("limit", 10);
        if (status < 1 || status > 3) throw new Refuse("参数错误：status");
        if (page < 1 || limit < 1) throw new Refuse("分页参数错误");
        List<Object> rows = new ArrayList<>();
        for (Store.Coupon c : r.store.coupons) {
            int st = c.is_used == 1 ? 2 : c.expire < now() ? 3 : 1;
            if (c.user_id == u.id && st == status) rows.add(obj("coupon_code", c.coupon_code, "msg", c.name,
                    "money", money(c.money), "is_used", c.is_used, "status", "" + st,
                    "expiration_time", AccountHandlers.date(c.expire, "yyyy-MM-dd")));
        }
        int from = Math.min(rows.size(), (page - 1) * limit);
        Reply out = Reply.ok(obj("count_page", Reply.pages(rows.size(), limit), "data", rows.subList(from, Math.min(rows.size(), from + limit))));
        out.count = rows.size();
        return out;
    }

    // ---------------------------------------------------------------- orders

    static Store.Order order(Req r, Store.User u, String id) {
        for (Store.Order o : r.store.orders) if (o.order_id.equals(id) && o.user_id == u.id) return o;
        throw new Refuse("订单不存在");
    }

    /**
     * token, cart_ids, coupon_code, momo (remark), zhong, receipt_type (1: uship_id, area_id; 2: store_id,
     * lading_name, lading_mobile), order_type, source, tax_type, tax_name, tax_code; a group buy adds
     * params {group_team_goods_log_id} and pay_code (points or balancepay) and is paid at once. Seed
     * orders (order_type 8) are paid with seeds; goods with a seed price take their seeds now.
     * -> CreateOrderEntity {order_id, money, zhong, pay_status}.
     */
    static Object create(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Store.Cart> lines = lines(r, u, text(r, "cart_ids", "请选择要购买的商品"));
        Store.Order o = new Store.Order();
        o.receipt_type = r.num("receipt_type", 1);
        if (o.receipt_type == 1) {
            Store.Ship a = null;
            for (Store.Ship x : s.ships) if (x.id == r.num("uship_id", 0) && x.user_id == u.id) a = x;
            if (a == null) throw new Refuse("请选择收货地址");
            if (r.num("area_id", 0) != a.area_id) throw new Refuse("收货地区与地址不符，请重新选择地址");
            o.ship_name = a.name;
            o.ship_mobile = a.mobile;
            o.ship_area_name = areaName(s, a.area_id);
            o.ship_address = a.address;
        } else if (o.receipt_type == 2) {
            Store.Shop shop = shop(s, r.num("store_id", 0));
            if (shop == null) throw new Refuse("请选择自提门店");
            o.ship_name = text(r, "lading_name", "请填写提货人姓名");
            o.ship_mobile = text(r, "lading_mobile", "请填写提货人手机号");
            if (!o.ship_mobile.matches("1\\d{10}")) throw new Refuse("提货人手机号格式错误");
            o.store_id = shop.id;
            o.lading_code = String.valueOf(100000 + (int) (Math.random() * 900000));
        } else {
            throw new Refuse("参数错误：receipt_type");
        }
        o.tax_type = r.num("tax_type", 1);
        if (o.tax_type < 1 || o.tax_type > 3) throw new Refuse("参数错误：tax_type");
        if (o.tax_type != 1) {
            o.tax_name = text(r, "tax_name", "请填写发票抬头");
            if (o.tax_type == 3) o.tax_code = text(r, "tax_code", "请填写纳税人识别号");
        }
        Bill b = bill(s, u, lines, o.receipt_type, r.str("coupon_code"));
        for (Store.Cart c : lines) {
            Store.Product p = s.product(c.product_id);
            if (c.nums > p.stock) throw new Refuse("「" + s.goods(p.goods_id).name + "」库存不足");
        }
        o.order_type = r.num("order_type", 1);
        o.goods_amount = b.goods;
        o.cost_freight = b.freight;
        o.coupon_pmt = b.coupon;
        o.order_amount = o.order_type == 8 ? 0 : b.amount;
        o.zhong = b.zhong;
        if (o.order_type == 8 && o.zhong == 0) throw new Refuse("该商品不能用种子兑换");
        if (o.zhong > u.zhong) throw new Refuse("种子不足，当前可用种子" + u.zhong);
        o.order_id = String.valueOf(now() * 1000 + s.orders.size() % 1000);
        String payCode = r.str("pay_code");
        if (payCode != null) {
            JsonObject params = json(r, "params", "缺少拼团信息");
            JsonElement team = params.get("group_team_goods_log_id");
            if (team == null || team.isJsonNull() || team.getAsString().isBlank()) throw new Refuse("缺少拼团信息");
            Store.Group g = null;
            for (Store.Group x : s.groups) if (team.getAsString().equals("" + x.id)) g = x;
            if (g == null || PointsHandlers.state(s, g) != 2) throw new Refuse("该抢购不在进行中");
            for (Store.Order x : PointsHandlers.members(s, g)) if (x.user_id == u.id) throw new Refuse("您已参与本次抢购");
            boolean points = payCode.equals("points");
            if (!points && !payCode.equals("balancepay")) throw new Refuse("不支持的支付方式");
            s.change(u, points ? "point" : "balance", -o.order_amount, 1, "消费", "支付订单" + o.order_id);
            o.payment_name = points ? "佣金支付" : "余额支付";
            o.team = team.getAsString();
            o.group_status = 1;
        } else if (o.order_amount == 0) {
            o.payment_name = o.order_type == 8 ? "种子兑换" : "无需支付";
        }
        if (o.zhong > 0) s.change(u, "zhong", -o.zhong, 1, "消费", "订单" + o.order_id);
        o.user_id = u.id;
        o.memo = r.str("momo") == null ? "" : r.str("momo");
        o.ctime = now();
        if (!o.payment_name.isEmpty()) {
            o.pay_status = 2;
            o.payment_time = o.ctime;
        }
        if (o.tax_type != 1) {
            o.invoice_id = 1;
            for (Store.Order x : s.orders) o.invoice_id = Math.max(o.invoice_id, x.invoice_id + 1);
        }
        int item = 0;
        for (Store.Order x : s.orders) for (Store.Item i : x.items) item = Math.max(item, i.id);
        for (Store.Cart c : lines) {
            Store.Product p = s.product(c.product_id);
            Store.Goods g = s.goods(p.goods_id);
            Store.Item i = new Store.Item();
            i.id = ++item;
            i.product_id = p.id;
            i.name = g.name;
            i.addon = p.spec;
            i.image_url = p.image;
            i.price = price(s, c);
            i.zhong = p.zhong;
            i.nums = c.nums;
            o.items.add(i);
            p.stock -= c.nums;
            g.stock -= c.nums;
            g.buy_count += c.nums;
        }
        for (Store.Coupon c : b.coupons) {
            c.is_used = 1;
            o.coupons.add(c.coupon_code);
        }
        s.carts.removeAll(lines);
        s.orders.add(o);
        return Reply.ok(obj("order_id", o.order_id, "money", money(o.order_amount), "zhong", money(o.zhong),
                "pay_status", o.pay_status)).msg("下单成功");
    }

    /** Whether the order is in a list: 0 all, 1 unpaid, 10 group buy under way, 2 to send, 3 sent, 4 done. */
    static boolean in(Store.Order o, int status) {
        switch (status) {
            case 0: return true;
            case 1: return o.status == 1 && o.pay_status == 1;
            case 10: return o.status == 1 && o.group_status == 1;
            case 2: return o.status == 1 && o.pay_status == 2 && o.ship_status == 1 && o.group_status != 1;
            case 3: return o.status == 1 && o.pay_status == 2 && o.ship_status != 1 && o.confirm == 1;
            case 4: return o.status == 2;
            default: throw new Refuse("参数错误：status");
        }
    }

    static Object item(Store.Item i, int nums) {
        return obj("id", i.id, "name", i.name, "addon", i.addon, "price", money(i.price), "zhong", money(i.zhong),
                "image_url", i.image_url, "nums", nums, "sendnums", i.sendnums);
    }

    static Map<String, Object> summary(Store.Order o) {
        List<Object> items = new ArrayList<>();
        for (Store.Item i : o.items) items.add(item(i, i.nums));
        return obj("order_id", o.order_id, "order_type", o.order_type, "order_amount", money(o.order_amount),
                "zhong", money(o.zhong), "integral_num", 0, "items", items, "status", o.status, "pay_status", o.pay_status,
                "ship_status", o.ship_status, "confirm", o.confirm, "is_comment", o.is_comment,
                "yes_no", o.group_status == 1 ? 1 : 0, "not_zhong_type", 0, "not_zhong", "0.00", "yes_zhong", "0.00",
                "group_status", o.group_status);
    }

    /** token, status (see in()), page, limit -> OrderEntity {list, count}, newest first. */
    static Object orders(Req r) {
        Store.User u = r.user();
        int status = r.num("status", 0);
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : r.store.orders) if (o.user_id == u.id && in(o, status)) rows.add(0, summary(o));
        return Reply.page(rows, r, "total_page");
    }

    /**
     * ids (1 to 4), isAfterSale, token -> IndexOrderEntity {order<id>: count, isAfterSale: waiting after-sales}.
     * Each id counts what its entry on the mine tab opens: ids 1 to 3 statuses 1 to 3, id 4 the group buys under way (10).
     */
    static Object statusNums(Req r) {
        Store.User u = r.user();
        Map<String, Object> out = new LinkedHashMap<>();
        for (String x : split(text(r, "ids", "缺少参数：ids"))) {
            int st = id(x, "ids"), n = 0;
            if (st < 1 || st > 4) throw new Refuse("参数错误：ids");
            for (Store.Order o : r.store.orders) if (o.user_id == u.id && in(o, st == 4 ? 10 : st)) n++;
            out.put("order" + st, n);
        }
        if (Boolean.parseBoolean(r.str("isAfterSale"))) {
            int n = 0;
            for (Store.Aftersale a : r.store.aftersales) if (a.user_id == u.id && a.status == 1) n++;
            out.put("isAfterSale", n);
        }
        return out;
    }

    /** OrderDetailEntity. */
    static Object detail(Store s, Store.Order o) {
        Map<String, Object> d = summary(o);
        List<Object> after = new ArrayList<>();
        for (Store.Aftersale a : s.aftersales) if (a.order_id.equals(o.order_id)) after.add(a.aftersales_id);
        Store.Shop shop = o.receipt_type == 2 ? shop(s, o.store_id) : null;
        d.putAll(obj("goods_amount", money(o.goods_amount), "cost_freight", money(o.cost_freight),
                "coupon_pmt", money(o.coupon_pmt), "point", 0, "point_money", "0.00", "balance", "",
                "payment_name", o.payment_name, "payment_time", o.pay_status == 2 ? "" + o.payment_time : "",
                "ctime", "" + o.ctime, "tax_type", o.tax_type, "tax_title", o.tax_name, "tax_code", o.tax_code,
                "ship_name", o.ship_name, "ship_mobile", o.ship_mobile, "ship_area_name", o.ship_area_name,
                "ship_address", o.ship_address, "memo", o.memo,
                "bill_aftersales_id", after.isEmpty() ? "" : after.get(after.size() - 1),
                "store", shop == null ? null : shop(s, shop), "delivery", o.delivery,
                "ladingItem", shop == null ? List.of() : List.of(obj("id", o.lading_code)),
                "aftersalesItem", after, "invoice", o.tax_type == 1 ? null : obj("id", o.invoice_id)));
        return d;
    }

    /** token, order_ids: unpaid orders; their stock, seeds and coupons go back. */
    static Object cancel(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Store.Order> list = new ArrayList<>();
        for (String id : split(text(r, "order_ids", "请选择要取消的订单"))) {
            Store.Order o = order(r, u, id);
            if (o.status == 3) throw new Refuse("订单已取消");
            if (o.pay_status != 1) throw new Refuse("订单已支付，不能取消，请申请售后");
            list.add(o);
        }
        for (Store.Order o : list) {
            o.status = 3;
            if (o.zhong > 0) s.change(u, "zhong", o.zhong, 2, "退款", "取消订单" + o.order_id);
            for (Store.Item i : o.items) {
                Store.Product p = s.product(i.product_id);
                p.stock += i.nums;
                s.goods(p.goods_id).stock += i.nums;
            }
            for (Store.Coupon c : s.coupons) if (c.user_id == u.id && o.coupons.contains(c.coupon_code)) c.is_used = 0;
        }
        return Reply.ok(null).msg("订单已取消");
    }

    /** token, order_id: a sent order is received. */
    static Object confirm(Req r) {
        Store.Order o = order(r, r.user(), r.need("order_id"));
        if (o.status == 3) throw new Refuse("订单已取消");
        if (o.pay_status != 2) throw new Refuse("订单未支付");
        if (o.ship_status == 1) throw new Refuse("订单尚未发货");
        if (o.confirm == 2) throw new Refuse("订单已确认收货");
        o.confirm = 2;
        o.status = 2;
        return Reply.ok(null).msg("确认收货成功");
    }

    /**
     * code, no -> LogisticsEntiy {info: {data: [{time, context}]}}, newest first. The server plays the
     * carrier: a parcel is picked up when sent, leaves after 8 hours, is out for delivery after 20 and
     * signed for after 30.
     */
    static Object logistics(Req r) {
        String code = r.need("code"), no = r.need("no");
        for (Store.Order o : r.store.orders) {
            for (Store.Delivery d : o.delivery) {
                if (!d.logi_no.equals(no) || !d.logi_code.equalsIgnoreCase(code)) continue;
                String city = o.receipt_type == 2 ? areaName(r.store, shop(r.store, o.store_id).area_id) : o.ship_area_name;
                String[] steps = {"【" + d.logi_name + "】快递员已揽收", "快件已发出，正在运往【" + city + "】",
                        "快件已到达【" + city + "】，快递员正在派送", "快件已签收，签收人：" + o.ship_name};
                int[] hours = {0, 8, 20, 30};
                List<Object> trace = new ArrayList<>();
                for (int i = 0; i < steps.length && d.time + hours[i] * 3600L <= now(); i++) {
                    trace.add(0, obj("time", AccountHandlers.date(d.time + hours[i] * 3600L, "yyyy-MM-dd HH:mm:ss"), "context", steps[i]));
                }
                return obj("info", obj("data", trace));
            }
        }
        throw new Refuse("未查询到物流信息");
    }

    /** token, order_id of a group buy -> OrderTeamEntity {people_number, team_nums (seats left), teams}. */
    static Object team(Req r) {
        Store.Order o = order(r, r.user(), r.need("order_id"));
        if (o.team.isEmpty()) throw new Refuse("该订单不是拼团订单");
        List<Object> teams = new ArrayList<>();
        for (Store.Order x : r.store.orders) {
            if (x.team.equals(o.team) && x.pay_status == 2 && x.status != 3) {
                teams.add(obj("id", x.user_id, "user_avatar", r.store.user(x.user_id).avatar));
            }
        }
        int seats = PointsHandlers.group(r.store, id(o.team, "team")).group_peoples;
        return obj("people_number", seats, "team_nums", Math.max(0, seats - teams.size()), "teams", teams);
    }

    // ---------------------------------------------------------------- after-sales, reviews, invoices

    /**
     * token, order_id, type (1 refund only, 2 return and refund), items {item id: nums}, images
     * (comma-separated URLs from images.upload, may be empty), reason -> the after-sales id. The
     * refund is the items' price, up to the order's amount.
     */
    static Object addAftersale(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Order o = order(r, u, r.need("order_id"));
        if (o.status == 3) throw new Refuse("订单已取消");
        if (o.pay_status != 2) throw new Refuse("订单未支付，不能申请售后");
        for (Store.Aftersale a : s.aftersales) if (a.order_id.equals(o.order_id) && a.status == 1) throw new Refuse("该订单的售后正在处理中");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Refuse("请选择售后类型");
        if (type == 2 && o.ship_status == 1) throw new Refuse("订单尚未发货，请选择仅退款");
        Store.Aftersale a = new Store.Aftersale();
        for (Map.Entry<String, JsonElement> e : json(r, "items", "请选择售后商品").entrySet()) {
            Store.Item item = null;
            for (Store.Item i : o.items) if (("" + i.id).equals(e.getKey())) item = i;
            if (item == null) throw new Refuse("售后商品不在该订单中");
            int nums;
            try {
                nums = e.getValue().getAsInt();
            } catch (RuntimeException x) {
                throw new Refuse("「" + item.name + "」申请数量错误");
            }
            if (nums < 1 || nums > item.nums) throw new Refuse("「" + item.name + "」申请数量须为1到" + item.nums);
            a.items.put(item.id, nums);
            a.refund += item.price * nums;
        }
        a.reason = text(r, "reason", "请填写售后原因");
        for (String url : split(r.str("images"))) {
            int i = url.indexOf("files/");
            if (i < 0 || AccountHandlers.file(s, url.substring(i)) == null) throw new Refuse("图片不存在，请重新上传");
            a.images.add(url.substring(i));
        }
        a.refund = Math.min(a.refund, o.order_amount);
        a.aftersales_id = "AS" + (now() * 100 + s.aftersales.size() % 100);
        a.order_id = o.order_id;
        a.user_id = u.id;
        a.type = type;
        a.ctime = now();
        s.aftersales.add(a);
        return Reply.ok(a.aftersales_id).msg("售后申请已提交");
    }

    static Store.Aftersale aftersale(Req r, Store.User u, String id) {
        for (Store.Aftersale a : r.store.aftersales) if (a.aftersales_id.equals(id) && a.user_id == u.id) return a;
        throw new Refuse("售后单不存在");
    }

    static List<Object> items(Req r, Store.Aftersale a) {
        List<Object> out = new ArrayList<>();
        for (Store.Item i : order(r, r.user(), a.order_id).items) if (a.items.containsKey(i.id)) out.add(item(i, a.items.get(i.id)));
        return out;
    }

    /** token, page, limit -> AfterSalesListEntity {list: [{aftersales_id, refund, status, items}], count}, newest first. */
    static Object aftersales(Req r) {
        Store.User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Aftersale a : r.store.aftersales) {
            if (a.user_id == u.id) rows.add(0, obj("aftersales_id", a.aftersales_id, "refund", money(a.refund), "status", a.status, "items", items(r, a)));
        }
        return Reply.page(rows, r, "total_page");
    }

    /** token, aftersales_id -> AfterSalesDetailEntity. */
    static Object aftersaleInfo(Req r) {
        Store.Aftersale a = aftersale(r, r.user(), r.need("aftersales_id"));
        return obj("aftersales_id", a.aftersales_id, "order_id", a.order_id, "type", a.type, "status", a.status,
                "refund", money(a.refund), "reason", a.reason, "mark", a.mark, "images", a.images,
                "ctime", AccountHandlers.date(a.ctime, "yyyy-MM-dd HH:mm"), "items", items(r, a));
    }

    /** token, order_id, items {item id: {score 1-5, textarea}} for every item of a received order. */
    static Object evaluate(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Order o = order(r, u, r.need("order_id"));
        if (o.confirm != 2) throw new Refuse("确认收货后才能评价");
        if (o.is_comment == 2) throw new Refuse("该订单已评价");
        JsonObject items = json(r, "items", "请填写评价");
        List<Store.Comment> comments = new ArrayList<>();
        for (Store.Item i : o.items) {
            JsonElement e = items.get("" + i.id);
            if (e == null || !e.isJsonObject()) throw new Refuse("请评价「" + i.name + "」");
            Store.Comment c = new Store.Comment();
            try {
                c.score = e.getAsJsonObject().get("score").getAsInt();
                c.content = e.getAsJsonObject().get("textarea").getAsString().trim();
            } catch (RuntimeException x) {
                throw new Refuse("请评价「" + i.name + "」");
            }
            if (c.score < 1 || c.score > 5) throw new Refuse("请给「" + i.name + "」打分");
            if (c.content.isEmpty()) throw new Refuse("请填写「" + i.name + "」的评价内容");
            c.user_id = u.id;
            c.ctime = now();
            comments.add(c);
        }
        for (int k = 0; k < comments.size(); k++) s.goods(s.product(o.items.get(k).product_id).goods_id).comments.add(comments.get(k));
        o.is_comment = 2;
        return Reply.ok(null).msg("评价成功");
    }

    /** token, id (optional) -> the user's invoices (InvoiceEntity), newest first; with id only that one. */
    static Object invoices(Req r) {
        Store.User u = r.user();
        int id = r.num("id", 0);
        List<Object> out = new ArrayList<>();
        for (Store.Order o : r.store.orders) {
            if (o.user_id != u.id || o.tax_type == 1 || (id != 0 && o.invoice_id != id)) continue;
            out.add(0, obj("id", o.invoice_id, "order_id", o.order_id, "type", o.tax_type == 2 ? "个人" : "企业",
                    "title", o.tax_name, "tax_code", o.tax_code, "amount", money(o.order_amount),
                    "status", o.status == 3 ? "已作废" : o.pay_status == 2 ? "已开票" : "待开票",
                    "ctime", AccountHandlers.date(o.ctime, "yyyy-MM-dd HH:mm")));
        }
        if (id != 0 && out.isEmpty()) throw new Refuse("发票不存在");
        return out;
    }
}
