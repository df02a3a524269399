package com.app.domain.zkt.activity;

import android.content.Intent;
import android.widget.EditText;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.map.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        final LoginPswActivity activity = Robolectric.buildActivity(LoginPswActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000001");
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("123456");
        ServerRule.click(activity, R.id.btn_login);

        ServerRule.waitFor(() -> activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserManager.isLogin());
        assertEquals("13900000001", UserManager.getUser().getMobile());
    }
}
