package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/**
 * Payment and money: the payment methods, paying orders and recharges (balance, points, the HuiJu
 * quick pay confirmed by an SMS code to the card's mobile; WeChat, Alipay and Sand only get a waiting
 * payment record, as their answer never reaches this server), the balance statement, withdrawal and
 * quick-pay cards, the withdrawal identity and withdrawals.
 */
class PayHandlers {
    /** The methods payments.getlist offers, code -> name; balancepay and pointpay pay orders only. */
    static final Map<String, String> METHODS = new LinkedHashMap<>();

    static {
        METHODS.put("balancepay", "余额支付");
        METHODS.put("pointpay", "佣金支付");
        METHODS.put("hjfastpay", "银行卡快捷支付");
        METHODS.put("wechatpay", "微信支付");
        METHODS.put("llwxpay", "微信小程序支付");
        METHODS.put("hjalipay", "支付宝");
        METHODS.put("shanali", "杉德收银台");
    }

    private static final Random RANDOM = new Random();

    static void register(Map<String, Handler> api) {
        api.put("payments.getlist", PayHandlers::methods);
        api.put("user.pay", PayHandlers::pay);
        api.put("user.createPayment", PayHandlers::pay);
        api.put("user.order_status", PayHandlers::orderStatus);
        api.put("user.confirmPay", PayHandlers::confirmPay);
        api.put("user.random_money", PayHandlers::randomMoney);
        api.put("user.open_recharge", r -> obj("open_recharge", r.user() == null ? 0 : r.store.settings.get("open_recharge").getAsInt()));
        api.put("user.balancelist", PayHandlers::balanceList);
        api.put("user.get_type", PayHandlers::types);
        api.put("user.getThreeBankcards", PayHandlers::threeCards);
        api.put("user.getHuijuBankList", r -> rows(r, 1));
        api.put("user.addHuijuBankCard", PayHandlers::addQuickCard);
        api.put("user.conformHuijuBank", PayHandlers::bindQuickCard);
        api.put("user.removeHuijuBank", r -> remove(r, 1));
        api.put("user.getbankcardlist", r -> rows(r, 0));
        api.put("user.getdefaultbankcard", PayHandlers::defaultCard);
        api.put("user.setdefaultbankcard", PayHandlers::setDefault);
        api.put("user.removebankcard", r -> remove(r, 0));
        api.put("user.getbankcardorganization", r -> bankType(bin(r.store, r.need("card_code"))));
        api.put("user.addBankCardNew", PayHandlers::addCard);
        api.put("user.improveBankCard", PayHandlers::improveCard);
        api.put("user.personal_status", PayHandlers::personalStatus);
        api.put("user.personal_information", PayHandlers::personalInformation);
        api.put("user.cash", PayHandlers::cash);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean ordersOnly(String code) {
        return code.equals("balancepay") || code.equals("pointpay");
    }

    /** A positive amount with at most two decimals. */
    static double amount(String v, String msg) {
        if (v == null || !v.trim().matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(v) <= 0) throw new Refuse(msg);
        return Double.parseDouble(v.trim());
    }

    /** token, order_type, is_recharge ("1": without balance and points) -> PaytypeEntity list. */
    static Object methods(Req r) {
        r.user();
        r.num("order_type", 1);
        boolean recharge = "1".equals(r.str("is_recharge"));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> m : METHODS.entrySet()) {
            if (!recharge || !ordersOnly(m.getKey())) list.add(obj("code", m.getKey(), "name", m.getValue(), "check", false));
        }
        return list;
    }

