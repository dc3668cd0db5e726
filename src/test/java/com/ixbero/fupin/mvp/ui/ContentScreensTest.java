/*
 * Walks the content screens reached from the home news lists: a theme section's paged list, the
 * picture gallery, the video page and its related videos, the topic page with its tags and
 * sections, and live scenes that are running or announced. Each test starts on the main screen and
 * opens a row by its title through tapRow. It then checks what the next screen shows, what the
 * local read log and the server store hold, and that the comment bar's share reaches a platform.
 * Players are checked by the URL they were handed, read by reflection, and by their play state.
 * Two tests change a stored id so that loading fails, then set it back and tap the error layout to
 * retry.
 */
package com.ixbero.fupin.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.ui.live.activity.WxLiveDetailActivity;
import com.ixbero.fupin.mvp.ui.live.fragment.LiveCommentFragment;
import com.ixbero.fupin.mvp.ui.live.fragment.ReportFragment;
import com.ixbero.fupin.mvp.ui.news.activtity.WThemeListActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WThemeSonListActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxPhotoBrowActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxVideoDetailActivity;
import com.ixbero.fupin.mvp.ui.widget.dialog.ShareDialog;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The content screens opened from a news list: a theme section's "more" list, the gallery, the
 * video page, the live scene and the topic page, fed by the stand-in server.
 */
public class ContentScreensTest extends AppTestBase {

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of the list whose item has the title, and waits for the screen it opens. */
    private static void tapRow(RecyclerView list, String title) {
        // The adapter may not be set and the rows may not be loaded yet, so the wait covers both
        // before the title is looked up.
        waitUntil("the row " + title, () -> list.getAdapter() != null && StartTest.titles(list).contains(title));
        // StartTest.titles counts data items only, so the adapter's header rows are added. For
        // example, a title at data index 2 under one header sits at adapter position 3.
        int position = StartTest.titles(list).indexOf(title) + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // The scroll takes effect only after layout. The view holder exists only once the row at
        // that position has been laid out.
        waitUntil("the row " + title + " to be shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Every caller expects a screen to start from the tap, so the wait for it belongs here.
        waitForStart();
    }

    /** The comment bar is shown, its share button opens the share dialog, and a platform shares the title. */
    private static void assertCommentBarShares(Activity screen, String title) {
        View share = screen.findViewById(R.id.ib_share);
        assertTrue(shown(share));
        share.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's string is the failure message, so a wrong or missing dialog shows up in the
        // report.
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog && dialog.isShowing());
        assertEquals(title, ArticleTest.shareOnTheFirstPlatform().getTitle());
        // The dialog is closed after sharing, so it does not stay open for the test's later steps.
        dialog.dismiss();
    }

    private static boolean readLogged(Activity screen, String contentId, int contentType) {
        // A log counts only if both the id and the content type match what the caller passes. The
        // tests here pass 2, 4 and 7 for a2, a3 and a5.
        for (WxReadNewslogData log : DatabaseHelper.getInstance(screen).loadReadLogs(null, AppPrefs.getImei(screen))) {
            if (contentId.equals(log.getContentId()) && log.getContentType() == contentType) {
                return true;
            }
        }
        return false;
    }

