package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubs.server.Db.arr;
import static stubs.server.Db.el;
import static stubs.server.Db.jarr;
import static stubs.server.Db.money;
import static stubs.server.Db.now;
import static stubs.server.Db.num;
import static stubs.server.Db.o;
import static stubs.server.Db.pick;
import static stubs.server.Db.s;

/**
 * The app's HTTP endpoints (?s=Controller.method), each computed from the store. A handler returns the reply's
 * data, or an {@link Ok} when the app shows the reply's msg; it throws {@link Db.Fail} for an error reply.
 */
public class Api {
    interface H { Object call(Req r); }

    /** A success reply with its own msg. */
    static class Ok {
        final String msg; final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    /** One request: its form fields and the caller's session. */
    class Req {
        final Map<String, String> p;
        final String token;
        Req(Map<String, String> p, String token) { this.p = p; this.token = token; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k, String what) { String v = s(k); if (v.isEmpty()) throw new Db.Fail(400, "请填写" + what); return v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        /** The logged-in user named by the token header, or null. */
        JsonObject userOrNull() { String id = token == null ? null : db.sessions.get(token); return db.get("users", id); }
        JsonObject user() { JsonObject u = userOrNull(); if (u == null) throw new Db.Fail(401, "登录已失效，请重新登录"); return u; }
        String uid() { return Db.s(user(), "id"); }
        /** The merchant the logged-in user owns (a provider's own shop). */
        JsonObject merchant() {
            String id = uid();
            JsonObject m = db.first("merchants", x -> Db.s(x, "user_id").equals(id));
            if (m == null) throw new Db.Fail(403, "您还不是服务商");
            return m;
        }
    }

    final Db db;
    final Chat chat;
    final Map<String, H> h = new LinkedHashMap<>();
    final SecureRandom rnd = new SecureRandom();

    Api(Db db, Chat chat) {
        this.db = db;
        this.chat = chat;
        accounts();
        profile();
        provider();
        browsing();
        orders();
        wallet();
        misc();
    }

    /** Runs one endpoint; the whole store is locked for the call. */
    JsonObject call(String s, Map<String, String> form, String token) {
        H handler = h.get(s);
        JsonObject out = new JsonObject();
        try {
            if (handler == null) throw new Db.Fail(404, "接口不存在: " + s);
            Object r;
            synchronized (db) { r = handler.call(new Req(form, token)); }
            Ok ok = r instanceof Ok ? (Ok) r : new Ok("成功", r);
            out.addProperty("code", 200);
            out.addProperty("msg", ok.msg);
            out.add("data", el(ok.data));
        } catch (Db.Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
            out.add("data", null);
        }
        return out;
    }

    // ------------------------------------------------------------------ accounts, login, SMS
    void accounts() {
        h.put("Sms.index", r -> {
            String phone = r.need("phone", "手机号"), scene = r.need("scene", "场景");
            boolean known = userByPhone(phone) != null;
            if ((scene.equals("1") || scene.equals("4")) && known) throw new Db.Fail(400, "该手机号已注册");
            if (scene.equals("2") && !known) throw new Db.Fail(400, "该手机号未注册");
            issueCode(phone, scene);
            return new Ok("验证码已发送", null);
        });
        h.put("Sms.operation", r -> {
            issueCode(s(r.user(), "phone"), r.need("scene", "场景"));
            return new Ok("验证码已发送至" + mask(s(r.user(), "phone")), null);
        });
        h.put("Member_Register.index", r -> {
            String phone = r.need("phone", "手机号");
            if (userByPhone(phone) != null) throw new Db.Fail(400, "该手机号已注册");
            checkCode(phone, "1", r.s("code"), true);
            String pwd = password(r.need("password", "密码"));
            JsonObject u = newUser(phone, pwd, r.s("device_no"));
            return new Ok("注册成功", session(u));
        });
        h.put("Member_Login.index", r -> {
            JsonObject u = userByPhone(r.need("phone", "手机号"));
            if (u == null || !s(u, "pwd").equals(Db.sha(db.rsaPlain(r.need("password", "密码")))))
                throw new Db.Fail(400, "手机号或密码错误");
            login(u, r.s("device_no"));
            return new Ok("登录成功", session(u));
        });
        h.put("Member_Login.loginOut", r -> {
            r.user();
            db.sessions.remove(r.token);
            return new Ok("退出成功", null);
        });
        h.put("Member_Forget.index", r -> {
            String phone = r.need("phone", "手机号");
            JsonObject u = userByPhone(phone);
            if (u == null) throw new Db.Fail(400, "该手机号未注册");
            checkCode(phone, "2", r.s("code"), true);
            u.addProperty("pwd", password(r.need("password", "密码")));
            return new Ok("密码修改成功", null);
        });
        for (String type : new String[]{"weixin", "qq", "sina"}) {
            h.put("Member_Login." + type, r -> {
                String openId = r.need("openId", "openId");
                JsonObject u = db.first("users", x -> s(x, type).equals(openId));
                if (u == null) return o("type", type, "is_new", "1", "user_id", "", "token", "");
                login(u, r.s("device_no"));
                JsonObject d = session(u);
                d.addProperty("type", type);
                d.addProperty("is_new", "0");
                return d;
            });
        }
        h.put("Member_Login.verifyPhone", r -> {
            String phone = r.need("phone", "手机号");
            checkCode(phone, "3", r.s("code"), false);
            return o("need_psd", userByPhone(phone) == null);
        });
        h.put("Member_Login.bindPhone", r -> {
            String phone = r.need("phone", "手机号"), type = r.need("type", "类型"), openId = r.need("openId", "openId");
            if (!type.matches("weixin|qq|sina")) throw new Db.Fail(400, "不支持的登录方式");
            checkCode(phone, "3", r.s("code"), true);
            JsonObject u = userByPhone(phone);
            if (u == null) {
                String pwd = db.rsaPlain(r.need("password", "密码"));
                if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,18}")) throw new Db.Fail(400, "密码需为6-18位字母和数字组合");
                u = newUser(phone, Db.sha(pwd), r.s("device_no"));
                if (!r.s("nickname").isEmpty()) u.addProperty("nickname", r.s("nickname"));
                if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
            }
            JsonObject other = db.first("users", x -> s(x, type).equals(openId));
            if (other != null) other.addProperty(type, "");
            u.addProperty(type, openId);
            login(u, r.s("device_no"));
            return new Ok("绑定成功", session(u));
        });
        h.put("Member_User.third", r -> {
            JsonObject u = r.user();
            return o("weixin", bound(u, "weixin"), "qq", bound(u, "qq"), "sina", bound(u, "sina"));
        });
        h.put("Member_User.bindThird", r -> {
            JsonObject u = r.user();
            String type = r.need("type", "类型"), openId = r.need("openId", "openId");
            if (!type.matches("weixin|qq|sina")) throw new Db.Fail(400, "不支持的绑定方式");
            JsonObject other = db.first("users", x -> s(x, type).equals(openId));
            if (other != null && other != u) throw new Db.Fail(400, "该账号已绑定其他用户");
            u.addProperty(type, openId);
            return new Ok("绑定成功", null);
        });
        h.put("Member_User.untieThird", r -> {
            JsonObject u = r.user();
            String type = r.need("type", "类型");
            if (!type.matches("weixin|qq|sina") || s(u, type).isEmpty()) throw new Db.Fail(400, "未绑定该账号");
            u.addProperty(type, "");
            return new Ok("解绑成功", null);
        });
    }

    JsonObject userByPhone(String phone) { return db.first("users", x -> s(x, "phone").equals(phone)); }