    /**
     * token, payment_code, payment_type (1 orders in ids, 2 recharge), ids, params (JSON: trade_type;
     * a recharge adds money and random_money from user.random_money; hjfastpay adds card_id). Balance and
     * points pay at once; hjfastpay sends the code for user.confirmPay; providers get a waiting record
     * and the fields their SDK call reads.
     */
    static Object pay(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        String code = r.need("payment_code");
        if (!METHODS.containsKey(code)) throw new Refuse("不支持的支付方式");
        JsonObject params;
        try {
            params = JsonParser.parseString(r.need("params")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refuse("参数错误：params");
        }
        Store.Payment p = new Store.Payment();
        p.user_id = u.id;
        p.payment_code = code;
        p.payment_type = r.num("payment_type", 0);
        p.ids = r.need("ids");
        if (p.payment_type == 1) {
            for (String id : p.ids.split(",")) p.money += payable(s, u, id.trim()).order_amount;
        } else if (p.payment_type == 2) {
            if (ordersOnly(code)) throw new Refuse("充值不能使用" + METHODS.get(code));
            p.money = amount(text(params, "money"), "请输入正确的充值金额");
            String random = text(params, "random_money");
            p.random_money = random == null || !random.matches("\\d+(\\.\\d{1,2})?") ? -1 : Double.parseDouble(random);
            offer(s, p);
        } else {
            throw new Refuse("参数错误：payment_type");
        }
        double due = round(p.money - p.random_money);
        p.ctime = now();
        p.payment_id = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (s.payments.size() + 1);
        if (ordersOnly(code)) {
            s.change(u, code.equals("balancepay") ? "balance" : "point", -due, 1, "消费", "支付订单" + p.ids);
            s.payments.add(p);
            paid(s, p);
            return Reply.ok(obj("payment_id", p.payment_id)).msg("支付成功");
        }
        if (code.equals("hjfastpay")) {
            JsonElement card = params.get("card_id");
            Store.Card c = card(s, u, 1, card == null || card.isJsonNull() || !card.getAsString().matches("\\d+") ? 0 : card.getAsInt());
            p.card_id = c.id;
            s.payments.add(p);
            s.sendCode(c.mobile, "pay");
            return Reply.ok(obj("payment_id", p.payment_id, "order_amount", money(due), "order_status", "WAIT"))
                    .msg("验证码已发送至手机" + c.mobile.substring(0, 3) + "****" + c.mobile.substring(7));
        }
        s.payments.add(p);
        switch (code) {
            case "wechatpay":
                return obj("payment_id", p.payment_id, "prepayid", p.payment_id, "package", "Sign=WXPay",
                        "noncestr", Long.toHexString(RANDOM.nextLong()), "timestamp", "" + p.ctime);
            case "shanali":
                return obj("payment_id", p.payment_id, "data", obj("mer_order_no", p.payment_id, "order_amt", money(due),
                        "goods_name", p.payment_type == 2 ? "余额充值" : "订单" + p.ids,
                        "create_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
            default:
                // the Alipay codes get a gateway address of their own, with its own query
                return obj("payment_id", p.payment_id, "gateway_url", code.endsWith("alipay")
                        ? "https://pay.example/gateway?payment_id=" + p.payment_id + "&amount=" + money(due) : "", "ll_wx_source_id", "");
        }
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    /** The user's order with this id, still open and unpaid. */
    static Store.Order payable(Store s, Store.User u, String id) {
        for (Store.Order o : s.orders) {
            if (!o.order_id.equals(id) || o.user_id != u.id) continue;
            if (o.status != 1) throw new Refuse("订单已取消或已完成");
            if (o.pay_status != 1) throw new Refuse("订单已支付");
            return o;
        }
        throw new Refuse("订单不存在");
    }

    /** The user.random_money offer a recharge is priced by; it stays until a payment with it is paid. */
    static String offer(Store s, Store.Payment p) {
        String key = money(p.money) + "|" + money(p.random_money);
        if (!s.offers.contains(key)) throw new Refuse("立减金额已失效，请重新发起充值");
        return key;
    }

    /** Completes a payment: its orders are paid (and wait for delivery), or the recharge is credited. */
    static void paid(Store s, Store.Payment p) {
        p.status = 2;
        Store.User u = s.user(p.user_id);
        if (p.payment_type == 2) {
            s.offers.remove(offer(s, p));
            s.change(u, "balance", p.money, 2, "充值", "充值" + money(p.money) + (p.random_money > 0 ? "，立减" + money(p.random_money) : ""));
            return;
        }
        for (String id : p.ids.split(",")) {
            Store.Order o = payable(s, u, id.trim());
            o.pay_status = 2;
            o.payment_time = now();
            o.payment_name = METHODS.get(p.payment_code);
        }
    }

    static Store.Payment payment(Store s, String id) {
        for (Store.Payment p : s.payments) if (p.payment_id.equals(id)) return p;
        throw new Refuse("支付记录不存在");
    }

    /** payment_id (no token) -> SxyResultEntity {pay_status: 1 paid, 0 not yet}. */
    static Object orderStatus(Req r) {
        return obj("pay_status", payment(r.store, r.need("payment_id")).status == 2 ? 1 : 0);
    }

    /** token, payment_id, code: the code sent to the quick-pay card's mobile completes the payment. */
    static Object confirmPay(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Payment p = payment(s, r.need("payment_id"));
        if (p.user_id != u.id || !p.payment_code.equals("hjfastpay")) throw new Refuse("支付记录不存在");
        if (p.status == 2) throw new Refuse("该笔支付已完成");
        String code = r.need("code");
        if (p.payment_type == 1) for (String id : p.ids.split(",")) payable(s, u, id.trim());
        else offer(s, p);
        s.useCode(card(s, u, 1, p.card_id).mobile, code);
        paid(s, p);
        return Reply.ok(null).msg("支付成功");
    }

    /** money (1 to 50000, no token) -> RandomEntity {random_money: a random 0.01 up to 1% (at most 5.00) off, real_money}. */
    static Object randomMoney(Req r) {
        double m = amount(r.need("money"), "请输入正确的金额");
        if (m < 1 || m > 50000) throw new Refuse("单笔充值金额为1至50000元");
        double off = (1 + RANDOM.nextInt((int) Math.min(500, m))) / 100.0;
        r.store.offers.add(money(m) + "|" + money(off));
        return obj("random_money", money(off), "real_money", money(m - off));
    }

    static final String[] BALANCE_TYPES = {"全部", "消费", "充值", "提现", "退款"};

    /** list_type 0 -> the balance log types [{id, name}], "0" = all. */
    static Object types(Req r) {
        if (r.num("list_type", 0) != 0) throw new Refuse("参数错误：list_type");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < BALANCE_TYPES.length; i++) list.add(obj("id", "" + i, "name", BALANCE_TYPES[i]));
        return list;
    }

    /** token, type ("0" all), page, limit -> BalanceEntity list, newest first; total = the number of rows. */
    static Object balanceList(Req r) {
        Store.User u = r.user();
        int type = r.num("type", 0), page = r.num("page", 1), limit = r.num("limit", 10);
        if (page < 1 || limit < 1) throw new Refuse("分页参数错误");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Object> all = new ArrayList<>();
        for (Store.Log l : r.store.logs) {
            if (l.user_id != u.id || !l.kind.equals("balance") || (type != 0 && l.type_id != type)) continue;
            all.add(0, obj("type", l.type, "type_id", l.type_id, "ctime", f.format(new Date(l.ctime * 1000)),
                    "balance", money(l.after), "memo", l.memo, "money", (l.money > 0 ? "+" : "") + money(l.money)));
        }
        Reply out = Reply.ok(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)));
        out.total = all.size();
        return out;
    }

    /** The bank of a card number by its longest known prefix; refuses an unknown or malformed one. */
    static Store.Bin bin(Store s, String number) {
        if (!number.matches("\\d{16,19}")) throw new Refuse("请输入16至19位银行卡号");
        Store.Bin best = null;
        for (Store.Bin b : s.bins) {
            if (number.startsWith(b.prefix) && (best == null || b.prefix.length() > best.prefix.length())) best = b;
        }
        if (best == null) throw new Refuse("暂不支持该银行卡");
        return best;
    }

    /** -> BankTypeEntity {name, type_name, bank_code, type}. */
    static Object bankType(Store.Bin b) {
        return obj("name", b.name, "type_name", typeName(b), "bank_code", b.bank_code, "type", b.type);
    }

    static String typeName(Store.Bin b) {
        return b.type == 2 ? "信用卡" : "借记卡";
    }

    /** The user's bound card of this kind (quick 1 = quick-pay, 0 = withdrawal) with this id. */
    static Store.Card card(Store s, Store.User u, int quick, int id) {
        for (Store.Card c : s.cards) if (c.id == id && c.user_id == u.id && c.quick == quick && c.status == 1) return c;
        throw new Refuse(id == 0 ? "请选择银行卡" : "银行卡不存在");
    }

    static List<Store.Card> cards(Store s, Store.User u, int quick) {
        List<Store.Card> list = new ArrayList<>();
        for (Store.Card c : s.cards) if (c.user_id == u.id && c.quick == quick && c.status == 1) list.add(c);
        return list;
    }

    static String last4(Store.Card c) {
        return c.card_number.substring(c.card_number.length() - 4);
    }

    /** -> BankEntity {id, mobile, card_number (last four shown), card_type, bank_logo, is_default}. */
    static Object row(Store s, Store.Card c) {
        Store.Bin b = bin(s, c.card_number);
        return obj("id", c.id, "mobile", c.mobile, "card_number", b.name + " **** " + last4(c), "card_type", typeName(b),
                "bank_logo", b.logo, "is_default", c.is_default);
    }

    /** token -> the user's bound cards of this kind as BankEntity rows. */
    static Object rows(Req r, int quick) {
        List<Object> list = new ArrayList<>();
        for (Store.Card c : cards(r.store, r.user(), quick)) list.add(row(r.store, c));
        return list;
    }

    /** token -> up to three quick-pay cards, the default first: OtherBankListEneity {id, mobile, bank_name, card_number, bank_logo}. */
    static Object threeCards(Req r) {
        List<Store.Card> cards = cards(r.store, r.user(), 1);
        cards.sort((a, b) -> a.is_default - b.is_default);
        List<Object> list = new ArrayList<>();
        for (Store.Card c : cards.subList(0, Math.min(3, cards.size()))) {
            Store.Bin b = bin(r.store, c.card_number);
            list.add(obj("id", c.id, "mobile", c.mobile, "bank_name", b.name, "card_number", "尾号" + last4(c), "bank_logo", b.logo));
        }
        return list;
    }

    /** token, id: removes the card; another card becomes the default when the default goes. */
    static Object remove(Req r, int quick) {
        Store.User u = r.user();
        Store.Card c = card(r.store, u, quick, r.num("id", 0));
        r.store.cards.remove(c);
        List<Store.Card> left = cards(r.store, u, quick);
        if (c.is_default == 1 && !left.isEmpty()) left.get(0).is_default = 1;
        return Reply.ok(null).msg("删除成功");
    }

    static int nextCardId(Store s) {
        int id = 0;
        for (Store.Card c : s.cards) id = Math.max(id, c.id);
        return id + 1;
    }

    /** A mainland ID number: 18 characters with its check character. */
    static String idCard(String v) {
        v = v.toUpperCase();
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        if (!v.matches("\\d{17}[\\dX]")) throw new Refuse("身份证号格式错误");
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (v.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != v.charAt(17)) throw new Refuse("身份证号有误");
        return v;
    }

    static String mobile(Req r) {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) throw new Refuse("手机号码格式错误");
        return m;
    }

