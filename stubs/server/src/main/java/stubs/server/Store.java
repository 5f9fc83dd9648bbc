package stubs.server;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Everything the server knows. The first data comes from server/data.json on the class path (the
 * public fields below, by name); the rest lives in memory for one run. Image fields hold paths like
 * "files/img/x.png" that the answers turn into URLs on the server.
 */
public class Store {
    public JsonObject settings;
    public Home home = new Home();
    public List<Level> levels = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Nav> navs = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<LiveRoom> live = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<Sale> sales = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<Shop> stores = new ArrayList<>();
    public List<Ship> ships = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Cart> carts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Aftersale> aftersales = new ArrayList<>();
    /** Payment area (PayHandlers): bank cards, card bins, payments, money logs, withdrawal identities. */
    public List<Card> cards = new ArrayList<>();
    public List<Bin> bins = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Log> logs = new ArrayList<>();
    public List<Personal> personal = new ArrayList<>();
    /** Points area (PointsHandlers): VIP levels to give, dividend pools and their payouts, group buys. */
    public List<Gift> gifts = new ArrayList<>();
    public List<Pool> pools = new ArrayList<>();
    public List<Period> periods = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    /** user id -> the goods whose group buys the user joins automatically (pintuan.auto_group_add_goods). */
    public Map<Integer, Set<Integer>> auto_groups = new HashMap<>();
    /** Business school and materials (SourceHandlers): activity kinds, activities, sign-ups, material kinds and posts. */
    public List<SourceHandlers.Kind> agriculture_types = new ArrayList<>(), source_types = new ArrayList<>();
    public List<SourceHandlers.Agriculture> agricultures = new ArrayList<>();
    public List<SourceHandlers.SignUp> signups = new ArrayList<>();
    public List<SourceHandlers.Source> sources = new ArrayList<>();
    /** Recharge offers of user.random_money ("money|random_money"), used up by the recharge they price. */
    public final transient Set<String> offers = new HashSet<>();

    public final transient Outbox outbox = new Outbox();
    /** Files added at run time (uploads), served under /files/ before the class-path ones. */
    public final transient Map<String, byte[]> files = new HashMap<>();
    private final transient Map<String, Integer> tokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    public static class Home {
        public int show_notice, live_is_show;
    }

    public static class Level {
        public int id;
        public String name, icon = "";
    }

    public static class User {
        public int id, parent_id, level_id, sex = 3, open_balance = 1;
        public String mobile, password, nickname, username, avatar = "files/img/avatar.png", birthday = "",
                wx_num = "", invite_code, agent_area = "";
        public double balance, point, zhong, dong_zhong, guanli_waiting;
        public Set<Integer> read_notices = new HashSet<>();
        /** goods id -> when it was favourited / last viewed (unix seconds), oldest first. */
        public Map<Integer, Long> collects = new LinkedHashMap<>(), browsed = new LinkedHashMap<>();
        public long ctime;
    }

    public static class Category {
        public int id, parent_id;
        public String name;
    }

    /** is_bu 1 = restock goods (goods.buGoodsList); goods_type 6 = seed-mall goods, 7 = VIP goods. */
    public static class Goods {
        public int id, cat_id, goods_type = 1, hot, is_jing, is_dui, is_bu, sort, stock, buy_count;
        public String name, brief, image, intro;
        public double price, mktprice, zhong;
        public List<String> album = new ArrayList<>();
        /** Its specs (cart.add names one by product_id); load() gives a goods without specs one product. */
        public List<Product> products = new ArrayList<>();
        public List<Param> params = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    /** One spec of a goods. Goods.stock stays the sum of its products' stock. */
    public static class Product {
        public int id, goods_id, stock;
        public String spec = "", image;
        public double price, mktprice, zhong;
        public boolean is_default;
    }

    public static class Param {
        public String name, value;
    }

    public static class Comment {
        public int user_id, score = 5;
        public String content, seller_content;
        public List<String> images = new ArrayList<>();
        public long ctime;
    }

    /** A flash sale (type 4) of a goods at group_price from start_time to end_time (unix seconds). */
    public static class Sale {
        public int id, goods_id, type = 4;
        public double group_price;
        public long start_time, end_time;
    }

    public static class Banner {
        public String image, linkValue = "";
    }

    public static class Nav {
        public String image, text, linkValue;
    }

    public static class Notice {
        public int id;
        public String title, content;
        public long ctime;
    }

    public static class Article {
        public int id;
        public String title, content;
        public long ctime;
    }

    /** A live room; room_name is the anchor's IM user id it was opened with. */
    public static class LiveRoom {
        public int id, user_id, status;
        public String title, nickname, avatar, cover, room_name;
        public List<RoomGoods> goods = new ArrayList<>();
    }