    static String bound(JsonObject u, String type) { return s(u, type).isEmpty() ? "0" : "1"; }

    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    /** Issues a 6-digit code for (phone, scene), valid 10 minutes; /admin/sms reads it as the phone would. */
    void issueCode(String phone, String scene) {
        if (!phone.matches("1\\d{10}")) throw new Db.Fail(400, "请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1000000));
        db.sms.put(phone + "|" + scene, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
    }

    /** A code works only for the phone and scene it was issued for, once (consume), within its time. */
    void checkCode(String phone, String scene, String code, boolean consume) {
        String[] c = db.sms.get(phone + "|" + scene);
        if (c == null || !c[0].equals(code)) throw new Db.Fail(400, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new Db.Fail(400, "验证码已过期");
        if (consume) db.sms.remove(phone + "|" + scene);
    }

    /** Checks the plain password's form (6-18 letters and digits) and returns its hash. */
    String password(String rsaText) {
        String pwd = db.rsaPlain(rsaText);
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,18}")) throw new Db.Fail(400, "密码需为6-18位字母和数字组合");
        return Db.sha(pwd);
    }

    JsonObject newUser(String phone, String pwdHash, String device) {
        return db.put("users", o("phone", phone, "pwd", pwdHash, "nickname", "用户" + phone.substring(7), "avatar", "",
                "true_name", "", "id_card", "", "personal_status", -1, "personal_audit_hints", "", "balance", "0.00",
                "caution_money", "0", "service_type", 0, "service_status", "", "weixin", "", "qq", "", "sina", "",
                "device_no", device, "add_time", now()));
    }

    /** A login from another device: the device that was online is told over chat. */
    void login(JsonObject u, String device) {
        String was = s(u, "device_no");
        u.addProperty("device_no", device);
        if (chat != null && !device.equals(was))
            chat.push(s(u, "id"), "offline", o("title", "下线通知", "content", "您的账号在别的设备登录", "device_no", device), false);
    }

    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.sessions.put(token, s(u, "id"));
        return o("user_id", s(u, "id"), "token", token);
    }

    // ------------------------------------------------------------------ profile and authentication
    void profile() {
        h.put("Member_User.index", r -> {
            JsonObject u = r.user();
            String id = s(u, "id");
            JsonObject m = shopOf(id);
            return o("true_name", s(u, "true_name"), "audit_hints", s(u, "service_status").equals("2") || s(u, "service_status").equals("3") ? s(u, "audit_hints") : s(u, "personal_audit_hints"),
                    "personal_status", u.get("personal_status").getAsInt(), "have_company", m != null && s(m, "status").equals("1"),
                    "company_id", m == null ? "" : s(m, "id"), "company_name", m == null ? "" : s(m, "company_name"),
                    "avatar", s(u, "avatar"), "phone", s(u, "phone"), "service_type", u.get("service_type").getAsInt(),
                    "balance", s(u, "balance"), "service_status", s(u, "service_status"), "caution_money", s(u, "caution_money"),
                    "collection_count", db.find("collections", c -> s(c, "user_id").equals(id)).size());
        });
        h.put("Member_User.getinfo", r -> {
            JsonObject u = r.user();
            JsonObject d = pick(u, "avatar,phone,nickname,true_name,id_card,city,address,personal_audit_hints,balance,province,area,birthday,em_contact,em_phone,e_mail");
            d.addProperty("type", u.get("service_type").getAsInt() > 0 ? 2 : 1);
            d.addProperty("personal_status", s(u, "personal_status"));
            return d;
        });
        h.put("Member_User.upUserInfo", r -> {
            JsonObject u = r.user();
            for (String k : "nickname,e_mail,address,em_contact,em_phone,birthday,province_id,province,city_id,city,area_id,area".split(","))
                if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
            if (r.p.containsKey("true_name") || r.p.containsKey("id_card")) {
                // A provider's re-verification (true_name, id_card, photos) goes back to staff review.
                u.addProperty("true_name", r.s("true_name"));
                u.addProperty("id_card", r.s("id_card"));
                u.addProperty("photo_just", r.s("full_face"));
                u.addProperty("photo_back", r.s("back_face"));
                u.addProperty("photo_hand", r.s("hold_face"));
                u.addProperty("personal_status", 0);
            }
            return new Ok("修改成功", null);
        });
        h.put("Member_User.upUserHead", r -> {
            JsonObject u = r.user();
            u.addProperty("avatar", db.saveImage(r.s("file"), "user"));
            return new Ok("上传成功", o("avatar", s(u, "avatar")));
        });
        h.put("Member_User.editPhone", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone", "手机号");
            if (userByPhone(phone) != null) throw new Db.Fail(400, "该手机号已注册");
            checkCode(phone, "4", r.s("code"), true);
            u.addProperty("phone", phone);
            return new Ok("手机号修改成功", null);
        });
        h.put("Member_User.position", r -> {
            JsonObject u = r.user();
            u.addProperty("lng", r.s("lng"));
            u.addProperty("lat", r.s("lat"));
            u.addProperty("position_status", r.s("status"));
            return null;
        });
        h.put("Member_Authentication.personalSubmit", r -> {
            JsonObject u = r.user();
            if (r.s("personal_name").isEmpty() && !r.s("personal_identity").isEmpty()) {
                // The profile screen edits only the ID number.
                u.addProperty("id_card", r.s("personal_identity"));
                u.addProperty("personal_status", 0);
                return new Ok("提交成功，等待审核", null);
            }
            u.addProperty("true_name", r.need("personal_name", "真实姓名"));
            u.addProperty("id_card", r.need("personal_identity", "身份证号"));
            u.addProperty("photo_just", r.s("personal_identity_photo_just"));
            u.addProperty("photo_back", r.s("personal_identity_photo_back"));
            u.addProperty("photo_hand", r.s("personal_identity_photo_hand"));
            u.addProperty("personal_identity_end_time", r.s("personal_identity_end_time"));
            u.addProperty("personal_status", 0);
            u.addProperty("personal_audit_hints", "");
            return new Ok("提交成功，等待审核", null);
        });
        h.put("Member_Authentication.isPersonal", r -> {
            JsonObject u = r.user();
            JsonObject d = pick(u, "true_name,id_card,photo_just,photo_back,photo_hand");
            d.addProperty("personal_status", u.get("personal_status").getAsInt());
            return d;
        });
        h.put("Member_Authentication.isLegal", r -> {
            JsonObject m = r.merchant();
            JsonObject l = m.has("legal") ? m.getAsJsonObject("legal") : new JsonObject();
            return o("legal_name", s(l, "legal_name"), "legal_identity", s(l, "legal_identity"));
        });
        h.put("Member_Authentication.index", r -> {
            JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(r.uid()));
            if (m == null) m = new JsonObject();
            JsonObject b = m.has("bank") ? m.getAsJsonObject("bank") : new JsonObject();
            JsonObject l = m.has("legal") ? m.getAsJsonObject("legal") : new JsonObject();
            return o("bank", pick(b, "bank_name,bank_address,branch,bank_account,username"),
                    "legal", pick(l, "legal_name,legal_identity,legal_address,legal_identity_end_time,legal_identity_photo_just,legal_identity_photo_back"),
                    "basic_info", o("areaid", s(m, "area_id"), "merchant_name", s(m, "company_name"), "province", s(m, "province"),
                            "category_id", s(m, "category_id"), "city", s(m, "city"), "business_license", s(m, "business_license"),
                            "registration_number", s(m, "registration_number"), "cityid", s(m, "city_id"),
                            "business_time", s(m, "business_start_time") + (s(m, "business_end_time").isEmpty() ? "" : "至" + s(m, "business_end_time")),
                            "provid", s(m, "province_id"), "area", s(m, "area"), "address", s(m, "address"), "scope", s(m, "scope")));
        });
        h.put("Member_Authentication.memberSubmit", r -> apply(r, false));
        h.put("Member_Authentication.companySubmit", r -> apply(r, true));
        h.put("Member_Authentication.beStaff", r -> {
            JsonObject u = r.user();
            JsonObject m = db.need("merchants", r.need("company_id", "公司"), "公司不存在");
            JsonObject inv = db.first("invites", x -> s(x, "merchant_id").equals(s(m, "id")) && s(x, "user_id").equals(s(u, "id")) && s(x, "state").equals("0"));
            if (inv == null) throw new Db.Fail(400, "邀请不存在或已处理");
            boolean yes = r.s("is_agree").equals("1");
            inv.addProperty("state", yes ? "1" : "2");
            if (yes && !contains(m.getAsJsonArray("staffs"), s(u, "id"))) m.getAsJsonArray("staffs").add(s(u, "id"));
            return new Ok(yes ? "已成为" + s(m, "company_name") + "的客服" : "已拒绝邀请", null);
        });
        h.put("Member_Authentication.unitType", r -> db.seed.get("unitTypes"));
        h.put("Member_Authentication.aptitudeCategory", r -> {
            JsonElement t = db.seed.getAsJsonObject("aptitudeCategories").get(r.s("type").equals("2") ? "2" : "1");
            return t;
        });
    }