    /** The URL that the player was handed. */
    private static String playing(GSYVideoView player) {
        try {
            // mUrl is read from GSYVideoView itself by reflection. Any reflective failure becomes
            // an IllegalStateException, so the test stops with the cause attached.
            Field url = GSYVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return (String) url.get(player);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aThemeSectionsMoreListsItsItemsPagedAndARowOpensIt() {
        MainActivity main = launch();
        StartTest.shownList(main, 1);
        // The sliding strip's first child holds one view per channel. Child 1 is the channel whose
        // list shows theme sections.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home_news_sliding)).getChildAt(0);
        strip.getChildAt(1).performClick();
        waitUntil("the sections", () -> StartTest.texts(decor(main)).contains("产业扶贫"));
        RecyclerView sections = shownList(main);
        // The first section's more link is taken. findFirst().get() throws if no section shows
        // one.
        findAll(sections, TextView.class).stream().filter(v -> v.getId() == R.id.tv_theme_section_more).findFirst().get().performClick();
        waitForStart();
        WThemeSonListActivity more = startNext(WThemeSonListActivity.class);
        assertTrue(StartTest.texts(decor(more)).contains("产业扶贫"));
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recyclerView);
        // The list must hold exactly 10 items after the first load and 11 after loading more.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);

        tapRow(list, "加工厂建在家门口");
        // peek reads the started intent without taking it, so startNext on the next line can still
        // take the same one.
        assertEquals("t3", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("contentId"));
        startNext(WxNewsDetailActivity.class);
    }

    @Test
    public void aGalleryShowsItsPicturesWithCaptionsAndPagesOn() {
        MainActivity main = launch();
        tapRow(StartTest.shownList(main, 10), "图集：山村的春耕");
        WxPhotoBrowActivity gallery = startNext(WxPhotoBrowActivity.class);
        View caption = gallery.findViewById(R.id.scrollRelativeLayout);
        // The caption is position/total followed by the title, e.g. 1/3 for the first of three
        // pictures. After the pager moves to item 1 it must read 2/3 at once, without a wait.
        waitUntil("the first caption", () -> StartTest.texts(caption).contains("1/3 梯田"));
        assertTrue(StartTest.texts(caption).contains("清晨的梯田蓄满了水。"));
        ((ViewPager) gallery.findViewById(R.id.photoViewPager)).setCurrentItem(1);
        assertTrue(StartTest.texts(caption).toString(), StartTest.texts(caption).containsAll(Arrays.asList("2/3 耕牛", "老把式赶着耕牛犁田。")));
        // Opening the gallery must have logged a2 with type 2.
        assertTrue(readLogged(gallery, "a2", 2));
        assertCommentBarShares(gallery, "图集：山村的春耕");
    }

    @Test
    public void aVideoPlaysOnATapAndARelatedVideoOpensInTurn() {
        MainActivity main = launch();
        tapRow(StartTest.shownList(main, 10), "视频：一条路带富一个村");
        WxVideoDetailActivity video = startNext(WxVideoDetailActivity.class);
        GSYVideoView player = (GSYVideoView) video.findViewById(R.id.livePlayer);
        // The player is handed the video's URL from the server. It does not start: the state stays
        // normal until the start button is tapped.
        waitUntil("the video", () -> (server.baseUrl() + "video/a3.mp4").equals(playing(player)));
        assertEquals("视频：一条路带富一个村", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        ((GSYVideoPlayer) player).getStartButton().performClick();
        waitUntil("the video to play", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        RecyclerView related = (RecyclerView) video.findViewById(R.id.recyclerView);
        // Three related videos must load below the player, and the page must have logged a3 with
        // type 4.
        waitUntil("the related videos", () -> related.getAdapter().getItemCount() == 3);
        assertTrue(readLogged(video, "a3", 4));
        assertCommentBarShares(video, "视频：一条路带富一个村");

        // A related row opens a new video page, whose own player must get that video's URL.
        tapRow(related, "视频：大山里的快递站");
        WxVideoDetailActivity next = startNext(WxVideoDetailActivity.class);
        GSYVideoView nextPlayer = (GSYVideoView) next.findViewById(R.id.livePlayer);
        waitUntil("the related video", () -> (server.baseUrl() + "video/v2.mp4").equals(playing(nextPlayer)));
    }

    private static void assertFirstShown(RecyclerView list, int position) {
        // The jump is checked by the first visible row. It is waited for because the scroll lands
        // only after layout.
        waitUntil("row " + position + " at the top", () -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == position);
    }

    @Test
    public void aTopicShowsItsHeadAndSectionsJumpsToThemOpensMoreAndShares() {
        MainActivity main = launch();
        tapRow(StartTest.shownList(main, 10), "专题：乡村振兴这五年");
        WThemeListActivity topic = startNext(WThemeListActivity.class);
        RecyclerView list = shownList(topic);
        // All 12 items must be in the list before the tags are used to jump within it.
        waitUntil("the sections", () -> list.getAdapter().getItemCount() == 12);
        assertTrue(StartTest.texts(decor(topic)).contains("从产业到教育，记录乡村振兴的五年。"));
        assertTrue(shown(topic.findViewById(R.id.banner_header)));
        ViewGroup tags = (ViewGroup) topic.findViewById(R.id.taglistview);
        assertEquals(Arrays.asList("产业篇", "教育篇", "影像篇"), StartTest.texts(tags));
        // Tapping the second tag brings position 5 to the top. Tapping the first row of rv_section
        // brings position 0 back.
        tags.getChildAt(1).performClick();
        assertFirstShown(list, 5);
        ((RecyclerView) topic.findViewById(R.id.rv_section)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFirstShown(list, 0);

        // The first section head's more link opens that section's own paged list, which again
        // holds 10 and then 11 items.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_theme_section_more).performClick();
        waitForStart();
        WThemeSonListActivity more = startNext(WThemeSonListActivity.class);
        assertTrue(StartTest.texts(decor(more)).contains("产业篇"));
        RecyclerView sectionList = (RecyclerView) more.findViewById(R.id.recyclerView);
        waitUntil("the section's first page", () -> sectionList.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) sectionList.getParent()).autoLoadMore();
        waitUntil("the section's second page", () -> sectionList.getAdapter().getItemCount() == 11);

        ((ViewGroup) topic.findViewById(R.id.nav_title_bar)).getChildAt(1).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(share), share instanceof ShareDialog && share.isShowing());
    }

    @Test
    public void aTopicThatCannotBeLoadedShowsTheErrorAndATapRetries() {
        MainActivity main = launch();
        // Changing the id of the row found for a4 makes the topic's load fail. It is set back
        // before the tap, so the retry can load the topic.
        JsonObject row = server.store().find("topics", "id", "a4");
        row.addProperty("id", "a4-gone");
        tapRow(StartTest.shownList(main, 10), "专题：乡村振兴这五年");
        WThemeListActivity topic = startNext(WThemeListActivity.class);
        EmptyLayout error = (EmptyLayout) shownPage(topic).getView().findViewById(R.id.error_empty_layout);
        waitUntil("the error", () -> error.getErrorState() == 1);
        row.addProperty("id", "a4");
        error.performClick();
        waitUntil("the topic", () -> StartTest.texts(decor(topic)).contains("从产业到教育，记录乡村振兴的五年。"));
    }

    private static GSYVideoView livePlayer(WxLiveDetailActivity live) {
        ViewGroup container = (ViewGroup) live.findViewById(R.id.fl_video_container);
        // The container stays empty until a running scene's lines are known, and null is returned
        // while it is. An announced scene leaves it empty.
        return container.getChildCount() == 0 ? null : (GSYVideoView) container.getChildAt(0);
    }

    /** A tall screen, so that the tabs below the player, the scene's panel and its lines have room. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aRunningSceneShowsItsLinesReportsAndViewersAndSwitchesLines() {
        MainActivity main = launch();
        tapRow(StartTest.shownList(main, 10), "直播：丰收节现场");
        WxLiveDetailActivity live = startNext(WxLiveDetailActivity.class);
        waitUntil("the lines", () -> livePlayer(live) != null);
        assertEquals("直播：丰收节现场", ((TextView) live.findViewById(R.id.tvSceneTitle)).getText().toString());
        GSYVideoView player = livePlayer(live);
        // The main line's URL is handed to the player first, without starting it.
        assertEquals(server.baseUrl() + "live/sc5_main.m3u8", playing(player));
        ((GSYVideoPlayer) player).getStartButton().performClick();
        waitUntil("the main line to play", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        TextView viewers = (TextView) live.findViewById(R.id.tv_online_peoples);
        // The shown count may read 120 or 121, while the server's stored figure is already 121.
        waitUntil("the viewers", () -> viewers.getText().toString().matches("在线人数：12[01]"));
        assertEquals(121, server.store().find("scenes", "contentId", "a5").get("online").getAsInt());
        assertTrue(readLogged(live, "a5", 7));

        RecyclerView lines = (RecyclerView) live.findViewById(R.id.videosRecyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Tapping the second line's picture must hand its URL to the same player and leave it
        // playing.
        lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlVideoImageLayout).performClick();
        waitUntil("the other line to play", () -> (server.baseUrl() + "live/sc5_market.m3u8").equals(playing(player))
                && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // The reports list is found through its fragment. The comments fragment uses the same
        // recyclerView id, so a lookup on the activity could return the wrong list.
        RecyclerView reports = (RecyclerView) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        waitUntil("the reports", () -> reports.getAdapter().getItemCount() == 3);
        List<String> contents = new ArrayList<>();
        for (Object report : ((BaseQuickAdapter<?, ?>) reports.getAdapter()).getData()) {
            contents.add(((WxReportData) report).getContent());
        }
        // The reports must appear in exactly this order.
        assertEquals(Arrays.asList("文艺演出现场。", "展销区的小米和红枣很受欢迎。", "丰收节开幕，主会场人头攒动。"), contents);
        // Row 1 is scrolled into view and given time to bind before its picture is tapped. The
        // picture opens the browser with the caption "1/1 ", one picture and an empty title.
        reports.scrollToPosition(1);
        waitUntil("the report with a picture", () -> reports.findViewHolderForAdapterPosition(1) != null);
        reports.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPicOne).performClick();
        waitForStart();
        WxPhotoBrowActivity picture = startNext(WxPhotoBrowActivity.class);
        assertTrue(StartTest.texts(picture.findViewById(R.id.scrollRelativeLayout)).contains("1/1 "));

        assertCommentBarShares(live, "直播：丰收节现场");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aScenesCommentsTabListsItsCommentsAndAPostedOne() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        tapRow(StartTest.shownList(main, 10), "直播：丰收节现场");
        WxLiveDetailActivity live = startNext(WxLiveDetailActivity.class);
        // The comments fragment may be added before its view exists, so the wait needs both before
        // the list is read.
        waitUntil("the comments tab", () -> live.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LiveCommentFragment && f.getView() != null));
        RecyclerView comments = (RecyclerView) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveCommentFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        waitUntil("the scene's comments", () -> comments.getAdapter().getItemCount() == 2);

        live.findViewById(R.id.ll_comment).performClick();
        ((EditText) live.findViewById(R.id.et_comment)).setText("直播画面很流畅");
        live.findViewById(R.id.tv_send).performClick();
        // The posted comment is found in the store by its text. It must belong to the scene's
        // content a5 and to u1.
        waitUntil("the comment", () -> server.store().find("comments", "txt", "直播画面很流畅") != null);
        JsonObject kept = server.store().find("comments", "txt", "直播画面很流畅");
        assertEquals("a5", kept.get("contentId").getAsString());
        assertEquals("u1", kept.get("userId").getAsString());
        ((SmartRefreshLayout) comments.getParent()).autoRefresh();
        waitUntil("the comment in the tab", () -> comments.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aComingSceneShowsItsStartAndKeepsAReminder() {
        MainActivity main = launch();
        StartTest.shownList(main, 1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home_news_sliding)).getChildAt(0);
        // Strip child 2 is the channel whose list of four holds the announced scene.
        strip.getChildAt(2).performClick();
        tapRow(StartTest.shownList(main, 4), "直播预告：秋收农机展");
        WxLiveDetailActivity live = startNext(WxLiveDetailActivity.class);
        TextView remind = (TextView) live.findViewById(R.id.tv_appoint_status);
        // An announced scene shows its start time and reminder status instead of a player, which
        // stays absent.
        waitUntil("the start time", () -> shown(remind));
        assertTrue(((TextView) live.findViewById(R.id.tv_appoint_begintime)).getText().toString().contains("2099-10-01 09:00"));
        assertEquals(live.getString(R.string.txt_appoint_notdone), remind.getText().toString());
        assertEquals(null, livePlayer(live));

        // Tapping the status books a reminder. The text turns to done, a toast confirms it, and
        // sc4's subscribers on the server gain the device's IMEI.
        live.findViewById(R.id.rl_appoint_status).performClick();
        waitUntil("the reminder", () -> remind.getText().toString().equals(live.getString(R.string.txt_appoint_done)));
        assertEquals(live.getString(R.string.tips_appoint_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().find("scenes", "sceneId", "sc4").getAsJsonArray("subscribers")
                .contains(new JsonPrimitive(AppPrefs.getImei(live))));
    }

    @Test
    public void aSceneThatCannotBeLoadedShowsTheErrorAndATapRetries() {
        MainActivity main = launch();
        // As with the topic, the scene's contentId is changed so the load fails. It is set back
        // before the error layout is tapped to retry.
        JsonObject scene = server.store().find("scenes", "contentId", "a5");
        scene.addProperty("contentId", "a5-gone");
        tapRow(StartTest.shownList(main, 10), "直播：丰收节现场");
        WxLiveDetailActivity live = startNext(WxLiveDetailActivity.class);
        EmptyLayout error = (EmptyLayout) live.findViewById(R.id.activity_empty_layout);
        waitUntil("the error", () -> error.getErrorState() == 1);
        scene.addProperty("contentId", "a5");
        error.performClick();
        waitUntil("the scene", () -> ((TextView) live.findViewById(R.id.tvSceneTitle)).getText().toString().equals("直播：丰收节现场"));
    }
}
