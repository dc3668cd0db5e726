/*
 * Opens the search screen, the user centre and one article from the home list through their
 * ARouter routes. Each tap is followed by waitForStart and startNext. The last step checks that
 * the server counted the article's visit.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.search.activity.WxSearchActivity;
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's buttons and news items open their screens through the ARouter routes that
 * the app registers at its start.
 */
public class RoutesTest extends AppTestBase {

    @Test
    public void searchUserCentreAndANewsItemOpenTheirScreens() {
        MainActivity main = launch();
        RecyclerView list = StartTest.shownList(main, 10);

        main.findViewById(R.id.title_bar_search).performClick();
        waitForStart();
        WxSearchActivity search = startNext(WxSearchActivity.class);
        // The search box's hint is filled from the hot words, so it is waited for.
        waitUntil("the hot words", () -> ((TextView) search.findViewById(R.id.etSearch)).getHint().toString().equals("产业扶贫"));

        main.findViewById(R.id.iv_my).performClick();
        waitForStart();
        UserCenterActivity centre = startNext(UserCenterActivity.class);
        RecyclerView menu = (RecyclerView) centre.findViewById(R.id.rv_infos);
        // The user centre's menu holds six entries.
        assertEquals(6, menu.getAdapter().getItemCount());

        View row = null;
        // Keeps the last matching row. If no bound row shows the title, row stays null and the
        // click throws.
        for (TextView title : findAll(list, TextView.class)) {
            if (title.getId() == R.id.list_item_title && title.getText().toString().equals("县里的新产业园开工了")) {
                row = list.findContainingItemView(title);
            }
        }
        row.performClick();
        waitForStart();
        // The news item passes its content id "a1" to the detail screen.
        assertEquals("a1", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("contentId"));
        WxNewsDetailActivity detail = startNext(WxNewsDetailActivity.class);
        waitUntil("the article page", () -> {
            String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
            return url != null && url.endsWith("page/a1.html");
        });
        // Opening the article raises the server's visitCount for a1.
        assertTrue(server.store().find("articles", "id", "a1").get("visitCount").getAsLong() > 0);
    }
}
