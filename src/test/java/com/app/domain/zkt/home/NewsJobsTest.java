/*
 * Robolectric tests drive the home news list on the main screen and the paged list on the
 * more-news screen against the test server held by ServerRule. Each test builds an activity, waits
 * for its list to fill, clicks rows or buttons through ServerRule.click, and checks the intent the
 * activity started next through its shadow. The first test logs in before building MainActivity.
 * The second builds MoreNewsActivity without a login, then works through load-more, its retry and
 * pull-to-refresh before opening a row.
 */
package com.app.domain.zkt.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.activity.MainActivity;
import com.app.domain.zkt.activity.MoreNewsActivity;
import com.app.domain.zkt.activity.WebviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads the title of the row bound at the given adapter position; it throws
     * NullPointerException if that row has no view holder yet, so callers first wait for one.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void homeNewsItemOpensItsPageAndMoreOpensTheList() throws Exception {
        server.login("13900000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.list_news);
        // The list must report five items and have row 0 laid out before title(list, 0) can read
        // it.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);

        String title = title(list, 0);
        ServerRule.click(list.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the recorded intent it returns, so each click is checked
        // against the launch it caused.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        // Fetches the page behind jumpUrl and reads it whole: the \A delimiter matches only at the
        // start of input, so next() returns the entire stream, which must contain the row's title.
        try (InputStream in = new URL(web.getStringExtra("jumpUrl")).openStream(); Scanner page = new Scanner(in, "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains(title));
        }

        ServerRule.click(activity, R.id.text_more);
        assertEquals(MoreNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreNewsPagesToTheLastPageAndRefreshStartsAgain() {
        MoreNewsActivity activity = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The last child of the refresh layout serves as the loading indicator; it going GONE
        // marks a finished attempt, whether or not rows were added.
        final View spinner = refresh.getChildAt(refresh.getChildCount() - 1);
        // The first page holds 10 rows.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // A load-more that fails is asked for again, not skipped.
        server.online(false);
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> spinner.getVisibility() == View.GONE);
        server.online(true);
        // After the failed attempt, a retry online fetches the next page, bringing the list to 15.
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 15);
        // A third load adds nothing, leaving 15, and afterwards autoLoadMore returns false, so
        // loading has stopped past the last page.
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals(15, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // Refresh drops back to the first 10 rows, and load-more works again afterwards, reaching
        // 15 once more.
        assertTrue(refresh.autoRefresh());
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 10 && spinner.getVisibility() == View.GONE);
        assertTrue(refresh.autoLoadMore());
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Row 12 may not be bound yet, so it is scrolled into view and waited for before its title
        // is read.
        list.scrollToPosition(12);
        ServerRule.waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);

        String title = title(list, 12);
        ServerRule.click(list.findViewHolderForAdapterPosition(12).itemView);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        // Rows from later pages link into the test server's articles path.
        assertTrue(web.getStringExtra("jumpUrl").startsWith(server.server.url() + "articles/"));
    }
}
