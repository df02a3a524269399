// Stand-in for the app's backend and the map vendors' place-search web APIs: Baidu, AMap and Tencent place search over the seeded POIs.
package zktserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The vendors' GET searches, each answered in its vendor's shape and paging. A POI matches a
 * keyword in its name or category, and a region by its province, city or district name.
 */
class PlaceApi {

    /**
     * None of these searches reads a key parameter, whereas the real Baidu, AMap and Tencent web
     * services refuse any request that lacks a valid key.
     */
    static void register(Map<String, Req.Api> gets) {
        gets.put("place/v2/search", PlaceApi::baidu);
        gets.put("v3/place/text", r -> amap(r, inRegion(r, r.param("keywords"), r.param("city")), false));
        gets.put("v3/place/around", PlaceApi::amapAround);
        gets.put("ws/place/v1/search", PlaceApi::tencent);
        gets.put("v3/assistant/inputtips", PlaceApi::inputTips);
    }

    /**
     * A POI matches by a plain substring test on its name or category, not by the vendors' own
     * relevance matching, so results keep the store's order except in the around search; an empty
     * keyword matches every POI, whereas the real searches reject a request with no keyword or
     * query.
     */
    private static boolean matches(JsonObject poi, String keyword) {
        return Store.text(poi, "name").contains(keyword) || Store.text(poi, "category").contains(keyword);
    }