    /** Goods on sale in a room; is_pin 1 = flash sale from start_time to end_time (unix seconds). */
    public static class RoomGoods {
        public int id, is_pin;
        public long start_time, end_time;
    }

    public static class Report {
        public int user_id, room_id;
        public String reason;
        public long ctime;
    }

    /** A province, city or district (user.getarealist); value is its id. */
    public static class Area {
        public int value;
        public String label;
        public List<Area> children;
    }

    /** A pickup store; is_default 1 = the one store.getdefaultstore gives. */
    public static class Shop {
        public int id, area_id, is_default;
        public String store_name, address, mobile;
    }

    /** A delivery address of a user in a district (area_id); is_def 1 = the default, 2 = not. */
    public static class Ship {
        public int id, user_id, area_id, is_def = 2;
        public String name, mobile, address;
    }

    /** A user's coupon: money off one order, until expire (unix seconds). */
    public static class Coupon {
        public int user_id, is_used;
        public String coupon_code, name;
        public double money;
        public long expire;
    }

    /** A cart line; is_now 1 = a "buy now" line, kept out of the cart list; group = the group buy it joins. */
    public static class Cart {
        public int id, user_id, product_id, nums, is_now, group;
    }

    /**
     * An order. status 1 open, 2 done, 3 cancelled; pay_status 1 unpaid, 2 paid; ship_status 1 waiting,
     * 3 sent; confirm 1 not received, 2 received; is_comment 1 not reviewed, 2 reviewed; group_status 1
     * = a group buy under way (team = its group_team_goods_log_id); receipt_type 1 delivery, 2 pickup
     * at store_id with lading_code; tax_type 1 no invoice, 2 personal, 3 company (invoice_id).
     */
    public static class Order {
        public String order_id, memo = "", payment_name = "", tax_name = "", tax_code = "", team = "", lading_code = "",
                ship_name = "", ship_mobile = "", ship_area_name = "", ship_address = "";
        public int user_id, order_type = 1, status = 1, pay_status = 1, ship_status = 1, confirm = 1, is_comment = 1,
                group_status, receipt_type = 1, store_id, tax_type = 1, invoice_id;
        public double goods_amount, cost_freight, coupon_pmt, order_amount, zhong;
        public long ctime, payment_time;
        public List<String> coupons = new ArrayList<>();
        public List<Item> items = new ArrayList<>();
        public List<Delivery> delivery = new ArrayList<>();
    }

    public static class Item {
        public int id, product_id, nums, sendnums;
        public String name, addon = "", image_url;
        public double price, zhong;
    }

    /** A parcel handed to the carrier logi_code at time (unix seconds). */
    public static class Delivery {
        public String logi_code, logi_name, logi_no;
        public long time;
    }

    /** type 1 refund only, 2 return and refund; status 1 waiting, 2 accepted, 3 refused; items: item id -> nums. */
    public static class Aftersale {
        public String aftersales_id, order_id, reason, mark = "";
        public int user_id, type, status = 1;
        public double refund;
        public long ctime;
        public List<String> images = new ArrayList<>();
        public Map<Integer, Integer> items = new LinkedHashMap<>();
    }

    /**
     * A bank card of a user: quick 0 = withdrawal card (user.addBankCardNew), 1 = quick-pay card, which
     * is bound (status 1) once the SMS code sent to its mobile is confirmed. is_default 1 = default.
     */
    public static class Card {
        public int id, user_id, quick, status = 1, is_default = 2, area_id, cert_validity_type;
        public String card_number, name, id_card, mobile, account_bank = "", cert_begin_date = "", cert_end_date = "";
    }

    /** A card number prefix and its bank; type 1 debit, 2 credit. */
    public static class Bin {
        public String prefix, name, bank_code, logo;
        public int type;
    }

    /**
     * A payment: payment_type 1 pays the orders in ids, 2 recharges money (random_money off). status 1
     * waiting, 2 paid. Providers' payments stay waiting: their answer never comes here.
     */
    public static class Payment {
        public String payment_id, payment_code, ids;
        public int user_id, payment_type, card_id, status = 1;
        public double money, random_money;
        public long ctime;
    }

    /** One change of a user's balance, point or zhong (kind): money signed, after = the new amount. */
    public static class Log {
        public int user_id, type_id;
        public String kind, type, memo = "";
        public double money, after;
        public long ctime;
    }

    /** Identity sent for withdrawals; status 1 in review, 2 passed, 3 refused (the platform's review). */
    public static class Personal {
        public int user_id, status = 1;
        public String name, id_card, mobile, card_z, card_f, card_add;
    }

