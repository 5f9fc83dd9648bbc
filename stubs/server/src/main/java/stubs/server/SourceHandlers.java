package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubs.server.Reply.money;
import static stubs.server.Reply.obj;

/** Business school (farm activities paid with seeds), marketing materials, and the app update check. */
public class SourceHandlers {
    static void register(Map<String, Handler> api) {
        api.put("agriculture.agriculture_type", r -> r.store.agriculture_types);
        api.put("agriculture.agriculture_list", SourceHandlers::agricultures);
        api.put("agriculture.my_sign", SourceHandlers::mySigns);
        api.put("agriculture.getAgricultureDetail", SourceHandlers::agricultureDetail);
        api.put("agriculture.signUp", SourceHandlers::signUp);
        api.put("agriculture.refund", SourceHandlers::refund);
        api.put("source.source_type", r -> {
            r.user();
            return r.store.source_types;
        });
        api.put("source.source_list", SourceHandlers::sources);
        api.put("source.getSourceDetail", SourceHandlers::sourceFiles);
    }

    /** A farm activity; users sign up with zhong_pay seeds until it starts. places 0 = no limit. */
    static class Agriculture {
        int id, type_id, places;
        String title, cover, start_time, end_time, activity_address, content;
        double zhong_pay;
        List<String> cover_arr = new ArrayList<>();
    }

    /** A user's sign-up for an activity; status 1 signed up, 2 refunded. */
    public static class SignUp {
        public int user_id, agriculture_id, status = 1;
        public String name, mobile, remarks;
        public double paid;
        public long ctime;
    }

    /** A marketing post of type type_id: quan_type 1 images, 2 a video (its URL in cover_arr), 3 text. */
    static class Source {
        int type_id, quan_type, top;
        String title, logo, brief, video_cover, ctime;
        List<String> cover_arr = new ArrayList<>();
    }

    /** A kind of activity or of material: {id, name}. */
    static class Kind {
        int id;
        String name;
    }

    /** Seed log types of this area (Store.change type_id). */
    static final int ZHONG_SIGN_UP = 5, ZHONG_REFUND = 6;

    /** The app's newest build, offered by /update/check. */
    static final int BUILD_NO = 2;
    static final String BUILD_VERSION = "1.1";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static boolean started(Agriculture a) {
        return !LocalDateTime.now().isBefore(LocalDateTime.parse(a.start_time, TIME));
    }

    static Agriculture agriculture(Req r, String key) {
        int id = r.num(key, 0);
        for (Agriculture a : r.store.agricultures) if (a.id == id) return a;
        throw new Refuse("活动不存在");
    }

    static SignUp signed(Store s, Store.User u, Agriculture a) {
        for (SignUp x : s.signups) if (x.user_id == u.id && x.agriculture_id == a.id && x.status == 1) return x;
        return null;
    }

    static Object row(Agriculture a) {
        return obj("id", a.id, "title", a.title, "cover", a.cover, "start_time", a.start_time,
                "end_time", a.end_time, "zhong_pay", money(a.zhong_pay));
    }

    /** type_id (0 = all), title (part of the name, may be blank), page, limit -> SourceListEntity. */
    static Object agricultures(Req r) {
        int type = r.num("type_id", 0);
        String title = r.str("title") == null ? "" : r.str("title").trim();
        List<Object> rows = new ArrayList<>();
        for (Agriculture a : r.store.agricultures)
            if ((type == 0 || a.type_id == type) && a.title.contains(title)) rows.add(row(a));
        return Reply.page(rows, r, "total_page");
    }

    /** token, title, page, limit -> the activities the user is signed up for, newest sign-up first. */
    static Object mySigns(Req r) {
        Store.User u = r.user();
        String title = r.str("title") == null ? "" : r.str("title").trim();
        List<Object> rows = new ArrayList<>();
        for (int i = r.store.signups.size() - 1; i >= 0; i--) {
            SignUp x = r.store.signups.get(i);
            if (x.user_id != u.id || x.status != 1) continue;
            Agriculture a = agriculture(r.store, x.agriculture_id);
            if (a.title.contains(title)) rows.add(row(a));
        }
        return Reply.page(rows, r, "total_page");
    }

    static Agriculture agriculture(Store s, int id) {
        for (Agriculture a : s.agricultures) if (a.id == id) return a;
        return null;
    }

    /**
     * agriculture_id, token (optional) -> SourceDetailEntity; is_sign_up 1 while it can be signed up
     * for (not started, places left), is_sign 1 when this user is signed up.
     */
    static Object agricultureDetail(Req r) {
        Agriculture a = agriculture(r, "agriculture_id");
        Store.User u = r.userOrNull();
        boolean open = !started(a) && (a.places == 0 || taken(r.store, a) < a.places);
        return obj("id", a.id, "title", a.title, "start_time", a.start_time, "end_time", a.end_time,
                "activity_address", a.activity_address, "content", a.content, "zhong_pay", money(a.zhong_pay),
                "is_sign_up", open ? 1 : 2, "is_sign", u != null && signed(r.store, u, a) != null ? 1 : 2,
                "cover_arr", a.cover_arr);
    }