    /** The merchant the user works for: own shop first, else the one that took the user on as staff. */
    JsonObject shopOf(String uid) {
        JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(uid));
        return m != null ? m : db.first("merchants", x -> contains(x.getAsJsonArray("staffs"), uid));
    }

    static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** A provider application (personal or company): stored pending until staff approve it (/admin/approveProvider). */
    Object apply(Req r, boolean company) {
        JsonObject u = r.user();
        String phone = r.need("phone", "预留手机号");
        JsonArray cats = jarr(r.s("service_category"));
        if (cats.size() == 0) throw new Db.Fail(400, "请选择服务类型");
        JsonObject bank = card(r.need("username", "持卡人"), r.need("bank_account", "银行卡号"), r.s("branch"), phone);
        String name = company ? r.need("merchant_name", "公司名称") : "";
        checkCode(phone, "201", r.s("code"), true);
        JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(s(u, "id")));
        if (m == null) m = db.put("merchants", o("user_id", s(u, "id"), "staffs", new JsonArray(), "transactions", "0", "favorable", "100%",
                "introduction", "", "introduction_photos", new JsonArray(), "caution_money", "0", "logo", s(u, "avatar"), "add_time", now()));
        m.addProperty("token_one", "m" + s(m, "id") + UUID.randomUUID().toString().substring(0, 8));
        m.addProperty("type", company ? "1" : "0");
        m.add("service_category", cats);
        m.add("bank", bank);
        // The wallet's card list takes its first card for the merchant's own card.
        if (db.first("cards", x -> s(x, "user_id").equals(s(u, "id"))) == null) {
            JsonObject wc = m.getAsJsonObject("bank").deepCopy();
            wc.addProperty("user_id", s(u, "id"));
            db.put("cards", wc);
        }
        if (company) {
            for (String k : "category_id,registration_number,province,city,area,address,business_start_time,business_end_time,scope,business_license,lat,lng".split(","))
                m.addProperty(k, r.s(k));
            m.addProperty("company_name", name);
            JsonObject unit = findNode(db.seed.getAsJsonArray("unitTypes"), r.s("category_id"));
            m.addProperty("category_name", unit == null ? "" : s(unit, "name"));
            m.add("legal", o("legal_name", s(u, "true_name"), "legal_identity", s(u, "id_card"), "legal_address", s(u, "address"),
                    "legal_identity_end_time", s(u, "personal_identity_end_time"), "legal_identity_photo_just", s(u, "photo_just"), "legal_identity_photo_back", s(u, "photo_back")));
        } else {
            m.addProperty("company_name", s(u, "true_name").isEmpty() ? s(u, "nickname") : s(u, "true_name"));
            for (String k : "province,city,area,lat,lng".split(",")) m.addProperty(k, s(u, k));
        }
        m.addProperty("status", "0");
        u.addProperty("service_type", company ? 2 : 1);
        u.addProperty("service_status", "0");
        return new Ok("提交成功，等待审核", null);
    }

    JsonObject card(String username, String account, String branch, String phone) {
        String acc = account.replace(" ", "");
        if (!acc.matches("\\d{12,19}")) throw new Db.Fail(400, "银行卡号格式错误");
        JsonObject bank = null;
        for (JsonElement b : db.seed.getAsJsonArray("banks"))
            if (acc.startsWith(s(b.getAsJsonObject(), "bin"))) bank = b.getAsJsonObject();
        return o("username", username, "bank_account", acc, "branch", branch, "phone", phone,
                "bank_name", bank == null ? "银行卡" : s(bank, "name"), "bank_type", bank == null ? "储蓄卡" : s(bank, "type"), "bank_address", branch);
    }

    static JsonObject findNode(JsonArray tree, String id) {
        if (tree != null) for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            if (s(n, "id").equals(id)) return n;
            JsonObject c = findNode(n.getAsJsonArray("child"), id);
            if (c != null) return c;
        }
        return null;
    }

    // ------------------------------------------------------------------ provider self-service
    void provider() {
        h.put("Member_User.getCompanyInfo", r -> {
            JsonObject u = r.user(), m = r.merchant();
            JsonObject d = pick(u, "phone,avatar,true_name,id_card,city,province,area,address,birthday,em_contact,em_phone,e_mail,balance");
            d.addProperty("personal_status", s(u, "personal_status"));
            // A company's region and address are its own, stored at onboarding; a personal provider's are the user's, which its page edits.
            if (s(m, "type").equals("1")) for (String k : "province,city,area,address".split(",")) d.addProperty(k, s(m, k));
            for (String k : "registration_number,introduction,scope,category_id,business_start_time,business_end_time".split(",")) d.addProperty(k, s(m, k));
            d.addProperty("business_time", s(m, "business_start_time") + (s(m, "business_end_time").isEmpty() ? "" : "至" + s(m, "business_end_time")));
            d.addProperty("staff_count", String.valueOf(m.getAsJsonArray("staffs").size()));
            d.addProperty("service_category", catNames(m));
            d.addProperty("company_logo", s(m, "logo"));
            d.addProperty("introduction_photos", m.get("introduction_photos").toString());
            d.addProperty("merchant_name", s(m, "company_name"));
            d.addProperty("aptitude_count", String.valueOf(db.find("aptitudes", a -> s(a, "merchant_id").equals(s(m, "id"))).size()));
            return d;
        });
        h.put("Member_Service.companyProfile", r -> pick(r.merchant(), "introduction,introduction_photos"));
        h.put("Member_Service.subProfile", r -> {
            JsonObject m = r.merchant();
            m.addProperty("introduction", r.s("introduction"));
            if (r.p.containsKey("introduction_photos")) m.add("introduction_photos", jarr(r.s("introduction_photos")));
            return new Ok("保存成功", null);
        });
        h.put("Member_Service.subName", r -> {
            r.merchant().addProperty("company_name", r.need("merchant_name", "公司名称"));
            return new Ok("修改成功", null);
        });
        h.put("Member_Service.upCompanyLogo", r -> {
            JsonObject m = r.merchant();
            m.addProperty("logo", db.saveImage(r.s("file"), "logo"));
            return new Ok("上传成功", s(m, "logo"));
        });
        h.put("Member_Service.staffs", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : r.merchant().getAsJsonArray("staffs")) {
                JsonObject su = db.get("users", id.getAsString());
                if (su != null) out.add(o("user_id", Integer.parseInt(s(su, "id")), "avatar", s(su, "avatar"), "phone", s(su, "phone"), "nickname", s(su, "nickname")));
            }
            return arr(out);
        });
        h.put("Member_Service.addStaff", r -> {
            JsonObject m = r.merchant();
            JsonObject su = userByPhone(r.need("phone", "手机号"));
            if (su == null) throw new Db.Fail(400, "该手机号未注册");
            if (s(su, "id").equals(s(m, "user_id")) || contains(m.getAsJsonArray("staffs"), s(su, "id"))) throw new Db.Fail(400, "该用户已是客服");
            db.put("invites", o("merchant_id", s(m, "id"), "user_id", s(su, "id"), "state", "0", "add_time", now()));
            String title = s(m, "company_name") + "邀请您成为客服";
            chat.push(s(su, "id"), "add_staff", o("title", title, "content", s(m, "company_name") + " 邀请您成为其公司(个人)客服，请您查看，您可以选择同意或者不同意",
                    "company_id", s(m, "id"), "send_time", now()), true);
            return new Ok("邀请已发送", null);
        });
        h.put("Member_Service.companyQrcode", r -> "data:image/png;base64," + Base64.getEncoder().encodeToString(
                Qr.png(o("type", "add_staff", "company_id", s(r.merchant(), "id")).toString())));
        h.put("Member_Service.myCategory", r -> myCategories(r.merchant()));
        h.put("Member_Service.editCategory", r -> {
            JsonArray cats = jarr(r.s("service_category"));
            if (cats.size() == 0) throw new Db.Fail(400, "请选择服务类型");
            r.merchant().add("service_category", cats);
            return new Ok("保存成功", null);
        });
        h.put("Member_Service.bankDetail", r -> bankDetail(r.merchant().getAsJsonObject("bank"), s(r.merchant(), "id")));

        // qualifications
        h.put("Member_Authentication.aptitudeSubmit", r -> {
            JsonObject m = r.merchant();
            JsonObject a = db.put("aptitudes", o("merchant_id", s(m, "id"), "status", "0"));
            fillAptitude(a, r);
            return new Ok("提交成功，等待审核", null);
        });
        h.put("Member_Authentication.aptitudeEdit", r -> {
            JsonObject m = r.merchant();
            JsonObject a = db.need("aptitudes", r.need("aptitude_id", "资质"), "资质不存在");
            if (!s(a, "merchant_id").equals(s(m, "id"))) throw new Db.Fail(403, "无权操作");
            if (r.s("type").equals("delete")) {
                db.t("aptitudes").remove(s(a, "id"));
                return new Ok("删除成功", null);
            }
            fillAptitude(a, r);
            a.addProperty("status", "0");
            return new Ok("修改成功，等待审核", null);
        });
        h.put("Member_Authentication.aptitudeList", r -> {
            JsonObject u = r.user(), m = r.merchant();
            // The personal screen's bean reads category as an object {id,name,pid}, the company screen's as a
            // string; the requests are identical, so the stored provider type decides (service_type 1 = personal).
            boolean personal = u.get("service_type").getAsInt() == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db.find("aptitudes", x -> s(x, "merchant_id").equals(s(m, "id")))) {
                JsonObject d = pick(a, "id,name,number,level_id,level_name,issuing_department,issue_date,effective_date,remarks,status,images");
                JsonObject cat = aptCategory(s(a, "category"));
                d.add("category", personal ? o("id", s(cat, "id"), "name", s(cat, "name"), "pid", s(cat, "pid")) : new JsonPrimitive(s(cat, "name")));
                d.add("level", cat != null && cat.has("level") ? cat.get("level") : new JsonArray());
                out.add(d);
            }
            return arr(page(out, r));
        });

        // own product categories and products
        h.put("Member_Product.getCategory", r -> {
            String mid = s(r.merchant(), "id");
            return arr(db.find("product_categories", c -> s(c, "merchant_id").equals(mid)));
        });
        h.put("Member_Product.addCategory", r -> {
            String mid = s(r.merchant(), "id"), name = r.need("category_name", "分类名称");
            if (db.first("product_categories", c -> s(c, "merchant_id").equals(mid) && s(c, "name").equals(name)) != null) throw new Db.Fail(400, "分类已存在");
            db.put("product_categories", o("merchant_id", mid, "name", name, "image", r.s("image_path")));
            return new Ok("添加成功", null);
        });
        h.put("Member_Product.getLists", r -> {
            String mid = s(r.merchant(), "id"), cat = r.s("category_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(db.find("products", p -> s(p, "merchant_id").equals(mid) && (cat.isEmpty() || s(p, "goods_category_id").equals(cat))), r)) {
                JsonObject d = pick(p, "id,goods_name,have_spec,status,goods_category_name,area,province,city,volume,goods_price,goods_intro,cover,spec,goods_images");
                d.addProperty("highest_price", highest(p));
                out.add(d);
            }
            return arr(out);
        });
        h.put("Member_Product.productIn", r -> {
            JsonObject m = r.merchant();
            if (!s(m, "status").equals("1")) throw new Db.Fail(403, "服务商审核通过后才能发布产品");
            JsonObject p = db.put("products", o("merchant_id", s(m, "id"), "views", "0", "volume", "0", "is_hot", "0", "create_time", now(), "unit", "次"));
            p.addProperty("goods_sn", "G" + System.currentTimeMillis() + s(p, "id"));
            fillProduct(p, r);
            return new Ok("发布成功", null);
        });
        h.put("Member_Product.productUp", r -> {
            JsonObject p = ownProduct(r);
            fillProduct(p, r);
            return new Ok("修改成功", null);
        });
        h.put("Member_Product.getDetail", r -> productOut(ownProduct(r)));
        h.put("Member_Product.productDel", r -> {
            JsonObject p = ownProduct(r);
            db.t("products").remove(s(p, "id"));
            db.t("collections").values().removeIf(c -> s(c, "kind").equals("2") && s(c, "target").equals(s(p, "id")));
            return new Ok("删除成功", null);
        });
        h.put("Member_Product.productStatus", r -> {
            JsonObject p = ownProduct(r);
            String st = r.need("status", "状态");
            if (!st.matches("[12]")) throw new Db.Fail(400, "状态错误");
            p.addProperty("status", st);
            return new Ok(st.equals("1") ? "已上架" : "已下架", null);
        });
    }

    String catNames(JsonObject m) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement c : m.getAsJsonArray("service_category")) sb.append(sb.length() > 0 ? "," : "").append(s(c.getAsJsonObject(), "name"));
        return sb.toString();
    }

    JsonArray myCategories(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : m.getAsJsonArray("service_category")) {
            JsonObject cat = findCat(s(c.getAsJsonObject(), "id"));
            out.add(cat == null ? o("id", s(c.getAsJsonObject(), "id"), "server_name", s(c.getAsJsonObject(), "name"), "server_cover_normal", "", "server_cover_medium", "", "server_cover_small", "")
                    : pick(cat, "id,server_name,server_cover_normal,server_cover_medium,server_cover_small"));
        }
        return arr(out);
    }

    JsonObject findCat(String id) {
        for (JsonElement e : db.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "id").equals(id)) return c;
            for (JsonElement k : c.getAsJsonArray("child")) if (s(k.getAsJsonObject(), "id").equals(id)) return k.getAsJsonObject();
        }
        return null;
    }

    /** By id, or by name: the company list shows the category's name, and its edit screen sends that name back. */
    JsonObject aptCategory(String id) {
        for (String t : new String[]{"1", "2"}) {
            JsonObject c = findNode(db.seed.getAsJsonObject("aptitudeCategories").getAsJsonArray(t), id);
            if (c != null) return c;
        }
        for (String t : new String[]{"1", "2"})
            for (JsonElement e : db.seed.getAsJsonObject("aptitudeCategories").getAsJsonArray(t))
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("child"))
                    if (s(k.getAsJsonObject(), "name").equals(id)) return k.getAsJsonObject();
        return null;
    }

    void fillAptitude(JsonObject a, Req r) {
        a.addProperty("name", r.need("name", "资质名称"));
        for (String k : "number,issue_date,effective_date,level_name,issuing_department,remarks".split(",")) a.addProperty(k, r.s(k));
        JsonObject cat = aptCategory(r.need("category", "资质类别"));
        if (cat == null) throw new Db.Fail(400, "资质类别不存在");
        a.addProperty("category", s(cat, "id"));
        String level = "";
        if (cat.has("level")) for (JsonElement l : cat.getAsJsonArray("level"))
            if (s(l.getAsJsonObject(), "name").equals(r.s("level_name"))) level = s(l.getAsJsonObject(), "id");
        a.addProperty("level_id", level);
        a.add("images", jarr(r.s("images")));
    }

    JsonObject ownProduct(Req r) {
        JsonObject p = db.need("products", r.need("product_id", "产品"), "产品不存在");
        if (!s(p, "merchant_id").equals(s(r.merchant(), "id"))) throw new Db.Fail(403, "无权操作该产品");
        return p;
    }

    void fillProduct(JsonObject p, Req r) {
        p.addProperty("goods_name", r.need("goods_name", "产品名称"));
        JsonObject cat = db.need("product_categories", r.need("goods_category_id", "产品分类"), "产品分类不存在");
        if (!s(cat, "merchant_id").equals(s(p, "merchant_id"))) throw new Db.Fail(400, "产品分类不存在");
        p.addProperty("goods_category_id", s(cat, "id"));
        p.addProperty("goods_category_name", s(cat, "name"));
        for (String k : "start_time,end_time,goods_intro,province,city,area,province_id,city_id,area_id,cover,server_name,stock".split(",")) p.addProperty(k, r.s(k));
        p.addProperty("status", r.s("status").equals("1") ? "1" : "2");
        p.add("goods_images", jarr(r.s("goods_images")));
        if (s(p, "cover").isEmpty() && p.getAsJsonArray("goods_images").size() > 0) p.addProperty("cover", p.getAsJsonArray("goods_images").get(0).getAsString());
        JsonArray spec = new JsonArray();
        int n = 0;
        for (JsonElement e : jarr(r.s("goods_spec"))) {
            if (!e.isJsonObject()) continue;
            JsonObject sp = e.getAsJsonObject();
            spec.add(o("id", s(p, "id") + "_" + (++n), "name", s(sp, "name"), "price", money(num(s(sp, "price")))));
        }
        p.add("spec", spec);
        p.addProperty("have_spec", spec.size() > 0 ? "1" : "0");
        String price = r.s("goods_price");
        if (price.isEmpty() && spec.size() > 0) price = s(spec.get(0).getAsJsonObject(), "price");
        if (price.isEmpty()) throw new Db.Fail(400, "请填写产品价格");
        p.addProperty("goods_price", money(num(price)));
        p.addProperty("update_time", now());
    }

    static String highest(JsonObject p) {
        double hi = num(s(p, "goods_price"));
        for (JsonElement e : p.getAsJsonArray("spec")) hi = Math.max(hi, num(s(e.getAsJsonObject(), "price")));
        return money(hi);
    }

    static JsonObject productOut(JsonObject p) {
        return pick(p, "id,merchant_id,server_name,goods_sn,goods_category_id,goods_category_name,goods_name,goods_price,unit,goods_images,cover,goods_intro,stock,start_time,end_time,status,create_time,update_time,area_id,area,city_id,city,province_id,province,have_spec,spec");
    }

    static String firstImage(JsonObject p) {
        if (!s(p, "cover").isEmpty()) return s(p, "cover");
        JsonArray a = p.getAsJsonArray("goods_images");
        return a != null && a.size() > 0 ? a.get(0).getAsString() : "";
    }

    /** page (from 1) and perpage (default 10) of a list. */
    static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.i("page", 1)), per = Math.max(1, r.i("perpage", r.i("prepage", 10)));
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    // ------------------------------------------------------------------ public browsing, collections, publications
    void browsing() {
        h.put("ServerProject.getCategories", r -> db.seed.get("categories"));
        h.put("Search.regionList", r -> db.seed.get("regions"));
        h.put("Service_Facilitator.lists", r -> {
            String kw = r.s("keyword").isEmpty() ? "" : new String(Base64.getMimeDecoder().decode(r.s("keyword")), StandardCharsets.UTF_8).trim();
            String city = r.s("city"), cat = r.s("server_name");
            double lng = num(r.s("lng")), lat = num(r.s("lat"));
            List<JsonObject> found = db.find("merchants", m -> s(m, "status").equals("1") && (kw.isEmpty() || s(m, "company_name").contains(kw))
                    && (city.isEmpty() || s(m, "city").isEmpty() || s(m, "city").equals(city)) && (cat.isEmpty() || catNames(m).contains(cat)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : found) {
                JsonObject d = pick(m, "id,type,company_name,logo,caution_money,transactions,favorable,province,city,area,lat,lng");
                d.addProperty("have_caution", num(s(m, "caution_money")) > 0 ? "1" : "0");
                d.addProperty("c_sort", s(m, "id"));
                d.addProperty("product_amount", String.valueOf(db.find("products", p -> s(p, "merchant_id").equals(s(m, "id")) && s(p, "status").equals("1")).size()));
                d.addProperty("distance", String.valueOf(Math.round(1000 * km(lat, lng, num(s(m, "lat")), num(s(m, "lng"))))));
                List<JsonObject> staff = new ArrayList<>();
                for (String id : staffIds(m)) {
                    JsonObject su = db.get("users", id);
                    if (su != null) staff.add(o("user_id", id, "nickname", s(su, "nickname"), "phone", s(su, "phone"), "avatar", s(su, "avatar"),
                            "lat", s(su, "lat").isEmpty() ? s(m, "lat") : s(su, "lat"), "lng", s(su, "lng").isEmpty() ? s(m, "lng") : s(su, "lng")));
                }
                d.add("staffs", arr(staff));
                out.add(d);
            }
            out.sort(Comparator.comparingDouble(d -> num(s(d, "distance"))));
            return arr(page(out, r));
        });
        h.put("Service_Facilitator.detail", r -> {
            JsonObject m = db.need("merchants", r.need("service_id", "服务商"), "服务商不存在");
            JsonObject d = pick(m, "logo,company_name,address,category_name,transactions,favorable,introduction,introduction_photos,token_one,province,city,area,type,caution_money,lng,lat");
            d.addProperty("collection_count", String.valueOf(db.find("collections", c -> s(c, "kind").equals("3") && s(c, "target").equals(s(m, "id"))).size()));
            d.addProperty("isCollection", collected(r, "3", s(m, "id")));
            d.add("product_category", arr(db.find("product_categories", c -> s(c, "merchant_id").equals(s(m, "id")))));
            d.add("staffs", staffOut(m));
            List<JsonObject> apt = new ArrayList<>();
            for (JsonObject a : db.find("aptitudes", a -> s(a, "merchant_id").equals(s(m, "id")) && s(a, "status").equals("1"))) {
                JsonArray im = a.getAsJsonArray("images");
                apt.add(o("id", s(a, "id"), "name", s(a, "name"), "number", s(a, "number"), "images", im.size() > 0 ? im.get(0).getAsString() : ""));
            }
            d.add("aptitude", arr(apt));
            return d;
        });
        h.put("Service_Facilitator.aptitude", r -> {
            JsonObject a = db.need("aptitudes", r.need("aptitude_id", "资质"), "资质不存在");
            JsonObject d = pick(a, "id,name,number,issue_date,effective_date,issuing_department,remarks,images");
            d.addProperty("category", s(aptCategory(s(a, "category")), "name"));
            d.addProperty("level", s(a, "level_name"));
            return d;
        });
        h.put("Service_Facilitator.comment", r -> {
            String mid = r.need("service_id", "服务商");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : page(db.find("reviews", v -> s(v, "merchant_id").equals(mid) && s(v, "is_del").equals("0")), r)) {
                JsonObject u = db.get("users", s(v, "user_id"));
                out.add(o("name", s(u, "nickname"), "avatar", s(u, "avatar"), "score_level", s(v, "score_level"), "comment_content", s(v, "comment_content"),
                        "comment_images", v.get("comment_images"), "addtime", s(v, "add_time")));
            }
            return arr(out);
        });
        h.put("Service_Facilitator.collection", r -> collect(r, "3", db.need("merchants", r.need("service_id", "服务商"), "服务商不存在")));
        h.put("Service_Product.serviceProduct", r -> {
            String cat = r.s("category_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(db.find("products", p -> s(p, "status").equals("1") && (cat.isEmpty() || s(p, "goods_category_id").equals(cat))), r)) {
                JsonObject d = pick(p, "id,server_name,goods_name,have_spec,status,goods_category_name,goods_price,area,city,views,volume,goods_intro,spec");
                if (!s(p, "have_spec").equals("1")) d.remove("spec"); // the app reads a product without specs from a null spec
                d.addProperty("goods_images", firstImage(p));
                out.add(d);
            }
            return arr(out);
        });
        h.put("Service_Product.productDetail", r -> {
            JsonObject p = db.need("products", r.need("product_id", "产品"), "产品不存在");
            JsonObject m = db.get("merchants", s(p, "merchant_id"));
            p.addProperty("views", String.valueOf((int) num(s(p, "views")) + 1));
            JsonObject d = pick(p, "id,goods_name,have_spec,status,goods_category_name,goods_price,province,city,area,views,volume,goods_images,spec,goods_intro,cover");
            if (!s(p, "have_spec").equals("1")) d.remove("spec");
            d.add("service", o("merchant_id", s(m, "id"), "company_name", s(m, "company_name"), "logo", s(m, "logo"), "type", s(m, "type")));
            d.add("staffs", staffOut(m));
            d.addProperty("isCollection", collected(r, "2", s(p, "id")));
            return d;
        });
        h.put("Service_Product.collection", r -> collect(r, "2", db.need("products", r.need("product_id", "产品"), "产品不存在")));
        h.put("Member_User.getOtherCid", r -> {
            JsonObject m = shopOf(r.need("uid", "用户"));
            if (m == null || !s(m, "status").equals("1")) throw new Db.Fail(402, "该用户暂无店铺");
            return o("company_id", s(m, "id"));
        });
        h.put("Member_User.collectionlists", r -> {
            JsonObject u = r.user();
            String type = r.need("type", "类型");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(db.find("collections", c -> s(c, "user_id").equals(s(u, "id")) && s(c, "kind").equals(type)), r)) {
                String id = s(c, "target");
                if (type.equals("1")) {
                    JsonObject pj = db.get("projects", id);
                    if (pj == null) continue;
                    JsonObject pu = db.get("users", s(pj, "user_id"));
                    JsonObject d = pick(pj, "server_id,tindex,title,sale_price,city,area,views,update_date");
                    d.addProperty("project_id", id);
                    d.addProperty("server_name", s(findCat(s(pj, "server_id")), "server_name"));
                    d.addProperty("avatar", s(pu, "avatar"));
                    d.addProperty("nickname", s(pu, "nickname"));
                    out.add(d);
                } else if (type.equals("2")) {
                    JsonObject p = db.get("products", id);
                    if (p == null) continue;
                    JsonObject d = pick(p, "id,server_name,goods_category_name,goods_name,goods_price,area,province,city,views,volume,is_hot");
                    d.addProperty("product_id", id);
                    d.addProperty("company_name", s(db.get("merchants", s(p, "merchant_id")), "company_name"));
                    d.addProperty("goods_images", firstImage(p));
                    out.add(d);
                } else {
                    JsonObject m = db.get("merchants", id);
                    if (m == null) continue;
                    JsonObject d = pick(m, "logo,transactions,company_name,area,city,type,favorable");
                    d.addProperty("id", s(c, "id"));
                    d.addProperty("company_id", id);
                    d.addProperty("p_count", String.valueOf(db.find("products", p -> s(p, "merchant_id").equals(id) && s(p, "status").equals("1")).size()));
                    d.addProperty("distance", String.valueOf(Math.round(1000 * km(num(r.s("lat")), num(r.s("lng")), num(s(m, "lat")), num(s(m, "lng"))))));
                    d.addProperty("have_caution", num(s(m, "caution_money")) > 0 ? "1" : "0");
                    out.add(d);
                }
            }
            return arr(out);
        });

        // publications (created by staff / web pages: /admin/publish)
        h.put("ServerProject.getDetail", r -> {
            JsonObject pj = project(r.need("project_id", "项目"));
            pj.addProperty("views", String.valueOf((int) num(s(pj, "views")) + 1));
            JsonObject d = pj.deepCopy();
            JsonObject pu = db.get("users", s(pj, "user_id"));
            d.addProperty("nickname", s(pu, "nickname"));
            d.addProperty("avatar", s(pu, "avatar"));
            d.addProperty("server_name", s(findCat(s(pj, "server_id")), "server_name"));
            d.addProperty("isCollection", collected(r, "1", s(pj, "id")));
            d.remove("attachments");
            // project_o/_t/_h/_f: how many attachments of type 1 (project), 2 (permits, investments), 3 (tax, litigation), 4 (other) the listing has
            for (String k : new String[]{"1o", "2t", "3h", "4f"}) {
                int n = 0;
                if (pj.has("attachments")) for (JsonElement e : pj.getAsJsonArray("attachments")) if (s(e.getAsJsonObject(), "type").equals(k.substring(0, 1))) n++;
                d.addProperty("project_" + k.charAt(1), String.valueOf(n));
            }
            if (s(pj, "server_id").equals("4")) {
                if (!d.has("basic_data")) d.add("basic_data", o("phone", s(pj, "contacts_number"), "email", "", "site", "", "address", ""));
                JsonObject gs = d.has("business_circles_information") ? d.getAsJsonObject("business_circles_information") : new JsonObject();
                if (!gs.has("company_type")) gs.addProperty("company_type", "");
                if (!gs.has("industry_involved")) gs.add("industry_involved", new JsonArray());
                if (!gs.has("photo")) gs.add("photo", new JsonArray());
                d.add("business_circles_information", gs);
            } else if (d.get("images") != null && d.get("images").isJsonArray()) {
                d.addProperty("images", d.get("images").toString());
            }
            return d;
        });
        h.put("ServerProject.collection", r -> collect(r, "1", project(r.need("project_id", "项目"))));
        h.put("ServerProject.hisList", r -> {
            JsonObject u = db.need("users", r.need("user_id", "用户"), "用户不存在");
            List<JsonObject> mine = db.find("projects", p -> s(p, "user_id").equals(s(u, "id")) && s(p, "isdel").equals("0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(mine, r)) {
                JsonObject d = pick(p, "id,server_id,title,views,sale_price,user_id,tindex,area,city,province,is_hot");
                d.addProperty("friend_time", s(p, "update_date"));
                d.addProperty("nickname", s(u, "nickname"));
                d.addProperty("avatar", s(u, "avatar"));
                d.addProperty("p_sort", s(p, "id"));
                d.addProperty("server_name", s(findCat(s(p, "server_id")), "server_name"));
                out.add(d);
            }
            return o("personal_status", u.get("personal_status").getAsInt(), "name", s(u, "true_name").isEmpty() ? s(u, "nickname") : s(u, "true_name"),
                    "avatar", s(u, "avatar"), "count", String.valueOf(mine.size()), "list", arr(out));
        });
        h.put("ServerProject.getAttachment", r -> {
            String token = r.need("token_one", "项目"), type = r.s("type");
            JsonObject pj = db.first("projects", p -> s(p, "token_one").equals(token));
            if (pj == null) throw new Db.Fail(404, "项目不存在");
            List<JsonObject> out = new ArrayList<>();
            if (pj.has("attachments")) for (JsonElement e : pj.getAsJsonArray("attachments"))
                if (type.isEmpty() || s(e.getAsJsonObject(), "type").equals(type)) out.add(pick(e.getAsJsonObject(), "name,add_time,introduction,photo"));
            return arr(out);
        });
        h.put("Member_Project.getList", r -> {
            String uid = r.uid(), sid = r.s("server_id");
            long since = timeFrame(r.s("time_frame"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(db.find("projects", p -> s(p, "user_id").equals(uid) && s(p, "isdel").equals("0")
                    && (sid.isEmpty() || s(p, "server_id").equals(sid) || s(findCat(s(p, "server_id")), "server_pid").equals(sid))
                    && dateMillis(s(p, "update_date")) >= since), r)) {
                JsonObject d = pick(p, "id,server_id,title,end_time,sale_price,update_date,tindex");
                d.addProperty("server_name", s(findCat(s(p, "server_id")), "server_name"));
                out.add(d);
            }
            return o("list", arr(out));
        });
        h.put("Member_Project.getDetail", r -> {
            JsonObject p = ownProject(r, r.need("id", "项目"));
            JsonObject d = pick(p, "area,city,contacts,contacts_number,create_date,id,isdel,province,sale_price,title,update_date,views,is_hot,user_id,token_one,tindex,state,introduction");
            d.addProperty("images", p.get("images") == null ? "" : p.get("images").isJsonArray() ? p.get("images").toString() : s(p, "images"));
            return d;
        });
        h.put("Member_Project.deletePro", r -> {
            ownProject(r, r.need("project_id", "项目")).addProperty("isdel", "1");
            return new Ok("删除成功", null);
        });
    }

    JsonObject project(String id) {
        JsonObject p = db.get("projects", id);
        if (p == null || s(p, "isdel").equals("1")) throw new Db.Fail(404, "信息不存在或已删除");
        return p;
    }

    JsonObject ownProject(Req r, String id) {
        JsonObject p = project(id);
        if (!s(p, "user_id").equals(r.uid())) throw new Db.Fail(403, "无权操作");
        return p;
    }

    /** time_frame: the index of the filter labels 不限/三天/一周/一月/三月/半年/一年 (0 = any). */
    static long timeFrame(String tf) {
        int[] days = {0, 3, 7, 30, 90, 182, 365};
        int i;
        try { i = Integer.parseInt(tf); } catch (NumberFormatException e) { i = 0; }
        return i <= 0 || i >= days.length ? 0 : System.currentTimeMillis() - days[i] * 86_400_000L;
    }

    static long dateMillis(String d) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d).getTime(); } catch (Exception e) { return 0; }
    }

    List<String> staffIds(JsonObject m) {
        List<String> ids = new ArrayList<>();
        ids.add(s(m, "user_id"));
        for (JsonElement e : m.getAsJsonArray("staffs")) if (!ids.contains(e.getAsString())) ids.add(e.getAsString());
        return ids;
    }

    JsonArray staffOut(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        if (m != null) for (String id : staffIds(m)) {
            JsonObject su = db.get("users", id);
            if (su != null) out.add(o("user_id", id, "nickname", s(su, "nickname"), "phone", s(su, "phone"), "avatar", s(su, "avatar"),
                    "online", chat != null && chat.online(id) ? "1" : "0"));
        }
        return arr(out);
    }

    boolean collected(Req r, String kind, String id) {
        JsonObject u = r.userOrNull();
        return u != null && db.first("collections", c -> s(c, "user_id").equals(s(u, "id")) && s(c, "kind").equals(kind) && s(c, "target").equals(id)) != null;
    }

    /** isCollection "0" adds the collection, "1" removes it. */
    Object collect(Req r, String kind, JsonObject target) {
        String uid = r.uid(), id = s(target, "id");
        boolean has = collected(r, kind, id);
        if (r.s("isCollection").equals("1")) {
            if (!has) throw new Db.Fail(400, "尚未收藏");
            db.t("collections").values().removeIf(c -> s(c, "user_id").equals(uid) && s(c, "kind").equals(kind) && s(c, "target").equals(id));
            return new Ok("取消收藏成功", null);
        }
        if (has) throw new Db.Fail(400, "已收藏");
        db.put("collections", o("user_id", uid, "kind", kind, "target", id, "add_time", now()));
        return new Ok("收藏成功", null);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ orders
    void orders() {
        h.put("Order_AddOrder.confirmProduct", r -> {
            JsonObject u = r.user();
            JsonArray items = jarr(r.need("products", "产品"));
            JsonObject ord = listingOrder(u, items);
            if (ord == null) ord = productOrder(u, items);
            for (String k : "contact_name,contact_phone,province,city,area,address".split(",")) ord.addProperty(k, r.need(k, k.startsWith("contact") ? "联系人信息" : "地址"));
            return o("order_id", s(ord, "id"));
        });
        h.put("Order_AddOrder.product", r -> {
            JsonObject ord = productOrder(r.user(), jarr(r.need("products", "产品")));
            return o("order_id", Integer.parseInt(s(ord, "id")));
        });
        h.put("Order_AddOrder.project", r -> {
            JsonObject pj = project(r.need("project_id", "项目"));
            JsonObject ord = customOrder(r, "2");
            ord.addProperty("project_id", s(pj, "id"));
            return o("order_id", s(ord, "id"));
        });
        h.put("Order_AddOrder.manualProduct", r -> {
            JsonObject ord = customOrder(r, "3");
            ord.addProperty("service_class", r.s("service_class"));
            return o("order_id", s(ord, "id"));
        });
        h.put("Order_Order.detail", r -> orderOut(party(r, false)));
        h.put("Order_Order.index", r -> {
            String uid = r.uid(), tok = r.need("project_token", "项目");
            JsonObject pj = db.first("projects", p -> s(p, "token_one").equals(tok));
            if (pj == null) throw new Db.Fail(404, "项目不存在");
            long since = timeFrame(r.s("time_frame"));
            List<JsonObject> mine = db.find("orders", x -> s(x, "project_id").equals(s(pj, "id")) && (s(x, "user_id").equals(uid) || isSeller(x, uid))
                    && dateMillis(s(x, "add_time")) >= since);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(mine, r)) {
                JsonObject m = db.get("merchants", s(x, "merchant_id"));
                JsonObject d = pick(x, "id,merchant_id,order_type,order_sn,pay_money,use_balance,total_money,is_del,order_status,is_comment,is_refund,add_time");
                d.addProperty("left_name", s(x, "user_id").equals(uid) ? s(m, "company_name") : s(db.get("users", s(x, "user_id")), "nickname"));
                d.addProperty("image", s(m, "logo"));
                d.addProperty("title", s(x.getAsJsonObject("custom"), "title"));
                out.add(d);
            }
            return out.isEmpty() && r.i("page", 1) > 1 ? null : arr(out);
        });
        h.put("Order_OperationOrder.cancel", r -> {
            JsonObject x = party(r, false);
            if (!s(x, "order_status").equals("0")) throw new Db.Fail(400, "只有待付款订单可以取消");
            x.addProperty("order_status", "2");
            return new Ok("订单已取消", null);
        });
        h.put("Order_OperationOrder.confirmReceipt", r -> {
            JsonObject x = buyerOrder(r);
            if (!s(x, "order_status").equals("1") || s(x, "is_refund").equals("1") || s(x, "is_refund").equals("2")) throw new Db.Fail(400, "当前订单不能确认完成");
            x.addProperty("order_status", "3");
            JsonObject m = db.get("merchants", s(x, "merchant_id"));
            double amount = num(s(x, "total_money"));
            JsonObject seller = db.get("users", s(m, "user_id"));
            credit(seller, amount, s(x, "user_id"), "订单收入", s(db.get("users", s(x, "user_id")), "nickname"), s(x, "order_sn"), s(x, "pay_name"), "3");
            m.addProperty("transactions", String.valueOf((int) num(s(m, "transactions")) + 1));
            return new Ok("确认成功", null);
        });
        h.put("Order_OperationOrder.refund", r -> {
            JsonObject x = buyerOrder(r);
            if (!s(x, "order_status").equals("1") || s(x, "is_refund").equals("1") || s(x, "is_refund").equals("2")) throw new Db.Fail(400, "当前订单不能申请退款");
            x.addProperty("is_refund", "1");
            x.add("refund", o("reason", r.need("reason", "退款原因"), "explain", r.s("explain"), "voucher", jarr(r.s("voucher")), "add_time", now()));
            tellSeller(x, "refund", "您有一条退款订单", "订单" + s(x, "order_sn") + "申请退款：" + r.s("reason"));
            return new Ok("退款申请已提交", null);
        });
        h.put("Order_OperationOrder.agreeRefund", r -> {
            JsonObject x = party(r, true);
            if (!s(x, "is_refund").equals("1")) throw new Db.Fail(400, "该订单没有待处理的退款");
            if (r.s("is_agree").equals("1")) {
                x.addProperty("is_refund", "2");
                JsonObject buyer = db.get("users", s(x, "user_id"));
                credit(buyer, num(s(x, "total_money")), s(db.get("merchants", s(x, "merchant_id")), "user_id"), "订单退款",
                        s(db.get("merchants", s(x, "merchant_id")), "company_name"), s(x, "order_sn"), s(x, "pay_name"), "1");
                chat.push(s(x, "user_id"), "order_refund", o("title", "退款成功", "content", "订单" + s(x, "order_sn") + "已退款", "order_id", s(x, "id"), "order_type", s(x, "order_type")), true);
                return new Ok("已同意退款", null);
            }
            x.addProperty("is_refund", "3");
            chat.push(s(x, "user_id"), "order_refund", o("title", "退款被拒绝", "content", "订单" + s(x, "order_sn") + "的退款申请被拒绝", "order_id", s(x, "id"), "order_type", s(x, "order_type")), true);
            return new Ok("已拒绝退款", null);
        });
        h.put("Order_OperationOrder.cancelAppeal", r -> {
            JsonObject x = party(r, false);
            if (s(x, "is_appeal").equals("0")) throw new Db.Fail(400, "该订单没有申诉");
            x.addProperty("is_appeal", "0");
            return new Ok("已取消申诉", null);
        });
        h.put("Order_OperationOrder.addRemarks", r -> {
            JsonObject x = party(r, false);
            x.getAsJsonArray("remarks").add(o("add_time", now(), "content", r.need("content", "备注内容")));
            String other = s(x, "user_id").equals(r.uid()) ? s(db.get("merchants", s(x, "merchant_id")), "user_id") : s(x, "user_id");
            chat.push(other, "order_remarks", o("title", "订单备注", "content", r.s("content"), "order_id", s(x, "id"), "order_type", s(x, "order_type")), true);
            return new Ok("备注成功", null);
        });
        h.put("Order_OperationOrder.evaluate", r -> {
            JsonObject x = buyerOrder(r);
            if (!s(x, "order_status").equals("3")) throw new Db.Fail(400, "订单完成后才能评价");
            if (s(x, "is_comment").equals("1")) throw new Db.Fail(400, "该订单已评价");
            double sum = 0;
            JsonObject v = o("order_id", s(x, "id"), "merchant_id", s(x, "merchant_id"), "user_id", r.uid(), "add_time", now(), "is_del", "0");
            for (int i = 1; i <= 4; i++) {
                String sc = r.s("score_" + i).isEmpty() ? "5" : r.s("score_" + i);
                v.addProperty("score_" + i, sc);
                sum += num(sc);
            }
            // score_level is the review class the app shows: 1 good, 2 neutral, 3 bad
            v.addProperty("score_level", r.s("score_level").isEmpty() ? (sum / 4 >= 4 ? "1" : sum / 4 >= 3 ? "2" : "3") : r.s("score_level"));
            v.addProperty("comment_content", r.s("comment_content").isEmpty() ? r.s("content") : r.s("comment_content"));
            v.add("comment_images", jarr(r.s("comment_images").isEmpty() ? r.s("images") : r.s("comment_images")));
            db.put("reviews", v);
            x.addProperty("is_comment", "1");
            favorable(s(x, "merchant_id"));
            return new Ok("评价成功", null);
        });
        h.put("Order_Order.appraisalDetail", r -> {
            JsonObject x = party(r, false);
            JsonObject v = db.first("reviews", y -> s(y, "order_id").equals(s(x, "id")) && s(y, "is_del").equals("0"));
            if (v == null) throw new Db.Fail(404, "暂无评价");
            JsonObject d = v.deepCopy();
            d.addProperty("add_time", String.valueOf(dateMillis(s(v, "add_time")) / 1000));
            return d;
        });
        h.put("Order_OperationOrder.delEvaluate", r -> {
            JsonObject x = buyerOrder(r);
            JsonObject v = db.first("reviews", y -> s(y, "order_id").equals(s(x, "id")) && s(y, "is_del").equals("0"));
            if (v == null) throw new Db.Fail(404, "暂无评价");
            v.addProperty("is_del", "1");
            favorable(s(x, "merchant_id"));
            return new Ok("删除成功", null);
        });
        h.put("Order_OperationOrder.payment", r -> {
            JsonObject x = buyerOrder(r);
            if (!s(x, "order_status").equals("0")) throw new Db.Fail(400, "订单已支付或已关闭");
            if (r.s("need_invoice").equals("1")) {
                JsonObject inv = o("order_id", s(x, "id"), "user_id", r.uid(), "head", r.s("invoice_head"), "type", r.s("invoice_type"), "number", r.s("invoice_number"),
                        "name", r.need("invoice_name", "发票抬头"), "content_type", r.s("content_type"));
                for (String k : "phone,e_mail,registration,registrationCall,bankAccount,bankNumber,location,address".split(",")) inv.addProperty(k, r.s(k));
                x.add("invoice", db.put("invoices", inv));
                x.addProperty("have_invoice", "1");
            }
            String type = r.need("pay_type", "支付方式");
            double total = num(s(x, "total_money"));
            if (type.equals("4")) {
                JsonObject u = r.user();
                if (num(s(u, "balance")) < total) throw new Db.Fail(400, "余额不足");
                credit(u, -total, s(db.get("merchants", s(x, "merchant_id")), "user_id"), "订单支付", s(db.get("merchants", s(x, "merchant_id")), "company_name"), s(x, "order_sn"), "4", "1");
                x.addProperty("use_balance", money(total));
                x.addProperty("pay_money", money(total));
                paid(x, "4", "");
                return o("pay_type", "4", "pay", "");
            }
            return payParams(type, "order", s(x, "id"), total, s(x, "order_sn"), "订单" + s(x, "order_sn"), r.uid());
        });
    }

    JsonObject newOrder(JsonObject buyer, JsonObject m, String type) {
        JsonObject ord = db.put("orders", o("order_type", type, "user_id", s(buyer, "id"), "merchant_id", s(m, "id"), "third_merchant_id", "",
                "products", new JsonArray(), "remarks", new JsonArray(), "custom", o("title", "", "introduction", "", "contract", new JsonArray(), "enclosure", new JsonArray()),
                "contact_name", "", "contact_phone", "", "province", "", "city", "", "area", "", "address", "", "project_id", "",
                "total_money", "0.00", "use_balance", "0.00", "pay_money", "0.00", "pay_name", "", "pay_time", "", "transaction_id", "",
                "order_status", "0", "is_refund", "0", "is_appeal", "0", "is_comment", "0", "is_del", "0", "have_invoice", "0", "invoice", null, "add_time", now()));
        ord.addProperty("order_sn", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", Integer.parseInt(s(ord, "id")) % 10000));
        return ord;
    }

    /** An order of catalogue products (one shop), priced from the stored products and specs; the seller is told. */
    JsonObject productOrder(JsonObject u, JsonArray items) {
        if (items.size() == 0) throw new Db.Fail(400, "请选择产品");
        JsonObject m = null;
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = db.get("products", s(it, "product_id"));
            if (p == null || !s(p, "status").equals("1")) throw new Db.Fail(400, "产品不存在或已下架");
            JsonObject pm = db.get("merchants", s(p, "merchant_id"));
            if (m != null && m != pm) throw new Db.Fail(400, "请分别购买不同服务商的产品");
            m = pm;
            String specName = "", price = s(p, "goods_price"), specId = s(it, "spec_id");
            if (!specId.isEmpty() && !specId.equals("0")) {
                JsonObject sp = null;
                for (JsonElement x : p.getAsJsonArray("spec")) if (s(x.getAsJsonObject(), "id").equals(specId)) sp = x.getAsJsonObject();
                if (sp == null) throw new Db.Fail(400, "产品规格不存在");
                specName = s(sp, "name");
                price = s(sp, "price");
            }
            total += num(price);
            lines.add(o("spec_id", specId, "product_id", s(p, "id"), "product_name", s(p, "goods_name"), "product_image", firstImage(p), "server_name", s(p, "server_name"),
                    "area", s(p, "area"), "spec_name", specName, "city", s(p, "city"), "product_price", money(num(price))));
            p.addProperty("volume", String.valueOf((int) num(s(p, "volume")) + 1));
        }
        if (s(m, "user_id").equals(s(u, "id"))) throw new Db.Fail(400, "不能购买自己的产品");
        JsonObject ord = newOrder(u, m, "1");
        ord.add("products", lines);
        ord.addProperty("total_money", money(total));
        ord.addProperty("pay_money", money(total));
        ord.getAsJsonObject("custom").addProperty("title", s(lines.get(0).getAsJsonObject(), "product_name"));
        tellSeller(ord, "order", "您有一条新订单", "您有一条新订单：" + s(lines.get(0).getAsJsonObject(), "product_name"));
        return ord;
    }

    /** A cart of one line naming a publication by its token_one (the hot-listing detail's order button):
     *  an order "2" against that listing at its sale price, sold by the publisher's shop; null for other carts. */
    JsonObject listingOrder(JsonObject u, JsonArray items) {
        String tok = items.size() == 1 ? s(items.get(0).getAsJsonObject(), "product_id") : "";
        JsonObject pj = db.first("projects", p -> !tok.isEmpty() && s(p, "token_one").equals(tok) && s(p, "isdel").equals("0"));
        if (pj == null) return null;
        if (s(pj, "user_id").equals(s(u, "id"))) throw new Db.Fail(400, "不能购买自己的发布");
        JsonObject m = shopOf(s(pj, "user_id"));
        if (m == null || !s(m, "status").equals("1")) throw new Db.Fail(400, "发布者还不是服务商，请在线咨询");
        double price = num(s(pj, "sale_price"));
        if (price <= 0) throw new Db.Fail(400, "订单金额错误");
        JsonObject ord = newOrder(u, m, "2");
        ord.addProperty("project_id", s(pj, "id"));
        ord.getAsJsonObject("custom").addProperty("title", s(pj, "title"));
        ord.addProperty("total_money", money(price));
        ord.addProperty("pay_money", money(price));
        tellSeller(ord, "order", "您有一条新订单", "您有一条新订单：" + s(pj, "title"));
        return ord;
    }

    /** A provider's order for a chat partner (project order "2" or manual order "3"). */
    JsonObject customOrder(Req r, String type) {
        JsonObject me = r.user();
        JsonObject m = shopOf(s(me, "id"));
        if (m == null || !s(m, "status").equals("1")) throw new Db.Fail(403, "您还不是服务商");
        JsonObject buyer = db.need("users", r.need("user_id", "下单用户"), "用户不存在");
        if (s(buyer, "id").equals(s(m, "user_id"))) throw new Db.Fail(400, "不能给自己下单");
        double price = num(r.need("price", "订单金额"));
        if (price <= 0) throw new Db.Fail(400, "订单金额错误");
        JsonObject ord = newOrder(buyer, m, type);
        ord.add("custom", o("title", r.need("order_title", "订单标题"), "introduction", r.s("order_describe"),
                "contract", jarr(r.s("order_contract")), "enclosure", jarr(r.s("order_enclosure"))));
        ord.addProperty("third_merchant_id", r.s("third_merchant_id"));
        ord.addProperty("total_money", money(price));
        ord.addProperty("pay_money", money(price));
        chat.sendOrder(s(me, "id"), s(buyer, "id"), o("state", "0", "title", r.s("order_title"), "order_id", s(ord, "id"), "order_type", type));
        return ord;
    }

    boolean isSeller(JsonObject ord, String uid) {
        JsonObject m = db.get("merchants", s(ord, "merchant_id"));
        return m != null && (s(m, "user_id").equals(uid) || contains(m.getAsJsonArray("staffs"), uid));
    }

    /** The order named by order_id, if the caller is its buyer or (sellerOnly) its seller. */
    JsonObject party(Req r, boolean sellerOnly) {
        String uid = r.uid();
        JsonObject x = db.need("orders", r.need("order_id", "订单"), "订单不存在");
        if (isSeller(x, uid) || (!sellerOnly && s(x, "user_id").equals(uid))) return x;
        throw new Db.Fail(403, "无权操作该订单");
    }

    JsonObject buyerOrder(Req r) {
        JsonObject x = db.need("orders", r.need("order_id", "订单"), "订单不存在");
        if (!s(x, "user_id").equals(r.uid())) throw new Db.Fail(403, "无权操作该订单");
        return x;
    }

    JsonObject orderOut(JsonObject x) {
        JsonObject m = db.get("merchants", s(x, "merchant_id"));
        JsonObject d = pick(x, "id,user_id,pay_name,total_money,use_balance,pay_money,transaction_id,pay_time,is_del,order_status,is_refund,is_appeal,is_comment,order_sn,add_time,order_type,merchant_id,contact_name,contact_phone,have_invoice");
        d.addProperty("user_name", s(db.get("users", s(x, "user_id")), "nickname"));
        d.addProperty("company_name", s(m, "company_name"));
        d.add("remarks", x.get("remarks"));
        String type = s(x, "order_type");
        if (type.equals("1")) {
            d.add("products", x.get("products"));
            d.add("invoice", x.get("invoice"));
        } else {
            d.add("custom", x.get("custom"));
            if (type.equals("2")) {
                JsonObject pj = db.get("projects", s(x, "project_id"));
                JsonObject pd = pj == null ? new JsonObject() : pj.deepCopy();
                pd.remove("attachments");
                pd.addProperty("server_name", s(findCat(s(pd, "server_id")), "server_name"));
                if (pd.get("images") != null && pd.get("images").isJsonArray()) pd.addProperty("images", pd.get("images").toString());
                d.add("project", pd);
                d.add("invoice", x.get("invoice"));
            } else {
                // The manual-order bean reads invoice as text (null when none: the chat's order bean reads an object).
                JsonElement inv = x.get("invoice");
                d.addProperty("invoice", inv == null || inv.isJsonNull() ? null : inv.toString());
            }
        }
        return d;
    }

    void tellSeller(JsonObject ord, String type, String title, String content) {
        JsonObject m = db.get("merchants", s(ord, "merchant_id"));
        for (String id : staffIds(m))
            chat.push(id, type, o("title", title, "content", content, "order_id", s(ord, "id"), "order_type", s(ord, "order_type")), true);
    }

    void paid(JsonObject x, String payName, String transaction) {
        x.addProperty("order_status", "1");
        x.addProperty("pay_name", payName);
        x.addProperty("pay_time", now());
        x.addProperty("transaction_id", transaction);
    }

    void favorable(String mid) {
        List<JsonObject> vs = db.find("reviews", v -> s(v, "merchant_id").equals(mid) && s(v, "is_del").equals("0"));
        long good = vs.stream().filter(v -> s(v, "score_level").equals("1")).count();
        JsonObject m = db.get("merchants", mid);
        if (m != null) m.addProperty("favorable", vs.isEmpty() ? "100%" : Math.round(100.0 * good / vs.size()) + "%");
    }

    /** Changes a user's balance and writes the bill row. */
    void credit(JsonObject u, double amount, String otherUser, String title, String counterpart, String orderSn, String payCode, String counterType) {
        double bal = num(s(u, "balance")) + amount;
        u.addProperty("balance", money(bal));
        JsonObject other = db.get("users", otherUser);
        JsonObject om = other == null ? null : db.first("merchants", x -> s(x, "user_id").equals(otherUser));
        db.put("bills", o("user_id", s(u, "id"), "to_user_id", otherUser, "merchant_name", counterpart, "merchant_logo", om == null ? s(other, "avatar") : s(om, "logo"),
                "introduction", title, "title", title, "money", (amount < 0 ? "-" : "") + money(Math.abs(amount)), "balance", money(bal), "type", counterType,
                "order_sn", orderSn, "pay_code", payName(payCode), "status", "1", "ext_data", "", "fee", "0.00", "add_time", now(), "transaction_id", ""));
    }

    static String payName(String code) {
        switch (code) {
            case "1": return "银联支付";
            case "2": return "支付宝";
            case "3": return "微信支付";
            case "4": return "余额支付";
            default: return code;
        }
    }

    /**
     * Starts a gateway payment: stores it (unpaid) and returns what the client SDK needs. Nothing is paid until the
     * gateway's notice arrives (here /admin/payNotify).
     */
    JsonObject payParams(String type, String kind, String ref, double amount, String sn, String subject, String uid) {
        if (!type.matches("[123]")) throw new Db.Fail(400, "不支持的支付方式");
        if (amount <= 0) throw new Db.Fail(400, "支付金额错误");
        String paySn = "P" + System.currentTimeMillis() + (db.t("payments").size() + 1);
        db.put("payments", o("pay_sn", paySn, "kind", kind, "ref", ref, "pay_type", type, "amount", money(amount), "user_id", uid, "state", "0", "add_time", now()));
        JsonObject cfg = db.seed.getAsJsonObject("pay");
        JsonElement pay;
        if (type.equals("2")) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", s(cfg, "alipay_app_id"));
            p.put("biz_content", o("out_trade_no", paySn, "total_amount", money(amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY").toString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("notify_url", db.base + "pay/notify");
            p.put("sign_type", "RSA2");
            p.put("timestamp", now());
            p.put("version", "1.0");
            String text = join(p, false);
            pay = new JsonPrimitive(join(p, true) + "&sign=" + enc(db.sign(text)));
        } else if (type.equals("3")) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", s(cfg, "wx_app_id"));
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("package", "Sign=WXPay");
            p.put("partnerid", s(cfg, "wx_mch_id"));
            // The prepay id is made up here from the local pay serial. With WeChat Pay, a real
            // prepayid comes back from its unified order call, so the WeChat server has no prepay
            // order under this id.
            p.put("prepayid", "wx" + paySn);
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject w = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("package")) w.addProperty(e.getKey(), e.getValue());
            w.addProperty("sign", Db.md5(join(p, false) + "&key=" + s(cfg, "wx_key")));
            pay = w;
        } else {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("BusiType", "0001");
            p.put("MerId", s(cfg, "unionpay_mer_id"));
            p.put("MerOrderNo", paySn);
            p.put("TranDate", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
            p.put("TranTime", new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date()));
            p.put("OrderAmt", String.valueOf(Math.round(amount * 100)));
            p.put("CommodityMsg", subject);
            p.put("MerBgUrl", db.base + "pay/notify");
            p.put("Version", "20140728");
            p.put("RiskData", "");
            p.put("RemoteAddr", "127.0.0.1");
            JsonObject y = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) y.addProperty(e.getKey(), e.getValue());
            y.addProperty("Signature", db.sign(join(p, false)));
            pay = y;
        }
        return o("pay_type", type, "pay", pay, "order_sn", sn.isEmpty() ? paySn : sn);
    }

    static String join(Map<String, String> p, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(encode ? enc(e.getValue()) : e.getValue());
        return sb.toString();
    }

    static String enc(String v) {
        try { return java.net.URLEncoder.encode(v, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    /** The gateway's notice that a payment went through: applies it (order paid, deposit raised, package bought). */
    JsonObject payNotify(String paySn) {
        // The payment is looked up by pay_sn alone, and nothing from the gateway is verified. Real
        // Alipay, WeChat Pay and UnionPay notices carry a signature that is checked before a
        // payment counts as made.
        JsonObject p = db.first("payments", x -> s(x, "pay_sn").equals(paySn));
        if (p == null) throw new Db.Fail(404, "支付单不存在");
        if (s(p, "state").equals("1")) throw new Db.Fail(400, "已支付");
        p.addProperty("state", "1");
        JsonObject u = db.get("users", s(p, "user_id"));
        double amount = num(s(p, "amount"));
        String kind = s(p, "kind");
        if (kind.equals("order")) {
            JsonObject x = db.get("orders", s(p, "ref"));
            paid(x, s(p, "pay_type"), paySn);
            billOnly(u, -amount, "订单支付", s(db.get("merchants", s(x, "merchant_id")), "company_name"), s(x, "order_sn"), s(p, "pay_type"));
        } else if (kind.equals("bond")) {
            u.addProperty("caution_money", money(num(s(u, "caution_money")) + amount));
            JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(s(u, "id")));
            if (m != null) m.addProperty("caution_money", s(u, "caution_money"));
            billOnly(u, -amount, "缴纳保证金", "平台", paySn, s(p, "pay_type"));
        } else {
            billOnly(u, -amount, s(db.seed.getAsJsonObject("package"), "name"), "平台", paySn, s(p, "pay_type"));
        }
        return p;
    }

    void billOnly(JsonObject u, double amount, String title, String counterpart, String sn, String payCode) {
        db.put("bills", o("user_id", s(u, "id"), "to_user_id", "", "merchant_name", counterpart, "merchant_logo", "", "introduction", title, "title", title,
                "money", (amount < 0 ? "-" : "") + money(Math.abs(amount)), "balance", s(u, "balance"), "type", "2", "order_sn", sn, "pay_code", payName(payCode),
                "status", "1", "ext_data", "", "fee", "0.00", "add_time", now(), "transaction_id", sn));
    }

    // ------------------------------------------------------------------ wallet, bank cards, bills
    void wallet() {
        h.put("Member_Wallet.paymentBond", r -> {
            JsonObject u = r.user();
            if (u.get("service_type").getAsInt() == 0) throw new Db.Fail(403, "您还不是服务商");
            return payParams(r.need("pay_type", "支付方式"), "bond", s(u, "id"), num(r.need("price", "金额")), "", "保证金", s(u, "id"));
        });
        h.put("Pay.servicePay", r -> {
            JsonObject pk = db.seed.getAsJsonObject("package");
            return payParams(r.need("pay_type", "支付方式"), "package", s(pk, "id"), num(s(pk, "price")), "", s(pk, "name"), r.uid());
        });
        h.put("Member_Wallet.bindingCard", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone", "预留手机号");
            JsonObject c = card(s(u, "true_name"), r.need("bank_account", "银行卡号"), r.s("branch"), phone);
            if (db.first("cards", x -> s(x, "user_id").equals(s(u, "id")) && s(x, "bank_account").equals(s(c, "bank_account"))) != null) throw new Db.Fail(400, "该银行卡已绑定");
            checkCode(phone, "201", r.s("code"), true);
            c.addProperty("user_id", s(u, "id"));
            db.put("cards", c);
            return new Ok("绑定成功", null);
        });
        h.put("Member_Wallet.bankList", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.find("cards", x -> s(x, "user_id").equals(uid)))
                out.add(o("bank_name", s(c, "bank_name"), "bank_account", last4(s(c, "bank_account")), "bank_type", s(c, "bank_type"), "bank_id", s(c, "id")));
            return arr(out);
        });
        h.put("Member_Wallet.bankDetail", r -> bankDetail(ownCard(r), r.s("bank_id")));
        h.put("Member_Wallet.untieCard", r -> {
            JsonObject c = ownCard(r);
            checkCode(s(r.user(), "phone"), "103", r.s("code"), true);
            db.t("cards").remove(s(c, "id"));
            return new Ok("解绑成功", null);
        });
        h.put("Member_Wallet.cautionCash", r -> {
            JsonObject u = r.user(), c = ownCard(r);
            // The balance screen sends the same request, with a code sent for scene 102: the balance is withdrawn.
            String[] yue = db.sms.get(s(u, "phone") + "|102");
            if (yue != null && yue[0].equals(r.s("code"))) {
                checkCode(s(u, "phone"), "102", r.s("code"), true);
                double bal = num(s(u, "balance"));
                if (bal <= 0) throw new Db.Fail(400, "暂无可提现的余额");
                credit(u, -bal, "", "余额提现至" + s(c, "bank_name") + "(" + last4(s(c, "bank_account")) + ")", "平台", "W" + System.currentTimeMillis(), "", "2");
                return new Ok("提现申请已提交", null);
            }
            checkCode(s(u, "phone"), "101", r.s("code"), true);
            double amount = num(s(u, "caution_money"));
            if (amount <= 0) throw new Db.Fail(400, "暂无可提现的保证金");
            u.addProperty("caution_money", "0");
            JsonObject m = db.first("merchants", x -> s(x, "user_id").equals(s(u, "id")));
            if (m != null) m.addProperty("caution_money", "0");
            billOnly(u, amount, "保证金提现至" + s(c, "bank_name") + "(" + last4(s(c, "bank_account")) + ")", "平台", "W" + System.currentTimeMillis(), "");
            return new Ok("提现申请已提交", null);
        });
        h.put("Member_Wallet.billList", r -> {
            String uid = r.uid();
            List<JsonObject> rows = db.find("bills", b -> s(b, "user_id").equals(uid));
            java.util.Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : rows) {
                JsonArray t = new JsonArray();
                t.add(s(b, "add_time"));
                out.add(o("id", s(b, "id"), "company_name", s(b, "merchant_name"), "introduction", s(b, "introduction"), "logo", s(b, "merchant_logo"),
                        "add_time", t, "money", s(b, "money"), "order_sn", s(b, "order_sn"), "pay_code", s(b, "pay_code")));
            }
            return arr(out);
        });
        h.put("Member_Wallet.billDetail", r -> {
            JsonObject b = db.need("bills", r.need("id", "账单"), "账单不存在");
            if (!s(b, "user_id").equals(r.uid())) throw new Db.Fail(403, "无权查看");
            return b;
        });
    }

    JsonObject ownCard(Req r) {
        JsonObject c = db.need("cards", r.need("bank_id", "银行卡"), "银行卡不存在");
        if (!s(c, "user_id").equals(r.uid())) throw new Db.Fail(403, "无权操作该银行卡");
        return c;
    }

    static String last4(String acc) { return acc.length() > 4 ? acc.substring(acc.length() - 4) : acc; }

    static JsonObject bankDetail(JsonObject c, String id) {
        if (c == null) throw new Db.Fail(404, "未绑定银行卡");
        return o("bank_id", id, "bank_name", s(c, "bank_name"), "bank_account", s(c, "bank_account"), "bank_account_last", last4(s(c, "bank_account")),
                "branch", s(c, "branch"), "bank_type", s(c, "bank_type"), "username", s(c, "username"));
    }

    // ------------------------------------------------------------------ app-level, uploads, complaints
    void misc() {
        h.put("App.index", r -> db.seed.get("app"));
        h.put("App.article", r -> {
            JsonElement a = db.seed.getAsJsonObject("articles").get(r.need("position", "位置"));
            if (a == null) throw new Db.Fail(404, "文章不存在");
            return a;
        });
        h.put("Ad.index", r -> {
            JsonElement a = db.seed.getAsJsonObject("ads").get(r.s("keyword"));
            return a;
        });
        h.put("App.complaint", r -> {
            JsonObject u = r.user();
            String content = r.need("content", "内容");
            if (content.length() < 5) throw new Db.Fail(400, "内容不少于5个字");
            JsonObject ext = r.s("ext_data").isEmpty() ? new JsonObject() : JsonParser.parseString(r.s("ext_data")).getAsJsonObject();
            if (r.s("complaint_obj").equals("4")) {
                JsonObject x = db.need("orders", s(ext, "order_id"), "订单不存在");
                if (!s(x, "user_id").equals(s(u, "id")) && !isSeller(x, s(u, "id"))) throw new Db.Fail(403, "无权操作该订单");
                x.addProperty("is_appeal", "1");
            }
            db.put("complaints", o("user_id", s(u, "id"), "type", r.s("type"), "phone", r.s("phone"), "image", jarr(r.s("image")), "content", content,
                    "complaint_obj", r.s("complaint_obj"), "ext_data", ext, "add_time", now()));
            return new Ok("提交成功", null);
        });
        h.put("Upload.upImage", r -> o("img_url", db.saveImage(r.s("file"), r.s("path"))));
        h.put("Upload.upImages", r -> {
            JsonArray urls = new JsonArray();
            for (JsonElement e : jarr(r.need("file", "图片")))
                urls.add(db.saveImage(e.isJsonObject() ? s(e.getAsJsonObject(), "after") : e.getAsString(), r.s("path")));
            return o("img_url", urls);
        });
    }
}
