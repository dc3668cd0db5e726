/*
 * Exercises the lists opened from the user centre: reading history, push messages, policy
 * questions and first-line exchanges, plus a push arriving while the app is in the foreground and
 * in the background. listWith waits until a list has exactly a given number of rows, and titles
 * reads the title text views of the rendered rows. startedContentId peeks at the next started
 * activity, so a test can check the content id before taking that activity with startNext. The
 * question and exchange tests sign in first and then check both the screen and the records in the
 * server's store.
 */
package com.ixbero.fupin.mvp.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.utils.SPUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WHistoryActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WPushMessageActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxFirstLineAddActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineDetailActivity;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's lists from the user centre: reading history, push messages (and a push arriving),
 * policy questions and first-line exchanges.
 */
public class UserListsTest extends AppTestBase {

    /** The list under root once it has the number of rows. */
    static RecyclerView listWith(View root, int rows) {
        // Takes the first view with id recyclerView under root, which must already have an
        // adapter.
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The count must be exactly equal, so a list that goes past rows never matches and the
        // wait runs out.
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Unlike StartTest.titles, this reads the rendered rows, so what it returns is what the
        // user sees.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (TextView text : findAll(row(list, i), TextView.class)) {
                // Only these three title ids count; a row with none of them adds nothing, and a
                // row with several adds each one.
                if (text.getId() == R.id.list_item_title || text.getId() == R.id.tv_push_title || text.getId() == R.id.tv_policy_title) {
                    titles.add(text.getText().toString());
                }
            }
        }
        return titles;
    }

    private static String startedContentId() {
        waitForStart();
        // peek keeps the intent queued, so the caller can still take the activity with startNext
        // afterwards.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("contentId");
    }

    @Test
    public void readingHistoryListsTheArticlesReadNewestFirstAndOpensThem() {
        MainActivity main = launch();
        UserCenterActivity centre = openUserCentre(main);
        centre.findViewById(R.id.ll_history).performClick();
        waitForStart();
        WHistoryActivity none = startNext(WHistoryActivity.class);
        EmptyLayout empty = (EmptyLayout) none.findViewById(R.id.error_empty_layout);
        // Before anything has been read, the history page shows empty state 5.
        waitUntil("the empty history", () -> empty.getErrorState() == 5);
        none.finish();

        // two articles read, opened as the list opens them
        RecyclerView news = StartTest.shownList(main, 10);
        Context app = RuntimeEnvironment.getApplication();
        int read = 0;
        for (Object item : ((BaseQuickAdapter<?, ?>) news.getAdapter()).getData()) {
            // Only rows of content type 1 are opened, and at most two of them.
            if (read < 2 && ((WNewsAllTypeData) item).contentType == 1) {
                ContentNavigator.openNewsContent(main, (WNewsAllTypeData) item);
                waitForStart();
                startNext(WxNewsDetailActivity.class);
                // A final copy of the count for the lambda; it is 1 after the first article and 2
                // after the second.
                int logs = ++read;
                waitUntil("the read log", () -> DatabaseHelper.getInstance(app).loadReadLogs(null, AppPrefs.getImei(app)).size() == logs);
            }
        }
        // The logs come newest first, so index 1 is the first article read and index 0 the second.
        String first = DatabaseHelper.getInstance(app).loadReadLogs(null, AppPrefs.getImei(app)).get(1).getTitle();
        String second = DatabaseHelper.getInstance(app).loadReadLogs(null, AppPrefs.getImei(app)).get(0).getTitle();

        centre.findViewById(R.id.ll_history).performClick();
        waitForStart();
        WHistoryActivity history = startNext(WHistoryActivity.class);
        RecyclerView list = listWith(history.getWindow().getDecorView(), 2);
        // The screen also lists the newest first: the second article read, then the first.
        assertEquals(java.util.Arrays.asList(second, first), titles(list));
        row(list, 1).performClick();
        // Row 1 is the older entry, so the started content must be the id of log 1.
        String id = DatabaseHelper.getInstance(app).loadReadLogs(null, AppPrefs.getImei(app)).get(1).getContentId();
        assertEquals(id, startedContentId());
        startNext(WxNewsDetailActivity.class);
    }

    @Test
    public void pushMessagesAreListedByPagesAndOpenTheirContent() {
        MainActivity main = launch();
        tapMenu(openUserCentre(main), "推送消息");
        waitForStart();
        WPushMessageActivity messages = startNext(WPushMessageActivity.class);
        RecyclerView list = listWith(messages.getWindow().getDecorView(), 10);
        assertEquals("县里的新产业园开工了", titles(list).get(0));
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more adds a second page of 2, giving 12 rows.
        listWith(messages.getWindow().getDecorView(), 12);

        row(list, 1).performClick();
        // Row 1 of the message list points at content z1.
        assertEquals("z1", startedContentId());
        startNext(WxNewsDetailActivity.class);
    }

    @Test
    public void aPushInTheBackgroundIsNotifiedAndInTheForegroundOffered() throws Exception {
        MainActivity main = launch();
        Context app = RuntimeEnvironment.getApplication();
        String payload = "{\"contentid\":\"a1\",\"title\":\"快讯\",\"description\":\"县里的新产业园开工了\",\"contentType\":1,\"articleType\":1}";

        // in the foreground: the in-app dialog offers to open it
        PushManager.getInstance().deliverPayload(app, "t1", "m1", payload.getBytes(StandardCharsets.UTF_8));
        // While the app is in the foreground, a push shows a dialog rather than a notification.
        waitUntil("the push dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTV).performClick();
        assertEquals("a1", startedContentId());
        startNext(WxNewsDetailActivity.class);

        // in the background, within the silent period: a notification without sound
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        SPUtils.putInt(app, "KEY_PUSH_SILENT_BEGIN_HOUR", hour);
        SPUtils.putInt(app, "KEY_PUSH_SILENT_END_HOUR", (hour + 1) % 24);
        // The app goes to the background, so the next push is posted as a notification.
        leaveApp();
        PushManager.getInstance().deliverPayload(app, "t2", "m2", payload.getBytes(StandardCharsets.UTF_8));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // defaults 0 means no default sound, vibration or lights, as the silent window requires.
        assertEquals(0, posted.get(0).defaults);
        assertEquals("快讯", shadowOf(posted.get(0)).getContentTitle().toString());

        // its tap starts the main screen with the push, which opens the content and reports it opened
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // The notification's PendingIntent starts the main screen, which carries the push along.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        start(MainActivity.class, tap);
        assertEquals("a1", startedContentId());
        List<PushManager.Feedback> feedbacks = PushManager.getInstance().getFeedbacks();
        // The last report belongs to the tapped push m2, not to m1 from the foreground dialog.
        PushManager.Feedback last = feedbacks.get(feedbacks.size() - 1);
        assertEquals("m2", last.messageId);
        assertEquals(90002, last.actionId);
        assertTrue(last.sent);
    }

    /**
     * Both "政策问答" and "一线交流" open this same activity class; menuTitle decides which list it shows.
     */
    private static WxPolicyFirstLineActivity openPolicyList(MainActivity main, String menuTitle) {
        tapMenu(openUserCentre(main), menuTitle);
        waitForStart();
        return startNext(WxPolicyFirstLineActivity.class);
    }

    /** The policy tab's list, whose sub channels are questions (zc_zcwd) and exchanges (zc_jl). */
    private static RecyclerView policyTab(MainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // Clicks the third tab and waits for 3 rows of its list.
        return StartTest.shownList(main, 3);
    }

    /** The title bar's send button. */
    private static TextView sendButton(WxFirstLineAddActivity ask) {
        // Searches the title bar for the text view whose text is the send string, and fails the
        // test if none is found.
        for (TextView button : findAll(ask.findViewById(R.id.nav_title_bar), TextView.class)) {
            if (button.getText().toString().equals(ask.getString(R.string.send))) {
                return button;
            }
        }
        throw new AssertionError("no send button");
    }

    @Test
    public void policyQuestionsAreListedOpenedAndAskedFromAPolicyArticle() {
        // These properties supply the place the location lookup reports; they are cleared in
        // finally so later tests do not see them.
        System.setProperty("amap.province", "安徽省");
        System.setProperty("amap.city", "合肥市");
        // With fine location granted, the place is found; the exchange test further down grants
        // nothing and gets the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        try {
            MainActivity main = launch();
            // Signing in comes first because a sent question is stored with the user id, u1 here.
            signIn(PHONE, PASSWORD);
            WxPolicyFirstLineActivity policy = openPolicyList(main, "政策问答");
            RecyclerView list = listWith(policy.getWindow().getDecorView(), 10);
            assertEquals("新农合报销比例是多少？", titles(list).get(0));
            ((SmartRefreshLayout) policy.findViewById(R.id.refreshLayout)).autoLoadMore();
            // Loading more adds one question, giving 11.
            listWith(policy.getWindow().getDecorView(), 11);
            row(list, 0).performClick();
            waitForStart();
            WxPolicyFirstLineDetailActivity detail = startNext(WxPolicyFirstLineDetailActivity.class);
            waitUntil("the answer", () -> ((TextView) detail.findViewById(R.id.tv_policy_detail_answer)).getText().toString()
                    .equals("住院费用在县内报销比例不低于90%。"));

            // a policy Q&A article offers to ask
            RecyclerView articles = policyTab(main);
            // Opens the first article of the policy tab, as a row tap would.
            ContentNavigator.openNewsContent(main, (WNewsAllTypeData) ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData().get(0));
            waitForStart();
            WxNewsDetailActivity article = startNext(WxNewsDetailActivity.class);
            View askButton = article.findViewById(R.id.btn_add_question);
            waitUntil("the ask button", askButton::isShown);
            askButton.performClick();
            waitForStart();
            WxFirstLineAddActivity ask = startNext(WxFirstLineAddActivity.class);
            TextView address = (TextView) ask.findViewById(R.id.tv_addr_info);
            // The place text is filled in once the location answer arrives with the city set
            // above.
            waitUntil("the place", () -> address.getText().toString().contains("合肥市"));
            ((EditText) ask.findViewById(R.id.et_title)).setText("种粮补贴什么时候发？");
            ((EditText) ask.findViewById(R.id.et_content)).setText("去年的补贴还没有收到。");
            sendButton(ask).performClick();
            // The activity finishes only after sending succeeds.
            waitUntil("the question sent", ask::isFinishing);
            JsonObject saved = server.store().find("questions", "title", "种粮补贴什么时候发？");
            assertEquals("u1", saved.get("userId").getAsString());
            // The stored address is the text shown in the form.
            assertEquals(address.getText().toString(), saved.get("address").getAsString());
            // The question list opened earlier is still running, and the new question appears at
            // its top.
            waitUntil("the new question listed", () -> "种粮补贴什么时候发？".equals(titles(list).get(0)));
        } finally {
            System.clearProperty("amap.province");
            System.clearProperty("amap.city");
        }
    }

    @Test
    public void anExchangeWithAnEmptyFieldIsNotSentAndARefusedLocationLeavesNoPlace() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        policyTab(main);
        // Clicks every text view under the content pager whose text is "基层交流", the exchange
        // sub-channel.
        for (TextView tab : findAll(main.findViewById(R.id.viewpager_content_view), TextView.class)) {
            if (tab.getText().toString().equals("基层交流")) {
                tab.performClick();
            }
        }
        waitUntil("the ask button", () -> shownPage(main).getView().findViewById(R.id.btn_add_question).isShown());
        shownPage(main).getView().findViewById(R.id.btn_add_question).performClick();
        waitForStart();
        WxFirstLineAddActivity ask = startNext(WxFirstLineAddActivity.class);
        TextView address = (TextView) ask.findViewById(R.id.tv_addr_info);
        // Without location permission, the hint shows the failure message and the place text stays
        // empty.
        waitUntil("the refused place", () -> ask.getString(R.string.user_addr_request_fail).equals(String.valueOf(address.getHint())));
        assertEquals("", address.getText().toString());
        ((EditText) ask.findViewById(R.id.et_title)).setText("合作社要扩建");
        // With the content empty, the send button is disabled, and clicking it leaves the form
        // open and sends nothing.
        assertFalse(sendButton(ask).isEnabled());
        sendButton(ask).performClick();
        assertFalse(ask.isFinishing());
        // The store still holds its 3 exchanges, so nothing was sent.
        assertEquals(3, server.store().table("communications").size());

        ((EditText) ask.findViewById(R.id.et_content)).setText("想多建两个大棚。");
        sendButton(ask).performClick();
        waitUntil("the exchange sent", ask::isFinishing);
        // The new exchange heads the list, before the two that were already there.
        RecyclerView list = listWith(openPolicyList(main, "一线交流").getWindow().getDecorView(), 3);
        assertEquals(java.util.Arrays.asList("合作社要扩建", "村里的冷库建好了", "合作社分红了"), titles(list));
    }
}