    /**
     * token, name, id_card, card_number, mobile: asks to bind a quick-pay card; the bank's code goes to
     * the card's mobile. -> the binding id for user.conformHuijuBank.
     */
    static Object addQuickCard(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Card c = new Store.Card();
        c.name = r.need("name");
        c.id_card = idCard(r.need("id_card"));
        c.card_number = r.need("card_number");
        bin(s, c.card_number);
        c.mobile = mobile(r);
        for (Store.Card x : cards(s, u, 1)) if (x.card_number.equals(c.card_number)) throw new Refuse("该银行卡已绑定");
        s.cards.removeIf(x -> x.user_id == u.id && x.quick == 1 && x.status == 0 && x.card_number.equals(c.card_number));
        c.id = nextCardId(s);
        c.user_id = u.id;
        c.quick = 1;
        c.status = 0;
        s.cards.add(c);
        s.sendCode(c.mobile, "bind");
        return Reply.ok("" + c.id).msg("验证码已发送至银行预留手机号");
    }

    /** token, id, code: the code sent to the card's mobile binds it. */
    static Object bindQuickCard(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int id = r.num("id", 0);
        for (Store.Card c : s.cards) {
            if (c.id != id || c.user_id != u.id || c.quick != 1 || c.status != 0) continue;
            s.useCode(c.mobile, r.need("code"));
            if (cards(s, u, 1).isEmpty()) c.is_default = 1;
            c.status = 1;
            return Reply.ok(null).msg("绑定成功");
        }
        throw new Refuse("请先获取验证码");
    }

