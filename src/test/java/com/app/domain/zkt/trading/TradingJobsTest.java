/*
 * End-to-end Robolectric tests of the trading screens against the server that ServerRule provides:
 * browsing by keyword and region, paging, the detail screen's member-only dialing, and publishing,
 * editing and deleting posts. Each test logs an account in through the rule, drives the app's
 * activities and fragments by clicks and popup picks, and calls waitFor until the screen reaches
 * the expected state. Outcomes are checked on screen and by calling the same API directly, with
 * UserManager's token tying those calls to the logged-in account. The tests rely on seed data: 10
 * rows on the first list page, 14 in all, and 7 posts for VIP.
 */
package com.app.domain.zkt.trading;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.activity.MainActivity;
import com.app.domain.zkt.activity.MyTradingAreaActivity;
import com.app.domain.zkt.activity.TradingAreaEditActivity;
import com.app.domain.zkt.activity.TradingDetailActivity;
import com.app.domain.zkt.activity.VipActivity;
import com.app.domain.zkt.bean.MyTradingBean;
import com.app.domain.zkt.fragment.MineFragment;
import com.app.domain.zkt.fragment.TradingFragment;
import com.app.domain.zkt.map.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.app.domain.zkt.ServerRule.click;
import static com.app.domain.zkt.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {

    /**
     * Two seeded accounts with one password; the tests expect PLAIN to be treated as a non-member
     * and VIP as a member.
     */
    private static final String PLAIN = "13900000001", VIP = "13900000002", PW = "123456";
    /**
     * Written out as the picked cover file, then compared byte for byte with what the server
     * serves at the saved post's image URL.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT);

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Switches MainActivity's pager to the index, then returns the first fragment of the given
     * type attached to its support manager; if there is none, the test fails with an
     * AssertionError naming the type. In these tests index 1 holds TradingFragment and index 2
     * holds MineFragment.
     */
    private static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ((ViewPager) main.findViewById(R.id.vp_container)).setCurrentItem(index);
        waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Taps these rows, one after another, in the list of the popup picker showing. */
    private static void pick(int... rows) {
        for (int row : rows) {
            // The popup is looked up again for each row because a tap may bring up the next level;
            // pick(2, 0, 4) walks this way to 上海市 上海市 浦东新区.
            ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The row list is the content view's third child; the second holds the search box and
            // its button, as used by the keyword search below.
            shadowOf((ListView) root.getChildAt(2)).performItemClick(row);
        }
    }

    /**
     * Reads the private title field of each data item of the list's BaseQuickAdapter by
     * reflection, in adapter order; any other adapter type fails with a ClassCastException.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(ReflectionHelpers.getField(((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i), "title"));
        }
        return titles;
    }

    /**
     * Needs an alert dialog to have been shown; it returns the message of the latest one.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The current user's posts as the server holds them, so the result follows whichever account
     * the rule last logged in.
     */
    private JsonArray mine() {
        return server.post("api/merchant/mine", "token=" + UserManager.getToken()).getAsJsonArray("data");
    }

    /**
     * Checks that the intent names this class before building the activity from it and running it
     * through setup, so a wrong navigation fails here.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reaches MyTradingAreaActivity the way a user does, through btn_fb on the Mine tab, and
     * returns once its list holds as many rows as mine() reports, querying the server on each
     * poll.
     */
    private MyTradingAreaActivity myPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, 2, MineFragment.class).getView().findViewById(R.id.btn_fb));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTradingAreaActivity.class.getName(), intent.getComponent().getClassName());
        MyTradingAreaActivity my = open(MyTradingAreaActivity.class, intent);
        RecyclerView list = my.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == mine().size());
        return my;
    }

    /**
     * The view holder is null when that position is not laid out, and this line then throws.
     */
    private static View row(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void browseNarrowsByKeywordAndRegionAndShowsEmptyView() {
        server.login(PLAIN, PW);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TradingFragment trading = tab(main, 1, TradingFragment.class);
        View v = trading.getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        // The keyword popup is usable only once the fragment's keywordList has loaded, so the wait
        // covers that as well as the first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && !((List<?>) ReflectionHelpers.getField(trading, "keywordList")).isEmpty());

        click(v.findViewById(R.id.text_keywork));
        // Picking row 0 only sets the field; filtering happens on btn_select, which narrows the
        // list to 4 titles containing the keyword.
        pick(0);
        assertEquals("转让", ((TextView) v.findViewById(R.id.text_keywork)).getText().toString());
        click(v.findViewById(R.id.btn_select));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        for (String title : titles(list)) {
            assertTrue(title, title.contains("转让"));
        }

        click(v.findViewById(R.id.btn_select_postion));
        pick(2, 0, 4);
        assertEquals("上海市 上海市 浦东新区", ((TextView) v.findViewById(R.id.text_postion)).getText().toString());
        // Picking a region reloads the list without btn_select, narrowing the 4 keyword hits to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[浦东新区奶茶店转让]", titles(list).toString());

        click(v.findViewById(R.id.text_keywork));
        // A keyword can also be typed: child 1 of the popup holds the EditText and the button that
        // applies it.
        ViewGroup search = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        ((EditText) search.getChildAt(0)).setText("招聘");
        click(search.getChildAt(1));
        click(v.findViewById(R.id.btn_select));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_no_data).getVisibility());

        // A single tap on region row 0 reloads the list to 2 rows, and the empty view must hide
        // again.
        click(v.findViewById(R.id.btn_select_postion));
        pick(0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, v.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void loadMoreStopsAfterTheLastPage() {
        server.login(PLAIN, PW);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View v = tab(screen.get(), 1, TradingFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        server.online(false);
        // Offline, load-more starts but fails with a network toast; back online, the retry must
        // bring the list to 14.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        server.online(true);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Load-more is triggered until it starts and then asked again until the layout refuses.
        // The 14 rows with 14 distinct titles show that the last page added nothing and that no
        // page came twice.
        waitFor(refresh::autoLoadMore);
        waitFor(() -> !refresh.autoLoadMore());
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(14, titles(list).stream().distinct().count());

        // A reply that arrives after the screen closed is dropped.
        waitFor(refresh::autoRefresh);
        // The screen is destroyed while the refresh is in flight. No assertion follows settle, so
        // the test passes as long as the late reply does not throw.
        screen.destroy();
        ServerRule.settle();
    }

    @Test
    public void detailDialsForVipOnly() {
        // Until the PLAIN login below, the detail screen must treat the user as a member:
        // layout_vip is hidden and btn_phone dials once the dialog is confirmed.
        server.buyVip(VIP, PW, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = tab(main, 1, TradingFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TradingDetailActivity detail = open(TradingDetailActivity.class, intent);
        TextView phone = detail.findViewById(R.id.text_phone);
        waitFor(() -> phone.getText().length() > 0);
        JsonObject first = server.post("api/merchant/list", "page=1").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(first.get("phone").getAsString(), phone.getText().toString());
        assertEquals(first.get("title").getAsString(), ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_vip).getVisibility());
        click(detail, R.id.btn_phone);
        ServerRule.confirmDialog();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());

        server.login(PLAIN, PW);
        // The same intent is reused after switching to PLAIN, so membership is the only difference
        // between the two detail screens.
        TradingDetailActivity plain = open(TradingDetailActivity.class, intent);
        waitFor(() -> ((TextView) plain.findViewById(R.id.text_phone)).getText().length() > 0);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.layout_vip).getVisibility());
        click(plain, R.id.btn_phone);
        // A non-member gets a dialog mentioning vip instead of a dial, and confirming it opens
        // VipActivity.
        assertTrue(message().contains("vip"));
        ServerRule.confirmDialog();
        assertEquals(VipActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Answers the editor's ACTION_GET_CONTENT request with a file Uri to PNG, written into the
     * cache dir, as a picker app would. The callers check what follows: the upload, or its failure
     * toast.
     */
    private static void pickCover(TradingAreaEditActivity edit) throws Exception {
        click(edit, R.id.btn_upload_img);
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(edit.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(PNG);
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void publishUploadsCoverAndAddsPost() throws Exception {
        server.buyVip(VIP, PW, 1);
        int before = mine().size();
        MyTradingAreaActivity my = myPosts();
        click(my, R.id.btn_add);
        TradingAreaEditActivity edit = ServerRule.next(my, TradingAreaEditActivity.class);

        type(edit, R.id.edt_title, "南山区咖啡店转让");
        pickCover(edit);
        // Expects a dialog to have appeared after the pick and waits until it is no longer
        // showing; if no dialog was ever shown, getLatestDialog is null and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(edit, R.id.btn_select_postion);
        // Rows 2, 1 and 3 give 广东省 深圳市 南山区, as the assertion on the saved post confirms.
        pick(2, 1, 3);
        type(edit, R.id.edit_address_detail, "科技园1号");
        type(edit, R.id.edit_phone, "13900000002");
        type(edit, R.id.edit_info, "临街咖啡店整体转让");
        click(edit, R.id.btn_add);
        waitFor(edit::isFinishing);

        JsonArray posts = mine();
        assertEquals(before + 1, posts.size());
        // The new post must come first in mine(), and its image URL must serve back exactly the
        // PNG bytes.
        JsonObject post = posts.get(0).getAsJsonObject();
        assertEquals("南山区咖啡店转让", post.get("title").getAsString());
        assertEquals("广东省 深圳市 南山区", post.get("province").getAsString() + " " + post.get("city").getAsString() + " " + post.get("district").getAsString());
        assertArrayEquals(PNG, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(post.get("image").getAsString()).build()).execute().body().bytes());
        JsonArray found = server.post("api/merchant/list", "keyword=" + ServerRule.encode("咖啡") + "&province=" + ServerRule.encode("广东省")
                + "&city=" + ServerRule.encode("深圳市") + "&district=" + ServerRule.encode("南山区")).getAsJsonObject("data").getAsJsonArray("data");
        // A search by keyword and the same region must find only this post, so the seed data holds
        // no other match.
        assertEquals(1, found.size());
    }

    @Test
    public void plainUserIsRefusedPublishing() {
        server.login(PLAIN, PW);
        MyTradingAreaActivity my = myPosts();
        click(my, R.id.btn_add);
        assertTrue(message().contains("不是会员"));
        assertNull(shadowOf(my).getNextStartedActivity());
        ServerRule.confirmDialog();
        assertEquals(VipActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incompletePostIsNotSent() {
        server.login(VIP, PW);
        int before = mine().size();
        // Opened with no extras, the editor starts a new post. Its checks run title first, then
        // cover, and each one has its own toast.
        TradingAreaEditActivity edit = open(TradingAreaEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), TradingAreaEditActivity.class));
        click(edit, R.id.btn_add);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_title, "标题");
        click(edit, R.id.btn_add);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        // After the wait, the editor must still be open and the server's count unchanged.
        waitFor(() -> true);
        assertFalse(edit.isFinishing());
        assertEquals(before, mine().size());
    }

    @Test
    public void editChangesMyPost() throws Exception {
        server.login(VIP, PW);
        MyTradingAreaActivity my = myPosts();
        String id = mine().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(7, mine().size());
        click(row(my, 0, R.id.btn_edit));
        TradingAreaEditActivity edit = ServerRule.next(my, TradingAreaEditActivity.class);
        assertEquals(mine().get(0).getAsJsonObject().get("title").getAsString(), ((EditText) edit.findViewById(R.id.edt_title)).getText().toString());
        server.online(false);
        pickCover(edit);
        // Offline, the cover upload fails with a toast; the save below must still succeed with
        // only the title changed.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件上传失败"));
        server.online(true);
        type(edit, R.id.edt_title, "新标题");
        click(edit, R.id.btn_add);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = server.post("api/merchant/detail", "id=" + id).getAsJsonObject("data");
        assertEquals("新标题", post.get("title").getAsString());
    }

    @Test
    public void deleteRemovesMyPostAndReloads() {
        server.login(VIP, PW);
        MyTradingAreaActivity my = myPosts();
        int before = mine().size();
        String id = mine().get(0).getAsJsonObject().get("id").getAsString();
        click(row(my, 0, R.id.btn_del));
        ServerRule.confirmDialog();
        RecyclerView list = my.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
        // Code 0 from detail means the post is gone; in the last test, the same code from delete
        // means refused.
        assertEquals(0, server.post("api/merchant/detail", "id=" + id).get("code").getAsInt());
    }

    @Test
    public void anotherUsersPostCannotBeEditedOrDeleted() {
        server.login(VIP, PW);
        // Post 3 belongs to another user. Its server data becomes the MyTradingBean the editor
        // takes, together with mode 2, to open on an existing post.
        JsonObject theirs = server.post("api/merchant/detail", "id=3").getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradingAreaEditActivity.class)
                .putExtra("mode", 2).putExtra("bean", new Gson().fromJson(theirs, MyTradingBean.class));
        TradingAreaEditActivity edit = open(TradingAreaEditActivity.class, intent);
        type(edit, R.id.edt_title, "改别人的");
        click(edit, R.id.btn_add);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("只能操作自己发布的信息", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The server also refuses a direct delete with code 0, and the title stays unchanged.
        assertEquals(0, server.post("api/merchant/delete", "id=3&token=" + UserManager.getToken()).get("code").getAsInt());
        assertEquals(theirs.get("title"), server.post("api/merchant/detail", "id=3").getAsJsonObject("data").get("title"));
    }
}
