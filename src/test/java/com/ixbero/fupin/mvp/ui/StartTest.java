/*
 * Follows the app's start-up through Robolectric: welcome, the guide on the first start, then the
 * main screen with its tabs and channel lists, served by the test server. Each test launches and
 * then polls with waitUntil until a list or view reaches the expected state, since loading is
 * asynchronous. The package-level helpers shownList, titles and texts are also used by
 * SettingsTest and UserListsTest. titles reads adapter data through each item's getTitle, and
 * texts reads the visible text views under a root. Several tests change the server's store and
 * check that the change appears in the list.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;
import com.ixbero.fupin.mvp.ui.welcome.activity.WGuideActivity;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as the user meets it: splash, the guide on the first start, then the main screen with
 * its five tabs and their channel pages, fed by the stand-in server.
 */
public class StartTest extends AppTestBase {

    private static void selectTab(MainActivity main, int index) {
        // The tab strip is the first child of tab_layout, and its children are the tab views in
        // display order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        // The index counts from 0, so 2 is the third tab and 3 the fourth.
        tabs.getChildAt(index).performClick();
    }

    /** The list of the page the user sees, once it has at least the given number of rows. */
    static RecyclerView shownList(MainActivity activity, int rows) {
        // The condition is false while the page has no list or adapter yet, so a page still being
        // built is waited out instead of failing.
        waitUntil("a list with " + rows + " rows", () -> {
            RecyclerView list = shownList(activity);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        // Looks the list up again after the wait rather than keeping one from inside the lambda,
        // and returns the list shown at that moment.
        return shownList(activity);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, not the laid-out rows, so titles of off-screen rows are
        // included in adapter order.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(titleOf(item));
        }
        return titles;
    }

    private static String titleOf(Object item) {
        try {
            // getTitle is found by reflection, so any item type with a public getTitle works; a
            // missing method becomes IllegalStateException, and a non-String result a
            // ClassCastException.
            return (String) item.getClass().getMethod("getTitle").invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : findAll(root, TextView.class)) {
            // isShown skips text views that are hidden themselves or that have a hidden ancestor.
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenAndLaterStartsSkipIt() {
        start(WWelcomeActivity.class, null);
        // The splash is over once an activity start is queued; peek leaves that start for
        // startNext.
        waitUntil("the splash to end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WGuideActivity guide = startNext(WGuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.btn_guide_start);
        // The start button stays hidden until the last guide page is shown.
        assertFalse(start.isShown());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertTrue(start.isShown());
        start.performClick();
        MainActivity main = startNext(MainActivity.class);
        List<String> shown = texts(main.findViewById(R.id.tab_layout));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("首页", "发布", "政策", "人民说", "曝光台")));
        // Finishing the guide clears its flag, which is why the second start below goes straight
        // to the main screen.
        assertFalse(AppPrefs.isShowGuide(main));
        assertEquals("no toast at the start", 0, ShadowToast.shownToastCount());

        start(WWelcomeActivity.class, null);
        waitUntil("the splash to end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The second start expects MainActivity as the next screen, with no guide before it.
        startNext(MainActivity.class);
    }

    @Test
    public void aTabWhoseChannelsFailShowsTheErrorAndATapRetries() {
        // The server is stopped before launch, so the first channel request fails.
        server.stop();
        MainActivity main = launch();
        EmptyLayout error = (EmptyLayout) main.findViewById(R.id.error_empty_layout);
        waitUntil("the network error", () -> error.getErrorState() == 1);
        // The server comes back before the tap, so the retry succeeds and fills the list.
        restartServer();
        error.performClick();
        assertEquals("县里的新产业园开工了", titles(shownList(main, 10)).get(0));
    }

    @Test
    public void channelNewsComeFromTheServerRefreshAndPageOn() {
        MainActivity main = launch();
        RecyclerView list = shownList(main, 10);
        assertEquals("县里的新产业园开工了", titles(list).get(0));
        assertEquals(10, titles(list).size());
        assertTrue(texts(main.findViewById(R.id.tab_home_news_sliding)).containsAll(Arrays.asList("推荐", "专题", "视频")));

        // The list sits directly inside the refresh layout that handles pull-to-refresh and
        // paging.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Changing the stored title proves that a refresh fetches from the server again.
        server.store().find("articles", "id", "a1").addProperty("title", "县里的新产业园投产了");
        refresh.autoRefresh();
        waitUntil("the refreshed first page", () -> titles(list).get(0).equals("县里的新产业园投产了"));
        // A refresh replaces the first page rather than adding to it, so the list still has 10
        // rows.
        assertEquals(10, titles(list).size());
        refresh.autoLoadMore();
        waitUntil("the second page", () -> titles(list).size() == 20);
        refresh.autoLoadMore();
        // The pages hold 10, 10 and 6 rows, 26 in all.
        waitUntil("the last page", () -> titles(list).size() == 26);
        // 26 distinct titles show that no row was repeated across pages.
        assertEquals(26, new java.util.HashSet<>(titles(list)).size());
    }

    @Test
    public void aThemeChannelShowsItsSections() {
        MainActivity main = launch();
        // Waiting for one row ensures the channel strip has been built before it is clicked.
        shownList(main, 1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home_news_sliding)).getChildAt(0);
        // Child 1 is the second channel in the strip, a theme channel whose page has sections.
        strip.getChildAt(1).performClick();
        waitUntil("the sections", () -> texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("产业扶贫", "教育扶贫")));
        RecyclerView list = shownList(main, 1);
        assertTrue(titles(list).toString(), titles(list).size() >= 6);
    }

    @Test
    public void thePolicyListLoadsAndALikeIsSentAndKept() {
        MainActivity main = launch();
        selectTab(main, 2);
        RecyclerView list = shownList(main, 5);
        assertEquals("大病医疗保险怎么报销", titles(list).get(0));
        // The praise count is read before the click so that the test can check a rise of exactly
        // one.
        long before = server.store().find("articles", "id", "z1").get("praiseCount").getAsLong();
        // findViewByPosition returns only a row that is laid out; row 0 is on screen here.
        TextView like = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise);
        assertFalse(like.isSelected());
        like.performClick();
        // The view is looked up again on each poll because the row may be rebound after the like.
        waitUntil("the like to be kept", () -> ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise)).isSelected());
        assertEquals(before + 1, server.store().find("articles", "id", "z1").get("praiseCount").getAsLong());
        // The like is also kept locally, and one record is listed under "301".
        assertEquals(1, DatabaseHelper.getInstance(main).loadLoves("301").size());
    }

    @Test
    public void theTopicTabListsWhatPeopleSay() {
        MainActivity main = launch();
        selectTab(main, 3);
        RecyclerView list = shownList(main, 3);
        assertTrue(titles(list).toString(), titles(list).size() >= 3);
    }
}
