/*
 * Robolectric tests check how WebviewActivity loads its jumpUrl extra, reloads, steps back through
 * history or closes, and routes links that are not plain web links. open builds the activity with
 * both extras, and tests then drive the WebView through its ShadowWebView, which records loads,
 * reloads and goBack calls and lets a test push history entries. Toasts and started intents are
 * read from Robolectric's shadows.
 */
package com.app.domain.zkt.home;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.activity.WebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebviewJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup() creates, starts and resumes the activity before it is returned; no test here checks
     * the "t" title.
     */
    private WebviewActivity open(String url) {
        Intent intent = new Intent().putExtra("jumpUrl", url).putExtra("title", "t");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    @Test
    public void reloadBackThroughHistoryThenTopBackCloses() {
        String first = server.server.url() + "articles/1.html";
        String second = server.server.url() + "articles/2.html";
        WebviewActivity activity = open(first);
        WebView webView = activity.findViewById(R.id.exchange_webview);
        ShadowWebView shadow = shadowOf(webView);
        // The URL passed in jumpUrl is the one the WebView loads first.
        assertEquals(first, shadow.getLastLoadedUrl());

        ServerRule.click(activity, R.id.text_top_right);
        // The top-right button triggers exactly one reload.
        assertEquals(1, shadow.getReloadInvocations());

        // An http link returns false, so the WebView loads it itself instead of the activity
        // taking it over.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, second));
        // Two history entries give the shadow a page to go back to, so Back must call goBack once
        // and leave the activity open.
        shadow.pushEntryToHistory(first);
        shadow.pushEntryToHistory(second);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The top back button closes the screen even with history left to go back through.
        ServerRule.click(activity, R.id.text_top_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutHistoryCloses() {
        WebviewActivity activity = open(server.server.url() + "articles/1.html");
        // With no pushed history there is nothing to go back to, so Back finishes the activity;
        // onKeyDown still reports the key as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nonHttpLinkIsHandedToTheSystemOrToldMissing() {
        WebviewActivity activity = open(server.server.url() + "articles/1.html");
        WebView webView = activity.findViewById(R.id.exchange_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // With no installed app able to open the scheme, the link is still consumed (true),
        // nothing is started and a toast reports the missing app.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("您未装有该应用", ShadowToast.getTextOfLatestToast());

        // Registers a fake handler for an ACTION_VIEW, CATEGORY_BROWSABLE intent with this data,
        // so the package manager now resolves it.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.tencent.mm";
        app.activityInfo.name = "com.tencent.mm.Launcher";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/chat")).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, app);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://dl/chat", started.getDataString());
        // Besides action and data, the started intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
