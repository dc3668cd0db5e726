/*
 * Drives, under Robolectric, the screens that only an ARouter path or the splash ad's link can
 * reach, against the `server` that AppTestBase shares with every test. Each test calls launch()
 * first, then either builds a route or clicks a view, waits with waitForStart, and takes the
 * started activity with startNext before it touches its views. Assertions read both the views and
 * the server's store, so a change made on screen is checked where it is saved. The helpers find
 * rows by their shown text, and PickedProvince catches the event the province picker posts on the
 * default EventBus.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.util.ProvinceUtils;
import com.ixbero.fupin.mvp.model.entity.core.WNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSubscribeActivity;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WAccoutsOrderCenterActivity;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WPublishDetailActivity;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsSearchFragment;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash ad's link, and the screens that only their routes reach, opened by route with the
 * extras their openers in the code pass.
 */
public class OrphanRoutesTest extends AppTestBase {

    /** The texts of the views with the id in the list's rows, in adapter order. */
    private static List<String> inOrder(RecyclerView list, int id) {
        // A position whose holder is not bound yet gives a null entry, so the list equals an
        // expected one only once every row is laid out. That is what lets the waits keep polling:
        // with four channels and three bound rows, the result is three texts and a null. Callers
        // check getAdapter() for null first, because it is read on every pass.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View view = holder == null ? null : holder.itemView.findViewById(id);
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : null);
        }
        return texts;
    }

    /** The texts of the views with the id under the view. */
    private static List<String> texts(View root, int id) {
        // Unlike inOrder, this sees only views attached under the root right now, whether that
        // root is one row or a whole list. Text views with any other id, such as headers, are
        // skipped.
        List<String> texts = new ArrayList<>();
        for (TextView view : findAll(root, TextView.class)) {
            if (view.getId() == id) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The first text view whose whole text matches wins, and findContainingItemView climbs
        // from it to the row's item view. A title shared by two rows would always give the first
        // one.
        for (TextView view : findAll(list, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return list.findContainingItemView(view);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Builds the route with no extras. The caller still has to take the started activity with
     * startNext.
     */
    private static void open(String path) {
        ARouter.getInstance().build(path).navigation();
        waitForStart();
    }

    /**
     * Needs two starts: the ad banner only shows ads cached by an earlier start, so the splash is
     * started again by hand after launch().
     */
    @Test
    public void aSplashAdWithALinkOpensItsPageInTheWebViewAndAVideoInItPlays() {
        launch(); // the first start caches the server's ads for the next one
        WWelcomeActivity splash = start(WWelcomeActivity.class, null);
        View banner = splash.findViewById(R.id.banner_adv);
        // The banner becomes visible only once the cached ads are bound.
        waitUntil("the cached ads", banner::isShown);
        for (ImageView ad : findAll(banner, ImageView.class)) {
            // Only the first ad with a listener is clicked; the break keeps it to one navigation.
            if (ad.hasOnClickListeners()) {
                ad.performClick();
                break;
            }
        }
        waitForStart();
        String url = server.baseUrl() + "page/a1.html";
        // The click starts MainActivity with the ad's URL under WEB_URL_KEY. The extra is read
        // from the queued intent before startNext consumes it.
        assertEquals(url, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(MainActivity.WEB_URL_KEY));
        startNext(MainActivity.class);
        waitForStart();
        // MainActivity passes the URL on to WxNewsDetailActivity, so two activities are taken in
        // turn.
        WxNewsDetailActivity page = startNext(WxNewsDetailActivity.class);
        waitUntil("the ad's page", () -> url.equals(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()));
        // no article detail stands behind the page, and a video that it reports still plays
        shadowOf(ArticleTest.page(page)).getWebViewClient().onPageFinished(ArticleTest.page(page), url);
        // The JSON holds the player's x, y, width and height, the video URL and an empty poster.
        // It is the call the page's script would make through the bridge.
        ArticleTest.bridge(page).nativePlayVideo("{\"x\":0,\"y\":120,\"w\":360,\"h\":200,\"url\":\"" + server.baseUrl() + "v/1.mp4\",\"poster\":\"\"}");
        // The player is added as a child of the page's web view, so it is searched for there.
        waitUntil("the player over the page", () -> !findAll(ArticleTest.page(page), LiveGSYVideoPlayer.class).isEmpty());
    }
    /**
     * Uses four mine and two other channels from the server. Each step below is traced against
     * those lists.
     */
    @Test
    public void channelEditMovesAndReordersChannelsAndTheSavedOrderStays() throws Exception {
        launch();
        ARouter.getInstance().build("/main/WChannelEditActivity").withInt(WChannelEditActivity.CHANNEL_POSITION_KEY, 0).navigation();
        waitForStart();
        WChannelEditActivity edit = startNext(WChannelEditActivity.class);
        RecyclerView mine = (RecyclerView) edit.findViewById(R.id.view_recycler_active);
        RecyclerView others = (RecyclerView) edit.findViewById(R.id.view_recycler_inactive);
        // The adapter is set only after the channels load, so it is checked before inOrder reads
        // it.
        waitUntil("the channels", () -> mine.getAdapter() != null
                && inOrder(mine, R.id.tv_channel_content).equals(Arrays.asList("推荐", "视频", "要闻", "地方")));
        assertEquals(Arrays.asList("政策问答", "热议"), inOrder(others, R.id.tv_channel_content));

        // The first tap on tv_done turns on edit mode, which shows the delete flags; the second
        // tap, further down, ends it and saves.
        edit.findViewById(R.id.tv_done).performClick();
        waitUntil("the edit mode", () -> row(mine, "要闻").findViewById(R.id.iv_channel_delete_flag).isShown());
        // In edit mode, a tap on one of mine moves it to the other list, and a tap on another
        // appends it to mine. Mine becomes 推荐, 视频, 地方, 热议.
        row(mine, "要闻").findViewById(R.id.rl_channel_frame).performClick();
        row(others, "热议").findViewById(R.id.rl_channel_frame).performClick();
        waitUntil("热议 among mine", () -> inOrder(mine, R.id.tv_channel_content).equals(Arrays.asList("推荐", "视频", "地方", "热议")));
        // a drag of 热议 onto 视频, as the item touch helper reports it
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // Assumes the touch helper is the last item decoration on the list.
        ItemTouchHelper helper = (ItemTouchHelper) mine.getItemDecorationAt(mine.getItemDecorationCount() - 1);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(mine, mine.findViewHolderForAdapterPosition(3), mine.findViewHolderForAdapterPosition(1));
        edit.findViewById(R.id.tv_done).performClick();
        // Saving is asynchronous, so the test waits until the stored subscribeChannels row with
        // channelId "401" has sort 1.
        waitUntil("the saved order", () -> server.store().find("subscribeChannels", "channelId", "401").get("sort").getAsInt() == 1);
        // iv_channels_delete finishes the screen, with no wait needed.
        edit.findViewById(R.id.iv_channels_delete).performClick();
        assertTrue(edit.isFinishing());

        // The second opening loads the order back from the server. That proves both the drag and
        // the moved channels were saved, with 要闻 now first among the others.
        ARouter.getInstance().build("/main/WChannelEditActivity").withInt(WChannelEditActivity.CHANNEL_POSITION_KEY, 0).navigation();
        waitForStart();
        WChannelEditActivity again = startNext(WChannelEditActivity.class);
        RecyclerView mineAgain = (RecyclerView) again.findViewById(R.id.view_recycler_active);
        waitUntil("the saved channels", () -> mineAgain.getAdapter() != null
                && inOrder(mineAgain, R.id.tv_channel_content).equals(Arrays.asList("推荐", "热议", "视频", "地方")));
        assertEquals(Arrays.asList("要闻", "政策问答"), inOrder((RecyclerView) again.findViewById(R.id.view_recycler_inactive), R.id.tv_channel_content));
    }
    /** Takes the province that the picker hands back, as the local tab does. */
    public static class PickedProvince {
        /**
         * Stays null if no province event comes.
         */
        WProvinceData picked;

        /**
         * org.simple.eventbus matches this subscriber by its parameter type, since no tag is
         * given.
         */
        @Subscriber
        public void onPicked(WProvinceData province) {
            picked = province;
        }
    }

    /** A tall screen, so that all the provinces have room. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void provincePickerShowsTheGivenAndTheRecentProvincesAndHandsBackThePick() {
        launch();
        // the local tab keeps the province that AMap located as the most recent one
        ProvinceUtils.saveRecentProvince(RuntimeEnvironment.getApplication(), "河南");
        // the provinces as the local tab builds them from the channels of "dffp"
        ArrayList<WProvinceData> provinces = new ArrayList<>();
        // Five provinces, of which 安徽 and 云南 are marked hot with 1.
        for (String name : new String[]{"云南", "河南", "四川", "安徽", "贵州"}) {
            WProvinceData province = new WProvinceData();
            province.setProvince(name);
            province.setHeadFlag(ProvinceUtils.getProvinceInitial(name));
            province.setCid("p-" + name);
            province.setIsHot(name.equals("安徽") || name.equals("云南") ? 1 : 0);
            provinces.add(province);
        }
        // The "/main/WCityPickerActivity" path opens WProvincePickerActivity, with the provinces
        // as a parcelable list.
        ARouter.getInstance().build("/main/WCityPickerActivity").withParcelableArrayList("provinces", provinces).navigation();
        waitForStart();
        WProvincePickerActivity picker = startNext(WProvincePickerActivity.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        // More than two children means the province rows are bound, and not only the first two
        // rows.
        waitUntil("the provinces", () -> list.getAdapter() != null && list.getChildCount() > 2);
        // The count is one recent row, one hot row and five provinces, which makes 7.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("河南"), texts(list.getChildAt(0), R.id.tv_province));
        assertEquals(Arrays.asList("安徽", "云南"), texts(list.getChildAt(1), R.id.tv_province));
        // Across the whole list there are 1 recent text and 2 hot texts first, so indices 3 to 7
        // are the provinces, sorted by their initials.
        assertEquals(Arrays.asList("安徽", "贵州", "河南", "四川", "云南"), texts(list, R.id.tv_province).subList(3, 8));

        PickedProvince localTab = new PickedProvince();
        // Registered only around the click. The pick is read after unregistering, so it is
        // delivered during performClick.
        EventBus.getDefault().register(localTab);
        ((View) findAll(list.getChildAt(1), TextView.class).get(1).getParent()).performClick(); // 云南
        EventBus.getDefault().unregister(localTab);
        assertEquals("p-云南", localTab.picked.getCid());
        assertTrue(picker.isFinishing());
    }
    /**
     * Reads the server's stored isFollow flag, where 1 means followed.
     */
    private static boolean followed(String account) {
        return server.store().find("accounts", "id", account).get("isFollow").getAsInt() == 1;
    }

    /**
     * The subscribe button's text shows the follow state on screen.
     */
    private static String button(RecyclerView list, String account) {
        return ((TextView) row(list, account).findViewById(R.id.list_item_subscribe)).getText().toString();
    }

    @Test
    public void serviceAccountsByClassAreFollowedAndAnAccountShowsItsContent() {
        launch();
        open("/wpublish/WAccoutsOrderCenterActivity");
        WAccoutsOrderCenterActivity centre = startNext(WAccoutsOrderCenterActivity.class);
        RecyclerView classes = (RecyclerView) centre.findViewById(R.id.recyclerView);
        // The account list belongs to the WAccountsSearchFragment found by its class-name tag, not
        // to the activity's own recyclerView.
        RecyclerView accounts = (RecyclerView) centre.getSupportFragmentManager()
                .findFragmentByTag(WAccountsSearchFragment.class.getName()).getView().findViewById(R.id.recyclerView);
        // The first class's accounts load with no tap on a class.
        waitUntil("the accounts of the first class", () -> texts(accounts, R.id.list_item_title).equals(Arrays.asList("县扶贫办", "乡村振兴局")));
        assertEquals(Arrays.asList("政务", "媒体"), texts(classes, R.id.item_name));
        assertEquals("+ 订阅", button(accounts, "县扶贫办"));

        // 县扶贫办 starts unfollowed, so this tap follows m1.
        row(accounts, "县扶贫办").findViewById(R.id.list_item_subscribe).performClick();
        waitUntil("县扶贫办 followed", () -> followed("m1") && button(accounts, "县扶贫办").equals("已订阅"));
        // 乡村振兴局 starts followed, so the same button unfollows m2.
        row(accounts, "乡村振兴局").findViewById(R.id.list_item_subscribe).performClick();
        waitUntil("乡村振兴局 unfollowed", () -> !followed("m2") && button(accounts, "乡村振兴局").equals("+ 订阅"));

        // A tap on a class row replaces the account list with that class's accounts.
        row(classes, "媒体").performClick();
        waitUntil("the accounts of 媒体", () -> texts(accounts, R.id.list_item_title).equals(Arrays.asList("县融媒体中心")));
        row(accounts, "县融媒体中心").performClick();
        waitForStart();
        WPublishDetailActivity page = startNext(WPublishDetailActivity.class);
        RecyclerView news = (RecyclerView) page.findViewById(R.id.recyclerView);
        TextView follow = (TextView) page.findViewById(R.id.tv_subscribe);
        // The header, the follow button and the content list fill in separately, so all three are
        // waited on together.
        waitUntil("the account and its content", () -> follow.getText().toString().equals("+ 订阅")
                && texts(news, R.id.list_item_title).equals(Arrays.asList("东乡：土豆加工厂投产", "西岭：苹果园迎来采摘季"))
                && ((TextView) page.findViewById(R.id.tv_title)).getText().toString().equals("县融媒体中心"));
        follow.performClick();
        waitUntil("县融媒体中心 followed", () -> followed("m3") && follow.getText().toString().equals("已订阅"));

        row(news, "东乡：土豆加工厂投产").performClick();
        waitForStart();
        // The content row opens the article by its id, read from the queued intent.
        assertEquals("l1", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("contentId"));
        startNext(WxNewsDetailActivity.class);
    }
    @Test
    public void subscribedAccountsListTheFollowedOnesAndUnfollow() {
        launch();
        open("/wpublish/WAccoutsOrderCenterActivity");
        WAccoutsOrderCenterActivity centre = startNext(WAccoutsOrderCenterActivity.class);
        RecyclerView accounts = (RecyclerView) centre.getSupportFragmentManager()
                .findFragmentByTag(WAccountsSearchFragment.class.getName()).getView().findViewById(R.id.recyclerView);
        waitUntil("the accounts", () -> texts(accounts, R.id.list_item_title).contains("县扶贫办"));
        // Following m1 first makes the subscribed list hold two accounts.
        row(accounts, "县扶贫办").findViewById(R.id.list_item_subscribe).performClick();
        waitUntil("县扶贫办 followed", () -> followed("m1"));

        open("/user/WSubscribeActivity");
        WSubscribeActivity mine = startNext(WSubscribeActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recyclerView);
        waitUntil("the followed accounts", () -> texts(list, R.id.list_item_title).equals(Arrays.asList("县扶贫办", "乡村振兴局")));
        assertEquals("已订阅", button(list, "县扶贫办"));
        row(list, "县扶贫办").findViewById(R.id.list_item_subscribe).performClick();
        // After an unfollow, the row stays in the list with its button reset, and it moves to the
        // end.
        waitUntil("县扶贫办 unfollowed", () -> !followed("m1") && button(list, "县扶贫办").equals("+ 订阅")
                && texts(list, R.id.list_item_title).equals(Arrays.asList("乡村振兴局", "县扶贫办")));

        row(list, "乡村振兴局").performClick();
        waitForStart();
        WPublishDetailActivity page = startNext(WPublishDetailActivity.class);
        waitUntil("the account's page", () -> ((TextView) page.findViewById(R.id.tv_title)).getText().toString().equals("乡村振兴局"));
        RecyclerView news = (RecyclerView) page.findViewById(R.id.recyclerView);
        // The first page of the account's content holds ten articles.
        waitUntil("its first ten articles", () -> titles(news).size() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The loaded page must add exactly one article. The set size catches an article shown
        // twice after the reload.
        waitUntil("the eleventh, and each once", () -> titles(news).size() == 11 && new HashSet<>(titles(news)).size() == 11);
    }

    /** The titles of the article rows (the day rows have none) in an account page's list. */
    private static List<String> titles(RecyclerView news) {
        // Every data item is cast to WNewsData; day rows are told apart by their null title.
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) news.getAdapter()).getData()) {
            if (((WNewsData) row).getTitle() != null) {
                titles.add(((WNewsData) row).getTitle());
            }
        }
        return titles;
    }
    @Test
    public void channelEditWithoutTheServerShowsTheErrorAndATapRetries() {
        launch();
        // Stopped before the route, so the first load fails.
        server.stop();
        ARouter.getInstance().build("/main/WChannelEditActivity").withInt(WChannelEditActivity.CHANNEL_POSITION_KEY, 0).navigation();
        waitForStart();
        WChannelEditActivity edit = startNext(WChannelEditActivity.class);
        EmptyLayout error = (EmptyLayout) edit.findViewById(R.id.error_empty_layout);
        // Waits for the error state that the load failure sets on the EmptyLayout.
        waitUntil("the network error", () -> error.getErrorState() == 1);
        // Restarted before the tap, so the retry the tap starts can succeed.
        restartServer();
        error.performClick();
        RecyclerView mine = (RecyclerView) edit.findViewById(R.id.view_recycler_active);
        // The four channels and a hidden error layout together show the retry replaced the error.
        waitUntil("the channels", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 4 && !error.isShown());
    }
}
