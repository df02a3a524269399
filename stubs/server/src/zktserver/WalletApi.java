// Stand-in for the app's backend and the map vendors' place-search web APIs: wallet, VIP and activation-code billing, agent lists.
package zktserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * api/wallet, api/vip, api/cdkey and api/agent/users|members. An order is made unpaid; only
 * ReplacementServer.payOrder (a test's own call) pays it.
 */
class WalletApi {

    static void register(Map<String, Req.Api> routes) {
        routes.put("api/wallet/balance", r -> Store.text(r.user(), "balance"));
        routes.put("api/wallet/moneylog", WalletApi::moneyLog);
        routes.put("api/wallet/accounts", WalletApi::accounts);
        routes.put("api/wallet/addaccount", WalletApi::addAccount);
        routes.put("api/wallet/delaccount", WalletApi::deleteAccount);
        routes.put("api/wallet/withdraw", WalletApi::withdraw);
        routes.put("api/wallet/withdrawlog", WalletApi::withdrawLog);
        routes.put("api/vip/rules", r -> rules(r, "vip_plans", "id", "name", "describe", "price"));
        routes.put("api/vip/buy", r -> buy(r, "vip", "vip_plans", "vip_rules_id"));
        routes.put("api/vip/newusers", WalletApi::newVips);
        routes.put("api/cdkey/rules", r -> rules(r, "cdkey_rules", "id", "name", "cdkey_price", "price"));
        routes.put("api/cdkey/viprules", r -> rules(r, "cdkey_vip_rules", "id", "name"));
        routes.put("api/cdkey/buy", r -> buy(r, "cdkey", "cdkey_rules", "cdkey_rules_id"));
        routes.put("api/cdkey/activate", WalletApi::activate);
        routes.put("api/agent/users", WalletApi::agentUsers);
        routes.put("api/agent/members", WalletApi::members);
    }

    static Object moneyLog(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.ofUser("moneylog", r.user()), "createtime")) {
            items.add(Store.pick(o, "title", "money", "createtime"));
        }
        return r.paged(items, 10);
    }

    static Object accounts(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject o : r.store.ofUser("accounts", r.user())) {
            JsonObject item = r.urls(Store.pick(o, "bankName", "cardCode", "icon", "servicefee"), "icon");
            item.addProperty("id", Store.text(o, "id"));
            data.add(item);
        }
        return data;
    }

    static Object addAccount(Req r) {
        JsonObject user = r.user();
        String bankName = r.need("bankName", "请输入账户类型或开户银行");
        String cardCode = r.need("cardCode", "请输入账号");
        if (cardCode.length() < 3) {
            throw new Req.Fail("账号不正确");
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_id", Store.text(user, "id"));
        account.addProperty("bankName", bankName);
        account.addProperty("cardCode", cardCode);
        account.addProperty("icon", bankName.equals("支付宝账户") ? "images/icon_alipay.png"
                : bankName.equals("微信账户") ? "images/icon_wechat.png" : "images/icon_bank.png");
        account.addProperty("servicefee", "1");
        r.store.add("accounts", account);
        r.msg = "添加成功";
        return null;
    }

    private static JsonObject ownAccount(Req r, JsonObject user, String id) {
        JsonObject account = r.store.find("accounts", "id", id);
        if (account == null || !Store.text(account, "user_id").equals(Store.text(user, "id"))) {
            throw new Req.Fail("提现账户不存在");
        }
        return account;
    }

    static Object deleteAccount(Req r) {
        JsonObject account = ownAccount(r, r.user(), r.param("id"));
        r.store.list("accounts").remove(account);
        r.msg = "删除成功";
        return null;
    }

    static Object withdraw(Req r) {
        JsonObject user = r.user();
        JsonObject account = ownAccount(r, user, r.param("account_id"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Req.Fail("提现金额不正确");
        }
        if (amount.signum() <= 0) {
            throw new Req.Fail("提现金额必须大于0");
        }
        BigDecimal balance = new BigDecimal(Store.text(user, "balance"));
        if (amount.compareTo(balance) > 0) {
            throw new Req.Fail("余额不足");
        }
        user.addProperty("balance", Store.money(balance.subtract(amount)));
        String now = String.valueOf(Store.now());
        JsonObject log = new JsonObject();
        log.addProperty("user_id", Store.text(user, "id"));
        log.addProperty("title", "提现");
        log.addProperty("money", "-" + Store.money(amount));
        log.addProperty("createtime", now);
        r.store.add("moneylog", log);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("user_id", Store.text(user, "id"));
        withdrawal.addProperty("account_id", Store.text(account, "id"));
        withdrawal.addProperty("money", Store.money(amount));
        withdrawal.addProperty("status", "0");
        withdrawal.addProperty("memo", "");
        withdrawal.addProperty("icon", Store.text(account, "icon"));
        withdrawal.addProperty("time", now);
        r.store.add("withdrawals", withdrawal);
        r.msg = "提现申请已提交";
        return null;
    }

    static Object withdrawLog(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.ofUser("withdrawals", r.user()), "time")) {
            items.add(r.urls(Store.pick(o, "money", "status", "memo", "icon", "time"), "icon"));
        }
        return r.paged(items, 10);
    }

    static Object rules(Req r, String list, String... fields) {
        r.user();
        JsonArray data = new JsonArray();
        for (JsonObject o : r.store.list(list)) {
            JsonObject item = Store.pick(o, fields);
            item.addProperty("id", Store.text(o, "id"));
            data.add(item);
        }
        return data;
    }

    /** An unpaid order; the alipay order string or the wechat pay request for it. */
    static Object buy(Req r, String kind, String rules, String ruleField) {
        JsonObject user = r.user();
        JsonObject rule = r.store.find(rules, "id", r.param(ruleField));
        if (rule == null) {
            throw new Req.Fail("请选择套餐");
        }
        String type = r.param("type");
        if (!type.equals("alipay") && !type.equals("wechat")) {
            throw new Req.Fail("不支持的支付方式");
        }
        JsonObject order = r.store.newOrder(user, kind, rule, type);
        String id = Store.text(order, "id");
        String now = String.valueOf(Store.now());
        r.msg = "订单已创建";
        if (type.equals("alipay")) {
            String biz = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + Store.text(order, "amount")
                    + "\",\"subject\":\"" + Store.text(order, "subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String content = "app_id=2021000000000000&biz_content=" + encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + encode(r.base + "notify/alipay") + "&sign_type=RSA2&timestamp=" + now + "&version=1.0";
            // Unlike Alipay, this stub builds the sign without any key: it is the Base64 of the
            // hex SHA-256 text of content, not the RSA signature that sign_type=RSA2 names. The
            // result has only the shape of an Alipay app-pay order string.
            return content + "&sign=" + encode(sign(content));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx0000000000000000");
        pay.addProperty("partnerid", "1900000109");
        // In WeChat Pay the prepayid is issued by WeChat's order API. This stub makes it up from
        // the order id instead.
        pay.addProperty("prepayid", "wx" + id);
        pay.addProperty("noncestr", Store.hash(id + now).substring(0, 32));
        pay.addProperty("timestamp", now);
        pay.addProperty("package", "Sign=WXPay");
        // A real WeChat Pay app sign is computed over all the request fields with the merchant
        // key. This one hashes only the prepayid and timestamp, with no key.
        pay.addProperty("sign", Store.hash("prepayid=" + id + "&timestamp=" + now).substring(0, 32).toUpperCase());
        return pay;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String content) {
        return Base64.getEncoder().encodeToString(Store.hash(content).getBytes(StandardCharsets.UTF_8));
    }

    static Object newVips(Req r) {
        List<JsonObject> items = r.store.list("new_vips");
        return Store.array(new ArrayList<>(items.subList(0, Math.min(10, items.size()))));
    }

    /** Spends one of the caller's codes to make the user user_id VIP for the chosen term. */
    static Object activate(Req r) {
        JsonObject user = r.user();
        JsonObject target = r.store.user(r.need("user_id", "请输入用户ID"));
        if (target == null) {
            throw new Req.Fail("用户不存在");
        }
        JsonObject rule = r.store.find("cdkey_vip_rules", "id", r.param("rules_id"));
        if (rule == null) {
            throw new Req.Fail("请选择开通时长");
        }
        int codes = user.get("cdkey_number").getAsInt();
        if (codes < 1) {
            throw new Req.Fail("激活码数量不足，请先购买");
        }
        user.addProperty("cdkey_number", codes - 1);
        r.store.grantVip(target, rule.get("days").getAsLong(), Store.text(rule, "vip_group"), Store.text(rule, "name"));
        r.msg = "已为用户" + Store.text(target, "id") + "开通" + Store.text(rule, "name");
        return null;
    }

    /** Everyone below the user in the invitation tree. */
    private static List<JsonObject> downline(Store store, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject child : UserApi.invitees(store, user)) {
            result.add(child);
            result.addAll(downline(store, child));
        }
        return result;
    }

    /** type 1: entrepreneurs (group 1), 2: VIP users, 3: other users, all from the agent's downline. */
    static Object agentUsers(Req r) {
        List<List<JsonObject>> byType = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            byType.add(new ArrayList<JsonObject>());
        }
        for (JsonObject u : downline(r.store, r.user())) {
            int type = u.get("group_id").getAsInt() == 1 ? 0 : Store.isVip(u) ? 1 : 2;
            JsonObject item = new JsonObject();
            item.addProperty("time", Store.text(u, "createtime"));
            item.addProperty("phone", Store.text(u, "mobile"));
            item.addProperty("total_money", Store.text(u, "total_money"));
            byType.get(type).add(item);
        }
        int type = r.number("type", 0);
        if (type < 1 || type > 3) {
            throw new Req.Fail("列表类型不正确");
        }
        JsonObject page = r.paged(byType.get(type - 1), 10);
        page.addProperty("agent_total", String.valueOf(byType.get(0).size()));
        page.addProperty("vip_user_total", String.valueOf(byType.get(1).size()));
        page.addProperty("user_total", String.valueOf(byType.get(2).size()));
        return page;
    }

    static Object members(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject u : UserApi.invitees(r.store, r.user())) {
            JsonObject item = Store.pick(u, "nickname", "vip_endtime");
            item.addProperty("id", Store.text(u, "id"));
            item.addProperty("phone", Store.text(u, "mobile"));
            data.add(item);
        }
        return data;
    }
}
