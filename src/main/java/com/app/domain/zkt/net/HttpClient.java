/*
 * Sends form POSTs and query GETs to the configured server through one shared OkHttp client, and
 * reports each outcome on the main thread. post and get build a Request and pass it to send. send
 * enqueues the request on a per-call copy of the client that carries a LoggingInterceptor. Its
 * background callback reads the body, unpacks the {code, data, msg} envelope for POSTs only, and
 * hands the result to postSuccess or postError. Both of those re-post to the main looper through
 * the shared handler. Each handled outcome posts either onSuccess or onError, never both.
 */
package com.app.domain.zkt.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.app.domain.zkt.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：网络请求，结果在主线程回调
 */
public class HttpClient {

    public interface ResultCallback {
        void onSuccess(StringHolder result);

        void onError(String error);
    }

    /**
     * Shared by every call; the per-call clients made with newBuilder reuse its connection pool
     * and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks reach the UI thread whichever OkHttp thread finished
     * the call.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts params as a form to AppConfig.serverUrl + path. The server answers {code, msg, data},
     * handed back in the holder's code, data and msg. Null values are not sent.
     */
    public static void post(Activity activity, String path, Map<String, ?> params, ResultCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // params must not be null; each value is sent as String.valueOf, e.g. an Integer 5 becomes
        // "5".
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder()
                .url(AppConfig.serverUrl + path)
                .post(formBuilder.build())
                .build();
        send(activity, request, true, callback);
    }

    /**
     * GETs AppConfig.serverUrl + path with params as the query; the raw body is handed back as
     * data. Null values are not sent.
     */
    public static void get(Activity activity, String path, Map<String, ?> params, ResultCallback callback) {
        // HttpUrl.get throws IllegalArgumentException on the caller's thread if serverUrl + path
        // is not a valid http or https URL, before anything is sent.
        HttpUrl.Builder urlBuilder = HttpUrl.get(AppConfig.serverUrl + path).newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .get()
                .build();
        send(activity, request, false, callback);
    }

    private static void send(Activity activity, Request request, final boolean envelope, final ResultCallback callback) {
        // One interceptor per request, showing its loading dialog on the requesting activity.
        final LoggingInterceptor interceptor = new LoggingInterceptor(activity, true);
        // The builder copy keeps this interceptor on this call only; the shared client is left
        // unchanged.
        OkHttpClient callClient = client.newBuilder().addInterceptor(interceptor).build();
        callClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, "网络请求失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is not read on this path, so the response is closed here; the message
                // carries the status, e.g. "服务器错误：500".
                if (!response.isSuccessful()) {
                    response.close();
                    postError(callback, "服务器错误：" + response.code());
                    return;
                }
                String body;
                try {
                    // string() reads the whole body and closes it; a failed read is reported like
                    // a connection failure.
                    body = response.body().string();
                } catch (IOException e) {
                    postError(callback, "网络请求失败：" + e.getMessage());
                    return;
                }
                StringHolder holder = new StringHolder();
                if (envelope) {
                    try {
                        // Malformed JSON throws a JsonParseException subclass, and valid JSON that
                        // is not an object, such as an array, throws IllegalStateException; both
                        // are caught below.
                        JsonObject result = new JsonParser().parse(body).getAsJsonObject();
                        holder.setCode(codeText(result.get("code")));
                        holder.setData(text(result.get("data")));
                        holder.setMsg(text(result.get("msg")));
                    } catch (JsonParseException | IllegalStateException e) {
                        postError(callback, "数据解析失败");
                        return;
                    }
                } else {
                    // The raw body goes back unparsed, and code and msg stay unset.
                    holder.setData(body);
                }
                postSuccess(callback, holder);
            }
        });
    }

    /**
     * A numeric code is written without fraction, so 1 and 1.0 both give "1".
     */
    private static String codeText(JsonElement code) {
        // 200 and 200.0 both give "200"; stripTrailingZeros turns 200 into 2E+2, and toPlainString
        // writes it back as "200". A string code such as "1" goes through text instead.
        if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()) {
            return code.getAsBigDecimal().stripTrailingZeros().toPlainString();
        }
        return text(code);
    }

    /**
     * Null for a missing or null value, the plain value for a string or number, JSON text for an
     * object or array.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            // Strings come back unquoted and numbers as written, so 1.0 stays "1.0"; a boolean
            // gives "true".
            return element.getAsString();
        }
        // Objects and arrays come back as compact JSON text, which callers must parse again.
        return element.toString();
    }

    private static void postSuccess(final ResultCallback callback, final StringHolder holder) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(holder);
            }
        });
    }

    private static void postError(final ResultCallback callback, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
