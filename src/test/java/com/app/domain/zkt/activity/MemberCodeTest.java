/*
 * Robolectric tests of activation codes run against the ServerRule server. A user buys codes, then
 * activates a membership term for another user ID through MyCodeActivity. The tests check the
 * toasts and also the user records the server keeps. Other tests open MyStartUpVipActivity and
 * PionnerActivity, whose lists are filled from the server, and check their rows, dialogs, intents
 * and paging. Paging is also checked across a failed request, and a reply arriving after its
 * screen is destroyed is covered too. The steps depend on order: codes are bought before
 * activation, and records are read after it.
 */
package com.app.domain.zkt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.util.DateUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.domain.zkt.activity.VipPaymentTest.row;
import static com.app.domain.zkt.activity.VipPaymentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberCodeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs one activation end to end. It opens the screen prefilled with userId, waits for the
     * three term rows, picks row term and presses activate. It then checks that the confirmation
     * names the ID, confirms, and returns once a new toast appears.
     */
    private MyCodeActivity activate(String userId, int term) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCodeActivity.class).putExtra("ACTIVTE_USER_ID", userId);
        MyCodeActivity a = Robolectric.buildActivity(MyCodeActivity.class, intent).setup().get();
        assertEquals(userId, ((EditText) a.findViewById(R.id.edt_user_id)).getText().toString());
        final RecyclerView terms = a.findViewById(R.id.list_select_date);
        // The term rows come from the server, so a click before all three arrive could miss the
        // intended row.
        ServerRule.waitFor(() -> terms.getAdapter().getItemCount() == 3);
        ServerRule.click(row(terms, term).findViewById(R.id.btn_date));
        ServerRule.click(a, R.id.btn_activte_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否对ID号:" + userId + "的用户进行充值", shadowOf(dialog).getMessage().toString());
        // The toast count is taken before confirming, so the wait ends on the reply to this
        // confirmation rather than on an older toast.
        final int toasts = ShadowToast.shownToastCount();
        ServerRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ServerRule.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return a;
    }

    /** The user buys 10 codes by an order the billing stand-in pays, and is logged in again. */
    private String buyCodes(String mobile) {
        server.post("api/cdkey/buy", "type=alipay&cdkey_rules_id=1&token=" + server.login(mobile, "123456").getToken());
        server.server.payLatestOrder(mobile);
        return server.login(mobile, "123456").getToken();
    }

    private JsonObject vip(String mobile) {
        // Reads the server's own record rather than the screen, so the assertions check what
        // activation actually stored.
        return server.server.userInfo(mobile).getAsJsonObject("vip");
    }

    @Test
    public void activationSpendsOneCodeAndMakesTheUserVipForTheTerm() {
        buyCodes("13900000002");
        // The activation is made by the buyer; the user with ID 1001 is read back below under the
        // mobile number ending in 0001.
        final MyCodeActivity a = activate("1001", 1);
        assertEquals("已为用户1001开通3个月高级会员", ShadowToast.getTextOfLatestToast());
        // The code counter falls from the 10 bought to 9 after one activation.
        ServerRule.waitFor(() -> "9".equals(text(a, R.id.text_code_num)));
        JsonObject vip = vip("13900000001");
        assertEquals(1, vip.get("is_vip").getAsInt());
        assertEquals("1,2", vip.get("vip_group").getAsString());
        // Row 1 grants three months, so the expected end is now plus 90 × 86400 = 7,776,000
        // seconds. The 60-second allowance covers the time the test itself takes.
        assertTrue(Math.abs(vip.get("vip_endtime").getAsLong() - (System.currentTimeMillis() / 1000 + 90 * 86400L)) < 60);
    }

    @Test
    public void activationIsRefusedWithoutACodeOrForAnUnknownUser() {
        buyCodes("13900000002");
        MyCodeActivity a = activate("9999", 0);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // An unknown ID must not spend a code, so the buyer still holds all 10.
        assertEquals("10", server.server.userInfo("13900000002").get("cdkey_number").getAsString());

        // This user bought nothing, so the activation hits the empty-stock refusal. The counter
        // shows 0 and the target gains no membership.
        server.login("13900000001", "123456");
        a = activate("1004", 0);
        assertEquals("激活码数量不足，请先购买", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(a, R.id.text_code_num));
        assertEquals(0, vip("13900000004").get("is_vip").getAsInt());
    }

    @Test
    public void entrepreneurSeesMembersAndCallsOrRechargesThem() {
        // One member is activated over the API before the list opens. This makes the two rows
        // differ: one row carries an end date and the other does not.
        server.post("api/cdkey/activate", "user_id=1005&rules_id=1&token=" + buyCodes("13900000003"));
        MyStartUpVipActivity a = Robolectric.buildActivity(MyStartUpVipActivity.class).setup().get();
        final RecyclerView members = a.findViewById(R.id.recyclerView);
        ServerRule.waitFor(() -> members.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.layout_no_data).getVisibility());
        // Row 0 is the newest member, which here is the one never activated.
        View newest = row(members, 0);
        assertEquals("13900000006", ((TextView) newest.findViewById(R.id.text_phone)).getText().toString());
        assertEquals("未开通会员", ((TextView) newest.findViewById(R.id.text_date)).getText().toString());
        // The server stores the end time in seconds, so it is multiplied by 1000 before DateUtils
        // formats it for comparison with the row.
        assertEquals("会员到期：" + DateUtils.formatDate(vip("13900000005").get("vip_endtime").getAsLong() * 1000),
                ((TextView) row(members, 1).findViewById(R.id.text_date)).getText().toString());

        ServerRule.click(newest.findViewById(R.id.btn_call));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打号码：13900000006", shadowOf(dialog).getMessage().toString());
        ServerRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so the intent carries the
        // number as a tel: URI and places no call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000006", call.getDataString());

        ServerRule.click(newest.findViewById(R.id.btn_pay));
        Intent recharge = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCodeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge intent carries the row's user ID in the same extra that activate() uses to
        // prefill MyCodeActivity.
        assertEquals("1006", recharge.getStringExtra("ACTIVTE_USER_ID"));
    }

    @Test
    public void agentListsCountEachKindAndPageMaskedUsers() {
        // Eleven new users are created, for i = 10 to 20, giving mobiles 13900000010 to
        // 13900000020. Each logs in by SMS code and binds the same invite code, which brings the
        // common tab to the 13 asserted below.
        for (int i = 10; i < 21; i++) {
            String mobile = "139000000" + i;
            server.post("api/sms/send", "mobile=" + mobile + "&event=mobilelogin");
            JsonObject login = server.post("api/user/mobilelogin", "mobile=" + mobile + "&captcha=" + server.server.lastSmsCode(mobile, "mobilelogin"));
            server.post("api/invite/bind", "code=LJ8Q3P&token=" + login.getAsJsonObject("data").get("token").getAsString());
        }
        String token = buyCodes("13900000002");
        // These two activations account for the VIP tab's count of 2.
        for (String id : new String[] {"1005", "1007"}) {
            server.post("api/cdkey/activate", "user_id=" + id + "&rules_id=1&token=" + token);
        }
        final PionnerActivity a = Robolectric.buildActivity(PionnerActivity.class).setup().get();
        // Tabs are fragments with argument type 0, 1 or 2. total() returns an empty string until a
        // tab's view exists, so each wait keeps polling after its button is pressed.
        ServerRule.waitFor(() -> "1".equals(total(a, 0)));
        assertEquals("本市创业者", ((TextView) page(a, 0).findViewById(R.id.text_name_tip)).getText().toString());
        // The row shows the mobile number with its middle four digits masked.
        assertEquals("139****0003", ((TextView) row(list(a, 0), 0).findViewById(R.id.text_name)).getText().toString());
        ServerRule.click(a, R.id.btn_my_vip);
        ServerRule.waitFor(() -> "2".equals(total(a, 1)));
        ServerRule.click(a, R.id.btn_my_common);
        ServerRule.waitFor(() -> "13".equals(total(a, 2)));

        final RecyclerView users = list(a, 2);
        SmartRefreshLayout refresh = page(a, 2).findViewById(R.id.refreshLayout);
        // The first page holds 10 of the 13 users, so a further load is needed for the last 3.
        assertEquals(10, users.getAdapter().getItemCount());
        // With the server offline the load fails with a toast. The list must then accept another
        // load once the server is back, and that load brings the count to 13.
        server.online(false);
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        server.online(true);
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> users.getAdapter().getItemCount() == 13);
        assertTrue(refresh.autoLoadMore());
        // The wait ends when autoLoadMore returns false, meaning no load was started. After that
        // the list must still hold exactly 13 rows, with no duplicates added.
        ServerRule.waitFor(() -> !refresh.autoLoadMore());
        assertEquals(13, users.getAdapter().getItemCount());
    }

    @Test
    public void agentListAnswerAfterTheScreenClosedIsDropped() {
        server.login("13900000002", "123456");
        ActivityController<PionnerActivity> screen = Robolectric.buildActivity(PionnerActivity.class).setup();
        SmartRefreshLayout refresh = page(screen.get(), 0).findViewById(R.id.refreshLayout);
        // waitFor polls until autoRefresh reports that a refresh started, so a list request is in
        // flight when the screen is destroyed.
        ServerRule.waitFor(refresh::autoRefresh);
        screen.destroy();
        // settle lets that reply arrive after destroy. The test passes only if handling the reply
        // raises nothing.
        ServerRule.settle();
    }

    /**
     * Returns the view of the fragment whose type argument matches and whose view has been
     * created, or null if there is none yet.
     */
    private static View page(PionnerActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static String total(PionnerActivity a, int type) {
        // Returning an empty string instead of null lets callers compare with equals without a
        // null check.
        return page(a, type) == null ? "" : ((TextView) page(a, type).findViewById(R.id.text_num)).getText().toString();
    }

    private static RecyclerView list(PionnerActivity a, int type) {
        return page(a, type).findViewById(R.id.recyclerView);
    }
}
