package com.app.domain.zkt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.Md5Util;
import com.app.domain.zkt.util.PrefsCache;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import zktserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh replacement server for each test, the app pointed at it (AppConfig.serverUrl), and the
 * state after the privacy consent, whose text is hidden in the first commit.
 */
public class ServerRule extends ExternalResource {

    public ReplacementServer server;

    @Override
    protected void before() throws Exception {
        // PrefsCache keeps the first test's preferences in its singleton: each test starts from its own.
        Field instance = PrefsCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = ReplacementServer.start(0);
        AppConfig.serverUrl = server.url();
        PrefsCache.getInstance().putValue("isReadPrivacy", true);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** With false the app's requests fail as with no network (a closed local port); true points it back at the server. */
    public void online(boolean on) {
        AppConfig.serverUrl = on ? server.url() : "http://127.0.0.1:1/";
    }

    /** Runs the main looper, where the app's HTTP answers arrive, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Handles the app's answers for one second, for a check that something did not happen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A tap as a user makes it: ButterKnife's listener takes one click per main-loop turn. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity `from` started (once the HTTP answers before it are handled), checked to be of that type. */
    public static Intent started(Activity from, Class<?> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That started activity, brought up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Confirms the dialog on screen. */
    public static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a seed account in as the password login does (login, then getUserInfo) and stores the user. */
    public UserBean login(String mobile, String password) {
        JsonObject login = post("api/user/login", "account=" + mobile + "&password=" + Md5Util.md5(password));
        String token = login.getAsJsonObject("data").get("token").getAsString();
        JsonObject info = post("api/user/info", "token=" + token);
        UserBean user = new Gson().fromJson(info.get("data"), UserBean.class);
        user.setToken(token);
        user.setLogin(true);
        UserManager.saveUser(user);
        return user;
    }

    /**
     * Makes a user VIP as a purchase does: the plan bought on the server, the order paid by the
     * billing stand-in's test call, then the user logged in again.
     */
    public UserBean buyVip(String mobile, String password, int planId) {
        UserBean user = login(mobile, password);
        post("api/vip/buy", "type=alipay&vip_rules_id=" + planId + "&token=" + user.getToken());
        server.payLatestOrder(mobile);
        return login(mobile, password);
    }

    /** A form POST straight to the server, for what a test sets up or reads back. */
    public JsonObject post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return new JsonParser().parse(scanner.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
