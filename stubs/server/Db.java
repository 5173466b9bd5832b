/*
 * Holds the server's state in memory as named tables of JSON records keyed by string id, with a
 * per-table counter that put raises to the highest numeric id it sees, so seeded records keep
 * their ids and records added without an id follow them (ids that are not numbers leave the
 * counter alone). The constructor reads seed.json from the stubs.seed path, else the classpath,
 * else the working directory. It replaces {base} with this server's URL, loads the RSA private key
 * and inserts every seeded record. Static helpers build and read JSON and format money and hashes;
 * instance methods decrypt the app's RSA text, sign payment strings and keep uploaded images under
 * URLs this server serves.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.crypto.Cipher;

/** The in-memory store of the backend replacement: named tables of JSON records, plus the seed's reference data. */
public class Db {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Long> seq = new LinkedHashMap<>();
    /** Reference data from seed.json: categories, regions, unitTypes, aptitudeCategories, banks, articles, ad, app, pay, package. */
    JsonObject seed;
    /** token -> user id */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** phone|scene -> {code, expires} */
    final Map<String, String[]> sms = new LinkedHashMap<>();
    /** uploaded files: name -> bytes */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    PrivateKey rsa;
    String base;

    /** Thrown by an endpoint: the reply becomes {code, msg, data:null}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    Db(String base) throws Exception {
        this.base = base;
        Reader r;
        String path = System.getProperty("stubs.seed");
        InputStream in = path == null ? Db.class.getResourceAsStream("/stubs/server/seed.json") : null;
        if (in != null) r = new InputStreamReader(in, StandardCharsets.UTF_8);
        else r = Files.newBufferedReader(Paths.get(path != null ? path : "stubs/server/seed.json"), StandardCharsets.UTF_8);
        // Seed image paths are written "{base}files/..." and point at this server.
        String text;
        try (Reader rr = r) {
            StringBuilder sb = new StringBuilder();
            char[] b = new char[8192];
            for (int n; (n = rr.read(b)) > 0; ) sb.append(b, 0, n);
            text = sb.toString().replace("{base}", base);
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        rsa = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(seed.get("rsa_private").getAsString())));
        JsonObject t = seed.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : t.entrySet())
            for (JsonElement rec : e.getValue().getAsJsonArray()) put(e.getKey(), rec.getAsJsonObject());
    }

    Map<String, JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a record; one without an id gets the next id of its table. */
    JsonObject put(String table, JsonObject rec) {
        long next = seq.getOrDefault(table, 0L);
        if (!rec.has("id")) { next++; rec.addProperty("id", String.valueOf(next)); }
        else { try { next = Math.max(next, Long.parseLong(rec.get("id").getAsString())); } catch (NumberFormatException ignored) { } }
        seq.put(table, next);
        t(table).put(rec.get("id").getAsString(), rec);
        return rec;
    }

    JsonObject get(String table, String id) { return id == null ? null : t(table).get(id); }

    JsonObject need(String table, String id, String msg) {
        JsonObject o = get(table, id);
        if (o == null) throw new Fail(404, msg);
        return o;
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table).values()) if (p.test(o)) return o;
        return null;
    }

    // ---- small JSON helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** Copies the named keys of a record (missing ones as ""), so a reply carries exactly what a bean reads. */
    static JsonObject pick(JsonObject src, String keys) {
        JsonObject o = new JsonObject();
        for (String k : keys.split(",")) {
            JsonElement e = src.get(k);
            o.add(k, e == null ? new JsonPrimitive("") : e);
        }
        return o;
    }

    /** Parses a form field that carries JSON text; absent or blank gives an empty array. */
    static JsonArray jarr(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }

    static double num(String s) {
        try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static String sha(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Decrypts what the app's Tools.getRSAValue made: Base64 of PKCS#1 blocks (one per 117 plain bytes) under the seed's public key. */
    String rsaPlain(String cipherText) {
        try {
            byte[] in = Base64.getMimeDecoder().decode(cipherText.replace(' ', '+'));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa);
            int block = ((java.security.interfaces.RSAKey) rsa).getModulus().bitLength() / 8;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += block) out.write(c.doFinal(in, i, Math.min(block, in.length - i)));
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "密码解析失败");
        }
    }

    /** SHA256withRSA signature, Base64: the stand-in for the payment providers' signed parameters. */
    String sign(String text) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(rsa);
            s.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Stores an uploaded data URI (or bare Base64) image and returns the absolute URL this server serves it under. */
    String saveImage(String dataUri, String folder) {
        if (dataUri == null || dataUri.isEmpty()) throw new Fail(400, "请选择图片");
        String ext = dataUri.startsWith("data:image/png") ? "png" : dataUri.startsWith("data:image/gif") ? "gif" : "jpg";
        int comma = dataUri.indexOf(',');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode((comma >= 0 ? dataUri.substring(comma + 1) : dataUri).replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "图片格式错误");
        }
        String name = (folder == null || folder.isEmpty() ? "img" : folder.replaceAll("[^A-Za-z0-9_]", "")) + "/" + (files.size() + 1) + "." + ext;
        files.put(name, bytes);
        return base + "files/" + name;
    }
}
