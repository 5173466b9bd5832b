package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import static stubs.server.Db.o;
import static stubs.server.Db.s;

/**
 * The chat server the app's WebSocketClientService talks to: JSON {header:{MODE,REID,..}, body:{..}} in, and
 * {header:{mode}, body:{code, msg, data}} out. Users bind by Login/login; messages go to the addressed user or group
 * members, and are kept for offline users (replayed as code 40 at their next login). All state is guarded by the
 * store's lock, the same one the HTTP endpoints take, since those push system messages (code 56) through here.
 */
public class Chat extends WebSocketServer {
    final Db db;
    final CountDownLatch started = new CountDownLatch(1);
    final Map<WebSocket, String> reid = new LinkedHashMap<>();
    final Map<WebSocket, String> userOf = new LinkedHashMap<>();
    final Map<String, Set<WebSocket>> conns = new LinkedHashMap<>();
    /** alias and chat_head each user gave at Login/login */
    final Map<String, String[]> names = new LinkedHashMap<>();
    /** group_name -> {owner, group_alias, ext_data, members:{uid:join_time}} */
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> offline = new LinkedHashMap<>();

    Chat(Db db, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.db = db;
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake hs) {
        synchronized (db) {
            String id = UUID.randomUUID().toString().replace("-", "");
            reid.put(ws, id);
            JsonObject body = o("code", 1, "msg", "连接成功", "reid", id);
            ws.send(o("header", o("mode", "Login/hello"), "body", body).toString());
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        synchronized (db) {
            reid.remove(ws);
            String uid = userOf.remove(ws);
            if (uid != null && conns.containsKey(uid)) conns.get(uid).remove(ws);
        }
    }

    @Override
    public void onError(WebSocket ws, Exception ex) { }

    @Override
    public void onMessage(WebSocket ws, String text) {
        synchronized (db) {
            JsonObject m, head, body;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
                head = m.getAsJsonObject("header");
                body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
            } catch (RuntimeException e) {
                reply(ws, "error", -2, "消息格式错误", null);
                return;
            }
            String mode = s(head, "MODE");
            String me = userOf.get(ws);
            if (!mode.startsWith("Login/") && me == null) {
                reply(ws, mode, -2, "请先登录", null);
                return;
            }
            switch (mode) {
                case "Login/login": login(ws, body); break;
                case "Login/loginRepeat": reply(ws, mode, 6, "ok", null); break;
                case "Send/personage": personal(ws, me, body); break;
                case "Send/group": group(ws, me, body); break;
                case "Msgback/isOnline": isOnline(ws, body); break;
                case "Group/create": create(ws, me, body); break;
                case "Group/inGroup": inGroup(ws, body); break;
                case "Group/join": join(ws, body); break;
                case "Group/userList": reply(ws, mode, 35, "成员列表", members(s(body, "group_name"))); break;
                case "Group/myList": myList(ws, s(body, "owner").isEmpty() ? me : s(body, "owner")); break;
                case "Group/addPrivateChat": addPrivate(ws, body); break;
                case "Group/remove": remove(ws, me, body); break;
                case "Group/quit": quit(ws, body); break;
                case "Group/removeUser": removeUser(ws, me, body); break;
                default: reply(ws, mode, -2, "未知操作", null);
            }
        }
    }

    void reply(WebSocket ws, String mode, int code, String msg, JsonElement data) {
        JsonObject body = o("code", code, "msg", msg, "data", data);
        ws.send(o("header", o("mode", mode), "body", body).toString());
    }

    boolean online(String uid) {
        synchronized (db) {
            Set<WebSocket> c = conns.get(uid);
            if (c != null) for (WebSocket w : c) if (w.isOpen()) return true;
            return false;
        }
    }

    /** Sends to every open connection of a user; false when the user has none. */
    boolean deliver(String uid, String text) {
        boolean sent = false;
        Set<WebSocket> c = conns.get(uid);
        if (c != null) for (WebSocket w : c) if (w.isOpen()) { w.send(text); sent = true; }
        return sent;
    }

    void keep(String uid, JsonObject entry) { offline.computeIfAbsent(uid, k -> new ArrayList<>()).add(entry); }

    /** A system message (code 56) caused by a backend action; kept for an offline user when keep is set. */
    void push(String uid, String type, JsonObject message, boolean keep) {
        synchronized (db) {
            String time = Db.now();
            JsonObject data = o("type", type, "send_time", time, "message", message.toString());
            boolean sent = deliver(uid, o("header", o("mode", "System/push"), "body", o("code", 56, "msg", "系统消息", "data", data)).toString());
            if (!sent && keep) keep(uid, o("mode", "system", "type", type, "message", message.toString(), "code", "56", "send_time", time));
        }
    }

    String alias(String uid) {
        String[] n = names.get(uid);
        if (n != null && !n[0].isEmpty() && !n[0].equals("null")) return n[0];
        JsonObject u = db.get("users", uid);
        return u == null ? uid : s(u, "nickname");
    }