    /** A VIP level a user may give (giving.*): unused while to_user_id is 0; ctime = when given. */
    public static class Gift {
        public int id, user_id, level_id, to_user_id;
        public long ctime;
    }

    /** The dividend pool of a level: its amount, when it pays out, its rules. */
    public static class Pool {
        public int id, level_id;
        public String name, send_time, rules_mark;
        public double pool_amount;
        public List<Param> rules = new ArrayList<>();
    }

    /** One payout of a pool and each user's share (pass_total_nums: his group buys not won so far). */
    public static class Period {
        public int pool_id;
        public String zhouqi, date, status = "已发放";
        public double pool_amount;
        public List<Share> shares = new ArrayList<>();
    }

    public static class Share {
        public int user_id, pass_total_nums;
        public double send_amount;
    }

    /**
     * A group buy (抢购) of a goods at pintuan_price from start_time to end_time (unix seconds). Its
     * members are the paid orders whose team is its id; PointsHandlers.settle draws it once full or over.
     */
    public static class Group {
        public int id, goods_id, group_peoples = 3, prize_peoples = 1;
        public double pintuan_price, yes_zhong, not_yet;
        public long start_time, end_time;
        public boolean settled;
    }

    public static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getClassLoader().getResourceAsStream("server/data.json"), UTF_8)) {
            Store s = Server.GSON.fromJson(in, Store.class);
            for (Goods g : s.goods) {
                if (g.products.isEmpty()) {
                    Product p = new Product();
                    p.id = g.id * 100 + 1;
                    p.price = g.price;
                    p.mktprice = g.mktprice;
                    p.zhong = g.zhong;
                    p.stock = g.stock;
                    p.is_default = true;
                    g.products.add(p);
                }
                g.stock = 0;
                for (Product p : g.products) {
                    p.goods_id = g.id;
                    if (p.image == null) p.image = g.image;
                    g.stock += p.stock;
                }
                if (g.album.isEmpty()) g.album.add(g.image);
                if (g.intro == null) g.intro = "<p>" + g.brief + "</p>";
            }
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users) if (code.equalsIgnoreCase(u.invite_code)) return u;
        return null;
    }

    /** A new login token for the user (earlier ones stay valid). */
    public String newToken(User u) {
        String t = randomText("0123456789abcdef", 32);
        tokens.put(t, u.id);
        return t;
    }

    public int nextUserId() {
        int max = 0;
        for (User u : users) max = Math.max(max, u.id);
        return max + 1;
    }

    public String newInviteCode() {
        String c;
        do c = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); while (byInviteCode(c) != null);
        return c;
    }

    /** Sends a new 6-digit code to the mobile (into the outbox) and returns it. */
    public String sendCode(String mobile, String type) {
        return outbox.send(mobile, type, randomText("0123456789", 6));
    }

    /** Checks the latest code sent to the mobile and uses it up; refuses a wrong, used or old one. */
    public void useCode(String mobile, String code) {
        Outbox.Sms sms = outbox.latestSms(mobile);
        if (sms == null) throw new Refuse("请先获取验证码");
        if (sms.used || !sms.code.equals(code)) throw new Refuse("验证码错误");
        if (System.currentTimeMillis() - sms.time > 10 * 60_000) throw new Refuse("验证码已过期，请重新获取");
        sms.used = true;
    }

    public Level level(int id) {
        for (Level l : levels) if (l.id == id) return l;
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    /** The product (spec) with this id, or null. */
    public Product product(int id) {
        for (Goods g : goods) for (Product p : g.products) if (p.id == id) return p;
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    /**
     * Changes the user's balance, point or zhong by money (kind names the field) and logs it with its
     * type; refuses when the amount would go below zero.
     */
    public Log change(User u, String kind, double money, int typeId, String type, String memo) {
        double was = kind.equals("balance") ? u.balance : kind.equals("point") ? u.point : u.zhong;
        double after = Math.round((was + money) * 100) / 100.0;
        if (after < 0) throw new Refuse((kind.equals("balance") ? "余额" : kind.equals("point") ? "佣金" : "种子") + "不足");
        if (kind.equals("balance")) u.balance = after;
        else if (kind.equals("point")) u.point = after;
        else u.zhong = after;
        Log l = new Log();
        l.user_id = u.id;
        l.kind = kind;
        l.money = money;
        l.after = after;
        l.type_id = typeId;
        l.type = type;
        l.memo = memo;
        l.ctime = System.currentTimeMillis() / 1000;
        logs.add(l);
        return l;
    }

    private String randomText(String chars, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
