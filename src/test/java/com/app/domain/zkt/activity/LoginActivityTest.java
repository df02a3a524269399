/*
 * Robolectric tests of the login screen's entry buttons. Consent to the privacy notice is stored
 * before each launch. With the agreement box unticked, the three login buttons each show a refusal
 * toast and start nothing. Once the box is ticked, the SMS and password buttons open their own
 * screens.
 */
package com.app.domain.zkt.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        // The privacy dialog's text is hidden in the first commit: start from the state after consent.
        PrefsCache.getInstance().putValue("isReadPrivacy", true);
        // The flag is written before the activity is built, so the launch already sees consent as
        // given.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void eachLoginIsRefusedUntilTheAgreementIsChecked() {
        for (int id : new int[]{R.id.btn_msg_login, R.id.btn_pswlogin, R.id.btn_wx_login}) {
            // Resetting for each button makes the assertion read the toast from this click, not
            // one left over from the previous pass of the loop.
            ShadowToast.reset();
            ServerRule.click(activity, id);
            assertEquals("请同意并勾选登陆协议", ShadowToast.getTextOfLatestToast());
            // A null result means the click started no activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void checkedAgreementOpensSmsAndPasswordLogin() {
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(true);

        ServerRule.click(activity, R.id.btn_msg_login);
        // getNextStartedActivity removes the intent it returns, so the lookup after the second
        // click sees only the password-login start.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginMsgActivity.class.getName(), sms.getComponent().getClassName());

        ServerRule.click(activity, R.id.btn_pswlogin);
        Intent psw = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPswActivity.class.getName(), psw.getComponent().getClassName());
    }
}