    static int taken(Store s, Agriculture a) {
        int n = 0;
        for (SignUp x : s.signups) if (x.agriculture_id == a.id && x.status == 1) n++;
        return n;
    }

    /** agriculture_id, zhong_pay (the price the user saw), mobile, name, remarks, token: pays in seeds. */
    static Object signUp(Req r) {
        Store.User u = r.user();
        Agriculture a = agriculture(r, "agriculture_id");
        String name = r.need("name"), mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Refuse("请输入正确的手机号");
        double pay;
        try {
            pay = Double.parseDouble(r.need("zhong_pay"));
        } catch (NumberFormatException e) {
            throw new Refuse("参数错误：zhong_pay");
        }
        if (Math.abs(pay - a.zhong_pay) > 0.001) throw new Refuse("报名费用已变动，请刷新后重试");
        if (started(a)) throw new Refuse("活动已开始，报名已截止");
        if (signed(r.store, u, a) != null) throw new Refuse("您已报名该活动");
        if (a.places > 0 && taken(r.store, a) >= a.places) throw new Refuse("报名名额已满");
        if (u.zhong < a.zhong_pay) throw new Refuse("种子不足，当前可用种子" + money(u.zhong));
        r.store.change(u, "zhong", -a.zhong_pay, ZHONG_SIGN_UP, "活动报名", "报名：" + a.title);
        SignUp x = new SignUp();
        x.user_id = u.id;
        x.agriculture_id = a.id;
        x.name = name;
        x.mobile = mobile;
        x.remarks = r.str("remarks") == null ? "" : r.str("remarks");
        x.paid = a.zhong_pay;
        x.ctime = OrderHandlers.now();
        r.store.signups.add(x);
        return Reply.ok(null).msg("报名成功，已扣除" + money(a.zhong_pay) + "种子");
    }

    /** id (the activity's), token: cancels the user's sign-up before the activity starts; seeds go back. */
    static Object refund(Req r) {
        Store.User u = r.user();
        Agriculture a = agriculture(r, "id");
        SignUp x = signed(r.store, u, a);
        if (x == null) throw new Refuse("您未报名该活动");
        if (started(a)) throw new Refuse("活动已开始，无法退款");
        x.status = 2;
        r.store.change(u, "zhong", x.paid, ZHONG_REFUND, "报名退款", "报名退款：" + a.title);
        return Reply.ok(null).msg("退款成功，已退回" + money(x.paid) + "种子");
    }

    static Kind sourceType(Req r) {
        int id = r.num("type_id", 0);
        for (Kind k : r.store.source_types) if (k.id == id) return k;
        throw new Refuse("素材分类不存在");
    }

    static List<Source> sourcesOf(Store s, Kind k) {
        List<Source> out = new ArrayList<>();
        for (Source x : s.sources) if (x.type_id == k.id) out.add(x);
        out.sort(Comparator.comparingInt((Source x) -> -x.top).thenComparing(x -> x.ctime, Comparator.reverseOrder()));
        return out;
    }

    /** token, type_id, page, limit -> FaQuanEntity {list, count}: pinned posts first, then newest. */
    static Object sources(Req r) {
        r.user();
        return Reply.page(sourcesOf(r.store, sourceType(r)), r, "total_page");
    }

    /** token, type_id -> {title, down_arr: [{url, type (1 image, 2 video)}]}: every file of the type's posts. */
    static Object sourceFiles(Req r) {
        r.user();
        Kind k = sourceType(r);
        List<Object> files = new ArrayList<>();
        for (Source x : sourcesOf(r.store, k))
            for (String url : x.cover_arr) files.add(obj("url", url, "type", x.quan_type == 2 ? 2 : 1));
        return obj("title", k.name, "down_arr", files);
    }

    /**
     * GET /update/check?current=<versionCode> (the update service's part, asked by the app's Pgyer
     * stand-in): the newest build when it is newer than current, else {}.
     */
    static void update(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getQuery();
        int current;
        try {
            current = Integer.parseInt(q == null || !q.startsWith("current=") ? "" : q.substring(8));
        } catch (NumberFormatException e) {
            current = -1;
        }
        Object answer = obj();
        if (current < 0) {
            answer = obj("error", "缺少参数：current");
        } else if (current < BUILD_NO) {
            InetSocketAddress at = ex.getLocalAddress();
            answer = obj("buildVersion", BUILD_VERSION, "buildVersionNo", BUILD_NO,
                    "downloadURL", "http://" + at.getAddress().getHostAddress() + ":" + at.getPort() + "/files/fnyx.apk",
                    "buildUpdateDescription", "1. 新增商学院报名与退款\n2. 素材库支持批量下载\n3. 修复已知问题");
        }
        byte[] body = Server.GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(current < 0 ? 400 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
