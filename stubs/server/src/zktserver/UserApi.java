// Stand-in for the app's backend and the map vendors' place-search web APIs: sign-in, account, profile, messages and invitations.
package zktserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * api/sms, api/user, api/message, api/invite and api/feedback.
 */
class UserApi {

    private static final List<String> EVENTS = Arrays.asList("mobilelogin", "resetpwd", "changepwd", "bind");

    static void register(Map<String, Req.Api> routes) {
        routes.put("api/sms/send", UserApi::sendSms);
        routes.put("api/user/login", UserApi::login);
        routes.put("api/user/mobilelogin", UserApi::mobileLogin);
        routes.put("api/user/third", UserApi::thirdLogin);
        routes.put("api/user/bindmobile", UserApi::bindMobile);
        routes.put("api/user/resetpwd", UserApi::resetPwd);
        routes.put("api/user/changepwd", UserApi::changePwd);
        routes.put("api/user/logout", UserApi::logout);
        routes.put("api/user/cancel", UserApi::cancel);
        routes.put("api/user/info", r -> info(r, r.user()));
        routes.put("api/user/location", UserApi::location);
        routes.put("api/user/realname", UserApi::realname);
        routes.put("api/message/list", UserApi::messages);
        routes.put("api/invite/info", UserApi::inviteInfo);
        routes.put("api/invite/bind", UserApi::bindInviter);
        routes.put("api/invite/children", UserApi::children);
        routes.put("api/feedback/add", UserApi::feedback);
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Req.Fail("手机号格式不正确");
        }
        return mobile;
    }

    private static void checkCode(Req r, String mobile, String event) {
        if (!r.store.useCode(mobile, event, r.need("captcha", "请输入验证码"))) {
            throw new Req.Fail("验证码不正确或已过期");
        }
    }

    private static JsonObject token(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    static Object sendSms(Req r) {
        String mobile = mobile(r);
        String event = r.param("event");
        if (!EVENTS.contains(event)) {
            throw new Req.Fail("短信事件不正确");
        }
        if ((event.equals("resetpwd") || event.equals("changepwd")) && r.store.userByMobile(mobile) == null) {
            throw new Req.Fail("该手机号未注册");
        }
        // No SMS leaves this stub. Store.sendCode only prints the code to standard output, where a
        // real send endpoint would pass it to an SMS provider.
        r.store.sendCode(mobile, event);
        r.msg = "验证码已发送";
        return null;
    }

    static Object login(Req r) {
        JsonObject user = r.store.userByMobile(r.need("account", "请输入手机号"));
        String password = r.need("password", "请输入密码");
        if (user == null) {
            throw new Req.Fail("账号不存在");
        }
        if (Store.text(user, "password").isEmpty()) {
            throw new Req.Fail("该账号未设置密码，请使用验证码登录");
        }
        if (!Store.hash(password).equals(Store.text(user, "password"))) {
            throw new Req.Fail("密码错误");
        }
        r.msg = "登录成功";
        return token(r.store.login(user));
    }

    static Object mobileLogin(Req r) {
        String mobile = mobile(r);
        checkCode(r, mobile, "mobilelogin");
        JsonObject user = r.store.userByMobile(mobile);
        if (user == null) {
            user = r.store.newUser(mobile);
        }
        r.msg = "登录成功";
        return token(r.store.login(user));
    }

    /** The WeChat auth code names the WeChat identity (the stand-in for WeChat's code-to-openid exchange). */
    static Object thirdLogin(Req r) {
        if (!"app_weixin".equals(r.param("platform"))) {
            throw new Req.Fail("不支持的登录方式");
        }
        String openid = "wx_" + r.need("code", "微信授权失败");
        JsonObject user = r.store.find("users", "openid", openid);
        JsonObject data = new JsonObject();
        if (user != null) {
            data.addProperty("is_bind", "1");
            data.addProperty("token", r.store.login(user));
        } else {
            String token = Store.newToken();
            r.store.wechatSessions.put(token, openid);
            data.addProperty("is_bind", "0");
            data.addProperty("token", token);
        }
        r.msg = "登录成功";
        return data;
    }

    static Object bindMobile(Req r) {
        String openid = r.store.wechatSessions.get(r.param("token"));
        if (openid == null) {
            throw new Req.Fail("微信授权已失效，请重新登录");
        }
        String mobile = mobile(r);
        checkCode(r, mobile, "bind");
        JsonObject user = r.store.userByMobile(mobile);
        if (user == null) {
            user = r.store.newUser(mobile);
        } else if (!Store.text(user, "openid").isEmpty()) {
            throw new Req.Fail("该手机号已绑定其他微信");
        }
        user.addProperty("openid", openid);
        r.store.wechatSessions.remove(r.param("token"));
        r.msg = "绑定成功";
        return token(r.store.login(user));
    }

    private static void setPassword(Req r, JsonObject user) {
        user.addProperty("password", Store.hash(r.need("newpassword", "请输入新密码")));
        r.msg = "密码修改成功，请重新登录";
    }

    static Object resetPwd(Req r) {
        String mobile = mobile(r);
        r.need("newpassword", "请输入新密码");
        JsonObject user = r.store.userByMobile(mobile);
        if (user == null) {
            throw new Req.Fail("该手机号未注册");
        }
        checkCode(r, mobile, "resetpwd");
        setPassword(r, user);
        return null;
    }

    static Object changePwd(Req r) {
        JsonObject user = r.user();
        String mobile = mobile(r);
        r.need("newpassword", "请输入新密码");
        if (!mobile.equals(Store.text(user, "mobile"))) {
            throw new Req.Fail("手机号与当前账号不一致");
        }
        checkCode(r, mobile, "changepwd");
        setPassword(r, user);
        return null;
    }

    static Object logout(Req r) {
        r.user();
        r.store.sessions.remove(r.param("token"));
        r.msg = "退出成功";
        return null;
    }

    static Object cancel(Req r) {
        JsonObject user = r.user();
        r.store.list("users").remove(user);
        r.store.dropSessions(Store.text(user, "id"));
        r.msg = "账号已注销";
        return null;
    }

    /** The UserBean fields the app reads; vip is always there. */
    static JsonObject info(Req r, JsonObject user) {
        JsonObject data = Store.pick(user, "id", "nickname", "avatar", "mobile", "group_id", "agent_address", "location", "realNamed");
        r.urls(data, "avatar");
        data.addProperty("id", Store.text(user, "id"));
        data.addProperty("cdkey_number", Store.text(user, "cdkey_number"));
        int unread = 0;
        for (JsonObject m : r.store.ofUser("messages", user)) {
            if (!m.get("read").getAsBoolean()) {
                unread++;
            }
        }
        data.addProperty("hot_news", String.valueOf(unread));
        JsonObject vip = new JsonObject();
        vip.addProperty("is_vip", Store.isVip(user) ? 1 : 0);
        vip.addProperty("vip_endtime", Store.text(user, "vip_endtime"));
        vip.addProperty("vip_group", Store.text(user, "vip_group"));
        data.add("vip", vip);
        return data;
    }

    static Object location(Req r) {
        JsonObject user = r.user();
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(r.param("lon"));
            lat = Double.parseDouble(r.param("lat"));
        } catch (NumberFormatException e) {
            throw new Req.Fail("位置信息不正确");
        }
        user.addProperty("location", lon + "," + lat);
        r.msg = "位置已更新";
        return null;
    }

    static Object realname(Req r) {
        JsonObject user = r.user();
        String realname = r.need("realname", "请输入真实姓名");
        String idcard = r.need("idcard", "请输入身份证号码");
        if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Req.Fail("身份证号码格式不正确");
        }
        String front = r.need("front_view", "请上传身份证正面照片");
        String back = r.need("back_view", "请上传身份证反面照片");
        user.addProperty("realname", realname);
        user.addProperty("idcard", idcard);
        user.addProperty("front_view", front);
        user.addProperty("back_view", back);
        user.addProperty("realNamed", true);
        r.msg = "实名认证成功";
        return null;
    }

    /** A page of the user's messages, newest first; the ones answered count as read. */
    static Object messages(Req r) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> mine = Store.newestFirst(r.store.ofUser("messages", r.user()), "createtime");
        for (JsonObject m : mine) {
            items.add(Store.pick(m, "title", "createtime", "content"));
        }
        JsonObject page = r.paged(items, 10);
        int from = (page.get("current_page").getAsInt() - 1) * 10;
        for (int i = from; i < Math.min(mine.size(), from + 10); i++) {
            mine.get(i).addProperty("read", true);
        }
        return page;
    }

    static Object inviteInfo(Req r) {
        JsonObject user = r.user();
        JsonObject inviter = r.store.user(Store.text(user, "inviter_id"));
        JsonObject data = new JsonObject();
        data.addProperty("code", Store.text(user, "invite_code"));
        data.addProperty("qrcode", r.url("qrcode/" + Store.text(user, "invite_code") + ".png"));
        data.addProperty("is_bind_inviter", inviter == null ? "0" : "1");
        data.addProperty("inviter_nickname", inviter == null ? "" : Store.text(inviter, "nickname"));
        data.addProperty("inviter_id", inviter == null ? "" : Store.text(inviter, "id"));
        return data;
    }

    static Object bindInviter(Req r) {
        JsonObject user = r.user();
        JsonObject inviter = r.store.find("users", "invite_code", r.need("code", "请输入邀请码").toUpperCase());
        if (inviter == null) {
            throw new Req.Fail("邀请码不存在");
        }
        if (inviter == user) {
            throw new Req.Fail("不能绑定自己的邀请码");
        }
        if (r.store.user(Store.text(user, "inviter_id")) != null) {
            throw new Req.Fail("已绑定邀请人，不能重复绑定");
        }
        user.addProperty("inviter_id", Store.text(inviter, "id"));
        r.msg = "绑定成功";
        return null;
    }

    /** The users who bound my code, newest first. */
    static List<JsonObject> invitees(Store store, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject u : store.list("users")) {
            if (Store.text(user, "id").equals(Store.text(u, "inviter_id"))) {
                result.add(u);
            }
        }
        return Store.newestFirst(result, "createtime");
    }

    static Object children(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject u : invitees(r.store, r.user())) {
            JsonObject item = Store.pick(u, "nickname", "createtime");
            item.addProperty("phone", Store.text(u, "mobile"));
            items.add(item);
        }
        return r.paged(items, 10);
    }

    static Object feedback(Req r) {
        JsonObject user = r.user();
        JsonObject item = new JsonObject();
        item.addProperty("user_id", Store.text(user, "id"));
        item.addProperty("content", r.need("content", "请输入反馈内容"));
        item.addProperty("createtime", String.valueOf(Store.now()));
        r.store.add("feedback", item);
        r.msg = "提交成功，感谢您的反馈";
        return null;
    }
}
