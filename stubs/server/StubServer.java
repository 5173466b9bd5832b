package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

import static stubs.server.Db.o;
import static stubs.server.Db.s;

/**
 * The replacement of the app's HTTP backend and chat server, bound to 127.0.0.1.
 * <ul>
 * <li>{@code POST <any path>?s=Controller.method} with a form (urlencoded or multipart) body: the app's endpoints,
 * replying {code, msg, data} as JSON, never compressed.</li>
 * <li>{@code GET /files/...}: uploaded images.</li>
 * <li>{@code GET|POST /admin/<action>?..}: what the real backend's staff, SMS gateway and payment gateways do (see
 * {@link #admin}).</li>
 * <li>the chat WebSocket at {@link #wsUrl()}.</li>
 * </ul>
 */
public class StubServer {
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Chat chat;
    final Db db;
    final Api api;
    /** Serves the app update (App.index's files/app/latest.apk, redirected here): the settings screen reads its length
     *  from an Accept-Length header, a name HttpServer would send as Accept-length. */
    ServerSocket apk;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            apk = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
            db = new Db("http://127.0.0.1:" + http.getAddress().getPort() + "/");
            chat = new Chat(db, port == 0 ? freePort() : port + 1);
            api = new Api(db, chat);
        } catch (Exception | Error e) {
            http.stop(0);
            if (apk != null) apk.close();
            throw e;
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the backend on port (0 = a free port) and the chat server on port+1 (or a free port). */
    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer(port);
        s.http.start();
        s.chat.start();
        s.pool.execute(s::serveApk);
        if (!s.chat.started.await(10, TimeUnit.SECONDS)) throw new IOException("chat server did not start");
        return s;
    }

    /** The backend base URL, with its trailing slash: http://127.0.0.1:PORT/ */
    public String httpUrl() { return db.base; }

    /** The chat URL: ws://127.0.0.1:PORT */
    public String wsUrl() { return "ws://127.0.0.1:" + chat.getPort(); }

    public void stop() {
        http.stop(0);
        try { apk.close(); } catch (IOException e) { /* already closed */ }
        try { chat.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        pool.shutdownNow();
    }

    /** The SMS code last issued for (phone, scene), as the phone would receive it; null if none. */
    public String smsCode(String phone, String scene) {
        synchronized (db) {
            String[] c = db.sms.get(phone + "|" + scene);
            return c == null ? null : c[0];
        }
    }

    /** Whether the user is logged in to the chat server on an open connection. */
    public boolean chatOnline(String userId) { return chat.online(userId); }

    /**
     * The staff / gateway side, also reachable as /admin/&lt;action&gt;:
     * <ul>
     * <li>{@code sms} phone, scene → {code}</li>
     * <li>{@code approvePersonal} phone|user_id, pass (1/0), hints → the identity verification decided</li>
     * <li>{@code approveProvider} phone|user_id, pass, hints → the provider application decided</li>
     * <li>{@code approveAptitude} id, pass → a qualification decided</li>
     * <li>{@code publish} phone|user_id, server_id, title, sale_price, ... (any listing fields; attachments as JSON
     * text) → a listing published as the web pages do: {id, tindex, token_one}</li>
     * <li>{@code payNotify} pay_sn (or order_id of an order with one pending payment) → the payment completed</li>
     * <li>{@code state} table → the stored records (tables: users, merchants, products, product_categories, projects,
     * orders, reviews, invoices, payments, bills, cards, collections, aptitudes, invites, complaints)</li>
     * </ul>
     */
    public JsonElement admin(String action, Map<String, String> p) {
        synchronized (db) {
            switch (action) {
                case "sms": {
                    String code = smsCode(p.get("phone"), p.get("scene"));
                    if (code == null) throw new Db.Fail(404, "没有发给该手机号的验证码");
                    return o("code", code);
                }
                case "approvePersonal": {
                    JsonObject u = adminUser(p);
                    boolean pass = !"0".equals(p.get("pass"));
                    u.addProperty("personal_status", pass ? 1 : 2);
                    u.addProperty("personal_audit_hints", pass ? "" : p.getOrDefault("hints", "资料不符合要求"));
                    return u;
                }
                case "approveProvider": {
                    JsonObject u = adminUser(p);
                    JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(s(u, "id")));
                    if (m == null) throw new Db.Fail(404, "该用户没有提交服务商申请");
                    boolean pass = !"0".equals(p.get("pass"));
                    m.addProperty("status", pass ? "1" : "2");
                    u.addProperty("service_status", pass ? "1" : "2");
                    u.addProperty("audit_hints", pass ? "" : p.getOrDefault("hints", "资料不符合要求"));
                    return m;
                }
                case "approveAptitude": {
                    JsonObject a = db.need("aptitudes", p.get("id"), "资质不存在");
                    a.addProperty("status", "0".equals(p.get("pass")) ? "2" : "1");
                    return a;
                }
                case "publish": {
                    JsonObject u = adminUser(p);
                    if (api.findCat(p.getOrDefault("server_id", "")) == null) throw new Db.Fail(400, "分类不存在");
                    JsonObject pj = o("user_id", s(u, "id"), "contacts", s(u, "nickname"), "contacts_number", s(u, "phone"), "sale_price", "0.00",
                            "introduction", "", "province", "", "city", "", "area", "", "views", "0", "images", "", "create_date", Db.now(), "update_date", Db.now(),
                            "end_time", "", "state", "1", "isdel", "0", "is_hot", "0", "is_special", "0", "is_third_party", "0");
                    for (Map.Entry<String, String> e : p.entrySet())
                        if (!e.getKey().matches("phone|user_id|attachments")) pj.addProperty(e.getKey(), e.getValue());
                    pj.add("attachments", Db.jarr(p.get("attachments")));
                    db.put("projects", pj);
                    pj.addProperty("tindex", s(pj, "id"));
                    pj.addProperty("token_one", "p" + s(pj, "id") + UUID.randomUUID().toString().substring(0, 8));
                    return o("id", s(pj, "id"), "tindex", s(pj, "tindex"), "token_one", s(pj, "token_one"));
                }
                case "payNotify": {
                    String sn = p.get("pay_sn");
                    if (sn == null) {
                        JsonObject pay = db.first("payments", x -> s(x, "kind").equals("order") && s(x, "ref").equals(p.get("order_id")) && s(x, "state").equals("0"));
                        if (pay == null) throw new Db.Fail(404, "该订单没有待支付的支付单");
                        sn = s(pay, "pay_sn");
                    }
                    return api.payNotify(sn);
                }
                case "state":
                    return Db.arr(new java.util.ArrayList<>(db.t(p.getOrDefault("table", "users")).values()));
                default:
                    throw new Db.Fail(404, "未知操作");
            }
        }
    }

    JsonObject adminUser(Map<String, String> p) {
        JsonObject u = p.containsKey("user_id") ? db.get("users", p.get("user_id")) : api.userByPhone(p.getOrDefault("phone", ""));
        if (u == null) throw new Db.Fail(404, "用户不存在");
        return u;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if (path.equals("/files/app/latest.apk")) {
                ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + apk.getLocalPort() + path);
                send(ex, 302, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] b;
                synchronized (db) { b = db.files.get(path.substring(7)); }
                if (b == null && path.startsWith("/files/seed/")) b = placeholder(path);
                if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg", b);
                return;
            }
            body(ex, p);
            JsonObject out;
            if (path.startsWith("/admin/")) {
                out = new JsonObject();
                try {
                    JsonElement d = admin(path.substring(7), p);
                    out.addProperty("code", 200);
                    out.addProperty("msg", "成功");
                    out.add("data", d);
                } catch (Db.Fail f) {
                    out.addProperty("code", f.code);
                    out.addProperty("msg", f.getMessage());
                    out.add("data", null);
                }
            } else {
                String s = p.remove("s");
                out = s == null ? o("code", 400, "msg", "缺少接口名 s", "data", null) : api.call(s, p, ex.getRequestHeaders().getFirst("token"));
            }
            send(ex, 200, "application/json; charset=utf-8", Db.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8", Db.GSON.toJson(o("code", 500, "msg", "服务器错误: " + e, "data", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers each request on the apk socket with a small placeholder package, its length in Accept-Length. */
    void serveApk() {
        byte[] b = "placeholder apk".getBytes(StandardCharsets.ISO_8859_1);
        while (!apk.isClosed()) {
            try (java.net.Socket c = apk.accept()) {
                java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
                OutputStream o = c.getOutputStream();
                o.write(("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: " + b.length
                        + "\r\nAccept-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                o.write(b);
            } catch (IOException e) {
                // closed by stop(), or a client that went away
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static void parse(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
        }
    }

    /** Reads an urlencoded or multipart form; a multipart file part becomes a data URI under its field name. */
    static void body(HttpExchange ex, Map<String, String> p) throws IOException {
        byte[] b = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (b.length == 0) return;
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            String all = new String(b, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), val = part.substring(sep + 4);
                if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] raw = val.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                    p.put(n.group(1), "data:" + (ct.find() ? ct.group(1) : "image/jpeg") + ";base64," + Base64.getEncoder().encodeToString(raw));
                } else {
                    p.put(n.group(1), new String(raw, StandardCharsets.UTF_8));
                }
            }
        } else {
            parse(new String(b, StandardCharsets.UTF_8), p);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    /** Seed images (covers, logos, the ad): a 64x64 picture whose colour comes from its name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"))) { return s.getLocalPort(); }
    }

    /** Runs on its own: java stubs.server.StubServer [port] (default 8080; chat on port+1). */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend " + s.httpUrl() + "  chat " + s.wsUrl() + "  admin " + s.httpUrl() + "admin/<action>");
        Thread.currentThread().join();
    }
}
