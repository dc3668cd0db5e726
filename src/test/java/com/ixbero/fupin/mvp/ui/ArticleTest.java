/*
 * Drives the article detail screen under Robolectric, from tapping a list row to checking what the
 * page, the local database and the server store hold afterwards. openArticle finds a row by its
 * exact title, taps it, takes the started WxNewsDetailActivity and waits until its WebView has a
 * URL. The tests then act in two ways: they call the bridge registered on that WebView directly,
 * as page scripts would, and they tap the bottom bar and title bar. They read the results through
 * the shadow's last loaded URL, the read log, the server's collections table and the share
 * records. CommentTest and ContentScreensTest import several of these static helpers, so changing
 * them changes those tests too.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.news.NewsJsBridge;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxPhotoBrowActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WCollectionActivity;
import com.pdmi.zgfp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading an article from a channel list: its page, the page's bridge calls, the reading history,
 * and the bottom bar's collect and share.
 */
public class ArticleTest extends AppTestBase {

    /** Taps the row of the shown list with the title and starts the detail; waits for its bottom bar. */
    static WxNewsDetailActivity openArticle(MainActivity main, String title) {
        RecyclerView list = StartTest.shownList(main, 1);
        View row = null;
        // The row is looked for one adapter position at a time, and the loop stops as soon as it
        // is found. Each scroll brings the next position into view so that its TextViews can be
        // scanned.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The condition is already true, so this call is only used for its waiting, which
            // gives the scroll a chance to lay out before the scan.
            waitUntil("the list to lay out", () -> true);
            for (TextView t : findAll(list, TextView.class)) {
                // Only an exact match of the whole text counts. findContainingItemView climbs from
                // the matched TextView up to the row view the adapter bound.
                if (t.getText().toString().equals(title)) {
                    row = list.findContainingItemView(t);
                }
            }
        }
        pause();
        // If no position showed the title, row is still null here and this click throws, which
        // ends the test.
        row.performClick();
        waitForStart();
        WxNewsDetailActivity detail = startNext(WxNewsDetailActivity.class);
        // startNext only hands over the new activity. The WebView's URL turns non-null once the
        // detail has told it what to load, so callers can read page(detail).getUrl() right away.
        waitUntil("the page", () -> page(detail).getUrl() != null);
        return detail;
    }

    static WebView page(WxNewsDetailActivity detail) {
        return (WebView) detail.findViewById(R.id.webView);
    }

    static String lastScript(WxNewsDetailActivity detail) {
        // A script sent with loadUrl("javascript:…") is recorded by the shadow as the last loaded
        // URL. This therefore returns the last script the detail ran, for example
        // "javascript:fontSize(3)".
        return shadowOf(page(detail)).getLastLoadedUrl();
    }

    /** The right button of the screen's shown title bar. */
    static View titleRight(android.app.Activity activity) {
        // The whole window is searched because a screen may hold more than one TitleBar. The first
        // one that is shown wins, and its child 1 is taken. If none is shown, the result is null
        // and the caller's click throws.
        for (TitleBar bar : findAll(activity.getWindow().getDecorView(), TitleBar.class)) {
            if (bar.isShown()) {
                return bar.getChildAt(1);
            }
        }
        return null;
    }

    /**
     * The tab layout's first child is the strip holding one view per tab, so index counts tabs
     * from zero.
     */
    static void selectTab(MainActivity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index).performClick();
    }

    static NewsJsBridge bridge(WxNewsDetailActivity detail) {
        // The detail registers its bridge on the WebView under the name "jsInterface". Reading it
        // back from the shadow lets tests call bridge methods without any page running.
        return (NewsJsBridge) shadowOf(page(detail)).getJavascriptInterface("jsInterface");
    }

    @Test
    public void anArticleOpensItsPageWithTheSavedFontAndItsBridgeCallsOpenWhatTheyName() {
        MainActivity main = launch();
        // The font size is saved before the article opens, so the 3 sent to the page later can
        // only come from the preferences.
        AppPrefs.saveFontSize(main, 3);
        WxNewsDetailActivity detail = openArticle(main, "县里的新产业园开工了");
        assertTrue(page(detail).getUrl().endsWith("page/a1.html"));
        // The user agent must carry the device's IMEI after "appId/".
        assertTrue(page(detail).getSettings().getUserAgentString().contains("appId/" + AppPrefs.getImei(main)));
        // No page really finishes loading here, so the WebViewClient's page-finished callback is
        // fired by hand. This call is what makes the detail send fontSize with the saved size.
        shadowOf(page(detail)).getWebViewClient().onPageFinished(page(detail), page(detail).getUrl());
        assertEquals("javascript:fontSize(3)", lastScript(detail));
        // The read log may not be written when the page appears, so the test waits until it is
        // non-empty. It then checks that the first entry is a1.
        waitUntil("the reading history", () -> !DatabaseHelper.getInstance(main).loadReadLogs(null, AppPrefs.getImei(main)).isEmpty());
        assertEquals("a1", DatabaseHelper.getInstance(main).loadReadLogs(null, AppPrefs.getImei(main)).get(0).getContentId());
        // The bar shows a1's comment count from the server, which is 2. CommentTest's arithmetic
        // starts from this number.
        assertEquals("2", ((TextView) detail.findViewById(R.id.ib_comment)).getText().toString());

        // Each bridge method takes one JSON string. Here the related entry names a2, and a second
        // detail must open on page/a2.html.
        bridge(detail).nativeOpenRelatedNews("{\"id\":\"a2\",\"type\":\"1\",\"url\":\"" + server.baseUrl() + "page/a2.html\"}");
        waitForStart();
        WxNewsDetailActivity related = startNext(WxNewsDetailActivity.class);
        waitUntil("the related page", () -> page(related).getUrl() != null && page(related).getUrl().endsWith("page/a2.html"));

        // The index is handed on unchanged: 1 goes in, and the picture browser must receive 1 as
        // KEY_IMAGE_INDEX.
        bridge(detail).nativePreviewImage("{\"index\":1,\"imgList\":[{\"path\":\"" + server.baseUrl() + "img/p1.png\",\"title\":\"一\"},"
                + "{\"path\":\"" + server.baseUrl() + "img/p2.png\",\"title\":\"二\"}]}");
        waitForStart();
        WxPhotoBrowActivity pictures = startNext(WxPhotoBrowActivity.class);
        assertEquals(1, pictures.getIntent().getIntExtra("KEY_IMAGE_INDEX", -1));

        // x, y, w and h place the player over the page. The test only checks that a
        // LiveGSYVideoPlayer gets added inside the WebView.
        bridge(detail).nativePlayVideo("{\"x\":0,\"y\":120,\"w\":360,\"h\":200,\"url\":\"" + server.baseUrl() + "v/1.mp4\",\"poster\":\"\"}");
        waitUntil("the player over the page", () -> !findAll(page(detail), LiveGSYVideoPlayer.class).isEmpty());
    }

    @Test
    public void theOutlinkRowOfTheFirstChannelShowsAndOpensItsPage() {
        MainActivity main = launch();
        // The list is fetched before the article opens and read again afterwards, so the
        // action-time text is checked on the main screen's row.
        RecyclerView list = StartTest.shownList(main, 10);
        WxNewsDetailActivity detail = openArticle(main, "外链：农产品价格周报");
        assertTrue(page(detail).getUrl().endsWith("page/a6.html"));
        boolean shown = false;
        for (TextView t : findAll(list, TextView.class)) {
            // The flag is ORed over every TextView, so one tvActionTime with exactly that text
            // anywhere in the list is enough.
            shown |= t.getId() == R.id.tvActionTime && t.getText().toString().equals("每周一更新");
        }
        assertTrue(shown);
    }

    @Test
    public void theStarCollectsAndUncollectsAndTheUserCentreListsAndDeletesTheCollection() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        WxNewsDetailActivity detail = openArticle(main, "县里的新产业园开工了");
        detail.findViewById(R.id.ib_fav).performClick();
        // The first tap on the star adds a collection row for a1, stored under the signed-in user
        // u1.
        waitUntil("the collection", () -> server.store().find("collections", "contentId", "a1") != null);
        assertEquals("u1", server.store().find("collections", "contentId", "a1").get("userId").getAsString());
        detail.finish();

        WxNewsDetailActivity again = openArticle(main, "县里的新产业园开工了");
        waitUntil("the bar", () -> again.findViewById(R.id.ib_fav) != null);
        // The reopened detail sees a1 as collected, so this tap removes it. The wait needs both
        // the row gone and the removal toast shown.
        again.findViewById(R.id.ib_fav).performClick();
        waitUntil("the collection to go", () -> server.store().find("collections", "contentId", "a1") == null
                && ShadowToast.showedToast(again.getString(R.string.del_favorite_success)));
        pause();
        again.findViewById(R.id.ib_fav).performClick();
        waitUntil("the collection again", () -> server.store().find("collections", "contentId", "a1") != null);

        UserCenterActivity centre = openUserCentre(main);
        centre.findViewById(R.id.ll_collect).performClick();
        waitForStart();
        WCollectionActivity collection = startNext(WCollectionActivity.class);
        RecyclerView rows = (RecyclerView) collection.findViewById(R.id.recyclerView);
        // The list must show exactly three of u1's collections. After two are deleted below, one
        // remains both here and on the server.
        waitUntil("the collection list", () -> rows.getAdapter().getItemCount() == 3);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        waitForStart();
        // Tapping row 0 must start a screen with contentId a1.
        assertEquals("a1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("contentId"));

        // After the title bar's right button is tapped, taps on rows 0 and 2 mark them. The delete
        // button then removes both, leaving 3 − 2 = 1 row.
        titleRight(collection).performClick();
        rows.getLayoutManager().findViewByPosition(0).performClick();
        rows.getLayoutManager().findViewByPosition(2).performClick();
        collection.findViewById(R.id.btnDeleteCollection).performClick();
        waitUntil("the rows to go", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().table("collections").stream().filter(f -> f.get("userId").getAsString().equals("u1")).count());
    }

    /** Taps the first platform of the share dialog that shows, and returns the share that it sent. */
    static ShareAction.Record shareOnTheFirstPlatform() {
        RecyclerView platforms = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerView);
        // The dialog's list is measured and laid out by hand, 1000 by 200. Without this layout
        // findViewByPosition(0) has no row view to return.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1000, 200);
        ((ViewGroup) platforms.getLayoutManager().findViewByPosition(0)).getChildAt(0).performClick();
        // The newest record is returned, which is the one this tap added.
        return ShareAction.getShareRecords().get(ShareAction.getShareRecords().size() - 1);
    }

    @Test
    public void aShareSendsTheArticleAndTheMoreSheetSetsTheFontSize() {
        MainActivity main = launch();
        WxNewsDetailActivity detail = openArticle(main, "县里的新产业园开工了");
        detail.findViewById(R.id.ib_share).performClick();
        ShareAction.Record shared = shareOnTheFirstPlatform();
        // The first platform in the dialog is SINA. The title, text, link and image must all be
        // those of article a1.
        assertEquals(SHARE_MEDIA.SINA, shared.getPlatform());
        assertEquals("县里的新产业园开工了", shared.getTitle());
        assertEquals("产业园首批入驻企业十二家，带动周边三个村就业。", shared.getText());
        assertTrue(shared.getUrl().endsWith("page/a1.html"));
        assertTrue(shared.getImage().toUrl().endsWith("img/a1.png"));
        // The share reports success through a toast, which may come after the tap, so the test
        // waits for it.
        waitUntil("the share's result", () -> main.getString(R.string.tips_share_succ).equals(ShadowToast.getTextOfLatestToast()));

        // In the detail, the title bar's right button opens the sheet that holds the font seek
        // bar.
        titleRight(detail).performClick();
        SeekBar font = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.fontSeekBar);
        assertTrue(font.isShown());
        // Progress 90 gives font size 4. The size is saved and sent to the page as fontSize(4) at
        // once, with no further wait.
        font.setProgress(90);
        assertEquals(4, AppPrefs.getFontSize(main));
        assertEquals("javascript:fontSize(4)", lastScript(detail));
    }

    @Test
    public void aLikeInThePageIsKeptAndMarkedInThePolicyList() {
        MainActivity main = launch();
        // Tab 2 holds the list whose rows carry a tv_praise mark.
        selectTab(main, 2);
        RecyclerView list = StartTest.shownList(main, 5);
        WxNewsDetailActivity detail = openArticle(main, "大病医疗保险怎么报销");
        // The bridge is kept in a local variable so that it can still be called after the detail
        // finishes.
        NewsJsBridge bridge = bridge(detail);
        // With state true the id z1 gets a WxLoveData row in the local database. With state false
        // the row is removed, as the last wait checks.
        bridge.addLove("{\"id\":\"z1\",\"state\":true,\"count\":37}");
        waitUntil("the like row", () -> DatabaseHelper.getInstance(main).getDaoSession().getWxLoveDataDao().loadAll().size() == 1);
        assertEquals("z1", DatabaseHelper.getInstance(main).getDaoSession().getWxLoveDataDao().loadAll().get(0).getContentId());
        detail.finish();
        // After the detail finishes, the shown page is resumed by hand. The first row's tv_praise
        // must then turn selected.
        shownPage(main).onResume();
        waitUntil("the like mark", () -> ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise)).isSelected());

        bridge.addLove("{\"id\":\"z1\",\"state\":false,\"count\":36}");
        waitUntil("the like row to go", () -> DatabaseHelper.getInstance(main).getDaoSession().getWxLoveDataDao().loadAll().isEmpty());
    }
}
