// Stand-in for the app's backend and the map vendors' place-search web APIs: the HTTP server, its routing and the hooks tests use.
package zktserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The zkt backend on 127.0.0.1: backend calls are form POSTs to /api/..., answered
 * {"code":1|0,"msg":..,"data":..}; the vendors' place searches are GETs answered in their own
 * shapes; images, QR codes, uploads and pages are served by GET.
 * <pre>
 *   ReplacementServer server = ReplacementServer.start(0);   // 0 = a free port
 *   server.url();   // "http://127.0.0.1:&lt;port&gt;/"
 *   server.stop();
 * </pre>
 * Standalone: {@code java zktserver.ReplacementServer [--port 8321] [--seed stubs/server/seed.json]}.
 */
public class ReplacementServer {

    public static final int DEFAULT_PORT = 8321;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Store store;
    private final HttpServer server;
    private final Map<String, Req.Api> posts = new HashMap<>();
    private final Map<String, Req.Api> gets = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private ReplacementServer(int port, String seedPath) throws Exception {
        store = new Store(seedPath);
        UserApi.register(posts);
        WalletApi.register(posts);
        ContentApi.register(posts);
        PlaceApi.register(gets);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", ("服务器内部错误：" + e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** Starts on port (0 = a free one) with the default seed file. */
    public static ReplacementServer start(int port) {
        return start(port, DEFAULT_SEED);
    }

    /** Starts on port with the seed file at seedPath, or seed.json from the class path when there is none. */
    public static ReplacementServer start(int port, String seedPath) {
        try {
            return new ReplacementServer(port, seedPath);
        } catch (Exception e) {
            throw new IllegalStateException("replacement server did not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, ending in "/", e.g. for AppConfig.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- what a test reads or does the way a user or the billing service would

    /** The latest SMS code sent to mobile for event (mobilelogin, resetpwd, changepwd, bind), or null. */
    public String lastSmsCode(String mobile, String event) {
        synchronized (store) {
            String[] sent = store.smsCodes.get(mobile + "|" + event);
            return sent == null ? null : sent[0];
        }
    }

    /** The id of the newest order of the user with that mobile, or null. */
    public String latestOrderId(String mobile) {
        synchronized (store) {
            JsonObject user = store.userByMobile(mobile);
            List<JsonObject> orders = user == null ? null : store.ofUser("orders", user);
            return orders == null || orders.isEmpty() ? null : Store.text(orders.get(orders.size() - 1), "id");
        }
    }

    /** The billing service's word that an order is paid: grants its VIP term or codes. False if unknown or already paid. */
    public boolean payOrder(String orderId) {
        synchronized (store) {
            return store.pay(orderId);
        }
    }

    /** Pays the newest order of the user with that mobile; answers its id, or null when there is none or it is paid already. */
    public String payLatestOrder(String mobile) {
        synchronized (store) {
            String id = latestOrderId(mobile);
            return id != null && store.pay(id) ? id : null;
        }
    }

    /** The user as api/user/info answers it (plus nothing), or null for an unknown mobile. */
    public JsonObject userInfo(String mobile) {
        synchronized (store) {
            JsonObject user = store.userByMobile(mobile);
            return user == null ? null : UserApi.info(new Req(new HashMap<String, String>(), store, url()), user);
        }
    }

    /** The suggestions received: {id, user_id, content, createtime}. */
    public JsonArray feedback() {
        synchronized (store) {
            return Store.array(store.list("feedback")).deepCopy();
        }
    }

    /** The cooperation applications received: {id, user_id, type, name, phone, wechat, city, createtime}. */
    public JsonArray applications() {
        synchronized (store) {
            return Store.array(store.list("applications")).deepCopy();
        }
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals("api/common/upload")) {
            upload(exchange);
        } else if (method.equals("POST") && posts.containsKey(path)) {
            Map<String, String> form = parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject answer = new JsonObject();
            synchronized (store) {
                Req r = new Req(form, store, url());
                try {
                    Object data = posts.get(path).handle(r);
                    answer.addProperty("code", 1);
                    answer.addProperty("msg", r.msg);
                    answer.add("data", data == null ? JsonNull.INSTANCE
                            : data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(data.toString()));
                } catch (Req.Fail fail) {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", fail.getMessage());
                    answer.add("data", JsonNull.INSTANCE);
                }
            }
            answer.addProperty("time", String.valueOf(Store.now()));
            json(exchange, answer);
        } else if (method.equals("GET") && gets.containsKey(path)) {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            synchronized (store) {
                json(exchange, (JsonElement) gets.get(path).handle(new Req(query, store, url())));
            }
        } else if (method.equals("GET")) {
            file(exchange, path);
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The images, QR codes, uploads and pages. */
    private void file(HttpExchange exchange, String path) throws IOException {
        byte[] body = null;
        String type = "image/png";
        String name = path.substring(path.indexOf('/') + 1);
        synchronized (store) {
            if (path.startsWith("images/") && name.endsWith(".png")) {
                body = images.get(name);
                if (body == null) {
                    body = Media.placeholder(name.substring(0, name.length() - 4));
                    images.put(name, body);
                }
            } else if (path.startsWith("qrcode/") && name.endsWith(".png")
                    && store.find("users", "invite_code", name.substring(0, name.length() - 4)) != null) {
                body = Media.qrCode(name.substring(0, name.length() - 4));
            } else if (path.startsWith("uploads/") && store.uploads.containsKey(name)) {
                body = store.uploads.get(name);
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
            } else if (path.startsWith("pages/") && name.endsWith(".html") && store.pages.has(name.substring(0, name.length() - 5))) {
                JsonObject page = store.pages.getAsJsonObject(name.substring(0, name.length() - 5));
                body = Media.html(Store.text(page, "title"), Store.text(page, "body")).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("articles/") && name.endsWith(".html")) {
                JsonObject article = store.find("articles", "id", name.substring(0, name.length() - 5));
                if (article != null) {
                    body = Media.html(Store.text(article, "title"), Store.text(article, "content")).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            } else if (path.isEmpty()) {
                body = "zkt replacement server".getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, body);
        }
    }

    /** multipart/form-data with the field "file": stored and served back under /uploads/. No token needed. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = read(exchange.getRequestBody());
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "请选择要上传的文件");
        answer.add("data", JsonNull.INSTANCE);
        int start = text.indexOf(boundary);
        while (contentType.startsWith("multipart/form-data") && start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            if (headers.contains("name=\"file\"") && headers.contains("filename=\"")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".png";
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                String name;
                synchronized (store) {
                    name = "upload_" + (store.uploads.size() + 1) + extension;
                    store.uploads.put(name, content);
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", "/uploads/" + name);
                data.addProperty("fullurl", url() + "uploads/" + name);
                answer.addProperty("code", 1);
                answer.addProperty("msg", "上传成功");
                answer.add("data", data);
                break;
            }
            start = next + 2;
        }
        answer.addProperty("time", String.valueOf(Store.now()));
        json(exchange, answer);
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = DEFAULT_PORT;
        String seed = DEFAULT_SEED;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--seed")) {
                seed = args[i + 1];
            }
        }
        ReplacementServer server = start(port, seed);
        System.out.println("zkt replacement server at " + server.url());
    }
}
