// Stand-in for AMap search's Inputtips (a vendor web service): asks the replacement server's v3/assistant/inputtips instead.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.app.domain.zkt.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** AMap's code for a successful search. */
    private static final int CODE_SUCCESS = 1000;
    /** AMap's code for a failed connection or read. */
    private static final int CODE_IO_EXCEPTION = 1902;
    /** AMap's code for an answer it cannot use. */
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the server on a background thread and answers the listener on the main thread: the
     * tips and 1000, or an empty list and AMap's error code.
     */
    public void requestInputtipsAsyn() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                int code;
                try {
                    tips.addAll(parseTips(fetch()));
                    code = CODE_SUCCESS;
                } catch (IOException e) {
                    e.printStackTrace();
                    tips.clear();
                    code = CODE_IO_EXCEPTION;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    tips.clear();
                    code = CODE_UNKNOWN_ERROR;
                }
                final int resultCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, resultCode);
                        }
                    }
                });
            }
        }, "Inputtips").start();
    }

    private String fetch() throws IOException {
        String url = AppConfig.serverUrl + "v3/assistant/inputtips?keywords=" + URLEncoder.encode(query.getKeyword(), "UTF-8")
                + "&city=" + URLEncoder.encode(query.getCity(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads AMap's web shape {"status":"1","tips":[{"name","address","location":"lng,lat",...}]}.
     * AMap sends an empty array in place of a missing text, so anything but a string counts as
     * empty; a tip without a location gets no point.
     */
    private static List<Tip> parseTips(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        if (!"1".equals(json.optString("status"))) {
            throw new JSONException("status " + json.optString("status") + ": " + json.optString("info"));
        }
        List<Tip> tips = new ArrayList<>();
        JSONArray array = json.optJSONArray("tips");
        if (array == null) {
            return tips;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            LatLonPoint point = null;
            String[] location = stringOf(item.opt("location")).split(",");
            if (location.length == 2) {
                point = new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
            }
            tips.add(new Tip(stringOf(item.opt("name")), stringOf(item.opt("address")), point));
        }
        return tips;
    }

    private static String stringOf(Object value) {
        return value instanceof String ? (String) value : "";
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
