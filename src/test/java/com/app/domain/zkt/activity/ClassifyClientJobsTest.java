/*
 * Drives ClassifyClientActivity under Robolectric against the per-test server that the ServerRule
 * field starts. open builds the activity, waits until the category list is cached in preferences,
 * and then picks a region and the "餐饮" industry from the popup lists. collect taps the start
 * button and turns the main looper until the completion toast appears. The tests then check the
 * stored MapPoiBean rows, the two rolling counters, the tab labels and the map markers. Some tests
 * first change the server's answers by editing its private GET endpoint map through reflection.
 */
package com.app.domain.zkt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.app.domain.zkt.util.PrefsCache;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.yy.mobile.rollingtextview.RollingTextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting clients by industry and region from the three map sources. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyClientJobsTest {

    /**
     * JUnit runs the rule's before and after around every test, so each test gets a new server and
     * fresh preferences; the tests also use its login, buyVip and online helpers, and gets reads
     * its server field.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Null until a test builds the activity, which is why close checks it before tearing down.
     */
    private ActivityController<ClassifyClientActivity> controller;
    private ClassifyClientActivity activity;

    /**
     * The wait comes first because the industry list is read from the cached "CaterGory" value;
     * the offline test shows the picker opens empty without it. Each region string is picked in
     * turn from the latest popup, e.g. "广东省", "广州市", "全市", and text_city then shows them joined by
     * commas.
     */
    private void open(String... region) {
        controller = Robolectric.buildActivity(ClassifyClientActivity.class).setup();
        activity = controller.get();
        ServerRule.waitFor(() -> PrefsCache.getInstance().getObjectByType("CaterGory", List.class) != null);
        ServerRule.click(activity, R.id.btn_select_city);
        for (String item : region) {
            pick(item);
        }
        ServerRule.click(activity, R.id.btn_select_trade);
        pick("餐饮");
    }

    /**
     * Takes the ListView inside the most recently shown popup and clicks the row whose item equals
     * the text; a null view is enough for performItemClick to reach the item listener. A text
     * missing from the list fails here with "no ..." rather than as a later count mismatch.
     */
    private static void pick(String item) {
        ListView list = (ListView) NearbyJobsTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), null, ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /**
     * The reset comes first so that a completion toast left by an earlier run in the same test
     * (the first test collects twice) cannot end the wait at once. waitFor(() -> true) idles the
     * looper once and returns, so the loop keeps re-checking for up to 30 s, longer than waitFor's
     * own 10 s limit. After a run the button must read "开始采集" again.
     */
    private void collect() {
        ShadowToast.reset();
        ServerRule.click(activity, R.id.btn_get_data);
        long end = System.currentTimeMillis() + 30000;
        while (!"数据采集完成！".equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("collection did not end", System.currentTimeMillis() < end);
            ServerRule.waitFor(() -> true);
        }
        assertEquals("开始采集", ((TextView) activity.findViewById(R.id.btn_get_data)).getText().toString());
    }

    /**
     * Counter values are compared as text, e.g. "18".
     */
    private String counter(int id) {
        return ((RollingTextView) activity.findViewById(id)).getText().toString();
    }

    private String tab(int id) {
        return ((RadioButton) activity.findViewById(id)).getText().toString();
    }

    /**
     * Binds position 0 into a newly created holder instead of reading an on-screen child, so the
     * text follows the adapter's binding at the moment of the call, including a VIP change made
     * after the list was shown.
     */
    @SuppressWarnings("unchecked")
    private String firstPhone() {
        RecyclerView list = activity.findViewById(R.id.list_data);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.text_tel)).getText().toString();
    }

    /**
     * Lifecycle steps run in their natural order so the activity is released after each test.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reads every stored row of one mainType; the collection runs here store under "1", the same
     * value that row writes.
     */
    static List<MapPoiBean> stored(String mainType) {
        return SQLite.select().from(MapPoiBean.class).where(MapPoiBean_Table.mainType.eq(mainType)).queryList();
    }

    /**
     * Seeds a client before a run with mainType "1", so a test can see how clients that are
     * already stored are treated.
     */
    private static void row(String city, String name, String phone) {
        MapPoiBean bean = new MapPoiBean();
        bean.setCity(city);
        bean.setName(name);
        bean.setPhone(phone);
        bean.setMainType("1");
        bean.insert();
    }

    /**
     * Two seeded rows share a name and phone in different cities. The run handles 18 results, 6
     * per source, which matches each tab's "(6)" and the 6 markers on each map. It ends with 7
     * stored rows: the 2 seeded plus the 5 counted as new. A second run handles the same 18
     * results but stores none and counts 0 new. The top-right button then opens the database
     * screen for type "1".
     */
    @Test
    public void collectsEverySourceStoresOnceAndCountsRepeatsOnASecondRun() {
        row("广州市", "湘味人家", "13300696872");
        row("深圳市", "湘味人家", "13300696872");
        open("广东省", "广州市", "全市");
        assertEquals("广东省,广州市,全市", ((TextView) activity.findViewById(R.id.text_city)).getText().toString());
        collect();

        assertEquals(7, stored("1").size());
        assertEquals("15300681034", SQLite.select().from(MapPoiBean.class)
                .where(MapPoiBean_Table.name.eq("胡同烤鸭店")).queryList().get(0).getPhone());
        assertEquals("18", counter(R.id.rolling_tv1));
        assertEquals("5", counter(R.id.rolling_tv2));
        assertEquals("百度（6)", tab(R.id.rdio_1));
        assertEquals("高德（6)", tab(R.id.rdio_2));
        assertEquals("腾讯（6)", tab(R.id.rdio_3));
        RecyclerView list = activity.findViewById(R.id.list_data);
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(6, ((com.baidu.mapapi.map.MapView) activity.findViewById(R.id.baidu_map_view)).getMap().getOverlays().size());
        assertEquals(6, ((com.amap.api.maps.MapView) activity.findViewById(R.id.gaode_map_view)).getMap().getMapScreenMarkers().size());
        assertEquals(6, ((com.tencent.tencentmap.mapsdk.maps.MapView) activity.findViewById(R.id.tenxun_map_view)).getMap().getMarkers().size());

        collect();
        assertEquals(7, stored("1").size());
        assertEquals("18", counter(R.id.rolling_tv1));
        assertEquals("0", counter(R.id.rolling_tv2));

        ServerRule.click(activity, R.id.text_top_right);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientDataBaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getExtras().getString("type"));
    }

    /**
     * A masked number is 3 digits, 4 asterisks and 4 digits. buyVip logs in again and stores the
     * VIP user, and pause/resume lets the activity read that user before the holder is rebound,
     * after which the full 11-digit number shows.
     */
    @Test
    public void phonesAreMaskedUntilTheUserIsVip() {
        open("广东省", "广州市", "越秀区");
        collect();
        assertTrue(firstPhone().matches("\\d{3}\\*{4}\\d{4}"));
        server.buyVip("13900000002", "123456", 1);
        controller.pause().resume();
        assertTrue(firstPhone().matches("1\\d{10}"));
    }

    /**
     * Here nothing is seeded, so all 18 stored rows are new; 54 handled is 3 sources × 18.
     */
    @Test
    public void asksEachSourcePageByPageUntilAllAreExhausted() {
        open("北京市", "北京市", "全市");
        collect();
        assertEquals(18, stored("1").size());
        assertEquals("54", counter(R.id.rolling_tv1));
        assertEquals("18", counter(R.id.rolling_tv2));
    }

    /**
     * The "0" prefix lets an empty counter parse as 0 while the run is starting. After the stop
     * dialog is confirmed, the handled count must stay the same across 600 ms and another looper
     * turn, and the button must read "开始采集" again.
     */
    @Test
    public void theStopDialogEndsARun() throws Exception {
        open("北京市", "北京市", "全市");
        ServerRule.click(activity, R.id.btn_get_data);
        ServerRule.waitFor(() -> Integer.parseInt("0" + counter(R.id.rolling_tv1)) >= 3);
        ServerRule.click(activity, R.id.btn_get_data);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String handled = counter(R.id.rolling_tv1);
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(handled, counter(R.id.rolling_tv1));
        assertEquals("开始采集", ((TextView) activity.findViewById(R.id.btn_get_data)).getText().toString());
    }

    /** The replacement server's GET endpoints, by path. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> gets() throws Exception {
        // The rule starts a new server for each test, so removing or replacing an entry here
        // changes that path's answer only for the current test.
        Field gets = server.server.getClass().getDeclaredField("gets");
        gets.setAccessible(true);
        return (Map<String, Object>) gets.get(server.server);
    }

    /**
     * Without one search path that source's requests fail, yet the run still ends: 12 handled is
     * the other two sources × 6, and the failed source's tab shows its name with no count.
     */
    @Test
    public void aFailingSourceLetsTheOthersFinish() throws Exception {
        gets().remove("ws/place/v1/search");
        open("广东省", "广州市", "全市");
        collect();
        assertEquals(6, stored("1").size());
        assertEquals("腾讯", tab(R.id.rdio_3));
        assertEquals("12", counter(R.id.rolling_tv1));
    }

    /**
     * A dynamic proxy of the server's Req$Api interface answers every call with status 311, and
     * the same proxy is installed on all three search paths; the run must still reach the
     * completion toast, with nothing stored.
     */
    @Test
    public void aRunEndsWhenEverySourceRefusesTheKey() throws Exception {
        JsonObject refused = new JsonObject();
        refused.addProperty("status", 311);
        refused.addProperty("message", "key格式错误");
        Class<?> api = Class.forName("zktserver.Req$Api");
        Object answer = Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> refused);
        for (String path : new String[]{"place/v2/search", "v3/place/text", "ws/place/v1/search"}) {
            gets().put(path, answer);
        }
        open("广东省", "广州市", "全市");
        collect();
        assertEquals(0, stored("1").size());
    }

    /**
     * The app is offline from the start, so the category list never arrives; the industry popup
     * must still open, with an empty list.
     */
    @Test
    public void theIndustryPickerOpensWithoutTheCategoryList() {
        server.online(false);
        controller = Robolectric.buildActivity(ClassifyClientActivity.class).setup();
        activity = controller.get();
        ServerRule.click(activity, R.id.btn_select_trade);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0, ((ListView) NearbyJobsTest.find(popup.getContentView(), null, ListView.class)).getCount());
    }
}
