/*
 * Drives the search screen opened from the home tab. searchFor types a keyword and fires the
 * keyboard's search action, and results waits until the shown list has been answered with the
 * expected count. history reads the history list's adapter, and closeAndReopen cancels and reopens
 * the screen, so the history must come back from preferences. The tests cover a typed search
 * across channel tabs, the history's order and clearing, and empty and unmatched keywords.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.search.activity.WxSearchActivity;
import com.ixbero.fupin.mvp.ui.search.fragment.SearchNewsFragment;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the home tab's search bar: the hot words, the results per channel of the tab from
 * the stand-in server, the search history kept in the preferences.
 */
public class SearchTest extends AppTestBase {

    private static WxSearchActivity openSearch(MainActivity main) {
        // Waits for the home list before the tap, then waits for all five hot words.
        StartTest.shownList(main, 10);
        main.findViewById(R.id.title_bar_search).performClick();
        waitForStart();
        WxSearchActivity search = startNext(WxSearchActivity.class);
        waitUntil("the hot words", () -> list(search, R.id.hotKeyRecyclerView).getAdapter().getItemCount() == 5);
        pause();
        return search;
    }

    private static RecyclerView list(WxSearchActivity search, int id) {
        return (RecyclerView) search.findViewById(id);
    }

    private static void searchFor(WxSearchActivity search, String keyword) {
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        box.setText(keyword);
        // IME_ACTION_SEARCH stands in for the keyboard's search key; setText alone does not
        // search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Runs what starts a search and returns the results the user sees, once the answer to that
     * search has changed the list (or another list shows) and it holds the given number of rows.
     */
    private static List<String> results(WxSearchActivity search, Runnable searching, int count) {
        // before is null when no result list is shown yet, as before the first search.
        RecyclerView before = shownList(search);
        boolean[] answered = {false};
        // Counting rows alone would pass on the old list when the new search has the same count,
        // for example 1 row before and 1 after. The observer marks any change or insertion on the
        // old list, and a different list shown counts as an answer too. The one-element array lets
        // the observer and the wait lambda share the flag.
        RecyclerView.AdapterDataObserver answer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                answered[0] = true;
            }
        };
        if (before != null) {
            before.getAdapter().registerAdapterDataObserver(answer);
        }
        searching.run();
        waitUntil(count + " results", () -> {
            RecyclerView list = shownList(search);
            return list != null && (answered[0] || list != before) && list.isShown() && list.getAdapter().getItemCount() == count;
        });
        if (before != null) {
            // Unregistered so that later searches do not flip this flag.
            before.getAdapter().unregisterAdapterDataObserver(answer);
        }
        return StartTest.titles(shownList(search));
    }

    private static void tapRow(RecyclerView list, int position) {
        // Measures at 480 wide and up to 4000 tall, then lays out the list. Without that, the
        // holder for the position can be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<?> history(WxSearchActivity search) {
        // Trims the adapter's data to the count the adapter reports.
        return ((BaseQuickAdapter<?, ?>) list(search, R.id.recyclerViewHistroy).getAdapter()).getData()
                .subList(0, list(search, R.id.recyclerViewHistroy).getAdapter().getItemCount());
    }

    private static WxSearchActivity closeAndReopen(MainActivity main, WxSearchActivity search) {
        // Cancel finishes the screen, and destroyFinished ends it. The reopened screen must then
        // load the history from storage.
        pause();
        search.findViewById(R.id.tvCancel).performClick();
        destroyFinished(search);
        return openSearch(main);
    }

    @Test
    public void aTypedKeywordListsItsMatchesPerChannelAndOneOpens() {
        WxSearchActivity search = openSearch(launch());
        assertEquals("产业扶贫", ((EditText) search.findViewById(R.id.etSearch)).getHint().toString());

        // 村 fills the first page with 10 results, 县里的新产业园开工了 first.
        assertEquals("县里的新产业园开工了", results(search, () -> searchFor(search, "村"), 10).get(0));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_home_news_sliding)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("综合", ((TextView) findAll(tabs.getChildAt(0), TextView.class).get(0)).getText().toString());
        // Loading more on the same tab grows the list from 10 to 20.
        results(search, () -> ((SmartRefreshLayout) shownList(search).getParent()).autoLoadMore(), 20);

        // The third tab is a different channel, with one match for 村.
        assertEquals(Arrays.asList("乡村学校的午餐"), results(search, () -> tabs.getChildAt(2).performClick(), 1));
        assertTrue(shownPage(search) instanceof SearchNewsFragment);
        tapRow(shownList(search), 0);
        waitForStart();
        assertEquals("t4", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("contentId"));
        startNext(WxNewsDetailActivity.class);
    }

    @Test
    public void theHistoryKeepsTheLastFourSearchesAnEntrySearchesAgainAndClearEmptiesIt() {
        MainActivity main = launch();
        WxSearchActivity search = openSearch(main);
        View historyArea = search.findViewById(R.id.ll_search_histroy);
        assertFalse(historyArea.isShown());
        WxSearchActivity searching = search;
        // A tap on the first hot word searches it and gives 2 results.
        assertEquals(2, results(search, () -> tapRow(list(searching, R.id.hotKeyRecyclerView), 0), 2).size());
        String[] keywords = {"合作社", "乡村振兴", "就业", "村"};
        int[] counts = {3, 1, 2, 10};
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            results(search, () -> searchFor(searching, keyword), counts[i]);
        }
        search.findViewById(R.id.ibtnSearchDelete).performClick();
        assertTrue(historyArea.isShown());
        // Five searches were made, but only the last four are kept, newest first, so the hot word
        // has dropped out.
        assertEquals(Arrays.asList("村", "就业", "乡村振兴", "合作社"), history(search));

        pause();
        // The third entry is 乡村振兴. Tapping it fills the box and searches again, giving 1 result.
        results(search, () -> tapRow(list(searching, R.id.recyclerViewHistroy), 2), 1);
        assertEquals("乡村振兴", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());

        search = closeAndReopen(main, search);
        // Searching 乡村振兴 again moved it to the front, instead of adding a second entry.
        assertEquals(Arrays.asList("乡村振兴", "村", "就业", "合作社"), history(search));
        search.findViewById(R.id.iv_del).performClick();
        assertFalse(search.findViewById(R.id.ll_search_histroy).isShown());

        search = closeAndReopen(main, search);
        // Still empty after a reopen, so iv_del also cleared the stored history.
        assertFalse(search.findViewById(R.id.ll_search_histroy).isShown());
        assertEquals(0, history(search).size());
    }

    @Test
    public void anEmptyKeywordSearchesTheHintAndNoMatchShowsTheEmptyLayout() {
        MainActivity main = launch();
        WxSearchActivity search = openSearch(main);
        // An empty keyword searches the hint 产业扶贫, gives 2 results and puts the hint into the box.
        assertEquals(Arrays.asList("县里的新产业园开工了", "蔬菜大棚带来好收成"), results(search, () -> searchFor(search, ""), 2));
        assertEquals("产业扶贫", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());

        searchFor(search, "火星");
        // 火星 matches nothing, so the page's EmptyLayout switches to NODATA_ENABLE_CLICK.
        waitUntil("the empty layout", () -> ((EmptyLayout) shownPage(search).getView().findViewById(R.id.error_empty_layout)).getErrorState() == EmptyLayout.NODATA_ENABLE_CLICK);
        EmptyLayout empty = (EmptyLayout) shownPage(search).getView().findViewById(R.id.error_empty_layout);
        assertTrue(empty.isShown());
        assertTrue(findAll(empty, TextView.class).stream().anyMatch(t -> t.isShown() && t.getText().toString().equals("没有您要搜索的内容~")));
        assertEquals(0, shownList(search).getAdapter().getItemCount());

        // History holds only 火星, so the search of the hint was not recorded.
        assertEquals(Arrays.asList("火星"), history(closeAndReopen(main, search)));
    }
}
