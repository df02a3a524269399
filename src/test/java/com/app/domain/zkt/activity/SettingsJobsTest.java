/*
 * Robolectric tests of the settings screen's flows run against the ServerRule server. Each test
 * logs in one fixed mobile number, opens SettingActivity or a screen reached from it, and follows
 * the chain of screens with ServerRule.next. Results are checked on the app side through login
 * state, toasts and the badge's visibility. They are also checked on the server by posting to its
 * login, info and realname endpoints and reading the returned code, where the assertions use "1"
 * for accepted and "0" for refused. The flows covered are the agreement pages, password change by
 * SMS code, logout, account cancellation and real-name verification.
 */
package com.app.domain.zkt.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.Md5Util;
import com.app.domain.zkt.view.VerifyCodeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String MOBILE = "13900000001";

    @Rule
    public ServerRule server = new ServerRule();

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Posts the form and keeps only the response's code field, as a string.
     */
    private String code(String path, String form) {
        return server.post(path, form).get("code").getAsString();
    }

    @Test
    public void agreementAndPrivacyOpenTheServersPages() throws Exception {
        server.login(MOBILE, "123456");
        SettingActivity activity = settings();
        ServerRule.click(activity, R.id.btn_user_xy);
        WebviewActivity agreement = ServerRule.next(activity, WebviewActivity.class);
        ServerRule.click(activity, R.id.btn_yszc);
        WebviewActivity privacy = ServerRule.next(activity, WebviewActivity.class);

        // The agreement URL must point at the test server and differ from the privacy URL.
        String agreementUrl = agreement.getIntent().getStringExtra("jumpUrl");
        assertTrue(agreementUrl.startsWith(server.server.url()));
        assertFalse(agreementUrl.equals(privacy.getIntent().getStringExtra("jumpUrl")));
        try (Scanner page = new Scanner(new URL(agreementUrl).openStream(), "UTF-8")) {
            // Using \A as the delimiter makes next() return the whole stream as one token, which
            // is then checked for markup.
            assertTrue(page.useDelimiter("\\A").next().contains("<"));
        }
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        server.login(MOBILE, "123456");
        SettingActivity activity = settings();
        ServerRule.click(activity, R.id.btn_update_psw);
        ForgetOrResetPswActivity forget = ServerRule.next(activity, ForgetOrResetPswActivity.class);
        ServerRule.click(forget, R.id.btn_get_msg);
        VerifyCodeActivity verify = ServerRule.next(forget, VerifyCodeActivity.class);
        // After the countdown the resend asks for a new changepwd code, which is the one that counts.
        String first = server.server.lastSmsCode(MOBILE, "changepwd");
        // idleFor advances the main looper's clock, so the countdown's delayed tasks run without
        // any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ServerRule.click(verify, R.id.text_count);
        // Waits until the server has recorded a different code, so the replacement exists before
        // it is typed.
        ServerRule.waitFor(() -> !first.equals(server.server.lastSmsCode(MOBILE, "changepwd")));
        ((VerifyCodeView) verify.findViewById(R.id.verify_code_view)).setEditText(server.server.lastSmsCode(MOBILE, "changepwd"));
        ResetPswActivity reset = ServerRule.next(verify, ResetPswActivity.class);
        ((EditText) reset.findViewById(R.id.edit_psw)).setText("654321");
        ServerRule.click(reset, R.id.btn_reset);

        ServerRule.next(reset, LoginPswActivity.class);
        assertFalse(UserManager.isLogin());
        // Passwords are posted MD5-hashed through Md5Util. The old password is refused and the new
        // one accepted.
        assertEquals("0", code("api/user/login", "account=" + MOBILE + "&password=" + Md5Util.md5("123456")));
        assertEquals("1", code("api/user/login", "account=" + MOBILE + "&password=" + Md5Util.md5("654321")));
    }

    @Test
    public void changePasswordWithAWrongCodeIsRefused() {
        server.login(MOBILE, "123456");
        server.post("api/sms/send", "mobile=" + MOBILE + "&event=changepwd");
        // Picks a code that cannot match the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        String wrong = server.server.lastSmsCode(MOBILE, "changepwd").equals("000000") ? "111111" : "000000";
        // The reset screen is opened directly with the phone, the wrong code and the event extra,
        // skipping code entry.
        Intent intent = new Intent().putExtra("phone", MOBILE).putExtra("code", wrong).putExtra("event", 2);
        ResetPswActivity reset = Robolectric.buildActivity(ResetPswActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.edit_psw)).setText("654321");
        ServerRule.click(reset, R.id.btn_reset);

        ServerRule.waitFor(() -> "验证码不正确或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the user is still logged in and the old password still works.
        assertTrue(UserManager.isLogin());
        assertEquals("1", code("api/user/login", "account=" + MOBILE + "&password=" + Md5Util.md5("123456")));
    }

    @Test
    public void logoutKillsTheTokenAndReturnsToLogin() {
        String token = server.login(MOBILE, "123456").getToken();
        SettingActivity activity = settings();
        ServerRule.click(activity, R.id.btn_loginoff);
        ServerRule.confirmDialog();

        ServerRule.next(activity, LoginActivity.class);
        assertFalse(UserManager.isLogin());
        // waitFor retries because the logout request may still be in flight after the login screen
        // opens.
        ServerRule.waitFor(() -> "0".equals(code("api/user/info", "token=" + token)));
    }

    @Test
    public void cancelledAccountNoLongerLogsIn() {
        String token = server.login(MOBILE, "123456").getToken();
        SettingActivity activity = settings();
        ServerRule.click(activity, R.id.btn_ac_cancel);
        ServerRule.confirmDialog();

        ServerRule.waitFor(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        ServerRule.next(activity, LoginActivity.class);
        assertFalse(UserManager.isLogin());
        assertEquals("0", code("api/user/info", "token=" + token));
        // After cancellation, password login fails while a new SMS login is accepted.
        assertEquals("0", code("api/user/login", "account=" + MOBILE + "&password=" + Md5Util.md5("123456")));
        server.post("api/sms/send", "mobile=" + MOBILE + "&event=mobilelogin");
        assertEquals("1", code("api/user/mobilelogin", "mobile=" + MOBILE + "&captcha=" + server.server.lastSmsCode(MOBILE, "mobilelogin")));
    }

    /**
     * Writes a small file into the cache directory and taps the photo area. It then answers the
     * picker request with RESULT_OK and the file's URI, as a gallery app would.
     */
    private void pick(RenzhengActivity activity, int id, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ServerRule.click(activity, id);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void realNameWithTwoUploadedPhotosShowsTheBadge() throws Exception {
        server.login(MOBILE, "123456");
        SettingActivity activity = settings();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_real_named).getVisibility());
        ServerRule.click(activity, R.id.btn_renzheng);
        RenzhengActivity renzheng = ServerRule.next(activity, RenzhengActivity.class);
        ((EditText) renzheng.findViewById(R.id.et_name)).setText("张三");
        ((EditText) renzheng.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        pick(renzheng, R.id.ll_font, "front.png");
        pick(renzheng, R.id.ll_back, "back.png");
        // Submitting before both URLs are set is refused, as the last test shows, so the wait
        // covers both uploads returning.
        ServerRule.waitFor(() -> renzheng.frontUrl != null && renzheng.backUrl != null);
        ServerRule.click(renzheng, R.id.btn_submit);

        ServerRule.waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.server.userInfo(MOBILE).get("realNamed").getAsBoolean());
        // Logging in again fetches the user info that now holds the real-name flag, and the fresh
        // settings screen shows the badge.
        server.login(MOBILE, "123456");
        assertEquals(View.VISIBLE, settings().findViewById(R.id.tv_real_named).getVisibility());
    }

    @Test
    public void realNameIsRefusedWithAFieldOrPhotoMissing() {
        String token = server.login(MOBILE, "123456").getToken();
        RenzhengActivity renzheng = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        ServerRule.click(renzheng, R.id.btn_submit);
        assertEquals("请输入姓名和身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) renzheng.findViewById(R.id.et_name)).setText("张三");
        ((EditText) renzheng.findViewById(R.id.et_idcard)).setText("1101051949");
        // A ten-digit ID number is refused as malformed; the 18-character one below passes this
        // check.
        ServerRule.click(renzheng, R.id.btn_submit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) renzheng.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        // With only frontUrl set and backUrl still null, the submit is refused with the
        // missing-photo toast.
        renzheng.frontUrl = "/uploads/a.png";
        ServerRule.click(renzheng, R.id.btn_submit);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());

        // The server also refuses a request that has no back_view, so the user stays unverified.
        assertEquals("0", code("api/user/realname", "token=" + token + "&realname=" + ServerRule.encode("张三")
                + "&idcard=11010519491231002X&front_view=/uploads/a.png"));
        assertFalse(server.server.userInfo(MOBILE).get("realNamed").getAsBoolean());
    }
}
