/*
 * Robolectric tests run WeChat sign-in with no WeChat app present. signInWithWechat ticks
 * cb_select, clicks the WeChat button and checks the toast that follows. It then starts
 * WXEntryActivity with a hand-built answer carrying the given auth code. A new identity must go on
 * to OtherLoginBindActivity and bind a phone with an SMS code before MainActivity opens. An
 * identity bound beforehand through direct server posts goes straight to MainActivity. The login
 * controller is kept in a field so that closeLogin can destroy it after each test.
 */
package com.app.domain.zkt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    private static final String MOBILE = "13912345678";

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<LoginActivity> login;

    @After
    public void closeLogin() {
        // login stays null when a test fails before signInWithWechat builds it.
        if (login != null) {
            login.destroy();
        }
    }

    /** WeChat's answer to the sign-in request, as the WeChat app hands it to the app's WXEntryActivity. */
    private static Intent wechatAnswer(String authCode) {
        // The SDK writes the response into a Bundle, and the extras the entry activity reads are
        // then added. The checksum comes from the SDK call given the same null content, SDK
        // version and package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = authCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, Build.SDK_INT, "com.tencent.mm"));
    }

    private LoginActivity signInWithWechat(String authCode) {
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(true);
        ServerRule.click(activity, R.id.btn_wx_login);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // The entry activity must finish right after it handles the answer.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(authCode)).setup().get().isFinishing());
        return activity;
    }

    @Test
    public void newWechatIdentityBindsAPhoneAndLogsIn() {
        LoginActivity activity = signInWithWechat("auth-new");
        OtherLoginBindActivity bind = ServerRule.next(activity, OtherLoginBindActivity.class);
        ((EditText) bind.findViewById(R.id.edt_phone)).setText(MOBILE);
        ServerRule.click(bind, R.id.tvGetNum);
        // lastSmsCode is polled because the bind code exists only once the app's send request has
        // reached the server.
        ServerRule.waitFor(() -> server.server.lastSmsCode(MOBILE, "bind") != null);
        ((EditText) bind.findViewById(R.id.edt_code)).setText(server.server.lastSmsCode(MOBILE, "bind"));
        ServerRule.click(bind, R.id.btn_bind_phone);

        ServerRule.started(bind, MainActivity.class);
        assertTrue(UserManager.isLogin());
        assertEquals(MOBILE, UserManager.getUser().getMobile());
    }

    @Test
    public void boundWechatIdentityLogsStraightIn() {
        // Creates and binds the identity auth-bound entirely through server posts: third returns a
        // token, a bind code is sent to MOBILE, and bindmobile uses both.
        JsonObject third = server.post("api/user/third", "platform=app_weixin&code=auth-bound");
        server.post("api/sms/send", "mobile=" + MOBILE + "&event=bind");
        server.post("api/user/bindmobile", "mobile=" + MOBILE + "&captcha=" + server.server.lastSmsCode(MOBILE, "bind")
                + "&token=" + third.getAsJsonObject("data").get("token").getAsString());

        LoginActivity activity = signInWithWechat("auth-bound");
        ServerRule.started(activity, MainActivity.class);
        assertTrue(UserManager.isLogin());
        assertEquals(MOBILE, UserManager.getUser().getMobile());
    }
}
