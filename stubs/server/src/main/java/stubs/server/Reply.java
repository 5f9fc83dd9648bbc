package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's envelope (JddResponse): status, msg, data, total (page count), count, type. */
public class Reply {
    public boolean status;
    public String msg;
    public Object data;
    public Integer total;
    public Integer count;
    public Object type;

    public static Reply ok(Object data) {
        Reply r = new Reply();
        r.status = true;
        r.msg = "成功";
        r.data = data;
        return r;
    }

    public static Reply fail(String msg) {
        Reply r = new Reply();
        r.msg = msg;
        return r;
    }

    public Reply msg(String msg) {
        this.msg = msg;
        return this;
    }

    /** Page `page` (size `limit`) of `all`: data {list, <pagesKey>: page count, count}; total and count too. */
    public static Reply page(List<?> all, Req r, String pagesKey) {
        int page = r.num("page", 1), limit = r.num("limit", 10);
        if (page < 1 || limit < 1) throw new Refuse("分页参数错误");
        int from = Math.min(all.size(), (page - 1) * limit);
        Reply out = ok(obj("list", all.subList(from, Math.min(all.size(), from + limit)),
                pagesKey, pages(all.size(), limit), "count", all.size()));
        out.total = pages(all.size(), limit);
        out.count = all.size();
        return out;
    }

    public static int pages(int n, int limit) {
        return (n + limit - 1) / limit;
    }

    /** A JSON object in the given key order: obj("id", 1, "name", "x"). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Money as the app shows it: "12.50". */
    public static String money(double v) {
        return String.format("%.2f", v);
    }
}
