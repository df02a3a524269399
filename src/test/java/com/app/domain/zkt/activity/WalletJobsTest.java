/*
 * Robolectric tests cover the wallet screens: the balance with its paged money log, withdrawal
 * accounts that are added and deleted, withdrawals with their input checks, and the withdrawal
 * history with a row per status. Each test logs in through ServerRule and opens activities. The
 * list helper lays out a RecyclerView before a row's view holder is asked for. loadMore combined
 * with server.online(false) checks that a failed page is asked for again. balance and direct
 * server.post calls read or change server state without the UI, so a test can compare what a
 * screen shows with what the server holds.
 */
package com.app.domain.zkt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.map.UserManager;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Lays the list out at an exact 1080 by 20000 pixels, tall enough for every row these
        // tests read, because findViewHolderForAdapterPosition returns holders only for laid-out
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(Activity a, int list, int row, int id) {
        // Goes through list on every call, so a row added after an earlier layout also has a
        // holder.
        return ((TextView) list(a, list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(final String toast) {
        ServerRule.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for one more page and waits until its answer is handled. */
    private static SmartRefreshLayout loadMore(Activity a) {
        final SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        // assertTrue makes the call fail if the layout will not start loading. Callers that expect
        // the last page instead check that a second autoLoadMore on the returned layout gives
        // false.
        assertTrue(layout.autoLoadMore());
        ServerRule.waitFor(() -> {
            // The first ProgressBar child decides the wait: its GONE state is taken as the page's
            // answer having been handled. While no such child exists the wait keeps polling.
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ProgressBar) {
                    return layout.getChildAt(i).getVisibility() == View.GONE;
                }
            }
            return false;
        });
        return layout;
    }

    private DoCashActivity openDoCash() {
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        // CashActivity must list two accounts, and the select button in row 1 opens
        // DoCashActivity. Waiting for the balance label makes sure the balance has loaded before
        // an amount is typed.
        ServerRule.waitFor(() -> count(cash, R.id.recyclerView) == 2);
        ServerRule.click(list(cash, R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select_acc));
        DoCashActivity doCash = ServerRule.next(cash, DoCashActivity.class);
        ServerRule.waitFor(() -> text(doCash, R.id.text_blance).startsWith("可用金额"));
        return doCash;
    }

    private static void withdraw(DoCashActivity doCash, String money, String toast) {
        // Toasts are reset so the wait matches a toast from this attempt and not an identical one
        // left by an earlier try in the same loop.
        ShadowToast.reset();
        ((EditText) doCash.findViewById(R.id.edit_money)).setText(money);
        ServerRule.click(doCash, R.id.btn_docash);
        waitForToast(toast);
    }

    private String balance() {
        // Reads the balance straight from the server with the current token, bypassing every
        // screen.
        return server.post("api/wallet/balance", "token=" + UserManager.getToken()).get("data").getAsString();
    }

    @Test
    public void walletShowsBalanceAndPagesMoneyLogUntilLastPage() {
        server.login("13900000002", "123456");
        BlanceActivity a = Robolectric.buildActivity(BlanceActivity.class).setup().get();
        // The first page holds 10 log rows, and the newest row is an income of +297.00.
        ServerRule.waitFor(() -> "1288.50".equals(text(a, R.id.text_blance)) && count(a, R.id.list_deposit_def) == 10);
        assertEquals("激活码销售收入", text(a, R.id.list_deposit_def, 0, R.id.text_name));
        assertEquals("+297.00", text(a, R.id.list_deposit_def, 0, R.id.text_blance_tip));

        // A load-more that fails is asked for again, not skipped.
        server.online(false);
        // Offline, the load-more ends with no new rows. Back online, the next one brings the list
        // to 12 (10 + 2), so the failed page was not counted as loaded. A further call then
        // refuses, and the count stays 12.
        loadMore(a);
        server.online(true);
        loadMore(a);
        assertEquals(12, count(a, R.id.list_deposit_def));
        assertFalse(loadMore(a).autoLoadMore());
        assertEquals(12, count(a, R.id.list_deposit_def));

        ServerRule.click(a, R.id.btn_pay);
        // btn_pay must start VipActivity and btn_cash must start CashActivity, and nothing else
        // may be started.
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ServerRule.click(a, R.id.btn_cash);
        assertEquals(CashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void addedAccountShowsOnReturnAndDeleteRemovesIt() {
        server.login("13900000001", "123456");
        // The controller is kept so that the screen can be paused and resumed later, which stands
        // in for returning from the add screen.
        ActivityController<CashActivity> controller = Robolectric.buildActivity(CashActivity.class).setup();
        CashActivity cash = controller.get();
        View noData = cash.findViewById(R.id.layout_no_data);
        // This user starts with no accounts, so the no-data layout must become visible.
        ServerRule.waitFor(() -> noData.getVisibility() == View.VISIBLE);

        ServerRule.click(cash, R.id.add_acc);
        AddCashAccActivity add = ServerRule.next(cash, AddCashAccActivity.class);
        ((EditText) add.findViewById(R.id.edt_bank_name)).setText("中国银行");
        ((EditText) add.findViewById(R.id.edt_card_code)).setText("6217000011112222333");
        ServerRule.click(add, R.id.btn_add_acc);
        ServerRule.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pause then resume must reload the list: one row appears and the no-data layout hides.
        controller.pause().resume();
        ServerRule.waitFor(() -> count(cash, R.id.recyclerView) == 1);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("中国银行", text(cash, R.id.recyclerView, 0, R.id.text_name));
        assertEquals("储蓄卡", text(cash, R.id.recyclerView, 0, R.id.text_type));
        // The card number 6217000011112222333 is shown masked, with only its last three digits,
        // 333.
        assertEquals("**** **** **** 333", text(cash, R.id.recyclerView, 0, R.id.text_acc));

        ServerRule.click(list(cash, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_del));
        // Delete asks for confirmation first. Clicking the dialog's positive button brings the
        // delete toast, an empty list and the no-data layout back.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该账号", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ServerRule.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        ServerRule.waitFor(() -> count(cash, R.id.recyclerView) == 0);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void deletingSomeoneElsesAccountIsRefused() {
        String token = server.login("13900000001", "123456").getToken();
        // The first user posts a delete for account id 1 directly and gets code 0 with the
        // not-found message. The second user's account list still has two entries afterwards.
        JsonObject answer = server.post("api/wallet/delaccount", "id=1&token=" + token);
        assertEquals(0, answer.get("code").getAsInt());
        assertEquals("提现账户不存在", answer.get("msg").getAsString());
        String owner = server.login("13900000002", "123456").getToken();
        assertEquals(2, server.post("api/wallet/accounts", "token=" + owner).getAsJsonArray("data").size());
    }

    @Test
    public void withdrawLowersBalanceLogsItAndLeavesItPending() {
        server.login("13900000002", "123456");
        DoCashActivity doCash = openDoCash();
        assertEquals("中国工商银行", text(doCash, R.id.text_name));
        assertEquals("尾号445 储蓄卡", text(doCash, R.id.text_acc));
        assertEquals("可用金额1288.50", text(doCash, R.id.text_blance));
        // text_all fills in the whole balance. The withdrawal of 1000 then leaves 1288.50 − 1000 =
        // 288.50, and the screen finishes.
        ServerRule.click(doCash, R.id.text_all);
        assertEquals("1288.50", text(doCash, R.id.edit_money));
        withdraw(doCash, "1000", "提现申请已提交");
        assertTrue(doCash.isFinishing());

        BlanceActivity wallet = Robolectric.buildActivity(BlanceActivity.class).setup().get();
        ServerRule.waitFor(() -> "288.50".equals(text(wallet, R.id.text_blance)) && count(wallet, R.id.list_deposit_def) == 10);
        // The newest money-log row is the withdrawal, shown as -1000.00.
        assertEquals("提现", text(wallet, R.id.list_deposit_def, 0, R.id.text_name));
        assertEquals("-1000.00", text(wallet, R.id.list_deposit_def, 0, R.id.text_blance_tip));

        CashDetailActivity detail = Robolectric.buildActivity(CashDetailActivity.class).setup().get();
        // The history grows from four rows to five, and the new first row is ¥1000.00, still
        // pending.
        ServerRule.waitFor(() -> count(detail, R.id.recyclerView) == 5);
        assertEquals("¥1000.00", text(detail, R.id.recyclerView, 0, R.id.text_money));
        assertEquals("申请中", text(detail, R.id.recyclerView, 0, R.id.text_type));

        // A second withdrawal of 288.51, one cent more than the 288.50 left, is refused, and the
        // server balance does not change.
        withdraw(openDoCash(), "288.51", "余额不足");
        assertEquals("288.50", balance());
    }

    @Test
    public void withdrawRefusesBlankZeroNegativeAndTooMuch() {
        server.login("13900000002", "123456");
        DoCashActivity doCash = openDoCash();
        // Blank, zero, negative, and one cent over 1288.50 must each be refused with the matching
        // toast while the screen stays open. The final balance check shows that no refused attempt
        // touched the balance.
        String[][] refusals = {{" ", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"-5", "提现金额必须大于0"}, {"1288.51", "余额不足"}};
        for (String[] refusal : refusals) {
            withdraw(doCash, refusal[0], refusal[1]);
            assertFalse(doCash.isFinishing());
        }
        assertEquals("1288.50", balance());
    }

    @Test
    public void withdrawHistoryShowsEachStatusAndTheRejectionReason() {
        server.login("13900000002", "123456");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        ServerRule.click(cash, R.id.text_top_right);
        CashDetailActivity a = ServerRule.next(cash, CashDetailActivity.class);
        // This user has four withdrawals. The first three rows are checked in order, and only the
        // rejected row 0 shows its memo.
        ServerRule.waitFor(() -> count(a, R.id.recyclerView) == 4);
        String[][] rows = {{"已拒绝", "¥500.00"}, {"申请中", "¥100.00"}, {"成功", "¥300.00"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(a, R.id.recyclerView, i, R.id.text_type));
            assertEquals(rows[i][1], text(a, R.id.recyclerView, i, R.id.text_money));
            View memo = list(a, R.id.recyclerView).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_memo);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, memo.getVisibility());
        }
        assertEquals("拒绝原因：银行卡户名与实名信息不一致", text(a, R.id.recyclerView, 0, R.id.text_memo));
        // Four rows fit on one page, so a load-more is refused and the count stays 4.
        assertFalse(loadMore(a).autoLoadMore());
        assertEquals(4, count(a, R.id.recyclerView));

        // Seven more make two pages; a load-more that fails is asked for again, not skipped.
        for (int i = 0; i < 7; i++) {
            // Seven withdrawals of 1 posted straight to the server make 4 + 7 = 11 rows. The
            // refresh shows the first page of 10, and the 11th arrives only on a load-more after
            // the offline one has failed.
            server.post("api/wallet/withdraw", "account_id=2&money=1&token=" + UserManager.getToken());
        }
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        ServerRule.waitFor(() -> count(a, R.id.recyclerView) == 10);
        server.online(false);
        loadMore(a);
        server.online(true);
        loadMore(a);
        assertEquals(11, count(a, R.id.recyclerView));
    }
}
