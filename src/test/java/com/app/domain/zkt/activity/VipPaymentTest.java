/*
 * Robolectric tests follow two purchases, a VIP plan and a code package, from choosing an item and
 * a payment method to the server paying the order. Neither the app's user state nor the server's
 * user record may change until server.server.payLatestOrder marks the newest order paid. A third
 * test checks that a location fix failing after the prompt dialog leaves AppConfig.cityCode and
 * the server's stored location unchanged. The static text and row helpers read shown values
 * straight from views.
 */
package com.app.domain.zkt.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipPaymentTest {

    @Rule
    public ServerRule server = new ServerRule();

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only for rows it lays out, so the list is measured
        // and laid out at an exact 1080 by 4000 size first. A position outside that area would
        // give a null holder, and reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void vipPlanBoughtWithAlipayIsNotPaidUntilTheBillingServicePaysIt() {
        server.login("13900000001", "123456");
        final VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        final RecyclerView plans = a.findViewById(R.id.list_price);
        // Waits for the three plans to load and for btn_vip_tip to show the non-VIP label before
        // any click.
        ServerRule.waitFor(() -> plans.getAdapter().getItemCount() == 3 && "普通用户".equals(text(a, R.id.btn_vip_tip)));
        ServerRule.click(a, R.id.btn_pay);
        // Paying with no plan chosen, and then with a plan but no method, must each be refused by
        // its own toast. Neither attempt may create an order on the server.
        assertEquals("请选择购买的会员套餐", ShadowToast.getTextOfLatestToast());
        ServerRule.click(row(plans, 1).findViewById(R.id.btn_price));
        assertEquals("268.00", text(a, R.id.text_totel_pay));
        ServerRule.click(a, R.id.btn_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(server.server.latestOrderId("13900000001"));

        // With btn_zfb_pay chosen an order is created, but the answering toast must be non-empty
        // and not the success text. Until the server pays the order, is_vip stays 0 and
        // UserManager.isVip is false.
        ServerRule.click(a, R.id.btn_zfb_pay);
        ServerRule.click(a, R.id.btn_pay);
        ServerRule.waitFor(() -> !"请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
        String answer = ShadowToast.getTextOfLatestToast();
        assertTrue(answer, !answer.isEmpty() && !"支付成功".equals(answer));
        assertNotNull(server.server.latestOrderId("13900000001"));
        assertEquals(0, server.server.userInfo("13900000001").getAsJsonObject("vip").get("is_vip").getAsInt());
        assertFalse(UserManager.isVip());
        assertEquals("你未购买任何套餐", text(a, R.id.text_user_tip));

        // After payLatestOrder, a fresh VipActivity reloads the user and becomes VIP. It fills the
        // ticker with seven entries, the first of which shows the buyer's masked mobile.
        assertNotNull(server.server.payLatestOrder("13900000001"));
        final VipActivity again = Robolectric.buildActivity(VipActivity.class).setup().get();
        final ViewGroup ticker = again.findViewById(R.id.bulletin_view);
        ServerRule.waitFor(() -> UserManager.isVip() && ticker.getChildCount() == 7);
        assertEquals("恭喜 139****0001 开通了高级会员·季卡", ((TextView) ticker.getChildAt(0).findViewById(R.id.text_notic)).getText().toString());
        JsonObject vip = server.server.userInfo("13900000001").getAsJsonObject("vip");
        long end = vip.get("vip_endtime").getAsLong();
        // vip_endtime is in seconds and must lie within 60 seconds of now plus 90 days (90 × 86400
        // = 7,776,000 s). The label formats it after multiplying by 1000, the milliseconds
        // DateUtils.formatDate is given here.
        assertTrue(Math.abs(end - (System.currentTimeMillis() / 1000 + 90 * 86400L)) < 60);
        assertEquals("1,2", vip.get("vip_group").getAsString());
        assertTrue(UserManager.isInVipGroup(2));
        assertEquals("会员到期时间：" + DateUtils.formatDate(end * 1000), text(again, R.id.text_user_tip));
    }

    @Test
    public void failedLocationFixAfterThePromptIsNeitherStoredNorSent() {
        server.login("13900000001", "123456");
        // Maps and privacy are set up and permissions granted, but location is switched off, so no
        // fix is available when VipActivity asks for one.
        BaseApplication.getInstance().initPrivacyAndMaps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // cityCode is preset to 010 so the later check can show that the failed fix did not
        // overwrite it. confirmDialog answers the prompt and settle runs before the checks.
        AppConfig.cityCode = "010";
        Robolectric.buildActivity(VipActivity.class).setup();
        ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ServerRule.confirmDialog();
        ServerRule.settle();
        assertEquals("010", AppConfig.cityCode);
        // The server's location for the user stays the empty string, so nothing was sent.
        assertEquals("", server.server.userInfo("13900000001").get("location").getAsString());
    }

    @Test
    public void codePackageBoughtWithWechatCountsOnlyAfterPaymentAndWechatsAnswer() {
        server.login("13900000002", "123456");
        final MyCodeActivity a = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        final RecyclerView packages = a.findViewById(R.id.recyclerView);
        ServerRule.click(a, R.id.btn_get_code);
        // Clicking btn_get_code switches the screen to the purchase view, whose title is checked
        // before the packages load.
        assertEquals("购买激活码", text(a, R.id.text_top_title));
        ServerRule.waitFor(() -> packages.getAdapter().getItemCount() == 3);
        View first = row(packages, 0);
        // Row 0 is ten codes at 9.90 each, so the total shown is 10 × 9.90 = 99.00.
        assertEquals("10个激活码，进货价9.90元/个", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        ServerRule.click(first);
        assertEquals("99.00", text(a, R.id.text_totel_pay));
        ServerRule.click(a, R.id.btn_wx_pay);
        ServerRule.click(a, R.id.btn_pay);
        // The wait is for a log line starting with sendReq failed, which marks that the payment
        // request has been attempted. By then an order exists, yet the code count is 0 both in the
        // view and on the server.
        ServerRule.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertNotNull(server.server.latestOrderId("13900000002"));
        assertEquals("0", text(a, R.id.text_code_num));
        assertEquals("0", server.server.userInfo("13900000002").get("cdkey_number").getAsString());

        assertNotNull(server.server.payLatestOrder("13900000002"));
        // The answer is the SDK's PayResp with ERR_OK, written into a Bundle and wrapped in the
        // extras WXPayEntryActivity reads. The checksum comes from the SDK call given the same
        // content, version and package values put in the intent.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
        // The entry activity must finish at once, and the still-open MyCodeActivity then shows 10
        // codes.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        ServerRule.waitFor(() -> "10".equals(text(a, R.id.text_code_num)));
    }
}
