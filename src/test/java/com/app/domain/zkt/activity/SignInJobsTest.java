/*
 * Robolectric tests drive the sign-in screens end to end against the rule's local server. They
 * type into fields, click buttons and follow each started activity with ServerRule.next, reading
 * SMS codes back from server.server.lastSmsCode by phone and event. Every test starts signed out
 * because signedOut calls UserManager.logout before it. That shared UserManager state is what
 * assertOnMainAs checks once the last screen finishes. The helpers build on each other:
 * finishSmsLogin takes the VerifyCodeActivity that a code requester opened, enters the newest
 * mobilelogin code and then hands over to assertOnMainAs.
 */
package com.app.domain.zkt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.app.domain.zkt.ServerRule.click;
import static com.app.domain.zkt.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signedOut() {
        // Clears the user held in UserManager, so getUser checks start from no user; the
        // password-reset test relies on getUser being null after its flow.
        UserManager.logout();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist before any
        // field is typed or button clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the code into the VerifyCodeView digit by digit, as the keyboard does. */
    private static void enterCode(Activity activity, String code) {
        // Child 1 of verify_code_view is taken as its input field. Appending one character at a
        // time gives any per-change listener a call for each digit instead of a single setText.
        EditText edit = (EditText) ((ViewGroup) activity.findViewById(R.id.verify_code_view)).getChildAt(1);
        for (char digit : code.toCharArray()) {
            edit.append(String.valueOf(digit));
        }
    }

    private static Intent verifyIntent(int type, String phone, int event) {
        return new Intent().putExtra("type", type).putExtra("phone", phone).putExtra("event", event);
    }

    private static String other(String code) {
        // Returns a code that always differs from the given one: 000000 gives 111111 and anything
        // else gives 000000. A wrong-code test therefore never sends the right code by chance.
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static void assertOnMainAs(Activity last, String mobile) {
        // Waits for the last screen to finish before checking that it started MainActivity, that
        // the stored user has the expected mobile and that the user's token is non-empty.
        waitFor(last::isFinishing);
        ServerRule.started(last, MainActivity.class);
        UserBean user = UserManager.getUser();
        assertEquals(mobile, user.getMobile());
        assertFalse(user.getToken().isEmpty());
    }

    private static LoginPswActivity passwordLogin(String mobile, String password) {
        LoginPswActivity activity = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        type(activity, R.id.edit_phone, mobile);
        type(activity, R.id.edit_psw, password);
        click(activity, R.id.btn_login);
        return activity;
    }

    private void finishSmsLogin(Activity codeRequester, String mobile) {
        // The code requester must have started VerifyCodeActivity. The code typed is the newest
        // one the server issued for this mobile with event mobilelogin.
        VerifyCodeActivity verify = ServerRule.next(codeRequester, VerifyCodeActivity.class);
        enterCode(verify, server.server.lastSmsCode(mobile, "mobilelogin"));
        assertOnMainAs(verify, mobile);
    }

    @Test
    public void smsLoginMakesANewUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        click(login, R.id.btn_msg_login);
        LoginMsgActivity msg = ServerRule.next(login, LoginMsgActivity.class);
        type(msg, R.id.edit_phone, "13800000001");
        click(msg, R.id.btn_get_msg);

        finishSmsLogin(msg, "13800000001");
        // A user created by SMS login has is_vip 0, and the server's own record for the phone
        // holds the same mobile.
        assertEquals(0, UserManager.getUser().getVip().getIs_vip());
        assertEquals("13800000001", server.server.userInfo("13800000001").get("mobile").getAsString());
    }

    @Test
    public void registerLeadsIntoTheSmsLogin() {
        LoginMsgActivity msg = Robolectric.buildActivity(LoginMsgActivity.class).setup().get();
        // Registration starts from the SMS login screen and ends in the same code entry and
        // main-screen checks as SMS login.
        click(msg, R.id.btn_register);
        RegisterActivity register = ServerRule.next(msg, RegisterActivity.class);
        type(register, R.id.edit_phone, "13800000002");
        click(register, R.id.btn_get_msg);

        finishSmsLogin(register, "13800000002");
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        assertOnMainAs(passwordLogin("13900000001", "123456"), "13900000001");
    }

    @Test
    public void loginWithoutNetworkShowsTheErrorAndLeavesNoLoadingDialog() {
        // With the server offline the password login must fail. The test waits for the toast
        // starting with the network-failure text, then idles the main looper one more second so
        // that a dialog closed on a delay has had time to go. It then expects no shown dialog and
        // the login screen still open; online(true) at the end brings the server back.
        server.online(false);
        LoginPswActivity activity = passwordLogin("13900000001", "123456");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(activity.isFinishing());
        server.online(true);
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneWorks() {
        // Logs the account in on the server side first. The reset flow below must still leave
        // UserManager with no user.
        server.login("13900000001", "123456");
        LoginPswActivity psw = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        click(psw, R.id.btn_forget_psw);
        ForgetOrResetPswActivity forget = ServerRule.next(psw, ForgetOrResetPswActivity.class);
        type(forget, R.id.edit_phone, "13900000001");
        click(forget, R.id.btn_get_msg);
        VerifyCodeActivity verify = ServerRule.next(forget, VerifyCodeActivity.class);
        // Reset uses its own SMS event, resetpwd, so the code read here is separate from any
        // mobilelogin code.
        enterCode(verify, server.server.lastSmsCode("13900000001", "resetpwd"));
        ResetPswActivity reset = ServerRule.next(verify, ResetPswActivity.class);
        type(reset, R.id.edit_psw, "654321");
        click(reset, R.id.btn_reset);

        // After the reset the app returns to the password screen with no signed-in user. The old
        // password must then fail with the wrong-password toast while its screen stays open, and
        // only the new password reaches main.
        ServerRule.started(reset, LoginPswActivity.class);
        assertNull(UserManager.getUser());
        LoginPswActivity old = passwordLogin("13900000001", "123456");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        assertOnMainAs(passwordLogin("13900000001", "654321"), "13900000001");
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        // Each row pairs an index into types with the button that sends that screen's request.
        // Index 3 is the password login screen, whose button is btn_login instead of btn_get_msg.
        int[][] screens = {{0, R.id.btn_get_msg}, {1, R.id.btn_get_msg}, {2, R.id.btn_get_msg}, {3, R.id.btn_login}};
        Class<?>[] types = {LoginMsgActivity.class, RegisterActivity.class, ForgetOrResetPswActivity.class, LoginPswActivity.class};
        for (int[] screen : screens) {
            // Three inputs per screen make 12 cases: empty, ten digits, and eleven digits starting
            // with 12. The empty-phone message is expected for the empty string and the format
            // message for the other two.
            for (String phone : new String[]{"", "1380000000", "12800000001"}) {
                // Resetting toasts for each case makes a shownToastCount of 1 mean that this case
                // showed exactly one message.
                ShadowToast.reset();
                Activity activity = Robolectric.buildActivity(types[screen[0]].asSubclass(Activity.class)).setup().get();
                type(activity, R.id.edit_phone, phone);
                click(activity, screen[1]);
                // The short real sleep plus a main-looper idle give any background request time to
                // come back before the test asserts that no activity was started.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(phone.isEmpty() ? "手机号码为空，请输入手机号码" : "请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
                assertEquals(1, ShadowToast.shownToastCount());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        // Codes for both events are requested directly from the server, so the verify and reset
        // screens can be opened from intents without going through the login screens.
        server.post("api/sms/send", "mobile=13900000001&event=mobilelogin");
        server.post("api/sms/send", "mobile=13900000001&event=resetpwd");
        // Type 1 and event 0 are passed as extras to the verify screen. Entering a code that
        // differs from the stored mobilelogin code must bring the server's wrong-code message,
        // keep the screen open and sign nobody in.
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, verifyIntent(1, "13900000001", 0));
        enterCode(verify, other(server.server.lastSmsCode("13900000001", "mobilelogin")));
        waitFor(() -> "验证码不正确或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertNull(UserManager.getUser());

        ShadowToast.reset();
        // ResetPswActivity gets the phone, a wrong resetpwd code and event 1 straight from its
        // intent. After the refusal nothing is started.
        ResetPswActivity reset = open(ResetPswActivity.class, new Intent().putExtra("phone", "13900000001")
                .putExtra("code", other(server.server.lastSmsCode("13900000001", "resetpwd"))).putExtra("event", 1));
        type(reset, R.id.edit_psw, "654321");
        click(reset, R.id.btn_reset);
        waitFor(() -> "验证码不正确或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The account still logs in with the unchanged password value (code 1), so the refused
        // reset did not change it.
        assertEquals(1, server.post("api/user/login", "account=13900000001&password=e14fcd72fc01736928c70c08a0328de5").get("code").getAsInt());
    }

    @Test
    public void codeIsResentOnlyAfterTheCountdownAndTheNewCodeLogsIn() throws Exception {
        // The first code is issued through the server. Clicking text_count straight away, inside
        // the countdown, must show no toast and leave the stored code as it was.
        server.post("api/sms/send", "mobile=13800000001&event=mobilelogin");
        String first = server.server.lastSmsCode("13800000001", "mobilelogin");
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, verifyIntent(1, "13800000001", 0));
        click(verify, R.id.text_count);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(first, server.server.lastSmsCode("13800000001", "mobilelogin"));

        // Idling the main looper 61 seconds lets the countdown run out, since the next click is
        // expected to bring the code-sent toast. Only the newer code, which must differ from the
        // first, is typed to sign in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(verify, R.id.text_count);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String second = server.server.lastSmsCode("13800000001", "mobilelogin");
        assertNotEquals(first, second);
        enterCode(verify, second);
        assertOnMainAs(verify, "13800000001");
    }
}