    private static List<JsonObject> inRegion(Req r, String keyword, String region) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject poi : r.store.list("pois")) {
            if (matches(poi, keyword) && (region.isEmpty() || Store.text(poi, "province").startsWith(region)
                    || Store.text(poi, "city").startsWith(region) || Store.text(poi, "district").startsWith(region))) {
                result.add(poi);
            }
        }
        return result;
    }

    private static List<JsonObject> page(List<JsonObject> all, int index, int size) {
        int from = Math.min(all.size(), Math.max(0, index) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String phones(JsonObject poi, String separator) {
        StringBuilder text = new StringBuilder();
        for (JsonElement phone : poi.getAsJsonArray("phones")) {
            text.append(text.length() == 0 ? "" : separator).append(phone.getAsString());
        }
        return text.toString();
    }

    private static JsonObject latLng(JsonObject poi) {
        JsonObject location = new JsonObject();
        location.add("lat", poi.get("lat"));
        location.add("lng", poi.get("lng"));
        return location;
    }

    /** Baidu: page_num from 0, page_size (default 10); total counts all matches. */
    static Object baidu(Req r) {
        List<JsonObject> all = inRegion(r, r.param("query"), r.param("region"));
        JsonArray results = new JsonArray();
        for (JsonObject poi : page(all, r.number("page_num", 0), r.number("page_size", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Store.text(poi, "name"));
            item.add("location", latLng(poi));
            item.addProperty("address", Store.text(poi, "address"));
            item.addProperty("province", Store.text(poi, "province"));
            item.addProperty("city", Store.text(poi, "city"));
            item.addProperty("area", Store.text(poi, "district"));
            item.addProperty("telephone", phones(poi, ","));
            item.addProperty("uid", String.format("%024x", poi.get("id").getAsLong() * 7919));
            results.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("message", "ok");
        body.addProperty("total", all.size());
        body.add("results", results);
        return body;
    }

    /** AMap: page from 1, offset per page (default 20); count is 0 for a page past the end. */
    static Object amap(Req r, List<JsonObject> all, boolean around) {
        JsonArray pois = new JsonArray();
        for (JsonObject poi : page(all, r.number("page", 1) - 1, r.number("offset", 20))) {
            JsonObject category = r.store.find("categories", "name", Store.text(poi, "category"));
            JsonObject item = new JsonObject();
            item.addProperty("id", String.format("B0FF%06d", poi.get("id").getAsLong()));
            item.addProperty("name", Store.text(poi, "name"));
            item.addProperty("type", category == null ? "" : Store.text(category, "amap_type"));
            item.addProperty("typecode", category == null ? "" : Store.text(category, "typecode"));
            item.addProperty("address", Store.text(poi, "address"));
            item.addProperty("location", Store.text(poi, "lng") + "," + Store.text(poi, "lat"));
            if (poi.getAsJsonArray("phones").size() == 0) {
                item.add("tel", new JsonArray());
            } else {
                item.addProperty("tel", phones(poi, ";"));
            }
            item.addProperty("pname", Store.text(poi, "province"));
            item.addProperty("cityname", Store.text(poi, "city"));
            item.addProperty("adname", Store.text(poi, "district"));
            if (around) {
                item.addProperty("distance", String.valueOf(Math.round(poi.get("distance").getAsDouble())));
            }
            pois.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "1");
        body.addProperty("info", "OK");
        body.addProperty("infocode", "10000");
        body.addProperty("count", String.valueOf(pois.size() == 0 ? 0 : all.size()));
        body.add("pois", pois);
        return body;
    }

    /** AMap around: location "lng,lat", radius in metres (default 3000), nearest first. */
    static Object amapAround(Req r) {
        String[] centre = r.param("location").split(",");
        if (centre.length != 2) {
            JsonObject body = new JsonObject();
            body.addProperty("status", "0");
            body.addProperty("info", "INVALID_PARAMS");
            body.addProperty("infocode", "20000");
            body.addProperty("count", "0");
            body.add("pois", new JsonArray());
            return body;
        }
        double lng = Double.parseDouble(centre[0]);
        double lat = Double.parseDouble(centre[1]);
        int radius = r.number("radius", 3000);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject poi : r.store.list("pois")) {
            double distance = distance(lat, lng, poi.get("lat").getAsDouble(), poi.get("lng").getAsDouble());
            if (matches(poi, r.param("keywords")) && distance <= radius) {
                JsonObject found = poi.deepCopy();
                found.addProperty("distance", distance);
                all.add(found);
            }
        }
        all.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return amap(r, all, true);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Tencent: page_index from 1, page_size (default 10); the region from boundary=region(name,..) or region. */
    static Object tencent(Req r) {
        String region = r.param("region");
        String boundary = r.param("boundary");
        if (boundary.startsWith("region(")) {
            region = boundary.substring(7).split("[,)]")[0];
        }
        List<JsonObject> all = inRegion(r, r.param("keyword"), region);
        JsonArray data = new JsonArray();
        for (JsonObject poi : page(all, r.number("page_index", 1) - 1, r.number("page_size", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(1000000000L + poi.get("id").getAsLong() * 7919));
            item.addProperty("title", Store.text(poi, "name"));
            item.addProperty("address", Store.text(poi, "address"));
            item.addProperty("tel", phones(poi, ";"));
            item.addProperty("category", Store.text(poi, "category"));
            item.add("location", latLng(poi));
            JsonObject adInfo = new JsonObject();
            adInfo.addProperty("province", Store.text(poi, "province"));
            adInfo.addProperty("city", Store.text(poi, "city"));
            adInfo.addProperty("district", Store.text(poi, "district"));
            item.add("ad_info", adInfo);
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("message", "query ok");
        body.addProperty("count", all.size());
        body.add("data", data);
        return body;
    }

    /** AMap input tips: POIs whose name or address holds the text, in the city given; at most ten. */
    static Object inputTips(Req r) {
        String keywords = r.param("keywords");
        JsonArray tips = new JsonArray();
        for (JsonObject poi : inRegion(r, "", r.param("city"))) {
            if (!keywords.isEmpty() && tips.size() < 10
                    && (Store.text(poi, "name").contains(keywords) || Store.text(poi, "address").contains(keywords))) {
                JsonObject tip = new JsonObject();
                tip.addProperty("id", String.format("B0FF%06d", poi.get("id").getAsLong()));
                tip.addProperty("name", Store.text(poi, "name"));
                tip.addProperty("district", Store.text(poi, "province") + (Store.text(poi, "province").equals(Store.text(poi, "city"))
                        ? "" : Store.text(poi, "city")) + Store.text(poi, "district"));
                tip.addProperty("adcode", "");
                tip.addProperty("location", Store.text(poi, "lng") + "," + Store.text(poi, "lat"));
                tip.addProperty("address", Store.text(poi, "address"));
                tips.add(tip);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "1");
        body.addProperty("info", "OK");
        body.addProperty("count", String.valueOf(tips.size()));
        body.add("tips", tips);
        return body;
    }
}
