// Stand-in for the app's backend and the map vendors' place-search web APIs: the state, kept in memory and seeded from seed.json.
package zktserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows: the seeded lists (records are JsonObjects, changed in place),
 * the sessions, the SMS codes and the uploads. Callers hold the lock of this object.
 */
class Store {

    /** An SMS code is good for this many seconds, and only the latest one per mobile and event. */
    static final long CODE_LIFETIME = 10 * 60;

    final Map<String, List<JsonObject>> lists = new HashMap<>();
    JsonObject pages;
    JsonObject inviteImages;
    /** token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** token -> WeChat identity not yet bound to a mobile */
    final Map<String, String> wechatSessions = new HashMap<>();
    /** mobile|event -> {code, time} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextOrder = 1;
    /** The last id given out per list, so an id is never given twice. */
    private final Map<String, Long> lastIds = new HashMap<>();

    Store(String seedPath) throws Exception {
        JsonObject seed;
        Path path = Paths.get(seedPath);
        try (Reader reader = Files.exists(path)
                ? Files.newBufferedReader(path, StandardCharsets.UTF_8)
                : new InputStreamReader(resource(), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                lists.put(entry.getKey(), list);
            }
        }
        lists.put("orders", new ArrayList<JsonObject>());
        lists.put("feedback", new ArrayList<JsonObject>());
        lists.put("applications", new ArrayList<JsonObject>());
        pages = seed.getAsJsonObject("pages");
        inviteImages = seed.getAsJsonObject("invite_images");
    }

    private static InputStream resource() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found");
        }
        return in;
    }

    List<JsonObject> list(String name) {
        return lists.get(name);
    }

    /** The first record of the list whose field has this value (compared as text), or null. */
    JsonObject find(String list, String field, String value) {
        for (JsonObject o : list(list)) {
            if (value != null && value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> ofUser(String list, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list(list)) {
            if (text(user, "id").equals(text(o, "user_id"))) {
                result.add(o);
            }
        }
        return result;
    }

    /** Appends a record with the next id of its list. */
    JsonObject add(String list, JsonObject o) {
        long max = lastIds.containsKey(list) ? lastIds.get(list) : 0;
        for (JsonObject other : list(list)) {
            max = Math.max(max, other.get("id").getAsLong());
        }
        lastIds.put(list, max + 1);
        o.addProperty("id", max + 1);
        list(list).add(o);
        return o;
    }

    // ---- users, sessions, codes

    JsonObject user(String id) {
        return find("users", "id", id);
    }

    JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    JsonObject newUser(String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        add("users", u);
        String id = text(u, "id");
        u.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("avatar", "images/avatar_" + id + ".png");
        u.addProperty("group_id", 0);
        u.addProperty("cdkey_number", 0);
        u.addProperty("agent_address", "");
        u.addProperty("location", "");
        u.addProperty("realNamed", false);
        u.addProperty("vip_endtime", "0");
        u.addProperty("vip_group", "");
        u.addProperty("balance", "0.00");
        u.addProperty("invite_code", newInviteCode());
        u.addProperty("inviter_id", "");
        u.addProperty("createtime", String.valueOf(now()));
        u.addProperty("total_money", "0.00");
        return u;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (find("users", "invite_code", code.toString()) == null) {
                return code.toString();
            }
        }
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String login(JsonObject user) {
        String token = newToken();
        sessions.put(token, text(user, "id"));
        return token;
    }

    void dropSessions(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    String sendCode(String mobile, String event) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + event, new String[]{code, String.valueOf(now())});
        System.out.println("[SMS] " + mobile + " " + event + " 验证码 " + code);
        return code;
    }

    /** True, and the code used up, when it is the latest code of that mobile and event and not stale. */
    boolean useCode(String mobile, String event, String code) {
        String[] sent = smsCodes.get(mobile + "|" + event);
        if (sent == null || !sent[0].equals(code) || now() - Long.parseLong(sent[1]) > CODE_LIFETIME) {
            return false;
        }
        smsCodes.remove(mobile + "|" + event);
        return true;
    }

    static String hash(String md5) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(md5.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- VIP and orders

    static boolean isVip(JsonObject user) {
        return Long.parseLong(text(user, "vip_endtime")) > now();
    }

    /** VIP for days more from the later of now and the current end, with the plan's groups. */
    void grantVip(JsonObject user, long days, String group, String planName) {
        long from = Math.max(now(), Long.parseLong(text(user, "vip_endtime")));
        user.addProperty("vip_endtime", String.valueOf(from + days * 86400));
        user.addProperty("vip_group", group);
        JsonObject ticker = new JsonObject();
        ticker.addProperty("phone", text(user, "mobile"));
        ticker.addProperty("vip_name", planName);
        list("new_vips").add(0, ticker);
    }

    JsonObject newOrder(JsonObject user, String kind, JsonObject rule, String payType) {
        JsonObject order = new JsonObject();
        order.addProperty("id", String.format("ZKT%d%04d", now(), nextOrder++));
        order.addProperty("user_id", text(user, "id"));
        order.addProperty("kind", kind);
        order.addProperty("rule_id", text(rule, "id"));
        order.addProperty("subject", text(rule, "name"));
        order.addProperty("amount", text(rule, "price"));
        order.addProperty("type", payType);
        order.addProperty("status", "unpaid");
        order.addProperty("createtime", String.valueOf(now()));
        list("orders").add(order);
        return order;
    }

    /** Marks an unpaid order paid and grants what it bought. False for an unknown or paid order. */
    boolean pay(String orderId) {
        JsonObject order = find("orders", "id", orderId);
        if (order == null || !"unpaid".equals(text(order, "status"))) {
            return false;
        }
        order.addProperty("status", "paid");
        JsonObject user = user(text(order, "user_id"));
        if (user == null) {
            return true;
        }
        user.addProperty("total_money", money(new BigDecimal(text(user, "total_money")).add(new BigDecimal(text(order, "amount")))));
        if ("vip".equals(text(order, "kind"))) {
            JsonObject plan = find("vip_plans", "id", text(order, "rule_id"));
            grantVip(user, plan.get("days").getAsLong(), text(plan, "vip_group"), text(plan, "name"));
        } else {
            JsonObject rule = find("cdkey_rules", "id", text(order, "rule_id"));
            user.addProperty("cdkey_number", user.get("cdkey_number").getAsInt() + rule.get("number").getAsInt());
        }
        return true;
    }

    // ---- small helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of items, the newest (by the Unix-seconds field timeField) first. */
    static List<JsonObject> newestFirst(List<JsonObject> items, String timeField) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> Long.compare(Long.parseLong(text(b, timeField)), Long.parseLong(text(a, timeField))));
        return sorted;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A copy of the named fields of o (absent ones are left out). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                copy.add(key, o.get(key));
            }
        }
        return copy;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
