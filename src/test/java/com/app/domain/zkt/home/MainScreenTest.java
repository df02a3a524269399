/*
 * Robolectric tests cover MainActivity after a server-side login. They check that tab taps move
 * the pager and swap tab icons, that back asks before exiting through System.exit, that a location
 * fix is sent on start, and that the home banners and VIP ticker appear. start logs in, runs
 * initPrivacyAndMaps and builds the activity, and every test calls it. The location test calls it
 * twice to compare a good fix with a failed one.
 */
package com.app.domain.zkt.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.activity.MainActivity;
import com.app.domain.zkt.activity.WebviewActivity;
import com.app.domain.zkt.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity start() {
        server.login("13900000001", "123456");
        BaseApplication.getInstance().initPrivacyAndMaps();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tab(MainActivity activity, int index) {
        // The indicator's first child holds a container whose children are the tab views in order,
        // with index 0 being home.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator1)).getChildAt(0);
        return ((ViewGroup) navigator.getChildAt(0)).getChildAt(index);
    }

    private static int icon(View tab) {
        // Returns the resource id the tab's image was created from, so selected and unselected
        // icons can be compared by id.
        return shadowOf(((ImageView) tab.findViewById(R.id.title_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabTapMovesThePagerAndBackConfirmsExit() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("商圈", ((TextView) tab(activity, 1).findViewById(R.id.title_text)).getText().toString());

        // At first only the home tab shows its selected icon, and the second tab shows sq_up.
        assertEquals(R.mipmap.tab_home_select, icon(tab(activity, 0)));
        assertEquals(R.mipmap.sq_up, icon(tab(activity, 1)));

        ServerRule.click(tab(activity, 1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.BLACK, ((TextView) tab(activity, 1).findViewById(R.id.title_text)).getCurrentTextColor());
        assertEquals(R.mipmap.sq_down, icon(tab(activity, 1)));
        assertEquals(R.mipmap.tab_home_unselect, icon(tab(activity, 0)));
        ServerRule.click(tab(activity, 2));
        assertEquals(2, pager.getCurrentItem());

        // Back must be consumed and show the exit dialog without finishing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确定退出应用？", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // A temporary SecurityManager allows every permission but throws on exit, so System.exit
        // becomes an exception carrying its status, which must be 0. fail runs only if no exit
        // happens, and finally always restores the previous manager.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startSendsTheLocationFixToTheServerButNotAFailedFix() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at longitude 116.4 and latitude 39.9, stamped with the current time, is set as
        // the last known location. The server then stores "116.4,39.9", longitude first.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        start();
        ServerRule.waitFor(() -> !server.server.userInfo("13900000001").get("location").getAsString().isEmpty());
        assertEquals("116.4,39.9", server.server.userInfo("13900000001").get("location").getAsString());

        // The second start has location off, no last fix and cityCode preset to 010. Both cityCode
        // and the server's stored location must stay as they were.
        AppConfig.cityCode = "010";
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        start();
        ServerRule.settle();
        assertEquals("010", AppConfig.cityCode);
        assertEquals("116.4,39.9", server.server.userInfo("13900000001").get("location").getAsString());
    }

    @Test
    public void homeShowsBannersThatOpenTheWebViewAndTheNewVipTicker() {
        MainActivity activity = start();
        final ViewGroup ticker = activity.findViewById(R.id.bulletin_view);
        final ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.convenientbanner)).getChildAt(0);
        // Waits for six ticker entries and for the banner pager to have an adapter and at least
        // one page.
        ServerRule.waitFor(() -> ticker.getChildCount() == 6 && banner.getAdapter() != null && banner.getChildCount() > 0);
        assertEquals("恭喜 138****2222 开通了高级会员·年卡", ((TextView) ticker.getChildAt(0).findViewById(R.id.text_notic)).getText().toString());

        View page = null;
        // The page on screen is the child whose left edge equals the pager's scroll offset; if
        // several match, the last one wins. Clicking it must open WebviewActivity with the server
        // URL plus articles/1.html.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                page = banner.getChildAt(i);
            }
        }
        ServerRule.click(page);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.server.url() + "articles/1.html", web.getStringExtra("jumpUrl"));
    }
}
