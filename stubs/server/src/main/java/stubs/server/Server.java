// Stand-in for the app's backend (its real server can't be had): POST /api with a `method` field,
// GET /api/common/jshopconf (the bare settings object) and the files under /files/.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves a loopback-only HTTP backend. Requests to /api are parsed into a Req and dispatched by
 * their method field through the API map, inside a lock on the store that also guards the list of
 * recent calls. A Refuse becomes a failed Reply carrying its message, and any other
 * RuntimeException becomes a generic failure. Every JSON answer is then rewritten so that strings
 * starting with "files/" become URLs on this server. Those URLs are served from the store's files
 * first, then from classpath resources under server/.
 */
public class Server {
    /** method name -> handler; each area adds its own in its register(). */
    static final Map<String, Handler> API = new HashMap<>();

    static {
        AccountHandlers.register(API);
        HomeHandlers.register(API);
        GoodsHandlers.register(API);
        LiveHandlers.register(API);
        OrderHandlers.register(API);
        PayHandlers.register(API);
        PointsHandlers.register(API);
        SourceHandlers.register(API);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store = Store.load();
    private final Deque<String> recent = new ArrayDeque<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::api);
        http.createContext("/files/", this::file);
        http.createContext("/update/check", SourceHandlers::update);
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("端口不可用：" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public Store store() {
        return store;
    }

    public Outbox outbox() {
        return store.outbox;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server: " + s.url());
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object answer;
        try {
            synchronized (store) {
                if (path.equals("/api/common/jshopconf")) {
                    answer = store.settings;
                } else if (path.equals("/api") || path.equals("/api/")) {
                    answer = call(new Req(ex, store));
                } else {
                    send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Reply.fail("服务器错误");
        }
        byte[] body = GSON.toJson(absolute(GSON.toJsonTree(answer))).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private Object call(Req r) {
        String method = r.str("method");
        Handler h = method == null ? null : API.get(method);
        Reply out;
        if (h == null) {
            out = Reply.fail("接口不存在：" + method);
        } else {
            try {
                Object o = h.handle(r);
                out = o instanceof Reply ? (Reply) o : Reply.ok(o);
            } catch (Refuse e) {
                out = Reply.fail(e.getMessage());
            }
        }
        recent.addLast(method + " " + out.status + " " + out.msg);
        if (recent.size() > 10) recent.removeFirst();
        return out;
    }

    /** The last ten API calls with their status and msg, oldest first: what a timed-out test tells. */
    public String recent() {
        synchronized (store) {
            return String.join(", ", recent);
        }
    }

    /** The data holds paths like "files/img/a.png"; answers carry them as URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(url() + "/" + e.getAsString());
        }
        return e;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] data = store.files.get(name);
        if (data == null && !name.contains("..")) {
            try (InputStream in = Server.class.getClassLoader().getResourceAsStream("server/" + name)) {
                if (in != null) data = in.readAllBytes();
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type(name), data);
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