    String head(String uid) {
        String[] n = names.get(uid);
        if (n != null && !n[1].isEmpty() && !n[1].equals("0") && !n[1].equals("null")) return n[1];
        return s(db.get("users", uid), "avatar");
    }

    void login(WebSocket ws, JsonObject b) {
        String uid = s(b, "name");
        if (uid.isEmpty() || uid.equals("null")) {
            reply(ws, "Login/login", -2, "用户未登录", null);
            return;
        }
        String old = userOf.put(ws, uid);
        if (old != null && conns.containsKey(old)) conns.get(old).remove(ws);
        conns.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(ws);
        names.put(uid, new String[]{s(b, "alias"), s(b, "chat_head")});
        JsonObject body = o("code", 3, "msg", "登录成功", "data", null);
        ws.send(o("header", o("mode", "Login/login", "EXEMPTSIGN", UUID.randomUUID().toString().replace("-", "")), "body", body).toString());
        List<JsonObject> kept = offline.remove(uid);
        if (kept != null && !kept.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject e : kept) list.add(e);
            reply(ws, "Msgback/offline", 40, "离线消息", o("msglist", list));
        }
    }

    /** Send/personage body {to, message, type}: message is the JSON text {state, content} the receiver parses. */
    void personal(WebSocket ws, String me, JsonObject b) {
        String to = s(b, "to");
        if (to.isEmpty()) { reply(ws, "Send/personage", -2, "缺少接收人", null); return; }
        String type = s(b, "type").isEmpty() ? "text" : s(b, "type");
        String message = wrap(b.get("message"));
        JsonObject data = o("from", me, "from_alias", alias(me), "from_head", head(me), "type", type, "message", message, "to", to);
        if (!deliver(to, o("header", o("mode", "Send/personage"), "body", o("code", 5, "msg", "新消息", "data", data)).toString())) {
            JsonObject e = data.deepCopy();
            e.addProperty("mode", "personal");
            e.addProperty("send_time", Db.now());
            keep(to, e);
        }
        reply(ws, "Send/personage", 6, "发送成功", null);
    }

    /** The order message a provider's new order sends the buyer: Send/personage of type order, message {state, title, order_id, order_type}. */
    void sendOrder(String from, String to, JsonObject message) {
        synchronized (db) {
            JsonObject data = o("from", from, "from_alias", alias(from), "from_head", head(from), "type", "order", "message", message.toString(), "to", to);
            if (!deliver(to, o("header", o("mode", "Send/personage"), "body", o("code", 5, "msg", "新消息", "data", data)).toString())) {
                JsonObject e = data.deepCopy();
                e.addProperty("mode", "personal");
                e.addProperty("send_time", Db.now());
                keep(to, e);
            }
        }
    }

    /** Text that is not already a JSON object becomes {state:"0", content:text}. */
    static String wrap(JsonElement m) {
        if (m == null || m.isJsonNull()) return o("state", "0", "content", "").toString();
        if (m.isJsonObject()) return m.toString();
        String t = m.getAsString();
        try {
            if (JsonParser.parseString(t).isJsonObject()) return t;
        } catch (RuntimeException ignored) { }
        return o("state", "0", "content", t).toString();
    }

    /** Send/group body {group_name, message, type}: relayed to every other member. */
    void group(WebSocket ws, String me, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Send/group", -1, "群/组不存在", null); return; }
        if (!g.getAsJsonObject("members").has(me)) { reply(ws, "Send/group", -1, "还未加入此群", null); return; }
        String type = s(b, "type").isEmpty() ? "text" : s(b, "type");
        JsonObject data = o("group_name", s(b, "group_name"), "group_alias", s(g, "group_alias"), "message", b.get("message") == null ? "" : b.get("message").isJsonPrimitive() ? b.get("message").getAsString() : b.get("message").toString(),
                "from", me, "from_alias", alias(me), "from_head", head(me), "type", type);
        String text = o("header", o("mode", "Send/group"), "body", o("code", 5, "msg", "新消息", "data", data)).toString();
        for (String uid : g.getAsJsonObject("members").keySet()) {
            if (uid.equals(me) || deliver(uid, text)) continue;
            JsonObject e = data.deepCopy();
            e.addProperty("mode", "group");
            e.addProperty("send_time", Db.now());
            keep(uid, e);
        }
        reply(ws, "Send/group", 6, "发送成功", null);
    }

    void isOnline(WebSocket ws, JsonObject b) {
        JsonElement l = b.get("user_list");
        JsonArray ids = l == null ? new JsonArray() : l.isJsonArray() ? l.getAsJsonArray() : Db.jarr(l.getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            String uid = e.isJsonObject() ? s(e.getAsJsonObject(), "user_id") : e.getAsString();
            out.add(o("user_id", uid, "online", online(uid) ? "1" : "0"));
        }
        reply(ws, "Msgback/isOnline", 14, "在线状态", o("user_list", out));
    }

    /** Group/create: a new group of the owner (and the creator); creating an existing name starts it afresh. */
    void create(WebSocket ws, String me, JsonObject b) {
        String name = s(b, "group_name"), owner = s(b, "owner").isEmpty() ? me : s(b, "owner");
        if (name.isEmpty()) { reply(ws, "Group/create", -2, "缺少群名", null); return; }
        JsonObject members = new JsonObject();
        members.addProperty(owner, Db.now());
        if (!me.equals(owner)) members.addProperty(me, Db.now());
        groups.put(name, o("group_name", name, "owner", owner, "group_alias", s(b, "group_alias"),
                "ext_data", b.has("ext_data") && b.get("ext_data").isJsonObject() ? b.get("ext_data") : new JsonObject(), "members", members, "create_time", Db.now()));
        reply(ws, "Group/create", 30, "创建成功", null);
    }

    void inGroup(WebSocket ws, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        String who = s(b, "participant");
        if (g == null) { reply(ws, "Group/inGroup", -1, "群/组不存在", null); return; }
        if (!g.getAsJsonObject("members").has(who)) { reply(ws, "Group/inGroup", -1, "还未加入此群", null); return; }
        JsonObject body = o("code", 39, "msg", "已在群中", "data", o("group_name", s(g, "group_name"), "group_alias", s(g, "group_alias"), "ext_data", g.get("ext_data")));
        ws.send(o("header", o("mode", "Group/inGroup"), "body", body, "is_owner", s(g, "owner").equals(who) ? "1" : "0").toString());
    }

    void join(WebSocket ws, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Group/join", -1, "群/组不存在", null); return; }
        g.getAsJsonObject("members").addProperty(s(b, "participant"), Db.now());
        reply(ws, "Group/join", 31, "加入成功", null);
    }

    /** Members, owner first: [{member_name, chat_head, member_alias, join_time}]. */
    JsonArray members(String name) {
        JsonArray out = new JsonArray();
        JsonObject g = groups.get(name);
        if (g == null) return out;
        List<String> ids = new ArrayList<>(g.getAsJsonObject("members").keySet());
        ids.remove(s(g, "owner"));
        ids.add(0, s(g, "owner"));
        for (String uid : ids) {
            JsonElement t = g.getAsJsonObject("members").get(uid);
            out.add(o("member_name", uid, "chat_head", head(uid), "member_alias", alias(uid), "join_time", t == null ? s(g, "create_time") : t.getAsString()));
        }
        return out;
    }

    void myList(WebSocket ws, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            JsonObject mem = g.getAsJsonObject("members");
            if (!mem.has(uid)) continue;
            String name = s(g, "group_name");
            out.add(o("id", name, "group_name", name, "imageicon", head(s(g, "owner")), "news", "", "type", name.contains("_personal") ? "Group_personal" : "Group",
                    "friend_interact_sign", name.contains("_personal") ? "Group_personal" : "Group", "group_alias", s(g, "group_alias"), "group_owner", s(g, "owner"),
                    "ext_data", g.get("ext_data"), "extend", o("upper_limit", "500", "headcount", String.valueOf(mem.size()), "type", "1"), "join_time", mem.get(uid).getAsString()));
        }
        reply(ws, "Group/myList", 36, "群组列表", out);
    }

    void addPrivate(WebSocket ws, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Group/addPrivateChat", -1, "群/组不存在", null); return; }
        g.getAsJsonObject("members").addProperty(s(b, "invitee"), Db.now());
        reply(ws, "Group/addPrivateChat", 60, "邀请成功", null);
    }

    void tellRemoved(String uid, JsonObject g) {
        push(uid, "remove_group", o("title", "聊天群组解散", "content", s(g, "group_name") + " " + s(g, "group_alias") + " 群组已解散或您已被移出",
                "order_id", "", "order_type", ""), true);
    }

    void remove(WebSocket ws, String me, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Group/remove", -1, "群/组不存在", null); return; }
        if (!s(g, "owner").equals(me)) { reply(ws, "Group/remove", -2, "只有群主可以解散群组", null); return; }
        groups.remove(s(g, "group_name"));
        for (String uid : g.getAsJsonObject("members").keySet()) if (!uid.equals(me)) tellRemoved(uid, g);
        reply(ws, "Group/remove", 6, "群组已解散", null);
    }

    void quit(WebSocket ws, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Group/quit", -1, "群/组不存在", null); return; }
        g.getAsJsonObject("members").remove(s(b, "participant"));
        reply(ws, "Group/quit", 6, "已退出群组", null);
    }

    void removeUser(WebSocket ws, String me, JsonObject b) {
        JsonObject g = groups.get(s(b, "group_name"));
        if (g == null) { reply(ws, "Group/removeUser", -1, "群/组不存在", null); return; }
        if (!s(g, "owner").equals(me)) { reply(ws, "Group/removeUser", -2, "只有群主可以移除成员", null); return; }
        String who = s(b, "participant");
        if (g.getAsJsonObject("members").remove(who) != null) tellRemoved(who, g);
        reply(ws, "Group/userList", 35, "成员列表", members(s(g, "group_name")));
    }
}
