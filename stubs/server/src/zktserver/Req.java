// Stand-in for the app's backend and the map vendors' place-search web APIs: one request, as the endpoint handlers see it.
package zktserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The form (or query) of one request, the store, and the success message the answer carries.
 */
class Req {

    /** An endpoint: answers the envelope's data (JsonElement, String or null). */
    interface Api {
        Object handle(Req r);
    }

    /** A refusal: answered as code 0 with this message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    final Map<String, String> form;
    final Store store;
    final String base;
    String msg = "操作成功";

    Req(Map<String, String> form, Store store, String base) {
        this.form = form;
        this.store = store;
        this.base = base;
    }

    /** The trimmed value, "" when absent. */
    String param(String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    /** The value, refused with msg when blank. */
    String need(String key, String msg) {
        if (param(key).isEmpty()) {
            throw new Fail(msg);
        }
        return param(key);
    }

    /** The user of the form's token. */
    JsonObject user() {
        String id = store.sessions.get(param("token"));
        JsonObject user = id == null ? null : store.user(id);
        if (user == null) {
            throw new Fail("请先登录");
        }
        return user;
    }

    /** An absolute URL for a stored path such as "images/a.png" or "/uploads/b.png"; "" and absolute URLs stay. */
    String url(String path) {
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Replaces the named fields of o by absolute URLs; answers o. */
    JsonObject urls(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key)) {
                o.addProperty(key, url(Store.text(o, key)));
            }
        }
        return o;
    }

    int number(String key, int otherwise) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * One page of items: page 0 and 1 are the first; a page past the end echoes the page asked with
     * no items.
     */
    JsonObject paged(List<JsonObject> items, int perPage) {
        int page = Math.max(1, number("page", 1));
        int total = items.size();
        int from = Math.min(total, (page - 1) * perPage);
        JsonObject result = new JsonObject();
        result.addProperty("current_page", page);
        result.addProperty("last_page", Math.max(1, (total + perPage - 1) / perPage));
        result.addProperty("per_page", perPage);
        result.addProperty("total", total);
        result.add("data", Store.array(new ArrayList<>(items.subList(from, Math.min(total, from + perPage)))));
        return result;
    }
}
