/*
 * Robolectric tests cover the Mine tab of MainActivity, the message list, the invite-code screen,
 * customer service and the city-agent form against the server held by ServerRule. Small helpers
 * read view text and visibility, find the unread badge next to the message icon, pop the next
 * started activity and run one load-more until its indicator hides. Tests log in through the rule,
 * or save a user straight into UserManager, before building a screen. They then compare what the
 * screen shows with the server's data and with the records the server stores, such as feedback,
 * applications and invitee lists.
 */
package com.app.domain.zkt.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.activity.AgentDetailActivity;
import com.app.domain.zkt.activity.AgentFristActivity;
import com.app.domain.zkt.activity.CooperationActivity;
import com.app.domain.zkt.activity.CustServiceActivity;
import com.app.domain.zkt.activity.LoginMsgActivity;
import com.app.domain.zkt.activity.MainActivity;
import com.app.domain.zkt.activity.MsgActivity;
import com.app.domain.zkt.activity.PionnerActivity;
import com.app.domain.zkt.activity.ShareMyCodeActivity;
import com.app.domain.zkt.activity.SuggestionActivity;
import com.app.domain.zkt.activity.WebviewActivity;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, messages, invitations, customer service and cooperation applications. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in only when a mobile is given, so null builds the screen with whatever user
     * UserManager already holds, or none. initPrivacyAndMaps runs before the activity is built,
     * and the pager is then moved to the requested tab; the Mine tests pass 2.
     */
    private MainActivity main(String mobile, int tab) {
        if (mobile != null) {
            server.login(mobile, "123456");
        }
        BaseApplication.getInstance().initPrivacyAndMaps();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_container)).setCurrentItem(tab);
        ServerRule.waitFor(() -> true);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The badge is looked for as a QBadgeView among the siblings of the message icon layout; null
     * means none is attached, which the tests read as no unread messages.
     */
    private static String badge(Activity activity) {
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.layout_img_msg).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                return ((QBadgeView) frame.getChildAt(i)).getBadgeText();
            }
        }
        return null;
    }

    /**
     * Removes the recorded intent it returns, so two calls in a row check two separate launches;
     * if nothing was started, getComponent is called on null and throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Starts one load-more and waits for the indicator, the refresh layout's last child, to become
     * GONE, marking the attempt as finished whether it added rows or failed. The assertTrue
     * requires that a load could still be started.
     */
    private static void loadMore(SmartRefreshLayout refresh) {
        assertTrue(refresh.autoLoadMore());
        View indicator = refresh.getChildAt(refresh.getChildCount() - 1);
        ServerRule.waitFor(() -> indicator.getVisibility() == View.GONE);
    }

    @Test
    public void mineTabShowsTheServersProfileBalanceAndBadgeAndOpensEntries() {
        // Buys VIP for the account through the server, then saves that user locally with a changed
        // nickname and a cdkey_number of 7. main(null, 2) makes no new login, so the tab has to
        // replace these cached fields with the server's.
        JsonObject stale = new Gson().toJsonTree(server.buyVip("13900000002", "123456", 3)).getAsJsonObject();
        stale.addProperty("nickname", "旧名");
        stale.addProperty("cdkey_number", "7");
        UserManager.saveUser(new Gson().fromJson(stale, UserBean.class));
        MainActivity activity = main(null, 2);
        // Waits until the balance shows the server's value and the badge is attached before
        // checking the rest.
        ServerRule.waitFor(() -> "1288.50".equals(text(activity, R.id.text_my_blance)) && badge(activity) != null);
        assertEquals("李建国", text(activity, R.id.text_user_name));
        assertEquals("id:1002", text(activity, R.id.text_user_id));
        // The cached cdkey_number of 7 has been replaced by the server's 0.
        assertEquals("0", text(activity, R.id.text_my_code));
        assertEquals("北京市朝阳区", text(activity, R.id.text_user_status));
        // vip_endtime is multiplied by 1000 to get milliseconds for DateUtils.formatDate, so the
        // expected line is built from the same saved value.
        assertEquals("会员到期时间：" + DateUtils.formatDate(stale.getAsJsonObject("vip").get("vip_endtime").getAsLong() * 1000), text(activity, R.id.text_vip_end));
        assertEquals("6", badge(activity));
        // A VIP account sees the VIP block instead of the go-VIP button, and this account also
        // gets the pioneer and code entries.
        assertTrue(shown(activity, R.id.layout_isvip) && !shown(activity, R.id.btn_go_vip));
        assertTrue(shown(activity, R.id.btn_my_pioneer) && shown(activity, R.id.btn_my_code));
        ServerRule.click(activity, R.id.btn_my_pioneer);
        assertEquals(PionnerActivity.class.getName(), started(activity));
        ServerRule.click(activity, R.id.btn_my_share);
        assertEquals(ShareMyCodeActivity.class.getName(), started(activity));
        ServerRule.click(activity, R.id.img_msg);
        assertEquals(MsgActivity.class.getName(), started(activity));
    }

    @Test
    public void entriesFollowTheGroupAndNoUnreadMeansNoBadge() {
        MainActivity plain = main("13900000001", 2);
        ServerRule.waitFor(() -> badge(plain) != null);
        // This account's unread count shows as 2.
        assertEquals("2", badge(plain));
        assertTrue(shown(plain, R.id.btn_my_blance) && shown(plain, R.id.btn_go_vip));
        // A plain account sees balance and go-VIP, but none of the code, VIP, pioneer or status
        // views.
        assertFalse(shown(plain, R.id.btn_my_code) || shown(plain, R.id.btn_my_vip) || shown(plain, R.id.btn_my_pioneer) || shown(plain, R.id.text_user_status));

        MainActivity entrepreneur = main("13900000003", 2);
        // Logging in as another user on a new MainActivity must replace the first account's data,
        // so the wait covers both balance and id.
        ServerRule.waitFor(() -> "326.00".equals(text(entrepreneur, R.id.text_my_blance)) && "id:1003".equals(text(entrepreneur, R.id.text_user_id)));
        assertTrue(shown(entrepreneur, R.id.btn_my_code) && shown(entrepreneur, R.id.btn_my_vip) && shown(entrepreneur, R.id.text_user_status));
        assertFalse(shown(entrepreneur, R.id.btn_my_pioneer));
        // With no unread messages, no badge view is attached at all.
        assertNull(badge(entrepreneur));
    }

    @Test
    public void mineTabWithoutLoginOpensTheLoginScreen() {
        MainActivity activity = main(null, 2);
        // Without a saved login, the Mine tab launches the login screen and finishes MainActivity.
        assertEquals(LoginMsgActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesArePagedAndLoadingStopsPastTheLastPage() {
        server.login("13900000002", "123456");
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // The first page holds 10 messages.
        ServerRule.waitFor(() -> rows(activity) == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand gives it child views, so child 0, the first
        // message, can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("系统维护", ((TextView) list.getChildAt(0).findViewById(R.id.text_msg_name)).getText().toString());
        // A load-more that fails is asked for again, not skipped.
        server.online(false);
        loadMore(refresh);
        server.online(true);
        // After the failed attempt, the retry still fetches page two, adding 2 rows for 12; one
        // more load adds none and load-more is then refused.
        loadMore(refresh);
        assertEquals(12, rows(activity));
        loadMore(refresh);
        assertEquals(12, rows(activity));
        assertFalse(refresh.autoLoadMore());
        // After the list has been opened, the server reports this account's hot_news count as 0.
        assertEquals("0", server.server.userInfo("13900000002").get("hot_news").getAsString());
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, so the saved PNG holds a QR code
     * that ZXing can decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareCodeCopiesAndSharesAPngHoldingItsQrCode() throws Exception {
        // Storage is marked mounted so the activity can write its share image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.login("13900000001", "123456");
        ShareMyCodeActivity activity = Robolectric.buildActivity(ShareMyCodeActivity.class).setup().get();
        ServerRule.waitFor(() -> "我的邀请码：WX7K2M".equals(text(activity, R.id.text_my_code)));
        assertTrue(shown(activity, R.id.layout_my_edt_inviter));
        ServerRule.click(activity, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts only the invite code itself, not the label around it, on the
        // clipboard.
        assertEquals("WX7K2M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File png = new File(AppConfig.imagePath, "share.png");
        // A one-slot array is used because the lambda cannot assign a local variable.
        String[] decoded = new String[1];
        // Each check deletes the old file, taps share again and tries to decode, so only a file
        // written by that tap is accepted.
        ServerRule.waitFor(() -> {
            png.delete();
            ServerRule.click(activity, R.id.btn_doshare);
            decoded[0] = qr(png);
            return decoded[0] != null;
        });
        assertEquals("WX7K2M", decoded[0]);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Reads the pixels through ImageIO and decodes them with ZXing's QR reader; any failure, such
     * as a missing or unreadable file or no code found, returns null so the caller keeps waiting.
     */
    private static String qr(File png) throws Exception {
        try {
            BufferedImage image = ImageIO.read(png);
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Enters the code, taps bind and confirms the dialog the bind button opens; the result arrives
     * later, so callers wait for it.
     */
    private static void bind(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.edt_code)).setText(code);
        ServerRule.click(activity, R.id.btn_bind_share);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void bindingAnotherUsersCodeShowsTheInviterAndJoinsTheirList() {
        server.login("13900000001", "123456");
        ShareMyCodeActivity activity = Robolectric.buildActivity(ShareMyCodeActivity.class).setup().get();
        // The inviter input is shown only while the user has no inviter.
        ServerRule.waitFor(() -> shown(activity, R.id.layout_my_edt_inviter));
        bind(activity, "LJ8Q3P");
        // After a successful bind, the inviter's name and id appear and the input is hidden.
        ServerRule.waitFor(() -> "李建国".equals(text(activity, R.id.text_inviter_nickname)));
        assertEquals("1002", text(activity, R.id.text_inviter_id));
        assertFalse(shown(activity, R.id.layout_my_edt_inviter));
        // Checked on the server: logging in as the code's owner gives a token for their invitee
        // list, which now totals 4 and includes the binding user.
        JsonObject children = server.post("api/invite/children", "token=" + server.login("13900000002", "123456").getToken()).getAsJsonObject("data");
        assertEquals(4, children.get("total").getAsInt());
        assertTrue(children.getAsJsonArray("data").toString().contains("\"王小明\""));
    }

    @Test
    public void ownUnknownBlankOrSecondInviterCodeIsRefused() {
        server.login("13900000001", "123456");
        ShareMyCodeActivity activity = Robolectric.buildActivity(ShareMyCodeActivity.class).setup().get();
        ServerRule.waitFor(() -> shown(activity, R.id.layout_my_edt_inviter));
        ((EditText) activity.findViewById(R.id.edt_code)).setText(" ");
        ServerRule.click(activity, R.id.btn_bind_share);
        assertEquals("邀请码为空，请先输入邀请码再进行绑定", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The user's own code and an unknown code each get an error toast, and the input stays
        // open afterwards.
        bind(activity, "WX7K2M");
        ServerRule.waitFor(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        bind(activity, "ZZZZZZ");
        ServerRule.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity, R.id.layout_my_edt_inviter));

        // A user who already has an inviter sees it and no input, and a direct bind request to the
        // server is still refused.
        server.login("13900000003", "123456");
        ShareMyCodeActivity bound = Robolectric.buildActivity(ShareMyCodeActivity.class).setup().get();
        ServerRule.waitFor(() -> "李建国".equals(text(bound, R.id.text_inviter_nickname)));
        assertFalse(shown(bound, R.id.layout_my_edt_inviter));
        assertEquals("已绑定邀请人，不能重复绑定", server.post("api/invite/bind", "code=WX7K2M&token=" + UserManager.getToken()).get("msg").getAsString());
    }

    @Test
    public void inviteeListShowsTheTotalAndStopsPastTheLastPage() {
        // Registers eight new users by SMS login, for i from 10 to 17, and binds each to the same
        // code, so that owner's invitee count goes from 3 to 11.
        for (int i = 10; i < 18; i++) {
            String mobile = "139000000" + i;
            server.post("api/sms/send", "mobile=" + mobile + "&event=mobilelogin");
            JsonObject login = server.post("api/user/mobilelogin", "mobile=" + mobile + "&captcha=" + server.server.lastSmsCode(mobile, "mobilelogin"));
            server.post("api/invite/bind", "code=LJ8Q3P&token=" + login.getAsJsonObject("data").get("token").getAsString());
        }
        server.login("13900000002", "123456");
        ShareMyCodeActivity activity = Robolectric.buildActivity(ShareMyCodeActivity.class).setup().get();
        ServerRule.click(activity, R.id.btn_share_list);
        // The list button moves the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpage)).getCurrentItem());
        // The count shows 11 while the first page holds 10 rows.
        ServerRule.waitFor(() -> "11".equals(text(activity, R.id.text_num)) && rows(activity) == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        server.online(false);
        loadMore(refresh);
        server.online(true);
        // The retry after the failed load brings the eleventh row; the next load adds none and
        // load-more is then refused, with the empty-state view still hidden.
        loadMore(refresh);
        assertEquals(11, rows(activity));
        loadMore(refresh);
        assertEquals(11, rows(activity));
        assertFalse(refresh.autoLoadMore());
        assertFalse(shown(activity, R.id.layout_no_data));
    }

    @Test
    public void copyBeforeTheShareInfoLoadedAndAnswersAfterTheScreenClosedAreIgnored() {
        server.login("13900000001", "123456");
        // Starting offline makes the share info request fail, which shows a toast; copy then puts
        // nothing on the clipboard because no code has loaded.
        server.online(false);
        ActivityController<ShareMyCodeActivity> screen = Robolectric.buildActivity(ShareMyCodeActivity.class).setup();
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ServerRule.click(screen.get(), R.id.btn_copy);
        assertFalse(((ClipboardManager) screen.get().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

        server.online(true);
        bind(screen.get(), "LJ8Q3P");
        // One task at a time, so the share info reload that the bind starts is still on its way.
        long stop = System.currentTimeMillis() + 10000;
        // Runs queued main-looper tasks one at a time, for at most 10 seconds, while the latest
        // toast still shows the earlier network-failure text; String.valueOf turns a missing toast
        // into "null", so the loop never calls startsWith on null.
        while (String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败") && System.currentTimeMillis() < stop) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A refresh is started and the screen destroyed right away, so its answer and the pending
        // reload arrive after the screen has closed; settle lets them finish, and the test only
        // requires that they cause no error.
        assertTrue(((SmartRefreshLayout) screen.get().findViewById(R.id.refreshLayout)).autoRefresh());
        screen.destroy();
        ServerRule.settle();
    }

    @Test
    public void serviceOpensItsPageAndASuggestionIsStoredButNeverEmpty() {
        server.login("13900000001", "123456");
        CustServiceActivity service = Robolectric.buildActivity(CustServiceActivity.class).setup().get();
        ServerRule.click(service, R.id.btn_my_lx);
        // The contact page is not started at once on the tap, so the test waits until a started
        // activity is recorded.
        ServerRule.waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent web = shadowOf(service).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.server.url() + "pages/service.html", web.getStringExtra("jumpUrl"));

        ServerRule.click(service, R.id.btn_suggestion);
        SuggestionActivity suggestion = ServerRule.next(service, SuggestionActivity.class);
        // Submitting with no text is refused with a toast; the single stored record at the end
        // shows it sent nothing.
        ServerRule.click(suggestion, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) suggestion.findViewById(R.id.edt_content)).setText("希望增加导出格式");
        ServerRule.click(suggestion, R.id.btn_submit);
        ServerRule.waitFor(suggestion::isFinishing);
        // createtime varies, so the regex strips it before the one stored feedback record is
        // compared.
        assertEquals("[{\"user_id\":\"1001\",\"content\":\"希望增加导出格式\",\"id\":1}]",
                server.server.feedback().toString().replaceAll(",\"createtime\":\"\\d+\"", ""));
    }

    @Test
    public void cityAgentApplicationIsSentOnlyWhenComplete() {
        // Goes from the home tab through cooperation and the city-agent poster to the form,
        // waiting for the poster image before moving on.
        MainActivity home = main("13900000001", 0);
        ServerRule.click(home, R.id.btn_xmhz);
        CooperationActivity cooperation = ServerRule.next(home, CooperationActivity.class);
        ServerRule.click(cooperation, R.id.btn_city_agent);
        AgentFristActivity poster = ServerRule.next(cooperation, AgentFristActivity.class);
        ServerRule.waitFor(() -> ((ImageView) poster.findViewById(R.id.iamge_agent_bg)).getDrawable() != null);
        ServerRule.click(poster, R.id.btn_to_detail);
        AgentDetailActivity form = ServerRule.next(poster, AgentDetailActivity.class);
        assertEquals("城市代理申请", text(form, R.id.text_top_title));
        ((EditText) form.findViewById(R.id.edt_name)).setText("孙伟");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13812345678");
        ((EditText) form.findViewById(R.id.edt_wx)).setText("sunwei88");
        ((CheckBox) form.findViewById(R.id.cb_rad)).setChecked(true);
        // With name, phone, wx field and checkbox filled but no city chosen, applying is refused
        // with a toast.
        ServerRule.click(form, R.id.btn_apply_agent);
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());

        // The city picker is a popup whose content view holds its ListView as child 2. Each pass
        // reads the latest popup again and clicks the matching entry, picking the same name twice
        // and then the whole-city entry.
        ServerRule.click(form, R.id.layout_city);
        for (String item : new String[]{"上海市", "上海市", "全市"}) {
            ListView list = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2);
            for (int i = 0; i < list.getCount(); i++) {
                if (item.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        ServerRule.click(form, R.id.btn_apply_agent);
        ServerRule.waitFor(form::isFinishing);
        assertEquals("申请已提交，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        // The one stored application has type "1" and the chosen city; createtime is stripped
        // before comparing.
        assertEquals("[{\"user_id\":\"1001\",\"type\":\"1\",\"name\":\"孙伟\",\"phone\":\"13812345678\",\"wechat\":\"sunwei88\",\"city\":\"上海市\",\"id\":1}]",
                server.server.applications().toString().replaceAll(",\"createtime\":\"\\d+\"", ""));
    }
}
