package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** One call: its fields (query, form-urlencoded or multipart), uploaded files, and the store. */
public class Req {
    public final Store store;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> files = new ArrayList<>();

    public static class Upload {
        public final String field, filename;
        public final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            form(new String(body, UTF_8));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String boundary) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            if (f.find()) files.add(new Upload(n.group(1), f.group(1), value.getBytes(ISO_8859_1)));
            else params.put(n.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
    }

    /** The field's value, or null. */
    public String str(String key) {
        return params.get(key);
    }

    /** The field's trimmed value; refuses when it is missing or blank. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refuse("缺少参数：" + key);
        return v.trim();
    }

    /** The field as a whole number, `def` when absent or blank; refuses what is not a number. */
    public int num(String key, int def) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refuse("参数错误：" + key);
        }
    }

    /** The logged-in user named by the `token` field; refuses without a valid token. */
    public Store.User user() {
        String token = str("token");
        if (token == null || token.isEmpty()) throw new Refuse("请先登录");
        Store.User u = store.byToken(token);
        if (u == null) throw new Refuse("登录已失效，请重新登录");
        return u;
    }

    /** The user of the token when one is sent and valid, else null (for pages open to everyone). */
    public Store.User userOrNull() {
        String token = str("token");
        return token == null ? null : store.byToken(token);
    }
}
