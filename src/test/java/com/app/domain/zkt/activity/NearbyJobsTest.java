/*
 * Robolectric tests of the nearby-collection map screen. Each test grants location permission,
 * sets a fixed last-known GPS fix and opens NearbyMapActivity. The tests then drive its radius
 * picker, keyword box and collect button. Collected places are read back from the database through
 * ClassifyClientJobsTest.stored("2") and compared with several parts of the screen. These are the
 * map's circle, markers and zoom, the two rolling counters and the list. Other tests pick a new
 * centre on PoiMapSearchActivity or start with no fix at all. close() destroys whatever controller
 * holds, so a test that replaces the screen must destroy the first one itself.
 */
package com.app.domain.zkt.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.yy.mobile.rollingtextview.RollingTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby collection within a radius, and choosing its centre. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<NearbyMapActivity> controller;
    private NearbyMapActivity activity;

    /** 985 m from 胡同烤鸭店 and 1014 m from 老火锅城. */
    @Before
    public void open() {
        // Runs before the activity is built, so the map view is created after privacy and map
        // setup.
        BaseApplication.getInstance().initPrivacyAndMaps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Per the note above, this fix puts one restaurant just inside the radius used when none
        // is chosen and another just outside it. keepsOnlyPoisWithinTheRadius depends on that 985
        // m versus 1014 m split.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93381);
        fix.setLongitude(116.44964);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        controller = Robolectric.buildActivity(NearbyMapActivity.class).setup();
        activity = controller.get();
        ServerRule.waitFor(() -> true);
    }

    @After
    public void close() {
        // The activity is taken through pause, stop and destroy so the map and location work it
        // started end before the next test.
        controller.pause().stop().destroy();
    }

    private AMap map() {
        return ((MapView) activity.findViewById(R.id.gaode_map_view)).getMap();
    }

    private Circle circle() {
        List<Circle> circles = map().getCircles();
        // Takes the last circle added, so the assertions follow the newest search area even if
        // earlier circles are still listed.
        return circles.get(circles.size() - 1);
    }

    /**
     * Opens the distance dialog, sets the first NumberPicker found to index, and presses the
     * button whose text matches the confirm label. Index 3 is the choice that shows 5 km in the
     * first test.
     */
    private void radius(int index) {
        ServerRule.click(activity, R.id.btn_select_distance);
        View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((NumberPicker) find(root, null, NumberPicker.class)).setValue(index);
        ServerRule.click(find(root, "确定", TextView.class));
    }

    /**
     * Depth-first search for the first view of the given type. When text is non-null the view's
     * text must also match; when text is null any view of that type matches. Returns null if
     * nothing matches. The TextView cast runs only when text is non-null, so any type passed with
     * text must be TextView or a subclass.
     */
    static View find(View view, String text, Class<?> type) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Enters the keyword, starts collection and waits for the completion toast, then returns the
     * names stored under type "2". Resetting toasts first stops a completion toast from an earlier
     * call from ending the wait at once.
     */
    private List<String> collect(String keyword) {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(keyword);
        ShadowToast.reset();
        ServerRule.click(activity, R.id.btn_get_data);
        ServerRule.waitFor(() -> "数据采集完成！".equals(ShadowToast.getTextOfLatestToast()));
        List<String> names = new ArrayList<>();
        for (MapPoiBean bean : ClassifyClientJobsTest.stored("2")) {
            names.add(bean.getName());
        }
        return names;
    }

    private String counter(int id) {
        return ((RollingTextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void collectsNearbyPoisPageByPageIntoTheDatabase() {
        // Before any choice, the circle is centred exactly on the GPS fix.
        assertEquals(39.93381, circle().getCenter().latitude, 1e-9);
        assertEquals(116.44964, circle().getCenter().longitude, 1e-9);
        ((EditText) activity.findViewById(R.id.edt_search)).setText(" ");
        // A keyword of one space is refused like an empty one, and the button keeps its start
        // label.
        ServerRule.click(activity, R.id.btn_get_data);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("开始采集", ((TextView) activity.findViewById(R.id.btn_get_data)).getText().toString());

        radius(3);
        assertEquals("5千米", ((TextView) activity.findViewById(R.id.text_distance)).getText().toString());
        assertEquals(5000, circle().getRadius(), 0);
        List<String> names = collect("餐饮");
        assertEquals(6, names.size());
        assertTrue(names.contains("庆丰包子铺"));
        assertEquals("6", counter(R.id.rolling_tv1));
        assertEquals("6", counter(R.id.rolling_tv2));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_data)).getAdapter().getItemCount());
        // There is one marker per collected place. The zoom is 12.8 here at 5 km, against 15 at
        // the smaller radius in keepsOnlyPoisWithinTheRadius.
        assertEquals(6, map().getMapScreenMarkers().size());
        assertEquals(12.8f, map().getCameraPosition().zoom, 0);

        // Repeating the same search adds nothing to the database, which stays at 6. The second
        // counter reads 0, so it counts only the places new in this run.
        collect("餐饮");
        assertEquals(6, ClassifyClientJobsTest.stored("2").size());
        assertEquals("0", counter(R.id.rolling_tv2));

        ServerRule.click(activity, R.id.text_top_right);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientDataBaseActivity.class.getName(), intent.getComponent().getClassName());
        // The database screen is opened for type "2", the same type collect() reads.
        assertEquals("2", intent.getExtras().getString("type"));
    }

    @Test
    public void keepsOnlyPoisWithinTheRadius() {
        List<String> names = collect("餐饮");
        assertEquals(1, names.size());
        assertEquals("胡同烤鸭店", names.get(0));
        assertEquals(15f, map().getCameraPosition().zoom, 0);
    }

    @Test
    public void aChosenTipBecomesTheNextSearchCentre() {
        ServerRule.click(activity, R.id.btn_select_city);
        assertEquals(PoiMapSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not launch the started intent, so the search screen is built here. Its
        // choice must still reach the map screen, shown by the label and circle changing after it
        // finishes.
        ActivityController<PoiMapSearchActivity> search = Robolectric.buildActivity(PoiMapSearchActivity.class).setup();
        ((EditText) search.get().findViewById(R.id.edt_search)).setText("包子");
        final RecyclerView tips = search.get().findViewById(R.id.recyclerView);
        ServerRule.waitFor(() -> tips.getAdapter().getItemCount() > 0);
        // Measuring and laying out at a fixed size creates the row view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 1080, 1920);
        ServerRule.click(tips.findViewHolderForAdapterPosition(0).itemView);
        // Choosing a tip finishes the search screen.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();

        assertEquals("庆丰包子铺", ((TextView) activity.findViewById(R.id.text_city)).getText().toString());
        assertEquals(39.906398, circle().getCenter().latitude, 1e-6);
        assertEquals(116.417219, circle().getCenter().longitude, 1e-6);
        List<String> names = collect("餐饮");
        assertEquals(1, names.size());
        assertEquals("庆丰包子铺", names.get(0));
    }

    @Test
    public void aFailedFixMovesNeitherTheCentreNorTheChosenPlace() {
        // The screen from open() is destroyed first. The last fix is then cleared and both
        // providers disabled, so the replacement screen gets no location at all.
        controller.pause().stop().destroy();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        controller = Robolectric.buildActivity(NearbyMapActivity.class).setup();
        activity = controller.get();
        ServerRule.waitFor(() -> true);
        assertEquals("选择位置", ((TextView) activity.findViewById(R.id.text_city)).getText().toString());
        // With no fix, the place label keeps its prompt text and the camera keeps its starting
        // target.
        assertEquals(39.909187, map().getCameraPosition().target.latitude, 1e-9);

        ActivityController<PoiMapSearchActivity> search = Robolectric.buildActivity(PoiMapSearchActivity.class).setup();
        ServerRule.waitFor(() -> true);
        ServerRule.click(search.get(), R.id.btn_cur_loction);
        assertEquals("无法获取当前定位信息，检查是否开启定位权限", ShadowToast.getTextOfLatestToast());
        // A failed request for the current location leaves the search screen open after the toast.
        assertFalse(search.get().isFinishing());
        search.pause().stop().destroy();
    }
}