    /** token -> the default withdrawal card (BankEntity), or no data when there is none. */
    static Object defaultCard(Req r) {
        for (Store.Card c : cards(r.store, r.user(), 0)) if (c.is_default == 1) return row(r.store, c);
        return Reply.ok(null).msg("暂无默认银行卡");
    }

    /** token, id: makes the withdrawal card the default. */
    static Object setDefault(Req r) {
        Store.User u = r.user();
        Store.Card c = card(r.store, u, 0, r.num("id", 0));
        for (Store.Card x : cards(r.store, u, 0)) x.is_default = 2;
        c.is_default = 1;
        return Reply.ok(null).msg("设置成功");
    }

    static boolean district(List<Store.Area> areas, int id) {
        if (areas == null) return false;
        for (Store.Area a : areas) {
            if (a.value == id && (a.children == null || a.children.isEmpty())) return true;
            if (district(a.children, id)) return true;
        }
        return false;
    }

    static Date day(String v, String msg) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            if (v != null && v.matches("\\d{8}")) return f.parse(v);
        } catch (ParseException ignored) {
        }
        throw new Refuse(msg);
    }

    /** areaId, mobile, id_card, cert_validity_type (0 dated, 1 long-term), cert_begin_date, cert_end_date (yyyyMMdd). */
    static void holder(Req r, Store.Card c) {
        c.area_id = r.num("areaId", 0);
        if (!district(r.store.areas, c.area_id)) throw new Refuse("请选择省市区");
        c.mobile = mobile(r);
        c.id_card = idCard(r.need("id_card"));
        c.cert_validity_type = r.num("cert_validity_type", -1);
        if (c.cert_validity_type != 0 && c.cert_validity_type != 1) throw new Refuse("请选择持卡人身份证有效期类型");
        Date begin = day(r.str("cert_begin_date"), "请选择正确的起始日期");
        if (begin.after(new Date())) throw new Refuse("起始日期不能晚于今天");
        c.cert_begin_date = r.str("cert_begin_date");
        c.cert_end_date = "";
        if (c.cert_validity_type == 0) {
            Date end = day(r.str("cert_end_date"), "请选择正确的截止日期");
            if (!end.after(begin)) throw new Refuse("截止日期须晚于起始日期");
            if (end.before(new Date())) throw new Refuse("身份证已过期");
            c.cert_end_date = r.str("cert_end_date");
        }
    }

    /**
     * token, accountBank, accountName, cardNumber, bankCode, bankName, cardType (from
     * user.getbankcardorganization), isDefault (1 yes, 2 no) and the holder fields of holder().
     */
    static Object addCard(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Card c = new Store.Card();
        c.account_bank = r.need("accountBank");
        c.name = r.need("accountName");
        c.card_number = r.need("cardNumber");
        Store.Bin b = bin(s, c.card_number);
        if (!b.bank_code.equals(r.str("bankCode")) || !b.name.equals(r.str("bankName"))) throw new Refuse("开户银行与卡号不符");
        if (r.num("cardType", 0) != b.type) throw new Refuse("银行卡类型与卡号不符");
        holder(r, c);
        List<Store.Card> mine = cards(s, u, 0);
        for (Store.Card x : mine) if (x.card_number.equals(c.card_number)) throw new Refuse("该银行卡已添加");
        int isDefault = r.num("isDefault", 2);
        if (isDefault != 1 && isDefault != 2) throw new Refuse("参数错误：isDefault");
        if (isDefault == 1 || mine.isEmpty()) {
            for (Store.Card x : mine) x.is_default = 2;
            c.is_default = 1;
        }
        c.id = nextCardId(s);
        c.user_id = u.id;
        s.cards.add(c);
        return Reply.ok(null).msg("添加成功");
    }

    /** token, id and the holder fields of holder(): completes a withdrawal card's holder data. */
    static Object improveCard(Req r) {
        Store.Card c = card(r.store, r.user(), 0, r.num("id", 0));
        Store.Card checked = new Store.Card();
        holder(r, checked);
        c.area_id = checked.area_id;
        c.mobile = checked.mobile;
        c.id_card = checked.id_card;
        c.cert_validity_type = checked.cert_validity_type;
        c.cert_begin_date = checked.cert_begin_date;
        c.cert_end_date = checked.cert_end_date;
        return Reply.ok(null).msg("银行卡信息已完善");
    }

    static Store.Personal personal(Store s, Store.User u) {
        for (Store.Personal p : s.personal) if (p.user_id == u.id) return p;
        return null;
    }

    /** token -> StatusEntity {status: 0 none sent, 1 in review, 2 passed, 3 refused}. */
    static Object personalStatus(Req r) {
        Store.Personal p = personal(r.store, r.user());
        return obj("status", p == null ? 0 : p.status);
    }

    /** An image uploaded to this server (images.upload), as its files/ path. */
    static String uploaded(Store s, String url) {
        int i = url == null ? -1 : url.indexOf("files/");
        if (i < 0 || !s.files.containsKey(url.substring(i))) throw new Refuse("请上传身份证正反面及手持照片");
        return url.substring(i);
    }

    /** token, name, id_card, mobile, code (user.sms), card_z, card_f, card_add (uploaded photos) -> in review. */
    static Object personalInformation(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Personal old = personal(s, u);
        if (old != null && old.status == 1) throw new Refuse("提现资料正在审核中");
        if (old != null && old.status == 2) throw new Refuse("提现资料已审核通过，无需重复提交");
        Store.Personal p = new Store.Personal();
        p.user_id = u.id;
        p.name = r.need("name");
        p.id_card = idCard(r.need("id_card"));
        p.mobile = mobile(r);
        p.card_z = uploaded(s, r.str("card_z"));
        p.card_f = uploaded(s, r.str("card_f"));
        p.card_add = uploaded(s, r.str("card_add"));
        s.useCode(p.mobile, r.need("code"));
        s.personal.remove(old);
        s.personal.add(p);
        return Reply.ok(null).msg("提交成功，请等待审核");
    }

    /**
     * token, type (1 points, 2 balance), money, card_id (a withdrawal card): needs the identity passed;
     * the least amount and the fee rate (percent) come from the settings (tocash_points_* or tocash_money_*).
     */
    static Object cash(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Personal p = personal(s, u);
        if (p == null || p.status != 2) {
            throw new Refuse(p == null ? "请先提交提现资料" : p.status == 1 ? "提现资料正在审核中，请耐心等待" : "提现资料审核未通过，请重新提交");
        }
        int type = r.num("type", 1);
        if (type != 1 && type != 2) throw new Refuse("参数错误：type");
        double money = amount(r.str("money"), "请输入正确的提现金额");
        Store.Card c = card(s, u, 0, r.num("card_id", 0));
        String key = type == 2 ? "tocash_money_" : "tocash_points_";
        double low = s.settings.get(key + "low").getAsDouble(), rate = s.settings.get(key + "rate").getAsDouble();
        if (money < low) throw new Refuse("最低提现" + money(low));
        double fee = round(money * rate / 100);
        s.change(u, type == 2 ? "balance" : "point", -money, 3, "提现",
                "提现到" + bin(s, c.card_number).name + "（尾号" + last4(c) + "），手续费" + money(fee));
        return Reply.ok(null).msg("提现申请已提交，预计1-3个工作日到账");
    }
}
