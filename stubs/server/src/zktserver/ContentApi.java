// Stand-in for the app's backend and the map vendors' place-search web APIs: trading-area posts, articles, banners, pages, categories, agent pages.
package zktserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * api/merchant, api/article, api/banner, api/page, api/category and api/agent/inviteimg|apply.
 */
class ContentApi {

    private static final String[] POST_FIELDS = {"title", "image", "province", "city", "district", "address", "phone", "introduction"};

    static void register(Map<String, Req.Api> routes) {
        routes.put("api/merchant/list", ContentApi::merchants);
        routes.put("api/merchant/keywords", r -> names(r.store.list("keywords")));
        routes.put("api/merchant/detail", ContentApi::detail);
        routes.put("api/merchant/mine", ContentApi::mine);
        routes.put("api/merchant/add", ContentApi::add);
        routes.put("api/merchant/edit", ContentApi::edit);
        routes.put("api/merchant/delete", ContentApi::delete);
        routes.put("api/article/list", ContentApi::articles);
        routes.put("api/banner/list", ContentApi::banners);
        routes.put("api/page/protocol", r -> page(r, r.param("id").equals("1") ? "agreement" : r.param("id").equals("2") ? "privacy" : ""));
        routes.put("api/page/other", r -> page(r, r.param("type")));
        routes.put("api/category/list", r -> names(r.store.list("categories")));
        routes.put("api/agent/inviteimg", r -> r.urls(r.store.inviteImages.deepCopy(), "agency_invite_img", "entrepreneur_invite_img"));
        routes.put("api/agent/apply", ContentApi::apply);
    }

    private static JsonArray names(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        for (JsonObject o : list) {
            data.add(Store.pick(o, "name"));
        }
        return data;
    }

    private static JsonObject post(Req r, JsonObject o) {
        JsonObject item = r.urls(Store.pick(o, POST_FIELDS), "image");
        item.addProperty("id", Store.text(o, "id"));
        return item;
    }

    /** Posts, newest first, whose title or text holds keyword, in the region given (blank = any). */
    static Object merchants(Req r) {
        List<JsonObject> items = new ArrayList<>();
        String keyword = r.param("keyword");
        for (JsonObject o : Store.newestFirst(r.store.list("posts"), "createtime")) {
            if ((Store.text(o, "title").contains(keyword) || Store.text(o, "introduction").contains(keyword))
                    && (r.param("province").isEmpty() || r.param("province").equals(Store.text(o, "province")))
                    && (r.param("city").isEmpty() || r.param("city").equals(Store.text(o, "city")))
                    && (r.param("district").isEmpty() || r.param("district").equals(Store.text(o, "district")))) {
                items.add(post(r, o));
            }
        }
        return r.paged(items, 10);
    }

    private static JsonObject found(Req r) {
        JsonObject o = r.store.find("posts", "id", r.param("id"));
        if (o == null) {
            throw new Req.Fail("信息不存在或已删除");
        }
        return o;
    }

    static Object detail(Req r) {
        return post(r, found(r));
    }

    static Object mine(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.newestFirst(r.store.ofUser("posts", r.user()), "createtime")) {
            data.add(post(r, o));
        }
        return data;
    }

    private static void fill(Req r, JsonObject o) {
        r.need("title", "请输入标题");
        r.need("province", "请选择所在地区");
        r.need("city", "请选择所在地区");
        r.need("phone", "请输入联系电话");
        r.need("introduction", "请输入详细介绍");
        for (String field : POST_FIELDS) {
            o.addProperty(field, r.param(field));
        }
    }

    static Object add(Req r) {
        JsonObject user = r.user();
        JsonObject o = new JsonObject();
        fill(r, o);
        o.addProperty("user_id", Store.text(user, "id"));
        o.addProperty("createtime", String.valueOf(Store.now()));
        r.store.add("posts", o);
        r.msg = "发布成功";
        return null;
    }

    private static JsonObject own(Req r) {
        JsonObject user = r.user();
        JsonObject o = found(r);
        if (!Store.text(o, "user_id").equals(Store.text(user, "id"))) {
            throw new Req.Fail("只能操作自己发布的信息");
        }
        return o;
    }

    static Object edit(Req r) {
        fill(r, own(r));
        r.msg = "修改成功";
        return null;
    }

    static Object delete(Req r) {
        r.store.list("posts").remove(own(r));
        r.msg = "删除成功";
        return null;
    }

    /** type index: the newest five; type list: all, newest first, paged. */
    static Object articles(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.list("articles"), "createtime")) {
            JsonObject item = r.urls(Store.pick(o, "title", "createtime", "image"), "image");
            item.addProperty("url", r.url("articles/" + Store.text(o, "id") + ".html"));
            items.add(item);
        }
        if (r.param("type").equals("index")) {
            r.form.remove("page");
            return r.paged(items, 5);
        }
        return r.paged(items, 10);
    }

    static Object banners(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject o : r.store.list("banners")) {
            data.add(r.urls(Store.pick(o, "images", "url"), "images", "url"));
        }
        return data;
    }

    static Object page(Req r, String name) {
        if (!r.store.pages.has(name)) {
            throw new Req.Fail("页面不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", r.url("pages/" + name + ".html"));
        return data;
    }

    /** A city-agent (type 1) or entrepreneur (type 0) application. */
    static Object apply(Req r) {
        JsonObject o = new JsonObject();
        String token = r.param("token");
        o.addProperty("user_id", r.store.sessions.containsKey(token) ? r.store.sessions.get(token) : "");
        o.addProperty("type", r.param("type").equals("1") ? "1" : "0");
        o.addProperty("name", r.need("name", "请输入姓名"));
        o.addProperty("phone", r.need("phone", "请输入联系电话"));
        o.addProperty("wechat", r.need("wechat", "请输入微信号"));
        o.addProperty("city", r.need("city", "请选择所在城市"));
        o.addProperty("createtime", String.valueOf(Store.now()));
        r.store.add("applications", o);
        r.msg = "申请已提交，我们会尽快与您联系";
        return null;
    }
}
